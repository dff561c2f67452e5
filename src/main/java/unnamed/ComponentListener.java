/*
 * Binder interface for a listener. A local Stub registers itself under DESCRIPTOR, and asInterface
 * turns any IBinder back into a ComponentListener. No methods are declared beyond asBinder, so the
 * Proxy only carries the remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Listener handed to {@link DaydreamManager#registerComponent}, passed across the binder as its IBinder.
 */
public interface ComponentListener extends IInterface {

    /**
     * Implementation side. asInterface gives the implementation itself in-process, else a Proxy.
     */
    abstract class Stub extends Binder implements ComponentListener {

        public static final String DESCRIPTOR = "unnamed.ComponentListener";

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface in the same process return
            // this object instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static ComponentListener asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A null binder gives null. A binder from another process, or one without a matching
            // local interface, is wrapped in a new Proxy.
            return (iInterface != null && iInterface instanceof ComponentListener) ? (ComponentListener) iInterface : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ComponentListener {
            public IBinder remote;

            public Proxy(IBinder binder) {
                // The remote binder is kept so that asBinder hands the same one back when the
                // listener is passed on again.
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
