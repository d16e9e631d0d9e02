/*
 * Binds each view of the swap screen by id to the matching PxsSwapActivity field and routes taps
 * on the address row to clickView. The ids come from two resource classes: the imported
 * functionxTest R for the coin icon, address, title and address row, and the fully qualified
 * functionx R for the rest, the same split the activity's annotations use. A missing view, or one
 * of the wrong type, fails with the quoted field or method name. unbind leaves all fields set.
 */
package com.ralvovel.functionx.acitivity.npxsswap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionxTest.R;

public class PxsSwapActivity_ViewBinding implements Unbinder {

    public PxsSwapActivity_ViewBinding(PxsSwapActivity target, View view) {

        target.ivChainCoin = Utils.findRequiredViewAsType(view, R.id.iv_chain_coin,
                "field 'ivChainCoin'", ImageView.class);

        target.tvSwapName = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_swap_name,
                "field 'tvSwapName'", AppCompatTextView.class);

        target.tvSwapRate = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_swap_rate,
                "field 'tvSwapRate'", AppCompatTextView.class);

        target.chainSendVIew = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.view_chain_send,
                "field 'chainSendVIew'", FunctionxChainSendVIew.class);

        target.tvChainAddress = Utils.findRequiredViewAsType(view, R.id.tv_chain_address,
                "field 'tvChainAddress'", AppCompatTextView.class);

        target.tvChainTitle = Utils.findRequiredViewAsType(view, R.id.tv_chain_title,
                "field 'tvChainTitle'", AppCompatTextView.class);

        target.tvChainFee = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_chain_fee,
                "field 'tvChainFee'", AppCompatTextView.class);

        target.fxBlurLayout = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.layout_fx_blur,
                "field 'fxBlurLayout'", FxBlurLayout.class);

        target.layoutSwapNum = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.layout_swap_num,
                "field 'layoutSwapNum'", LinearLayout.class);

        target.tvSwapFrom = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_swap_from,
                "field 'tvSwapFrom'", FuncitonXAlignTextView.class);

        target.tvSwapTo = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_swap_to,
                "field 'tvSwapTo'", FuncitonXAlignTextView.class);

        target.tvSwapTitle = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_swap_title,
                "field 'tvSwapTitle'", AppCompatTextView.class);

        // tvAmount is bound here and is made visible only once onAddressSelected runs.
        target.tvAmount = Utils.findRequiredViewAsType(view, com.ralvovel.functionx.R.id.tv_amount,
                "field 'tvAmount'", AppCompatTextView.class);

        // The address row gets a debouncing listener, so rapid repeat taps are dropped instead of
        // opening the picker again. The listener forwards the tapped view to clickView, whose
        // switch matches on this row's id.
        Utils.findRequiredView(view, R.id.rl_select_address_layout,
                "method 'clickView'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
