/*
 * Event object carrying a transfer state, plus either a result with its payment model or a
 * message. Each constructor sets only its own fields, so the getters for the rest return null. For
 * example, an ERROR event built with a message has a null result and model.
 */
package com.ralvovel.functionx.eventbus;

import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.model.PayTransactionModel;

public class TransactionEvent {
    TRANSFERSTATE state;
    PayTransactionModel model;
    String message;
    TransationResult result;
    public TransactionEvent(TRANSFERSTATE state){
        this.state = state;
    }
    public TransactionEvent(TRANSFERSTATE state, TransationResult result, PayTransactionModel model) {
        this.state = state;
        this.result = result;
        this. model = model;
    }
    public TransactionEvent(TRANSFERSTATE state, String message) {
        this.state = state;
        this. message = message;
    }

    public enum TRANSFERSTATE{
        BACK,
        HIDE,
        SUCCESS,
        ERROR
    }

    public TRANSFERSTATE getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public PayTransactionModel getModel() {
        return model;
    }

    public TransationResult getResult() {
        return result;
    }
}
