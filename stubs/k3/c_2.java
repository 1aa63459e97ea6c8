// Stand-in for Firebase App Check token (R8 name k3.c_2).
package k3;

public class c_2 {
}
