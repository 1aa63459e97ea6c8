package app.data.model;

/** The savings mutation row under the name ScanHandler uses: the same thing as app.model.SavingsItem. */
public class SavingsItem extends app.model.SavingsItem {
    public SavingsItem(String akuno, String nomorThc, String tglInput, String jumlah, String kodeTransaksi, String saldo) {
        super(akuno, nomorThc, tglInput, jumlah, kodeTransaksi, saldo);
    }
}
