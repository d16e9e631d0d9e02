/*
 * Callback for a tap on a swipe menu button, given its bridge and a position.
 */
package ui.swipe;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public interface MenuItemClickListener {

    void onMenuItemClick(SwipeMenuBridge menuBridge, int position);
}
