// Stand-in for datatransport's Clock.
package app.time;

public interface Clock {
    long now();
}
