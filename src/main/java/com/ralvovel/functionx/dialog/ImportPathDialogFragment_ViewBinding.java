/*
 * Binds ImportPathDialogFragment's layout. The constructor fills the fragment's eight view fields
 * with required, type-checked lookups and attaches a debouncing click listener to each of the
 * eight ids that clickView handles. Every listener calls the same clickView, which tells views
 * apart by id. An id added here must therefore also be added to the fragment's @OnClick list and
 * switch. unbind does nothing, so the fields keep their views after binding.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ImportPathDialogFragment_ViewBinding implements Unbinder {

    public ImportPathDialogFragment_ViewBinding(ImportPathDialogFragment target, View source) {
        // Each lookup throws when the id is absent from source or the view is not of the given
        // class, so a layout change surfaces at bind time rather than later as a null field.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivIconP2sh = Utils.findRequiredViewAsType(source, R.id.iv_icon_p2sh, "field 'ivIconP2sh'", ImageView.class);
        target.ivIconBech32 = Utils.findRequiredViewAsType(source, R.id.iv_icon_bech32, "field 'ivIconBech32'", ImageView.class);
        target.ivEthIcon = Utils.findRequiredViewAsType(source, R.id.iv_eth_icon, "field 'ivEthIcon'", ImageView.class);
        target.ivLedgerLiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_live_icon, "field 'ivLedgerLiveIcon'", ImageView.class);
        target.ivLedgerChromeIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_chrome_icon, "field 'ivLedgerChromeIcon'", ImageView.class);
        // nsv_scroll and btn_confirm resolve through com.ralvovel.functionxTest.R, matching the
        // fragment's annotations. Changing one side alone breaks the lookup.
        target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxTest.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        // This is the title that updateTitleAlpha fades while the sheet scrolls.
        target.tvImportPath = Utils.findRequiredViewAsType(source, R.id.tv_import_path, "field 'tvImportPath'", AppCompatTextView.class);
        // The row views are not stored in fields, so the lookup result is used directly to attach
        // the listener.
        Utils.findRequiredView(source, R.id.rl_layout_default, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_layout_p2sh, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_layout_bech32, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        // A click here makes the fragment save both selections before the sheet is dismissed.
        Utils.findRequiredView(source, com.ralvovel.functionxTest.R.id.btn_confirm, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_layout_eth, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_layout_ledger_live, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickView(v);
                    }
                });
        Utils.findRequiredView(source, R.id.rl_layout_ledger_chrome, "method 'clickView'")
                .setOnClickListener(new DebouncingOnClickListener() {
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
