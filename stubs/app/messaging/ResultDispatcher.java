// Stand-in for a Firebase Messaging result dispatcher: only the members this app calls.
package app.messaging;

public class ResultDispatcher {
    public static final int INDEX = 0;
}
