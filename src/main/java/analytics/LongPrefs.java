/*
 * Caches one long SharedPreferences entry under a fixed key. The first getValue loads it, falling
 * back to the default when the key is absent, and then serves the cached copy; setValue writes
 * through to storage and the cache at once.
 */
package analytics;

import android.content.SharedPreferences;

import validation.Checks;

public final class LongPrefs {

    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long value;
    public final PreferencesStore storage;

    public LongPrefs(PreferencesStore store, String key, long defaultValue) {
        this.storage = store;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Storage is read only once; later changes made to this key through another object are not
     * picked up.
     */
    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.storage.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    /**
     * apply persists asynchronously while the in-memory preferences change immediately, so this
     * cache and storage agree as soon as the method returns.
     */
    public final void setValue(long newValue) {
        SharedPreferences.Editor editor = this.storage.getPreferences().edit();
        editor.putLong(this.key, newValue);
        editor.apply();
        this.value = newValue;
    }
}
