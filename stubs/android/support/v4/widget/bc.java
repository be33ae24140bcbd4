// Stands in for the obfuscated name of the support library's SwipeRefreshLayout.OnRefreshListener,
// whose onRefresh the app's listeners implement as a().
package android.support.v4.widget;

public interface bc extends SwipeRefreshLayout.OnRefreshListener {

    /** onRefresh */
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
