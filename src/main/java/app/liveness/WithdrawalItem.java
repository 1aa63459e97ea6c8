package app.liveness;

/** One withdrawal of the server's history (api/logpenarikan). */
public final class WithdrawalItem {
    public String jenisSimpanan;
    public long jumlah;
    public String tanggal;
    public String status;
    public String kodeQr;
    public String fotoPath;
    public String createdWib;
}
