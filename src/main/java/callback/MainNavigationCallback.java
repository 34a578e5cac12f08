/*
 * Lets a view ask its host to open a link under a navigation id.
 */
package callback;

public interface MainNavigationCallback {
    void onNavigate(int navigationId, String link);
}
