// Stand-in for a datatransport internal type (renamed).
package jobs;

public class Identifier {
}
