// Stand-in for gms's binder proxy base (R8 name s3.a_2): b the remote, c the descriptor.
package s3;

import android.os.IBinder;

public class a_2 {
    public IBinder b;
    public String c;
}
