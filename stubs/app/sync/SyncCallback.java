// Stand-in for a library callback interface (renamed) that MultiTaskHandler is declared with.
package app.sync;

public interface SyncCallback {
}
