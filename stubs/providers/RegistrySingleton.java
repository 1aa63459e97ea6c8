// Stand-in for Firebase's GlobalLibraryVersionRegistrar under a renamed name.
package providers;

public final class RegistrySingleton {
    public static volatile RegistrySingleton instance;

    public RegistrySingleton(int kind) {
    }
}
