// Stand-in for gms's parcel helper (R8 name s3.c_2): c writes a parcelable, here nothing.
package s3;

import android.os.Parcel;

public final class c_2 {
    public static void c(Parcel parcel, Object value) {}
}
