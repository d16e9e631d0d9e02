/*
 * Looks up `rv_coin` and `tv_num` in the given view and assigns them to the fragment's fields. The
 * lookup fails if either view is missing or has the wrong type, and `unbind` leaves both fields as
 * they are.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class AllValidatorsFragment_ViewBinding implements Unbinder {

    public AllValidatorsFragment_ViewBinding(AllValidatorsFragment fragment, View view) {
        fragment.rvCoin = Utils.findRequiredViewAsType(view, R.id.rv_coin, "field 'rvCoin'", RecyclerView.class);
        fragment.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
