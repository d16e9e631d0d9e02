/*
 * Hosts the wallet home screen: a pager of ten chain pages with an icon tab strip, a total balance
 * header, a pending-transaction notice banner and a settings popup. initData builds the tabs and
 * block observers before it creates the wallet view model, opens its socket and starts collecting
 * the balance flow through BalanceCollector. Block view model events add or delete
 * pending-transfer notices in the wallet database, then refreshNoticeState redraws the banner and
 * the settings dot. A repeating Rx job reloads DEX balances every 20 seconds, and onDestroy closes
 * the socket, cancels the chain switch timer and disposes that job.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import com.ralvovel.functionx.adapter.FragmentListAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.NoticeModel
import com.ralvovel.account.enums.NoticeType
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.common.utils.RxUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.NoticeListActivity
import com.ralvovel.functionx.acitivity.setting.SettingActivity
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.enums.BlockTaskState
import com.ralvovel.functionx.enums.UpdateState
import com.ralvovel.functionx.listener.AppBarStateChangeListener
import com.ralvovel.functionx.view.AppCompatChangeTextView
import com.ralvovel.functionx.view.TipsPopupView
import com.ralvovel.functionx.viewmodel.BlockViewModel
import com.ralvovel.functionx.viewmodel.BlockViewModelFactory
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_wallet_main.*
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.FixedTabNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.FixedClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import razerdp.basepopup.BasePopupWindow
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors

/**
 * listener may be null, so every call to it goes through ?. and is skipped when absent.
 * scanAllMode only changes which loading path refreshAssets takes.
 */
