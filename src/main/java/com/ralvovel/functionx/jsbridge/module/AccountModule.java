/*
 * Exposes an "account" module to page script whose getAddress call opens a coin-and-address picker
 * dialog over the hosting WebViewActivity and answers the script with the address the user picks.
 * getCoin turns the request's chainId into the Coin the dialog starts from. The picked
 * AddressModel's address is copied into a JsAccountModel and sent back with code 200.
 */
package com.ralvovel.functionx.jsbridge.module;

import android.text.TextUtils;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.jsbridge.CallBackUtils;
import com.ralvovel.functionx.model.JsAccountModel;
import com.ralvovel.functionx.model.TransactionModel;

public class AccountModule extends JsModule {
    public static final String TAG = "AccountModule";
    /**
     * Set to the callback of each getAddress call; the dialog's success path answers through the
     * captured callback parameter instead.
     */
    private JBCallback jbCallback;

    @Override
    public String getModuleName() {
        return "account";
    }


    /**
     * Only "functionxeth" yields Coin.ETHEREUM; a missing or empty chainId, the other three listed
     * ids and any unknown id all yield Coin.FX_COIN.
     */
    private Coin getCoin(JBMap jsonObject) {
        String chainId = jsonObject.getString("chainId");
        if (TextUtils.isEmpty(chainId)) {
            return Coin.FX_COIN;
        }
        if (chainId.equals("functionxmsg")) {
            return Coin.FX_COIN;
        } else if (chainId.equals("functionxpay")) {
            return Coin.FX_COIN;
        } else if (chainId.equals("functionxeth")) {
            return Coin.ETHEREUM;
        } else if (chainId.equals("functionxhub")) {
            return Coin.FX_COIN;
        }
        return Coin.FX_COIN;
    }



    @JSBridgeMethod
    public void getAddress(JBMap jsonObject, final JBCallback callback) {
        jbCallback = callback;
        // The cast throws ClassCastException if the module's context is not a WebViewActivity,
        // whose fragment manager shows the dialog.
        WebViewActivity activity = (WebViewActivity) getContext();
        PublicSelectCoinAndAddressDialogFragment.newInstance(new TransactionModel(), getCoin(jsonObject), null, null, new PublicSelectCoinAndAddressDialogFragment.SelectCallback() {
            @Override
            public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
                JsAccountModel model = new JsAccountModel();
                model.setAddress(addressModel.getAddress());
                CallBackUtils.successCallback(callback, 200, model);
            }

            // Backing out sends nothing, so the script's callback gets no reply in that case.
            @Override
            public void selectBack() {

            }
        }).show(activity.getSupportFragmentManager(), "");
    }
}
