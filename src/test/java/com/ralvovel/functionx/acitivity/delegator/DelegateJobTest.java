package com.ralvovel.functionx.acitivity.delegator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.http.fx.ExplorerRepository;
import com.ralvovel.functionx.model.PayTransactionData;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;
import com.ralvovel.functionx.view.AmountEditText;

import app.transaction.TransactionManager2;
import app.wallet.core.WalletKeyUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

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

/**
 * Staking with README's wallet on the f(x) node stand-in: a delegation and an undelegation sent by
 * TransactionManager2 as the pay screen sends them, what the node then holds as the explorer (the
 * backend stand-in) reports it, and DelegateActivity refusing more than the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegateJobTest {
    /**
     * The backend rule wraps the node rule, so the backend starts first and stops last around the
     * whole class.
     */
    @ClassRule
    public static final RuleChain stand_ins = RuleChain.outerRule(FreshApp.backend()).around(FreshApp.fxNode());
    /**
     * The delegator address on every message and every explorer query; it is expected to belong to
     * the key derived in message.
     */
    private static final String WALLET = "fx19rl4cm2hmr8afy4kldpxz3fka4jguq0axsugjy";
    /**
     * Validator operator addresses. The explorer reports them under the names asserted below,
     * Alpha Node and Beta Stake.
     */
    private static final String ALPHA = "fxvaloper1alpha0000000000000000000000000000";
    private static final String BETA = "fxvaloper1beta00000000000000000000000000000";

    @Before
    public void openStore() throws Exception {
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** The message as DelegateActivity and UnDelegateActivity build it, signed with the wallet's key. */
    private static PayTransactionModel message(MsgType type, String validator, String amount) {
        FxData fxData = new FxData();
        fxData.setMsgType(type);
        fxData.setDelegatorAddress(WALLET);
        fxData.setValidatorAddress(validator);
        // The staked amount travels in fxData; the transaction's own amount is set to 0 below.
        fxData.setAmount(new AmountModel(amount, "FX"));
        FunctionXTransationData data = new FunctionXTransationData();
        data.setFeeSymbol("FX");
        data.setFromAddress(WALLET);
        data.setAmount(new AmountModel("0", "FX"));
        data.setFxData(fxData);
        data.setCoin(Coin.FX_COIN);
        // The private key for FX_COIN, derived from the twelve mnemonic words split on spaces.
        data.setPrivateKey(WalletKeyUtils.getPrivateKeyFromMnemonic(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), Coin.FX_COIN));
        data.setChainId(Coin.FX_COIN.getId());
        data.setHrp(Coin.FX_COIN.getHrp());
        // The node's host and port, given without a scheme.
        data.setUrl("127.0.0.1:9090");
        TransactionShowData show = new TransactionShowData();
        show.setFromAddress(WALLET);
        show.setToAddress(validator);
        // Display amounts use 18 decimals: 10000000000000000000 base units show as 10 FX, and the
        // fee 800000000000000000 shows as 0.8 FX.
        show.setAmount(new AmountModel(amount, "FX", 18));
        show.setFxFee(new AmountModel("800000000000000000", "FX", 18));
        PayTransactionData payData = new PayTransactionData();
        payData.setNoneTransationData(data);
        PayTransactionModel model = new PayTransactionModel();
        model.setCoin(Coin.FX_COIN);
        // The same transfer action is set for the delegate and undelegate messages; only the
        // MsgType in fxData tells them apart.
        model.setTransferAction(NTransferAction.DELEGATE_TRANSANSFER);
        model.setTransactionShowData(show);
        model.setPayTransactionData(payData);
        return model;
    }

    private static void send(MsgType type, String validator, String amount) {
        // The return value is not used; the tests confirm the effect by polling the explorer
        // afterwards.
        TransactionManager2.getInstance().sendTransaction(message(type, validator, amount));
    }

    private static <T> T await(Supplier<T> ask, java.util.function.Predicate<T> done) throws Exception {
        T answer = null;
        // Stops at the first answer that is non-null and passes done, or after 100 tries. The main
        // looper idles before each sleep so work posted by the send can run. The last answer is
        // returned even if done never held, so the caller's assertions report the timeout; if ask
        // only ever returned null, the caller gets null.
        for (int i = 0; i < 100 && (answer == null || !done.test(answer)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            answer = ask.get();
        }
        return answer;
    }

    private static List<ValidatorListModel> myDelegations() {
        try {
            // execute runs the Retrofit call synchronously on this thread; body() is null for an
            // unsuccessful response, and reading data would then throw a NullPointerException.
            return ExplorerRepository.getInstance().fetchValidatorByAddress(Coin.FX_COIN, WALLET).execute().body().data;
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an unchecked AssertionError so this method can serve
            // as a Supplier in await.
            throw new AssertionError(e);
        }
    }

    @Test
    public void delegationIsHeldByTheNodeAndListedAsTheWallets() throws Exception {
        send(MsgType.MSG_DELEGATE, BETA, "10000000000000000000");
        List<ValidatorListModel> mine = await(DelegateJobTest::myDelegations,
                list -> list.stream().anyMatch(v -> v.getValidatorAddress().equals(BETA)));
        ValidatorListModel beta = mine.stream().filter(v -> v.getValidatorAddress().equals(BETA)).findFirst().get();
        assertEquals("Beta Stake", beta.getValidatorName());
        // The amount comes back as the same base-unit string that was sent, 10 FX.
        assertEquals("10000000000000000000", beta.getDelegateAmount());
        assertEquals("FX", beta.getDelegateRewards().get(0).getUnit());
    }

    @Test
    public void undelegationShowsAmongTheUnbondings() throws Exception {
        send(MsgType.MSG_DELEGATE, ALPHA, "3000000000000000000");
        // The undelegation is sent only after the delegation is listed, so there is stake to take
        // back.
        await(DelegateJobTest::myDelegations, list -> list.stream().anyMatch(v -> v.getValidatorAddress().equals(ALPHA)));
        send(MsgType.MSG_UNDELEGATE, ALPHA, "3000000000000000000");
        List<ValidatorUnbondModel> unbondings = await(() -> {
            try {
                return ExplorerRepository.getInstance().fetchUnbondingRecords(Coin.FX_COIN, Collections.singletonList(WALLET)).execute().body().data;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }, list -> !list.isEmpty());
        // The loop stopped at the first non-empty list, and exactly one unbonding record is
        // expected there.
        assertEquals(1, unbondings.size());
        assertEquals("Alpha Node", unbondings.get(0).getValidatorName());
        assertEquals("3000000000000000000", unbondings.get(0).getAmount());
        assertEquals(1, unbondings.get(0).getType());
        assertEquals("21", unbondings.get(0).getRemainingDays());
        // Checked once, with no polling: by the time the unbonding is listed, the ALPHA delegation
        // is expected to be gone.
        assertFalse(myDelegations().stream().anyMatch(v -> v.getValidatorAddress().equals(ALPHA)));
    }

    /** The validator with the wallet's FX and its 1000 FX, as the validator screens hand it on. */
    private static ValidatorListModel withWallet(ValidatorListModel validator) {
        CoinModel coin = new CoinModel();
        coin.setSymbol("FX");
        coin.setDecimals(18);
        AddressModel address = new AddressModel();
        address.setAddress(WALLET);
        // 1000 FX in base units, that is 1000 × 10^18 with the 18 decimals set on the coin above.
        address.setDigitalBalance("1000000000000000000000");
        validator.setCoinModel(coin);
        validator.setAddressModel(address);
        return validator;
    }

    @Test
    public void theUndelegateTipOutlivesARotation() throws Exception {
        // As the explorer's answer is read (Gson).
        ValidatorListModel beta = GsonUtils.fromJson("{\"validatorName\": \"Beta Stake\", \"validatorAddress\": \"" + BETA
                + "\", \"status\": 1, \"delegateAmount\": \"0\", \"delegateRewards\": []}", ValidatorListModel.class);
        // The coin and the validator, now holding the wallet, go in as intent extras under
        // key_data and validatorListModel; setup takes the activity through create, start and
        // resume.
        UnDelegateActivity screen = Robolectric.buildActivity(UnDelegateActivity.class, new Intent()
                .putExtra("key_data", Coin.FX_COIN).putExtra("validatorListModel", withWallet(beta))).setup().get();
        ((CompoundButton) screen.findViewById(R.id.cb_term)).setChecked(true);
        // With the term box ticked, Next shows the undelegate tip under the tag "redelegate".
        screen.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // recreate replaces the instance, so the live screen is taken from ActivityManager.
        UnDelegateActivity recreated = (UnDelegateActivity) ActivityManager.getInstance().currentActivity();
        DialogFragment tip = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("redelegate");
        assertEquals(recreated.getString(R.string.fx_delegator_undelegate_tip),
                ((TextView) tip.getView().findViewById(R.id.tv_delegate_tips)).getText().toString());
        // Its OK closes it; the screen's confirmation went with the old screen.
        tip.getView().findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        // After OK, no fragment is left under the tag.
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("redelegate"));
    }

    @Test
    public void theDelegationSuccessSheetOutlivesARotation() throws Exception {
        // Parsed with fastjson here, where the undelegate test parses with Gson.
        ValidatorListModel beta = withWallet(JSON.parseObject("{\"validatorName\": \"Beta Stake\", \"validatorAddress\": \"" + BETA
                + "\", \"status\": 1, \"delegateAmount\": \"0\", \"delegateRewards\": []}", ValidatorListModel.class));
        DelegateActivity screen = Robolectric.buildActivity(DelegateActivity.class, new Intent()
                .putExtra("key_data", Coin.FX_COIN).putExtra("validatorListModel", beta)).setup().get();
        // As the pay flow reports a sent delegation.
        new TransactionManager.TransactionUi(screen).showSuccess(message(MsgType.MSG_DELEGATE, BETA, "10000000000000000000"), new TransationResult());
        ShadowLooper.idleMainLooper();
        // The success sheet is looked up under the tag "delegare", spelled as the screen shows it.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("delegare");
        // The amount text before the rotation, compared below with the text on the recreated
        // sheet.
        String amount = ((TextView) sheet.getView().findViewById(R.id.tv_digital_balance)).getText().toString();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        DelegateActivity recreated = (DelegateActivity) ActivityManager.getInstance().currentActivity();
        sheet = (DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("delegare");
        assertEquals(amount, ((TextView) sheet.getView().findViewById(R.id.tv_digital_balance)).getText().toString());
    }

    @Test
    public void delegationAboveTheBalanceIsRefused() {
        ValidatorListModel beta = withWallet(JSON.parseObject("{\"validatorName\": \"Beta Stake\", \"validatorAddress\": \"" + BETA
                + "\", \"status\": 1, \"delegateAmount\": \"0\", \"delegateRewards\": []}", ValidatorListModel.class));
        DelegateActivity screen = Robolectric.buildActivity(DelegateActivity.class, new Intent()
                .putExtra("key_data", Coin.FX_COIN).putExtra("validatorListModel", beta)).setup().get();
        ShadowLooper.idleMainLooper();
        // AmountEditText wraps an EditText, and typing goes into the inner field returned by
        // getEdNumber.
        EditText amount = ((AmountEditText) screen.findViewById(R.id.ed_number)).getEdNumber();
        // More than the 1000 FX held is cut back to the balance as it is typed.
        amount.setText("5000");
        // 5000 exceeds the 1000 FX balance that withWallet set, so the text is replaced by 1000.
        assertEquals("1000", amount.getText().toString());
        amount.setText("0");
        // An amount of zero leaves Next unclickable.
        assertFalse(screen.findViewById(R.id.btn_next).isClickable());
    }
}
