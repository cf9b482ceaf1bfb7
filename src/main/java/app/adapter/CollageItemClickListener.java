/*
 * Handles a tap on one collage template in the CollageAdapter list. When the adapter has a
 * listener, the tapped item is treated as a CollageLayout. Its fields are copied into new
 * CollageData, which is parsed into a new layout. That layout takes the corner radian and padding
 * of the activity's current collage view before it is applied. Whether or not a listener exists,
 * the tapped position then becomes the adapter's selectedIndex and every row is redrawn.
 */
package app.adapter;

import android.view.View;

import com.AI.photoEditor.removeBg.activities.CollageActivity;

import java.util.ArrayList;
import java.util.Iterator;

import collage.CollageData;
import collage.CollageElement;
import collage.CollageItem;
import collage.CollageSource;
import grid.GridCollageItem;
import layout.CollageLayout;
import layout.ShapeCollageItem;

public final class CollageItemClickListener implements View.OnClickListener {
    public final CollageAdapter adapter;
    public final CollageItem item;
    /**
     * Position supplied at construction; on click it becomes the adapter's selectedIndex.
     */
    public final int position;

    public CollageItemClickListener(CollageAdapter collageAdapter, CollageItem collageItem, int i) {
        this.adapter = collageAdapter;
        this.item = collageItem;
        this.position = i;
    }

    public void onClick(View view) {
        CollageHost collageHost = (CollageHost) this.adapter.listener;
        if (collageHost != null) {
            CollageItem collageItem = this.item;

            if (collageItem instanceof ShapeCollageItem) {
                int i = ((ShapeCollageItem) collageItem).index;
            } else if (collageItem instanceof GridCollageItem) {
                int i2 = ((GridCollageItem) collageItem).index;
            }
            // Both casts are preconditions. The adapter's listener must be a CollageActivity and
            // the tapped item a CollageLayout, otherwise a ClassCastException is thrown before any
            // layout is applied.
            CollageActivity collageActivity = (CollageActivity) collageHost;
            CollageLayout collageLayout = (CollageLayout) collageItem;

            CollageData collageData;
            // The order list is handed to the new data as the same object, while sources is placed
            // in a new ArrayList that holds the same source objects.
            ArrayList<CollageSource> sources = collageLayout.sources;
            ArrayList<Integer> order = collageLayout.order;

            // Copy the clicked layout into fresh collage data; only the type flag differs per branch
            switch (collageLayout.type) {
                // Layout type 0 becomes data type 1, and any other layout type becomes data type
                // 0. For example, a type 2 template yields type 0 data.
                case 0: {
                    collageData = new CollageData();
                    collageData.type = 1;
                    collageData.width = collageLayout.width;
                    collageData.height = collageLayout.height;
                    collageData.ratio = collageLayout.ratio;
                    collageData.order = order;
                    // One CollageElement is built per source, in list order, so elements and
                    // sources have the same length. An empty sources list gives an empty elements
                    // list.
                    ArrayList<CollageElement> arrayList = new ArrayList<>();
                    Iterator<CollageSource> it = sources.iterator();
                    while (it.hasNext()) {
                        arrayList.add(new CollageElement(it.next()));
                    }
                    collageData.elements = arrayList;
                    collageData.sources = new ArrayList<>(sources);
                    // The layout's bounds rectangle is flattened into four separate edge fields on
                    // the data.
                    collageData.left = collageLayout.bounds.left;
                    collageData.top = collageLayout.bounds.top;
                    collageData.right = collageLayout.bounds.right;
                    collageData.bottom = collageLayout.bounds.bottom;
                    break;
                }
                default: {
                    collageData = new CollageData();
                    collageData.type = 0;
                    collageData.width = collageLayout.width;
                    collageData.height = collageLayout.height;
                    collageData.ratio = collageLayout.ratio;
                    collageData.order = order;
                    ArrayList<CollageElement> arrayList = new ArrayList<>();
                    Iterator<CollageSource> it = sources.iterator();
                    while (it.hasNext()) {
                        arrayList.add(new CollageElement(it.next()));
                    }
                    collageData.elements = arrayList;
                    collageData.sources = new ArrayList<>(sources);
                    collageData.left = collageLayout.bounds.left;
                    collageData.top = collageLayout.bounds.top;
                    collageData.right = collageLayout.bounds.right;
                    collageData.bottom = collageLayout.bounds.bottom;
                    break;
                }
            }
            // Parsing builds a new layout object from the copied data, so later changes to it do
            // not touch the template item held by this listener.
            CollageLayout collageLayout2 = CollageLayout.parse(collageData);
            // Radian and padding are read from the collage currently on screen, so switching
            // templates keeps the user's corner and spacing settings.
            collageLayout2.setRadian(collageActivity.collageView.getCollageRadian());
            collageLayout2.setPadding(collageActivity.collageView.getCollagePadding());
            collageActivity.collageView.applyLayout(collageLayout2);
        }
        // This also runs when there is no listener, so the highlight moves even if no layout is
        // applied.
        this.adapter.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
    }


}
