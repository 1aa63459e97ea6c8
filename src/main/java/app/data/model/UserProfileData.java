/*
 * Carries fourteen immutable strings that Android can pass through a Parcel. The constructor
 * stores each argument as given, with no checks. writeToParcel writes the strings in declaration
 * order under field ids 1 to 14, between the d8_2.x call and the d8_2.A call that receives its
 * result. CREATOR is the static field the platform looks up to rebuild instances.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.d8_2;

import parcel.SafeParcelableBase;

public final class UserProfileData extends SafeParcelableBase {
    /**
     * Whatever ParcelCreator reads back has to follow the ids written below, so changing an id on
     * only one side puts them out of step.
     */
    public static final Parcelable.Creator<UserProfileData> CREATOR = new ParcelCreator(1);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;
    public final String tenth;
    public final String eleventh;
    public final String twelfth;
    public final String thirteenth;
    public final String fourteenth;

    public UserProfileData(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value is kept and passed to d8_2.A once every field is written, so no field
        // write may come after that call.
        int header = d8_2.x(parcel, 20293);
        d8_2.s(parcel, 1, this.first);
        d8_2.s(parcel, 2, this.second);
        d8_2.s(parcel, 3, this.third);
        d8_2.s(parcel, 4, this.fourth);
        d8_2.s(parcel, 5, this.fifth);
        d8_2.s(parcel, 6, this.sixth);
        d8_2.s(parcel, 7, this.seventh);
        d8_2.s(parcel, 8, this.eighth);
        d8_2.s(parcel, 9, this.ninth);
        d8_2.s(parcel, 10, this.tenth);
        d8_2.s(parcel, 11, this.eleventh);
        d8_2.s(parcel, 12, this.twelfth);
        d8_2.s(parcel, 13, this.thirteenth);
        d8_2.s(parcel, 14, this.fourteenth);
        d8_2.A(parcel, header);
    }
}
