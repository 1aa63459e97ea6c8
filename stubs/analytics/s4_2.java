// Stand-in for a Firebase Auth status helper (R8 name s4_2): H turns an error string into a Status.
package analytics;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class s4_2 {
    public static Status H(String error) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, error);
    }
}
