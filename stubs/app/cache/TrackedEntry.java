// Stand-in for Firebase Database's tracked query (renamed): only the members this app calls.
package app.cache;

public class TrackedEntry {
    public final long id;
    public final Object spec;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public TrackedEntry(long id, Object spec, long lastUse, boolean complete, boolean active) {
        this.id = id;
        this.spec = spec;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }
}
