// Stand-in for a datatransport internal type (renamed).
package scheduling;

public class UploadPolicy {
}
