// Stand-in for Firebase Analytics' internal session tracker: only the members this app calls.
package analytics;

public class SessionTracker extends Component {
    public void record(long time) {}

    public void updateTime(long time) {}

    public void resetSession() {}
}