class WalletMainFragment(
    val listener: WalletFragmentListener? = null,
    private val scanAllMode: Boolean = false
) : BaseFragment() {
    /**
     * Created in initData. refreshAssets, onResume and onDestroy read it, so they throw
     * UninitializedPropertyAccessException if they run before initData.
     */
    private lateinit var viewModel: WalletServiceViewModel
    /**
     * Created in initBlockViewModel; both of its LiveData sources are observed with this fragment
     * as the lifecycle owner.
     */
    private lateinit var blockQueryViewModel: BlockViewModel

    /**
     * Assigned in setupChainTabs; ChainSwitchTask and startNftDownload both use it, so the tabs
     * must be set up before either runs.
     */
    lateinit var walletNftFragment: WalletNftFragment
    /**
     * Page whose tab currently shows its long title; onPageSelected restores this tab's short
     * title before moving the index to the new page.
     */
    var currentTabIndex = 0

    interface WalletFragmentListener {
        fun onBarStateChanged(barState: BARSTATE)
        fun onNftAction()
    }
    /**
     * GARY is sent when the app bar collapses and NONE when it expands or notices refresh; WHITE
     * is only ever returned by currentBarState.
     */
    enum class BARSTATE{
        WHITE,
        GARY,
        NONE
    }

    /**
     * Called from initData, either at once or after coin resources report SUCCESS; scanAllMode
     * picks a full coin scan over merging stored asset data.
     */
    fun refreshAssets() {
        if (scanAllMode) {
            viewModel.scanAllCoin()
        } else {
            viewModel.mergeAllAssetData()
        }
    }

    /**
     * The banner is visible only when refreshNoticeState found unread notices, so WHITE means
     * unread notices exist.
     */
    fun currentBarState(): BARSTATE {
        return if (main_notice.visibility == View.VISIBLE) {
            BARSTATE.WHITE
        } else {
            BARSTATE.GARY
        }
    }

    /**
     * Builds ten pages and ten tabs. The two icon lists, tabStringList, tabList and fragmentList
     * are all indexed by page position, so adding a chain means adding an entry at the same index
     * in all five.
     */
    fun setupChainTabs() {
       // The first two tabs get -1 instead of a drawable id; getTitleView passes these values
       // straight to FixedClipPagerTitleView and gives only these two tabs text.
       val iconPathsNormal = listOf(
           -1,  //NFT
           -1,   // ALL
           R.drawable.home_ethereum_chain,
           R.drawable.home_bsc_chain,
           R.drawable.home_fx_chain,
           R.drawable.home_ralvovel_chain,
           R.drawable.home_variable,
           R.drawable.home_btc_chain,
           R.drawable.home_polygon_chain,
           R.drawable.home_tron_chain)
       // Icons for the selected tab, in the same order as iconPathsNormal.
       val iconPathsHight = listOf(
           -1, // NFT
           -1, // ALL
           R.drawable.home_ethereum_chain_w,
           R.drawable.home_bsc_chain_w,
           R.drawable.home_fx_chain_w,
           R.drawable.home_ralvovel_chain_w,
           R.drawable.home_variablefff,
           R.drawable.home_btc_chain_w,
           R.drawable.home_polygon_chain_w,
           R.drawable.home_tron_chain_w)


        // Short labels: only indices 0 and 1 are drawn as text, and chain tabs stay blank until
        // they are selected.
        val tabStringList = arrayListOf("NFT", "ALL", Coin.ETHEREUM.describe, Coin.BINANCE_SMART_CHAIN.describe, Coin.FX_COIN.describe,
                Coin.FX_RALVOVEL.describe, Coin.FX_DEX.describe, Coin.BITCOIN.describe,Coin.POLYGON.describe,Coin.TRON.describe)
        // Long labels shown while a tab is selected; e.g. selecting page 1 turns ALL into ALL
        // CHAINS, and leaving page 1 sets ALL back.
        val tabList = arrayListOf("NFT ASSETS", "ALL CHAINS", Coin.ETHEREUM.describe, Coin.BINANCE_SMART_CHAIN.describe, Coin.FX_COIN.describe, Coin.FX_RALVOVEL.describe, Coin.FX_DEX.describe, Coin.BITCOIN.describe, Coin.POLYGON.describe, Coin.TRON.describe)
        val fragmentList = ArrayList<Fragment>()
       // The NFT page forwards its action to listener; nothing happens when listener is null.
       walletNftFragment = WalletNftFragment(object :WalletNftFragment.ActionCallback{
           override fun onAction() {
               listener?.onNftAction()
           }

       })
       fragmentList.add(walletNftFragment)
       // A null coin gives the ALL page; each later page serves one chain, in the same order as
       // the tab lists.
       fragmentList.add(WalletCoinFragment(null))
       fragmentList.add(WalletCoinFragment(Coin.ETHEREUM))
       fragmentList.add(WalletCoinFragment(Coin.BINANCE_SMART_CHAIN))
       fragmentList.add(WalletCoinFragment(Coin.FX_COIN))
       fragmentList.add(WalletCoinFragment(Coin.FX_RALVOVEL))
       fragmentList.add(WalletCoinFragment(Coin.FX_DEX))
       fragmentList.add(WalletCoinFragment(Coin.BITCOIN))
       fragmentList.add(WalletCoinFragment(Coin.POLYGON))
       fragmentList.add(WalletCoinFragment(Coin.TRON))

        val chainListAdapter = FragmentListAdapter(childFragmentManager, fragmentList)
        vpChainList.adapter = chainListAdapter
        // A limit of 10 covers all 9 other pages, so swiping never destroys a page fragment.
        vpChainList.offscreenPageLimit = 10
        val commonNavigator = FixedTabNavigator(mContext)
        // Pads the strip's right side by the screen width minus 100 dp; e.g. a 1080 px screen at
        // density 3 gives 1080 - 300 = 780 px.
        commonNavigator.rightPadding = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(context, 100f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabStringList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    FixedClipPagerTitleView(context, iconPathsNormal[index], iconPathsHight[index], 32)
                colorTransitionPagerTitleView.textColor = Color.parseColor("#33080A32")
                colorTransitionPagerTitleView.clipColor = Color.WHITE
                // Only NFT and ALL get text when created; chain tabs show their icon alone until
                // onPageSelected gives them a tabList title.
                colorTransitionPagerTitleView.setText(if (index<=1) tabStringList[index] else "")
                colorTransitionPagerTitleView.textSize = DensityUtils.dip2px(context, 14f).toFloat()
                // Tapping only moves the pager; the title and refresh changes then come from
                // onPageSelected.
                colorTransitionPagerTitleView.setOnClickListener {
                    vpChainList.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#080A32")
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        vpChainList.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // If the first-run hint animation has started, scrolling toward any page other
                // than 1 cancels it. Without an animator, the first scroll sets the strip to
                // offsetX exactly once.
                if ((tabAnimated && position != 1)){
                    tabAnimator?.cancel()
                }  else if (tabAnimator == null && firstScroll) {
                    commonNavigator.scrollTo = commonNavigator.offsetX
                    firstScroll = false
                }
                // Forwarded so the indicator follows the pager while it is dragged.
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magic_indicator.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // Only the selected WalletCoinFragment gets pendingRefresh set to true, and every
                // other coin page gets false; the NFT page fails the type check and is left alone.
                fragmentList.forEachIndexed{index, fragment ->
                    if (fragment is WalletCoinFragment) {
                        fragment.pendingRefresh = position == index
                    }
                }
                // Skips the update while the selected title view does not exist yet. Otherwise it
                // gives the new tab its long text and resets the previous tab to its short or
                // blank text. currentTabIndex only advances inside this check.
                if (commonNavigator.getPagerTitleView(position) != null) {
                    (commonNavigator.getPagerTitleView(position) as FixedClipPagerTitleView).text = tabList[position]
                    (commonNavigator.getPagerTitleView(currentTabIndex) as FixedClipPagerTitleView).text = if (currentTabIndex<=1) tabStringList[currentTabIndex] else ""
                    currentTabIndex = position
                }
                // Forwarded after the titles change so the indicator moves to the selected tab.
                magic_indicator.onPageSelected(position)
                // Each selection schedules on the fragment's timer. ChainSwitchTask runs 200 ms
                // later on that timer's thread, not the main thread.
                chainSwitchTimer.schedule(ChainSwitchTask(position,this@WalletMainFragment), 200)
            }
        })
        // 设置初始索引
       vpChainList.currentItem = 1
        // The flag is saved as true right after the hint animation starts, so the animation plays
        // at most once while the preference stays stored.
        val tabScroll = PreferencesUtil.getBooleanData(mContext,"tabScroll")
        if (!tabScroll){
            // Values 1, 0, 0, 1 over 3 seconds scroll the strip from offsetX to 0, hold it there,
            // then scroll back; e.g. with offsetX 600 an animated value of 0.5 sets scrollTo to
            // 300.
            tabAnimator = ValueAnimator.ofFloat(1f, 0f,0f,1f)
            tabAnimator?.duration = 3000
            tabAnimator?.interpolator = AccelerateInterpolator()
            tabAnimator?.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                commonNavigator.scrollTo = (value * commonNavigator.offsetX).toInt()
            }
            tabAnimator?.start()
            // Tells onPageScrolled that an animation is running and may be cancelled when the user
            // swipes away from page 1.
            tabAnimated = true;
            PreferencesUtil.saveBooleanData(mContext,"tabScroll",true)
        }
    }
    private var tabAnimated = false;
    private var tabAnimator: ValueAnimator? = null
    private var firstScroll = true
    /**
     * One timer thread runs every ChainSwitchTask. It is cancelled in onDestroy, after which
     * java.util.Timer.schedule throws IllegalStateException.
     */
    private val chainSwitchTimer = Timer()
    /**
     * Handle to the repeating DEX balance job from startAddressSync; disposed in onDestroy.
     */
    private var addressSyncDisposable: Disposable? = null
    /**
     * Plain-string form of the last total written to tvMoney; BalanceCollector compares against
     * it. Because it starts at "0", a first total whose plain string is "0" leaves the header text
     * unchanged.
     */
    var lastTotalBalance:String = "0"
    override fun getLayoutId() = R.layout.fragment_wallet_main

    private fun setNoticeList(list: List<NoticeModel>) {
        main_notice.setNotices(list)
    }

    /**
     * Starts a new plain thread on each call; walletNftFragment must already be assigned by
     * setupChainTabs.
     */
    fun startNftDownload() {
        Thread {
            walletNftFragment.downloadNft()
        }.start()
    }

    /**
     * On NEW_BUILD or CROSS_CHAIN_BUILD it adds pending notices for new transaction hashes. On
     * SUCCESS it deletes notices whose hash matches a finished transaction. Any other state
     * returns before anything is subscribed.
     */
    private fun observeBlockChanges() {
        blockQueryViewModel.getBlockChangedData().observe(this) {
            var observable: Observable<Boolean>
            val blockTaskState = it.taskState
            val transactionModelList = it.transactionModel

            when (blockTaskState) {
                BlockTaskState.CROSS_CHAIN_BUILD, BlockTaskState.NEW_BUILD -> {
                    // Without a transaction list there is nothing to add, so no stream is built.
                    if (transactionModelList == null) {
                        return@observe
                    }
                    // The database reads and writes sit inside create, so they run on whatever
                    // scheduler RxUtils.rxSchedulerHelper assigns.
                    observable = Observable.create<Boolean>() { emitter ->
                        val pendingTransactionList = WalletDaoManager.getInstance().queryAllTransaction(BlockState.PENDING.state)
                        // With no pending transactions in the database, the stream completes
                        // without onNext, so the doOnNext refresh does not run.
                        if ((pendingTransactionList ?: ArrayList()).size <= 0) {
                            emitter.onComplete()
                            return@create
                        }
                        for (transactionModel in transactionModelList) {
                            // Adds one TRANSFER_PENDING notice for each hash not already held by a
                            // pending notice; e.g. three transactions, one already noticed, add
                            // two notices.
                            if (isNoticeMissing(transactionModel.getHash())) {
                                val noticeModel = NoticeModel()
                                noticeModel.msgType = NoticeType.TRANSFER_PENDING.getNoticeId()
                                noticeModel.transactionModel = transactionModel
                                WalletDaoManager.getInstance().addNoticeMsg(noticeModel)
                            }
                        }
                        emitter.onNext(true)
                        emitter.onComplete()
                    }.compose(RxUtils.rxSchedulerHelper())
                    .doOnNext {
                        refreshNoticeState()
                    }
                }
                // The pending notice list is queried here, when the event arrives, before the
                // stream is subscribed.
                BlockTaskState.SUCCESS -> {
                    val pendingNoticeList = WalletDaoManager.getInstance().queryPendingNoticeMsg()
                    observable = Observable.fromIterable(pendingNoticeList)
                        .map { noticeModel ->
                            val transactionModel = noticeModel.transactionModel
                            // Compares this notice's hash against every finished transaction and
                            // deletes the notice on any match.
                            if (transactionModel != null) {
                                transactionModelList.forEach { transaction ->
                                    if (transaction.hash == transactionModel.hash) {
                                        WalletDaoManager.getInstance().deleteNotice(noticeModel.id.toLong())
                                    }
                                }
                            }
                            // The mapped value is never read; only the deletions matter, and the
                            // refresh waits for doOnComplete after all notices are handled.
                            false
                        }
                        .compose(RxUtils.rxSchedulerHelper())
                        .doOnComplete {
                            refreshNoticeState()
                        }
                }
                else -> return@observe
            }
            // Both handled branches assign observable before this point, and no work starts until
            // subscribe.
            observable.subscribe()
        }
    }

    /**
     * Reads the pending notices fresh on each call and returns false only if one of them holds a
     * transaction with this hash; an empty list returns true at once.
     */
    private fun isNoticeMissing(hash: String): Boolean {
        val queryPendingNoticeMsg = WalletDaoManager.getInstance().queryPendingNoticeMsg()
        if (queryPendingNoticeMsg.size <= 0) {
            return true
        }
        for (noticeModel in queryPendingNoticeMsg) {
            if (noticeModel.transactionModel.hash == hash) {
                return false
            }
        }
        return true
    }


    /**
     * Sets the dot first, then dims the settings button while its popup is open; the popup's
     * onDismiss sets the alpha back to 1.
     */
    private fun setupSettingEntry() {
        updateSettingsTips()
        rl_main_setting.setOnClickListener {
            rl_main_setting.alpha = 0.5f
            showSettingPopup()
        }
    }

    /**
     * Starts the block sync, attaches both LiveData observers, and then draws the banner from
     * notices already stored.
     */
    private fun initBlockViewModel() {
        blockQueryViewModel = BlockViewModelFactory.getInstance().create(BlockViewModel::class.java)
        blockQueryViewModel.syncBlocks()
        observePendingNotices()
        observeBlockChanges()
        refreshNoticeState()

        main_notice.setOnClickListener {
            openNoticeList()
        }
    }

    private fun openNoticeList() {
        val intent = Intent(context, NoticeListActivity::class.java)
        // key_type 1 is only sent from the banner; the popup's notice entry opens the same
        // activity without it.
        intent.putExtra("key_type", 1)
        startActivity(intent)
    }

    private fun isBackedUp(): Boolean {
        // Missing user info counts as not backed up, which keeps the settings dot visible.
        return User.getUserInfo()?.isBackups ?: false
    }

    /**
     * True when any transaction is still PENDING in the database or any notice is unread.
     */
    private fun hasPendingNotice(): Boolean {
        val hasPendingTransaction = hasPendingTransaction()
        val queryNoticeNoRrad = WalletDaoManager.getInstance().queryNoticeNoRrad()
        val isNoticeNotRead = queryNoticeNoRrad.size > 0
        return  hasPendingTransaction || isNoticeNotRead
    }
    /**
     * The dot shows when something is pending or the wallet is not backed up; e.g. a backed-up
     * wallet with nothing pending hides it.
     */
    private fun updateSettingsTips() {

        val hasPendingNotice = hasPendingNotice()
        v_tips_set.visibility = if (hasPendingNotice || isBackedUp().not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Each posted transaction list is handled in a create block under rxSchedulerHelper, and
     * refreshNoticeState follows its onNext.
     */
    private fun observePendingNotices() {
        blockQueryViewModel.transactionData.observe(this) { transactionModelList ->
            Observable.create<Boolean>() { emitter ->
                val notices = WalletDaoManager.getInstance().queryPendingNoticeMsg()
                for (transactionModel in transactionModelList) {
                    if (notices.size <= 0) {
                        val model = NoticeModel()
                        model.msgType = NoticeType.TRANSFER_PENDING.getNoticeId()
                        model.transactionModel = transactionModel
                        WalletDaoManager.getInstance().addNoticeMsg(model)
                    }
                }
                emitter.onNext(true)
                emitter.onComplete()
            }.compose(RxUtils.rxSchedulerHelper())
                .doOnNext { refreshNoticeState() }
                .subscribe()
        }
    }

    /**
     * An address whose coinSingleId equals -1 is not visible and is left out of the DEX sync.
     */
    private fun isVisibleAddress(addressModel: AddressModel): Boolean {
        val coinSingleId = addressModel.coinSingleId
        return coinSingleId != -1L
    }

    /**
     * Inflates a new popup on each open. Its dot follows hasPendingNotice alone, unlike v_tips_set
     * on the main screen, which also shows when the wallet is not backed up.
     */
    private fun showSettingPopup() {
        val inflater = LayoutInflater.from(mContext)
        @SuppressLint("InflateParams") val mPopView = inflater.inflate(R.layout.layout_main_setting_pop, null)
        val llNoticeEntry = mPopView.findViewById<LinearLayout>(R.id.layoutNotice)
        val llSettingEntry = mPopView.findViewById<LinearLayout>(R.id.layoutSetting)
        val backUpImg = mPopView.findViewById<AppCompatImageView>(R.id.iv_settings_icon)
        val emgPoint = mPopView.findViewById<View>(com.ralvovel.functionxTest.R.id.v_tips_set)
        emgPoint.visibility = if (hasPendingNotice()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The icon differs by backup state.
        setSettingsIcon(backUpImg)
        val popUpWindow = TipsPopupView(mContext)
        popUpWindow.setContentView(mPopView)
        popUpWindow.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent)).apply {
            this.showPopupWindow(rl_main_setting)
        }
        // Each entry dismisses the popup first, which fires onDismiss and restores the button
        // alpha, and then opens its activity.
        llSettingEntry.setOnClickListener {
            popUpWindow.dismiss()
            startActivity(Intent(mContext, SettingActivity::class.java))
        }
        llNoticeEntry.setOnClickListener {
            popUpWindow.dismiss()
            startActivity(Intent(mContext, NoticeListActivity::class.java))
        }
        popUpWindow.setOnDismissListener(object :BasePopupWindow.OnDismissListener(){
            override fun onDismiss() {
                rl_main_setting.alpha = 1f
            }
        })
    }

    /**
     * Any transaction stored with the PENDING state makes this true.
     */
    fun hasPendingTransaction(): Boolean {
        return WalletDaoManager.getInstance().queryAllTransaction(BlockState.PENDING.state).size > 0
    }

    /**
     * Tabs and block observers come first; viewModel is created afterwards, and refreshAssets and
     * the balance flow below both need it.
     */
    override fun initData() {
        setupChainTabs()
        initBlockViewModel()
        setupSettingEntry()
       viewModel = WalletServiceViewModelFactory.factory.create(WalletServiceViewModel::class.java)
       viewModel.initSocket()
       // When the stored batch number is 0, assets load only once coin resources report SUCCESS;
       // any other number loads them at once.
       val batchNum =  PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_resources_v1","batch_num_101", "0")
        if (batchNum.toInt() == 0){
            // This observer stays attached for the fragment's lifetime, so every later SUCCESS
            // reloads the assets again.
            CoinResourcesViewModel.getInstance().updateState.observe(this){
                if (it == UpdateState.SUCCESS){
                    refreshAssets()
                }
            }
        }else{
            refreshAssets()
        }
        tvMoney.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        // flowWithLifecycle stops collection below STARTED and restarts it on return, and
        // BalanceCollector then updates tvMoney and lastTotalBalance.
        lifecycleScope.launch(){
            viewModel.getMainCoinFlow().flowWithLifecycle  (lifecycle,Lifecycle.State.STARTED).collect(
                 BalanceCollector(this@WalletMainFragment)
            )
        }
        // An expanded bar sends NONE and a collapsed bar sends GARY; all other states send
        // nothing.
        abl_appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(offset: Int, appBarLayout: AppBarLayout?) {
            }

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when(state){
                    State.EXPANDED -> {
                        listener?.onBarStateChanged(BARSTATE.NONE)
                    }
                    State.COLLAPSED -> {
                        listener?.onBarStateChanged(BARSTATE.GARY)
                    }
                    else -> {
                    }
                }
            }
        })
        // Sends an initial state before the bar has moved.
        listener?.onBarStateChanged(BARSTATE.NONE)
    }

    /**
     * Starts the repeating DEX balance job once the view is created.
     */
    override fun initView(view: View?, bundle: Bundle?) {
    startAddressSync()
    }


    /**
     * Always updates the settings dot. Then, if the fragment is resumed or main_notice resolves,
     * it loads unread notices into the banner, shows the banner only when some exist, and sends
     * NONE to listener.
     */
    fun refreshNoticeState() {
        updateSettingsTips()
        val movedFromPending = WalletDaoManager.getInstance().queryUnreadNoticeMsg()
        if (this.isResumed || main_notice != null){
            setNoticeList(movedFromPending)
            // Queries unread notices a second time rather than reusing movedFromPending.
            if (WalletDaoManager.getInstance().queryUnreadNoticeMsg().size > 0) {
                main_notice.visibility = View.VISIBLE
            } else {
                main_notice.visibility = View.GONE
            }
            main_notice.showNotices()
            listener?.onBarStateChanged(BARSTATE.NONE)
        }
    }
    /**
     * Stops the socket opened in initData, the chain switch timer and the DEX job.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.closeSocket()
        chainSwitchTimer.cancel()
        addressSyncDisposable?.dispose()
    }
/**
 * Each resume redraws the notices and dot and reloads all balances.
 */
