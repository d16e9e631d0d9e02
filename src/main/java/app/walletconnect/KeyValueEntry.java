/*
 * Mutable holder that pairs a string key with a string value.
 */
package app.walletconnect;

public class KeyValueEntry {
    public String key;
    public String value;
}
