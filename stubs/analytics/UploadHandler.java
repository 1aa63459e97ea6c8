// Stand-in for Firebase Analytics' upload handler (renamed): only the member this app calls.
package analytics;

import java.util.Map;

public class UploadHandler {
    public void onUploadComplete(String monitor, int status, Throwable error, byte[] body, Map headers) {}
}
