package zendesk.answerbot;

import zendesk.messaging.Engine;

/**
 * Stand-in for the Zendesk Answer Bot SDK's engine (a hosted support service, not served).
 */
public final class AnswerBotEngine implements Engine {

    private AnswerBotEngine() {
    }

    public static AnswerBotEngine engine() {
        return new AnswerBotEngine();
    }
}
