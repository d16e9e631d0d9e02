/*
 * Keeps the wallet's local coin, address, rate, balance and NFT records in step with remote asset,
 * rate and NFT services. Most public methods return cold flows, which do their database and
 * network work only when collected and emit once for each unit of work finished. An asset scan
 * produces a CoinAssetModel and passes it to addAssetsForAddress. That method matches each listed
 * asset to a stored coin, creates missing coins through addCoinIfAbsent, links the address with
 * bindAddressToCoin, and finally ensures the chain's native coin with ensureChainDefaultCoin. NFT
 * rows come from scans and from upDataNftAssetInfo, and their file cache from syncNftResources.
 * lastRateSymbols is the only state kept between calls.
 */
package com.ralvovel.functionx.viewmodel

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.helper.RateSymbolStore
import app.staking.AddressBalanceManager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.CoinNftCacheModel
import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.account.database.LocalCoinModel
import com.ralvovel.account.enums.NftType
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.common.http.DataResponse
import com.ralvovel.common.http.Result
import com.ralvovel.common.http.requestFow
import com.ralvovel.common.utils.FileUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.core.tron.TronService
import com.ralvovel.functionx.http.fx.ApiRepository
import com.ralvovel.functionx.http.fx.ExchangeRateRepository
import com.ralvovel.functionx.http.fx.XwalletKtService
import com.ralvovel.functionx.model.CoinAssetModel
import com.ralvovel.functionx.model.CoinAssetModel.CoinAssetAddressModel
import com.ralvovel.functionx.model.CoinAssetModel.CoinAssetInfoModel
import com.ralvovel.functionx.model.CoinAssetModel.NftInfoModel
import com.ralvovel.functionx.model.NftOutModel
import com.ralvovel.functionx.model.NftOutModel.NftItemOutModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import mapper.CoinModelMapper
import org.web3j.crypto.Keys
import java.io.File
import java.math.BigDecimal
import kotlin.streams.toList

/**
 * Takes no constructor dependencies. Every store and service is reached through static accessors,
 * getInstance or create, so all instances work against the same database.
 */
class WalletServiceRepository {
    var searchKey: String = ""

