// Stand-in for a datatransport internal type (renamed).
package cache;

public class Cache {
}
