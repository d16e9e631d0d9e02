/*
 * Starts the QR scanner and routes each scanned string by its form. Wallet-connect URIs go to a
 * subclass hook, "xpos:" text opens the XPOS connect screen, and web URLs get an open-or-copy
 * dialog. Any other text is parsed as a chain address or payment URI, and a plain-text copy dialog
 * is the fallback. A parsed address leads to a send-or-copy dialog. Choosing send opens wallet
 * coin and address selection, which then goes either to amount entry or straight into a
 * TransactionManager transaction. Subclasses supply the blur layout and may override isOwnAddress,
 * whose true result ends a scan without any dialog.
 */
package com.ralvovel.functionx.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import app.helper.NumberFormatter;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseActivity;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.QrScanActivity;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.xpos.XPOSConnectActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.FxBlurLayout;

import com.zero.walletconnect.walletconnect.WalletConnectUri;

import mapper.CoinModelMapper;

import java.util.Optional;

public abstract class BaseScanActivity extends BaseActivity {

    /**
     * The scanned text or token is passed as a one-element filter array, or as null when empty.
     */
    private void showSelectAddressDialog(Coin coin, String url, TransactionModel model) {
        PublicSelectCoinAndAddressDialogFragment.newInstance(model, coin, TextUtils.isEmpty(url) ? null : new String[]{url}, null, new PublicSelectCoinAndAddressDialogFragment.SelectCallback() {

            @Override
            public void selectBack() {

            }

            // The chosen coin and address are written into the shared model before deciding where
            // to go next.
            @Override
            public void selectUseAddress(CoinModel model1, AddressModel addressModel) {
                model.setCoinModel(model1);
                model.setAddressModel(addressModel);
                // Only an amount equal to the exact string "0" counts as missing. Such a model
                // goes to SendAmountActivity under "key_data"; otherwise the transaction starts at
                // once.
                if (model.getAddressModel() == null || model.getAmount().equals("0")) {
                    //跳转到输入金额
                    Intent intent = new Intent(mContext, SendAmountActivity.class);
                    intent.putExtra("key_data", model);
                    startActivity(intent);
                } else {
                    //支持交易
                    sendTransaction(model);
                }
            }
        }).show(getSupportFragmentManager(), "");
    }

    private void showTextDialog(String url) {
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.text)
                .setTitle(getString(R.string.scan_qr_text))
                .setMsg(url)
                .setMsgMaxLines(2)
                .setNeutralButton(getString(R.string.scan_qr_copy_text), 16,false,()->{
                    copyText(url);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK)
                .setOrientation(LinearLayout.VERTICAL)
                .show(getSupportFragmentManager(), "");
    }

