// Stand-in for an ML Kit internal options supplier (R8 name qh): compile-only.
package app.data.model;

public interface qh {
    b0.c_2 zza();
}
