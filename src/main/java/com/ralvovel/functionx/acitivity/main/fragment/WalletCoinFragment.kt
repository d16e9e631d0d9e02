/*
 * Shows a wallet's coins and addresses in a RecyclerView, for one chain when a Coin is given or
 * for every chain when it is null. Two flows from WalletServiceViewModel drive the screen. The
 * main-coin flow rebuilds coinModels from a map keyed by Coin. The scan flow sets the block state
 * of one entry and, on success, asks for another main-data update. The adapter only receives the
 * rebuilt list while pendingRefresh is true. Adding an address goes through chain and address
 * dialogs, then restarts updates and scanning. Removing one deletes database rows and sets
 * refreshFlag so the next emission leaves the adapter alone.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.staking.AddressBalanceManager
import app.staking.ResourceSync
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.main.dialog.AddressSelectDialogFragment
import com.ralvovel.functionx.acitivity.main.dialog.CoinAddressDetailDialog
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainBlackDialog
import com.ralvovel.functionx.acitivity.pub.SelectAddressDialog
import com.ralvovel.functionx.adapter.WalletCoinAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.view.MyLinearLayoutManager
import com.ralvovel.functionx.view.WaveSideBar
import com.ralvovel.functionx.viewmodel.TronViewModel
import com.ralvovel.functionx.viewmodel.TronViewModelFactory
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletCoinFragment(coin: Coin? = null) : BaseFragment(),
    AddressSelectDialogFragment.AddressSelectListener {
    /**
     * Chain filter for the whole screen: null means all chains. It is saved in onSaveInstanceState
     * and restored in onViewStateRestored.
     */
    var coin: Coin? = coin
        private set
    lateinit var viewModel: WalletServiceViewModel
    /**
     * The same list instance is handed to WalletCoinAdapter at construction, and the main-coin
     * collector refills it in place with clear and addAll.
     */
    var coinModels: MutableList<MainCoinModel> = mutableListOf()
        private set
    private lateinit var adapter: WalletCoinAdapter;
    private lateinit var tronViewModel: TronViewModel

    /**
     * Setting this to true pushes the current coinModels into the adapter at once, if the adapter
     * exists yet. Both flow collectors also check it before calling setList, so while it is false
     * the list is updated but not shown.
     */
    var pendingRefresh = false
        set(value) {
            field = value
            if (value && this::adapter.isInitialized) {
                adapter.setList(coinModels)
            }
        }
    /**
     * One-shot flag set by remove() and consumed by the next main-coin emission. That emission
     * then skips setList and the sidebar update, because adapter.remove has already dropped the
     * row.
     */
    var refreshFlag = false;
    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_coin
    }

    /**
     * initData uses adapter through addFooterView and the collectors, so this must have run first.
     * It is called from initView.
     */
    private fun initRecyclerView() {

        val mLinearLayoutManager = MyLinearLayoutManager(mContext)

        requireView().findViewById<RecyclerView>(R.id.rvCoin).apply {
            layoutManager = mLinearLayoutManager
        }
        adapter = WalletCoinAdapter(coinModels, object : WalletCoinAdapter.WalletChildItemClickListener{
            override fun onChildClick(position: Int, childPosition: Int) {
                // A child click whose group position is past the current data is ignored rather
                // than indexing out of range.
                if (position < adapter.data.size) {
                    val mainCoinModel: MainCoinModel = adapter.data[position]
                    val mainSecondCoinModel: MainSecondCoinModel =
                        mainCoinModel.childData[childPosition] as MainSecondCoinModel
                    // For TRON addresses the account info is refreshed through tronViewModel
                    // before the detail dialog opens.
                    if (ServiceChainType.getChainType(mainSecondCoinModel.coinModel.chainType).coin === Coin.TRON) {
                        tronViewModel.updateTronAccountInfo(mainSecondCoinModel.addressModel.address)
                    }
                    CoinAddressDetailDialog(mainSecondCoinModel).show(
                        childFragmentManager,
                        "addressDeetail"
                    )
                }

            }

        }).apply {
            setOnItemClickListener { adapter, view, position ->
                onCoinItemClick(adapter, view, position)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvCoin).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rvCoin).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //滑动的时候监听当前的位置
                val mPosition: Int = mLinearLayoutManager.findFirstVisibleItemPosition()
                // Keeps the side bar's highlighted index in step with the first visible row while
                // scrolling.
                requireView().findViewById<WaveSideBar>(R.id.wsb_sidebar).setReverseIndex(mPosition)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun onCoinItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Passes this fragment as the AddressSelectListener, so the dialog can call remove(). Any
        // remark change reruns the main-data update for the current filter.
        val mainCoinModel: MainCoinModel = adapter.data[position] as MainCoinModel
        AddressSelectDialogFragment(mainCoinModel, this,  remarkListener = { address->onAddressSelected(
            address
        )}).show(childFragmentManager,"addressSelect")
    }
    private fun onAddressSelected(address: String) {
        // The update uses the fragment's own coin filter, so a null coin reloads every chain.
        viewModel.startMainDataUpdate(coin)
    }
    override fun initData() {
        viewModel = WalletServiceViewModelFactory.factory.create(
            WalletServiceViewModel::class.java
        )


        lifecycleScope.launch {
            // With flowWithLifecycle, collection stops when the fragment drops below STARTED and
            // begins again when it is started.
            viewModel.getScanCoinFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch {
                    Log.e("initData", "Up Data Error ->>scanState")
                }
                .collect { scanData ->
                    handleWalletState(scanData)
                }
        }

        lifecycleScope.launch {
            viewModel.getMainCoinFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch  {
                    Log.e("initData", "Up Data Error ->>mChainDataShared")
                }
                .collect { hashMap->
                    withContext(Dispatchers.Main){
                        coinModels.clear()
                        // Example: with coin null and a map {A: [x], B: []}, the loop walks
                        // Coin.values() in declaration order and skips empty or missing lists,
                        // giving [x]. With coin set, a missing key adds nothing and leaves the
                        // list empty.
                        if(coin==null){
                            for (coin in Coin.values()) {
                                val datas = hashMap[coin]
                                if(datas!=null&&datas.size>0){
                                    coinModels.addAll(datas)
                                }
                            }
                        }else{
                            coinModels.addAll(hashMap[coin]?: mutableListOf())
                        }
                        if(refreshFlag){
                            refreshFlag = false
                            return@withContext
                        }
                        if(pendingRefresh){
                            Log.e("TAG", "initData: 刷新1$coin")
                            adapter.setList(coinModels)
                        }
                        // The side bar index count is only replaced for more than five entries.
                        // Otherwise it keeps its previous count, which starts at 0 in initData.
                        if(coinModels.size>5){
                            val sideBar: WaveSideBar? = view?.findViewById(R.id.wsb_sidebar)
                            sideBar?.setIndexItems(coinModels.size)
                        }
                    }
                }
        }
        // The footer holds the add-address card. The main update starts only after both collectors
        // are launched.
        addFooterView()
        viewModel.startMainDataUpdate(coin)
        requireView().findViewById<WaveSideBar>(R.id.wsb_sidebar).setIndexItems(0)
        requireView().findViewById<WaveSideBar>(R.id.wsb_sidebar).setOnSelectIndexItemListener(object :
            WaveSideBar.SideBarListener {

            override fun onSelectStart() {

            }

            override fun onIndexChanged(index: String) {

            }

            override fun onTabChanged(actionY: Float, selectTab: String) {

            }
        })

    }

    private fun addFooterView(){
        // Returns early when a footer already exists, so repeated calls never stack a second card.
        if(adapter.footerLayoutCount!=0){
           return
        }
        val v = LayoutInflater.from(context).inflate(R.layout.layout_add_address_foot,  null);
        adapter.addFooterView(v)
        v.findViewById<View>(R.id.cv_add_coin).setOnClickListener {
            onAddCoinClick(it)
        }
    }
    private fun onAddCoinClick(view: View) {
        showChainSelectDialog()
    }
    private fun showChainSelectDialog(){
        // With no fixed coin the user first picks a chain. Otherwise the address dialog opens
        // straight away for the fragment's coin.
        if(coin==null){
            PublicSelectChainBlackDialog.createDialog(object: PublicSelectChainBlackDialog.SelectChainListener {
                override fun onChainSelected(coin: Coin) {
                    showAddressDialog(coin)
                }
            }).show(childFragmentManager,"chainAddress")
            return
        }
        val selectChain = coin
        showAddressDialog(selectChain!!)
    }

    fun showAddressDialog(coin:Coin){
        SelectAddressDialog.newInstance(coin
        ) { addressModel -> onAddressPicked(coin, addressModel) }.show(
            childFragmentManager, "address1"
        )
    }
    private fun onAddressPicked(coin: Coin, address: AddressModel) {
        // The order is: store the address on IO through AddressBalanceManager, then reload main
        // data, refresh resources and resubscribe all addresses. After a 500 ms delay, a scan is
        // queued for the new address with its chain type as an Int.
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                AddressBalanceManager.create()
                    .addAddress(coin, address.derivationPath)
            }
            viewModel.startMainDataUpdate(coin)
            ResourceSync.create().refreshResources(true)
            viewModel.subAllAddress()
            withContext(Dispatchers.IO){
                delay(500)
                viewModel.addScanWalletCoin(address.chanType.toInt(),address.address)
            }

        }
    }
    private fun handleWalletState(scanData: WalletServiceViewModel.ScanCoinData) {
        // An entry is matched on both chainType and address. A scan event for an address not in
        // coinModels is dropped.
        val find = coinModels.find { it->it.chainType==scanData.chainType&&it.address==scanData.address }
        find?.let {
            it.blockState = scanData.state
            // SUCCESS triggers a full reload. Any other state only redraws the existing list with
            // the new blockState, and only while pendingRefresh is true.
            if(it.blockState== BlockState.SUCCESS){
                viewModel.startMainDataUpdate(coin)
            }else{
                if(pendingRefresh){
                    Log.e("TAG", "initData: 刷新2$coin")
                    adapter.setList(coinModels);
                }
            }
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        initRecyclerView()

        // The click handler is the only user of tronViewModel, and it is set here right after the
        // adapter is built.
        tronViewModel = ViewModelProviders.of(this,  TronViewModelFactory()).get(TronViewModel::class.java)

    }

    /**
     * The row leaves the adapter first on Main. The database rows are then deleted on IO.
     */
    override fun remove(mainCoinModel: MainCoinModel) {

        lifecycleScope.launch {
            withContext(Dispatchers.Main){
                adapter.remove(mainCoinModel)
            }
            withContext(Dispatchers.IO){
                // 移除地址，以及只剩该地址的币
                val list = mutableListOf<Any>()
                WalletDaoManager.getInstance()
                    .getAddressModelForAddressAndChainType(
                        mainCoinModel.address,
                        mainCoinModel.chainType
                    ).forEach {
                        val coinModel =
                            WalletDaoManager.getInstance().getCoinModelForSingleId(it.coinSingleId.toLong())
                        if (coinModel != null && coinModel.accountAddressList.size <= 1) {
                            list.add(coinModel)
                        }
                        list.add(it)
                    }
                list.forEach {
                    if (it is CoinModel) {
                        WalletDaoManager.getInstance().removeCoin(it)
                    } else if (it is AddressModel) {
                        WalletDaoManager.getInstance().removeAddress(it)
                    }
                }

                // Stops the emission triggered below from re-setting the adapter list. The cached
                // data for this entry is also cleared before reloading and resubscribing.
                refreshFlag = true
                adapter.removeCoinCache(mainCoinModel);
                viewModel.startMainDataUpdate(coin)
                viewModel.subAllAddress()
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is cast to Serializable and saved under key_listData. The coin is saved only
        // when one is set.
        outState.putSerializable("key_listData", coinModels as Serializable);
        coin?.let {
            outState.putSerializable("key_coin", it);
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if(savedInstanceState!=null){
            // Replaces coinModels with the deserialized list, which is a new instance rather than
            // the one given to the adapter. The coin is only overwritten when one was saved.
            coinModels = savedInstanceState.getSerializable("key_listData") as MutableList<MainCoinModel>
            val coinService= savedInstanceState.getSerializable("key_coin")
          if(coinService!=null){
              coin = coinService as Coin
          }
        }
    }
}
