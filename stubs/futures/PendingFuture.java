// Stand-in for Guava's settable future (renamed): only its type.
package futures;

import concurrent.FutureBase;

public class PendingFuture extends FutureBase {
}
