// Stand-in for gms parcel helper (renamed): only the member this app reads.
package location;

public class ParcelSupport {
    public static int flag;
}
