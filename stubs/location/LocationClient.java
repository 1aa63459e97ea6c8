// Stand-in for gms location client (renamed): no members of its own.
package location;

import api.BaseClient;

public abstract class LocationClient extends BaseClient {}
