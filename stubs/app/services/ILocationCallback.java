// Stand-in for gms location's ILocationCallback binder interface (renamed).
package app.services;

import android.os.IInterface;

public interface ILocationCallback extends IInterface {
}
