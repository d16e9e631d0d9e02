/*
 * Runs a chain of requests that proves to the server that the user holds a wallet address.
 * exchangeSecret sends 32 fresh random bytes signed with RSA, combines the server's reply with
 * them through EncryptUtils.createSecret, saves the result in KeyStoreManager, then calls
 * requestSignature. requestSignature fetches a challenge for "ADDRESS_VERIFY" and passes it to
 * verifyWithSignature, which signs the caller's parameters with the wallet private key and posts
 * them. When a wallet name is given, the returned ticket goes on through submitAddress. The
 * loading view shown at the start is hidden on each failure branch and after the final result.
 */
package com.ralvovel.functionx.acitivity.account;

import android.text.TextUtils;
import android.util.Base64;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.common.http.encryption.EncryptUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.http.fx.ApiRepository;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.CreateSignatureModel;
import com.ralvovel.functionx.model.GeneratePriModel;

import app.helper.KeyStoreManager;
import app.helper.ParamSigner;
import app.wallet.core.WalletKeyUtils;

import java.security.SecureRandom;
import java.util.LinkedHashMap;

import callback.AddressVerifyCallback;
import callback.MnemonicImportCallback;

public class AddressVerifyPresenter {

    private AddressVerifyCallback<AddressVerifyModel> view;
    /**
     * Shown once in exchangeSecret and hidden by whichever callback ends the chain, so any new
     * exit path must also call hide.
     */
    private MnemonicImportCallback loadingView;


    public AddressVerifyPresenter(AddressVerifyCallback<AddressVerifyModel> view, MnemonicImportCallback loadingView) {
        this.view = view;
        this.loadingView = loadingView;
    }

    /**
     * Adds the challenge and device fields into the caller's map, so the caller's params are
     * changed. It then signs the bytes ParamSigner builds from the whole map and sends the map
     * with the signature. An empty or null walletName ends the chain here; otherwise the ticket
     * goes to submitAddress.
     */
    public void verifyWithSignature(String numStr, String content, LinkedHashMap<String, Object> params, String privateKey, String walletName){

        params.put("signAuthNum", numStr);
        params.put("singAuthInfo", content);
        params.put("deviceType", RequestParameters.OS);
        params.put("deviceNum", SystemUtils.generateDeviceIdentifier(BaseApplication.getContext()));

        // The signature is computed before it is put in, so the signature field is not among the
        // signed bytes, and neither would be any field added after this line.
        byte[] data = ParamSigner.signParams(params);
        RequestParameters requestParameters = new RequestParameters();
        requestParameters.putAll(params);
        requestParameters.put("signature", WalletKeyUtils.signToBase64(data, privateKey));
        ApiRepository.getInstance().verifyAddress(requestParameters).subscribe(new ObserverCallback<AddressVerifyModel>() {
            @Override
            public void onSuccess(AddressVerifyModel data) {
                // Both values come from the caller's params; a missing key yields null, which is
                // passed on to submitAddress as is.
                String address = (String) params.get("address");
                String addressPubKey = (String) params.get("addressPubKey");
                if(TextUtils.isEmpty(walletName)) {
                    view.onAddressVerified(data);
                    loadingView.hide();
                } else {
                    submitAddress(data.getTicket(), address, addressPubKey,walletName);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                Logs.e("code" + errorCode + "errorMsg " + errorMsg);
                view.onError(errorCode);
                loadingView.hide();
            }
        });
    }

    /**
     * Hands the challenge number and info straight to verifyWithSignature, with the caller's other
     * arguments unchanged.
     */
    public void requestSignature(LinkedHashMap<String, Object> params, String privateKey, String walletName) {
        ApiRepository.getInstance().getCreateSignature("ADDRESS_VERIFY").subscribe(new ObserverCallback<CreateSignatureModel>() {
            @Override
            public void onSuccess(CreateSignatureModel data) {
                verifyWithSignature(data.getSingNum(),data.getSingAuthInfo(), params,privateKey,walletName);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                Logs.e("code" + errorCode + "errorMsg " + errorMsg);
                view.onError(errorCode);
                loadingView.hide();

            }
        });
    }

    /**
     * Entry point of the chain. It clears the stored key, then inserts nonce, timestamp and the
     * Base64 of 32 SecureRandom bytes in that order. The RSA signature is taken over the bytes
     * ParamSigner builds from them, and sign is added last, so it is not covered by itself.
     */
    public void exchangeSecret(LinkedHashMap<String, Object> params, String privateKey, String walletName) {
        loadingView.show();
        KeyStoreManager.getInstance().clear();
        LinkedHashMap<String, Object> treeMap = new LinkedHashMap();
        treeMap.put("nonce", SystemUtils.getNonce());
        treeMap.put("timestamp", System.currentTimeMillis());
        // Held in a local that the success callback captures, because the same bytes are needed
        // there to derive the shared key.
        byte[] secret = new byte[32];
        SecureRandom random = new SecureRandom();
        random.nextBytes(secret);
        treeMap.put("secret", Base64.encodeToString(secret, Base64.NO_WRAP));
        byte[] signBytes = EncryptUtils.signRSA(ParamSigner.signParams(treeMap));
        String sign = Base64.encodeToString(signBytes, Base64.NO_WRAP);
        treeMap.put("sign", sign);

        RequestParameters requestParameters = new RequestParameters();
        requestParameters.putAll(treeMap);
        ApiRepository.getInstance().generatePrivateKey(requestParameters).subscribe(new ObserverCallback<GeneratePriModel>() {
            @Override
            public void onSuccess(GeneratePriModel data) {
                // 密钥交换成功，将交换后的密钥存到keystore中
                byte[] other = Base64.decode(data.getSecret(), Base64.NO_WRAP);
                // The server's model is reused as the stored object: its secret is replaced by the
                // derived key before saving, and requestSignature runs only after the save.
                try {
                    byte[] shareKey = EncryptUtils.createSecret(secret, other);
                    if (shareKey == null) {
                        ToastUtil.toastMessage(BaseApplication.getContext().getString(R.string.sercet_key_error));
                    }
                    data.setSecret(Base64.encodeToString(shareKey, Base64.NO_WRAP));
                    KeyStoreManager.getInstance().save(data);
                    requestSignature(params, privateKey, walletName);

                } catch (Exception e) {
                    // Any exception while deriving or saving stops the chain here with a toast, so
                    // requestSignature is not called.
                    e.printStackTrace();
                    ToastUtil.toastMessage(BaseApplication.getContext().getString(R.string.sercet_key_error));
                    loadingView.hide();
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                // A failed exchange only hides the loading view; the view's onError is not called
                // on this path.
                loadingView.hide();
            }
        });
    }

    /**
     * Last step when a wallet name is given: sends the address, the public key, the name and the
     * ticket from verifyAddress to checkAddress, and reports that result to the view.
     */
    public void submitAddress(String ticket, String address, String pubKey, String walletName) {
        RequestParameters parameters = new RequestParameters();
        parameters.put("address", address);
        parameters.put("addressPubKey", pubKey);
        parameters.put("nickName", walletName);
        parameters.put("ticket",ticket);
        ApiRepository.getInstance().checkAddress(parameters).subscribe(new ObserverCallback<AddressVerifyModel>() {
            @Override
            public void onSuccess(AddressVerifyModel data) {
                view.onAddressVerified(data);
                loadingView.hide();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg) {
                view.onError(errorCode);
                loadingView.hide();
            }
        });
    }


}
