/*
 * Reads one configuration value for the current app id, chosen by kind, and passes it to a thread
 * waiting on the shared AtomicReference. Kinds 0 to 3 read a boolean, a string, a looked-up value
 * and a resolved value, and any other kind, including a negative one, reads a double. Each branch
 * holds the reference's monitor while it sets the value, and calls notify in a finally block, so a
 * waiter wakes even when the lookup throws; in that case the reference keeps its previous value.
 */
package analytics;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueFetchTask implements Runnable {

    public final int kind;
    /**
     * The waiting caller must wait on this same object; notify wakes only one thread waiting on
     * it.
     */
    public final AtomicReference result;
    public final EventLogger owner;

    public ValueFetchTask(EventLogger owner, AtomicReference result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    /**
     * The app's own setting is used only when the app id is non-null and the setting is non-empty
     * and parses as a double; for example "0.25" gives flag.get(0.25), while a null app id, "" or
     * "abc" falls through to flag.get(null).
     */
    private final void fetchDouble() {
        synchronized (this.result) {
            try {
                MainViewModel viewModel = (MainViewModel) this.owner.viewModel;
                Config config = viewModel.config;
                String appId = viewModel.getAppInfo().getAppId();
                ConfigFlag flag = Constants.DOUBLE_FLAG;
                double doubleValue;
                parsed: {
                    if (appId != null) {
                        String setting = config.source.getSetting(appId, flag.key);
                        if (!TextUtils.isEmpty(setting)) {
                            try {
                                // The parsed number still passes through flag.get, whose result is
                                // cast to Double.
                                doubleValue = (Double) flag.get(Double.parseDouble(setting));
                                break parsed;
                            } catch (NumberFormatException e) {
                                // an unparsable setting falls back to the default below
                            }
                        }
                    }
                    doubleValue = (Double) flag.get(null);
                }
                this.result.set(doubleValue);
            } finally {
                this.result.notify();
            }
        }
    }

    // each kind reads one flag, stores it and wakes the waiting caller
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (this.result) {
                    try {
                        MainViewModel viewModel = (MainViewModel) this.owner.viewModel;
                        this.result.set(viewModel.config.getBoolean(viewModel.getAppInfo().getAppId(), Constants.BOOLEAN_FLAG));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
            case 1:
                synchronized (this.result) {
                    try {
                        MainViewModel viewModel = (MainViewModel) this.owner.viewModel;
                        Config config = viewModel.config;
                        String appId = viewModel.getAppInfo().getAppId();
                        ConfigFlag flag = Constants.STRING_FLAG;
                        String setting;
                        if (appId == null) {
                            // A null app id skips the settings source and passes null to flag.get.
                            setting = null;
                        } else {
                            setting = config.source.getSetting(appId, flag.key);
                        }
                        this.result.set((String) flag.get(setting));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
            case 2:
                synchronized (this.result) {
                    try {
                        MainViewModel viewModel = (MainViewModel) this.owner.viewModel;
                        this.result.set(viewModel.config.lookupValue(viewModel.getAppInfo().getAppId(), Constants.LOOKUP_FLAG));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
            case 3:
                synchronized (this.result) {
                    try {
                        MainViewModel viewModel = (MainViewModel) this.owner.viewModel;
                        this.result.set(viewModel.config.resolveValue(viewModel.getAppInfo().getAppId(), Constants.RESOLVE_FLAG));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
            default:
                this.fetchDouble();
                return;
        }
    }
}
