/*
 * Lets the user stake or redeem an ERC-20 token through a staking contract. Depending on an
 * allowance check, the user may first need to approve that contract to spend the token. initView
 * reads the stake details and action type from the intent, and initData fills the amount input,
 * then calls checkAllowance. The left button sends an approve transaction, whose receipt is polled
 * on an IO thread. The right button sends the stake or withdraw call once the entered amount is
 * valid. The approved and approveConfirmed flags, set by the allowance check or by a successful
 * receipt, decide which send-view state updateButtonState shows.
 */
package com.ralvovel.functionx.acitivity.staking

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.helper.BrowserUtils
import app.helper.NumberFormatter
import app.staking.StakingApyCalculator

import com.ralvovel.common.base.BaseActivity
import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.core.ethereum.EthereumTransationData
import com.ralvovel.core.ethereum.contract.ERC20Contract
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract
import com.ralvovel.core.factory.TransationResult
import com.ralvovel.core.model.AmountModel
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.enums.NTransferAction
import com.ralvovel.functionx.enums.StackType
import com.ralvovel.functionx.model.PayTransactionModel
import com.ralvovel.functionx.model.StakeInfoModel
import com.ralvovel.functionx.model.TransactionShowData
import com.ralvovel.functionx.view.EditTextInputPercentageView
import com.ralvovel.functionx.view.FxBlurLayout
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.BigInteger

import org.web3j.protocol.core.methods.response.TransactionReceipt

/**
 * Receives the send view's left and right button clicks and every edit of the amount input, so all
 * user actions on this screen enter through the three overrides below.
 */
class StakingTransactionActivity : BaseActivity() , FunctionxChainSendVIew.OnClickButtonListener, EditTextInputPercentageView.TextChangedListener {

    /**
     * Filled from the intent in initView, which must happen before initData reads it.
     */
    lateinit var stakeInfoModel: StakeInfoModel

