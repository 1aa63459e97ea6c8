// Stand-in for Firebase Analytics' internal config snapshot: no members are called.
package analytics;

public class ConfigSnapshot {
}
