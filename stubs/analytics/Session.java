// Stand-in for Firebase Analytics' internal worker: only the members this app calls.
package analytics;

public class Session {
    public void post(Runnable task) {}
}
