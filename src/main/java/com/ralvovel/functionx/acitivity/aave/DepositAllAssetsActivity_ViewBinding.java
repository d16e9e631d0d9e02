/*
 * Resolves DepositAllAssetsActivity's views from the layout source by id. Each call throws an
 * IllegalStateException naming the field when the id is missing or the view has a different class.
 * The layout must keep these ids and types; no listeners are set here, since the activity wires
 * the search field itself.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class DepositAllAssetsActivity_ViewBinding implements Unbinder {
    public DepositAllAssetsActivity_ViewBinding(DepositAllAssetsActivity target, View source) {
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvSubTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_center, "field 'tvSubTitleCenter'", TextView.class);
        target.imgToolbarRight = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'imgToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAssets = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.rv_assets, "field 'rvAssets'", RecyclerView.class);
        target.appEditText = Utils.findRequiredViewAsType(source, R.id.edit_coin, "field 'appEditText'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
