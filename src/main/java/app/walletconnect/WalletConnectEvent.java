/*
 * Records a wallet-connect event with a fixed timestamp, a type that can be changed later and a
 * fixed label.
 */
package app.walletconnect;

import com.ralvovel.functionx.enums.WalletConnectType;

public class WalletConnectEvent {

    public final long timestamp;

    public WalletConnectType type;

    private final CharSequence label;

    /**
     * The label String is kept as a CharSequence and returned unchanged by getLabel.
     */
    public WalletConnectEvent(String label, String detail, long timestamp, WalletConnectType walletConnectType) {
        this.timestamp = timestamp;
        this.type = walletConnectType;
        this.label = label;
    }

    public CharSequence getLabel() {
        return label;
    }

}
