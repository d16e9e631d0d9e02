/*
 * Lists recent address names for a name search. The first case-insensitive match of the current
 * keyword is coloured dark and the rest of the name light grey. The keyword is set from outside
 * and read on every bind, so setKeyword affects rows only when they are bound again.
 */
package com.ralvovel.functionx.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.functionx.R;

import java.util.List;

public class NameSendAddressAdaper extends BaseQuickAdapter<RecentAddress, BaseViewHolder> {

    private String keyword = "";

    public NameSendAddressAdaper(List<RecentAddress> list) {
        super(R.layout.item_name_pop_window, list);
    }

    private void highlightKeyword(AppCompatTextView textView, String text) {
        // An empty or null keyword, or a name without it, is shown as plain text.
        if (TextUtils.isEmpty(keyword) || !text.toLowerCase().contains(keyword.toLowerCase())) {
            textView.setText(text);
            return;
        }
        // Indices are found in the original text, so the spans stay within it.
        int start = indexOfIgnoreCase(text, keyword);
        // The lower-case check and regionMatches can disagree for some characters, so a miss here
        // also falls back to plain text.
        if (start < 0) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // 关键字之前的文本设置为浅灰色
        spannable.setSpan(new ForegroundColorSpan(0xFF838498), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 关键字部分设置为深色
        spannable.setSpan(new ForegroundColorSpan(0xFF080A32), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 关键字之后的文本设置为浅灰色
        spannable.setSpan(new ForegroundColorSpan(0xFF838498), start + keyword.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
    }

    private static int indexOfIgnoreCase(String text, String keyword) {
        // Tries each start index where the whole keyword still fits. For example, "Alice" with
        // "LI" matches at 1, giving grey for [0,1), dark for [1,3) and grey for [3,5).
        for (int i = 0; i + keyword.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, keyword, 0, keyword.length())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentAddress item) {
        AppCompatTextView tvName = (AppCompatTextView) holder.getView(R.id.tv_name);
        highlightKeyword(tvName, item.getName());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
