// Stand-in for a library callback interface (renamed) that MultiTaskHandler is declared with.
package app.listeners;

public interface ActionCallback {
}
