// Stand-in for datatransport CCT LogResponse: only the members this app calls.
package app.response;

import java.io.Reader;

public class ResponseParser {
    public long delayMillis;

    public static ResponseParser parse(Reader reader) { return new ResponseParser(); }
}