    /**
     * Stores the assets of one chain and address through addAllAsset2. For Bitcoin and FX_DEX
     * chains, nothing is fetched: a model with fixed assets is built locally and true is emitted
     * once. Other chains ask the remote service, and each collected result emits true after
     * storing or false on error. addAllAsset2 swallows its own failures, so true means the assets
     * were obtained, not that every row was written.
     */
    suspend fun scanWalletCoinToAddress2(chainType: Int, address: String): Flow<Boolean> {
        return flow {
            Log.e("TAG", "scanWalletCoinToAddress2: ")
            // A Bitcoin address gets one native entry with an empty contract, which lets the coin
            // matcher compare by symbol.
            if (ServiceChainType.getChainType(chainType).coin == Coin.BITCOIN) {
                val coinAssetInfoModel: CoinAssetInfoModel = CoinAssetInfoModel()
                coinAssetInfoModel.symbol = "BTC"
                coinAssetInfoModel.contractAddress = ""
                val coinAssetAddressModel: CoinAssetAddressModel = CoinAssetAddressModel()
                coinAssetAddressModel.contractInfoList = ArrayList()
                coinAssetAddressModel.contractInfoList.add(coinAssetInfoModel)
                coinAssetAddressModel.address = address
                val coinAssetModel: CoinAssetModel = CoinAssetModel()
                coinAssetModel.assetMap = LinkedHashMap()
                val typeModelList: ArrayList<CoinAssetAddressModel> = ArrayList()
                typeModelList.add(coinAssetAddressModel)
                // The key must be chainType as a string, because addAssetsForAddress looks the
                // list up by that string and reads only its first element.
                coinAssetModel.assetMap[chainType.toString()] = typeModelList
                addAllAsset2(chainType, coinAssetModel, address)
                emit(true)
            } else if (ServiceChainType.getChainType(chainType).coin == Coin.FX_DEX) {
                val coinAssetInfoModel1: CoinAssetInfoModel = CoinAssetInfoModel()
                coinAssetInfoModel1.symbol = "FX"
                val coinAssetInfoModel2: CoinAssetInfoModel = CoinAssetInfoModel()
                coinAssetInfoModel2.symbol = "USDT"
                val coinAssetInfoModel3: CoinAssetInfoModel = CoinAssetInfoModel()
                coinAssetInfoModel3.symbol = "USDC"
                val coinAssetInfoModel4: CoinAssetInfoModel = CoinAssetInfoModel()
                coinAssetInfoModel4.symbol = "DAI"

                // A chain whose name contains "DevTest" gets the first set of four contracts;
                // every other FX_DEX chain gets the second set. The symbols stay the same in both
                // cases.
                if (ServiceChainType.getChainType(chainType).getName().contains("DevTest")) {
                    coinAssetInfoModel1.contractAddress = "0x1F0f6D1939A78cC302204a8263430Fb19333202c"
                    coinAssetInfoModel2.contractAddress = "0x90a9EC32592Ea400E1896ce799C2C917E16D13Ff"
                    coinAssetInfoModel3.contractAddress = "0xa21556fA5c4F041b2423C7E9656644dfb13a5e69"
                    coinAssetInfoModel4.contractAddress = "0x9cC7d187216B109bE07A8bbb22367A3649d09D2B"
                } else {
                    coinAssetInfoModel1.contractAddress = "0xBb19939D96ca5cd34ec2919eE9Da3a1b70D7A77C"
                    coinAssetInfoModel2.contractAddress = "0xD69133f9A0206b3340d9622F2eBc4571022b3b5f"
                    coinAssetInfoModel3.contractAddress = "0xeC822cd1238d946Cf0f73be57359c5cAa5512a9D"
                    coinAssetInfoModel4.contractAddress = "0x2870405E4ABF9FcCDc93d9cC83c09788296d8354"
                }
                val coinAssetAddressModel: CoinAssetAddressModel = CoinAssetAddressModel()
                coinAssetAddressModel.contractInfoList = ArrayList()
                coinAssetAddressModel.contractInfoList.add(coinAssetInfoModel1)
                coinAssetAddressModel.contractInfoList.add(coinAssetInfoModel2)
                coinAssetAddressModel.contractInfoList.add(coinAssetInfoModel3)
                coinAssetAddressModel.contractInfoList.add(coinAssetInfoModel4)
                coinAssetAddressModel.address = address
                val coinAssetModel: CoinAssetModel = CoinAssetModel()
                coinAssetModel.assetMap = LinkedHashMap()
                val typeModelList: ArrayList<CoinAssetAddressModel> = ArrayList()
                typeModelList.add(coinAssetAddressModel)
                coinAssetModel.assetMap[chainType.toString()] = typeModelList
                addAllAsset2(chainType, coinAssetModel, address)
                emit(true)
            } else {
                // The request runs when this inner flow is collected. Its results are handled in
                // order and re-emitted from the outer flow.
                requestFow {
                    XwalletKtService.xwalletService.fetchAssetsByChain(
                        address,
                        chainType.toString()
                    )
                }
                    .collect {
                        // The when covers the two Result variants, Success and Error. Only a
                        // Success writes anything to the database.
                        val isOk: Boolean = when (it) {
                            is Result.Success -> {
                                addAllAsset2(chainType, it.data, address)
                                true
                            }
                            is Result.Error -> {
                                // An error is logged and reported as false; it does not end the
                                // outer flow.
                                Log.e("tasksRun2", it.exception.toString())
                                false
                            }
                        }
                        emit(isOk)
                    }
            }
        }
    }

