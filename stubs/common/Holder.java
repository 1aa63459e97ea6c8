// Stand-in for Firebase Analytics' internal value holder: only the members this app calls.
package common;

public class Holder {
    public Object value;
}
