// Stand-in for CameraView's internal callback runnable (R8 name z7.k_2): compile-only.
package z7;

public final class k_2 implements Runnable {
    public final Object session;
    public final int kind;

    public k_2(Object session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
