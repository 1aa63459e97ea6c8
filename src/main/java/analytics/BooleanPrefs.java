/*
 * Caches one boolean SharedPreferences entry under a fixed key. The first getValue reads the
 * stored value, or the default when none is stored, and later calls return the cached copy;
 * setValue writes to storage and to the cache together.
 */
package analytics;

import android.content.SharedPreferences;

import validation.Checks;

public final class BooleanPrefs {

    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;
    public final PreferencesStore storage;

    /**
     * apply writes to disk asynchronously but updates the in-memory preferences at once, and
     * loaded is left unchanged, so a first getValue after setValue rereads the same value.
     */
    public final void setValue(boolean v) {
        SharedPreferences.Editor editor = this.storage.getPreferences().edit();
        editor.putBoolean(this.key, v);
        editor.apply();
        this.value = v;
    }

    public BooleanPrefs(PreferencesStore store, String key, boolean defaultValue) {
        this.storage = store;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Only the first call reads storage, so a later change to the same key made through another
     * object is not seen here.
     */
    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.storage.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

}
