/*
 * Drives the settings screen. Each row (security, backup, networks, language, BTC change, fiat
 * currency, messages, help center and support chat) opens a matching screen, dialog or Zendesk UI
 * when clicked. initData sets the toolbar font, the language label and a version string, then
 * subscribes to a shared CoinResourcesViewModel, whose update-state and currency-count LiveData
 * redraw the asset-update button and its tip. The update button re-observes the view model's coin
 * resources and passes each emission to its async merge. Choosing a language stores the code,
 * starts the main screen and pops the activity stack, while onResume refreshes the backup reminder
 * each time the screen returns.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.BackupMnemonicActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.pub.LanguageDialogFragment;
import com.ralvovel.functionx.enums.UpdateState;
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel;

import java.util.Locale;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ChatProvidersConfiguration;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;
import zendesk.support.guide.HelpCenterActivity;

/**
 * Registers this screen with ARouter under this path, so it can be opened by path string rather
 * than by class reference.
 */
@Route(path = "/app/functionx/SettingActivity")
public class SettingActivity extends BaseActivity implements LanguageDialogFragment.LanguageSelectListener {

    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.layout_security)
    RelativeLayout layoutSecurity;
    @BindView(R.id.layout_back_up)
    RelativeLayout layoutBackUp;
    @BindView(R.id.layout_language)
    RelativeLayout layoutLanguage;
    @BindView(R.id.layout_currency)
    RelativeLayout layoutCurrency;
    @BindView(R.id.layout_pos)
    RelativeLayout layoutPos;
    @BindView(R.id.tv_language_name)
    TextView tvLanguageName;
    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;
    @BindView(R.id.tv_back_up_tips)
    TextView tvBackUpTips;
    @BindView(R.id.btn_update)
    AppCompatButton btnUpdate;
    @BindView(R.id.tv_update_tips)
    TextView tvUpdateTips;
    @BindView(R.id.tv_not_update)
    TextView tvNotUpdate;

    /**
     * Shared instance taken from CoinResourcesViewModel.getInstance() in observeViewModel. It
     * stays null until initData has run, yet both the FAILED branch and the update button
     * dereference it.
     */
    private CoinResourcesViewModel viewModel;
    /**
     * Guards the one-time refetch in the FAILED branch: the first FAILED state triggers a fetch
     * from the stored batch number, and later FAILED states only redraw the button. The flag lives
     * on this activity instance, so a recreated screen starts with it true again.
     */
    private boolean initialBatchPending = true;


    /**
     * Maps each UpdateState onto the button's background, text and colours and on the visibility
     * of the two tip views; tvNotUpdate is hidden in every state that draws. SUCCESS gives a flat
     * "updated" look, QUERY an "updating" look, and UPDATED a dark "update" button plus the count
     * tip.
     */
    private void updateButtonState(UpdateState state) {
        switch (state) {
            case SUCCESS:
                btnUpdate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F0F3F5));
                btnUpdate.setText(R.string.settings_asset_state_updated);
                btnUpdate.setTextColor(ContextCompat.getColor(mContext, R.color.color_50080A32));
                tvNotUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                tvUpdateTips.setVisibility(View.GONE);
                break;

            // FAILED has no break, so after the optional refetch it continues into QUERY and the
            // button shows the "updating" look while the new fetch runs.
            case FAILED:
                if (initialBatchPending) {
                    // Reads the last stored batch number from the coin_resources_v1 store; when
                    // nothing is stored, the default "0" is passed on to the fetch.
                    String lastBatchNum = PreferencesUtil.getStringData(
                            SettingActivity.this,
                            "coin_resources_v1",
                            "batch_num_101",
                            "0"
                    );
                    viewModel.fetchCoinResources(false, lastBatchNum);
                    initialBatchPending = false; // Set it to false so we don't repeat this branch
                }
            case QUERY:
                btnUpdate.setBackgroundResource(R.drawable.shape_rectangle_radius22_e7e8eb);
                btnUpdate.setText(R.string.settings_asset_state_updating);
                btnUpdate.setTextColor(ContextCompat.getColor(mContext, R.color.color_20080A32));
                tvNotUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                tvUpdateTips.setVisibility(View.GONE);
                break;
            case UPDATED:
                btnUpdate.setBackgroundResource(R.drawable.shape_rectangle_radius22_080a32);
                btnUpdate.setText(R.string.settings_asset_state_update);
                btnUpdate.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tvNotUpdate.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                tvUpdateTips.setVisibility(View.VISIBLE);
                break;
            // Only a toast here; the button and tips keep whatever the previous state drew.
            case MERGE_FAILED:
                ToastUtil.toastMessage("Failed to merge currency data");
                break;
        }
    }

    // ✅ Updates `tvUpdateTips` based on `currencyCount`
    private void setUpdateTipsText(Integer currencyCount) {
        // The count fills the placeholder of the settings_asset_subtitle resource; each new count
        // from the view model rewrites the tip, whether or not the tip is currently visible.
        tvUpdateTips.setText(String.format(getString(R.string.settings_asset_subtitle), currencyCount));
    }


    /**
     * Saves the chosen code under function_language, which getFunctionLanguage then returns in
     * preference to the system locale. It then starts the main screen with isLock false and asks
     * ActivityManager to pop every tracked activity.
     */
    @Override
    public void onLanguageSelected(String languageCode) {
        // Handle language selection
        PreferencesUtil.saveStringData(this, "function_language", languageCode);
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.putExtra("isLock", false);
        startActivity(intent);
        ActivityManager.getInstance().popAllActivity();
    }

    @Override
    public void onLanguageDialogDismissed() {
        // Nothing to do on dismissal
    }


    /**
     * Both observers are bound to this activity's lifecycle, so they stop when it is destroyed. As
     * LiveData does, they receive the latest held value once the activity is started, so the
     * current state draws the button on first show.
     */
    public void observeViewModel() {
        // ✅ Initialize ViewModel
        viewModel = CoinResourcesViewModel.getInstance();

        // ✅ Observe UI update state reactively
        viewModel.getUpdateState().observe(this, this::updateButtonState);

        // ✅ Observe currency count updates
        viewModel.getCurrencyCount().observe(this, this::setUpdateTipsText);
    }


    /**
     * Prefers the stored display name under function_language_name. When that is empty, it
     * resolves the language code via getFunctionLanguage and looks up its name in
     * AppLanguageUtils.mAllLanguagesName.
     */
    public String getLanguageName() {
        String currentLanguage = PreferencesUtil.getStringData(mContext, "function_language_name");
        if (TextUtils.isEmpty(currentLanguage)) {
            String func_lange = getFunctionLanguage(this);
            currentLanguage = AppLanguageUtils.mAllLanguagesName.get(func_lange);
        }
        return currentLanguage;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Function to get the Function Language from preferences or system preferred locale
     */
    public String getFunctionLanguage(Context context) {
        // Returns the stored code; when none is stored, it derives one from the system locale but
        // does not save it.
        String function_language = PreferencesUtil.getStringData(context, "function_language");
        if (function_language.equals("")) {
            Locale locale = AppLanguageUtils.getSysPreferredLocale();
            String defaultLocale = locale.toString();
            String language = locale.getLanguage();
            // The full locale string is checked for Hong Kong or Taiwan Chinese first, then only
            // the language part. For example, zh_TW gives zh_Hans_HK, ko gives ko_KR and pt_PT
            // gives pt_BR, while fr_FR or zh_CN match nothing and end as en_US.
            if (defaultLocale.contains("zh_HK") || defaultLocale.contains("zh_TW")) {
                function_language = "zh_Hans_HK";
            } else if (language.contains("ko")) {
                function_language = "ko_KR";
            } else if (language.contains("ja")) {
                function_language = "ja_JP";
            } else if (language.contains("pt")) {
                function_language = "pt_BR";
            } else {
                function_language = "en_US";
            }
        }
        return function_language;
    }

    /**
     * The same asset font is applied to both the expanded and the collapsed toolbar title.
     * observeViewModel is called last, after the label and version views are filled.
     */
    @Override
    protected void initData() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(typeface);
        collToolbar.setCollapsedTitleTypeface(typeface);
        tvLanguageName.setText(getLanguageName());

        String versionName = SystemUtils.getVersionName(this);
        // Puts the version on two lines: a version name X is shown as X, a line break, then the
        // word release.
        StringBuffer sb = new StringBuffer(versionName);
        sb.append("\n").append("release");
        tvVersion.setText(sb.toString());

        observeViewModel();
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    /**
     * Rechecked on every resume rather than once in initData, so the backup reminder hides as soon
     * as the user comes back with a completed backup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (User.getUserInfo().isBackups()) {
            tvBackUpTips.setVisibility(View.GONE);
        } else {
            tvBackUpTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Rows that open a screen only set it, and the single startActivity at the end launches it;
     * the language, help center, chat and update cases act directly and leave it null. layout_pos
     * is listed here but matches no case, so its click starts nothing.
     */
    @OnClick({R.id.layout_security, R.id.layout_back_up, R.id.layout_networks, R.id.layout_language, R.id.layout_change_btc, R.id.layout_currency, R.id.layout_pos, R.id.layout_message, R.id.layout_help_center, R.id.layout_chat, R.id.btn_update})
    public void onViewClicked(View view) {
        Intent it = null;
        switch (view.getId()) {
            case R.id.layout_security:
                it = new Intent(mContext, SecurityActivity.class);
                break;
            case R.id.layout_back_up:
                it = new Intent(mContext, BackupMnemonicActivity.class);
                break;
            case R.id.layout_networks:
                it = new Intent(this, ChainNetworksActivity.class);
                break;
            case R.id.layout_language:
                LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment(this);
                languageDialogFragment.show(getSupportFragmentManager(), "language");
                break;
            case R.id.layout_change_btc:
                it = new Intent(this, BitCoinChangeActivity.class);
                break;
            case R.id.layout_currency:
                it = new Intent(this, SelectFiatCurrencyActivity.class);
                break;
            case R.id.layout_message:
                it = new Intent(this, SettingMessageActivity.class);
                break;
            case R.id.layout_help_center:
                HelpCenterActivity.builder().show(this);
                break;
            case R.id.layout_chat:
                ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                        .withAgentAvailabilityEnabled(false)
                        .withTranscriptEnabled(true)
                        .build();
                // The visitor name starts as a device identifier and is replaced by the account
                // user name when user info exists and that name is non-empty.
                String visitorName = SystemUtils.generateDeviceIdentifier(this);
                UserInfoModel userInfo = User.getUserInfo();
                if (userInfo != null) {
                    String userName = userInfo.getUserName();
                    if (!TextUtils.isEmpty(userName)) {
                        visitorName = userName;
                    }
                }
                VisitorInfo visitorInfo = VisitorInfo.builder()
                        .withName(visitorName)
                        .build();

                ChatProvidersConfiguration chatProvidersConfiguration = ChatProvidersConfiguration.builder()
                        .withVisitorInfo(visitorInfo)
                        .withDepartment("f(x)Wallet-android")
                        .build();
                AnswerBotEngine answerBotEngine = AnswerBotEngine.engine();
                // The providers configuration is set on the Chat singleton before
                // MessagingActivity is shown, so the visitor name and department apply to the
                // session it opens. The answer bot engine is passed first and the chat engine
                // after it.
                Chat.INSTANCE.setChatProvidersConfiguration(chatProvidersConfiguration);
                MessagingActivity.builder()
                        .withEngines(answerBotEngine, ChatEngine.engine())
                        .show(view.getContext(), chatConfiguration);
                break;
            case R.id.btn_update:
                // Removing earlier observers first keeps repeated taps from stacking up, which
                // would merge each emission once per tap. After this, each coin-resources value,
                // including one already held when observing starts, goes once to
                // mergeCoinResourcesAsync.
                viewModel.getCoinResources().removeObservers(this);
                viewModel.getCoinResources().observe(this, viewModel::mergeCoinResourcesAsync);
                break;
        }
        if (it != null) {
            startActivity(it);
        }
    }
}
