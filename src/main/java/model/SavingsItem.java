package model;

/** One withdrawal of the local log_hari_ini table (today's log). */
public class SavingsItem {
    public String clientId;
    public String nama;
    public String jenisSimpanan;
    public String kodeSimpanan;
    public long jumlah;
    public String kodeQr;
    public String fotoUrl;
    public String status;
    public String createdAt;
    public boolean fromTamu;
    public String center;
    public String cabang;
}
