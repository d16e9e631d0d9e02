package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for badgeview's Badge (q.rorbin.badgeview, served by no registry here): a number shown
 * over a corner of another view. Setters return the badge so calls chain.
 */
public interface Badge {
    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int badgeNumber);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);
}
