/*
 * Lists legal currency units for selection, with a check icon and a darker medium-weight font on
 * the selected row. Other rows get a lighter colour and a regular-weight font. The host sets the
 * selected index and can jump to the first row for an index letter through getPositionByTag.
 */
package com.ralvovel.functionx.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.LegalUnitModel;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

public class SelectCoinAdapter extends BaseQuickAdapter<LegalUnitModel.LegalUnit, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SelectCoinAdapter(List<LegalUnitModel.LegalUnit> list) {
        super(R.layout.item_list_select_style, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LegalUnitModel.LegalUnit item) {
        int position = helper.getAbsoluteAdapterPosition();

        CalligraphyTypefaceSpan typefaceSpan;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Selection is matched against the holder's absolute position, so it must be set in the
        // same coordinate space.
        if(selectedPosition == position) {
            helper.setVisible(R.id.iv_select_icon, true);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.color_080A32));
            typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(),"fonts/CashMarket-MediumRounded.ttf"));
        }else{
            helper.setVisible(R.id.iv_select_icon, false);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.color_60080A32));
            typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(),"fonts/CashMarket-RegularRounded.ttf"));
        }
        // Only the unit name gets the typeface span; the "(symbol)" suffix is appended after the
        // span's end and keeps the view's default font. With a 9-character unit the span covers 0
        // to 9.
        int length = item.getUnit().length();
        spannableStringBuilder.append(item.getUnit());
        spannableStringBuilder.setSpan(typefaceSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("(" + item.getSymbol() +")");
        helper.setText(R.id.tv_name, spannableStringBuilder);

    }

    /**
     * Scans the data in order and returns the index of the first item whose suspension tag equals
     * the argument, or -1 when none matches or the list is empty.
     */
    public int getPositionByTag(String startsWith) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSuspensionTag().equals(startsWith)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only stores the index; the host has to refresh the list for the rows to redraw.
     */
    public void setSelectedPosition(int position) {

        this.selectedPosition = position;

     }
}
