// Thin class under the app's name for RecyclerView's item animator: hands on to DefaultItemAnimator.
package recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class ListItemAnimator extends DefaultItemAnimator {
}
