/*
 * Connects a TransactionListPresenter to the UI. The constructor registers this view model as the
 * presenter's listener, the public actions run presenter calls inside Observable.create under
 * RxUtils.rxSchedulerHelper, and the listener callbacks wrap results in BlockChangedModel or
 * BlockLoadDataModel and post them to LiveData. All subscriptions share one CompositeDisposable,
 * which clearDisposables empties. A callback reaches the UI only if the matching getter has
 * already created its holder, so observers should fetch the holders before they start loads.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import block.BlockTaskListener2;

import app.transaction2.TransactionListPresenter;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.model.BlockChangedModel;
import com.ralvovel.functionx.model.BlockLoadDataModel;
import com.ralvovel.functionx.model.MainCoinModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BlockViewModel extends ViewModel implements BlockTaskListener2 {

    private MutableLiveData<BlockChangedModel> blockChangedData;
    private MutableLiveData<BlockLoadDataModel> blockLoadData;

    private MutableLiveData<List<TransactionModel>> transactionData;

    private TransactionListPresenter blockRepository;
    private CompositeDisposable disposables;

    public BlockViewModel(TransactionListPresenter blockRepository) {
        this.blockRepository = blockRepository;
        this.disposables = new CompositeDisposable();
        // Callbacks can arrive as soon as this view model exists; any that come before the getters
        // create their holders are dropped by the null checks.
        this.blockRepository.setListener(this);
    }

    public void addDisposable(Disposable disposable) {
       if(this.disposables != null){
           this.disposables.add(disposable);
       }
    }

    /**
     * The Observable only carries the saveRecord call onto the helper's schedulers. fetchData
     * never signals the emitter, so the subscription stays in disposables until it is cleared.
     */
    public void queryTransaction(String address, String symbol){
       this.disposables.add(Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            fetchData(address,symbol,emitter);
        }).compose(RxUtils.rxSchedulerHelper()).subscribe());
    }

    private void fetchData(String address, String symbol, ObservableEmitter<Integer> emitter){
        if(blockRepository != null){
            blockRepository.saveRecord(address,symbol);
        }
    }

    /**
     * Does nothing when the presenter or mainCoinModel is null. The empty error consumer swallows
     * errors after doOnError prints them, which keeps RxJava from routing them to its global error
     * handler.
     */
    public void loadMainCoinBlocks(BlockLoadType blockLoadType,MainCoinModel mainCoinModel,String symbol,int page){
        if(blockRepository != null && mainCoinModel != null){
            int chainType = mainCoinModel.getChainType();
            String address = mainCoinModel.getAddress();
            disposables.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                loadBlocks(address,blockLoadType,chainType,symbol,page,emitter);
            }).compose(RxUtils.rxSchedulerHelper()).doOnComplete(() -> {
                onLoadComplete();
            }).doOnError(Throwable::printStackTrace).subscribe(result -> {}, throwable -> {}));

        }
    }

    private static void onLoadComplete(){
    }

    /**
     * loadRecords takes a list and a string chain type, so the single address is wrapped in a list
     * and the int is converted; chainType 5 becomes "5". The method emits true and then completes,
     * which fires doOnComplete. No records are returned here.
     */
    private void loadBlocks(String address, BlockLoadType blockLoadType, int chainType, String symbol, int page, ObservableEmitter<Boolean> emitter){
        List<String> addressList = new ArrayList<>();
        addressList.add(address);
        blockRepository.loadRecords(blockLoadType,addressList,String.valueOf(chainType),symbol,page);
        emitter.onNext(true);
        emitter.onComplete();
    }


    public void syncBlocks(){
        disposables.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            runSync(emitter);
        }).compose(RxUtils.rxSchedulerHelper()).subscribe());
    }

    private void runSync(ObservableEmitter<Boolean> emitter){
        if(blockRepository != null){
            blockRepository.release();
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the composite open, so later actions
     * can still add to it.
     */
    public void clearDisposables() {
        if(disposables != null && !disposables.isDisposed()){
            disposables.clear();
        }
    }

    /**
     * Returns the block change data, created on first use.
     *
     * @return The block change data.
     */
    public LiveData<BlockChangedModel> getBlockChangedData() {
        if (blockChangedData == null) {
            blockChangedData = new MutableLiveData<>();
        }
        return blockChangedData;
    }

    /**
     * Each call replaces the field with a new holder, so only the holder from the latest call
     * receives values. getBlockLoadData behaves the same way.
     */
    public LiveData<List<TransactionModel>> getTransactionData() {
        transactionData = new MutableLiveData<>();
        return transactionData;
    }

    public LiveData<BlockLoadDataModel> getBlockLoadData() {
        blockLoadData = new MutableLiveData<>();
        return blockLoadData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    @Override
    public void onStateChanged(BlockTaskState taskState,List<TransactionModel> models) {
        if(models != null && blockChangedData != null){
            BlockChangedModel blockChangedModel = new BlockChangedModel();
            blockChangedModel.setTaskState(taskState);
            blockChangedModel.setTransactionModel(models);
            blockChangedData.postValue(blockChangedModel);
        }
    }

    @Override
    public void onTransactionsLoaded(BlockLoadType blockLoadType,List<TransactionModel> models) {
        if(blockLoadData != null){
            BlockLoadDataModel blockLoadDataModel = new BlockLoadDataModel();
            blockLoadDataModel.setBlockLoadType(blockLoadType);
            blockLoadDataModel.setTransactionList(models);
            blockLoadData.postValue(blockLoadDataModel);
        }
    }

    /**
     * Never returns null. An empty list covers both a missing presenter and a null result.
     */
    public List<TransactionModel> getTransactions(){
        if(blockRepository != null){
            List<TransactionModel> lists = blockRepository.getTransactions();
            if(lists == null){
                lists = new ArrayList<>();
            }
            return lists;
        }
        return new ArrayList<>();
    }

}
