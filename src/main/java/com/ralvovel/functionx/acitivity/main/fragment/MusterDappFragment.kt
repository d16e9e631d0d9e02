/*
 * Shows, in a two-column grid, the dapp entries whose coin list contains the coin stored in the
 * fragment's arguments, and opens the matching screen when one is tapped. buildDappList makes a
 * fresh list of seven fixed entries, and addSwitchedDapps adds the staking and swap entries when
 * config switches allow them. updateDappList then filters by coin id, sorts by order and hands the
 * result to the adapter. initData shows the fixed entries first, while observeConfig, run from
 * onResume, rebuilds the list each time the observed ConfigModel LiveData delivers a value. A tap
 * either starts a native activity or, for the gift and WAGMI entries, opens a coin-and-address
 * dialog whose choice is passed to DappWebViewActivity.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.aave.LaunchDepositActivity
import com.ralvovel.functionx.acitivity.bridge.LaunchCrossChainBridgeActivity
import com.ralvovel.functionx.acitivity.delegator.LaunchDelegatorActivity
import com.ralvovel.functionx.acitivity.npxsswap.LaunchSwapActivity
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.acitivity.ramp.LaunchPurchaseActivity
import com.ralvovel.functionx.acitivity.staking.LaunchStakingActivity
import com.ralvovel.functionx.adapter.CryptoDappAdapter
import com.ralvovel.functionx.enums.DAppType
import com.ralvovel.functionx.model.ConfigModel
import com.ralvovel.functionx.model.DappMusterModel
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.viewmodel.ConfigViewModel
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity
import app.wallet.core.ActivitiesConfig
import app.helper.SpacingItemDecoration
import kotlinx.android.synthetic.main.fragment_muster_dapp.*

/**
 * 展示当前币种可用的 dapp 列表。
 */
public class MusterDappFragment : BaseFragment {
    // Read from the arguments on every access rather than cached in a field, so it always matches
    // the Bundle set in the constructor or restored by Android.
    val coin: Coin
        get() = requireArguments().getSerializable("coin") as Coin
    // Starts empty and is only the adapter's initial backing list; every later update goes through
    // adapter.setList in updateDappList.
    private val dappModels: MutableList<DappMusterModel>
    // Stays null until initData runs, so the null-safe call in updateDappList drops any list
    // produced before then.
    private var adapter: CryptoDappAdapter? = null

