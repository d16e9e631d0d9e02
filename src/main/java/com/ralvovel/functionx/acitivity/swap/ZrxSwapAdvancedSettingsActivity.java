/*
 * Lets the user pick a swap slippage tolerance with a seek bar and saves it as an integer
 * preference under the key ZrxSwapAdvancedSettings_progress. The stored value counts tenths of a
 * percent, so 10 means 1.0%. initData loads the value (default 10) into the bar and its label. The
 * change listener keeps the label and slippageProgress in step, and the save button writes
 * slippageProgress back and closes the screen.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;

public class ZrxSwapAdvancedSettingsActivity extends BaseActivity {


    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView mTvSubTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sb_seekBar)
    SeekBar mSbSeekBar;
    @BindView(R.id.img_toolbar_right)
    ImageView mImgToolbarRight;
    @BindView(R.id.tv_seekbar)
    TextView mTvSeekbar;

    /**
     * Last seek bar position in tenths of a percent. The listener never leaves it at 0, and this
     * is the value the save button stores.
     */
    int slippageProgress = 1;

    @Override
    public boolean toolbarRightShow() {

        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zrxswap_advanced_setting;
    }

    @Override
    protected void initData() {
        int progress = PreferencesUtil.getIntegerData(this, "ZrxSwapAdvancedSettings_progress", 10);
        // Progress 25 becomes 2.5 and shows as "2.5%"; the default 10 shows as "1.0%".
        Double money = Double.parseDouble(progress + "") / 10;
        mTvSeekbar.setText(money + "%");
        mSbSeekBar.setProgress(progress);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.ox_advanced_settings));
        mSbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                slippageProgress = progress;
                // A bar position of 0 is raised to 1, so the lowest slippage shown or stored is
                // 0.1%.
                if (progress == 0) {
                    slippageProgress = 1;
                }
                Double money = Double.parseDouble(slippageProgress + "") / 10;
                mTvSeekbar.setText(money + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Saves under the same key that ZrxSwapConfirmActivity reads when it requests a quote.
        PreferencesUtil.saveIntegerData(this, "ZrxSwapAdvancedSettings_progress", slippageProgress);
        finish();
    }
}
