// Stand-in for an R8-merged library constant holder (c9): only the flag this app reads.
package c9;

public final class AppConfig {
    public static int flag = 0;
}
