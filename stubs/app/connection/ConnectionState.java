// Stand-in for Firebase Database's connection state holder (renamed).
package app.connection;

public class ConnectionState {
    public Object current;
}
