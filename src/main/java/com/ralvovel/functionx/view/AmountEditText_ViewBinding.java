/*
 * ButterKnife binding that fills AmountEditText's four view fields from the inflated layout by id
 * and type.
 */
package com.ralvovel.functionx.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class AmountEditText_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the id is absent or the view is of another type, naming the field in
     * the message, so a layout mismatch fails at bind time.
     */
    public AmountEditText_ViewBinding(AmountEditText target, View source) {
        target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
        target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tvCurrencyName'", AppCompatTextView.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", AppCompatEditText.class);
        target.layoutInputEditText = Utils.findRequiredViewAsType(source, R.id.layout_input_edit_text, "field 'layoutInputEditText'", ConstraintLayout.class);
    }

    /**
     * Does nothing; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