    /**
     * Only STACK and REDEEM are handled; any other value gives an empty call data string and a
     * maximum of "0".
     */
    lateinit var type: StackType
    /**
     * Becomes true when an existing allowance is above zero or an approve receipt succeeds. Until
     * then, updateButtonState returns without touching the button.
     */
    private var approved = false
    // set once an approve transaction sent from this screen has been confirmed
    private var approveConfirmed = false
    /**
     * Kept so onDestroy can stop the receipt polling started after an approve.
     */
    private var receiptDisposable: Disposable? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_staking_transaction
    }

    /**
     * Fills the screen from stakeInfoModel and type. It ends with checkAllowance, which puts the
     * send view in loading until the allowance result arrives.
     */
    override fun initData() {
        findViewById<AppCompatTextView>(R.id.tv_stacking_address).text = stakeInfoModel.fromAddress
        findViewById<AppCompatTextView>(R.id.tv_stacking_address_symobl).text = getString(type.strId)+" "+ stakeInfoModel.coinModel.symbol
        val editTextInput = findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text)
        editTextInput.setMaxTipsRes(R.string.fx_staking_maximum_available)
        when (type) {
            // The wallet balance is the most that can be staked.
            StackType.STACK -> {
                editTextInput.setStyleData(
                    stakeInfoModel.coinModel.img,
                    stakeInfoModel.coinModel.symbol,
                    NumberFormatter.toPlainTokenAmount(
                        stakeInfoModel.coinModel.decimals,
                        stakeInfoModel.balance
                    ),
                    stakeInfoModel.coinModel.decimals
                )
            }
            StackType.REDEEM -> {
                // With no stake record the maximum shown is zero, so nothing can be redeemed.
                if(stakeInfoModel.stakeModel==null){
                    editTextInput.setStyleData(
                        stakeInfoModel.coinModel.img,
                        stakeInfoModel.coinModel.symbol,
                        NumberFormatter.toPlainTokenAmount(
                            stakeInfoModel.coinModel.decimals,
                            "0"
                        ),
                        stakeInfoModel.coinModel.decimals
                    )
                }else{
                    editTextInput.setStyleData(
                        stakeInfoModel.coinModel.img,
                        stakeInfoModel.coinModel.symbol,
                        NumberFormatter.toPlainTokenAmount(
                            stakeInfoModel.coinModel.decimals,
                            stakeInfoModel.stakeModel.stacked
                        ),
                        stakeInfoModel.coinModel.decimals
                    )
                }
            }
            else -> {}
        }

        editTextInput.editText.setCoinVisible(View.GONE)
        // From here on, each edit calls onAmountChanged and reevaluates the button.
        editTextInput.setTextChangedListener(this)
        checkAllowance()

    }

    override fun initView() {
        initToolbar()
        // The intent must carry both extras under these keys, or the casts fail.
        stakeInfoModel = intent.getSerializableExtra("key_data") as StakeInfoModel
        type = intent.getSerializableExtra("key_type") as StackType
        setToolBarCenterTitle(getString(type!!.strId))
        val sendView: FunctionxChainSendVIew = findViewById(R.id.staking_send_view)
        sendView.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL)
        sendView.setOnClickButtonListener(this)

        val term = getString(R.string.terms)
        val agree = getString(R.string.agree_to_terms)
        var spannableString = SpannableString(agree)
        // The colored span runs from the first occurrence of the terms text to the end of the
        // sentence.
        val start = agree.indexOf(term, 0)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_0552DC)),
            start,
            agree.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_tips1).text = spannableString
        findViewById<AppCompatTextView>(R.id.tv_tips1).setOnClickListener {
            BrowserUtils.openUrl(mContext, "https://terms.example/en/wallet/termOfService.html")
        }
    }

    override fun toolbarRightShow(): Boolean {
        return false;
    }


    /**
     * The checks run in order: closing time (staking only), then the terms checkbox. refreshAmount
     * runs before startStaking reads the raw amount.
     */
    override fun onRightClick() {
        if(type==StackType.STACK){
            // staking is closed once the end time has passed
            if(StakingApyCalculator.endTime.toLong()<=(System.currentTimeMillis()/1000) ){
                ToastUtil.toastMessage(getString(R.string.fx_staking_stake_is_closed))
                return
            }

        }

        if(!findViewById<AppCompatCheckBox>(R.id.cb_term).isChecked){
            ToastUtil.toastMessage(getString(R.string.check_user_agreement))
            return
        }
        val editTextInput = findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text)
        editTextInput.refreshAmount()
        startStaking()
    }

    /**
     * Same terms check as the right button, then the approve transaction is sent.
     */
    override fun onLeftClick() {
        if(!findViewById<AppCompatCheckBox>(R.id.cb_term).isChecked){
            ToastUtil.toastMessage(getString(R.string.check_user_agreement))
            return
        }
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).refreshAmount()
        sendApproveTransaction()
    }

    override fun onAmountChanged(editable: Editable?) {
        updateButtonState(editable.toString())
    }

    /**
     * The approve call goes to the token contract, not the staking contract. The staking contract
     * is named as spender with the largest uint256 value (2^256 - 1), so this allowance is not
     * used up by later stakes.
     */
    private fun sendApproveTransaction() {
        val max = BigDecimal("2").pow(256).toBigInteger().subtract(BigInteger.ONE).toString()
        val abi = ERC20Contract.approveToAbi(stakeInfoModel.stakeContract, BigInteger(max))
        val showData = TransactionShowData()
        // No ether moves, so the confirmation shows an amount of 0 in the chain coin.
        showData.amount =  AmountModel("0", Coin.ETHEREUM.symbol, Coin.ETHEREUM.decimals)
        showData.toAddress = stakeInfoModel.coinModel.contract
        showData.fromAddress = stakeInfoModel.fromAddress
        val ethereumTransationData = EthereumTransationData()
        ethereumTransationData.setFromAddress(stakeInfoModel.fromAddress)
        ethereumTransationData.setToAddress(stakeInfoModel.coinModel.contract)
        ethereumTransationData.setData(abi)
        ethereumTransationData.setValue("0")
        TransactionManager
            .create(this, findViewById<FxBlurLayout>(R.id.layout_blur))
            .setCoin(Coin.ETHEREUM)
            .setTransferAction(NTransferAction.TRANSANSFER)
            .setTransactionShowData(showData)
            .setEthereumData(ethereumTransationData)
            .setTransactionUi(object : TransactionManager.TransactionUi(this){
                // Once the transaction is sent, the left side shows loading and polling for its
                // receipt begins.
                override fun showSuccess(payTransactionModel: PayTransactionModel, transationResult: TransationResult) {
                    super.showSuccess(payTransactionModel,transationResult)
                    Log.e("TAG", "transferResultSuccess: 检查授权", )
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.LEFT_LOADING)
                    receiptDisposable = waitForReceipt(transationResult.hash)
                }
            })
            .checkPendingTransaction()
    }

    /**
     * Reads how much of the token the from address lets the staking contract spend. Any value
     * above zero counts as approved; zero leaves the left approve button active.
     */
    private fun checkAllowance() {
        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.LEFT_LOADING)
        val data = EthereumTransationData()
        data.setFromAddress(stakeInfoModel.fromAddress)
        data.setToAddress(stakeInfoModel.stakeContract)

        val ethereumService = EthereumService.getInstance(Coin.ETHEREUM)
        ethereumService.allowance(
            data,
            stakeInfoModel.coinModel.contract,
            { allowance ->
                Log.e("TAG", "getApprowAllow: $allowance")
                // For example, an allowance of "1" counts as approved, and "0" shows the approval
                // tip.
                if (BigDecimal(allowance).compareTo(BigDecimal.ZERO) > 0) {
                    setApproved(true)
                    findViewById<TextView>(R.id.tv_approve_tips).visibility = View.GONE
                    // Reevaluates the button for an amount typed before the allowance result
                    // arrived.
                    updateButtonState(findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).getEditText().text.toString())
                } else {

                    findViewById<TextView>(R.id.tv_approve_tips).visibility = View.VISIBLE
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.LEFT_CLICK)
                }


            },
            { error ->
                error.printStackTrace()

                // On failure approved stays false, so later edits leave this state unchanged.
                findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL)
            }
        )
    }

    override fun onDestroy() {
        // Disposed before the views go away so a late receipt result does not update them.
        receiptDisposable?.dispose()
        super.onDestroy()
        findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).focusAmount()
    }

    /**
     * Builds and sends a stake or withdraw call for the entered amount to the staking contract,
     * with no ether value attached.
     */
    private fun startStaking() {
        // The raw amount is later parsed by BigInteger, so it must be a whole-number string.
        val amount = findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).getRawAmount(stakeInfoModel.coinModel.decimals).toString()
        Log.e("TAG", "startStacking: $amount")
        val showData = TransactionShowData()
        showData.amount = AmountModel(amount, stakeInfoModel.coinModel.symbol, stakeInfoModel.coinModel.decimals)
        showData.fromAddress = stakeInfoModel.fromAddress
        showData.toAddress = stakeInfoModel.stakeContract

        val abi = when (type) {
            StackType.STACK -> FuncitonxStakingContract.stackeToAbi(BigInteger(amount))
            StackType.REDEEM -> FuncitonxStakingContract.withdrawStakeToAbi(BigInteger(amount))
            else -> ""
        }

        val ethereumTransationData = EthereumTransationData()
        ethereumTransationData.setFromAddress(stakeInfoModel.fromAddress)
        ethereumTransationData.setToAddress(stakeInfoModel.stakeContract)
        ethereumTransationData.setData(abi)
        ethereumTransationData.setValue("0")

        TransactionManager
            .create(this, findViewById<FxBlurLayout>(R.id.layout_blur))
            .setCoin(Coin.ETHEREUM)
            .setTransferAction(NTransferAction.TRANSANSFER)
            .setTransactionShowData(showData)
            .setEthereumData(ethereumTransationData)
            .setTransactionUi(object : TransactionManager.TransactionUi(this) {
                // Only the base success handling runs; no receipt is polled for stake or withdraw.
                override fun showSuccess(model: PayTransactionModel?, result: TransationResult?) {
                    super.showSuccess(model, result)
                }
            })
            .checkPendingTransaction()
    }

    // polls every 3 seconds until the transaction receipt reports success
    private fun waitForReceipt(hash: String): Disposable {
        // The loop runs on an IO thread; each pass sleeps before asking for the receipt, so the
        // first check comes after 3 seconds.
        return Observable.fromCallable {
            var receipt: TransactionReceipt? = null
            while (true) {
                try {
                    Thread.sleep(3000)
                } catch (e: InterruptedException) {
                    // An interrupted sleep ends polling with false, which the subscriber treats
                    // like a failed approval.
                    return@fromCallable false
                }
                try {
                    receipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(hash)
                    // A receipt with status "0x1" or another set status ends the loop; a null
                    // receipt, a null status or a thrown exception leads to another 3-second wait.
                    if (receipt != null && receipt.getStatus() == "0x1") {
                        break
                    }
                    if (receipt != null && receipt.getStatus() != null) {
                        break
                    }
                } catch (e: Exception) {
                }
            }
            // Reached only through a break, which needs a receipt with a status, so the result is
            // true only for "0x1".
            receipt!!.getStatus() == "0x1"
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (!result) {
                        // A failed or reverted approval puts the approve button back so the user
                        // can try again.
                        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.LEFT_CLICK)
                        return@subscribe
                    }
                    // Both flags are set here, so updateButtonState can choose the RIGHT_CLICK
                    // state.
                    setApproved(true)
                    approveConfirmed = true
                    findViewById<TextView>(R.id.tv_approve_tips).visibility = View.GONE
                    updateButtonState(findViewById<EditTextInputPercentageView>(R.id.ed_percentage_view_edit_text).getEditText().text.toString())
                },
                { error ->

                }
            )
    }

    fun setApproved(approved: Boolean) {
        this.approved = approved
    }



    /**
     * Does nothing before approval. After approval it first resets to RIGHT_SINGLE_NORMAL. It then
     * enables sending only for an amount above zero and within the maximum for the current action.
     */
    private fun updateButtonState(text: String?) {
        if(!approved) return
        findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL)



        try {
            // Empty or non-numeric text throws here. The catch then leaves the state at
            // RIGHT_SINGLE_NORMAL.
            val amount = text!!.toDouble()
            var max = "0"
            when (type) {
                StackType.STACK -> max = NumberFormatter.toPlainTokenAmount(stakeInfoModel.coinModel.decimals, stakeInfoModel.balance).toString()
                StackType.REDEEM -> max = NumberFormatter.toPlainTokenAmount(stakeInfoModel.coinModel.decimals, stakeInfoModel.stakeModel.stacked).toString()
                else -> {}
            }
            val maxValue = max.toDouble()
            // With a maximum of 10, entering "5" enables the button, while "0" or "12" leaves it
            // in the normal state.
            if (amount > 0 && amount <= maxValue) {
                // approveConfirmed is set only after an approve from this screen succeeds. An
                // allowance found by checkAllowance alone gives RIGHT_SINGLE_CLICK.
                if(approveConfirmed){
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK)
                }else{
                    findViewById<FunctionxChainSendVIew>(R.id.staking_send_view).setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK)
                }
            }
        } catch (e: Exception) {

        }
    }

}
