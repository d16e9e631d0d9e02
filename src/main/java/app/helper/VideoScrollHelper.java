/*
 * Drives Jzvd video playback in a RecyclerView from scroll callbacks, on Wi-Fi only. playingIndex
 * is shared state, where -1 means no known playing item.
 */
package app.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

public class VideoScrollHelper {

    public static int playingIndex = -1;

    /**
     * Returns the shown fraction of the view's height, so 150 of 300 pixels gives 0.5; null or
     * fully hidden views give 0.
     */
    public static float getVisiblePercent(View videoView) {
        if (videoView != null) {
            int height = videoView.getHeight();
            Rect rect = new Rect();
            boolean visibleLocal = videoView.getLocalVisibleRect(rect);
            if (!visibleLocal) {
                return 0f;
            }
            int showHeight = rect.bottom - rect.top;
            return showHeight / (float) height;
        }
        return 0f;
    }

    public static void autoPlay(RecyclerView listView, int viewId, int firstVisibleItem, int lastVisibleItem) {
        boolean noWifi = !cn.jzvd.JZUtils.isWifiConnected(listView.getContext());
        if (noWifi) {
            return;
        }

        // Child i is taken as adapter position firstVisibleItem + i. The loop stops at the first
        // fully visible video, whether or not it was started.
        for (int i = 0; i <= lastVisibleItem - firstVisibleItem; i++) {
            View view = listView.getChildAt(i);
            if (view == null) continue;
            View jzVideoView = view.findViewById(viewId);
            if (jzVideoView != null && jzVideoView instanceof Jzvd) {
                Jzvd jzVideo = (Jzvd) jzVideoView;
                float visiblePercent = getVisiblePercent(jzVideo);
                if (visiblePercent == 1f) {
                    if (playingIndex != i + firstVisibleItem && jzVideo.state != 5) {
                        jzVideo.startButton.performClick();
                    }
                    break;
                }
            }
        }
    }

    public static void releaseIfOffscreen(int firstVisibleItem, int lastVisibleItem, float area) {
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (jzvd == null) return;
        if (playingIndex < 0) return;
        // For example, with positions 3 to 8, a playingIndex of 3 or 7 qualifies. The current
        // video is then released only if less than area of it is visible.
        boolean releaseCurrent = (playingIndex <= firstVisibleItem) || (playingIndex >= (lastVisibleItem - 1));
        if (releaseCurrent) {
            if (getVisiblePercent(jzvd) < area) {
                Jzvd.releaseAllVideos();
            }
        }
    }
}
