/*
 * Tests FX staking on the chain's staking contract, with the base class setting up a wallet that
 * holds ETH under a password. stakeScreen confirms the wallet's address on the staking screen,
 * waits for the FX stake info and the APY calculator, opens the stake screen from the FX card and
 * approves when asked. amount waits for the send panel to finish loading and then types an amount.
 * One test pays a 100 FX stake and checks that the contract's reading for the wallet grew by
 * exactly that much. The other types 100000 and checks that the field keeps no more than the
 * wallet's token balance.
 */
package com.ralvovel.functionx.acitivity.staking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CompoundButton;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract;
import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.EditTextInputPercentageView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import app.staking.StakingApyCalculator;

import java.math.BigInteger;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Staking FX on the Ethereum stand-in's staking contract (stubs/chain/Staking.sol): the staking
 * screen's FX card, the approve and the stake through the pay screens; the contract holds the
 * stake after. A stake above the wallet's balance is refused by the stake screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StakingTest extends EthereumWalletTest {
    /**
     * The base class builds the wallet with this password and the ETH coin; the inherited password
     * field is what the approve and pay steps type.
     */
    public StakingTest() {
        super("stake-pass-1", "ETH");
    }

    /** The staking screen with the wallet's Ethereum address chosen, its FX card's stake button, and the approve done. */
    private StakingTransactionActivity stakeScreen() throws Exception {
        // An empty map under key_data gives the screen the extra it reads, with no preset values.
        StakingActivity staking = FreshApp.open(StakingActivity.class, new Intent().putExtra("key_data", new HashMap<String, String>()));
        // Confirms each stored row for the wallet's address as the chosen address, as the address
        // picker would hand it back.
        for (AddressModel row : WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(WALLET, 31)) {
            staking.onAddressConfirmed(WalletDaoManager.getInstance().getCoinModelForSingleId(row.getCoinSingleId()), row, null);
        }
        // Up to 150 rounds of about 100 ms: the stake button is only clicked once the FX balance
        // and the static end time have both arrived, or after about 15 seconds.
        for (int i = 0; i < 150 && (staking.getFxStakeInfo().getBalance() == null || StakingApyCalculator.endTime.signum() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        staking.findViewById(R.id.view_stacking_fx).findViewById(R.id.btn_fx_stake).performClick();
        // next waits up to 50 rounds for the screen the click started and builds it.
        StakingTransactionActivity stake = FreshApp.next(staking, StakingTransactionActivity.class, 50);
        ((CompoundButton) stake.findViewById(R.id.cb_term)).setChecked(true);
        // approveIfAsked runs the approval through the pay screens only when the send panel asks
        // for it, so the returned screen is ready for the stake step.
        FreshApp.approveIfAsked(stake, stake.findViewById(R.id.staking_send_view), password);
        return stake;
    }

    private static void amount(StakingTransactionActivity stake, String amount) throws InterruptedException {
        FunctionxChainSendVIew buttons = stake.findViewById(R.id.staking_send_view);
        EditTextInputPercentageView field = stake.findViewById(R.id.ed_percentage_view_edit_text);
        // Compares ordinals, so every state declared at or before LEFT_LOADING counts as still
        // loading; typing waits until the panel reaches a later state or 15 seconds pass.
        for (int i = 0; i < 150 && buttons.getState().ordinal() <= FunctionxChainSendVIew.STATE.LEFT_LOADING.ordinal(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        field.getEditText().setText(amount);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stakedFxIsHeldByTheStakingContract() throws Exception {
        String contract = FuncitonxStakingContract.getFxStackingContract();
        // The reading before the stake, so the final check holds whatever earlier tests left in
        // the contract.
        BigInteger staked = new BigInteger(node.getErc20Balance(contract, WALLET));
        StakingTransactionActivity stake = stakeScreen();
        amount(stake, "100");
        // The right step once the approve was confirmed here, else the single button.
        FunctionxChainSendVIew buttons = stake.findViewById(R.id.staking_send_view);
        stake.findViewById(buttons.getState() == FunctionxChainSendVIew.STATE.RIGHT_CLICK ? R.id.layout_chain_right : R.id.btn_chain_next).performClick();
        FreshApp.pay(stake, password);
        // 100 FX at 18 decimals: 100 × 10^18 = 100000000000000000000 base units.
        BigInteger hundred = new BigInteger("100000000000000000000");
        // Polls until the reading moves off its starting value, for up to about 15 seconds.
        for (int i = 0; i < 150 && new BigInteger(node.getErc20Balance(contract, WALLET)).equals(staked); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(staked.add(hundred), new BigInteger(node.getErc20Balance(contract, WALLET)));
    }

    @Test
    public void aStakeAboveTheBalanceIsRefused() throws Exception {
        StakingTransactionActivity stake = stakeScreen();
        amount(stake, "100000");
        // The field takes no more than the wallet's FX balance.
        EditTextInputPercentageView field = stake.findViewById(R.id.ed_percentage_view_edit_text);
        // getRawAmount(18) turns the field's text into 18-decimal base units. For the check to
        // pass, the 100000 that was typed must have been cut down to the wallet's whole balance of
        // the stake coin's token.
        assertEquals(node.getErc20Balance(stake.stakeInfoModel.getCoinModel().getContract(), WALLET), field.getRawAmount(18).toString());
    }
}
