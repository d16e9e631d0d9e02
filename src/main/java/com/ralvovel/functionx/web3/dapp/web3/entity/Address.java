package com.ralvovel.functionx.web3.dapp.web3.entity;

/**
 * An account or contract address as the page gives it (0x hex); toString returns it unchanged.
 */
public class Address {

    private final String value;

    public Address(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
