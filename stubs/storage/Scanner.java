// Stand-in for a datatransport internal type (renamed).
package storage;

public class Scanner {
}
