// Stands in for the obfuscated name of the support library's ViewPager.SimpleOnPageChangeListener.
package android.support.v4.view;

public class do_ implements dj {

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int state) {
    }
}
