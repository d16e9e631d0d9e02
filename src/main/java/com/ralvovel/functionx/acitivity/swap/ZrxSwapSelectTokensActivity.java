/*
 * A screen for picking a token, which returns the picked record to the activity that opened it.
 * The token catalogue lives in the ChainConstants singleton and is fetched only when its cache is
 * empty. Typed text filters that cache locally, unless it contains "0x"; then a remote
 * single-token search runs and its one result replaces the list. Results are copied into tokens,
 * the list the adapter displays, and an empty-state layout shows when a filter or search finds
 * nothing. Touching outside a focused EditText hides the keyboard.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ZrxSearchTokenResp;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;
import com.ralvovel.functionx.model.ZrxSwapTokenModel;

import java.util.ArrayList;
import java.util.List;

import com.ralvovel.functionx.acitivity.swap.trade.ChainConstants;

public class ZrxSwapSelectTokensActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView mTvSubTitleCenter;
    @BindView(R.id.edit_coin)
    EditText mEditCoin;
    @BindView(R.id.rv_zrx_token)
    RecyclerView mRvZrxToken;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * The adapter is built over this very list, so it is changed in place with clear and add and
     * never reassigned, or the adapter would stop seeing updates.
     */
    List<ZrxSwapGetTokenList.RecordsBean> tokens = new ArrayList<ZrxSwapGetTokenList.RecordsBean>();
    ZrxSwapSelectTokensAdapter adapter;
    Handler handler = new Handler();
    /**
     * Replaced in initView by the intent's "fromCoin" extra and passed unchanged to
     * ChainConstants.filterTokens with each keyword.
     */
    private ArrayList<String> fromCoins = new ArrayList<String>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap_select_tokens;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_select_a_token));
        mLlNoData.setVisibility(View.GONE);
        adapter = new ZrxSwapSelectTokensAdapter(tokens);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvZrxToken.setLayoutManager(mLayoutManager);
        mRvZrxToken.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        Intent i = getIntent();
        // getStringArrayListExtra returns null when the caller sent no "fromCoin" extra.
        fromCoins = i.getStringArrayListExtra("fromCoin");

        mEditCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text becomes a null keyword, which asks for the unfiltered list.
                if (TextUtils.isEmpty(s)) {
                    onKeywordChanged(null);
                } else {
                    onKeywordChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditCoin.setOnFocusChangeListener((v, hasFocus) -> this.onEditFocusChange(v, hasFocus));
        mEditCoin.setOnEditorActionListener((v, actionId, event) -> this.onEditorAction(v, actionId, event));
    }

    /**
     * Moves focus to the next view below and closes the keyboard only when such a view exists. It
     * returns true in every case, so the editor action is always consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        View r = v.focusSearch(View.FOCUS_DOWN);
        if(r != null){
            r.requestFocus(View.FOCUS_DOWN);
            KeyboardUtils.closeKeybord(mEditCoin, mContext);
        }
        return true;
    }


    private void onEditFocusChange(View v, boolean hasFocus){
        // Swaps the field's rounded background to show whether it has focus.
        mEditCoin.setBackgroundResource(hasFocus?R.drawable.shape_rectangle_radius28_ffffff_1:R.drawable.shape_rectangle_radius28_f7f9fa);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN. The event is always passed on to super, so hiding the
        // keyboard never blocks normal touch handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View currentFocusView = getCurrentFocus();

            if (isTouchOutside(currentFocusView, ev)){
                // isTouchOutside is true only for a non-null focused EditText, so currentFocusView
                // is non-null here.
                hideKeyboard(currentFocusView.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    private void hideKeyboard(IBinder token){
        if (token != null){
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * The bounds test is strict, so a touch exactly on an edge counts as outside. For example,
     * left 40 and width 200 give right 240, and x = 240 hides the keyboard. Any focused view that
     * is not an EditText returns false.
     */
    protected boolean isTouchOutside(View currentFocusView, MotionEvent ev){
        // 定义一个长度为2的整型数组
        if (currentFocusView != null){
            if (currentFocusView instanceof EditText){
                int[] location = {0, 0};
                // 获取输入框在屏幕上的位置
                currentFocusView.getLocationInWindow(location);
                // 输入框左上角的x坐标
                int left = location[0];
                // 输入框左上角的y坐标
                int top = location[1];
                // 左上角加整个输入框的高度就得到了右下角的y坐标
                int bottom = top + currentFocusView.getHeight();
                // 右下角的x坐标就是左侧的x坐标加输入框的宽度
                int right = left + currentFocusView.getWidth();
                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom){
                    return false; //点击的是输入框区域，保留点击EditText的事件
                } else {
                    return true; // 点击了其他控件输入框外的区域
                }
            }
        }
        return false;

    }

    @Override
    protected void initData() {
        // Clears the shared cache first when ChainConstants reports it stale, so the filter below
        // does not show old tokens.
        if(ChainConstants.getInstance().needsReset()){
            ChainConstants.getInstance().reset();
        }
        // Shows whatever is cached right away, before any fetch.
        filterTokens(null);
        // Fetches only on an empty cache. The progress dialog stays up until one of the two
        // callbacks cancels it.
        if(ChainConstants.getInstance().tokens.size() == 0){
            showDialog();
            ChainConstants.getInstance().fetchTokenList(res -> {
                this.onTokenListLoaded(res);
            }, err -> {
                this.onTokenListError(err);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields through the generated
        // ZrxSwapSelectTokensActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }


    /**
     * The dialog is cancelled first so it closes on every path. Only a non-empty record list is
     * cached. The list is then refiltered with no keyword, so the full list shows whatever text is
     * in the field.
     */
    private void onTokenListLoaded(ZrxSwapGetTokenList res){
        cancelDialog();
        if(res != null){
            List<ZrxSwapGetTokenList.RecordsBean> records = res.getRecords();
            if(records!= null && records.size() > 0){
                ChainConstants.getInstance().saveTokenList(records);
                filterTokens(null);
            }
        }
    }

    /**
     * A failed fetch only closes the dialog; the list and the empty view keep their state.
     */
    private void onTokenListError(Throwable err){
        cancelDialog();
    }

    public void onKeywordChanged(String newKeyword){
        // "0x" anywhere in the text selects the remote search. For example, "usdc" filters
        // locally, while "0xabc" searches.
        if(TextUtils.isEmpty(newKeyword) || !newKeyword.contains("0x")){
            filterTokens(newKeyword);
        }else{
            searchToken(newKeyword);
        }

    }

    private void filterTokens(String newKeyword){
        // The model list is converted into RecordsBean rows, copying the logo URI into img along
        // with the address, decimals, name and symbol.
        List<ZrxSwapTokenModel> cts = ChainConstants.getInstance().filterTokens(newKeyword, fromCoins);
        boolean noData = true;
        if(cts.size() > 0){
            tokens.clear();
            for(ZrxSwapTokenModel nm : cts){
                ZrxSwapGetTokenList.RecordsBean item = new ZrxSwapGetTokenList.RecordsBean();
                item.setImg(nm.getLogoURI());
                item.setAddress(nm.getAddress());
                item.setDecimals(nm.getDecimals());
                item.setName(nm.getName());
                item.setSymbol(nm.getSymbol());
                tokens.add(item);
            }
            adapter.notifyDataSetChanged();
            noData = false;
        }

        setEmptyViewVisible(noData);
    }

    private void searchToken(String searchKey){
        // Every search shows the dialog, and each of the two callbacks cancels it.
        showDialog();
        ChainConstants.getInstance().searchToken(searchKey, resData->{
            this.onSearchTokenResult(searchKey, resData);
        }, err->{
            this.onSearchTokenError(err);
        });

    }

    /**
     * A null response shows the empty view. A response without a result returns early, leaving the
     * list and empty view as they were. Otherwise the single row takes its address from the search
     * text.
     */
    private void onSearchTokenResult(String searchKey,ZrxSearchTokenResp res){
        cancelDialog();
        boolean noData = true;
        if(res !=null){
            ZrxSearchTokenResp.ResultBean token = res.getResult();
            if(token == null){
                return;
            }
            tokens.clear();
            ZrxSwapGetTokenList.RecordsBean item = new ZrxSwapGetTokenList.RecordsBean();
            item.setDecimals(token.getDecimals());
            item.setName(token.getName());
            item.setSymbol(token.getSymbol());
            item.setAddress(searchKey);
            tokens.add(item);
            adapter.notifyDataSetChanged();
            noData = false;
        }
        setEmptyViewVisible(noData);

    }

    /**
     * A failed search shows the empty view and leaves the current rows unchanged.
     */
    private void onSearchTokenError(Throwable err){
        setEmptyViewVisible(true);
        cancelDialog();
    }



    private void setEmptyViewVisible(boolean visible){
        mLlNoData.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    /**
     * position indexes tokens directly because that list is the adapter's data. The record goes
     * back under the key "ZrxSwapGetTokenList.RecordsBean" with result code 1021, which the caller
     * must check for.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ZrxSwapGetTokenList.RecordsBean token = tokens.get(position);
        //forward back
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ZrxSwapGetTokenList.RecordsBean",token);
        setResult(1021,returnIntent);
        finish();

    }
}
