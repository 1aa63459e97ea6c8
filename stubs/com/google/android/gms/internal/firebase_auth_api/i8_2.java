// Stand-in for Tink's Util (R8 name i8_2): a the UTF-8 charset.
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class i8_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
