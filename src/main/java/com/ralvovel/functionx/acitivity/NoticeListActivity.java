/*
 * Shows the user's notices: pending transactions from BlockViewModel first, then pages of stored
 * notices from WalletDaoManager, with a backup reminder on top when the wallet is not backed up.
 * Every insert into noticeList, which backs NoticeListAdapter, is queued in taskQueue as a
 * NoticeTask whose int state picks the operation. processTaskQueue drains the queue through
 * processTasks and redraws the list per state in onNext. noticeOffset marks where the leading
 * pending and reminder entries end, so pushed notices land after them, and pageIndex counts loaded
 * pages.
 */
package com.ralvovel.functionx.acitivity;

import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.swipe.QMUIRVItemSwipeAction;
import com.ralvovel.common.swipe.QMUISwipeAction;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.NoticeListAdapter;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.model.BlockChangedModel;
import com.ralvovel.functionx.model.NoticeTask;
import com.ralvovel.functionx.view.LoadMoreView;
import com.ralvovel.functionx.viewmodel.BlockViewModel;
import com.ralvovel.functionx.viewmodel.BlockViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListActivity extends BaseActivity implements OnLoadMoreListener {

    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;
    private NoticeListAdapter adapter;
    private QMUIRVItemSwipeAction swipeAction;
    private BlockViewModel viewModel;
    private CompositeDisposable disposables;

    private LinearLayoutManager layoutManager;
    /**
     * Count of entries at the head of noticeList that are pending transactions or the backup
     * reminder. It is raised by buildPendingNotices and by states 2 and 4, lowered by state 6, and
     * never goes below zero.
     */
    private int noticeOffset = 0;
    private final List<NoticeModel> noticeList = new ArrayList<>();
    /**
     * Number of stored-notice pages already added; it is passed to queryWhereNoticeMsg2 so the
     * next query asks for the following page.
     */
    private int pageIndex = 0;
    /**
     * FIFO of pending list changes. enqueueTask and onBlockChanged append to it, and processTasks
     * removes each task as it handles it.
     */
    private final LinkedList<NoticeTask> taskQueue = new LinkedList<>();
    /**
     * True while a drain subscription is active, which stops processTaskQueue from starting a
     * second one.
     */
    private boolean running = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initData() {
        // initData relies on initView having run first, because recyclerView and disposables are
        // assigned there.
        viewModel = BlockViewModelFactory.getInstance().create(BlockViewModel.class);
        adapter = new NoticeListAdapter(noticeList);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setupLoadMore();
        loadNotices("refresh");
        swipeAction = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            // Returns 0, meaning no swipe, for a stale position beyond the data and for pending
            // transfers and the backup reminder, which cannot be deleted this way. Every other
            // notice gets direction 1.
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                List<NoticeModel> data = adapter.getData();
                if (data.size() <= viewHolder.getLayoutPosition()) {
                    return 0;
                }
                int swipeDirection = 1;
                if (viewHolder.getLayoutPosition() != RecyclerView.NO_POSITION) {
                    NoticeModel noticeModel = data.get(viewHolder.getLayoutPosition());
                    switch (noticeModel.getIdType()) {
                        case TRANSFER_CROSS_CHAIN_PENDING:
                        case TRANSFER_PENDING:
                        case BACKUP:
                            swipeDirection = 0;
                            break;
                    }
                }
                return swipeDirection;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder viewHolder, QMUISwipeAction swipeAction) {
                List<NoticeModel> data = adapter.getData();
                int layoutPosition = viewHolder.getLayoutPosition();
                // A holder can outlive its item, so the position is checked against the current
                // data first. The item is then removed from the adapter at once and from the
                // database asynchronously by id.
                if (data.size() > layoutPosition && layoutPosition != RecyclerView.NO_POSITION) {
                    NoticeModel noticeModel = data.get(layoutPosition);
                    adapter.remove(noticeModel);
                    deleteNotice2(noticeModel.getId());
                    super.onClickAction(action, viewHolder, swipeAction);
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                List<NoticeModel> data = adapter.getData();
                int layoutPosition = viewHolder.getLayoutPosition();
                // Same removal as the action click, for a completed swipe gesture.
                if (data.size() > layoutPosition && layoutPosition != RecyclerView.NO_POSITION) {
                    NoticeModel noticeModel = data.get(layoutPosition);
                    adapter.remove(noticeModel);
                    deleteNotice2(noticeModel.getId());
                    super.onSwiped(viewHolder, direction);
                }
            }
        });
        swipeAction.attachToRecyclerView(recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // About 200 ms after the screen opens, every stored notice is marked read in the database;
        // the timer's emitted value is ignored.
        disposables.add(
                Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .doOnNext(aLong -> {
                            markAllRead(aLong);
                        })
                        .subscribe()
        );
        // Each block change observed for this activity's lifecycle is handed to onBlockChanged,
        // which may queue a state 5 task.
        viewModel.getBlockChangedData().observe(this, blockChangedModel -> {
            onBlockChanged(blockChangedModel);
        });
    }

    @Override
    protected void initView() {
        // Created here rather than in initData because initData adds subscriptions to it straight
        // away.
        disposables = new CompositeDisposable();
        appBarLayout = findViewById(R.id.layout_heads);
        recyclerView = findViewById(R.id.rv_notice_list);
        getIntent().getIntExtra("key_type", 0);
        findViewById(R.id.btn_fold).setOnClickListener(this::onFoldClick);
        appBarLayout.setVisibility(View.VISIBLE);
    }

    private void onFoldClick(View view) {
        onBackPressed();
    }

    /**
     * Reads every stored notice, sets isRead on each one, and writes the whole list back in a
     * single update call.
     */
    private static void markAllRead(Long aLong) {
        List<NoticeModel> noticeModels = WalletDaoManager.getInstance().queryNoticeMsg();
        for (int i = 0; i < noticeModels.size(); i++) {
            noticeModels.get(i).isRead = true;
        }
        WalletDaoManager.getInstance().upDataNoticeList(noticeModels);
    }

    private synchronized void onBlockChanged(BlockChangedModel blockChangedModel) {
        BlockTaskState blockTaskState = blockChangedModel.getTaskState();
        List<TransactionModel> transactionModel = blockChangedModel.getTransactionModel();
        // Only successful or cross-chain-build updates with at least one transaction are used, and
        // only the first transaction is examined. A FAIL state returns early, so that
        // transaction's pending entry stays as it was.
        if (blockTaskState == BlockTaskState.SUCCESS ||
                blockTaskState == BlockTaskState.CROSS_CHAIN_BUILD) {
            if (transactionModel != null && transactionModel.size() > 0) {
                TransactionModel model = transactionModel.get(0);
                if (BlockState.valueOf(model.getState()) == BlockState.FAIL) {
                    return;
                }
                taskQueue.add(new NoticeTask(5, model));
                processTaskQueue();
            }
        }
    }

    /**
     * "refresh" builds the first screen inside an Observable and queues state 0. "append" queries
     * the next page directly on the calling thread and queues state 1. Any other key does nothing.
     */
    public void loadNotices(String key) {
        switch (key) {
            case "refresh":
                disposables.add(
                        Observable.create(this::queryNotices)
                                .compose(RxUtils.rxSchedulerHelper())
                                .doOnNext(this::onRefreshLoaded)
                                .doOnError(Throwable::printStackTrace)
                                .subscribe()
                );
                break;
            case "append":
                List<NoticeModel> PageNotices = WalletDaoManager.getInstance().queryWhereNoticeMsg2(pageIndex);
                enqueueTask(1, PageNotices);
                break;
        }
    }

    private void onRefreshLoaded(List<NoticeModel> noticeModels) {
        enqueueTask(0, noticeModels);
    }

    /**
     * Wraps each of the view model's transactions in a notice typed cross-chain pending or plain
     * pending by its MsgType, then grows noticeOffset by their count. For example, two pending
     * transactions raise it from 0 to 2, keeping them ahead of later insertions.
     */
    private List<NoticeModel> buildPendingNotices() {
        List<TransactionModel> transactionModels = viewModel.getTransactions();
        List<NoticeModel> noticeModels = new ArrayList<>();
        for (int i = 0; i < transactionModels.size(); i++) {
            TransactionModel transactionModel = transactionModels.get(i);
            NoticeModel noticeModel = new NoticeModel();
            MsgType msgType = MsgType.getMethodId(transactionModel.getMethodId());
            NoticeType noticeType = msgType.isCorssChain() ? NoticeType.TRANSFER_CROSS_CHAIN_PENDING : NoticeType.TRANSFER_PENDING;
            noticeModel.setMsgType(noticeType.getNoticeId());
            noticeModel.setTransactionModel(transactionModel);
            noticeModels.add(noticeModel);
        }
        noticeOffset += noticeModels.size();
        return noticeModels;
    }

    /**
     * Pending notices come first, followed by the page for the current pageIndex; the combined
     * list is emitted once and the stream completes.
     */
    private void queryNotices(ObservableEmitter<List<NoticeModel>> emitter) {
        List<NoticeModel> noticeModels = buildPendingNotices();
        List<NoticeModel> PageNotices = WalletDaoManager.getInstance().queryWhereNoticeMsg2(pageIndex);
        noticeModels.addAll(PageNotices);
        emitter.onNext(noticeModels);
        emitter.onComplete();
    }

    /**
     * Tasks queued while a drain is running wait in the queue; onComplete resets running and
     * starts another drain for them.
     */
    private void processTaskQueue() {
        if (running) {
            return;
        }
        running = true;
        Observable.create(this::processTasks)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<NoticeTask>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the composite so that onDestroy cancels an unfinished drain.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(NoticeTask task) {
                        int state = task.getState();
                        List<NoticeModel> noticeModels = task.getNoticeList();
                        switch (state) {
                            // Once the first page is shown, the backup reminder is queued, so it
                            // arrives later as a separate state 2 task.
                            case 0:
                                adapter.notifyDataSetChanged();
                                adapter.getLoadMoreModule().loadMoreComplete();
                                addBackupNotice();
                                break;
                            case 1:
                                if (noticeModels.size() > 0) {
                                    adapter.notifyDataSetChanged();
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    // An empty page means there is no more data: load-more is
                                    // re-enabled and then marked ended, so the end state shows
                                    // instead of another load.
                                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                                break;
                            case 4:
                                // The inserted batch is announced, then the whole list is redrawn
                                // and scrolled to the top so the new entries are visible.
                                adapter.notifyItemRangeInserted(noticeOffset, noticeModels.size());
                                adapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                                break;
                            case 6:
                                // A completed transaction was removed from the leading group, so
                                // the boundary moves back by one without going below zero.
                                if (noticeOffset > 0) {
                                    noticeOffset--;
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            default:
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        running = false;
                        if (taskQueue.size() > 0) {
                            Log.e("getPendingTransaction", "doOnComplete");
                            processTaskQueue();
                        }
                    }
                });
    }

    /**
     * Handles queued tasks in order, changing noticeList and emitting each task to onNext.
     * Example, after a refresh with two pending transactions and a wallet not backed up: state 0
     * appends everything and pageIndex becomes 1. State 2 then puts the reminder at index 0 and
     * noticeOffset goes from 2 to 3. A pushed notice (state 3) is then inserted at index 3, right
     * after those entries.
     */
    private synchronized void processTasks(ObservableEmitter<NoticeTask> emitter) {
        Iterator<NoticeTask> iterator = taskQueue.iterator();
        while (iterator.hasNext()) {
            running = true;
            NoticeTask task = iterator.next();
            List<NoticeModel> firstItems = task.getNoticeList();
            TransactionModel transactionModel = task.getTransaction();
            int state = task.getState();
            switch (state) {
                case 0:
                    pageIndex++;
                    this.noticeList.addAll(firstItems);
                    emitter.onNext(task);
                    break;
                case 2:
                    this.noticeList.addAll(0, firstItems);
                    noticeOffset++;
                    emitter.onNext(task);
                    break;
                // A pushed notice goes to the end of the leading group without moving the
                // boundary, so each new push sits ahead of earlier pushes.
                case 3:
                    this.noticeList.addAll(noticeOffset, firstItems);
                    emitter.onNext(task);
                    break;
                case 1:
                    if (firstItems.size() > 0) {
                        pageIndex++;
                        this.noticeList.addAll(firstItems);
                    }
                    emitter.onNext(task);
                    break;
                // The batch is inserted at the boundary and then counted into the leading group,
                // so later pushes land after it.
                case 4:
                    this.noticeList.addAll(noticeOffset, firstItems);
                    emitter.onNext(task);
                    noticeOffset = noticeOffset + firstItems.size();
                    break;
                // Scans for notices whose transaction hash matches the update. SUCCESS removes the
                // entry and emits a state 6 task to shrink noticeOffset; any other state puts the
                // new transaction into the same notice at its position. The update task is emitted
                // last so the list is redrawn.
                case 5:
                    int transferState = transactionModel.getState();
                    String newHash = transactionModel.getHash();
                    int position = 0;
                    Iterator<NoticeModel> noticeIterator = this.noticeList.iterator();
                    while (noticeIterator.hasNext()) {
                        NoticeModel oldNotice = noticeIterator.next();
                        TransactionModel oldTransaction = oldNotice.getTransactionModel();
                        if (oldTransaction != null) {
                            String oldHash = oldTransaction.getHash();
                            if (oldHash.equals(newHash)) {
                                BlockState blockState = BlockState.valueOf(transferState);
                                if (blockState == BlockState.SUCCESS) {
                                    noticeIterator.remove();
                                    emitter.onNext(new NoticeTask(6, transactionModel));
                                    // the removed notice no longer occupies a position
                                    continue;
                                } else {
                                    oldNotice.setTransactionModel(transactionModel);
                                    this.noticeList.set(position, oldNotice);
                                }
                            }
                        }
                        position++;
                    }
                    task.setState(5);
                    emitter.onNext(task);
                    break;
            }
            // Each task leaves the queue once handled, so it is processed only once.
            iterator.remove();
        }
        emitter.onComplete();
    }

   /**
    * Synchronized with processTasks and onBlockChanged, so adding to the queue waits until a
    * drain's iteration has finished.
    */
   public synchronized void enqueueTask(int state, List<NoticeModel> firstItems) {
        taskQueue.add(new NoticeTask(state, firstItems));
        processTaskQueue();
    }

    private void deleteNotice2(Long id) {
        disposables.add(
                Observable.<Boolean>create(e -> deleteNoticeInBackground(id, e))
                        .compose(RxUtils.rxSchedulerHelper())
                        .doOnNext(NoticeListActivity::onDeleteDone)
                        .subscribe()
        );
    }

    /**
     * Waits 50 ms, deletes the notice with this id from the database, then emits true and
     * completes.
     */
    private static void deleteNoticeInBackground(Long id, ObservableEmitter<Boolean> e) throws InterruptedException {
        Thread.sleep(50L);
        WalletDaoManager.getInstance().deleteNotice(id);
        e.onNext(true);
        e.onComplete();
    }

    private static void onDeleteDone(Boolean aBoolean) {
    }

    /**
     * Delivered on the main thread only while registered, between onResume and onPause. The single
     * notice is queued as state 3, so it lands right after the leading pending and reminder
     * entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPush(NoticeModel noticeModel) {
        if (noticeOffset <= 0) {
            noticeOffset = 0;
        }
        List<NoticeModel> noticeModels = new ArrayList<>();
        noticeModels.add(noticeModel);
        enqueueTask(3, noticeModels);
    }

    public void addBackupNotice() {
        UserInfoModel myWallet = User.getUserInfo();
        // Added only when user info exists and the wallet is not backed up. The reminder has no
        // transaction, so state 5 matching passes over it, and as a state 2 task it goes to index
        // 0.
        if (myWallet != null && !myWallet.isBackups()) {
            NoticeModel noticeModel = new NoticeModel();
            noticeModel.setBody(getString(R.string.notif_backup));
            noticeModel.setTitle("");
            noticeModel.setMsgType(NoticeType.BACKUP.getNoticeId());
            noticeModel.setRead(false);
            List<NoticeModel> noticeModels = new ArrayList<>();
            noticeModels.add(noticeModel);
            enqueueTask(2, noticeModels);
        }
    }

    /**
     * Load-more starts automatically when scrolling reaches the end, but not when the first page
     * does not fill the screen.
     */
    public void setupLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registered only while resumed, so pushes posted while this screen is paused are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLoadMore() {
        loadNotices("append");
    }

    @Override
    public void onBackPressed() {
        // Starts a 400 ms fade of the list, then lets the default back handling run without
        // waiting for the fade to finish.
        ViewCompat.animate(recyclerView)
                .alpha(0F)
                .setDuration(400L)
                .start();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.releasePendingViews();
        }
        // Clearing the composite cancels whichever of the timer, queries, deletes and drains are
        // still active.
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.clear();
            }
        }
    }
}
