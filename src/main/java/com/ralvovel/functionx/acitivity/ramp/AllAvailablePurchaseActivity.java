/*
 * Lists the tokens that RampManager offers for purchase and opens PurchaseActivity for the one the
 * user taps. initData builds an Observable whose only work is loadTokens, which both stores the
 * list in the tokens field and emits it. When the load succeeds, the adapter and layout manager
 * are attached. Tapping a child view of a row hands the token at that position to PurchaseActivity
 * as a Serializable extra.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.http.ObserverObjectCallback;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PurchaseAssertsAdapter;
import com.ralvovel.functionx.model.RampTokenModel;

import app.helper.BrowserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.Serializable;
import java.util.List;

import app.wallet.core.RampManager;

public class AllAvailablePurchaseActivity extends BaseActivity {

    @BindView(com.ralvovel.functionx.R.id.iv_help2)
    ImageView ivHelp2;
    @BindView(com.ralvovel.functionx.R.id.rv_purchase)
    RecyclerView rvPurchase;
    @BindView(R.id.layout_all_purchase)
    ConstraintLayout layoutAllPurchase;
    @BindView(R.id.v_bottom_line2)
    View vBottomLine2;
    /**
     * Written by loadTokens and later read by onSuccess and the click listener, so these share one
     * list.
     */
    private List<RampTokenModel> tokens;
    private PurchaseAssertsAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_available_purchase;
    }

    @Override
    protected void initData() {
        // loadTokens emits exactly one item and then completes.
        Observable.create(emitter -> loadTokens(emitter))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ObserverObjectCallback(false) {
                    @Override
                    public void onSuccess(Object data) {
                        // Builds the adapter from the tokens field, not from the emitted data
                        // argument, so loadTokens must assign the field before it calls onNext.
                        adapter = new PurchaseAssertsAdapter(tokens);
                        rvPurchase.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                        rvPurchase.setAdapter(adapter);
                        // The position indexes the same tokens list the adapter was built from.
                        // The "key_data" key must match the one PurchaseActivity.initView reads,
                        // or that screen finishes at once.
                        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                            Intent intent = new Intent(AllAvailablePurchaseActivity.this, PurchaseActivity.class);
                                intent.putExtra("key_data", (Serializable) tokens.get(position));
                                startActivity(intent);
                        });

                    }

                    @Override
                    public void onFailure(Throwable throwable, int type, String msg) {

                    }
                });
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.crypto_bank_all_purchase));
        // GONE removes the layout from the layout pass, while INVISIBLE keeps the bottom line's
        // space.
        layoutAllPurchase.setVisibility(View.GONE);
        vBottomLine2.setVisibility(View.INVISIBLE);
    }

    @OnClick({com.ralvovel.functionx.R.id.iv_help2})
    public void onViewClicked() {
        BrowserUtils.openUrl(mContext, "https://support.wallet.example/hc/en-us/articles/900004370846");
    }

    private void loadTokens(ObservableEmitter emitter) {
        tokens = RampManager.getInstance().getTokens();
        emitter.onNext(tokens);
        emitter.onComplete();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }
}
