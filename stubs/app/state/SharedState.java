// Stand-in for a Firebase shared state value: no members are called.
package app.state;

public class SharedState {
}
