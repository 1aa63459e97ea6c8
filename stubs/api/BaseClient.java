// Stand-in for gms BaseGmsClient (renamed): only the members this app calls.
package api;

public abstract class BaseClient {
    public ConnectionInfo connectionInfo;

    public Object getService() { return null; }
}
