// Stand-in for Kotlin Unit (renamed): the placeholder instance.
package defaults;

public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();
}
