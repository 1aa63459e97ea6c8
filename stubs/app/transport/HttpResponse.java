// Stand-in for datatransport CctTransportBackend.HttpResponse: only the members this app calls.
package app.transport;

import java.net.URL;

public class HttpResponse {
    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {}
}
