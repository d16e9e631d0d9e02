/*
 * Lets the user pick a name, then ties that name to a wallet address, either a fresh one or one
 * restored from a stored mnemonic. Name rules are checked through VerficationTipsView, whose
 * callbacks set nameValid and style the confirm button; clickView acts only when nameValid is
 * true. With no ticket in the launch intent it generates a new mnemonic and calls
 * presenter.exchangeSecret. With a ticket it decrypts the saved mnemonic and calls
 * presenter.submitAddress. onAddressVerified then encrypts the mnemonic under a new random pass
 * secret, saves it with the account data under "CreateLocalModel" and opens
 * SettingsPasswordActivity.
 */
package com.ralvovel.functionx.acitivity.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import callback.AddressVerifyCallback;
import callback.MnemonicImportCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.WarningDialogFragment;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.TempLocalModel;
import com.ralvovel.functionx.view.VerficationTipsView;

import io.functionx.acc.AccKey;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.wallet.core.WalletKeyUtils;

public class CreatUserNameActivity extends BaseActivity implements TextWatcher, MnemonicImportCallback, AddressVerifyCallback<AddressVerifyModel> {


    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.ed_user_name)
    AppCompatEditText edUserName;
    @BindView(R.id.nsl_animation)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_aiter)
    AppCompatTextView tvAiter;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.view_tips)
    VerficationTipsView viewTips;
    /**
     * True on the restore path and false on the generate path; onAddressVerified saves it as the
     * backup flag.
     */
    private boolean backedUp;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Set only by the name-rule callbacks registered in initView; clickView does nothing while it
     * is false.
     */
    private boolean nameValid;
    private AddressVerifyPresenter presenter;
    /**
     * Taken from the "type" extra, or 0 if it is absent, and stored as the route in
     * onAddressVerified.
     */
    private int type;
    private String userName = "";
    /**
     * Holds the plain words between key derivation and onAddressVerified, where they are trimmed
     * and encrypted before saving.
     */
    private String mnemonic = "";
    /**
     * A null or empty value selects generating a new mnemonic; any other value selects restoring
     * the stored one and is sent with the address.
     */
    private String ticket;

    private void exitWithoutAnimation() {
        overridePendingTransition(0, 0);
        finish();
    }

    private void exitWithoutAnimationConfirmed() {
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void show() {
        // Closes the keyboard first, then shows the base dialog; hide cancels that dialog.
        KeyboardUtils.closeKeybord(edUserName, mContext);
        showDialog();
    }

    @Override
    public void onError(int code) {
        // Only code 43001 gives the name field the error background; other codes leave the screen
        // unchanged.
        if (code == 43001) {
            edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_e02121);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The rounded font is used only while there is text, so an empty field falls back to the
        // default typeface. The font is loaded from assets on every edit.
        Typeface fontFamily = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        if (s.length() > 0) {
            edUserName.setTypeface(fontFamily);
        } else {
            edUserName.setTypeface(null);
        }
        // The tips view gets the full text on each edit; nameValid changes only through the rule
        // callbacks registered with it in initView.
        viewTips.setTipsStyle(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    public void clickView(View view) {
        // Skips the click when ButtonUtils reports a repeat within a 500 ms window.
        if (!ButtonUtils.isFastDoubleClick(com.ralvovel.functionxTest.R.id.btn_confirm, 500L)) {
            if (nameValid) {
                // The name is read at click time, and that value is what the request and
                // onAddressVerified use.
                userName = edUserName.getText().toString();
                if (TextUtils.isEmpty(ticket)) {
                    generateMnemonic();
                } else {
                    restoreWalletFromMnemonic();
                }
            }
        }
    }

    public void generateMnemonic() {
        // Each call draws a fresh word list, and the join below leaves the latest list in
        // mnemonic, even on a retry.
        List<String> mnemonicList = AccKey.generatorMnemonicCode();
        Set<String> mnemonicSet = new HashSet<>(mnemonicList);
        mnemonic = TextUtils.join(" ", mnemonicList);
        // Regenerate until all 24 words are distinct.
        if (mnemonicSet.size() < 24) {
            // For example, a list with one word repeated gives a set of 23, so a new list is
            // drawn; each retry is a nested call.
            generateMnemonic();
        } else {
            Coin coin = Coin.ETHEREUM;
            // Derives the Ethereum private key from the words, then the address and public key
            // from that key.
            String ethKey = WalletKeyUtils.getPrivateKeyFromMnemonic(mnemonicList, coin);
            String address = WalletKeyUtils.getAddress3(ethKey, coin);
            String pukKey = WalletKeyUtils.getPublicKey(ethKey, false);
            // LinkedHashMap keeps insertion order, so the request fields stay in the order they
            // are put here.
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
            hashMap.put("addressPubKey", pukKey);
            hashMap.put("address", address);
            hashMap.put("nonce", SystemUtils.getNonce());
            hashMap.put("timestamp", System.currentTimeMillis());
            // A newly generated mnemonic is not yet backed up, so onAddressVerified saves false.
            backedUp = false;
            presenter.exchangeSecret(hashMap, ethKey, userName);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_creat_user_name;
    }

    public void restoreWalletFromMnemonic() {
        show();
        // Relies on the model that onAddressVerified saved earlier under the same preference key.
        TempLocalModel tempLocal = GsonUtils.fromJson(PreferencesUtil.getStringData(mContext, "CreateLocalModel"), TempLocalModel.class);
        String passSecret = tempLocal.getPassSecret();
        String mnemonicEncrypt = tempLocal.getMnemonic();
        // The pass secret stored beside the mnemonic is the one it was encrypted with in
        // onAddressVerified.
        mnemonic = PasswordKeystoreEncryption.getInstance().decryptString(mnemonicEncrypt, passSecret);
        // Splitting on runs of whitespace means extra spaces give no empty words; for example, "a
        // b" gives [a, b].
        List<String> mnemonicList = Arrays.asList(mnemonic.split("\\s+"));
        Coin coin = Coin.ETHEREUM;
        String ethPrivKey = WalletKeyUtils.getPrivateKeyFromMnemonic(mnemonicList, coin);
        String address = WalletKeyUtils.getAddress3(ethPrivKey, coin);
        String pubKey = WalletKeyUtils.getPublicKey(ethPrivKey, false);
        backedUp = true;
        presenter.submitAddress(ticket, address, pubKey, userName);
    }

    @Override
    protected void initData() {
        // The listener is kept so onDestroy can detach it.
        keyboardListener = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // On hide the app bar expands, the label colour reflects whether a name was typed,
                // and the field loses focus and its active background.
                appbarLayout.setExpanded(true);
                if (edUserName.length() > 0) {
                    tvAiter.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this, R.color.color_080A32));
                } else {
                    tvAiter.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this, R.color.color_B9BFC9));
                }
                edUserName.clearFocus();
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f7fa);
            }

            @Override
            public void keyBoardShow(int height) {
                // On show the app bar collapses, and the field and label switch to their active
                // styles.
                appbarLayout.setExpanded(false);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
                tvAiter.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this, R.color.color_080A32));
            }
        });
        // The keyboard is opened only after the listener is attached.
        KeyboardUtils.openKeybord(edUserName, mContext);

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        ticket = intent.getStringExtra("ticket");
        presenter = new AddressVerifyPresenter(this, this);
        initToolbar();
        edUserName.addTextChangedListener(this);
        // Confirm clicks go through clickView; the binding class attaches no click listener to
        // this button.
        btnConfirm.setOnClickListener(this::clickView);
        appbarLayout.setExpanded(false);
        // Both callbacks give the field the same background; only the button style and nameValid
        // differ between them.
        viewTips.setMatchingNameRuleCall(new VerficationTipsView.TipsRuleCallback() {
            @Override
            public void onRuleUnmatched() {
                btnConfirm.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this, R.color.color_10080A32));
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f9fa);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
                nameValid = false;
            }

            @Override
            public void onRuleMatched() {
                btnConfirm.setTextColor(ContextCompat.getColor(CreatUserNameActivity.this, R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                edUserName.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
                nameValid = true;
            }
        });
        Typeface fontFamily = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collToolbar.setExpandedTitleTypeface(fontFamily);
        collToolbar.setCollapsedTitleTypeface(fontFamily);
    }

    @Override
    public void onAddressVerified(AddressVerifyModel data) {
        TempLocalModel tempLocalModel = new TempLocalModel();
        tempLocalModel.setUserName(userName);
        tempLocalModel.setSecret(data.getSecret());
        tempLocalModel.setUserId(data.getUserId());
        tempLocalModel.setUserName(data.getNickName());
        tempLocalModel.setRoute(type);
        tempLocalModel.setBackups(backedUp);
        tempLocalModel.setCreateTime(System.currentTimeMillis());
        // Each verification gets a fresh 32-byte random salt. Base64 without line wraps turns
        // those 32 bytes into a 44-character string, which is used as the pass secret.
        byte[] salt = new byte[32];
        Random random = new SecureRandom();
        random.nextBytes(salt);
        String passSecret = Base64.encodeToString(salt, Base64.NO_WRAP);
        tempLocalModel.setPassSecret(passSecret);
        // The mnemonic is trimmed before encryption, and restoreWalletFromMnemonic later decrypts
        // it with this same pass secret.
        String mnemonicEncrypt = PasswordKeystoreEncryption.getInstance().encryptString(mnemonic.trim(), tempLocalModel.getPassSecret());
        tempLocalModel.setMnemonic(mnemonicEncrypt);
        String tempLocal = GsonUtils.toJson(tempLocalModel);
        // Replaces any model saved earlier under this key.
        PreferencesUtil.saveStringData(mContext, "CreateLocalModel", tempLocal);
        startActivity(new Intent(this, SettingsPasswordActivity.class));
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; the warning dialog's listener finishes the screen without
        // a transition.
        WarningDialogFragment.newInstance().setListener(this::exitWithoutAnimation).show(getSupportFragmentManager(), "createWallet");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is null only if initData never ran.
        if (keyboardListener != null) {
            SoftKeyboardListener.detach(this, keyboardListener);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void toolBarLeftListener() {
        KeyboardUtils.closeKeybord(edUserName, mContext);
        // Shows the same warning as back, after closing the keyboard.
        WarningDialogFragment.newInstance().setListener(this::exitWithoutAnimationConfirmed).show(getSupportFragmentManager(), "createWallet");
    }

    @Override
    public void hide() {
        cancelDialog();
    }
}
