// Stand-in for Firebase Database's app check token listener (renamed).
package app.database;

public interface TokenChangeListener {
    void onAppCheckTokenChanged(String token);
}
