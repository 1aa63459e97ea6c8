/*
 * Immutable holder of one list row's name, balance and reference; note that the constructor takes
 * balance first.
 */
package app.liveness;

public final class SaldoItem {
    public final String name;
    public final long balance;
    public final String reference;

    public SaldoItem(long balance, String name, String reference) {
        this.name = name;
        this.balance = balance;
        this.reference = reference;
    }
}
