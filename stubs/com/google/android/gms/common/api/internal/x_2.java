// Stand-in for a gms internal type (R8 name x_2).
package com.google.android.gms.common.api.internal;

public class x_2 {
}
