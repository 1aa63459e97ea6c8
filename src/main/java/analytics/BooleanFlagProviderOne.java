/*
 * Supplies one boolean flag value as a singleton FlagSupplier: get reads the value held by r9_2.a,
 * casts it to Boolean and returns it boxed as an Object.
 */
package analytics;

import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.r9_2;

import java.util.List;

public final class BooleanFlagProviderOne implements analytics.FlagSupplier {

    public static final BooleanFlagProviderOne INSTANCE = new BooleanFlagProviderOne();

    @Override
    public final Object get() {
        // loads Constants before the flag is read
        List flags = Constants.FLAGS;
        p9_2.b.zza();
        // A value that is not a Boolean throws ClassCastException here, and a null one throws
        // NullPointerException on unboxing.
        return ((Boolean) r9_2.a.b()).booleanValue();
    }
}
