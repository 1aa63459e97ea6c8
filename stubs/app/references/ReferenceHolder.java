// Stand-in for a Firebase deferred reference holder: only the members this app calls.
package app.references;

import java.util.concurrent.atomic.AtomicReference;

public class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference();
}
