// Stand-in for Firebase's Deferred.DeferredHandler.
package app.deferred;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
