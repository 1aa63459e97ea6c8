// Stand-in for a datatransport internal type (renamed).
package sync;

public class Sensor {
}
