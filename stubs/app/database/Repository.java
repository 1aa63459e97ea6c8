// Stand-in for Firebase Database's Repo (renamed): only the members this app calls.
package app.database;

import app.connection.ServerConnection;

public class Repository {
    public final ServerConnection.Logger operationLogger = new ServerConnection.Logger();
    public final ServerConnection connection = new ServerConnection();
}
