/*
 * Checks that every DaydreamManager method keeps its arguments, return values and out-parameters
 * when it crosses a Binder that is not local. Service extends the generated Stub and logs each
 * call's name and arguments into one flat list. A plain Binder forwards onTransact to
 * service.transact, so asInterface cannot find a local interface and returns a Proxy. Every call
 * goes through that proxy, and the recorded sequence is then compared in three slices around the
 * sendData calls.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaydreamManagerTest {

    /** Records each call as its name and arguments. */
    static class Service extends DaydreamManager.Stub {
        /**
         * Flat log of names then arguments, so the whole call order can be checked with one array
         * comparison.
         */
        final List<Object> calls = new ArrayList<>();

        /**
         * Always returns true, so boolean methods send true back and the test can see return
         * values arrive.
         */
        private boolean log(Object... call) {
            for (Object o : call) calls.add(o);
            return true;
        }

        public boolean checkIntent(PendingIntent i) { return log("check", i); }
        public boolean isDaydreamActive() { return log("active"); }
        public boolean launchVrIntent(PendingIntent i) { return log("launchVr", i); }
        public void launchIntent(PendingIntent i) { log("launch", i); }
        public int queryComponent(ComponentName n, ComponentQueryResult r) {
            log("query", n);
            // Filling r on the service side checks that the generated code copies out-parameters
            // back into the caller's object.
            r.state = 5;
            // A null name yields a null description, so nullOut's preset "stale" must be replaced
            // by null in the reply.
            r.description = n == null ? null : "found";
            return 7;
        }
        public boolean setComponent(ComponentName n) { return log("set", n); }
        public boolean registerComponent(ComponentName n, ComponentListener l) {
            // The service receives a different object wrapping the same binder, so the binder is
            // logged for comparison instead of the listener.
            return log("register", n, l == null ? null : l.asBinder());
        }
        public void startDaydream() { log("start"); }
        public void stopDaydream() { log("stop"); }
        public boolean setDaydreamComponent(PendingIntent i, ComponentName n) { return log("setDaydream", i, n); }
        public boolean registerCallback(DaydreamCallback c) { return log("callback", c == null ? null : c.asBinder()); }
        public void sendData(byte[] b) { log("data", b); }
    }

    @Test
    public void everyCallCrossesANonLocalBinderIntact() throws Exception {
        Service service = new Service();
        // Not attached to an interface, so asInterface must marshal through a Proxy.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                try {
                    // service.transact runs the Stub's own dispatch. Any failure becomes an
                    // AssertionError, because this override does not declare checked exceptions.
                    return service.transact(code, data, reply, flags);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        DaydreamManager client = DaydreamManager.Stub.asInterface(remote);
        // Through a foreign binder the client is a separate proxy, while a local Stub is returned
        // as itself and null maps to null.
        assertNotSame(service, client);
        assertSame(remote, client.asBinder());
        assertSame(service, DaydreamManager.Stub.asInterface(service));
        assertNull(DaydreamManager.Stub.asInterface(null));

        ComponentName name = new ComponentName("pkg", "pkg.Cls");
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("act"), PendingIntent.FLAG_IMMUTABLE);
        // Empty stubs, used only for the binders they expose.
        ComponentListener listener = new ComponentListener.Stub() {};
        DaydreamCallback callback = new DaydreamCallback.Stub() {};
        ComponentQueryResult out = new ComponentQueryResult();
        ComponentQueryResult nullOut = new ComponentQueryResult();
        nullOut.description = "stale";

        assertTrue(client.registerComponent(name, listener));
        assertTrue(client.registerComponent(null, null));
        assertTrue(client.setComponent(name));
        assertEquals(7, client.queryComponent(name, out));
        assertEquals(7, client.queryComponent(null, nullOut));
        assertTrue(client.launchVrIntent(intent));
        client.launchIntent(null);
        client.startDaydream();
        assertTrue(client.setDaydreamComponent(intent, null));
        assertTrue(client.isDaydreamActive());
        assertTrue(client.registerCallback(callback));
        assertTrue(client.checkIntent(null));
        // The array and the null array are checked apart from the main sequence, at and after the
        // first "data" entry.
        client.sendData(new byte[] {1, 2});
        client.sendData(null);
        client.stopDaydream();

        assertEquals(5, out.state);
        assertEquals("found", out.description);
        assertNull(nullOut.description);
        List<Object> c = service.calls;
        assertArrayEquals(new Object[] {"register", name, listener.asBinder(), "register", null, null,
                "set", name, "query", name, "query", null, "launchVr", intent, "launch", null, "start",
                "setDaydream", intent, null, "active", "callback", callback.asBinder(), "check", null},
                c.subList(0, c.indexOf("data")).toArray());
        assertArrayEquals(new byte[] {1, 2}, (byte[]) c.get(c.indexOf("data") + 1));
        // The second sendData must deliver null, not an empty array, followed by the stop call.
        assertEquals(java.util.Arrays.asList("data", null, "stop"), c.subList(c.size() - 3, c.size()));
    }
}
