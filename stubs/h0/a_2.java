// Stand-in for Volley's ResponseDeliveryRunnable (R8 name h0.a_2): delivers nothing here.
package h0;

public class a_2 implements Runnable {
    public a_2(Object request, Object response, Object callback, int kind, int extra) {}

    @Override
    public void run() {}
}
