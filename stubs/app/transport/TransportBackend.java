// Stand-in for datatransport CctTransportBackend: only the members this app calls.
package app.transport;

import app.payload.PayloadEncoding;

public class TransportBackend {
    public int readTimeout;
    public PayloadEncoding encoder = new PayloadEncoding();
}
