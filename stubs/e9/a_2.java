// Stand-in for javax.inject.Provider (R8 name e9.a_2).
package e9;

public interface a_2 {
    Object get();
}
