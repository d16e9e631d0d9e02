/*
 * Lets the user type a mnemonic phrase and checks it. It then derives an Ethereum private key,
 * public key and address from it and passes them to AddressVerifyPresenter. The confirm button
 * only acts while confirmEnabled is true, and only the mnemonic view's listener
 * (updateConfirmButton) changes that flag. When the result comes back through onAddressVerified,
 * the activity stores a TempLocalModel in preferences, with the mnemonic encrypted under a freshly
 * generated pass secret. It then moves on to one of two activities, depending on whether a ticket
 * was returned. Keyboard, app-bar and scroll listeners keep the pop-up tips view and the app bar
 * in step with typing.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.ResourcesModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.dialog.ImportPathDialogFragment;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.view.LabelLayoutView;
import com.ralvovel.functionx.view.MnemonicPopTipsView;
import com.ralvovel.functionx.view.MnemonicTipsView;

import app.wallet.core.WalletKeyUtils;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.web3j.crypto.MnemonicUtils;

/**
 * Enter the mnemonic word page
 */
public class ImportWalletActivity extends BaseActivity implements callback.MnemonicImportCallback, callback.AddressVerifyCallback<AddressVerifyModel>, CustomAdapt {


    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.label_view_mnemonics)
    LabelLayoutView labelViewMnemonics;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.mtv_mnemonic_tips)
    MnemonicTipsView mtvMnemonicTips;
    @BindView(R.id.mtv_pop_mnemonic_tips)
    MnemonicPopTipsView mtvPopMnemonicTips;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(com.ralvovel.functionxTest.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.ll_layout_advance_option)
    LinearLayout llLayoutAdvanceOption;
    /**
     * Created in initView with this activity passed twice, and used only by clickView to send the
     * key-exchange request.
     */
    private AddressVerifyPresenter importPresenter;

    /**
     * Kept so onDestroy can detach the same listener that initData attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Read by clickView; while false, taps on the confirm button are ignored.
     */
    private boolean confirmEnabled;
    /**
     * Read from the intent extra "type", defaulting to 0, and copied into the saved model's route.
     */
    private int type;

    /**
     * Registered as the mnemonic view's correct-listener. Only the confirmed flag is read: true
     * gives white text on the dark background and enables confirm, false gives the faded style and
     * disables it.
     */
    private void updateConfirmButton(String text, boolean confirmed) {
        if (confirmed) {
            btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            confirmEnabled = true;
        } else {
            btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_10080A32));
            btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
            confirmEnabled = false;
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Closes the tips only if the input has text, the tips are showing, and the app bar is not
        // fully collapsed. For example, with a scroll range of 300, an offset of -120 gives 120 <
        // 300 and the tips hide, while an offset of -300 leaves them.
        if (!labelViewMnemonics.isInputEmpty() && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() && mtvPopMnemonicTips.getVisibility() == View.VISIBLE) {
            mtvPopMnemonicTips.setVisibility(View.GONE);
            labelViewMnemonics.clearFocus();
        }
    }

    private void onNestedScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll movement closes the visible tips and drops input focus; the scroll positions
        // themselves are not used.
        if (mtvPopMnemonicTips.getVisibility() == View.VISIBLE) {
            mtvPopMnemonicTips.setVisibility(View.GONE);
            labelViewMnemonics.clearFocus();
        }
    }


    @Override
    public void show() {
        // Closes the soft keyboard, then shows the base activity's progress dialog; hide() cancels
        // that dialog again.
        labelViewMnemonics.hideKeyboard();
        showDialog();
    }

    private void finishActivity() {
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onError(int status) {

    }

    public void clickAdvanceOptionView(View view) {
        // Closes the keyboard before opening the derivation-path dialog under the tag
        // "importPath".
        labelViewMnemonics.hideKeyboard();
        ImportPathDialogFragment importPathDialog = new ImportPathDialogFragment();
        importPathDialog.show(getSupportFragmentManager(), "importPath");
    }

    public void clickView(View view) {
        // Taps on the button ID that come within 500 ms of each other are dropped before any other
        // check runs.
        if (ButtonUtils.isFastDoubleClick(com.ralvovel.functionxTest.R.id.btn_confirm, 500)) {
            return;
        }
        if (!confirmEnabled) {
            return;
        }
        labelViewMnemonics.hideKeyboard();
        String mnemocs = labelViewMnemonics.getMnemoncs();
        // web3j checks the phrase against the BIP-39 word list and checksum; a failure shows a
        // toast and stops here.
        if (!MnemonicUtils.validateMnemonic(mnemocs)) {
            ToastUtil.toastMessage(getString(R.string.import_action_failure));
            return;
        }
        //create ETH private key
        List<String> mnemocsList = labelViewMnemonics.getMnemoncsList();
        String privatekey = WalletKeyUtils.getPrivateKeyFromMnemonic(mnemocsList, Coin.ETHEREUM);
        String address = WalletKeyUtils.getAddress3(privatekey, Coin.ETHEREUM);
        String publicKey = WalletKeyUtils.getPublicKey(privatekey, false);
        // A LinkedHashMap keeps the fields in insertion order (addressPubKey, address, nonce,
        // timestamp) for whatever serializes the request.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("addressPubKey", publicKey);
        map.put("address", address);
        map.put("nonce", SystemUtils.getNonce());
        map.put("timestamp", System.currentTimeMillis());
        // The private key goes to the presenter with the map; the third argument is passed as
        // null.
        importPresenter.exchangeSecret(map, privatekey, null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_impor_wallet;
    }


    @Override
    protected void initData() {
        // When the keyboard hides, the tips close and the app bar re-expands, but only if the
        // field and the word list are both empty. When the keyboard shows, the app bar collapses
        // if the field is empty and the tips appear.
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                mtvPopMnemonicTips.setVisibility(View.GONE);
                labelViewMnemonics.hideKeyboard();
                if (labelViewMnemonics.isInputEmpty() && labelViewMnemonics.getMnemoncsList().size() <= 0) {
                    appbarLayout.setExpanded(true);
                }
            }

            @Override
            public void keyBoardShow(int height) {
                if (labelViewMnemonics.isInputEmpty()) {
                    appbarLayout.setExpanded(false);
                }
                mtvPopMnemonicTips.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initView() {
        setFlagSecureMode();
        initToolbar();
        type = getIntent().getIntExtra("type", 0);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(typeface);
        collToolbar.setCollapsedTitleTypeface(typeface);
        // The presenter is built before the click listeners are attached, so clickView never sees
        // it unset.
        importPresenter = new AddressVerifyPresenter(this, this);
        btnConfirm.setOnClickListener(this::clickView);
        llLayoutAdvanceOption.setOnClickListener(this::clickAdvanceOptionView);
        labelViewMnemonics.setMnemonicCorrectListener(this::updateConfirmButton);
        appbarLayout.setExpanded(false);
        labelViewMnemonics.requestInput();
        // The tips view gets the screen size in pixels and the triangle view, and is then linked
        // to the mnemonic view that shows it.
        mtvPopMnemonicTips.setPixels(getDisplayMetrics2().widthPixels, getDisplayMetrics2().heightPixels);
        mtvPopMnemonicTips.setTriangleView(ivTriangle);
        labelViewMnemonics.setPopMnemonicTipsView(mtvPopMnemonicTips);
        appbarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
        nsvScroll.setOnScrollChangeListener(this::onNestedScrollChanged);
    }


    /**
     * For screen adaptation, layouts are scaled against the screen width, taking it as 376 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 376;
    }

    public DisplayMetrics getDisplayMetrics2() {
        return getResources().getDisplayMetrics();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the activity closes, without a transition, only when the
        // warning dialog's listener fires.
        WarningDialogFragment.newInstance().setListener(this::finishActivity).show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initData has attached the listener.
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the activity leaves the foreground.
        if (labelViewMnemonics != null){
            labelViewMnemonics.hideKeyboard();
        }
    }

    @Override
    public void onAddressVerified(AddressVerifyModel addressVerifyModel) {
        String secret = addressVerifyModel.getSecret();
        String ticket = addressVerifyModel.getTicket();
        String userName = "";
        // The nickname is used only when no ticket came back; with a ticket, userName stays an
        // empty string.
        if (TextUtils.isEmpty(ticket)) {
            userName = addressVerifyModel.getNickName();
        } else {
            ticket = addressVerifyModel.getTicket();
        }
        TempLocalModel createLocalModel = new TempLocalModel();
        createLocalModel.setUserName(userName);
        createLocalModel.setSecret(secret);
        createLocalModel.setUserId(addressVerifyModel.getUserId());
        createLocalModel.setRoute(type);
        createLocalModel.setBackups(true);
        createLocalModel.setCreateTime(System.currentTimeMillis());
        // 32 random bytes from SecureRandom are Base64-encoded with NO_WRAP into a 44-character
        // secret with no line breaks (32 bytes make 11 groups of 4 characters, the last one
        // padded).
        byte[] localBytes = new byte[32];
        SecureRandom random = new SecureRandom();
        random.nextBytes(localBytes);
        String passSecret = Base64.encodeToString(localBytes, Base64.NO_WRAP);
        createLocalModel.setPassSecret(passSecret);
        // The trimmed phrase is encrypted with that pass secret, and both are saved in the same
        // model.
        createLocalModel.setMnemonic(PasswordKeystoreEncryption.getInstance().encryptString(labelViewMnemonics.getMnemoncs().trim(), createLocalModel.getPassSecret()));
        String localString = GsonUtils.toJson(createLocalModel);
        // The model is serialized with Gson and stored under the preference key "CreateLocalModel"
        // for the next screen to read.
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", localString);
        Intent intent;
        // With no ticket, the address info map is saved as a resource of type "address_info_map",
        // wrapped as {"assetMap": ...}, before going to UserNameExistActivity. Otherwise the
        // ticket and type 4113 are forwarded to CreatUserNameActivity.
        if (TextUtils.isEmpty(ticket)) {
            ResourcesModel resourcesModel = new ResourcesModel();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("assetMap", addressVerifyModel.getAddressInfoMap());
            resourcesModel.setResources(jsonObject.toJSONString());
            resourcesModel.setDataType("address_info_map");
            WalletDaoManager.getInstance().insertResources(resourcesModel);
            intent = new Intent(this, UserNameExistActivity.class);
        } else {
            intent = new Intent(this, CreatUserNameActivity.class);
            intent.putExtra("type", 4113);
            intent.putExtra("ticket", ticket);
        }
        startActivity(intent);
        // Finishing removes this page from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void toolBarLeftListener() {
        labelViewMnemonics.hideKeyboard();
        // The keyboard is closed first, and the exit warning only appears after a 300 ms timer.
        RxUtils.timer(300, TimeUnit.MILLISECONDS, this::showExitWarning);
    }

    private void showExitWarning() {
        WarningDialogFragment.newInstance().setListener(this::finishWithoutAnimation).show(getSupportFragmentManager(), "createWallet");
    }

    private void finishWithoutAnimation() {
        overridePendingTransition(0, 0);
        finish();
    }


    @Override
    public void hide() {
        cancelDialog();
    }
}