override fun onResume() {
    super.onResume()
    refreshNoticeState()
    updateSettingsTips()
    viewModel.upDataAllBalance()
}

    /**
     * A backed-up wallet gets the plain settings icon, otherwise the notify icon.
     */
    fun setSettingsIcon(ivSettingsIcon: AppCompatImageView) {
        ivSettingsIcon.setBackgroundResource(if (isBackedUp()) {
            R.drawable.icon_main_settings_2
        } else {
            R.drawable.settings_notify
        })
    }
    /**
     * Reloads DEX balances for each distinct visible address on the DEX chain, then repeats 20
     * seconds after each completion. Exceptions are caught and printed, so the stream still
     * completes and the loop keeps going.
     */
    fun startAddressSync() {
        addressSyncDisposable = Observable.create<Boolean> { emitter ->
            try {
                // 获取当前链上DEX 的地址列表
                val addressModelList = WalletDaoManager.getInstance().getAddressModelForChainType(
                    FunctionxNodeConfig.getInstance().getNodeChainType(Coin.FX_DEX)
                ).stream().filter { addressModel -> isVisibleAddress(addressModel) }.collect(Collectors.toList()) // 筛选出显示的地址
                // 通过自定义方法筛选出内容不同的地址
                val uniqueAddressModelList = ArrayList<AddressModel>()
                // Keeps the first model for each address string; e.g. addresses A, B, A leave A
                // and B.
                for (addressModel in addressModelList) {
                    var flag=false
                    for (addressModel1 in uniqueAddressModelList) {
                        if (addressModel1.address==addressModel.address){
                            flag=true
                        }
                    }
                    if (!flag) {
                        uniqueAddressModelList.add(addressModel)
                    }
                }
                // 遍历筛选出的显示地址，更新DEX币种的余额
                for (addressModel in uniqueAddressModelList) {
                    // One balance update is requested per distinct address.
                    viewModel.upDataCoinBalance(Coin.FX_DEX, addressModel.address)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 发射onComplete()通知观察者任务完成
            emitter.onComplete()
        }.repeatWhen { completed ->
            // 使用delay()方法延迟执行重复任务，每次延迟20秒
            completed.delay(20, TimeUnit.SECONDS)
        }
            // 使用RxUtils类的rxSchedulerHelper()方法指定线程
            .compose(RxUtils.rxSchedulerHelper())
            // 使用subscribe()方法订阅事件并执行相应的逻辑
            .subscribe()
    }
}
