// Stand-in for Firebase Database TokenProvider.TokenChangeListener (renamed): the member this app implements.
package repository;

public interface TokenChangeListener {
    void onTokenChange(String token);
}
