/*
 * Shows suggested words in a horizontal list that fades in and out, with no positioning of its
 * own. setMnemonicTipsWord creates a fresh adapter for the given words, and a tap passes the word
 * string to the listener set with setOnSelectItemClick. rvMnemonic is bound by initView, which
 * every constructor calls, so the list exists before any words are set.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MnemonicTipsAdapter;

import java.util.List;

public class MnemonicTipsView extends RelativeLayout {

    @BindView(R.id.rv_mnemonic)
    RecyclerView rvMnemonic;
    private OnSelectItemClickListener onSelectItemClickListener;

    public MnemonicTipsView(Context context) {
        super(context);
        initView();
    }

    public MnemonicTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MnemonicTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The adapter is passed in because only the click lambda holds it, not a field. i indexes its
     * word list, and a tap is dropped when no listener is set.
     */
    private void onItemClick(MnemonicTipsAdapter mnemonicTipsAdapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (null != onSelectItemClickListener) {
            onSelectItemClickListener.onSelect(mnemonicTipsAdapter.getData().get(i));
        }
    }

    public void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mnemonic_tips, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
    }

    /**
     * Each call replaces the layout manager and the adapter, so taps always read from the newest
     * list.
     */
    public void setMnemonicTipsWord(List<String> tips) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MnemonicTipsAdapter adapter = new MnemonicTipsAdapter(tips);
        rvMnemonic.setLayoutManager(linearLayoutManager);
        rvMnemonic.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) ->
                onItemClick(adapter, baseQuickAdapter, view, i));
    }

    public void setOnSelectItemClick(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    /**
     * Re-showing while visible returns early so the fade is not restarted. A show starts from
     * alpha 0 and animates to 1, and any other state animates to 0, each over 200 ms. The
     * visibility itself changes at once.
     */
    @Override
    public void setVisibility(int visibility) {
        ViewPropertyAnimatorCompat stateListAnimator;
        if (visibility == View.VISIBLE) {
            if (getVisibility() == View.VISIBLE) {
                return;
            }
            setAlpha(0);
            stateListAnimator = ViewCompat.animate(this).alpha(1F);
        } else {
            stateListAnimator = ViewCompat.animate(this).alpha(0F);
        }
        stateListAnimator.setDuration(200).start();
        super.setVisibility(visibility);
    }

    public interface OnSelectItemClickListener {
        void onSelect(String value);
    }
}
