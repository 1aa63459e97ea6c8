// Stand-in for a gms logger / holder (R8 name l3_2): GmsLogger(tag, prefix) with e = isLoggable, m = prefix;
// the (int, Object) form is a plain holder with b and c.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class l3_2 {
    public final String tag;
    public final String prefix;
    public Object b;
    public Object c;

    public l3_2(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public l3_2(int kind, Object value) {
        this.tag = null;
        this.prefix = null;
        this.b = value;
    }

    public boolean e(int level) {
        return Log.isLoggable(this.tag, level);
    }

    public String m(String message) {
        return this.prefix == null || this.prefix.isEmpty() ? message : this.prefix.concat(message);
    }
}
