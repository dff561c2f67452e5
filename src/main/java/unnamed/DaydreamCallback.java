/*
 * Binder interface for a callback. A local Stub attaches itself under DESCRIPTOR, and asInterface
 * maps an IBinder back to a DaydreamCallback. Only asBinder exists, so the Proxy simply holds the
 * remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback handed to {@link DaydreamManager#registerCallback}, passed across the binder as its IBinder.
 */
public interface DaydreamCallback extends IInterface {

    /**
     * Implementation side. asInterface gives the implementation itself in-process, else a Proxy.
     */
    abstract class Stub extends Binder implements DaydreamCallback {

        public static final String DESCRIPTOR = "unnamed.DaydreamCallback";

        public Stub() {
            // Attaching under DESCRIPTOR lets a same-process queryLocalInterface find this object
            // directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static DaydreamCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A null binder yields null. Any binder whose local interface is missing or of another
            // type is wrapped in a new Proxy.
            return (iInterface != null && iInterface instanceof DaydreamCallback) ? (DaydreamCallback) iInterface : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements DaydreamCallback {
            public IBinder remote;

            public Proxy(IBinder binder) {
                // The remote binder is stored so that asBinder returns it unchanged when the
                // callback is handed across again.
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
