// Stand-in for the support library's DefaultItemAnimator: items change in place, without animation.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
