package com.ralvovel.functionx.acitivity.xpos;

import com.google.common.base.Joiner;
import com.ralvovel.core.coin.Coin;

import app.wallet.core.WalletKeyUtils;
import wallet.WalletManager;

/**
 * Derives the FX address for a given path.
 */

public class AddressDerivation {

    /**
     * Returns addressToTest unchanged when both arguments are equal. Otherwise dataToSign is
     * treated as a derivation path.
     */
    public String deriveAddress(String addressToTestUnmutable, String dataToSignUnmutable) {
        String addressToTest = addressToTestUnmutable;
        String dataToSign = dataToSignUnmutable;
        if (dataToSign.equals(addressToTest)) {
            return addressToTest;
        }
        String[] split = dataToSign.split("/");

        // Five-part paths are kept as given, six-part paths are rebuilt below, and any other
        // length is cleared.
        if (split.length != 5) {
            dataToSign = "";
        }

        // reform on path without master key, hardened levels marked with "H"
        if (split.length == 6) {
            // Example: "m/44'/118'/0'/0/0" becomes "44H/118H/0H/0/0".
            String[] array = new String[5];
            System.arraycopy(split, 1, array, 0, 5);
            dataToSign = Joiner.on('/').join(array).replace("'", "H");
        }

        // get address from new path
        String privKey = WalletKeyUtils.getPrivateKeyFromMnemonicPath(WalletManager.getInstance().getMnemonic(), dataToSign);
        String derivedAddress = WalletKeyUtils.getAddress3(privKey, Coin.FX_COIN);
        return derivedAddress;
    }
}
