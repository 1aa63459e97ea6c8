// Stand-in for gms SafeParcelWriter (R8 name d8_2), over the real SafeParcelWriter.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class d8_2 {
    /** beginObjectHeader; 20293 is the header's magic number. */
    public static int x(Parcel parcel, int magic) {
        // The magic argument is ignored; SafeParcelWriter.beginObjectHeader writes that header
        // value itself.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void A(Parcel parcel, int header) {
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static void s(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void p(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void o(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void i(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }
}
