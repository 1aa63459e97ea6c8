package app.login;

/** Answer of the server's login status check for a member card. */
public interface LoginCallback {
    /** The card has no login record (HTTP 404). */
    void onNotFound(String message);

    void onStatus(String status, String deviceId, String info, String namaCabang);

    void onError();
}
