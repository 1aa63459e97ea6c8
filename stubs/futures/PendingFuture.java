// Stand-in for Guava's settable future (renamed): only the member this app reads.
package futures;

import concurrent.FutureBase;

public class PendingFuture extends FutureBase {
    public static int FLAGS;
}
