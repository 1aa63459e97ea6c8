// Stand-in for gms ConnectionInfo (renamed): only the member this app reads.
package api;

import common.ApiFeature;

public class ConnectionInfo {
    public ApiFeature[] features;
}
