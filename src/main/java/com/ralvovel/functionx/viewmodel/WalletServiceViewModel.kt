/*
 * Keeps a per-coin summary of wallet addresses and their tokens, and keeps it up to date from the
 * repository, a websocket and an address-scan queue. buildMainCoinModels reads address, coin and
 * remark records from WalletDaoManager, prices each token with User rates and orders the tokens
 * for display. updateCoinModels stores a result only when its hash differs from the last one. On
 * each websocket connect, subAllAddress subscribes every local address, and ASSET_CHANGE messages
 * are handed to mergeAssetData. Scan requests go through addScanCoin, which starts the tasksRun2
 * consumer when none is active and marks the address PENDING in blockStates. The helper task
 * objects share this state through the getters and setters at the end.
 */
package com.ralvovel.functionx.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.NumberFormatter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.common.constants.BitCoinType
import com.ralvovel.common.constants.BitcoinUtil
import com.ralvovel.common.http.NetworkConfig
import com.ralvovel.common.http.websocket.IConnectCallBack
import com.ralvovel.common.http.websocket.WebSocketConnectManager
import com.ralvovel.common.http.websocket.WebSocketSetting
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.enums.SocketType
import com.ralvovel.functionx.model.CoinAssetModel
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The helper task and collector classes receive this instance and work on its internal maps, flows
 * and flags, so these members form the state they share.
 */
