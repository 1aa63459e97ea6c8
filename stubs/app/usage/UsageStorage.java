// Stand-in for Firebase heartbeat storage: no members are called.
package app.usage;

public class UsageStorage {
}
