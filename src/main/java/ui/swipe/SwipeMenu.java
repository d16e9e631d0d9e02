/*
 * Holds the buttons of one swipe menu in a list that starts empty, with view type 0. Callers add
 * items through the list returned by getItems, and hasItems reports whether any have been added.
 */
package ui.swipe;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private int viewType;
    private List<SwipeMenuItem> items;


    public SwipeMenu(SwipeMenuLayout swipeMenuLayout) {
        this.viewType = 0;
        this.items = new ArrayList<>(2);
    }

    public List<SwipeMenuItem> getItems() {
        return items;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

}