class WalletServiceViewModel(
    internal val repository: WalletServiceRepository
) : ViewModel() {

    /**
     * state is a var so the scan consumer can change it on the same object. The address plus
     * chainType is also the key format used in blockStates.
     */
    data class ScanCoinData(
        val chainType: Int,
        val address: String,
        var state: BlockState
    )

    companion object {
        /**
         * This relative path is resolved against the API host when the websocket URL is built.
         */
        private const val WALLET_WEBSOCKET_PATH = "serviceWebsocket/"
    }

    // Data caching
    internal var mainCoinModels: MutableMap<Coin, List<MainCoinModel>> = mutableMapOf()
    /**
     * Stores, per coin, the JSON list of hash strings from hashMainCoinModels. updateCoinModels
     * compares against it to skip identical rebuilds.
     */
    internal var oldHashes: MutableMap<Coin, String> = mutableMapOf()
    internal val nftDataLiveData = MutableLiveData<List<CoinNftModel>>()
    internal val mainCoinModelsLiveData = MutableLiveData<Map<Coin, List<MainCoinModel>>>()

    // SharedFlow for main coin data events
    // replay = 5, extraBufferCapacity = 3, onBufferOverflow = SUSPEND
    internal val _mainCoinFlow = MutableSharedFlow<Map<Coin, List<MainCoinModel>>>(
        replay = 5,
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * This is a read-only view of _mainCoinFlow. New collectors get up to the 5 most recent maps.
     * Because overflow is SUSPEND, an emit waits once a slow subscriber leaves the 5 replay and 3
     * extra slots full.
     */
    private val mainCoinFlow: SharedFlow<Map<Coin, List<MainCoinModel>>> = _mainCoinFlow

    // WebSocket management
    private val webSocketManager = WebSocketConnectManager()
    private val webSocketSetting =
        // On the api setting's host, as the HTTP services are: http://host/ gives ws://host/...
        WebSocketSetting().apply {
            connectUrl = NetworkConfig.getApiHost().resolve(WALLET_WEBSOCKET_PATH).toString().replaceFirst("http", "ws")
        }

    // Address scanning
    internal val scanQueue = Channel<ScanCoinData>()
    private var scanConsumerJob: Job? = null
    /**
     * The starting value has chain type 0, an empty address and UNKNOWN, until the consumer
     * publishes a real item.
     */
    internal val scanCoinState = MutableStateFlow(ScanCoinData(0, "", BlockState.UNKNOWN))
    private val scanCoinFlow: StateFlow<ScanCoinData> = scanCoinState
    /**
     * Keys are the address joined with the chain type, for example "abc" and 3 give "abc3". It is
     * a plain map written from IO coroutines and read by buildMainCoinModels.
     */
    internal val blockStates = mutableMapOf<String, BlockState>()

    // Sync flags
    internal var nftResourcesSyncing = false
    /**
     * These guards make syncNftResources and upDataNftAssetInfo return at once while set. Here
     * they are cleared only through the setters at the end of the class.
     */
    internal var nftAssetInfoRunning = false

    // ==================== Rate & Main Data ====================

    fun startRate() {
        // The rate flow is collected on IO, and each emission goes to a RateCollector bound to
        // this view model.
        viewModelScope.launch(Dispatchers.IO) {
            repository.startRate()
                .flowOn(Dispatchers.IO)
                .collect(RateCollector(this@WalletServiceViewModel))
        }
    }

    fun startMainDataUpdate(coin: Coin?) {
        viewModelScope.launch(Dispatchers.IO) {
            MainDataUpdater(coin, this@WalletServiceViewModel).run()
        }
        // Each call also starts a new rate collection, separate from the main-data update launched
        // above.
        startRate()
    }

    fun initSocket() {
        // The callbacks are registered before connectWebSocket is called, so the first connection
        // already reports to them.
        webSocketManager.initWebSocket(
            webSocketSetting,
            object : IConnectCallBack {
                override fun onConnected() {
                    Log.e("onMessageCallBack1", "onConnected")
                    // The subscription is sent again on every connect, so after a reconnect the
                    // server again has the full address set.
                    subAllAddress()
                    return
                }

                override fun onDisconnected() {
                    return
                }

                override fun onFailureCallBack(t: Throwable) {
                    Log.e("onMessageCallBack", t.message.toString())
                    return
                }

                override fun onMessageCallBack(result: String) {
                    // The "data" field is kept as a raw string and parsed with Gson only for
                    // ASSET_CHANGE messages. Every other message type is ignored.
                    val json: JSONObject = JSON.parseObject(result)
                    val data = json.getString("data")
                    if (SocketType.getSocketType(json.getString("type")) ==
                        SocketType.ASSET_CHANGE
                    ) {
                        Log.e("onMessageCallBack2", result)
                        mergeAssetData(
                            GsonUtils.fromJson(
                                data,
                                CoinAssetModel::class.java
                            )
                        )
                    }
                }
            }
        )
        webSocketManager.connectWebSocket()
    }

    fun closeSocket() {
        webSocketManager.closedWebSocket()
    }

    /**
     * Sends a message shaped like
     * {"type":"sub_asset","timestamp":millis,"data":{"chainToAddressMap":{"<chainType>":[sorted
     * addresses]}}}. The map is built on IO from local address records.
     */
    fun subAllAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            val request = JSONObject()
            request["type"] = "sub_asset"
            request["timestamp"] = System.currentTimeMillis()
            request["data"] = run {
                val chainToAddressMap = mutableMapOf<String, Any>()

                // Coins that resolve to the same node chain type write the same key. A chain with
                // no addresses is left out of the map.
                for (coin in Coin.values()) {
                    val addressModels = WalletDaoManager.getInstance().getAddressModelForChainType(
                        FunctionxNodeConfig.getInstance().getNodeChainType(
                            coin
                        )
                    )

                    // Deduplicate and sort the addresses
                    val addresses = addressModels.map { it.address }.toSet().toSortedSet()

                    if (addresses.isNotEmpty()) {
                        chainToAddressMap[FunctionxNodeConfig.getInstance()
                            .getNodeChainType(coin).toString()] = addresses
                    }
                }
                val data = JSONObject()
                data["chainToAddressMap"] = chainToAddressMap
                data
            }
            webSocketManager.sendText(request.toString())
        }
    }

    fun mergeAssetData(assetModel: CoinAssetModel) {
        viewModelScope.launch {
            // The single-asset merge runs on IO inside viewModelScope, so it is cancelled together
            // with the view model.
            withContext(Dispatchers.IO) { AssetDataLoader(this@WalletServiceViewModel, assetModel).run() }
        }
    }

    // ==================== Core Data Operations ====================

    fun mergeAllAssetData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { AllAssetDataLoader(this@WalletServiceViewModel).run() }
        }
    }

    fun upDataCoinBalance(coin: Coin, address: String) {
        viewModelScope.launch {
            // The upstream runs on IO, while collection stays on viewModelScope's dispatcher.
            // Errors are passed to the handler before they reach the collector, which also knows
            // the coin.
            repository.upDataCoinBalance(coin, address)
                .flowOn(Dispatchers.IO)
                .catch(CoinBalanceErrorHandler().asCatch())
                .collect(CoinBalanceCollector(this@WalletServiceViewModel, coin))
        }
    }

    fun upDataAllBalance() {
        viewModelScope.launch {
            // Follows the same pattern as upDataCoinBalance, but for every coin at once.
            repository.upDataAllBalance()
                .flowOn(Dispatchers.IO)
                .catch(AllBalanceErrorHandler().asCatch())
                .collect(AllBalanceCollector(this@WalletServiceViewModel))
        }
    }

    /**
     * Returns true when newModels was stored. The hash check runs only when the old and new lists
     * are both non-empty and the same size; otherwise the list is stored without touching
     * oldHashes. A missing hash counts as "[]". A non-empty list never hashes to "[]", so the
     * first comparison always stores the list.
     */
    internal fun updateCoinModels(coin: Coin, newModels: List<MainCoinModel>): Boolean {
        val oldModels = mainCoinModels[coin]

        // Check if content is unchanged
        if (oldModels != null && newModels.size == oldModels.size &&
            newModels.isNotEmpty() && oldModels.isNotEmpty()
        ) {
            // Get old hash
            val old = oldHashes[coin]
            val oldHash = if (!old.isNullOrEmpty()) {
                old
            } else {
                "[]"
            }
            val nowHash = hashMainCoinModels(newModels)
            // The new hash is saved before the comparison, so the next call compares against this
            // build.
            oldHashes[coin] = nowHash

            // If hash unchanged, data is identical, no need to update
            if (oldHash == nowHash) {
                return false
            }
        }
        mainCoinModels[coin] = newModels
        return true
    }

    fun getNftDataLiveData(): MutableLiveData<List<CoinNftModel>> {
        return nftDataLiveData
    }

    fun addScanWalletCoin(chainType: Int, address: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addScanCoin(chainType, address)
        }
    }

    fun upDataNftAssetInfo() {
        // The guard is checked and set on the caller's thread, before the job is launched.
        if (nftAssetInfoRunning) return

        nftAssetInfoRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                NftAssetInfoJob(this@WalletServiceViewModel)()
            }
        }
    }

    // ==================== Internal Tasks ====================

    private fun removeUnwantedBitcoinAddresses(
        addressModels: MutableList<AddressModel>
    ) {
        // Removes from addressModels, in place, the Bitcoin address records that do not match the
        // chosen address type. Records for other chains are left alone. If no preference is saved,
        // the type defaults to P2WPKH.
        val toRemove = mutableListOf<AddressModel>()
        val selectedBitcoinAddressType =
            PreferencesUtil.getIntegerData(
                BaseApplication.getContext(),
                "SELECT_BTC_TYPE",
                BitCoinType.P2WPKH.type
            )

        for (addressModel in addressModels) {
            val chanType = addressModel.chanType
            val nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN)

            if (chanType == null || chanType != nodeChainType) {
                continue
            }

            // With -1, a record is kept when it has the local path head and a "bc" or "tb"
            // address. With 44, it needs a "1" or "m" address. Any other value keeps every record
            // with the local path head. Everything else is queued for removal.
            when (selectedBitcoinAddressType) {
                -1 -> {
                    if (addressModel.derivationPath.startsWith(BitcoinUtil.getLocalBitcoinDerivatinPathHead()) &&
                        (addressModel.address.startsWith("bc") || addressModel.address.startsWith("tb"))
                    ) {
                        // Normal, do not delete
                        continue
                    }
                }

                44 -> {
                    if (addressModel.derivationPath.startsWith(BitcoinUtil.getLocalBitcoinDerivatinPathHead()) &&
                        (addressModel.address.startsWith("1") || addressModel.address.startsWith("m"))
                    ) {
                        // Normal, do not delete
                        continue
                    }
                }

                else -> {
                    if (addressModel.derivationPath.startsWith(BitcoinUtil.getLocalBitcoinDerivatinPathHead())) {
                        // Normal, do not delete
                        continue
                    }
                }
            }

            toRemove.add(addressModel)
        }

        // Remove addresses that need to be removed
        for (toRemoveAddr in toRemove) {
            addressModels.remove(toRemoveAddr)
        }
    }

    /**
     * Builds a list of hashCode strings, each parent followed by its children, and serializes it
     * with Gson. For example, one model with two children gives a JSON array of three strings.
     */
    private fun hashMainCoinModels(models: List<MainCoinModel>): String {
        val hashStrings = mutableListOf<String>()
        for (model in models) {
            // Hash main coin model
            hashStrings.add(model.hashCode().toString())

            // Hash child data
            for (child in model.childData) {
                hashStrings.add(child.hashCode().toString())
            }
        }

        // Serialize the hash list to JSON
        return GsonUtils.toJson(hashStrings)
    }

    /**
     * Builds one MainCoinModel per distinct address on the coin's chain. Each has its token
     * children, their legal values, a display order and a total. Records whose coin model is
     * missing are deleted from the DAO as a side effect.
     */
    internal fun buildMainCoinModels(coin: Coin): List<MainCoinModel> {
        val mainModels = mutableListOf<MainCoinModel>()

        // Load the chain's addresses and drop unwanted bitcoin ones
        val chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        val addressModels = WalletDaoManager.getInstance()
            .getAddressModelForChainType(chainType)

        // This filters the list returned by the DAO in place before it is used below.
        removeUnwantedBitcoinAddresses(addressModels)

        for (addressModel in addressModels) {
            // Check if already exists in mainModels (to prevent duplicates)
            if (mainModels.any { it.address == addressModel.address }) {
                continue
            }

            val mainCoin = MainCoinModel().apply {
                address = addressModel.address
                this.chainType = chainType
                // The key is built the same way as in addScanCoin, so a pending scan shows up
                // here.
                blockState = getBlockState(addressModel.address + chainType)

                // Get remark
                WalletDaoManager.getInstance().getRemarkFromCache(address)?.let {
                    remark = it.remark
                }
            }
            mainModels.add(mainCoin)

            // Collect the token records of this address on the chain
            val items = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(
                addressModel.address, chainType
            )

            val mainSecondCoinModels = mutableListOf<MainSecondCoinModel>()
            for (item in items) {
                // Records with coinSingleId -1 are skipped and never become children.
                if (item.coinSingleId != -1L) {
                    val coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(
                        item.coinSingleId
                    )
                    if (coinModel == null) {
                        // Delete addressModel with null coinModel
                        WalletDaoManager.getInstance().removeAddress(item)
                    } else {
                        val secondCoin = MainSecondCoinModel().apply {
                            this.coinModel = coinModel
                            this.addressModel = item
                        }
                        mainSecondCoinModels.add(secondCoin)
                    }
                }
            }
            mainCoin.childData = mainSecondCoinModels

            // Sum the legal-currency value of every token
            var accountRealCoinUSDPrice = BigDecimal.ZERO
            for (s in mainSecondCoinModels) {
                val rateModel = User.getRate(s.coinModel.showSymbol)
                // Only tokens that have a rate and belong to a main chain are priced. The legal
                // price is saved even when the balance is empty.
                if (rateModel != null &&
                    ServiceChainType.getChainType(s.coinModel.chainType).isMain == true
                ) {
                    val rate = rateModel.rate
                    val balance = s.addressModel.digitalBalance

                    // Save rate to coinModel
                    s.coinModel.setLegalPrice(rate)

                    // Only calculate when there is balance
                    if (!balance.isNullOrEmpty()) {
                        val divideBalance = NumberFormatter.toPlainTokenAmount(
                            s.coinModel.decimals,
                            balance
                        )

                        // The token amount is multiplied by the rate. For example, 2.5 at a rate
                        // of 4 gives "10.0", which is added to the account total.
                        val balanceAmount = BigDecimal(divideBalance).multiply(BigDecimal(rate))
                        val balanceValue = balanceAmount.toPlainString()
                        s.addressModel.legalBalance = balanceValue
                        accountRealCoinUSDPrice = accountRealCoinUSDPrice.add(balanceAmount)
                    }
                }
            }

            // Split by whether a legal balance is known
            val notNullList = mainCoin.childData.filter {
                !TextUtils.isEmpty(it.addressModel.legalBalance)
            }.toMutableList()

            val isNullList = mainCoin.childData.filter {
                TextUtils.isEmpty(it.addressModel.legalBalance)
            }.toMutableList()

            // Sort
            notNullList.sortWith { m1, m2 -> compareByLegalBalance(m1, m2) }
            isNullList.sortWith { m1, m2 -> compareByDigitalBalance(m1, m2) }

            // Merge results
            val finalModelList = mutableListOf<MainSecondCoinModel>()
            finalModelList.addAll(notNullList)
            finalModelList.addAll(isNullList)

            // Move the chain's main coin to the front
            for (i in finalModelList.indices) {
                val currentCoin = finalModelList[i].coinModel
                if (Coin.getCoin(currentCoin.coinVaules).symbol == currentCoin.showSymbol) {
                    finalModelList.add(0, finalModelList.removeAt(i))
                    break
                }
            }

            mainCoin.childData = finalModelList
            // This total counts only the tokens priced above; others add nothing.
            mainCoin.allLegalBalance = accountRealCoinUSDPrice.toPlainString()
        }

        return mainModels
    }

    /**
     * Sorts in descending order, for example 30.0 comes before 5.0.
     */
    private fun compareByLegalBalance(m1: MainSecondCoinModel, m2: MainSecondCoinModel): Int {
        val balance1 = m1.addressModel.legalBalance
        val balance2 = m2.addressModel.legalBalance
        // Reverse order, returns positive number if m2 > m1
        return balance2.toDouble().compareTo(balance1.toDouble())
    }

    private fun compareByDigitalBalance(m1: MainSecondCoinModel, m2: MainSecondCoinModel): Int {
        val digital1 = m1.addressModel.digitalBalance
        val digital2 = m2.addressModel.digitalBalance


        // A missing or empty balance counts as "0", so those tokens go to the end of the
        // descending order.
        val digo = digital1.orEmpty().ifEmpty { "0" }
        val digo2 = digital2.orEmpty().ifEmpty { "0" }

        val div = NumberFormatter.toPlainTokenAmount(m1.coinModel.decimals, digo)
        val div2 = NumberFormatter.toPlainTokenAmount(m2.coinModel.decimals, digo2)

        return div2.toDouble().compareTo(div.toDouble())
    }

    internal fun addScanCoin(chainType: Int, address: String) {
        // Start the queue consumer when none is running
        synchronized(this) {
            if (scanConsumerJob?.isActive != true) {
                tasksRun2()
            }
        }
        val item = ScanCoinData(chainType, address, BlockState.PENDING)

        // Mark the address as pending
        val key = address + chainType
        // The address is marked PENDING before the send is queued, so a rebuild made meanwhile
        // already shows it as pending.
        blockStates[key] = BlockState.PENDING
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AddScanCoinSender(this@WalletServiceViewModel, item).run()
            }
        }
    }

    /**
     * Reads the queue one item at a time. collect suspends the loop, so the next item waits until
     * the current scan flow ends. Addresses with no local record are skipped. scanCoinState is a
     * StateFlow, so publishing an item equal to the current value emits nothing.
     */
    fun tasksRun2() {
        scanConsumerJob = viewModelScope.launch(Dispatchers.IO) {
            for (item in scanQueue) {
                val addressModel =
                    WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(
                        item.address, item.chainType
                    )
                if (addressModel.size != 0) {
                    item.state = BlockState.PENDING
                    scanCoinState.value = item

                    // Use Flow with catch operator for error handling
                    repository.scanWalletCoinToAddress2(item.chainType, item.address)
                        .catch(TasksRun2ErrorHandler().asCatch())
                        .collect(TasksRun2Collector(item, this@WalletServiceViewModel))
                }
            }
        }
    }

    fun scanAllCoin() {
        // The full scan runs on IO as one task bound to this view model.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ScanAllCoinTask(this@WalletServiceViewModel).run()
            }
        }
    }

    fun getLocalNftData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The local NFT load runs on IO as one task bound to this view model.
                LocalNftLoader(this@WalletServiceViewModel).run()
            }
        }
    }

    fun syncNftResources() {
        // Prevent duplicate execution
        if (nftResourcesSyncing) {
            return
        }
        // The flag is set before the job is launched, so a second call made before it starts still
        // returns.
        nftResourcesSyncing = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                SyncNftResourcesJob(this@WalletServiceViewModel)()
            }
        }
    }

    // State of a scanned address key, UNKNOWN when not tracked
    fun getBlockState(key: String): BlockState {
        return blockStates[key] ?: BlockState.UNKNOWN
    }

    // ==================== Getters for Tasks ====================
    fun getMainCoinModels(): Map<Coin, List<MainCoinModel>> = mainCoinModels
    /**
     * These getters return the backing collections and flows themselves, not copies, so tasks
     * share the exact instances this class changes.
     */
    fun getOldHashes(): Map<Coin, String> = oldHashes
    fun getMainCoinModelsLiveData(): MutableLiveData<Map<Coin, List<MainCoinModel>>> =
        mainCoinModelsLiveData
    fun getMainCoinFlow(): SharedFlow<Map<Coin, List<MainCoinModel>>> = mainCoinFlow
    fun getWebSocketManager(): WebSocketConnectManager = webSocketManager
    fun getScanQueue(): Channel<ScanCoinData> = scanQueue
    fun getScanCoinFlow(): StateFlow<ScanCoinData> = scanCoinFlow
    fun getRepository(): WalletServiceRepository = repository

    // ==================== Setters for Tasks ====================
    fun setNftResourcesSyncing(syncing: Boolean) {
        nftResourcesSyncing = syncing
    }
    fun setNftAssetInfoRunning(running: Boolean) {
        // Together with setNftResourcesSyncing, this is the only shown way to clear the guards in
        // upDataNftAssetInfo and syncNftResources.
        nftAssetInfoRunning = running
    }
}
