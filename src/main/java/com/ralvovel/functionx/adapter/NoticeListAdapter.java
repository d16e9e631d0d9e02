/*
 * Binds notice records to a swipeable list, choosing a row layout from each notice's type and
 * filling it from the notice's push or transaction data. getDefItemViewType maps the type to a
 * view type, onCreateDefViewHolder inflates the matching layout and attaches the shared trash
 * swipe action, and convert fills the row. Pending-transfer rows start a marquee animation, a
 * running timer and, for cross-chain transfers, a two-chain state view. Those views are collected
 * in pendingViews so that releasePendingViews can stop them. Taps on the body text or the card
 * open a web page or the backup screen, then pop the notice list activity.
 */
package com.ralvovel.functionx.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.swipe.QMUISwipeAction;
import com.ralvovel.common.swipe.QMUISwipeViewHolder;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.NoticeListActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.account.BackupMnemonicActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.view.CrossChainPendingStateView;
import com.ralvovel.functionx.view.CrossChainStateView;
import com.ralvovel.functionx.view.InstructionsView;
import com.ralvovel.functionx.view.ShowNftView;

import app.helper.BrowserUtils;
import app.helper.ExplorerUrlBuilder;
import app.helper.NumberFormatter;
import app.helper.TransactionLabelHelper;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeModel, QMUISwipeViewHolder> implements LoadMoreModule {

    /**
     * Each pending-row view started in convert is appended here. A row that is bound several times
     * is appended each time, and the list is emptied only in releasePendingViews.
     */
    private LinkedList<View> pendingViews = new LinkedList<>();
    // 创建滑动按钮，
    private QMUISwipeAction swipeAction = new QMUISwipeAction.ActionBuilder()
            .icon(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.icon_trash_b))
            .paddingStartEnd(DensityUtils.dip2px(BaseApplication.getContext(), 30))
            .backgroundColor(Color.TRANSPARENT)
            .build();

    /**
     * Layout id 0 is passed because rows are inflated in onCreateDefViewHolder from the view type,
     * not from one fixed layout.
     */
    public NoticeListAdapter(List<NoticeModel> data) {
        super(0, data);
    }

    /**
     * Looks up the coin by id and asks ExplorerUrlBuilder for that coin's transaction-hash page;
     * only failed transfers use it, in onNoticeLayoutClick.
     */
    private String buildExplorerUrl(String coinId, String hash) {
        Coin Coin = com.ralvovel.core.coin.Coin.getCoin(coinId);
        String modelString = ExplorerUrlBuilder.getExplorerUrl(Coin, ExplorerType.HASH, hash);

        return modelString;
    }

    /**
     * Click handler for the help row of a failed transfer. The clicked view is ignored and a fixed
     * support article is opened through BrowserUtils.
     */
    private void openTransferHelp(View view) {
        String url = "https://support.wallet.example/hc/en-us/articles/900005360883-What-if-the-transfer-is-unsuccessful-";
        BrowserUtils.openUrl(getContext(), url);
    }

    /**
     * Handles taps on the body text. TRANSFER and NONE open the push URL in WebViewActivity and do
     * nothing when it is empty; BACKUP always opens BackupMnemonicActivity; other types are
     * ignored.
     */
    private void onNoticeClick(NoticeModel noticeModel, View view) {
        Intent intent = null;
        switch (noticeModel.getIdType()) {
            case TRANSFER:
            case NONE:
                if (TextUtils.isEmpty(noticeModel.getPushModel().url)) {
                    return;
                }
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("key_url", noticeModel.getPushModel().url);
                getContext().startActivity(intent);
                ActivityManager.getInstance().popActivity(NoticeListActivity.class);
                break;
            case BACKUP:
                intent = new Intent(getContext(), BackupMnemonicActivity.class);
                getContext().startActivity(intent);
                ActivityManager.getInstance().popActivity(NoticeListActivity.class);
                break;

        }
    }

    /**
     * Handles taps on the whole card. A failed transfer links to its hash on the chain explorer
     * and TRANSFER uses the push URL; any other type leaves url empty, so nothing opens.
     */
    private void onNoticeLayoutClick(NoticeModel noticeModel, View view) {
        String url = "";
        switch (noticeModel.getIdType()) {
            case TRANSFER_FAIL:
                TransactionModel transactionModel = noticeModel.getTransactionModel();
                url = buildExplorerUrl(transactionModel.getCoinId(), transactionModel.getHash());
                break;
            case TRANSFER:
                PushModel pushModel = noticeModel.getPushModel();
                url = pushModel.url;
                break;

        }
        // One check covers both types with no URL and a push model whose url is empty.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("key_url", url);
            getContext().startActivity(intent);
            ActivityManager.getInstance().popActivity(NoticeListActivity.class);
        }
    }

    private void setBodyText(TextView textView, String value) {
        textView.setText(value);
    }

    /**
     * Marquee views stop animating, cross-chain views reset their states, and other view types are
     * skipped; then the list is cleared. With nothing tracked, the call does nothing.
     */
    public void releasePendingViews() {
        if (pendingViews != null && pendingViews.size() > 0) {
            for (View instructionsView : pendingViews) {
                if (instructionsView instanceof InstructionsView) {
                    ((InstructionsView) instructionsView).stopAnimation();
                } else if (instructionsView instanceof CrossChainPendingStateView) {
                    ((CrossChainPendingStateView) instructionsView).resetStates();
                }
            }
            pendingViews.clear();
        }
    }

    @Override
    protected void convert(QMUISwipeViewHolder holder, NoticeModel item) {
        // The layout position is used below to look up the row's view type, which decides whether
        // the help, image and NFT views exist.
        int position = holder.getLayoutPosition();
        // Pending transfers use their own layouts and return early, which skips the common notice
        // setup below.
        if (item.getIdType() == NoticeType.TRANSFER_PENDING) {
            InstructionsView instructionsView = holder.itemView.findViewById(R.id.inst_marquee);
            instructionsView.startAnimation();
            // Tracked so that releasePendingViews can stop the marquee later.
            pendingViews.add(instructionsView);
            TransactionModel transactionModel = item.getTransactionModel();
            String value = transactionModel.getValue();
            String symbol = transactionModel.getTokenName();
            String typeName = transactionModel.getMethod();
            // A missing method name becomes empty, so the timer shows only the ellipsis and the
            // elapsed time.
            if (TextUtils.isEmpty(typeName)) {
                typeName = "";
            }

            AppCompatTextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
            // Converts the wall-clock transaction time into the elapsedRealtime clock that the
            // Chronometer counts from. If the transaction was sent 90,000 ms ago and
            // elapsedRealtime is 1,000,000, the base is 910,000, so the timer starts at 01:30 and
            // keeps counting.
            long long_time = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - transactionModel.getTime());


            String amount = NumberFormatter.formatCompactAmount(0, value) + " " + symbol;
            String title = getContext().getString(R.string.amount);


            // For an NFT transfer that has both a token id and a name, the amount text becomes a
            // count of 1 followed by name-tokenId.
            if (transactionModel.getExtendInfoModel() != null) {
                ExtendInfoModel.NftModel nftModel = transactionModel.getExtendInfoModel().getNftModel();
                if (nftModel != null && !TextUtils.isEmpty(nftModel.getNftTokenId())
                        && !TextUtils.isEmpty(nftModel.getNftName())) {
                    amount = "1 " + nftModel.getNftName() + "-" + nftModel.getNftTokenId();
                }
            }
            tv_amount.setText(title.concat(":").concat(amount));

            Chronometer chronometer = holder.itemView.findViewById(R.id.chr_timer);
            chronometer.setBase(long_time);
            chronometer.setFormat(typeName.concat("...%s"));//设置当前格式
            chronometer.start();
            return;
        } else if (item.getIdType() == NoticeType.TRANSFER_CROSS_CHAIN_PENDING) {

            // Uses the same amount and timer setup as a plain pending transfer. The send-to label
            // from TransactionLabelHelper, when it is not empty, replaces the method name as the
            // timer prefix.
            TransactionModel transactionModel = item.getTransactionModel();
            String value = transactionModel.getValue();
            String symbol = transactionModel.getTokenName();
            String typeName = transactionModel.getMethod();
            if (TextUtils.isEmpty(typeName)) {
                typeName = "";
            }
            String sendToName = TransactionLabelHelper.buildSendToLabel(transactionModel);
            if (!TextUtils.isEmpty(sendToName)) {
                typeName = sendToName;
            }

            AppCompatTextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
            long long_time = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - transactionModel.getTime());


            String amount = NumberFormatter.formatCompactAmount(0, value) + " " + symbol;
            String title = getContext().getString(R.string.amount);


            tv_amount.setText(title.concat(":").concat(amount));

            Chronometer chronometer = holder.itemView.findViewById(R.id.chr_timer);
            chronometer.setBase(long_time);
            chronometer.setFormat(typeName.concat("...%s"));//设置当前格式
            chronometer.start();

            CrossChainPendingStateView viewCrossChainPendingState = holder.itemView.findViewById(R.id.view_cross_chain_pending_state);
            // A missing broken-chain record is replaced by a new default one, so the target coin
            // id and the chain states can still be read.
            ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = transactionModel.getExtendInfoModel().getUniversalBrokenChain();
            if (universalBrokenChainModel == null) {
                universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
            }
            String toCoinId = universalBrokenChainModel.getToCoin();
            String fromCoinId = transactionModel.getCoinId();
            int fromChainState = universalBrokenChainModel.getFromChainState();
            int toChainState = universalBrokenChainModel.getToChainState();
            viewCrossChainPendingState.setStyleRoute(CrossChainStateView.StyleRoute.NOTICE_LIST);
            viewCrossChainPendingState.setChain(Coin.getCoin(fromCoinId), Coin.getCoin(toCoinId));
            // The stored integer states are turned into BlockState values for the source chain and
            // the destination chain.
            viewCrossChainPendingState.setTransferState(BlockState.valueOf(fromChainState), BlockState.valueOf(toChainState));
            // Tracked so that releasePendingViews can reset its states.
            pendingViews.add(viewCrossChainPendingState);
            return;
        }
        TextView tv_notice = holder.itemView.findViewById(R.id.tv_notice);
        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        ImageView iv_message = holder.itemView.findViewById(R.id.iv_message_type);
        TextView tv_message_type = holder.itemView.findViewById(R.id.tv_message_type);
        ShadowLayout sl_memot = holder.itemView.findViewById(R.id.layout_shadow_message);
        AppCompatTextView tv_message_title = holder.itemView.findViewById(R.id.tv_message_title);
        // The title view is hidden when the title is null or empty and shown otherwise, so a
        // recycled row never keeps another notice's title.
        if ((Objects.isNull(item.getTitle()) || item.getTitle() == null || item.getTitle().isEmpty())) {
            tv_message_title.setVisibility(View.GONE);
        } else {
            tv_message_title.setVisibility(View.VISIBLE);
            tv_message_title.setText(item.getTitle());
        }
        // Failed transfers get a distinct title color; every other type uses the default one.
        tv_message_title.setTextColor(item.getIdType() == NoticeType.TRANSFER_FAIL ? androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_FA6237) : androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_080A32));
        // Read notices are dimmed to half opacity with no shadow; unread ones are fully opaque
        // with a shadow.
        if (item.isRead) {
            sl_memot.setAlpha(0.5f);
            sl_memot.setShowShadow(false);
        } else {
            sl_memot.setAlpha(1f);
            sl_memot.setShowShadow(true);

        }
        ShowNftView viewNftStyle = null;
        RelativeLayout layoutHelp = null;
        RelativeLayout layoutImg = null;
        // Only view type 0 looks up the help row, the image row and the NFT view, so these stay
        // null for other types and the code below checks them before use. Each bind resets them to
        // image shown, help and NFT hidden.
        if (getItemViewType(position) == 0) {
            //普通消息类型
            layoutHelp = holder.itemView.findViewById(R.id.rl_layout_help);
            layoutImg = holder.itemView.findViewById(R.id.rl_layout_img);
            viewNftStyle = holder.itemView.findViewById(R.id.view_nft_style);

            viewNftStyle.setVisibility(View.GONE);
            layoutHelp.setVisibility(View.GONE);
            layoutImg.setVisibility(View.VISIBLE);
        }

        // Type text and icon are cleared first, so the failed-transfer case, which sets neither,
        // shows nothing left over from a recycled row.
        tv_message_type.setText("");
        iv_message.setImageDrawable(null);
        // This switch uses the message type, while the one further down uses the id type.
        switch (NoticeType.getNoticeType(item.getMsgType())) {
            case TRANSFER_FAIL:
                if (layoutHelp != null) {
                    layoutHelp.setVisibility(View.VISIBLE);
                    layoutImg.setVisibility(View.GONE);
                    layoutHelp.setOnClickListener(this::openTransferHelp);
                }
                // A failed transfer is always fully opaque with a shadow, which overrides the
                // read-state dimming above.
                sl_memot.setAlpha(1f);
                sl_memot.setShowShadow(true);
                break;
            case TRANSFER:
                tv_message_type.setText(getContext().getResources().getString(R.string.transfer));
                iv_message.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans_notify));
                if (viewNftStyle != null) {
                    PushModel pushModel = item.getPushModel();
                    // The NFT view appears only when the push carries a token id. It shows the
                    // small image and the label name-tokenId.
                    if (!TextUtils.isEmpty(pushModel.getNftTokenId())) {
                        viewNftStyle.setVisibility(View.VISIBLE);
                        viewNftStyle.setNft(pushModel.getNftSmallImage(), pushModel.getNftName() + "-" + pushModel.getNftTokenId());
                    } else {
                        viewNftStyle.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                tv_message_type.setText(getContext().getResources().getString(R.string.system));
                iv_message.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.system_notify));
                break;
        }
        // Times are shown as an English abbreviated month, a two-digit day and a 24-hour clock.
        String timeString = "MMM dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeString, Locale.ENGLISH);
        long time = 0;
        boolean showTime = true;
        // Picks the body text and the timestamp for each notice type. For types without a case,
        // the time view is not updated.
        switch (item.getIdType()) {
            case BACKUP:
                String mnemonic = getContext().getString(R.string.notif_backup_security);
                String noticeBody = getContext().getString(R.string.notif_backup);
                try {
                    // Colors and underlines the last occurrence of the security phrase in the
                    // backup message. If the phrase starts at index 12 and is 8 characters long,
                    // both spans cover 12 to 20. If the phrase is absent, lastIndexOf gives -1,
                    // setSpan throws, and the catch shows the plain message.
                    int startIndex = noticeBody.lastIndexOf(mnemonic);
                    int endIndex = startIndex + mnemonic.length();
                    SpannableString spannableString = new SpannableString(noticeBody);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_0552DC));
                    spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_notice.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                    setBodyText(tv_notice, noticeBody);
                }
                // A backup notice has no stored timestamp, so the current time is shown.
                time = System.currentTimeMillis();
                break;
            case UPDATE_ASSETS_COIN:
                setBodyText(tv_notice, item.getBody());
                // An asset-update notice without a push model falls back to the current time.
                if (item.getPushModel() != null) {
                    time = item.getPushModel().getTimestamp();
                } else {
                    time = System.currentTimeMillis();
                }
                break;
            case NONE:
                setBodyText(tv_notice, item.getBody());
                time = item.getPushModel().getTimestamp();
                break;
            case TRANSFER_FAIL:
                TransactionModel transactionModel = item.getTransactionModel();
                String value = transactionModel.getValue();
                String symbol = transactionModel.getTokenName();
                String amount = NumberFormatter.formatCompactAmount(0, value) + " " + symbol;
                String title = getContext().getString(R.string.amount);
                setBodyText(tv_notice, title.concat(":").concat(amount));
                time = transactionModel.getTime();
                break;
            case TRANSFER:
                setBodyText(tv_notice, item.getBody());
                time = item.getPushModel().getTimestamp();
                break;
            default:
                // other notice types leave the time untouched
                showTime = false;
                break;
        }
        if (showTime) {
            tv_time.setText(simpleDateFormat.format(time));
        }
        // Listeners are set on every bind, so a recycled row always acts on its current item.
        tv_notice.setOnClickListener(view -> onNoticeClick(item, view));
        sl_memot.setOnClickListener(view -> onNoticeLayoutClick(item, view));

    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no data there is no item to look up, so 0 is returned.
        if (getData().size() <= 0) {
            return 0;
        }
        // Asset updates, pending transfers and cross-chain pending transfers get types 1, 2 and 3;
        // every other notice type gets 0.
        NoticeType noticeType = getData().get(position).getIdType();
        switch (noticeType) {
            case UPDATE_ASSETS_COIN:
                return 1;
            case TRANSFER_PENDING:
                return 2;
            case TRANSFER_CROSS_CHAIN_PENDING:
                return 3;
            default: {
                return 0;
            }
        }
    }

    @Override
    protected QMUISwipeViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 inflate the pending and cross-chain pending layouts and -1 inflates
        // item_notice_list_2. Any other value, including 0 and 1, inflates item_notice_list.
        QMUISwipeViewHolder qmuiSwipeViewHolder = createBaseViewHolder(parent, viewType == -1 ? R.layout.item_notice_list_2 : viewType == 2 ? R.layout.item_notice_pending : viewType == 3 ? R.layout.item_notice_cross_chain_pending : R.layout.item_notice_list);
        qmuiSwipeViewHolder.addSwipeAction(swipeAction);
        return qmuiSwipeViewHolder;
    }
}
