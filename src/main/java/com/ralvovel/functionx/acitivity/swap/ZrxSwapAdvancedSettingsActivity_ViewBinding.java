/*
 * Wires ZrxSwapAdvancedSettingsActivity to its layout. Each bound field is looked up in the given
 * root view and cast to its widget type, and the save button gets a debouncing click listener that
 * calls onViewClicked. The findRequired lookups throw when an id is missing from the layout or has
 * the wrong widget type, so the layout must contain every id used here.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ZrxSwapAdvancedSettingsActivity_ViewBinding implements Unbinder {
    public ZrxSwapAdvancedSettingsActivity_ViewBinding(ZrxSwapAdvancedSettingsActivity zrxSwapAdvancedSettingsActivity, View view) {
        zrxSwapAdvancedSettingsActivity.mTvTitleCenter = Utils.findRequiredViewAsType(view, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        zrxSwapAdvancedSettingsActivity.mTvSubTitleCenter = Utils.findRequiredViewAsType(view, R.id.tv_sub_title_center, "field 'mTvSubTitleCenter'", TextView.class);
        zrxSwapAdvancedSettingsActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        zrxSwapAdvancedSettingsActivity.mSbSeekBar = Utils.findRequiredViewAsType(view, R.id.sb_seekBar, "field 'mSbSeekBar'", SeekBar.class);
        zrxSwapAdvancedSettingsActivity.mImgToolbarRight = Utils.findRequiredViewAsType(view, R.id.img_toolbar_right, "field 'mImgToolbarRight'", ImageView.class);
        zrxSwapAdvancedSettingsActivity.mTvSeekbar = Utils.findRequiredViewAsType(view, R.id.tv_seekbar, "field 'mTvSeekbar'", TextView.class);
        // The debouncing listener drops taps that come in quick succession, so a double tap does
        // not save and finish twice.
        Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                zrxSwapAdvancedSettingsActivity.onViewClicked();
            }
        });
    }

    /**
     * Nothing is released here: the fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
