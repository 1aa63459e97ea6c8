package app.model;

/** One row of the loan mutation list: payment number, payment date, amount paid, principal, nisbah, remainder, instalment. */
public class LoanItem {
    public final String nomorThc;
    public final String tglInput;
    public final String jumlah;
    public final String pokok;
    public final String nisbah;
    public final String saldo;
    public final String cicilanKe;

    public LoanItem(String nomorThc, String tglInput, String jumlah, String pokok, String nisbah, String saldo, String cicilanKe) {
        this.nomorThc = nomorThc;
        this.tglInput = tglInput;
        this.jumlah = jumlah;
        this.pokok = pokok;
        this.nisbah = nisbah;
        this.saldo = saldo;
        this.cicilanKe = cicilanKe;
    }
}
