// Stand-in for Firebase Analytics' internal screen/session holder: only the members this app calls.
package analytics;

public class SessionHolder extends Component {
    public Object viewModel;
    public Object current;

    public ConfigSnapshot snapshot(boolean b) { return null; }
}
