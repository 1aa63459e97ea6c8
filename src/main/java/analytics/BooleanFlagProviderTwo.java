/*
 * Supplies a second boolean flag value as a singleton FlagSupplier, in the same way as
 * BooleanFlagProviderOne but reading r9_2.d, returned boxed as an Object.
 */
package analytics;

import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.r9_2;

import java.util.List;

public final class BooleanFlagProviderTwo implements analytics.FlagSupplier {

    public static final BooleanFlagProviderTwo INSTANCE = new BooleanFlagProviderTwo();

    @Override
    public final Object get() {
        // loads Constants before the flag is read
        List flags = Constants.FLAGS;
        p9_2.b.zza();
        return ((Boolean) r9_2.d.b()).booleanValue();
    }
}
