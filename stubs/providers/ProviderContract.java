// Stand-in for Firebase's LibraryVersion component type under a renamed name.
package providers;

public interface ProviderContract {
}
