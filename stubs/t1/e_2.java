// Stand-in for a Glide data fetcher (R8 name t1.e_2).
package t1;

public class e_2 {
}
