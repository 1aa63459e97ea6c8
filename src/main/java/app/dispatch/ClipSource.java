/*
 * Declares accessors for a clip's URI, description, content and fallback URI, plus clear.
 */
package app.dispatch;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {
    void clear();

    Uri getUri();

    ClipDescription getDescription();

    Object getContent();

    Uri getFallbackUri();
}
