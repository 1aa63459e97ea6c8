// Stand-in for Firebase Analytics' internal indexed task wrapper: only the members this app calls.
package dispatch;

public class IndexedTask implements Runnable {
    public IndexedTask(Object target, int kind) {}

    public void run() {}
}
