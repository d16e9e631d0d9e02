/*
 * Callback that fills the left and right menus for a given view type.
 */
package ui.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
