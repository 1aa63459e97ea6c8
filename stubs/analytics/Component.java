// Stand-in for Firebase Analytics' internal component base: no members are called.
package analytics;

public class Component {
}
