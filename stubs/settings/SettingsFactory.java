// Stand-in for a datatransport internal type (renamed).
package settings;

public class SettingsFactory {
}
