// Stand-in for Firebase Database Repo (renamed): only the members this app reads.
package repository;

import connection.RealtimeConnection;

public class Repository {
    public RealtimeConnection.Logger logger;
    public RealtimeConnection connection;
}
