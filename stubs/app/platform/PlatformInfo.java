// Stand-in for Firebase's platform user-agent info: no members are called.
package app.platform;

public class PlatformInfo {
}
