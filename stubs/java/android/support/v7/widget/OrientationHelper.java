// Stand-in for the support library's OrientationHelper: only the orientation constant that callers name.
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private OrientationHelper() {
    }
}
