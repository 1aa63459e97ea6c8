/*
 * Client-side binder proxy for ILocationListener; passes the binder, descriptor and 2 to
 * RemoteProxy.
 */
package app.services;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class LocationListenerProxy extends RemoteProxy implements ILocationListener {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener", 2);
    }
}
