// Stand-in for Firebase Database's tracked-query store (renamed): only the members this app calls.
package app.cache;

public class EntryStore {
    public void save(TrackedEntry entry) {}
}
