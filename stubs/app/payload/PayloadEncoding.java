// Stand-in for datatransport's payload encoder: only the members this app calls.
package app.payload;

import java.io.Writer;

import app.encoding.EncodingException;

public class PayloadEncoding {
    public void encode(Object body, Writer writer) throws EncodingException {}
}
