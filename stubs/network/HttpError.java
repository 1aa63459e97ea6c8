// Stand-in for Volley NetworkResponse under a renamed name: status = statusCode.
package network;

public class HttpError {
    public final int status;
    public final byte[] data;

    public HttpError(int status, byte[] data) {
        this.status = status;
        this.data = data;
    }
}
