// Stand-in for CameraView's FrameProcessor (R8 name l8.e_2): process(frame) is a(frame).
package l8;

public interface e_2 {
    void a(c_2 frame);
}
