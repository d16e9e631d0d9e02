/*
 * Stacks up to three notice cards on top of each other, drawn from a notice list that setNotices
 * copies in. showNotices first sizes the view to one card height, which also fills itemHeight, so
 * the cards inflated afterwards get that height. It then walks the first three notices from the
 * third back to the first. For each it adds a pending-transaction card with a running chronometer,
 * a failed-transaction card, or a message card with a count badge. Every card added is also
 * appended to viewStack, which animateStack uses to slide the newest card in from above and push
 * older ones down by stackOffset.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;

import app.helper.NumberFormatter;
import app.helper.TransactionLabelHelper;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class StackNumNoticeView extends RelativeLayout {

    private Context context;
    /**
     * Owned by this view: setNotices clears it and copies the caller's elements in, so later
     * changes to the caller's list do not show here.
     */
    private List<NoticeModel> noticeList;
    /**
     * Cards in the order they were added, so index 0 is the lowest in the stack and the last entry
     * is the card from notice 0, drawn on top.
     */
    private List<View> viewStack;
    /**
     * Created by each call to addNoticeView; with several message cards it ends up bound to the
     * last one added.
     */
    private Badge badgeView;
    private View topView;
    /**
     * Vertical step between stacked cards, 8dp converted to pixels in initView.
     */
    private int stackOffset;
    /**
     * Card height in pixels, zero until getViewItemHeight runs.
     */
    private int itemHeight;

    public StackNumNoticeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StackNumNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StackNumNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only replaces the data; nothing is redrawn until showNotices is called.
     */
    public void setNotices(List<NoticeModel> noticeList) {
        this.noticeList.clear();
        this.noticeList.addAll(noticeList);
    }

    /**
     * An empty list collapses the view to zero height and returns before removeAllViews, so
     * earlier cards stay as children.
     */
    public void showNotices() {
        updateLayoutHeight();
        if (noticeList.size() <= 0) {
            return;
        }
        viewStack = new ArrayList<>();
        removeAllViews();
        // Caps the stack at three cards; with 5 notices max is 3 and indices 2, 1, 0 are used.
        int max = noticeList.size() <= 3 ? noticeList.size() : 3;
        // Reverse order means notice 0 is added last, so RelativeLayout draws it above the others
        // and it sits at the end of viewStack.
        for (int i = max - 1; i >= 0; i--) {
            NoticeModel noticeModel = noticeList.get(i);
            TransactionModel transactionModel = noticeModel.getTransactionModel();
            if (transactionModel != null) {
                String value = transactionModel.getValue();
                String tokenName = transactionModel.getTokenName();
                String formatCompactAmount = NumberFormatter.formatCompactAmount(0, value);
                String transactionTitle = formatCompactAmount + " " + tokenName;
                switch (noticeModel.getIdType()) {
                    case TRANSFER_PENDING:
                        String method = transactionModel.getMethod();
                        if (TextUtils.isEmpty(method)) {
                            method = "";
                        }
                        // The helper's label wins when it is non-empty; otherwise the raw method,
                        // or an empty string, is used.
                        String newMethod = TransactionLabelHelper.buildSendToLabel(transactionModel);
                        if (!TextUtils.isEmpty(newMethod)) {
                            method = newMethod;
                        }
                        if (transactionModel.getExtendInfoModel() != null && transactionModel.getExtendInfoModel().getNftModel() != null) {
                            ExtendInfoModel.NftModel nft = transactionModel.getExtendInfoModel().getNftModel();
                            if (nft != null && !TextUtils.isEmpty(nft.getNftTokenId()) && !TextUtils.isEmpty(nft.getNftName())) {
                                // An NFT with both name and token id replaces the amount title,
                                // e.g. name Kitty and id 42 gives "1 Kitty-42".
                                transactionTitle = 1 + " " + nft.getNftName() + "-" + nft.getNftTokenId();
                            }
                        }
                        // Turns the transaction's wall-clock time into a Chronometer base on the
                        // elapsedRealtime clock. For example, a transaction 90000 ms old gives
                        // base = elapsedRealtime - 90000, so the timer starts at 01:30.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long delta = System.currentTimeMillis() - transactionModel.getTime();
                        addPendingTransactionView(transactionTitle, elapsedRealtime - delta, method);
                        break;
                    case TRANSFER_FAIL:
                        addFailedTransactionView(transactionTitle);
                        break;
                    // Other id types add no card, so viewStack can end up with fewer entries than
                    // max.
                    default:
                        break;
                }
            } else {
                // With a title the text is "title body"; without one it is the body alone.
                String msg;
                if (noticeModel.getTitle() != null) {
                    msg = noticeList.get(i).getTitle() + " " + noticeList.get(i).getBody();
                } else {
                    msg = noticeList.get(i).getBody();
                }
                addNoticeView(msg);
                // The badge shows the full list size, not the capped card count; with 5 notices it
                // shows 5.
                badgeView.setBadgeNumber(noticeList.size());
            }
        }
        Log.e("STACK", viewStack.size() + "---->>");
        animateStack();
    }

    /**
     * The layout is inflated with no parent, so the card's size comes only from the params built
     * here using itemHeight.
     */
    private void addNoticeView(String message) {
        topView = LayoutInflater.from(context).inflate(R.layout.view_num_stack_notice, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        setViewBar(topView);
        addView(topView, layoutParams);
        ImageView iconView = topView.findViewById(R.id.iv_notice);
        badgeView = new QBadgeView(context)
                .bindTarget(iconView)
                .setBadgeNumber(noticeList.size())
                .stroke(Color.WHITE, 1, true)
                .setShowShadow(false)
                .setBadgeBackgroundColor(Color.rgb(233, 108, 69))
                .setBadgeGravity(Gravity.END | Gravity.TOP);
        TextView textView = topView.findViewById(R.id.tv_msg);
        textView.setText(message);
        viewStack.add(topView);
    }

    /**
     * Shows the R.string.amount text, a colon and the given title on a failed-transaction card.
     */
    private void addFailedTransactionView(String amount) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_transaction_notice_fail, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        setViewBar(view);
        addView(view, layoutParams);
        AppCompatTextView txtAmount = view.findViewById(R.id.tv_amount);
        String an = getContext().getString(R.string.amount) + ":" + amount;
        txtAmount.setText(an);
        viewStack.add(view);
    }

    /**
     * time must be an elapsedRealtime-based value. The Chronometer fills %s with the elapsed time,
     * so the line reads as the method text followed by "... 01:30".
     */
    private void addPendingTransactionView(String amount, long time, String method) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_transaction_notice, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        setViewBar(view);
        addView(view, layoutParams);
        LoadingView iconView = view.findViewById(R.id.lv_loading);
        iconView.setVisibility(VISIBLE);
        AppCompatTextView txtAmount = view.findViewById(R.id.tv_amount);
        String an = getContext().getString(R.string.amount) + ":" + amount;
        txtAmount.setText(an);
        Chronometer timer = view.findViewById(R.id.chr_timer);
        timer.setBase(time);
        timer.setFormat(method + "... %s");
        timer.start();
        viewStack.add(view);
    }

    private void setViewBar(View view) {
    }

    /**
     * Any non-empty list yields a single card height, because cards overlap rather than grow the
     * view; an empty list yields 0. It also refreshes itemHeight through getViewItemHeight.
     */
    private int getMainNoticeHeight() {
        int height = getViewItemHeight();
        int count = noticeList.size();
        if (count == 1) {
            return height;
        } else if (count > 1) {
            return height;
        }
        return 0;
    }

    /**
     * Returns the live list rather than a copy, so callers who edit it change what the next
     * showNotices draws.
     */
    public List<NoticeModel> getMsgData() {
        if (noticeList == null) {
            noticeList = new ArrayList<>();
        }
        return noticeList;
    }

    /**
     * Recomputes 110dp in pixels on every call and stores it in itemHeight as a side effect.
     */
    public int getViewItemHeight() {
        itemHeight = DensityUtils.dip2px(context, 110);
        return itemHeight;
    }

    /**
     * A single card is not animated. With two, the lower card drops by stackOffset and narrows to
     * 97.5%, while the new top card starts one item height above and slides to 0. With three, the
     * lowest moves from stackOffset to twice that while shrinking to 95% and fading out, and the
     * middle moves from 0 to stackOffset. With an 8dp offset at 3x density, the lowest card moves
     * from 24px to 48px. All animations last 300 ms.
     */
    private void animateStack() {
        if (viewStack.size() == 2) {
            ViewCompat.animate(viewStack.get(0)).translationY(stackOffset).scaleX(0.975f).setInterpolator(new FastOutLinearInInterpolator()).setDuration(300).start();
            viewStack.get(1).setTranslationY(-itemHeight);
            ViewCompat.animate(viewStack.get(1)).translationY(0f).setInterpolator(new FastOutLinearInInterpolator()).setDuration(300).start();
        } else if (viewStack.size() > 2) {
            //第三个退出去
            viewStack.get(0).setTranslationY(stackOffset);
            ViewCompat.animate(viewStack.get(0)).translationY(stackOffset + stackOffset)
                    .scaleX(0.95f).alpha(0f).setInterpolator(new FastOutLinearInInterpolator())
                    .setDuration(300).start();
            viewStack.get(1).setTranslationY(0);
            ViewCompat.animate(viewStack.get(1)).translationY(stackOffset).scaleX(0.975f).setInterpolator(new FastOutLinearInInterpolator()).setDuration(300).start();
            viewStack.get(2).setTranslationY(-itemHeight);
            ViewCompat.animate(viewStack.get(2)).translationY(0f).setInterpolator(new FastOutLinearInInterpolator()).setDuration(300).start();
        }
    }

    /**
     * Replaces this view's layout params with full width and the height from getMainNoticeHeight.
     */
    private void updateLayoutHeight() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = getMainNoticeHeight();
        this.setLayoutParams(lp);
    }

    /**
     * Creates both lists here, so setNotices and showNotices never see them null.
     */
    private void initView(Context context) {
        this.context = context;
        stackOffset = DensityUtils.dip2px(context, 8);
        StatusBarUtil.getStatusBarHeight(getContext());
        noticeList = new ArrayList<>();
        viewStack = new ArrayList<>();
    }
}
