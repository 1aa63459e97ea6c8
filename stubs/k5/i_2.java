// Stand-in for Firebase's FirebaseApp (R8 name k5.i_2): only the members this app calls.
package k5;

public class i_2 {
    public static final i_2 DEFAULT = new i_2();

    /** getInstance (R8 name e). */
    public static i_2 e() { return DEFAULT; }
}
