package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.TransactionModel;

import java.math.BigInteger;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.http.HttpService;

/**
 * The NFT send (the NFT sheet's send): the recipient, the fee, the confirmation and the password,
 * and the wallet's Pixel Cat #7 (the backend stand-in's assets.json, Nft.sol on the Ethereum
 * stand-in) owned by the receiver on the node, the wallet paying the fee alone.
 */
@RunWith(RobolectricTestRunner.class)
public class NftSendTest extends EthereumWalletTest {
    private static final String RECEIVER = "0x3333333333333333333333333333333333333333";
    private static final String PXCAT = "0x00000000000000000000000000000000000ca701";

    public NftSendTest() {
        super("nft-pass-1", "ETH");
    }

    /** The token's owner by its contract's ownerOf on the Ethereum node, lower-case. */
    private static String ownerOf(String tokenId) throws Exception {
        Web3j web3j = Web3j.build(new HttpService(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.ETHEREUM).getUrl()));
        String call = FunctionEncoder.encode(new Function("ownerOf", Collections.singletonList(new Uint256(new BigInteger(tokenId))), Collections.emptyList()));
        String word = web3j.ethCall(Transaction.createEthCallTransaction(null, PXCAT, call), DefaultBlockParameterName.LATEST).send().getValue();
        return "0x" + word.substring(word.length() - 40);
    }

    @Test
    public void sentNftIsOwnedByTheReceiverOnTheNode() throws Exception {
        assertEquals(WALLET.toLowerCase(), ownerOf("7"));
        BigInteger sender = node.getEthBalance(WALLET);
        // The NFT as the main screen's NFT list holds it, handed on as its sheet's send hands it.
        CoinNftModel nft = new CoinNftModel();
        nft.setAddress(WALLET);
        nft.setChanType(31);
        nft.setContractAddress(PXCAT);
        nft.setTokenId("7");
        nft.setName("Pixel Cat");
        TransactionModel model = new TransactionModel();
        model.setNftModel(nft);
        model.setNftTransfer(true);
        model.setCoin(Coin.ETHEREUM);
        SendNftAddressActivity recipient = FreshApp.open(SendNftAddressActivity.class, new Intent().putExtra("key_data", model));

        ((EditText) recipient.findViewById(R.id.edit_address)).setText(RECEIVER);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        recipient.findViewById(R.id.btn_ok).performClick();
        FreshApp.pay(recipient, password);
        for (int i = 0; i < 150 && !ownerOf("7").equals(RECEIVER); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals(RECEIVER, ownerOf("7"));
        assertEquals(WALLET.toLowerCase(), ownerOf("12"));
        assertEquals(sender.subtract(SendAmountActivityTest.lastFee()), node.getEthBalance(WALLET));
    }
}
