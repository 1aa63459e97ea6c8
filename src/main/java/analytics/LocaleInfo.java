/*
 * Holds device locale data. refreshLocaleInfo computes the current UTC offset in minutes and a
 * lowercase language and country tag, and the getters return them after checkPrepared.
 * getCachedTime runs checkThread instead and returns cachedTime as stored, which is 0 until
 * something sets it.
 */
package analytics;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import text.Strings;

public final class LocaleInfo extends BaseInfo {

    public String localeTag;
    public AccountManager accountManager;
    public long cachedTime;
    public Boolean cachedFlag;
    public long utcOffsetMinutes;

    protected LocaleInfo() {
        super(null);
    }

   @Override
   public final boolean refreshLocaleInfo() {
     Calendar calendar = Calendar.getInstance();
     TimeUnit minutes = TimeUnit.MINUTES;
     // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, so the sum includes daylight
     // saving; at UTC+7 with no DST it is 25200000 ms, which converts to 420 minutes.
     long offsetMillis = (long)(calendar.get(15) + calendar.get(16));
     this.utcOffsetMinutes = minutes.convert(offsetMillis, TimeUnit.MILLISECONDS);
     Locale locale = Locale.getDefault();
     String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
     // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale's case
     // rules, so country "US" becomes "us".
     String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
      this.localeTag = Strings.concat(language, "-", country);
     // Returns false on every call, after both fields are updated.
     return false;
   }

    public final long getCachedTime() {
        this.checkThread();
        return this.cachedTime;
    }

    public final long getUtcOffsetMinutes() {
        this.checkPrepared();
        return this.utcOffsetMinutes;
    }

    public final String getLocaleTag() {
        this.checkPrepared();
        return this.localeTag;
    }



}
