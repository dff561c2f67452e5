/*
 * Checks that PresenterCallbackAdapter, a RemoteListenerStub, turns incoming binder transactions
 * into calls on the Callback held in a RequestHolder's listener field. transact() builds request
 * and reply parcels the way a remote caller would and sends them straight to the stub. The
 * recorded events must show a message arriving as a state change with id 0, followed by the stop,
 * and no start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresenterCallbackAdapterTest {

    @Test
    public void remoteStopAndMessageReachTheDelegatesListener() throws Exception {
        List<String> events = new ArrayList<>();
        RequestHolder<RequestClient, RequestResult> holder = new RequestHolder<>();
        // Logs each callback in arrival order; onStart is never expected.
        holder.listener = new Callback() {
            public void onStart() { events.add("start"); }
            public void onStop() { events.add("stop"); }
            public void onStateChanged(int id) { events.add("state " + id); }
        };
        PresenterCallbackAdapter adapter = new PresenterCallbackAdapter(new Presenter(), holder);

        transact(adapter, RemoteListenerStub.TRANSACTION_onMessage, "hello");
        transact(adapter, RemoteListenerStub.TRANSACTION_onStop, null);
        assertEquals(java.util.Arrays.asList("state 0", "stop"), events);
    }

    private static void transact(RemoteListenerStub stub, int code, String message) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token goes first, because the stub checks it before it reads any
            // arguments.
            data.writeInterfaceToken(RemoteListenerStub.DESCRIPTOR);
            // A null message means the transaction carries no payload, as for onStop.
            if (message != null) data.writeString(message);
            stub.transact(code, data, reply, 0);
            // Rethrows any exception the stub wrote into the reply, so a failure inside the
            // adapter fails the test.
            reply.readException();
        } finally {
            // Recycling in finally returns both parcels to the pool even when the transaction
            // throws.
            data.recycle();
            reply.recycle();
        }
    }
}
