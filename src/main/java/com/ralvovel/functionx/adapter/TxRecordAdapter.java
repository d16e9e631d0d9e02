/*
 * Binds transaction history rows in three layouts: a plain transfer row, a cross-chain row with an
 * upper and a lower leg, and a Bitcoin-style row whose addresses are listed in a nested
 * RecyclerView. Each bind first restores the icon's original background, then derives shared
 * values (amount text, state, direction sign, color and gas flag) from the item's server type, and
 * finally picks the branch from the holder's view type. Each TransactionModel's item type must be
 * one of the three registered in the constructor, and LoadMoreModule lets the list append further
 * pages.
 */
package com.ralvovel.functionx.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.LocalAddressStyleModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.FormToStyleView;
import com.ralvovel.functionx.view.ShowNftView;
import com.ralvovel.functionx.view.TransactionStateView;

import app.helper.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class TxRecordAdapter extends BaseMultiItemQuickAdapter<TransactionModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Each item type is tied to its layout here; the convert branches read views that exist only
     * in their own layout.
     */
    public TxRecordAdapter(List<TransactionModel> data) {
        super(data);
        addItemType(TransactionItemType.BASE_STYLE.getItemType(), R.layout.item_transaction_info);
        addItemType(TransactionItemType.CROSS_CHAIN_STYLE.getItemType(), R.layout.item_transaction_info_cross_chain);
        addItemType(TransactionItemType.BITCOIN_STYLE.getItemType(), R.layout.item_bitcoin_transaction_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionModel item) {
        long time = item.getTime();
        int type = item.getType();
        String tokenName = item.getTokenName();
        // The value is formatted with decimals 0 and the token name appended; this same text is
        // used by all three branches.
        String amountNumber = NumberFormatter.formatCompactAmount(0, item.getValue()) + " " + item.getTokenName();
        BlockState state = BlockState.valueOf(item.getState());
        String coinId = item.getCoinId();
        BlockServerType blockServerType = BlockServerType.valueOf(type);
        // Defaults for rows that are neither incoming nor outgoing transfers: gas flag set, no
        // sign, the default color.
        boolean isGas = true;
        String amountSymbol = "";
        int colorId = R.color.color_080A32;
        // Must run before the switch below sets a direction icon, otherwise a reused holder keeps
        // the previous row's icon.
        resetIcon(helper);
        switch (blockServerType) {
            // Incoming transfers get the receive icon, no gas flag and a plus sign; outgoing ones
            // get the sent icon, the gas flag and a minus sign. The sign and color reach the
            // amount only in the Bitcoin-style branch.
            case TRANSFER_ENTER:
                helper.setBackgroundResource(R.id.iv_icon,R.drawable.ic_receive);
                isGas = false;
                colorId = R.color.color_71A800;
                amountSymbol = "+";
                break;
            case TRANSFER_OUT:
                helper.setBackgroundResource(R.id.iv_icon,R.drawable.ic_sent);
                isGas = true;
                colorId = R.color.color_FA6237;
                amountSymbol = "-";
                break;
            default:
                break;
        }
        TransactionStateView iStateFeeView = helper.getView(R.id.tsv_state);
        // The branch follows the holder's view type, not the server type, so the layout and the
        // views read below always agree.
        TransactionItemType transactionItemType = TransactionItemType.valueOf(helper.getItemViewType());
        switch (transactionItemType) {
            case BASE_STYLE:
                // The description is hidden by default and shown only when extend info carries
                // non-empty content.
                helper.setGone(R.id.tv_describe, true);
                String from = item.getFrom();
                String to = item.getTo();
                String feesNumber = NumberFormatter.formatCompactAmount(0, item.getFees());
                String method = item.getMethod();
                String methodId = item.getMethodId();
                LocalAddressStyleModel localAddressStyleModel = item.getLocalAddressStyleModel();
                helper.setText(R.id.tv_function, method);
                helper.setVisible(R.id.tv_function, true);
                FormToStyleView formToStyleView = helper.getView(R.id.view_from_to_style);
                formToStyleView.setFormToStyle(from, to, localAddressStyleModel, methodId, blockServerType, "", Coin.getCoin(item.getCoinId()), TransactionItemType.BASE_STYLE, true);
                iStateFeeView.setStateOrFee(feesNumber, "", "", time, state, Coin.getCoin(coinId), isGas, methodId);
                helper.setText(R.id.tv_amount, amountNumber);
                // This branch always uses the default color, not the direction color chosen above.
                helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(), R.color.color_080A32));
                ShowNftView showNftView = helper.getView(R.id.view_nft_style);
                // The NFT view is hidden first so a reused holder does not show an earlier NFT.
                showNftView.setVisibility(View.GONE);
                ExtendInfoModel extendInfoModel = item.getExtendInfoModel();
                if (extendInfoModel != null) {

                    String content = extendInfoModel.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        helper.setGone(R.id.tv_describe, false);
                        helper.setText(R.id.tv_describe, content);
                    }

                    if (extendInfoModel.getNftModel() != null) {
                        // For NFT transfers the amount text becomes "NFT" and the image shows with
                        // a label of name and token id, e.g. "Punk-42".
                        helper.setText(R.id.tv_amount,"NFT");
                        showNftView.setVisibility(View.VISIBLE);
                        ExtendInfoModel.NftModel nft = extendInfoModel.getNftModel();
                        showNftView.setNft(nft.getNftSmallImage(), nft.getNftName() + "-" + nft.getNftTokenId());
                    }

                    if (extendInfoModel.getRedelegateModel() != null) {
                        ExtendInfoModel.RedelegateModel redelegateModel = extendInfoModel.getRedelegateModel();
                        if (redelegateModel != null) {
                            // Redelegations swap the icon and replace the from/to addresses with
                            // the source and destination validator names.
                            helper.setBackgroundResource(R.id.iv_icon, R.drawable.change_readelegate);
                            formToStyleView.setFormToValidatorName(redelegateModel.getValidatorSrc(), redelegateModel.getValidatorDst());
                        }

                    }
                }
                break;
            case CROSS_CHAIN_STYLE:
                String fromCoinIcon = "";
                from = item.getFrom();
                to = item.getTo();
                feesNumber = NumberFormatter.formatCompactAmount(0, item.getFees());
                String bridgeFeesNumber = "0";
                methodId = item.getMethodId();
                localAddressStyleModel = item.getLocalAddressStyleModel();
                extendInfoModel = item.getExtendInfoModel();
                // Missing extend info or bridge info is replaced by empty instances so the getters
                // below return defaults instead of failing on null.
                if (extendInfoModel == null) {
                    extendInfoModel = new ExtendInfoModel();
                }
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = extendInfoModel.getUniversalBrokenChain();
                if (universalBrokenChainModel == null) {
                    universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                }
                int fromState = universalBrokenChainModel.getFromChainState();
                int toState = universalBrokenChainModel.getToChainState();
                String toSymbol = universalBrokenChainModel.getToCoin();
                String fromSymbol = universalBrokenChainModel.getFromCoin();

                // Without a recorded source coin the transaction's coin id is used as the source
                // symbol.
                if (TextUtils.isEmpty(fromSymbol)) {
                    fromCoinIcon = item.getCoinId();
                    fromSymbol = fromCoinIcon;
                }
                String feeToken = universalBrokenChainModel.getBridgeFeeToken();

                FormToStyleView formToStyleView1 = helper.getView(R.id.view_from_to_style);
                // A non-empty bridge fee token replaces the token name passed as the fee token to
                // the upper state view.
                if (!TextUtils.isEmpty(feeToken)) {
                    tokenName = feeToken;
                }
                helper.setText(R.id.tv_amount, amountNumber);
                helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(), R.color.color_080A32));
                CrossChainImgView crossChainImgView = helper.getView(R.id.view_cross_chain_img);
                // The lower leg repeats the same amount text as the upper one.
                helper.setText(R.id.tv_amount_bottom, amountNumber);
                helper.setTextColor(R.id.tv_amount_bottom, ContextCompat.getColor(getContext(), R.color.color_080A32));
                FormToStyleView formToStyleViewBottom = helper.getView(R.id.view_from_to_style_bottom);
                TransactionStateView transactionStateViewBottom = helper.getView(R.id.tsv_state_bottom);

                // Only these target chains charge a bridge fee; all others show "0"
                switch (Coin.getCoin(toSymbol)) {
                    case ETHEREUM:
                    case BINANCE_SMART_CHAIN:
                    case TRON:
                    case POLYGON:
                        // Example: a transfer to ETHEREUM with an empty bridge fee shows "0"; with
                        // a fee it is formatted with decimals 0.
                        bridgeFeesNumber = TextUtils.isEmpty(universalBrokenChainModel.getBridgeFee()) ? "0" : NumberFormatter.formatTokenAmount(0, universalBrokenChainModel.getBridgeFee());
                        break;
                    default:
                        break;
                }
                // The upper leg shows the source chain's state together with gas fee, bridge fee
                // and its token.
                iStateFeeView.setStateOrFee(feesNumber, bridgeFeesNumber, tokenName, time, BlockState.valueOf(fromState), Coin.getCoin(coinId), isGas, methodId);
                fromCoinIcon = Coin.getCoin(fromSymbol).getDescribe();
                formToStyleView1.setFormToStyle(from, to, localAddressStyleModel, methodId, blockServerType, fromCoinIcon, Coin.getCoin(item.getCoinId()), TransactionItemType.CROSS_CHAIN_STYLE, true);
                crossChainImgView.setType(false, true, Coin.getCoin(fromSymbol), Coin.getCoin(toSymbol));
                // The lower from/to view gets the target coin's description and false where the
                // upper view passes true.
                formToStyleViewBottom.setFormToStyle(from, to, localAddressStyleModel, methodId, blockServerType, Coin.getCoin(toSymbol).getDescribe(), Coin.getCoin(item.getCoinId()), TransactionItemType.CROSS_CHAIN_STYLE, false);
                // The lower leg shows only the target chain's state, with no bridge fee and false
                // for the gas flag.
                transactionStateViewBottom.setStateOrFee(feesNumber, "", "", time, BlockState.valueOf(toState), Coin.getCoin(coinId), false, methodId);
                break;
            case BITCOIN_STYLE:
                List<AddressInfoModel> addressInfoModels;
                extendInfoModel = item.getExtendInfoModel();
                // Without extend info the nested list gets an empty list of addresses.
                if (extendInfoModel == null) {
                    addressInfoModels = new ArrayList<>();
                    AddressInfoModel addressInfoModel = new AddressInfoModel();
                    addressInfoModel.setAddress("");
                    addressInfoModel.setAmount("0");
                } else {
                    addressInfoModels = extendInfoModel.getAddressInfos();
                }
                RecyclerView recyclerView = helper.getView(R.id.rv_btc_address);
                // A new nested adapter is built on every bind and given the direction sign as its
                // amount prefix.
                BitcoinTransactionAddressAdapter bitcoinTransactionAddressAdapter = new BitcoinTransactionAddressAdapter(addressInfoModels);
                bitcoinTransactionAddressAdapter.setAmountPrefix(amountSymbol);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(bitcoinTransactionAddressAdapter);
                // The state view gets a 2 dp state margin and empty fee values, so only the state
                // is passed on.
                iStateFeeView.setStateMargin(DensityUtils.dp2px(getContext(), 2));
                iStateFeeView.setStateOrFee("", "", "", time, state, Coin.getCoin(coinId), false, "");
                // Only here do the sign and color apply: an outgoing transfer with amount text
                // "0.5 BTC" shows "-0.5 BTC" in the outgoing color.
                helper.setText(R.id.tv_amount, amountSymbol + amountNumber);
                helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(), colorId));
                break;
        }
    }

    /**
     * Saves the icon's layout background in a tag the first time a holder is bound and restores it
     * on later binds, so an icon set for one row does not carry over when the holder is reused.
     * Layouts without the icon view are skipped.
     */
    private void resetIcon(BaseViewHolder helper) {
        View icon = helper.getViewOrNull(R.id.iv_icon);
        if (icon == null) {
            return;
        }
        Object[] saved = (Object[]) icon.getTag(R.id.iv_icon);
        if (saved == null) {
            icon.setTag(R.id.iv_icon, new Object[]{icon.getBackground()});
        } else {
            icon.setBackground((Drawable) saved[0]);
        }
    }
}
