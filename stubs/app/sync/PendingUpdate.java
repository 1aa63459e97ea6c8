// Stand-in for a Firebase Database pending state update (renamed).
package app.sync;

import app.connection.ConnectionState;

public class PendingUpdate {
    public boolean force;
    public ConnectionState state;
    public Object value;
}
