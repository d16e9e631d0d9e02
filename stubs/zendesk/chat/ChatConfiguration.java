package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's screen configuration (a hosted support chat, not served):
 * holds the two switches the app sets.
 */
public final class ChatConfiguration {
    private final boolean agentAvailabilityEnabled;
    private final boolean transcriptEnabled;

    private ChatConfiguration(Builder builder) {
        agentAvailabilityEnabled = builder.agentAvailabilityEnabled;
        transcriptEnabled = builder.transcriptEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean agentAvailabilityEnabled = true;
        private boolean transcriptEnabled = true;

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            agentAvailabilityEnabled = enabled;
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            transcriptEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