    /**
     * Fetches prices and daily change for every indexed coin with a non-zero symbolId and stores
     * them in User. Unit is emitted once both requests have been tried, even if both fail. Nothing
     * is emitted when there is no wallet account, when no symbols are left after filtering, or
     * when the key matches the previous call.
     */
    fun startRate(): Flow<Unit> {
        return flow {
            if (User.getWalletAccount() != null) {
                // Coins with symbolId "0" have no rate entry and are dropped, so ids "0", "1", "2"
                // become [1, 2].
                val coins = WalletDaoManager.getCoinListForIndex()
                    .stream()
                    .filter { t -> !t.symbolId.equals("0") }
                    .map { t -> t.symbolId }
                    .toList()
                // An empty list skips both requests and emits nothing.
                if (coins != null && coins.isNotEmpty()) {
                    // The key is the list's toString with the fiat currency's id, e.g. "[1, 2]2781",
                    // so the same symbols in the same order and currency skip both requests.
                    val key = coins.toString() + RateSymbolStore.getInstance().rateSymbolId
                    if (lastRateSymbols == key) {
                        return@flow
                    }
                    // This is set before the requests run, so a failed fetch is not retried until
                    // the symbol list or the currency changes.
                    lastRateSymbols = key
                    // Each request has its own try, so a failed rate call still lets the
                    // unit-details call run. Both calls use the blocking execute(), so the flow
                    // must be collected off the main thread.
                    try {
                        val response =
                            ExchangeRateRepository.getInstance().fetchRates(coins).execute().body()!!
                        // Only code 200 is stored; any other code leaves the earlier rates in User
                        // unchanged.
                        if (response.code == 200) {
                            val rateMap = response.data
                            for (coinS in rateMap!!.keys) {
                                val rateModel = rateMap[coinS]
                                User.setRate(coinS, rateModel)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val response =
                            ExchangeRateRepository.getInstance().fetchUnitDetails(coins).execute()
                                .body()!!
                        if (response.code == 200) {
                            val rateMap = response.data
                            for (coinS in rateMap!!.keys) {
                                val rankModel = rateMap[coinS]
                                // percentChangeDay is rounded to two places, half up, then
                                // trailing zeros are removed. For example, "3.005" becomes "3.01"
                                // and "2.50" becomes "2.5". A value that is not a number throws,
                                // and the catch then skips the remaining entries.
                                rankModel!!.percentChangeDay = BigDecimal(rankModel.percentChangeDay)
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .stripTrailingZeros()
                                    .toPlainString()
                                User.setRank(coinS, rankModel)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The rates are in: RateCollector has the main data rebuilt with them.
                    emit(Unit)
                }
            }
        }
    }

    /**
     * Starts empty, and a key always begins with "[", so the first startRate call on an instance
     * always sends the requests.
     */
    var lastRateSymbols = ""

    /**
     * Gathers the stored NFT rows for every distinct address of every coin, querying by the coin's
     * node chain type. It emits one combined list, which is empty when nothing is stored.
     */
    fun getLocalNftData(): Flow<List<CoinNftModel>> {
        return flow {
            val coinNftModelList: MutableList<CoinNftModel> =
                ArrayList<CoinNftModel>()
            // Coins sharing one node chain type run the same queries again, so their rows can
            // appear more than once in the list.
            for (coin in Coin.values()) {
                val nodeChainType: Int =
                    FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                val addressList: MutableList<String> = getAddressesForCoin(coin)
                for (a in addressList) {
                    val dataList: List<CoinNftModel> =
                        WalletDaoManager.getInstance().getCoinNftModelList(nodeChainType, a)
                    if (dataList.size > 0) {
                        coinNftModelList.addAll(dataList)
                    }
                }
            }
            emit(coinNftModelList)
        }
    }

    /**
     * Sends all stored addresses, grouped by node chain type, in one request and emits the
     * returned asset model. A failed call or a null body is caught, and then nothing is emitted.
     */
    fun mergeAllAssetData(): Flow<CoinAssetModel> {
        return flow {
            val addressMap = JSONObject()
            for (coin in Coin.values()) {
                val nodeChainType: Int =
                    FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                val dataList: List<AddressModel> =
                    WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType)
                val addressList: MutableList<String> =
                    ArrayList<String>()
                for (addressModel in dataList) {
                    addressList.add(addressModel.address)
                }
                // Each value is a sorted, de-duplicated set, so "b", "a", "b" is sent as "a", "b".
                // takeIf stores null for a chain with no addresses.
                addressMap[nodeChainType.toString()] = addressList.toList()
                    .toSortedSet()
                    .takeIf { t -> t.size > 0 }
            }
            try {
                val response =
                    ApiRepository.getInstance().getAssetsByChainAddress(addressMap).execute().body()
                emit(response!!.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the assets for an address only when it already has at least one row bound to a coin
     * that still exists; other addresses in the model are skipped. Unlike addAllAsset2, the work
     * runs on the collector's thread, and any exception reaches the collector. Unit is emitted
     * once at the end.
     */
    fun mergeAssetData(coinAssetModel: CoinAssetModel): Flow<Unit> {
        return flow {
            val typeModelList: Map<String, List<CoinAssetAddressModel>> =
                coinAssetModel.assetMap
            for (entry in typeModelList.entries) {
                // Map keys must be integer strings; any other key throws NumberFormatException.
                val chainType = entry.key.toInt()
                val chainTypeModel: ServiceChainType = ServiceChainType.getChainType(chainType)
                val typeModels: List<CoinAssetAddressModel>? = entry.value
                if (typeModels != null) {
                    for (assetAddressModel in typeModels) {
                        val assetAddress = assetAddressModel.address
                        val addressModelList: List<AddressModel> =
                            WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(
                                assetAddress,
                                chainTypeModel.chainType
                            )
                        val coinModelList: MutableList<CoinModel> =
                            ArrayList()
                        for (a in addressModelList) {
                            // A coinSingleId of -1 or null marks an address row not yet bound to a
                            // coin; bindAddressToCoin later fills such rows.
                            if (a.coinSingleId == null || a.coinSingleId == -1L) {
                                continue
                            }
                            val model = WalletDaoManager.getInstance().getCoinModelForSingleId(
                                a.coinSingleId.toLong()
                            )
                            if (model != null) {
                                coinModelList.add(model)
                            }
                        }
                        if (coinModelList.size > 0) {
                            addAssetsForAddress(chainType, coinAssetModel, assetAddress)
                        }
                    }
                }
            }
            emit(Unit)
        }
    }


    /**
     * Runs addAssetsForAddress on the IO dispatcher and suspends until it returns. flowOn moves
     * the flow body to IO. Any exception is printed and swallowed, so callers cannot tell whether
     * the write succeeded.
     */
    suspend fun addAllAsset2(chainType: Int, coinAssetModel: CoinAssetModel, address: String) {
        flow<Unit> { addAssetsForAddress(chainType, coinAssetModel, address) }
            .catch { e ->
                e.printStackTrace()
            }
            .onCompletion { }
            .flowOn(Dispatchers.IO)
            .collect()
    }

    // One caller at a time (the scan and the asset merge): each looks a coin up before inserting
    // it, and two at once stored it twice (its lookup by singleId then fails).
    @Synchronized
    fun addAssetsForAddress(chainType: Int, coinAssetModel: CoinAssetModel, address: String) {
        // Only the first address model listed for the chain is read. Coins are bound to the
        // address parameter, not to that model's address.
        val typeModels: List<CoinAssetAddressModel>? = coinAssetModel.assetMap.get(chainType.toString())
        if (typeModels != null && typeModels.size > 0) {
            val assets: List<CoinAssetInfoModel> = typeModels[0].contractInfoList
            with(assets) {
                for (assetInfo in this) {
                    // The coin list is read again for every asset, so a coin inserted for an
                    // earlier asset is found and reused for a later one.
                    val coinList: List<CoinModel> = WalletDaoManager.getCoinListForIndex()
                    // An NFT row is keyed by contract and tokenId. Each scan overwrites its owner
                    // and height, whatever the stored height is.
                    if (assetInfo.isNft) {
                        val nftInfo: NftInfoModel = assetInfo.nftInfo
                        var nftModel: CoinNftModel? = WalletDaoManager.getInstance()
                            .getCoinNftModel(assetInfo.contractAddress, nftInfo.tokenId)
                        if (nftModel == null) {
                            nftModel = CoinNftModel()
                            // The owner comes from the NFT info, which may differ from the scanned
                            // address.
                            nftModel.address = nftInfo.ownAddress
                            nftModel.chanType = chainType
                            nftModel.contractAddress = assetInfo.contractAddress
                            nftModel.tokenId = nftInfo.tokenId
                            nftModel.name = nftInfo.name
                            nftModel.blockHeight = assetInfo.height
                            WalletDaoManager.getInstance().insertCoinNftModel(nftModel)
                        } else {
                            nftModel.address = nftInfo.ownAddress
                            nftModel.blockHeight = assetInfo.height
                            WalletDaoManager.getInstance().upDataCoinNftModel(nftModel)
                        }
                        // A cache row is written only once (the scans and the NFT sync check and
                        // insert under one lock). Later scans never change its file, name or type.
                        synchronized(CoinNftCacheModel::class.java) {
                        val use: CoinNftCacheModel? = WalletDaoManager.getInstance()
                            .getCoinCacheNftModel(assetInfo.contractAddress, nftInfo.tokenId)
                        if (use == null) {
                            val cacheModel = CoinNftCacheModel()
                            cacheModel.contractAddress = assetInfo.contractAddress
                            cacheModel.tokenId = nftInfo.tokenId
                            cacheModel.name = nftInfo.name
                            cacheModel.file = nftInfo.file
                            cacheModel.fileType = nftInfo.fileType
                            cacheModel.blockHeight = assetInfo.height
                            WalletDaoManager.getInstance().insertCoinNftCacheModel(cacheModel)
                        }
                        }

                        // After each NFT asset, a view model obtained from the factory is asked to
                        // reload local NFT data.
                        WalletServiceViewModelFactory.factory.create(WalletServiceViewModel::class.java).getLocalNftData()
                    } else {
                        // The first indexed coin that isSameCoin matches on chain, contract and
                        // symbol against showSymbol is used.
                        var coinModel: CoinModel? =
                            coinList.firstOrNull { x -> AddressBalanceManager.create().isSameCoin(
                                chainType,
                                x.chainType,
                                assetInfo.contractAddress,
                                x.contract,
                                assetInfo.symbol,
                                x.showSymbol
                            ) }
                        if (coinModel != null) {
                            bindAddressToCoin(address, chainType, coinModel)
                        } else {
                            // No indexed coin matched, so the local catalogue or the chain itself
                            // is asked whether the asset is a known token.
                            addCoinIfAbsent(
                                chainType,
                                assetInfo.contractAddress,
                                assetInfo.symbol,
                                address
                            )
                        }
                    }
                }
            }
        }
        // This runs even when the model has no entry for the chain, so the native-coin check
        // happens on every call.
        ensureChainDefaultCoin(chainType, address)
    }


    /**
     * Adds the chain's native coin to the address when the address is bound to at least one coin
     * on the chain but none whose showSymbol equals the native symbol. For example, an address
     * holding only a token gains the native coin. An address bound to no coin is left as it is.
     */
    fun ensureChainDefaultCoin(chainType: Int, address: String) {
        val addressModels: List<AddressModel> = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(address, chainType)
        val models: MutableList<AddressModel> = ArrayList()
        addressModels.forEach { x: AddressModel ->
            val isOk = x.coinSingleId != null && x.coinSingleId != -1L
            if (isOk) {
                models.add(x)
            }
        }
        // Rows whose coin id no longer resolves to a coin are dropped by mapNotNull.
        val coins: List<CoinModel> = models.mapNotNull { m -> WalletDaoManager.getInstance().getCoinModelForSingleId(m.coinSingleId) }.toList()
        if (coins.isNotEmpty()) {
            // Only whether a match exists is used; findLast and find would give the same outcome
            // here.
            val coinModel: CoinModel? = coins.findLast { c ->
                c.showSymbol.equals(ServiceChainType.getChainType(chainType).coin.symbol)
            }
            if (coinModel == null) {
                // An empty contract marks the native coin to the catalogue match in
                // addCoinIfAbsent.
                addCoinIfAbsent(chainType,
                    "",
                    ServiceChainType.getChainType(chainType).coin.symbol,
                    address)
            }
        }
    }

    /**
     * Resolves a contract and symbol to a coin. It first tries the local catalogue, then reads the
     * token's name, symbol and decimals from the chain for Ethereum-family or Tron chains. The
     * coin is inserted only if no indexed coin matches, and then the address is bound to it. When
     * neither source yields a coin, nothing is written.
     */
    fun addCoinIfAbsent(chainType: Int, contract: String?, symbol: String, address: String) {
        val chainTypeModel: ServiceChainType = ServiceChainType.getChainType(chainType)
        val localCoinModelList: List<LocalCoinModel> =
            WalletDaoManager.getUseAllLocalCoinModel()
        var coinModel: LocalCoinModel? = null
        // The first catalogue entry that isSameCoin matches wins, and no network call is made.
        for (model in localCoinModelList) {
            if (AddressBalanceManager.create().isSameCoin(
                    chainType,
                    model.chainType,
                    contract,
                    model.contract, symbol, model.showSymbol
                )
            ) {
                coinModel = model
                break
            }
        }
        // Three separate network reads fill the token fields. Any exception leaves coinModel null
        // and, for an Ethereum-family chain, nothing else is tried.
        if (coinModel == null && chainTypeModel.coin.getParentCoin() === Coin.ETHEREUM) {
            try {
                val model = LocalCoinModel()
                model.title =
                    EthereumService.getInstance(chainTypeModel.coin).getErc20Name(
                        contract,
                        address
                    )
                model.symbol = EthereumService.getInstance(chainTypeModel.coin).getErc20Symbol(
                    contract,
                    address
                )
                model.decimals = EthereumService.getInstance(chainTypeModel.coin).getErc20Decimals(
                    contract,
                    address
                )
                model.img =
                    "https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/ethereum/assets/" +
                        Keys.toChecksumAddress(contract) + "/logo.png"
                // The contract is stored in checksum form, so the image path and the stored
                // contract use the same mixed-case spelling.
                model.contract = Keys.toChecksumAddress(contract)
                model.chainType = chainTypeModel.coin.getCoinType()
                model.status = 1
                model.chainType = chainType
                model.currencyId = -1
                // A token is accepted only when both symbol and name are non-empty; decimals are
                // not checked.
                if (!TextUtils.isEmpty(model.symbol) && !TextUtils.isEmpty(model.title)) {
                    coinModel = model
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (coinModel == null && chainTypeModel.coin.getParentCoin() === Coin.TRON) { // 校验 TRON 合约是否正确
            try {
                val model = LocalCoinModel()
                model.title = TronService.getInstance().getTrc20Name(contract, contract)
                model.symbol = TronService.getInstance().getTrc20Symbol(contract, contract)
                model.decimals = TronService.getInstance().getTrc20Decimals(contract, contract)
                model.img = "https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/tron/assets/" +
                    contract + "/logo.png"
                // A Tron contract is stored exactly as given, with no case conversion.
                model.contract = contract
                model.chainType = chainTypeModel.coin.getCoinType()
                model.status = 1
                model.chainType = chainType
                model.currencyId = -1
                if (!TextUtils.isEmpty(model.symbol) && !TextUtils.isEmpty(model.title)) {
                    coinModel = model
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (coinModel != null) {
            // The catalogue entry or token read is turned into a CoinModel and compared with the
            // indexed coins, so a coin already stored is bound rather than inserted a second time.
            val model: CoinModel = CoinModelMapper.toCoinModel(coinModel)
            var use: CoinModel? = null
            for (element in WalletDaoManager.getCoinListForIndex()) {
                if (AddressBalanceManager.create().isSameCoinModel(model, element)) {
                    use = element
                    break
                }
            }
            if (use == null) {
                // The new model is inserted and then bound; the binding reads its singleId.
                WalletDaoManager.getInstance().insertCoin(model)
                bindAddressToCoin(address, chainType, model)
            } else {
                bindAddressToCoin(address, chainType, use)
            }
        }
    }


    /**
     * Links an address to a coin on one chain. If a link already exists, nothing changes.
     * Otherwise the first unbound row (coin id -1) is reused; only if there is none is a new row
     * added. At least one row for the address and chain must exist, since the first row is indexed
     * before any check.
     */
    fun bindAddressToCoin(address: String, chainType: Int, exsitCoinModel: CoinModel) {
        val addressModels: List<AddressModel> =
            WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(address, chainType)
        // New rows copy the derivation path of the first row, so every row of an address keeps one
        // path.
        val derivationPath = addressModels[0].derivationPath
        if (WalletDaoManager.getInstance()
                .getAddressModelForAddressAndChainTypeAndCoinId(
                    address,
                    chainType,
                    exsitCoinModel.singleId.toLong()
                ).size == 0
        ) {
            val nullModels: List<AddressModel> =
                WalletDaoManager.getInstance()
                    .getAddressModelForAddressAndChainTypeAndCoinId(address, chainType, -1L)
            // For example, an address with one row holding -1 has that row take the first coin; a
            // second coin later gets a new row.
            if (nullModels.size > 0) {
                nullModels[0].coinSingleId = exsitCoinModel.singleId
                WalletDaoManager.getInstance().upDataAddressModel(nullModels[0])
            } else {
                val addressModel = AddressModel()
                addressModel.derivationPath = derivationPath
                addressModel.address = address
                addressModel.chanType = chainType
                addressModel.coinSingleId = exsitCoinModel.singleId
                WalletDaoManager.getInstance().insertAddressModel(addressModel)
            }
        }
    }

    /**
     * Returns the distinct addresses for the coin's node chain type, in the order the store
     * returns them, keeping the first occurrence of each.
     */
    fun getAddressesForCoin(coin: Coin): MutableList<String> {
        val nodeChainType: Int = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        val addressModelList: List<AddressModel> =
            WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType)
        val addressList: MutableList<String> = ArrayList<String>()
        for (addressModel in addressModelList) {
            if (!addressList.contains(addressModel.address)) {
                addressList.add(addressModel.address)
            }
        }
        return addressList
    }

    /**
     * Refreshes balances for each address of every coin and emits the coin after its addresses are
     * done. Coins with no addresses are emitted too, so the collector sees one value per Coin in
     * declaration order.
     */
    fun upDataAllBalance(): Flow<Coin> {
        return flow {
            for (coin in Coin.values()) {
                val addressList: MutableList<String> = getAddressesForCoin(coin)
                for (a in addressList) {
                    AddressBalanceManager.create().refreshBalances(
                        coin,
                        a
                    )
                }
                emit(coin)
            }
        }
    }

    /**
     * Emits once after the refresh returns; an exception from the refresh goes to the collector.
     */
    fun upDataCoinBalance(coin: Coin, address: String): Flow<Unit> {
        return flow {
            AddressBalanceManager.create().refreshBalances(coin, address)
            emit(Unit)
        }
    }

    /**
     * For Ethereum and Binance Smart Chain only, sends one request per chain covering all its
     * addresses. Each entry has an empty lastId and a limit of 2000, so one page is read per
     * address. Unknown NFTs are inserted; known ones gain a missing nftId and move owner when the
     * incoming height is not lower. Errors are caught per chain, and Unit is emitted once at the
     * end.
     */
    fun upDataNftAssetInfo(): Flow<Unit> {
        return flow {
            for (coin in Coin.values()) {
                if (coin == Coin.ETHEREUM || coin == Coin.BINANCE_SMART_CHAIN) {
                    val nodeChainType: Int =
                        FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    val addressList: MutableList<String> = getAddressesForCoin(coin)
                    if (addressList.size > 0) {
                        val assetInfoJsonObject = JSONArray()
                        for (a in addressList) {
                            val temp: MutableMap<String, Any> = JSONObject()
                            temp["lastId"] = ""
                            temp["limit"] = 2000
                            temp["address"] = a
                            assetInfoJsonObject.add(temp)
                        }
                        try {
                            val response: DataResponse<NftOutModel?> =
                                ApiRepository.getInstance()
                                    .getAssetNftInfo(nodeChainType, assetInfoJsonObject).execute()
                                    .body()!!
                            val responseItemList: List<NftItemOutModel> =
                                response.data!!.nftItemOutList
                            for (nftItemOutModel in responseItemList) {
                                val assetAddress: String = nftItemOutModel.address
                                if (nftItemOutModel.nftIdList.size > 0) {
                                    for (nftItem in nftItemOutModel.nftIdList) {
                                        val model: CoinNftModel? =
                                            WalletDaoManager.getInstance()
                                                .getCoinNftModel(
                                                    nftItem.contractAddress,
                                                    nftItem.tokenId
                                                )
                                        // A new NFT row takes its owner from the response item and
                                        // its chain from the node chain type.
                                        if (model == null) {
                                            nftItem.address = assetAddress
                                            nftItem.chanType = nodeChainType
                                            WalletDaoManager.getInstance().insertCoinNftModel(nftItem)
                                        } else {
                                            // A stored nftId that is not empty is never
                                            // overwritten.
                                            if ((model.nftId == null
                                                        || model.nftId.isEmpty())
                                            ) {
                                                model.nftId = nftItem.nftId
                                                WalletDaoManager.getInstance()
                                                    .upDataCoinNftModel(model)
                                            }
                                            // Stored height 100 and incoming 120 update the row;
                                            // incoming 90 leaves it; equal heights also rewrite
                                            // the owner.
                                            if (model.getBlockHeight().compareTo(nftItem.blockHeight)
                                                <= 0
                                            ) {
                                                model.address = nftItemOutModel.address
                                                model.blockHeight = nftItem.blockHeight
                                                WalletDaoManager.getInstance()
                                                    .upDataCoinNftModel(model)
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            emit(Unit)
        }
    }

    /**
     * For every Ethereum-family chain, collects the nftIds of rows whose cache entry is missing or
     * lacks an nftId, and fetches their details in batches. The results are written through
     * upsertNftCacheList. For example, 23 ids go out as 10, 10 and 3. Unit is emitted once at the
     * end.
     */
    fun syncNftResources(): Flow<Unit> {
        return flow {
            for (coin in Coin.values()) {
                if (coin.parentCoin == Coin.ETHEREUM) {
                    val nodeChainType: Int =
                        FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    val coinNftModelList: List<CoinNftModel> =
                        WalletDaoManager.getInstance().getCoinNftModelList(nodeChainType)
                    var idJsonObject = JSONArray()
                    for (model in coinNftModelList) {
                        if (model.nftCacheModel == null
                            || model.nftCacheModel.nftId == null
                            || model.nftCacheModel.nftId.isEmpty()
                        ) {
                            if (model.nftId != null && !model.nftId.isEmpty()) {
                                idJsonObject.add(model.nftId)
                            }
                        }
                        // request details in batches of ten ids
                        if (idJsonObject.size >= 10) {
                            try {
                                val response =
                                    ApiRepository.getInstance()
                                        .getNftDetail(nodeChainType, idJsonObject).execute().body()
                                // A null body or list makes upsertNftCacheList throw, and the
                                // catch below skips that batch.
                                val responseItemList = response?.data?.nftFileItemList
                                with(responseItemList) {
                                    upsertNftCacheList(responseItemList)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            idJsonObject = JSONArray()
                        }
                    }
                    // Sends the last partial batch, which the loop leaves behind when the id count
                    // is not a multiple of ten.
                    if (idJsonObject.size > 0) {
                        try {
                            val response =
                                ApiRepository.getInstance()
                                    .getNftDetail(nodeChainType, idJsonObject).execute().body()
                            val responseItemList = response?.data?.nftFileItemList
                            with(responseItemList) {
                                upsertNftCacheList(responseItemList)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            emit(Unit)
        }
    }

    /**
     * Each item is decoded to disk before the lock is taken, so file writing does not hold up the
     * scans. Under the shared lock, a new cache row is inserted whole. For an existing row, only
     * nftId, originalFile and smallImage change; its file, name and type stay as first stored. The
     * list must not be null.
     */
    private fun upsertNftCacheList(responseItemList: List<CoinNftCacheModel>?) {
        for (nftFileItem in responseItemList!!) {
            decodeBase64NftFile(nftFileItem)
            synchronized(CoinNftCacheModel::class.java) {
            val cacheModel = WalletDaoManager.getInstance()
                .getCoinCacheNftModel(nftFileItem.contractAddress, nftFileItem.tokenId)
            if (cacheModel == null) {
                WalletDaoManager.getInstance().insertCoinNftCacheModel(nftFileItem)
            } else {
                cacheModel.nftId = nftFileItem.nftId
                cacheModel.originalFile = nftFileItem.originalFile
                cacheModel.smallImage = nftFileItem.smallImage
                WalletDaoManager.getInstance().upDataCoinNftCacheModel(cacheModel)
            }
            }
        }
    }

    /**
     * For BASE64 entries, file holds a header and encoded data separated by a comma. The header
     * picks the extension, and the data is written to the cache's functionx folder as
     * name-tokenId.ext. Afterwards, originalFile keeps the text and file holds the saved path.
     * Entries of other types are left unchanged.
     */
    fun decodeBase64NftFile(nftModel: CoinNftCacheModel) {
        if (nftModel.type == NftType.BASE64) {
            // A file with no comma throws here, since index 1 does not exist.
            val encode64 = nftModel.file.split(",")[1]
            val tagString = nftModel.file.split(",")[0]
            var tag = ""
            if (tagString.contains("svg")) {
                tag = "svg"
            }
            // This check runs after the svg check, so a header naming both gets "jpg". A header
            // naming neither gives an empty extension, as in "name-7.".
            if (tagString.contains("jpg")) {
                tag = "jpg"
            }
            val fileName = nftModel.name + "-" + nftModel.tokenId + "." + tag
            val cacheDirectory = FileUtils.getCacheDirectory(BaseApplication.getContext(), null)
            val saveFile = File(
                cacheDirectory,
                File.separator + "functionx" + File.separator + fileName
            )
            val baseDir = File(cacheDirectory, "functionx").canonicalFile
            // If the name or tokenId steers the resolved path outside the functionx folder,
            // nothing is written and the model is left unchanged.
            if (!saveFile.canonicalFile.toPath().startsWith(baseDir.toPath())) {
                return
            }
            FileUtils.byteToFile(Base64.decode(encode64, Base64.DEFAULT), saveFile.toString())
            // These fields are set only after the write returns, so a write that throws leaves the
            // model as it was.
            nftModel.originalFile = nftModel.file
            nftModel.file = saveFile.toString()
        }
    }
}
