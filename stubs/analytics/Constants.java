// Stand-in for Firebase Analytics' internal flag table (R8-named in the library): only the members this app reads.
package analytics;

import java.util.Collections;
import java.util.List;

public class Constants {
    public static final List FLAGS = Collections.emptyList();
    public static final ConfigFlag DOUBLE_FLAG = null, BOOLEAN_FLAG = null, STRING_FLAG = null, LOOKUP_FLAG = null,
            RESOLVE_FLAG = null, ENGAGEMENT_FLAG = null, RESET_ON_SESSION_START = null, BACKGROUND_SESSION_FLAG = null,
            SESSION_REFERRER_EVENT = null;
}
