/*
 * Callback for a tap on a list row, given the row's view and a position.
 */
package ui.swipe;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View itemView, int position);
}
