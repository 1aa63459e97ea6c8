/*
 * Supplies a second integer flag as a singleton FlagSupplier, reading the Long held by i7_2.y and
 * narrowing it to a boxed Integer.
 */
package analytics;

import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.i7_2;

import java.util.List;

public final class IntFlagProviderTwo implements FlagSupplier {

    public static final IntFlagProviderTwo INSTANCE = new IntFlagProviderTwo();

    @Override
    public final Object get() {
        // loads Constants before the flag is read
        List flags = Constants.FLAGS;
        g7_2.b.zza();
        // A value above Integer.MAX_VALUE wraps around, so 2147483648L becomes -2147483648.
        return Integer.valueOf(((Long) i7_2.y.b()).intValue());
    }
}
