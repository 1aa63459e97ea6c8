// Stand-in for gms location's result callback stub (renamed): a plain Binder.
package location;

import android.os.Binder;

public class ResultBinder extends Binder {
}
