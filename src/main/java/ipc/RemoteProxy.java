/*
 * Client side of a Binder interface. obtainRequest starts a Parcel with the interface token, the
 * caller writes its arguments, and one of the transact helpers sends it synchronously to remote.
 * Each helper then calls readException, so an error raised on the far side is rethrown here, and
 * each one recycles the request Parcel. transactForReply and transactForResult return the reply,
 * which the caller reads and recycles; transactChecked, transactVoid and transactAndRecycle
 * recycle it themselves. Only transactChecked declares RemoteException; the others let checked
 * exceptions out undeclared through sneakyThrow.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    /**
     * Selects a switch branch in transactForResult and transactAndRecycle; all branches there run
     * the same steps.
     */
    public final int kind;
    public final IBinder remote;
    /**
     * Written first into every request by obtainRequest; a receiving stub such as RemoteStub
     * checks it with enforceInterface before dispatching.
     */
    public final String descriptor;

    public RemoteProxy(IBinder remote,
                          String descriptor, int kind) {
        this.kind = kind;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Sends req and returns the reply positioned after its exception header; the caller must
     * recycle that reply. req is recycled in every outcome, so it must not be reused afterwards.
     */
    public final Parcel transactForReply(Parcel req,
                                            int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes a two-way call that blocks until the remote side has written the
                // reply.
                this.remote.transact(code, req, reply, 0);
                // Throws any exception recorded by the remote side; as a RuntimeException it
                // reaches the catch below, which recycles reply before rethrowing.
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                req.recycle();
            }
        } catch (Throwable e) {
            // This catch lets a RemoteException from transact leave a method that declares no
            // checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * The caller owns the returned Parcel until it hands it to a transact helper, which recycles
     * it.
     */
    public final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Same send-and-check as transactVoid, but it declares RemoteException instead of rethrowing
     * it undeclared. Both Parcels are recycled even on failure, so nothing can be read from the
     * reply.
     */
    public final void transactChecked(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Behaves like transactForReply for every kind: the request is recycled and the returned reply
     * belongs to the caller.
     */
    public final Parcel transactForResult(Parcel parcel, int i) {
        switch (kind) {
            case 3:
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.remote.transact(i, parcel, obtain, 0);
                        obtain.readException();
                        return obtain;
                    } catch (RuntimeException e) {
                        obtain.recycle();
                        throw e;
                    }finally {
                        parcel.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }

            case 4:
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.remote.transact(i, parcel, obtain, 0);
                        obtain.readException();
                        return obtain;
                    } catch (RuntimeException e) {
                        obtain.recycle();
                        throw e;
                    }finally {
                        parcel.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }

            default:
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.remote.transact(i, parcel, obtain, 0);
                        obtain.readException();
                        return obtain;
                    } catch (RuntimeException e) {
                        obtain.recycle();
                        throw e;
                    }finally {
                        parcel.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }

        }
    }

    /**
     * For calls with no result. The reply serves only to surface a remote exception and is
     * recycled together with the request.
     */
    public final void transactVoid(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same effect as transactVoid for every kind value.
     */
    public final void transactAndRecycle(Parcel parcel, int i) {
        switch (kind) {
            case 3:
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.remote.transact(i, parcel, obtain, 0);
                        obtain.readException();
                    } finally {
                        parcel.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                return;
            case 4:
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.remote.transact(i, parcel, obtain, 0);
                        obtain.readException();
                    } finally {
                        parcel.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                return;

            default:
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.remote.transact(i, parcel, obtain, 0);
                        obtain.readException();
                    } finally {
                        parcel.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                return;

        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
