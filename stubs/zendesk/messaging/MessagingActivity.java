package zendesk.messaging;

import android.content.Context;

/**
 * Stand-in for the Zendesk Messaging SDK's conversation screen (a hosted support service, not
 * served). There is no support service here, so showing it opens nothing.
 */
public final class MessagingActivity {

    private MessagingActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder withEngines(Engine... engines) {
            return this;
        }

        public void show(Context context, Object... configurations) {
        }
    }
}
