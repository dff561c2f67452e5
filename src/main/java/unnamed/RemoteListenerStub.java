/*
 * Hands incoming Binder calls to two abstract callbacks that a subclass supplies. The constructor
 * registers this object under DESCRIPTOR, so a caller in the same process can get it back through
 * queryLocalInterface. onTransact checks each call's interface token, reads any argument from the
 * parcel, runs the callback and writes an empty success reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a remote listener: unmarshals each call and hands it to onStop or onMessage.
 */
public abstract class RemoteListenerStub extends Binder implements IInterface {

    /**
     * Callers must write this same token first, or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "unnamed.RemoteListener";
    public static final int TRANSACTION_onStop = IBinder.FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION + 1;

    public RemoteListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onStop() throws RemoteException;

    public abstract void onMessage(String message) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_onStop:
                // Throws SecurityException when the parcel's interface token differs from
                // DESCRIPTOR, before the callback runs.
                data.enforceInterface(DESCRIPTOR);
                onStop();
                reply.writeNoException();
                return true;
            case TRANSACTION_onMessage:
                data.enforceInterface(DESCRIPTOR);
                // readString can yield null if the caller wrote a null string, so onMessage must
                // accept null.
                onMessage(data.readString());
                reply.writeNoException();
                return true;
        }
        // Other codes, such as the framework's own interface query, get Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
