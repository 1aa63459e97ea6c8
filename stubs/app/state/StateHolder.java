// Stand-in for a Firebase deferred state holder: only the members this app calls.
package app.state;

import java.util.concurrent.atomic.AtomicReference;

public class StateHolder {
    public final AtomicReference reference = new AtomicReference();
}
