// Stand-in for gms location's IDeviceOrientationListener binder interface (renamed).
package app.services;

import android.os.IInterface;

public interface IDeviceOrientationListener extends IInterface {
}
