/*
 * Defines a Binder interface for twelve remote operations and the code that carries them between
 * processes. On the calling side, asInterface wraps a remote binder in Proxy. Proxy writes the
 * interface token and each argument into a Parcel, sends it under a fixed transaction code and
 * reads back any result. On the serving side, Stub.onTransact reads the same fields in the same
 * order, calls the concrete implementation and writes the reply. launchIntent, startDaydream,
 * stopDaydream and sendData are sent one-way, so no reply is written or read for them; the other
 * calls block until their reply arrives.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DaydreamManager extends IInterface {

    boolean checkIntent(PendingIntent intent) throws RemoteException;

    boolean isDaydreamActive() throws RemoteException;

    boolean launchVrIntent(PendingIntent vrIntent) throws RemoteException;

    void launchIntent(PendingIntent vrIntent) throws RemoteException;

    int queryComponent(ComponentName name, ComponentQueryResult callback) throws RemoteException;

    boolean setComponent(ComponentName name) throws RemoteException;

    boolean registerComponent(ComponentName daydreamName, ComponentListener callback) throws RemoteException;

    void startDaydream() throws RemoteException;

    void stopDaydream() throws RemoteException;

    boolean setDaydreamComponent(PendingIntent launchIntent, ComponentName daydreamService) throws RemoteException;

    boolean registerCallback(DaydreamCallback callback) throws RemoteException;

    void sendData(byte[] bytes) throws RemoteException;

    /**
     * Base class for the serving side: a subclass implements the twelve operations, and Binder
     * routes each incoming transaction to it through onTransact.
     */
    abstract class Stub extends Binder implements DaydreamManager {

        /**
         * Interface token written first into every request and checked by enforceInterface; both
         * sides must use the same string or the call is rejected.
         */
        public static final String DESCRIPTOR = "com.google.vr.vrcore.common.api.IDaydreamManager";
        /**
         * Transaction codes tie each Proxy method to its onTransact case; they must match on both
         * sides, and renumbering one changes which method a caller reaches.
         */
        public static final int TRANSACTION_registerComponent = 1;
        public static final int TRANSACTION_setComponent = 2;
        public static final int TRANSACTION_queryComponent = 3;
        public static final int TRANSACTION_launchVrIntent = 4;
        public static final int TRANSACTION_launchIntent = 5;
        public static final int TRANSACTION_startDaydream = 6;
        public static final int TRANSACTION_setDaydreamComponent = 7;
        public static final int TRANSACTION_isDaydreamActive = 8;
        public static final int TRANSACTION_registerCallback = 9;
        public static final int TRANSACTION_checkIntent = 10;
        public static final int TRANSACTION_sendData = 11;
        public static final int TRANSACTION_stopDaydream = 12;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it when the
         * binder is used inside the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the object itself when it lives in this process so
         * calls stay direct. Otherwise it returns a Proxy that forwards each call through the
         * binder.
         */
        public static DaydreamManager asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return (iInterface != null && iInterface instanceof DaydreamManager) ? (DaydreamManager) iInterface : new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches on the transaction code; each case must read arguments in exactly the
            // order the matching Proxy method wrote them.
            switch (code) {
                // Standard Binder query for the interface name, answered without an interface
                // token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerComponent:
                    // Verifies the leading interface token before any argument is read, so a
                    // mismatched request fails instead of being misread.
                    data.enforceInterface(DESCRIPTOR);
                    // Each parcelable argument is preceded by a flag int: 0 means null, and
                    // anything else means the object's fields follow. The listener arrives as a
                    // binder and is wrapped again by asInterface. Booleans go back as 1 or 0 after
                    // the no-exception marker.
                    boolean out = registerComponent(data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null, ComponentListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(out ? 1 : 0);
                    return true;
                case TRANSACTION_setComponent:
                    data.enforceInterface(DESCRIPTOR);
                    boolean out2 = setComponent(data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(out2 ? 1 : 0);
                    return true;
                case TRANSACTION_queryComponent:
                    data.enforceInterface(DESCRIPTOR);
                    ComponentName arg0 = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
                    // The result holder is created here rather than read from the request, because
                    // the Proxy sends only the name and expects the holder back filled.
                    ComponentQueryResult arg1 = new ComponentQueryResult();
                    int result = queryComponent(arg0, arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The out parameter is always sent back after the result
                    reply.writeInt(1);
                    // Flag 1 is Parcelable's return-value write flag; the Proxy reads the int 1
                    // written just before and then fills its own holder from these fields.
                    arg1.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_launchVrIntent:
                    data.enforceInterface(DESCRIPTOR);
                    boolean out3 = launchVrIntent(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(out3 ? 1 : 0);
                    return true;
                // One-way call: the caller passes no reply parcel, so this case writes nothing
                // back, not even the no-exception marker.
                case TRANSACTION_launchIntent:
                    data.enforceInterface(DESCRIPTOR);
                    launchIntent(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null);
                    return true;
                case TRANSACTION_startDaydream:
                    data.enforceInterface(DESCRIPTOR);
                    startDaydream();
                    return true;
                case TRANSACTION_setDaydreamComponent:
                    data.enforceInterface(DESCRIPTOR);
                    // The two optional arguments each carry their own flag and are read in order;
                    // for example, a null intent with a set component arrives as 0, then 1
                    // followed by the component's fields.
                    boolean out4 = setDaydreamComponent(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(out4 ? 1 : 0);
                    return true;
                case TRANSACTION_isDaydreamActive:
                    data.enforceInterface(DESCRIPTOR);
                    boolean out5 = isDaydreamActive();
                    reply.writeNoException();
                    reply.writeInt(out5 ? 1 : 0);
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    boolean out6 = registerCallback(DaydreamCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(out6 ? 1 : 0);
                    return true;
                case TRANSACTION_checkIntent:
                    data.enforceInterface(DESCRIPTOR);
                    boolean out7 = checkIntent(data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(out7 ? 1 : 0);
                    return true;
                case TRANSACTION_sendData:
                    data.enforceInterface(DESCRIPTOR);
                    // The array comes back with the length prefix that writeByteArray stored; as
                    // with launchIntent, no reply is written.
                    this.sendData(data.createByteArray());
                    return true;
                case TRANSACTION_stopDaydream:
                    data.enforceInterface(DESCRIPTOR);
                    this.stopDaydream();
                    return true;
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements DaydreamManager {
            public IBinder remote;

            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Not part of the interface; returns the same token that every request carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean registerComponent(ComponentName p1, ComponentListener p2) throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block, so
                // they are recycled even when transact or readException throws.
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag the Stub reads before building the ComponentName; a
                    // lone 0 stands for null.
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    // A null listener is sent as a null binder, which the Stub's asInterface turns
                    // back into null.
                    data.writeStrongBinder(p2 != null ? p2.asBinder() : null);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_registerComponent, data, reply, 0);
                    // Rethrows any exception the serving side recorded in the reply, before the
                    // result is read.
                    reply.readException();
                    // The Stub writes 1 for true and 0 for false, so any non-zero value counts as
                    // true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setComponent(ComponentName p1) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    remote.transact(TRANSACTION_setComponent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryComponent(ComponentName p1, ComponentQueryResult p2) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    remote.transact(TRANSACTION_queryComponent, data, reply, 0);
                    reply.readException();
                    // The reply holds the int result, then a presence flag, then the holder's
                    // fields, and they must be read in that order.
                    int out = reply.readInt();

                    // On a non-zero flag the caller's holder is overwritten in place from the
                    // reply, which is how the out parameter reaches the caller.
                    if(reply.readInt() != 0)
                        p2.readFromParcel(reply);
                    return out;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean launchVrIntent(PendingIntent p1) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    remote.transact(TRANSACTION_launchVrIntent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void launchIntent(PendingIntent p1) throws RemoteException {
                // One-way calls need no reply parcel: transact gets null and flag 1, so it returns
                // without waiting, and a failure on the serving side is not reported back here.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    remote.transact(TRANSACTION_launchIntent, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void startDaydream() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent, and the call returns without waiting for
                    // the serving side to run it.
                    remote.transact(TRANSACTION_startDaydream, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            @Override
            public void stopDaydream() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same one-way pattern as startDaydream, under its own transaction code.
                    remote.transact(TRANSACTION_stopDaydream, data, null, 1);
                } finally {
                    data.recycle();
                }

            }

            @Override
            public boolean setDaydreamComponent(PendingIntent p1, ComponentName p2) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    // The second argument gets its own flag after the first one's data, matching
                    // the order in which the Stub reads them.
                    if(p2 != null){
                        data.writeInt(1);
                        p2.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    remote.transact(TRANSACTION_setDaydreamComponent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDaydreamActive() throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing is sent beyond the token; only the boolean comes back.
                    remote.transact(TRANSACTION_isDaydreamActive, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean registerCallback(DaydreamCallback p1) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The callback travels as a binder object so the serving side can call back
                    // into it; null is sent as a null binder.
                    data.writeStrongBinder(p1 != null ? p1.asBinder() : null);
                    remote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkIntent(PendingIntent p1) throws RemoteException {
                Parcel reply = Parcel.obtain();
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(p1 != null){
                        data.writeInt(1);
                        p1.writeToParcel(data, 0);
                    } else
                        data.writeInt(0);
                    remote.transact(TRANSACTION_checkIntent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendData(byte[] p1) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray stores the length and then the bytes, which the Stub reads
                    // back with createByteArray.
                    data.writeByteArray(p1);
                    remote.transact(TRANSACTION_sendData, data, null, 1);
                } finally {
                    data.recycle();
                }

            }
        }
    }
}
