package com.ralvovel.account.model;

import java.io.Serializable;

/** Tron account resources of an address, kept as JSON in ADDRESS_MODEL.ACCOUNT_TRON. */
public class AccountTronModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
