/*
 * Renders each token record as a list row showing its symbol, name and a circular logo. The logo
 * URL is resolved in three steps. A default remote path is built from the address, then fixed
 * images replace it for ETH and WETH, and the record's own img wins when it is non-empty. The
 * resolved URL is written back into the record.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;

import java.util.List;

import org.web3j.crypto.Keys;

public class ZrxSwapSelectTokensAdapter extends BaseQuickAdapter<ZrxSwapGetTokenList.RecordsBean, BaseViewHolder> {

    public ZrxSwapSelectTokensAdapter(List<ZrxSwapGetTokenList.RecordsBean> data) {
        super(R.layout.activity_zrxswap_select_tokens_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZrxSwapGetTokenList.RecordsBean item) {
        TextView tvCoinSymbol = helper.getView(R.id.tv_coin_symbol);
        TextView tvCoinName = helper.getView(R.id.tv_coin_name);
        tvCoinSymbol.setText(item.getSymbol());
        tvCoinName.setText(item.getName());
        // Forces the name visible on every bind, so a recycled row never keeps a hidden name.
        tvCoinName.setVisibility(View.VISIBLE);

        ImageView imgCoinUrl = helper.getView(R.id.img_coinUrl);

        // Keys.toChecksumAddress turns the address into its EIP-55 mixed-case form before it goes
        // into the path.
        String url = "https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/ethereum/assets/"+ Keys.toChecksumAddress(item.getAddress())+"/logo.png";
        if("ETH".equals(item.getSymbol())){
            url = "https://matcha.xyz/_next/static/images/eth-91d06e47e6753168e8074ee734c03f79.png.webp";
        }else if("WETH".equals(item.getSymbol())){
            url = "https://matcha.xyz/_next/static/images/weth-6b12866f4b86ba6b2bb335db588097d8.png.webp";
        }

        // A non-empty img from the record overrides both the address-based and the ETH/WETH
        // defaults.
        if(!TextUtils.isEmpty(item.getImg())){
            url = item.getImg();
        }
        // This changes the shared record, so the record the activity returns on a tap carries the
        // resolved logo URL.
        item.setImg(url);
        Logs.w("zrxswap"+"   coin="+item.getSymbol()+"     "+item.getAddress()+"   "+item.getName()+"   "+item.getImg());
        // Loads the URL into the row image, drawn as a circle.
        GlideUtils.dispCirclelayImageView(getContext(), url, imgCoinUrl);

    }
}
