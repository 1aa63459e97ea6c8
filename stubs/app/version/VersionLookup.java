// Stand-in for ML Kit's LibraryVersion (renamed).
package app.version;

public class VersionLookup {
    public static final VersionLookup instance = new VersionLookup();

    public String getVersion(String libraryName) {
        return "UNKNOWN";
    }
}
