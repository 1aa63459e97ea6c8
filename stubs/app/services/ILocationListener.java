// Stand-in for gms location's ILocationListener binder interface (renamed).
package app.services;

import android.os.IInterface;

public interface ILocationListener extends IInterface {
}
