/*
 * Immutable holder that keeps one p6.c_2 delegate fixed at construction.
 */
package app.auth;

public final class DelegateHolder {
    public final p6.c_2 delegate;

    public DelegateHolder(p6.c_2 delegate) {
        this.delegate = delegate;
    }
}
