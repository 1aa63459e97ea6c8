// Stand-in for datatransport CctTransportBackend.HttpRequest: only the members this app calls.
package app.transport;

import java.net.URL;

public class HttpRequest {
    public URL url;
    public Object body;
    public String apiKey;
}
