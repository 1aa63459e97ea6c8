// Stand-in for kotlinx.coroutines' Symbol (R8 name r).
package kotlinx.coroutines.internal;

public final class r {
    public final String symbol;

    public r(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
