package com.ralvovel.core.bitcoin.service;

/**
 * Retrofit API of the Bitcoin node that BitcoinService builds; no request is called yet.
 */
public interface BitcoinClient {
}
