// Stand-in for Firebase's FirebaseApp as the component container hands it out: only the members this app calls.
package app.appinfo;

public class AppInstance {
    public String getKey() { return null; }
}
