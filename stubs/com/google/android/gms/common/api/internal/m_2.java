// Stand-in for gms RemoteCall (R8 name m_2): n = accept(client, taskSource).
package com.google.android.gms.common.api.internal;

public interface m_2 {
    void n(g3.j_2 client, Object taskSource);
}
