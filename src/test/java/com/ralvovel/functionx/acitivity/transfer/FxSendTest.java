/*
 * Drives f(x) sends through the app's screens against a backend and an f(x) node that start once
 * for the class. Each test rebuilds the store: `sendScreen` creates a wallet from a mnemonic,
 * registers FX on its address and opens SendAddressActivity with an amount and recipient. `next`
 * then turns each started intent into a live activity, and `pay` enters the password on the
 * password screen. Results are checked on the node through the FX transaction client: the
 * receiver's balance, the bridge message found by hash, and an unchanged balance when the send is
 * refused.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.protobuf.Any;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.http.fx.ExplorerRepository;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.viewmodel.CreateWalletViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceRepository;

import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.tx.v1beta1.ServiceOuterClass;
import fx.gravity.v1.Tx.MsgSendToEth;

import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;

import java.math.BigInteger;

import org.web3j.utils.Numeric;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * f(x) sends through the send screens (address, confirmation, password, the sending screen)
 * against the backend and f(x) node stand-ins: a plain send, a send to Ethereum over the bridge,
 * and the refusal of a send from less than the 0.5 FX that the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class FxSendTest {
    private static final String WORDS = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    /** funding.json gives this wallet's f(x) address 0.3 FX. */
    private static final String POOR_WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    private static final String RECEIVER = "fx1zyg3zyg3zyg3zyg3zyg3zyg3zyg3zyg3mdxhl7";
    private static final String TEN_FX = "10000000000000000000";
    @ClassRule
    public static final RuleChain nodes = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.fxNode());

    /**
     * The client used only to read the node: balances, and the transaction by hash.
     */
    private final ITransation fx = TransationFactory.getInstance().createTransationFactory(Coin.FX_COIN);

    @Before
    public void openStore() throws Exception {
        // Each test starts from a reset store, so wallets and transaction rows from other tests
        // cannot leak in.
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void sendRaisesTheReceiversBalanceOnTheNode() throws Exception {
        BigInteger before = new BigInteger(fx.getBalance(RECEIVER, "FX"));
        SendAddressActivity send = sendScreen(WORDS, TEN_FX, RECEIVER);
        // The path is OK, then the confirmation's pay button, then the password screen that `next`
        // opens.
        send.findViewById(R.id.btn_ok).performClick();
        Activity confirm = next(send);
        confirm.findViewById(R.id.btn_pay).performClick();
        pay(next(confirm));

        BigInteger expected = before.add(new BigInteger(TEN_FX));
        // Polls up to 150 rounds of about 100 ms until the receiver has gained exactly ten FX.
        for (int i = 0; i < 150 && !new BigInteger(fx.getBalance(RECEIVER, "FX")).equals(expected); i++) {
            idle(100);
        }
        assertEquals(expected, new BigInteger(fx.getBalance(RECEIVER, "FX")));
    }

    @Test
    public void sendToEthereumReachesTheNodeAsTheBridgesMessage() throws Exception {
        String ethereum = "0x1111111111111111111111111111111111111111";
        SendAddressActivity send = sendScreen(WORDS, TEN_FX, ethereum);
        // The cross-chain panel asks whether FX crosses to Ethereum, then offers the send.
        for (int i = 0; i < 50 && !send.findViewById(R.id.btn_chain_next).isShown(); i++) {
            idle(100);
        }
        send.findViewById(R.id.btn_chain_next).performClick();
        Activity confirm = next(send);
        confirm.findViewById(com.ralvovel.functionxTest.R.id.btn_confirm).performClick();
        pay(next(confirm));
        // Waits until the app has stored a transaction locally; its hash is what the node query
        // uses.
        for (int i = 0; i < 150 && WalletDaoManager.getInstance().queryAllTransaction().isEmpty(); i++) {
            idle(100);
        }

        String hash = WalletDaoManager.getInstance().queryAllTransaction().get(0).getHash();
        FunctionXTransationData query = new FunctionXTransationData();
        query.setUrl(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.FX_COIN).getUrl());
        // The node lookup takes the hash without its 0x prefix.
        query.setHash(Numeric.cleanHexPrefix(hash));
        // The first message of the transaction body, still packed as protobuf Any.
        Any message = ((ServiceOuterClass.GetTxResponse) fx.getTxs(query)).getTx().getBody().getMessages(0);
        assertEquals("/fx.gravity.v1.MsgSendToEth", message.getTypeUrl());
        MsgSendToEth sent = message.unpack(MsgSendToEth.class);
        assertEquals(ethereum, sent.getEthDest());
        assertEquals(CoinOuterClass.Coin.newBuilder().setDenom("FX").setAmount(TEN_FX).build(), sent.getAmount());
        // fees.json's fast bridge fee to Ethereum (55 FX) and the app's 1% on top.
        assertEquals(CoinOuterClass.Coin.newBuilder().setDenom("FX").setAmount("55550000000000000000").build(), sent.getBridgeFee());
        // The bridge's state of the transfer, as the status poll asks for it: in the outgoing pool.
        assertEquals(1, ExplorerRepository.getInstance().fetchExplorerState(hash, "fxcore", "ethereum").getStatus());
    }

    @Test
    public void sendFromLessThanHalfAnFxIsRefused() throws Exception {
        // 0.1 FX lies within the 0.3 FX balance, so the refusal the test expects comes from the
        // 0.5 FX floor, not from an overdraft.
        SendAddressActivity send = sendScreen(POOR_WORDS, "100000000000000000", RECEIVER);
        send.findViewById(R.id.btn_ok).performClick();
        // There is no event to wait for when a send is refused, so the test idles a fixed 30 × 100
        // ms.
        for (int i = 0; i < 30; i++) {
            idle(100);
        }
        assertNull(shadowOf(send).getNextStartedActivity());
        assertEquals(String.format(send.getString(R.string.alert_tip), "FX"), ShadowToast.getTextOfLatestToast());
        // The funded address still holds 0.3 FX, which shows nothing left the wallet.
        assertEquals("300000000000000000", fx.getBalance("fx1avgyh77ycn997ja45q5q8ss8y9mr424j62nxcs", "FX"));
    }

    /**
     * The send screen of a wallet stored from words (password start-123) for FX from its f(x)
     * address, with amount (in the smallest unit) and the address typed.
     */
    private static SendAddressActivity sendScreen(String words, String amount, String to) throws Exception {
        // A store for the wallet-creation step is filled in below: the mnemonic is encrypted with
        // salt-1 and the password is kept as its MD5. It is saved under "CreateLocalModel" before
        // doCreateWallet runs.
        FreshApp.launchWithCoinList();
        TempLocalModel local = new TempLocalModel();
        local.setUserName("sender01");
        local.setPassSecret("salt-1");
        local.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(words, "salt-1"));
        local.setPassword(MD5Utils.MD5("start-123"));
        local.setOpenPassword(true);
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "CreateLocalModel", GsonUtils.toJson(local));
        new CreateWalletViewModel().doCreateWallet();
        // The home screen's scan of the address's assets finds FX on it.
        String address = WalletDaoManager.getInstance().getAddressModelForChainType(1).get(0).getAddress();
        // The asset map is keyed by chain type "1"; its empty contract address marks FX as the
        // chain's native coin here.
        new WalletServiceRepository().addAssetsForAddress(1, GsonUtils.fromJson("{\"assetMap\": {\"1\": [{\"address\": \"" + address
                + "\", \"contractInfoList\": [{\"symbol\": \"FX\", \"contractAddress\": \"\"}]}]}}", CoinAssetModel.class), address);

        TransactionModel model = new TransactionModel();
        // If several coins match, the last wins; if none does, the model carries no coin or
        // address.
        for (CoinModel coin : WalletDaoManager.getCoinListForIndex()) {
            if (coin.getChainType() == 1 && coin.getSymbol().equals("FX")) {
                model.setCoinModel(coin);
                model.setAddressModel(coin.getAccountAddressList().get(0));
            }
        }
        model.setAmount(amount);
        // setup() runs the activity through create, start and resume before the address is typed.
        SendAddressActivity send = Robolectric.buildActivity(SendAddressActivity.class, new Intent().putExtra("key_data", model)).setup().get();
        ((EditText) send.findViewById(R.id.edit_address)).setText(to);
        // Gives the screen one second to react to the typed address before a caller clicks.
        idle(1000);
        return send;
    }

    /** The password, then the sending screen it opens. */
    private static void pay(Activity password) throws Exception {
        idle(1000);
        // Enters start-123, the password `sendScreen` stored, then opens the sending screen it
        // starts.
        LockScreenActivityTest.enter(LockScreenActivityTest.passwordInput(((AppCompatActivity) password).getSupportFragmentManager()), "start-123");
        next(password);
    }

    /** Opens the screen that activity starts (the stand-ins answer on other threads). */
    private static Activity next(Activity activity) throws Exception {
        // Checks every 100 ms, up to 150 times, for an intent started by `activity`. It builds the
        // activity named by the intent's component and idles once more before returning it. `fail`
        // throws, so the null return is never reached.
        for (int i = 0; i < 150; i++) {
            idle(100);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                idle(100);
                return next;
            }
        }
        fail("no screen started from " + activity.getClass().getSimpleName());
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        // Sleeping first lets background threads post their results; advancing the looper by the
        // same time then runs those posts and any delayed messages.
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
