package app.model;

/** One row of the savings mutation list (api/mutasi): account, transaction number, input date, amount, transaction code, balance. */
public class SavingsItem {
    public final String akuno;
    public final String nomorThc;
    public final String tglInput;
    public final String jumlah;
    public final String kodeTransaksi;
    public final String saldo;

    public SavingsItem(String akuno, String nomorThc, String tglInput, String jumlah, String kodeTransaksi, String saldo) {
        this.akuno = akuno;
        this.nomorThc = nomorThc;
        this.tglInput = tglInput;
        this.jumlah = jumlah;
        this.kodeTransaksi = kodeTransaksi;
        this.saldo = saldo;
    }
}
