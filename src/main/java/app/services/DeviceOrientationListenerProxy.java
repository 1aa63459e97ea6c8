/*
 * Client-side binder proxy for IDeviceOrientationListener, passing the binder, its interface
 * descriptor and 2 to RemoteProxy.
 */
package app.services;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class DeviceOrientationListenerProxy extends RemoteProxy implements IDeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener", 2);
    }
}
