/*
 * Lets the user switch push notifications on or off as a whole, and separately for account changes
 * and system messages, keeping each choice in preferences. initData restores the switches and
 * subscribes to PushStatusViewModel. A row tap goes through requestPushToggle, which either points
 * the user to system notification settings or asks the view model for the change; each emitted
 * PushStatusModel then flips the matching switch and saves it. Cloud messaging starts only on the
 * first switch-on of push as a whole, and onResume forces push off whenever system notifications
 * are disabled.
 */
package com.ralvovel.functionx.acitivity.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import app.staking.ResourceSync;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.PushType;
import com.ralvovel.functionx.model.PushStatusModel;
import com.ralvovel.functionx.viewmodel.PushStatusViewModel;

import push.NotificationHelper;

public class SettingMessageActivity extends BaseActivity {

    @BindView(R.id.img_toolbar_right)
    ImageView imgToolbarRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_sub_title_center)
    TextView tvSubTitleCenter;
    @BindView(R.id.v_open_message)
    View vOpenMessage;
    @BindView(R.id.sc_switch_open_message)
    SwitchButton scSwitchOpenMessage;
    @BindView(R.id.tv_open_message_notification)
    TextView tvOpenMessageNotification;
    @BindView(R.id.v_account_changes)
    View vAccountChanges;
    @BindView(R.id.sc_switch_account_changes)
    SwitchButton scSwitchAccountChanges;
    @BindView(R.id.tv_account_changes)
    TextView tvAccountChanges;
    @BindView(R.id.v_system_message)
    View vSystemMessage;
    @BindView(R.id.sc_switch_system_message)
    SwitchButton scSwitchSystemMessage;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.layout_push_various)
    LinearLayout layoutPushVarious;
    /**
     * Activity-scoped view model obtained in initData; its push-status LiveData is what actually
     * flips the switches.
     */
    private PushStatusViewModel pushViewModel;

    /**
     * Cancelling the tips dialog only closes it; no switch or preference changes.
     */
    private static void onCancelPushDialog() {
    }

    private static void openNotificationSettings() {
        NotificationHelper.openAppSettings();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settings_message;
    }

    @Override
    protected void initData() {
        Boolean isOpenPush = PreferencesUtil.getBooleanData(this, "push_message_open");
        Boolean isSystemOpenPush = PreferencesUtil.getBooleanData(this, "push_message_open_system");
        Boolean isAssetsOpenPush = PreferencesUtil.getBooleanData(this, "push_message_open_assets");
        // The child switches are restored only while push as a whole is on. Otherwise all three
        // are unchecked and the child rows hidden, though the child preferences keep their stored
        // values.
        if (isOpenPush) {
            scSwitchOpenMessage.setChecked(true);
            if (isSystemOpenPush) {
                scSwitchSystemMessage.setChecked(true);
            }
            if (isAssetsOpenPush) {
                scSwitchAccountChanges.setChecked(true);
            }
            layoutPushVarious.setVisibility(View.VISIBLE);
        } else {
            scSwitchOpenMessage.setChecked(false);
            scSwitchAccountChanges.setChecked(false);
            scSwitchSystemMessage.setChecked(false);
            layoutPushVarious.setVisibility(View.GONE);
        }
        pushViewModel = ViewModelProviders.of(this).get(PushStatusViewModel.class);
        pushViewModel.getPushStatus().observe(this, this::onPushStatusChanged);
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.settings_message_settings));
    }

    /**
     * switchType 1 means the tapped switch is being turned on, and 0 means off. Turning anything
     * on while system notifications are disabled only shows a tips dialog whose positive button
     * opens the app settings, and nothing is sent. Turning a switch off, or on with notifications
     * allowed, shows the loading dialog and asks the view model for the change.
     */
    public void requestPushToggle(PushType pushType, int switchType) {
        boolean areNotificationsEnabled = NotificationHelper.areNotificationsEnabled(this);
        if (!areNotificationsEnabled && switchType == 1) {
            PublicTipsDialogFragment.Builder()
                    .setIcon(R.drawable.warning)
                    .setTitle(getString(R.string.message_setting), -1, 20)
                    .setMsg(getString(R.string.message_sub_title))
                    .setMsgMaxLines(5)
                    .setCancelable(false)
                    .isBack(false)
                    .setNeutralButton(getString(R.string.cancel), 16, false, () -> onCancelPushDialog())
                    .setPositiveButton(getString(R.string.get_to_set), 18, true, () -> openNotificationSettings())
                    .show(getSupportFragmentManager(), "push_message");
        } else {
            // The loading dialog shown here is closed by onPushStatusChanged when the view model
            // emits.
            showDialog();
            pushViewModel.updatePushStatus(pushType, switchType, true);
        }
    }

    /**
     * Calls ResourceSync's refreshResources with false; in this class it is reached only from the
     * first switch-on of push as a whole.
     */
    public void initCloudMessaging() {
        ResourceSync resourceSync = ResourceSync.create();
        resourceSync.refreshResources(false);
    }

    /**
     * Only the push type is read from the model. Each branch flips the matching switch from its
     * current checked state and saves the flipped value, so it relies on one emission per request;
     * a null status just closes the loading dialog.
     */
    private void onPushStatusChanged(PushStatusModel pushStatus) {
        cancelDialog();
        if (pushStatus != null) {
            switch (pushStatus.getPushType()) {
                case ALL_PUSH:
                    // Example: with push off, isOpenAll is false, so the child rows become
                    // visible, the master switch turns on, the children are restored from their
                    // saved values and push_message_open becomes true. With push on, the same
                    // steps run in reverse: the rows hide and false is saved.
                    boolean isOpenAll = scSwitchOpenMessage.isChecked();
                    layoutPushVarious.setVisibility(isOpenAll ? View.GONE : View.VISIBLE);
                    scSwitchOpenMessage.setChecked(!isOpenAll);
                    scSwitchSystemMessage.setChecked(PreferencesUtil.getBooleanData(this, "push_message_open_system"));
                    scSwitchAccountChanges.setChecked(PreferencesUtil.getBooleanData(this, "push_message_open_assets"));
                    PreferencesUtil.saveBooleanData(this, "push_message_open", !isOpenAll);
                    // Only the first time push is switched on, start cloud messaging
                    Boolean cloudMessageTokenStatus = PreferencesUtil.getBooleanData(BaseApplication.getContext(), "get_cloud_message_token_status");
                    if (!isOpenAll && !cloudMessageTokenStatus) {
                        PreferencesUtil.saveBooleanData(BaseApplication.getContext(), "get_cloud_message_token_status", true);
                        initCloudMessaging();
                    }
                    break;
                case ASSETS_PUSH:
                    boolean isOpenAssets = scSwitchAccountChanges.isChecked();
                    scSwitchAccountChanges.setChecked(!isOpenAssets);
                    PreferencesUtil.saveBooleanData(this, "push_message_open_assets", !isOpenAssets);
                    break;
                case SYSTEM_PUSH:
                    boolean isOpenSystem = scSwitchSystemMessage.isChecked();
                    scSwitchSystemMessage.setChecked(!isOpenSystem);
                    PreferencesUtil.saveBooleanData(this, "push_message_open_system", !isOpenSystem);
                    break;
            }
        }
    }

    /**
     * Runs on every return, including from the system settings screen. With notifications
     * disabled, push as a whole is saved as off and the child rows are hidden; enabling
     * notifications there does not switch push back on by itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean areNotificationsEnabled = NotificationHelper.areNotificationsEnabled(this);
        if (!areNotificationsEnabled) {
            PreferencesUtil.saveBooleanData(this, "push_message_open", false);
            scSwitchOpenMessage.setChecked(false);
            layoutPushVarious.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Taps land on the row views rather than on the switches: a switch that is currently unchecked
     * produces switchType 1 (turn on), and a checked one produces 0.
     */
    @OnClick({R.id.v_open_message, R.id.v_system_message, R.id.v_account_changes})
    public void onViewClicked(View view) {
        PushType pushType;
        CompoundButton switchButton;
        switch (view.getId()) {
            case R.id.v_open_message:
                pushType = PushType.ALL_PUSH;
                switchButton = this.scSwitchOpenMessage;
                break;
            case R.id.v_account_changes:
                pushType = PushType.ASSETS_PUSH;
                switchButton = this.scSwitchAccountChanges;
                break;
            case R.id.v_system_message:
                pushType = PushType.SYSTEM_PUSH;
                switchButton = this.scSwitchSystemMessage;
                break;
            // Any other id is ignored.
            default:
                return;
        }
        requestPushToggle(pushType, !switchButton.isChecked() ? 1 : 0);
    }

}
