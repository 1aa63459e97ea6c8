/*
 * Client-side binder proxy for ILocationCallback; passes the binder, descriptor and 2 to
 * RemoteProxy.
 */
package app.services;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class LocationCallbackProxy extends RemoteProxy implements ILocationCallback {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback", 2);
    }
}
