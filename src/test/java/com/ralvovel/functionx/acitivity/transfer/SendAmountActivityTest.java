package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LaunchPageActivityTest;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.enums.UpdateState;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;

import app.staking.AddressBalanceManager;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import wallet.WalletManager;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.http.HttpService;

/**
 * The send from an asset's sheet: amount, recipient, fee, confirmation, password, and the signed
 * transaction on the Ethereum stand-in (README's wallet, funded with 10 ETH); and the refusal of an
 * amount above the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class SendAmountActivityTest {
    private static final String MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    private static final String WALLET = "0x9858EfFD232B4033E47d90003D41EC34EcaEda94";
    private static final String RECEIVER = "0x2222222222222222222222222222222222222222";

    @ClassRule
    public static final RuleChain stand_ins = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.chain());

    private AddressModel eth;

    /** README's wallet stored with its password, its ETH coin and address as the coin list gives them, with the node's balance. */
    @Before
    public void storeWalletWithEth() throws Exception {
        FreshApp.reset();
        LaunchPageActivityTest.launch();
        for (int i = 0; i < 150 && CoinResourcesViewModel.getInstance().getUpdateState().getValue() != UpdateState.SUCCESS; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        UserInfoModel userInfo = new UserInfoModel();
        userInfo.setPassV2(MD5Utils.MD5("send-pass-1"));
        userInfo.setPassWordState(true);
        userInfo.setEncryptV2(new StorageKeystoreHelper().encrypt(MNEMONIC));
        WalletAccount account = new WalletAccount();
        account.setUserInfoModel(userInfo);
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
        new CreateWalletViewModel().insertCoinsForSymbols(new String[]{"ETH"}, WalletManager.getInstance().getMnemonic(), Coin.ETHEREUM);
        AddressBalanceManager.create().refreshBalances(Coin.ETHEREUM, WALLET);
        eth = WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(WALLET, 31).get(0);
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** The amount screen as the asset sheet's send opens it, with the amount typed on its keys and OK pressed. */
    private static SendAmountActivity typeAmount(AddressModel address, int... keys) {
        TransactionModel model = new TransactionModel();
        model.setAddressModel(address);
        model.setCoinModel(WalletDaoManager.getInstance().getCoinModelForSingleId(address.getCoinSingleId()));
        SendAmountActivity screen = open(SendAmountActivity.class, new Intent().putExtra("key_data", model));
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
        screen.findViewById(R.id.tv_px_keyword_num_ok).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen that activity starts next (the fee estimate and the node answer on other threads). */
    private static <T extends Activity> T next(Activity activity, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                assertEquals(type.getName(), intent.getComponent().getClassName());
                return open(type, intent);
            }
            Thread.sleep(100);
        }
        fail("no screen started from " + activity.getClass().getSimpleName());
        return null;
    }

    @Test
    public void sentEthReachesTheReceiverAndCostsTheSenderAmountAndFee() throws Exception {
        EthereumService node = EthereumService.getInstance(Coin.ETHEREUM);
        BigInteger sender = node.getEthBalance(WALLET);
        BigInteger receiver = node.getEthBalance(RECEIVER);

        SendAddressActivity recipient = next(typeAmount(eth, R.id.tv_px_keyword_num_1), SendAddressActivity.class);
        ((EditText) recipient.findViewById(R.id.edit_address)).setText(RECEIVER);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        recipient.findViewById(R.id.btn_ok).performClick();
        AllPayFeeActivity fee = next(recipient, AllPayFeeActivity.class);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        fee.findViewById(R.id.btn_ok).performClick();
        com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity confirm =
                next(fee, com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity.class);
        confirm.findViewById(R.id.btn_pay).performClick();
        PayPassActivity pass = next(confirm, PayPassActivity.class);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        LockScreenActivityTest.enter(LockScreenActivityTest.passwordInput(pass.getSupportFragmentManager()), "send-pass-1");
        next(pass, AllPayBlockActivity.class);
        for (int i = 0; i < 150 && node.getEthBalance(RECEIVER).equals(receiver); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        BigInteger amount = BigInteger.TEN.pow(18);
        assertEquals(receiver.add(amount), node.getEthBalance(RECEIVER));
        Web3j web3j = Web3j.build(new HttpService("http://127.0.0.1:8545"));
        EthBlock.TransactionObject tx = (EthBlock.TransactionObject) web3j.ethGetBlockByNumber(DefaultBlockParameterName.LATEST, true)
                .send().getBlock().getTransactions().get(0);
        BigInteger gasUsed = web3j.ethGetTransactionReceipt(tx.getHash()).send().getTransactionReceipt().get().getGasUsed();
        assertEquals(WALLET.toLowerCase(), tx.getFrom());
        assertEquals(Long.valueOf(1), tx.getChainId());
        assertEquals(sender.subtract(amount).subtract(gasUsed.multiply(tx.getGasPrice())), node.getEthBalance(WALLET));
    }

    @Test
    public void amountAboveTheBalanceIsRefused() {
        SendAmountActivity screen = typeAmount(eth, R.id.tv_px_keyword_num_1, R.id.tv_px_keyword_num_1);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
