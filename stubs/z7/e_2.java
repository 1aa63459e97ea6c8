// Stand-in for CameraView's internal camera-state orchestrator (R8 name z7.e_2): compile-only.
package z7;

public class e_2 {
    public void a(int level, String message) {
    }
}
