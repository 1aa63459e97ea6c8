// Stand-in for a datatransport runtime component (renamed): only the constructor this app calls.
package provider;

public class RuntimeComponent {
    public RuntimeComponent(settings.SettingsFactory a, settings.SettingsFactory b, scheduling.UploadPolicy c, jobs.Identifier d, jobs.ScheduleNet e) {}
}
