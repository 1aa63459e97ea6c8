// Stand-in for Firebase's ComponentContainer (R8 name c4, merged with an options holder): only the members this app calls.
package androidx.appcompat.widget;

import java.util.Collections;
import java.util.Set;

import components.ComponentKey;

public class c4_2 {
    public Object c, e;

    public Object a(Class type) { return null; }

    public Set c(ComponentKey key) { return Collections.emptySet(); }

    public Object d(Class type) { return null; }

    public Object f(ComponentKey key) { return null; }
}
