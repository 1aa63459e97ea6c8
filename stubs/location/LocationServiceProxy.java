// Stand-in for gms IGoogleLocationManagerService proxy (renamed): over the app's binder proxy.
package location;

import android.os.IBinder;

import ipc.RemoteProxy;

public class LocationServiceProxy extends RemoteProxy {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 0);
    }
}
