package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's visitor details (a hosted support chat, not served): the
 * visitor's name.
 */
public final class VisitorInfo {
    private final String name;

    private VisitorInfo(String name) {
        this.name = name;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(name);
        }
    }
}
