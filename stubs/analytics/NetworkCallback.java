// Stand-in for Firebase Analytics' network callback (renamed).
package analytics;

import java.util.Map;

public interface NetworkCallback {
    void onNetworkResponse(String monitor, int status, Throwable error, byte[] body, Map headers);
}
