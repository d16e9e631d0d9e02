package com.ralvovel.account.model;

import java.io.Serializable;

/** An exchange rate entry that User keeps per coin code in preferences. */
public class ExchangeRataModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
