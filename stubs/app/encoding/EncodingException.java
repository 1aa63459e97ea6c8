// Stand-in for Firebase encoders' EncodingException.
package app.encoding;

public class EncodingException extends Exception {
    public EncodingException(String message) { super(message); }
}
