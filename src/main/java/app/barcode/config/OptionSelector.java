/*
 * Acts as the single builder type for NoOptions, TrackerOptions, ValuePairs, ValueHolder, NoValue
 * and a set of numbered option messages. It chooses which default instance to pass to h1_2 purely
 * by constructor signature. Each message's n picks the overload through the static type of its
 * argument, such as (TrackerOptionsTag) null or the int 0 from ValuePairs. The two-int form routes
 * through optionFor, which maps an index to one option message.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;

import options.DefaultOptionMessage;
import options.Option10Message;
import options.Option11Message;
import options.Option12Message;
import options.Option13Message;
import options.Option14Message;
import options.Option15Message;
import options.Option16Message;
import options.Option17Message;
import options.Option18Message;
import options.Option6Message;
import options.Option7Message;
import options.Option8Message;
import options.Option9Message;

public final class OptionSelector extends h1_2 {
    // The argument only selects the overload and is never read.
    public OptionSelector(NoOptionsTag tag) {
        super(NoOptions.getDefaultInstance());
    }

    public OptionSelector(TrackerOptionsTag tag) {
        super(TrackerOptions.getDefaultInstance());
    }

    /**
     * Any int value selects ValuePairs; ValuePairs.n passes 0, and the number is ignored.
     */
    public OptionSelector(int marker) {
        super(ValuePairs.getDefaultInstance());
    }

    /**
     * This no-argument form is the one ValueHolder.n uses.
     */
    public OptionSelector() {
        super(ValueHolder.getDefaultInstance());
    }

    public OptionSelector(Object marker) {
        super(NoValue.getDefaultInstance());
    }

    /**
     * Only optionIndex matters and marker is ignored, so (9, 0) and (9, 5) both seed from
     * Option9Message.
     */
    public OptionSelector(int optionIndex, int marker) {
        super(optionFor(optionIndex));
    }

    /**
     * Indexes 6 to 18 map one-to-one to Option6Message through Option18Message. Any other value,
     * such as 0, 5, 19 or a negative number, gets DefaultOptionMessage rather than an exception.
     */
    private static l1_2 optionFor(int optionIndex) {
        switch (optionIndex) {
            case 6:
                return Option6Message.getDefaultInstance();
            case 7:
                return Option7Message.getDefaultInstance();
            case 8:
                return Option8Message.getDefaultInstance();
            case 9:
                return Option9Message.getDefaultInstance();
            case 10:
                return Option10Message.getDefaultInstance();
            case 11:
                return Option11Message.getDefaultInstance();
            case 12:
                return Option12Message.getDefaultInstance();
            case 13:
                return Option13Message.getDefaultInstance();
            case 14:
                return Option14Message.getDefaultInstance();
            case 15:
                return Option15Message.getDefaultInstance();
            case 16:
                return Option16Message.getDefaultInstance();
            case 17:
                return Option17Message.getDefaultInstance();
            case 18:
                return Option18Message.getDefaultInstance();
            default:
                return DefaultOptionMessage.getDefaultInstance();
        }
    }
}
