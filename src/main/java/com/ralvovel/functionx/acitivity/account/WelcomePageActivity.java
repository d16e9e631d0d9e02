/*
 * Entry screen with a tab selector. Choosing a tab sets the Etherscan path template and the
 * Bitcoin coin type, then opens a terms-of-service dialog. When the terms are confirmed with style
 * code 6041, tab 0 opens CreatUserNameActivity and tab 1 opens ImportWalletActivity, each with a
 * type extra, and this screen finishes. The style code read from the intent also picks the texts,
 * the navigation icon and the tab style, and with 6040 back asks for confirmation. The right
 * toolbar icon opens a language picker.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import callback.TermsOfServiceCallback;

import butterknife.BindView;

import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.constants.BitCoinType;
import com.ralvovel.common.constants.BitcoinUtil;
import com.ralvovel.common.constants.EtherscanUtils;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.LanguageDialogFragment;
import com.ralvovel.functionx.acitivity.pub.TermsOfServiceDialogFragment;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.view.BottomTabSelectView;

public class WelcomePageActivity extends BaseActivity implements LanguageDialogFragment.LanguageSelectListener {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tab_select_view)
    BottomTabSelectView tabSelectView;
    /**
     * Set once in initView; the back handlers compare it with 6040 and the tab handler with 6041.
     */
    private int styleCode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // When the extra is absent, the code falls back to 6041.
        styleCode = getIntent().getIntExtra("style_code", 6041);
        initToolbar();
        // Only 6041 sets the welcome texts and removes the navigation icon; other codes keep
        // whatever the layout shows.
        if (styleCode == 6041) {
            tvTitle.setText(R.string.welcome_title);
            tvDescribe.setText(R.string.welcome_subtitle);
            toolbar.setNavigationIcon(null);
        }
        tabSelectView.setStyle(styleCode);
        tabSelectView.setOnCliCkTabCallBack((position -> {
            onTabSelected(position);
        }));
    }

    private void onTabSelected(int position) {
        // These settings are applied before the terms dialog opens, so they stay changed even if
        // the dialog is dismissed without confirming.
        EtherscanUtils.changeEtherscanPath("44H/%sH/0H/0/%s");
        BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2WPKH.getType());
        // Hidden while the terms dialog is up; onDismiss makes it visible again.
        imgToolbarRight.setVisibility(View.GONE);
        // styleCode is the key passed to isFastDoubleClick; when a fast repeat is reported, no
        // dialog opens.
        if (!ButtonUtils.isFastDoubleClick(styleCode)) {
            new TermsOfServiceDialogFragment().setListener(new TermsOfServiceCallback() {
                @Override
                public void onConfirm() {
                    Intent intent;
                    switch (position) {
                        case 0:
                            // With any other style code, confirming the terms does nothing for
                            // this tab.
                            if (styleCode == 6041){
                                intent = new Intent(WelcomePageActivity.this, CreatUserNameActivity.class);
                                intent.putExtra("type", 4112);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case 1:
                            if (styleCode == 6041) {
                                intent = new Intent(WelcomePageActivity.this, ImportWalletActivity.class);
                                intent.putExtra("type", 4113);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onDismiss() {
                    imgToolbarRight.setVisibility(View.VISIBLE);
                }
            }).show(getSupportFragmentManager(), "terms_of_service");
        }
    }

    private void finishFromBackPress() {
        overridePendingTransition(0, 0);
        finish();
    }

    private void finishFromToolbar() {
        overridePendingTransition(0, 0);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Only 6040 asks for confirmation before leaving; every other code falls back to the base
        // back behavior.
        if (styleCode == 6040) {
            WarningDialogFragment.newInstance().setListener(
                    WelcomePageActivity.this::finishFromBackPress).show(getSupportFragmentManager(), "createWallet");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void toolBarLeftListener() {
        if (styleCode == 6040) {
            WarningDialogFragment.newInstance().setListener(
                    WelcomePageActivity.this::finishFromToolbar).show(getSupportFragmentManager(), "createWallet");
        } else {
            super.toolBarLeftListener();
        }
    }
    @Override
    public void toolBarRightListener() {
        // The base handler runs first, and then the language dialog opens with this activity as
        // its listener.
        super.toolBarRightListener();
        new LanguageDialogFragment(this).show(getSupportFragmentManager(), "language");
    }

    @Override
    public int toolbarRightResources() {
        return R.drawable.wallet_settings;
    }

    @Override
    public boolean toolbarRightShow() {
       return true;
    }

    @Override
    public void onLanguageSelected(String type) {
        // Stores the chosen type under "function_language"; the screen is restarted in
        // onLanguageDialogDismissed so the choice takes effect.
        PreferencesUtil.saveStringData(this, "function_language", type);
    }

    /**
     * Runs on every dismiss, whether or not a language was chosen. The new intent carries the
     * current "style_code", so the fresh screen keeps the same style.
     */
    @Override
    public void onLanguageDialogDismissed() {
            Intent manager = new Intent(this, WelcomePageActivity.class);
            manager.putExtra("style_code", styleCode);
            startActivity(manager);
            finish();
    }
}
