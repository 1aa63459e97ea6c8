// Stand-in for Firebase's DefaultUserAgentPublisher under a renamed name.
package providers;

import java.util.Set;

public final class ProviderRegistry {
    public final Set contracts;
    public final RegistrySingleton registry;

    public ProviderRegistry(Set contracts, RegistrySingleton registry) {
        this.contracts = contracts;
        this.registry = registry;
    }
}