    private void showUrlDialog(String url) {
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.web_page)
                .setTitle(getString(R.string.scan_qr_url))
                .setMsg(url)
                .setNeutralButton(getString(R.string.scan_qr_show_url), () -> {
                    openUrl(url);
                })
                .setPositiveButton(getString(R.string.scan_qr_copy_url), () -> {
                    copyUrl(url);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK)
                .setOrientation(LinearLayout.VERTICAL)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * 发起交易
     */
    private void sendTransaction(TransactionModel model) {
        // Needs the model's coin and address models set, which selectUseAddress does before
        // calling here. The amount is shown with the coin's symbol and decimals.
        TransactionManager transactionManager = null;
        CoinModel coin = model.getCoinModel();
        //设置数据
        TransactionShowData transactionShowData = new TransactionShowData();
        transactionShowData.setAmount(new AmountModel(model.getAmount(), coin.getSymbol(), coin.getDecimals()));
        transactionShowData.setToAddress(model.getToAddress());
        transactionShowData.setFromAddress(model.getAddressModel().getAddress());

        EthereumTransationData data = new EthereumTransationData();
        data.setFromAddress(model.getAddressModel().getAddress());
        transactionManager = TransactionManager.create(this, getBlurLayout())
                .setCoin(model.getCoin())
                .setTransferAction(NTransferAction.TRANSANSFER)
                .setTransactionShowData(transactionShowData)
                .setTransationData(CoinModelMapper.toTransactionData(true, model))
                .setTransactionUi(new TransactionManager.TransactionUi(BaseScanActivity.this) {
                });
        // This call starts the transaction flow that was configured above.
        transactionManager.checkPendingTransaction();
    }

    /**
     * Supplies the blur layout that TransactionManager is created with.
     */
    protected abstract FxBlurLayout getBlurLayout();


    /**
     * 是否为自己的钱包地址
     */
    public boolean isOwnAddress(String address) {
        return false;
    }


    private boolean isWebUrl(String url) {
        // Either check accepting the text is enough to treat it as a web URL.
        boolean valid = Patterns.WEB_URL.matcher(url).matches();
        boolean valid2 = URLUtil.isValidUrl(url);
        if (valid || valid2) {
            return true;
        } else {
            return false;
        }
    }


    private static boolean matchesCoin(String chainsym, Coin coin, CoinModel model) {
        // The token must equal the coin's show symbol, and the chain resolved from its coin value
        // must be the same Coin constant.
        return chainsym.equals(model.getShowSymbol()) && coin == Coin.getCoin(model.getCoinVaules());
    }

    private void onSendCoin(Coin coin, String qrUrl, TransactionModel model) {
        showSelectAddressDialog(coin, qrUrl, model);
    }

    private void copyToAddress(TransactionModel model) {
        SystemUtils.copy(mContext, model.getToAddress());
    }

    private void onSendCoinModel(CoinModel model, String qrUrl, TransactionModel model1) {
        showSelectAddressDialog(Coin.getCoin(model.getCoinVaules()), qrUrl, model1);
    }

    private void copyModelAddress(TransactionModel model) {
        SystemUtils.copy(mContext, model.getToAddress());
    }

    private void copyText(String text) {
        SystemUtils.copy(mContext,text);
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.parse("http://" + url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void copyUrl(String url) {
        SystemUtils.copy(mContext, url);
    }


    /**
     * Tries three parse stages in order, each in its own try so that an exception in one falls
     * through to the next. Returns true once a dialog was shown or the address is the user's own.
     * Returns false only if all three stages fail, and the caller then shows the plain-text
     * dialog.
     */
    private boolean parseScanContent(String qrUrl) {
        Log.e("TAG_QR", "" + qrUrl);
        TransactionModel model = new TransactionModel();
        //扫到的内容就是原地址
        try {
            Log.e("TAG_QR", "解析是否是原地址 ");
            // Stage one treats the whole text as a bare address; the first coin in Coin.values()
            // order that accepts it wins.
            for (Coin coin : Coin.values()) {
                //解析coin类型
                if (Coin.isValidAddress(coin, qrUrl)) {
                    model.setToAddress(qrUrl);
                    if (isOwnAddress(qrUrl)) {
                        return true;
                    }
                    showAddressDialog(coin, coin.getChainImg(), null, model);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG_QR", "解析原地址失败 ");
        }
        //解析1,是否为自己钱包地址
        try {
            Log.e("TAG_QR", "解析是否是自己钱包的地址");
            // Stage two expects "chain:address". Text with no colon throws on index 1 and moves on
            // to stage three. Only the part between the first and second colon is checked as the
            // address.
            String[] addressSplit = qrUrl.split(":");
            String scanCionStr = addressSplit[0].toLowerCase();
            //判断是什么链
            Coin coin = Coin.getCoin(scanCionStr);
            String address = addressSplit[1];
            if (Coin.isValidAddress(coin, address)) {
                if (isOwnAddress(address)) {
                    return true;
                }
                model.setToAddress(address);
                showAddressDialog(coin, coin.getChainImg(), null, model);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG_QR", "解析自己钱包地址失败");
        }
        //解析fx系的地址
        try {
            Log.e("TAG_QR", "解析fx系的地址");
            String[] split = qrUrl.split(":");
            Uri uriAddress = Uri.parse("http://" + split[1]);
            String host = uriAddress.getHost();
            String tokenData = uriAddress.getQueryParameter("token");
            String tokenStr = TextUtils.isEmpty(tokenData) ? "" : tokenData;
            String amount = uriAddress.getQueryParameter("amount");
            String amountStr = TextUtils.isEmpty(amount) ? "0" : amount;
            Coin codeCoin = Coin.getCoin(split[0]);
            String toAddress = uriAddress.getQueryParameter("address");
            //如果有to地址 让用户选择钱包发送交易
            if (!TextUtils.isEmpty(toAddress)) {
                if (isOwnAddress(toAddress)) {
                    return true;
                }
                model.setToAddress(toAddress);
                showAddressDialog(codeCoin, codeCoin.getChainImg(), null, model);
                return true;
            }
            //如果没有to地址，选择不同coin来展示不同的弹窗
            if (!TextUtils.isEmpty(host)) {
                model.setToAddress(host);
            }
            //展示充值的弹窗
            Optional<CoinModel> optional = WalletDaoManager.getCoinListForIndex().stream().filter(z -> matchesCoin(tokenStr, codeCoin, z))
                    .findFirst();
            if (optional.isPresent()) {
                //展示金额信息
                if (!TextUtils.isEmpty(amountStr)) {
                    model.setAmount(NumberFormatter.scaleUpAmount(optional.get().getDecimals(), amountStr));
                }
                if (isOwnAddress(model.getToAddress())) {
                    return true;
                }
                showCoinAddressDialog(optional.get(), tokenStr, model);
            } else {
                if (isOwnAddress(model.getToAddress())) {
                    return true;
                }
                showAddressDialog(codeCoin, codeCoin.getChainImg(), null, model);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG_QR", "解析fx系的地址失败");
        }
        // Reached only when every stage threw.
        return false;
    }


    //==============================Public========================

    public void showAddressDialog(Coin coin, int chainRes, String qrUrl, TransactionModel model) {
        //展示对话框 钱包小图标 钱包大名称+钱包地址
        String showName = coin.getId().substring(0, 1).toUpperCase().concat(coin.getId().substring(1));
        PublicTipsDialogFragment.Builder()
                .setIcon(chainRes)
                .setTitle(showName + " " + getString(R.string.address))
                .setMsg(model.getToAddress())
                .setNeutralButton(getString(R.string.send), () -> {
                    // Send opens coin and address selection for this coin; the copy button copies
                    // the model's destination address.
                    onSendCoin(coin, qrUrl, model);
                })
                .setPositiveButton(getString(R.string.menu_copy), () -> {
                    copyToAddress(model);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK)
                .setOrientation(LinearLayout.VERTICAL)
                .show(getSupportFragmentManager(), "");


    }

    /**
     * 展示充值弹窗
     */
    public void showCoinAddressDialog(CoinModel model, String qrUrl, TransactionModel model1) {
        // Same dialog as showAddressDialog, but titled from the wallet coin's value and iconed
        // with its image. Here qrUrl carries the scanned token string, which becomes the selection
        // filter.
        String showName = model.getCoinVaules().substring(0, 1).toUpperCase().concat(model.getCoinVaules().substring(1));
        PublicTipsDialogFragment.Builder()
                .setIcon(model.getImg())
                .setTitle(showName + " " + getString(R.string.address))
                .setMsg(model1.getToAddress())
                .setNeutralButton(getString(R.string.send), () -> {
                    onSendCoinModel(model, qrUrl, model1);
                })
                .setPositiveButton(getString(R.string.menu_copy), () -> {
                    copyModelAddress(model1);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK)
                .setOrientation(LinearLayout.VERTICAL)
                .show(getSupportFragmentManager(), "");

    }


    public void openXposConnect(String chain) {
        Intent intent = new Intent(mContext, XPOSConnectActivity.class);
        // The whole scanned text, including its "xpos:" prefix, is passed as the chain extra.
        intent.putExtra("key_data", chain);
        startActivity(intent);
    }


    public void startQrScan() {
        // Request code 1001 is the one whose result is routed through handleScanResult.
        startQrScanForResult(1001);
    }

    public void startQrScanForResult(int requestCode) {
        Intent intent = new Intent(mContext, QrScanActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * wallet connect 扫码事件回调接口
     */
    public void onWalletConnect(String qrUrl) {
    }

    /**
     * 请求码为 1000 的扫码结果回调接口
     */
    public void onLegacyResult(String qrUrl) {
    }


    /**
     * The check order matters: wallet-connect first, and only with a valid URI, since invalid
     * "wc:" text falls through. Next come xpos, then web URLs, then address parsing. Any exception
     * here, such as a null scan string, shows a "Scan Error" toast.
     */
    private void handleScanResult(String qrUrl) {
        //判断是否是wc链接
        try {
            if (qrUrl.startsWith("wc:") && WalletConnectUri.isValid(qrUrl)) {
                onWalletConnect(qrUrl);
                return;
                //判断xpos
            } else if (qrUrl.startsWith("xpos:")) {
                openXposConnect(qrUrl);
                return;
                //判断web url
            } else if (isWebUrl(qrUrl)) {
                showUrlDialog(qrUrl);
                return;
                //解析result的内容
            } else {
                if (parseScanContent(qrUrl)) {
                    return;
                } else {
                    showTextDialog(qrUrl);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastMessage("Scan Error");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. The scan text is read from
        // "key_data" and may be null. Request codes other than 1000 and 1001 are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String qrUrl = data.getStringExtra("key_data");
            if (requestCode == 1001) {
                handleScanResult(qrUrl);
            } else if (requestCode == 1000) {
                onLegacyResult(qrUrl);
            }
        }
    }
}
