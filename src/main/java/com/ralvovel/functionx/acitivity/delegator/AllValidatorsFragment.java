/*
 * Lists validators under a search header, and tapping a row opens ValidatorOverviewActivity for
 * that row. `validators` holds the full list, and `setValidators` can replace it. The adapter
 * holds whatever is shown, either the full list or a filtered copy, and `tvNum` always shows the
 * adapter's current count. Typing in the header's search field either restores the full list or
 * filters it by name through an Rx pipeline. It then posts a delayed request that puts focus back
 * on the search field.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.ValidatorListAdapter;
import com.ralvovel.functionx.model.ValidatorListModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AllValidatorsFragment extends BaseFragment implements OnItemClickListener, TextWatcher {


    @BindView(R.id.rv_coin)
    RecyclerView rvCoin;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;

    private ValidatorListAdapter adapter;
    private AppCompatEditText etSearch;

    private List<ValidatorListModel> validators;
    private Coin coin;
    private ValidatorListModel validator;


    /**
     * `coin` and `validator` are only stored here; they are passed on as extras when a row is
     * clicked.
     */
    public AllValidatorsFragment(Coin coin, ValidatorListModel validator) {
        this.coin = coin;
        this.validator = validator;
    }


    /**
     * This constructor leaves `coin` and `validator` null, so a row click would pass null extras.
     */
    public AllValidatorsFragment() {
    }


    /**
     * Moves focus to the nearest view below the field. It returns true for every action id and
     * event, so the editor action always counts as handled.
     */
    private static boolean focusNextOnEnter(TextView view, int actionId, KeyEvent event) {
        View myView = view;
        View nextView = myView.focusSearch(View.FOCUS_DOWN);

        if (nextView != null) {
            nextView.requestFocus(View.FOCUS_DOWN);
        }
        return true;
    }

    /**
     * Filters by case-insensitive substring match on the validator name and skips entries whose
     * name is null. For example, the keyword "Node" matches "my-node-1". The filtered list is
     * built in a Callable that reads the current `validators`, and the schedulers come from
     * RxUtils.rxSchedulerHelper.
     */
    private void filterValidators(String keyword) {
        Observable.fromCallable(new Callable<List<ValidatorListModel>>() {
            @Override
            public List<ValidatorListModel> call() {
                List<ValidatorListModel> list = new ArrayList<>();
                for (ValidatorListModel item : validators) {
                    // Both sides are lower-cased with the default locale before the substring
                    // test.
                    if (item.getValidatorName() != null && item.getValidatorName().toLowerCase().contains(keyword.toLowerCase())) {
                        list.add(item);
                    }
                }
                return list;
            }
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Consumer<List<ValidatorListModel>>() {
                    @Override
                    public void accept(List<ValidatorListModel> data) {
                        // Drop results for a query that is no longer in the search field.
                        if (etSearch == null || !keyword.equals(String.valueOf(etSearch.getText()))) {
                            return;
                        }
                        adapter.setNewInstance(data);
                        updateCountText();
                    }
                }, new Consumer<Throwable>() {
                    // A failure in filtering is ignored, so the list keeps what it last showed.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    private void updateCountText() {
        // `getData()` counts data rows only, not the header or empty view, so an empty result
        // shows 0.
        tvNum.setText(String.format(getString(R.string.select_token_result), "" + adapter.getData().size()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_validators;
    }

    @Override
    protected void initData() {

    }

    /**
     * The adapter starts over an empty list, so the count reads 0 until `setValidators` supplies
     * data.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvCoin.setLayoutManager(linearLayoutManager);
        validators = new ArrayList<>();
        adapter = new ValidatorListAdapter(validators);
        rvCoin.setAdapter(adapter);
        adapter.setCoin(coin);
        updateCountText();

        // The search field lives inside the adapter header, so it scrolls with the list and is
        // found through `headerView` rather than by ButterKnife binding.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_all_validator_head, null);
        etSearch = headerView.findViewById(R.id.edit_coin);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etSearch.setBackgroundResource(hasFocus ? R.drawable.shape_rectangle_radius28_ffffff_1 : R.drawable.shape_rectangle_radius28_ffffff);
            }
        });
        etSearch.setOnEditorActionListener((textView, actionId, event) -> focusNextOnEnter(textView, actionId, event));
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.public_layout_empty);
        // Keeps the header, and with it the search field, visible while the empty view shows, so
        // the user can still change a query that matched nothing.
        adapter.setHeaderWithEmptyEnable(true);
        // The watcher is attached last, so none of the setup above triggers filtering.
        etSearch.addTextChangedListener(this);
    }

    private Handler handler = new Handler();
    /**
     * Runs on the Handler above. It makes the search field focusable again and requests focus for
     * it.
     */
    Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending focus request so it cannot touch `etSearch` after the view is gone.
        handler.removeCallbacks(focusRunnable);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ValidatorListModel validatorListModel = this.adapter.getData().get(position);
        // Rows flagged `isNotClick` do nothing when tapped.
        if (validatorListModel.isNotClick()) {
            return;
        }

        Intent intent = new Intent(mContext, ValidatorOverviewActivity.class);
        intent.putExtra("key_data", validatorListModel);
        intent.putExtra("key_data2", coin);
        intent.putExtra("key_data3", validator);
        startActivity(intent);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is handed to the adapter on every change, before the list itself is updated.
        adapter.setKeyword(s.toString());
        // Empty text restores the full list at once. Any other text filters through the Rx
        // pipeline, whose result is discarded if the field changed in the meantime.
        if (TextUtils.isEmpty(s)) {
            adapter.setNewInstance(validators);
            updateCountText();
        } else {
            filterValidators(s.toString());
        }
        // Restore focus on the search field once the list has been refreshed
        handler.postDelayed(focusRunnable, 100);
    }


    /**
     * Replaces the master list used by the next search. Before `initView` has built the adapter it
     * only stores the list. Afterwards it shows the whole list and re-adds the empty view if the
     * adapter has none.
     */
    public void setValidators(List<ValidatorListModel> validatorListModels) {
        this.validators = validatorListModels;

        if (adapter == null) {
            return;
        }
        adapter.setNewInstance(validatorListModels);
        updateCountText();
        if (adapter.getEmptyLayout() == null) {
            adapter.setEmptyView(R.layout.public_layout_empty);
        }
    }
}
