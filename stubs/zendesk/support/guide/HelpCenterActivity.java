package zendesk.support.guide;

import android.content.Context;

/**
 * Stand-in for the Zendesk Support SDK's help centre screen (a hosted support service, not
 * served). There is no help centre here, so showing it opens nothing.
 */
public final class HelpCenterActivity {

    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void show(Context context) {
        }
    }
}
