/*
 * Receiving side of a Binder interface. The constructor registers the object under its descriptor.
 * onTransact checks the interface token on each application call, then routes it to handleRequest
 * when kind is 0 and to handleOther for any other kind.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    /**
     * Fixed at construction; decides which handler onTransact calls.
     */
    public final int kind;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Codes above LAST_CALL_TRANSACTION skip the token check, and if Binder's own handling returns
     * false they still reach the subclass handler. A token mismatch makes enforceInterface throw
     * SecurityException, so the handler never runs.
     */
    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (kind){
            case 0:
                // 16777215 is IBinder.LAST_CALL_TRANSACTION; higher codes go to Binder first
                if (code <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, parcel, reply, flags)) {
                    return true;
                }

                return handleRequest(code, parcel, reply);
            case 1:
                if (code <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, parcel, reply, flags)) {
                    return true;
                }

                return handleOther(code, parcel, reply)  ;
            default:
                if (code <= 16777215) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, parcel, reply, flags)) {
                    return true;
                }

                return handleOther(code, parcel, reply);
        }
    }

    public abstract boolean handleRequest(int i, Parcel parcel, Parcel parcel2);

    /**
     * Returns false so that onTransact reports the code as unhandled.
     */
    public boolean handleOther(int code, Parcel parcel, Parcel reply) {
        return false;
    }

    /**
     * attachInterface makes queryLocalInterface return this object for a matching descriptor, so
     * callers in the same process can use it directly; every kind does this.
     */
    public RemoteStub(int kind, String descriptor) {
        this.kind = kind;
        switch (kind){
            case 1:
                this.attachInterface(this, descriptor);
                break;
            case 2:
                attachInterface(this, descriptor);
                break;
            default:
                attachInterface(this, descriptor);
                break;
        }
    }
}
