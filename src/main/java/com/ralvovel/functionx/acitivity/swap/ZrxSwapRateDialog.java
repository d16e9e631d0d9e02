/*
 * A blurred dialog that summarises a swap quote. It shows the expected received amount, the
 * minimum amount after the user's saved slippage, and the slippage percentage. Its title lists the
 * liquidity sources that have a positive proportion. Values passed to newInstance are kept in
 * fields and rendered in initData, so the views bound by ZrxSwapRateDialog_ViewBinding must exist
 * by then.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ZrxSwapGetSwapTokenToTokenPrice;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import com.ralvovel.common.utils.AmountConverter;

public class ZrxSwapRateDialog extends BaseBlurDialogFragment {
    /**
     * Set only by the three-argument constructor; the no-argument constructor leaves amount, unit
     * and sources null.
     */
    private String amount;
    private String unit;
    private List<ZrxSwapGetSwapTokenToTokenPrice.SourcesBean> sources;
    @BindView(R.id.atv_title)
    AppCompatTextView mAtvTitle;
    @BindView(R.id.tv_Expected_Rate)
    AutofitTextView mTvExpectedRate;
    @BindView(R.id.tv_Minimum_Rate)
    AutofitTextView mTvMinimumRate;
    @BindView(R.id.tvMax_Price_Slippage)
    AppCompatTextView mTvMaxPriceSlippage;
    @BindView(R.id.layout_base_shadow)
    ShadowLayout mLayoutBaseShadow;
    @BindView(R.id.btn_cancel)
    ImageView mBtnCancel;

    public ZrxSwapRateDialog(){

    }

    public ZrxSwapRateDialog(String amount,String unit, List<ZrxSwapGetSwapTokenToTokenPrice.SourcesBean> sources){
        this.amount = amount;
        this.unit = unit;
        this.sources = sources;
    }

    /**
     * Wraps the three-argument constructor.
     */
    public static ZrxSwapRateDialog newInstance(String amount,String unit, List<ZrxSwapGetSwapTokenToTokenPrice.SourcesBean> sources){
        ZrxSwapRateDialog dialog = new ZrxSwapRateDialog(amount,unit,sources);
        return dialog;
    }


    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_zrxswap_rate_dialog;
    }

    @Override
    public void initView(View layoutView) {

    }

    @Override
    public void initData() {
        // A null or empty sources list leaves the title's format argument as a single space.
        if (sources != null && sources.size() > 0) {
            StringBuffer st = new StringBuffer();
            for (ZrxSwapGetSwapTokenToTokenPrice.SourcesBean item : sources) {
                // Parses each proportion as a double, so a non-numeric value throws
                // NumberFormatException. Only sources above zero are named, each prefixed with a
                // space. For example, A at 0.6 and B at 0 give " A".
                if (Double.valueOf(Double.parseDouble(item.getProportion())).doubleValue() > 0) {
                    st.append(" ");
                    st.append(item.getName());
                }
            }

            mAtvTitle.setText(String.format(getContext().getString(R.string.ox_tip_title), st));
        } else {
            mAtvTitle.setText(String.format(getContext().getString(R.string.ox_tip_title), " "));
        }
        //expected
        String mSlippageValue = PreferencesUtil.getIntegerData(getContext(), "ZrxSwapAdvancedSettings_progress", 10) + "";
        Double s = Double.parseDouble(mSlippageValue) / 10;

        mTvExpectedRate.setText(AmountConverter.formatAmount(amount) + " "+unit);

        //"At least" means "this*(1-percent)"
        String minimumRate = BigDecimalUtils.subtract(amount, BigDecimalUtils.multiply2(amount, BigDecimalUtils.divide(s+"", "100").toString(),10).toString()).toString();
        mTvMinimumRate.setText(AmountConverter.formatAmount(minimumRate)+" "+unit);
        // Shows the Double's own text, so 1 percent prints as "1.0 %".
        mTvMaxPriceSlippage.setText(s + " %");
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        dismiss();
    }

}
