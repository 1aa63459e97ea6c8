// Stand-in for gms ApiException (R8 name d_2), over the real ApiException.
package com.google.android.gms.common.api;

public class d_2 extends ApiException {
    public d_2(Status status) {
        super(status);
    }
}