    // @JvmOverloads also generates a no-argument constructor, which Android uses when it recreates
    // the fragment; the coin is kept in the arguments, which Android hands the recreated fragment
    // after that constructor, so it shows the list for the coin it was first built with.
    @JvmOverloads
    constructor(mCoin: Coin = Coin.ETHEREUM) {
        arguments = Bundle().apply { putSerializable("coin", mCoin) }
        dappModels = ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_muster_dapp
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {}
    override fun onResume() {
        super.onResume()
        observeConfig()
    }

    // Wires up the grid, shows the fixed entries at once and installs the click handler; the
    // staking and swap entries only appear once a ConfigModel is delivered to the observer from
    // observeConfig.
    override fun initData() {
        adapter = CryptoDappAdapter(dappModels)
        val layoutManager = GridLayoutManager(mContext, 2)
        // Spacing for a two-span grid, with 18dp converted to pixels for the current screen
        // density so the gap looks the same on every device.
        rv_dapp_list.addItemDecoration(
            SpacingItemDecoration(2, DensityUtils.dp2px(context, 18f), 1801)
        )
        rv_dapp_list.layoutManager = layoutManager
        rv_dapp_list.adapter = adapter
        val list = buildDappList()
        updateDappList(list)
        if (adapter != null) {
            // The tapped row is looked up in the adapter's current data, which is the filtered and
            // sorted list, so position maps to what the user sees and not to buildDappList order.
            adapter!!.setOnItemClickListener { adapter1, view1, position ->
                if (null != adapter) {
                    val dappModel: DappMusterModel =
                        adapter!!.data[position] as DappMusterModel
                    var intent: Intent?
                    when (dappModel.dappType) {
                        DAppType.FX_BRIDGE -> {
                            intent = Intent(mContext, LaunchCrossChainBridgeActivity::class.java)
                            startActivity(intent)
                        }
                        // Both delegator entries open the same activity; only the "delegator_coin"
                        // extra ("FX" here, "RALVOVEL" below) tells it which coin to delegate.
                        DAppType.DELEGATOR_FX -> {
                            intent = Intent(mContext, LaunchDelegatorActivity::class.java)
                                .putExtra(
                                    "delegator_coin",
                                    "FX"
                                )
                            startActivity(intent)
                        }
                        DAppType.DELEGATOR_RALVOVEL -> {
                            intent = Intent(mContext, LaunchDelegatorActivity::class.java)
                                .putExtra(
                                    "delegator_coin",
                                    "RALVOVEL"
                                )
                            startActivity(intent)
                        }
                        DAppType.STAKING -> {
                            intent = Intent(mContext, LaunchStakingActivity::class.java)
                            startActivity(intent)
                        }
                        DAppType.NPXS_SWAP -> {
                            intent = Intent(mContext, LaunchSwapActivity::class.java)
                            startActivity(intent)
                        }
                        DAppType.BANK_BUY -> {
                            intent = Intent(mContext, LaunchPurchaseActivity::class.java)
                            startActivity(intent)
                        }
                        DAppType.RED_PACKET -> {
                            // The web dapp address is the ActivitiesConfig base URL with
                            // "/redpack" appended; passing null for both symbol filters leaves the
                            // coin choice in the dialog unrestricted.
                            val url: String =
                                ActivitiesConfig.getInstance().baseUrl.toString() + "/redpack"
                            launchDappWithCoinSelector(
                                url,
                                null,
                                null,
                                getString(R.string.crypto_bnk_crypto_gift)
                            )
                        }
                        DAppType.WAGMI -> {
                            val oUrl: String =
                                ActivitiesConfig.getInstance().baseUrl.toString() + "/mission-wagmi/"
                            // The include filter limits the dialog to coins with the symbol
                            // "PURSE", and the title is passed as a literal to match the entry's
                            // label in buildDappList.
                            launchDappWithCoinSelector(
                                oUrl,
                                arrayOf("PURSE"),
                                null,
                                "Mission WAGMI"
                            )
                        }
                        DAppType.DEPOSIT -> {
                            intent = Intent(mContext, LaunchDepositActivity::class.java)
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Registers an observer tied to this fragment's lifecycle, so ConfigModel values are delivered
    // while the fragment is at least started and the observer is removed when it is destroyed.
    fun observeConfig() {
        val liveConfig: LiveData<ConfigModel> = ConfigViewModel.getInstance().getConfig()
        // release 构建下，仅在以太坊主网时才按开关显示质押与兑换
        if (!"release".equals("release", ignoreCase = false)) {
            liveConfig.observe(this, object : Observer<ConfigModel> {
                public override fun onChanged(configModel: ConfigModel) {
                    applyClientSwitches(configModel)
                }
            })
        } else {
            // Here each delivered ConfigModel is routed through the main-chain check before the
            // switches are applied.
            liveConfig.observe(this, object : Observer<ConfigModel> {
                public override fun onChanged(configModel: ConfigModel) {
                    applyClientSwitchesOnMainChain(configModel)
                }
            })
        }
    }

    /**
     *  筛选出支持当前币种的 dapp，按 order 排序后显示
     */
    fun updateDappList(models: List<DappMusterModel>) {
        // A dapp is kept only if its coinList holds the current coin's id. For ETHEREUM with both
        // switches on, this gives bridge 1, deposit 2, purchase 3, staking 4, swap 5, FX delegator
        // 6 and RALVOVEL delegator 7. For BINANCE_SMART_CHAIN it gives bridge 1, crypto gift 8 and
        // WAGMI 9.
        val list = models.filter { it.coinList.contains(coin.getId()) }
            .sortedWith(DappOrderComparator())
        // setList replaces the adapter's whole data set, so entries that a newer config turns off
        // disappear rather than piling up.
        adapter?.setList(list)
    }

    /**
     * 按 order 字段升序排列 dapp。
     */
    private class DappOrderComparator : Comparator<DappMusterModel> {
        /**
         * Plain ascending order on the order field; sortedWith is stable, so entries with equal
         * order would keep their buildDappList sequence, though every order shown here is
         * distinct.
         */
        public override fun compare(first: DappMusterModel, second: DappMusterModel): Int {
            return compareValues(first.order, second.order)
        }
    }


    /**
     * 构建默认的 dapp 列表
     */
    fun buildDappList(): MutableList<DappMusterModel> {
        // A new list on each call, so addSwitchedDapps can append staking and swap without those
        // entries carrying over into the next rebuild. getString needs the fragment to be attached
        // to a context.
        val models: MutableList<DappMusterModel> = ArrayList()
        // The delegator title resource is a format string; "FX" or "RALVOVEL" is filled in so the
        // two entries share one text.
        models.add(
            DappMusterModel(
                String.format(getString(R.string.fx_delegator_title), "FX"),
                DAppType.DELEGATOR_FX,
                R.drawable.launch_delegate,
                listOf(Coin.FX_COIN.getId(), Coin.ETHEREUM.getId()),
                6
            )
        )
        models.add(
            DappMusterModel(
                String.format(getString(R.string.fx_delegator_title), "RALVOVEL"),
                DAppType.DELEGATOR_RALVOVEL,
                R.drawable.launch_delegate,
                listOf(Coin.FX_RALVOVEL.getId(), Coin.ETHEREUM.getId()),
                7
            )
        )
        models.add(
            DappMusterModel(
                getString(R.string.cs_bridge),
                DAppType.FX_BRIDGE,
                R.drawable.launch_fxbridge,
                listOf(
                    Coin.ETHEREUM.getId(),
                    Coin.FX_COIN.getId(),
                    Coin.FX_RALVOVEL.getId(),
                    Coin.BINANCE_SMART_CHAIN.getId(),
                    Coin.TRON.getId(),
                    Coin.POLYGON.getId()
                ),
                1
            )
        )
        models.add(
            DappMusterModel(
                getString(R.string.crypto_bank_deposit),
                DAppType.DEPOSIT,
                R.drawable.launch_deposit,
                listOf(Coin.ETHEREUM.getId()),
                2
            )
        )
        models.add(
            DappMusterModel(
                getString(R.string.crypto_bank_purchase),
                DAppType.BANK_BUY,
                R.drawable.launch_buy,
                listOf(Coin.ETHEREUM.getId(), Coin.BITCOIN.getId()),
                3
            )
        )
        models.add(
            DappMusterModel(
                getString(R.string.crypto_bnk_crypto_gift),
                DAppType.RED_PACKET,
                R.drawable.launch_cryptogift,
                listOf(Coin.POLYGON.getId(), Coin.BINANCE_SMART_CHAIN.getId()),
                8
            )
        )
        models.add(
            DappMusterModel(
                "Mission WAGMI",
                DAppType.WAGMI,
                R.drawable.launch_wagmi,
                listOf(Coin.BINANCE_SMART_CHAIN.getId()),
                9
            )
        )
        return models
    }

    // Applies the config's staking and swap switches directly, with no network check.
    private fun applyClientSwitches(configModel: ConfigModel) {
        val clientSwitch: ConfigModel.ClientSwitch? = configModel.clientSwitch
        addSwitchedDapps(clientSwitch!!.isStaking, clientSwitch.isSwap)
    }

    // The switches count only when the node configured for ETHEREUM is on a main chain; on any
    // other chain both entries are hidden whatever the config says.
    private fun applyClientSwitchesOnMainChain(configModel: ConfigModel) {
        val clientSwitch: ConfigModel.ClientSwitch? = configModel.clientSwitch
        // Example: on a non-main chain with the current coin ETHEREUM, the grid shows only bridge
        // 1, deposit 2, purchase 3 and the delegators 6 and 7, with no staking 4 or swap 5.
        val chainType: ServiceChainType =
            ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(
                Coin.ETHEREUM
            ))
        if (chainType.isMain) {
            addSwitchedDapps(clientSwitch!!.isStaking, clientSwitch.isSwap)
        } else {
            addSwitchedDapps(false, false)
        }
    }

    // Rebuilds from the fixed list each time, so turning a switch off on a later config removes
    // the entry. Staking takes order 4 and swap order 5, between purchase 3 and the delegators 6
    // and 7. Both apply only to ETHEREUM.
    private fun addSwitchedDapps(showStaking: Boolean, showSwap: Boolean) {
        val list = buildDappList()
        if (showStaking) {
            list.add(
                DappMusterModel(
                    getString(R.string.fx_staking_title),
                    DAppType.STAKING,
                    R.drawable.launch_staking,
                    listOf(Coin.ETHEREUM.getId()),
                    4
                )
            )
        }
        if (showSwap) {
            list.add(
                DappMusterModel(
                    getString(R.string.npxs_swap_title),
                    DAppType.NPXS_SWAP,
                    R.drawable.launch_npxs,
                    listOf(Coin.ETHEREUM.getId()),
                    5
                )
            )
        }
        updateDappList(list)
    }

    /**
     * 这个方法用于在应用程序中启动一个 dapp，
     * 并且用户可以选择要使用的加密货币。
     * 它将一个对话框显示给用户，允许他们选择所需的加密货币和地址。
     * 在选择后，它将创建一个意图并将其发送到 DappWebViewActivity，
     * 该活动将根据所选的加密货币、地址和 URL 显示相应的 dapp。
     */
    fun launchDappWithCoinSelector(
        dappUrl: String,
        includeSymbols: Array<String>? = null,
        excludeSymbols: Array<String>? = null,
        title: String = ""
    ) {
        // The dialog opens on the fragment's current coin with the caller's include and exclude
        // symbol filters; only a confirmed selection reaches selectUseAddress, and selectBack does
        // nothing.
        PublicSelectCoinAndAddressDialogFragment.newInstance(
            TransactionModel(),
            coin,
            includeSymbols,
            excludeSymbols,
            object : PublicSelectCoinAndAddressDialogFragment.SelectCallback {
                public override fun selectBack() {}
                public override fun selectUseAddress(
                    coinModel: CoinModel?,
                    addressModel: AddressModel?
                ) {
                    val intent = Intent(mContext, DappWebViewActivity::class.java)
                    // The address and its derivation path are read with safe calls, so a null
                    // AddressModel sends null extras rather than failing here.
                    intent.putExtra("key_address", addressModel?.getAddress())
                    intent.putExtra("key_address_path", addressModel?.getDerivationPath())
                    // The chain coin is rebuilt from the selected CoinModel's value through
                    // Coin.getCoin, while the CoinModel itself travels as "key_data2" for the web
                    // view to use.
                    intent.putExtra(
                        "key_chain_coin",
                        Coin.getCoin(coinModel?.getCoinVaules())
                    )
                    intent.putExtra("key_data2", coinModel)
                    intent.putExtra("key_url", dappUrl)
                    intent.putExtra("app_title", title)
                    startActivity(intent)
                }
            }
        )
            .setShowUnclickable(false)
            .show(childFragmentManager, "symbol_dialog")
    }
}
