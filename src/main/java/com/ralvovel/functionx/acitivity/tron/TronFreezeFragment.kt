/*
 * Shows a form for freezing TRON funds to gain energy or bandwidth: the user enters an amount and
 * an address and picks a resource type, and the fragment keeps the freeze button and a resource
 * estimate in step with those inputs. Amount and address edits run through updateButtonState, and
 * amount or resource changes run through updateEstimate, which also reports the estimate to the
 * host through FreezeListener. Pressing the enabled button builds a TransactionManager holding
 * display data and a freeze transaction and hands it to the host rather than sending it here. The
 * coin and address models come from the arguments bundle and can be swapped later with
 * updateModels.
 */
package com.ralvovel.functionx.acitivity.tron

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseActivity
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.SoftKeyboardListener
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.model.AmountModel
import com.ralvovel.core.tron.TronTransationData
import com.ralvovel.core.tron.TronTranserType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.enums.NTransferAction
import com.ralvovel.functionx.model.TransactionShowData
import com.ralvovel.functionx.view.EditTextInputPercentageView
import com.ralvovel.functionx.view.style.FuncitonxEditText
import app.helper.NumberFormatter
import org.tron.protos.contract.Common.ResourceCode

class TronFreezeFragment : BaseFragment(),
    EditTextInputPercentageView.TextChangedListener,
    View.OnClickListener {

    /**
     * Read from arguments in initView; setupPercentageInput and bindAddress read these models, so
     * they must be set before either runs.
     */
    private lateinit var coinModel: CoinModel
    private lateinit var addressModel: AddressModel
    /**
     * Assigned only in attachListeners and detached in onDestroy, so attachListeners must have run
     * before the fragment is destroyed.
     */
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Live focus flags kept by the focus listeners; the two restore flags below are snapshots of
     * them taken when the keyboard appears.
     */
    private var percentageFocused: Boolean = false
    private var addressFocused: Boolean = false
    private var percentageRestoreFocus: Boolean = false
    private var addressRestoreFocus: Boolean = false

    /**
     * Must be assigned by the host before initData runs, because updateEstimate calls
     * setFreezeAmount on every amount or resource change and on first load.
     */
    lateinit var freezeListener: FreezeListener

    /**
     * Callbacks to the host: it receives the built transaction, each new resource estimate, and a
     * notice before focus is given back to a field.
     */
    interface FreezeListener {
        fun sendTransaction(builder: TransactionManager)
        fun setFreezeAmount(resource: ResourceCode, freezeAmount: Long)
        fun onPercentageRestore()
        fun onAddressRestore()
    }

    // 当前输入的冻结金额
    private var amountInput = ""

    // 当前选择的资源类型（默认Energy）
    private var resourceCode: ResourceCode = ResourceCode.ENERGY

    /**
     * Stores the raw typed text unscaled; the estimate uses it as is, while sendFreezeTransaction
     * scales it by the coin's decimals.
     */
    override fun onAmountChanged(editable: Editable?) {
        amountInput = editable.toString()
        updateButtonState()
        updateEstimate()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tron_freeze
    }

    /**
     * Runs after initView, so the first button state and the "~" placeholder are set once the
     * views and listeners exist.
     */
    override fun initData() {
        updateButtonState()
        updateEstimate()
    }

    override fun initView(mRootView: View?, savedInstanceState: Bundle?) {
        // Both keys must be present; the unchecked cast throws if either argument is missing.
        coinModel = arguments?.getSerializable("key_data") as CoinModel
        addressModel = arguments?.getSerializable("key_data2") as AddressModel

        setupPercentageInput()
        bindAddress()
        attachListeners()

        // Any checked id other than rbEnergy selects BANDWIDTH; only the estimate changes here,
        // since the button state does not depend on the resource.
        requireView().findViewById<RadioGroup>(R.id.rgFreeze)
            .setOnCheckedChangeListener { radioGroup, viewId ->
                resourceCode =
                    if (viewId == R.id.rbEnergy) ResourceCode.ENERGY else ResourceCode.BANDWIDTH
                updateEstimate()
            }

        // setOnClickListener makes the view clickable, so the first updateButtonState in initData
        // must follow it to disable the button while inputs are empty.
        requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
            .setOnClickListener(this)
    }

    /**
     * 绑定百分比输入
     */
    fun setupPercentageInput() {
        val percentageInputContainer: EditTextInputPercentageView =
            requireView().findViewById<EditTextInputPercentageView>(R.id.editInputPercentage)
        percentageInputContainer.setTextChangedListener(this)
        percentageInputContainer.setMaxBalanceVisibility(View.GONE, EditTextInputPercentageView.TYPE.TWO_LINE)

        percentageInputContainer.editText.edNumber.setOnFocusChangeListener { view, hasFocus ->
            percentageFocused = hasFocus
        }
        percentageInputContainer.editText.setCoinVisible(View.GONE)
        percentageInputContainer.setHihtText("0")

        // Uses the account's available balance, formatted by the coin's decimals, as the maximum
        // that the percentage view can fill in.
        val coinDecimals = coinModel.decimals
        val coinBalance =
            NumberFormatter.toPlainTokenAmount(coinDecimals, addressModel.accountTron.availableBalance.toString())
        percentageInputContainer.setMaxTipsRes(R.string.fx_staking_maximum_available)
        percentageInputContainer.setMaxBalanceVisibility(View.VISIBLE, EditTextInputPercentageView.TYPE.TWO_LINE)
        percentageInputContainer.setTextMarginStart(DensityUtils.dp2px(mContext, 16f))
        percentageInputContainer.setStyleData(
            "",
            Coin.TRON.symbol,
            coinBalance,
            Coin.TRON.decimals
        )
        percentageInputContainer.setMaxBalanceText(
            NumberFormatter.toPlainTokenAmount(Coin.TRON.decimals, addressModel.accountTron.availableBalance.toString())
        )
    }

    override fun onClick(v: View) {
        sendFreezeTransaction()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the global layout listener registered in attachListeners so the activity no
        // longer calls back into this fragment.
        SoftKeyboardListener.detach(activity, keyboardListener)
    }

    /**
     * 通知Fragment更新模型
     * @param coinModel 币种对象
     * @param addressModel 地址账户模型
     */
    fun updateModels(coinModel: CoinModel, addressModel: AddressModel) {
        // The models are written back into arguments so a later initView, such as after view
        // recreation, reads the new ones.
        this.coinModel = coinModel
        this.addressModel = addressModel
        arguments?.putSerializable("key_data", coinModel)
        arguments?.putSerializable("key_data2", addressModel)
        // Without a view only the stored models change; initView will bind them when the view is
        // created.
        if (view == null) return
        val percentageInputContainer: EditTextInputPercentageView =
            requireView().findViewById<EditTextInputPercentageView>(R.id.editInputPercentage)
        // Clears the old amount before the new balance is applied, so a value typed for the
        // previous account is not kept.
        percentageInputContainer.clearAmount()
        setupPercentageInput()
        bindAddress()
        updateButtonState()
        updateEstimate()
    }

    // 更新页面上地址输入框显示内容
    fun bindAddress() {
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
            .setType(FuncitonxEditText.EDITTYPE.WHITE2)
        val editInputAddress = requireView().findViewById<EditText>(R.id.editInputAddress)
        // Once attachListeners has registered the TextWatcher, this setText also triggers
        // updateButtonState; during initView it runs before registration, so initData covers the
        // first check.
        editInputAddress.setText(addressModel.address)
    }

    // 监听事件
    fun attachListeners() {
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
            .setFocusStateListener { hasFocus -> addressFocused = hasFocus }
        requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    updateButtonState()
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

        keyboardListener = SoftKeyboardListener.attach(
            activity,
            object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // Snapshots which field had focus when the keyboard appeared, because the host
                    // callback below may move focus away.
                    percentageRestoreFocus = percentageFocused
                    addressRestoreFocus = addressFocused

                    if (percentageRestoreFocus) {
                        // The host is notified first, then focus is requested again 200 ms later
                        // so the request lands after whatever the host does.
                        freezeListener.onPercentageRestore()

                        // 等待200毫秒后恢复输入框焦点
                        val rootView = requireView()
                        rootView.postDelayed({
                            val editInputPercentage = rootView.findViewById<EditTextInputPercentageView>(R.id.editInputPercentage)
                            editInputPercentage.editText.edNumber.setFocusable(true)
                            editInputPercentage.editText.edNumber.setFocusableInTouchMode(true)
                            editInputPercentage.editText.edNumber.requestFocus()
                        }, 200L)
                    }

                    if (addressRestoreFocus) {
                        freezeListener.onAddressRestore()

                        // 等待200毫秒后恢复输入框焦点
                        val rootView = requireView()
                        rootView.postDelayed({
                            val editInputAddress = rootView.findViewById<FuncitonxEditText>(R.id.editInputAddress)
                            editInputAddress.setFocusable(true)
                            editInputAddress.setFocusableInTouchMode(true)
                            editInputAddress.requestFocus()
                        }, 200L)
                    }
                }

                override fun keyBoardHide(height: Int) {}
            })
    }

    // 更新估算
    private fun updateEstimate() {
        // Estimate is the typed amount's share of the network total weight times the network total
        // limit; for example 100 against a total energy weight of 1,000,000 and a limit of
        // 90,000,000,000 gives 100 / 1,000,000 × 90,000,000,000 = 9,000,000 energy.
        val account = addressModel.accountTron
        var estimated: Long = 0
        if (amountInput.length > 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_71A800))
            estimated = if (resourceCode == ResourceCode.ENERGY) {
                // Text that does not parse as a number counts as zero, giving an estimate of 0
                // shown in the active colour.
                val value = amountInput.toDoubleOrNull() ?: 0.0
                ((value / account.totalEnergyWeight) * account.totalEnergyLimit).toLong()
            } else {
                val value = amountInput.toDoubleOrNull() ?: 0.0
                ((value / account.totalNetWeight) * account.totalNetLimit).toLong()
            }
            // Shown as "≈ amount unit", with the amount formatted to two decimals and the unit
            // chosen by the selected resource.
            val countText = "≈ ${
                NumberFormatter.formatWithDecimals(estimated.toString(), 2)
            } ${
                getString(if (resourceCode == ResourceCode.ENERGY) R.string.energy else R.string.bandwidth)
            }"
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData).text = countText
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_080A32))
            // Empty input shows "~" in the neutral colour, and the estimate stays 0.
            requireView().findViewById<AppCompatTextView>(R.id.tvEstimateData).text = "~"
        }
        // Runs on both branches, so the host always gets the current estimate, which is 0 when the
        // amount is empty.
        freezeListener.setFreezeAmount(resourceCode, estimated)
    }

    // 发送Freeze交易
    private fun sendFreezeTransaction() {
        val fromAddress = addressModel.address
        // The address is read from the editable field, so it is whatever the user left there, not
        // necessarily the account's own address.
        val toAddress = requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
            .text.toString()
        val coin = Coin.TRON
        // The same scaled amount feeds both the confirmation display and the transaction data, so
        // the two always agree.
        val amountPlain = NumberFormatter.scaleUpAmount(coin.decimals, amountInput)
        val showModel = TransactionShowData()
        showModel.amount = AmountModel(amountPlain, coin.symbol, coin.decimals)
        showModel.toAddress = toAddress
        showModel.fromAddress = fromAddress
        val txData = TronTransationData()
        txData.amount = amountPlain
        txData.from = fromAddress
        txData.to = toAddress
        // Marks the transfer as a freeze and carries the selected resource type, which is what
        // separates this transaction from a plain transfer.
        txData.tronTranserType = TronTranserType.TRANSFER_FREEZE
        txData.resourceCode = resourceCode
        val builder = TransactionManager.create(activity as BaseActivity, null)
            .setCoin(coin)
            .setTransferAction(NTransferAction.TRANSANSFER)
            .setTransactionShowData(showModel)
            .setTransationData(txData)

        // The host decides when and how the built transaction is confirmed and sent.
        freezeListener.sendTransaction(builder)
    }

    // 根据输入情况更新按钮
    fun updateButtonState() {
        // The button is enabled only when the address is a valid TRON address and the amount is
        // above zero. An invalid address sets the error state and disables the button.
        val tronAddress = requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
            .getText().toString()
        val isValidAddress = Coin.isValidAddress(Coin.TRON, tronAddress)
        if (isValidAddress) {
            requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
                .setError(false)
            // The amount must parse as a number above zero; for example "0", "0.0" or text that is
            // not a number leave the button disabled, while "0.5" enables it.
            if (amountInput.length > 0 && (amountInput.toDoubleOrNull() ?: 0.0) > 0) {
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setBackgroundResource(R.drawable.shape_rectangle_radius32_080a32)
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setClickable(true)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5)
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32))
                requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                    .setClickable(false)
            }
        } else {
            // An invalid address disables the button whatever the amount holds.
            requireView().findViewById<FuncitonxEditText>(R.id.editInputAddress)
                .setError(true)
            requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                .setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5)
            requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_10080A32))
            requireView().findViewById<AppCompatTextView>(R.id.btnFrozen)
                .setClickable(false)
        }
    }
}
