// Stand-in for gms Logger (R8 name j3.a_2).
package j3;

import android.util.Log;

public class a_2 {
    public void a(String message, Throwable error) {
        Log.e("FirebaseAuth", message, error);
    }
}
