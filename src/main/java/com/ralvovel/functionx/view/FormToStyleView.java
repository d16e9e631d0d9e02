/*
 * Shows the two ends of a transaction as a from row and a to row. Each row holds a short address,
 * a remark pill, a chain label or a "Contract" marker. initView inflates layout_form_to_style,
 * binds four text views and stores the from label. setFormToStyle then uses coin, message type,
 * direction and item type to decide what each row shows, and showAddressStyle and shortenAddress
 * do the formatting. Every setFormToStyle call first restores the from label and the visibility of
 * the to row.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.account.model.LocalAddressStyleModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.TransactionItemType;

/**
 * From & To Show Address UI Common Class
 */
public class FormToStyleView extends RelativeLayout {

    @BindView(R.id.tv_from_address)
    TextView tvFromAddress;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;
    @BindView(R.id.tv_to)
    TextView tvTo;

    /**
     * Text of tvFrom as inflated. setFormToStyle restores it first, because the cross-chain paths
     * replace it with the "to" string.
     */
    private CharSequence fromLabel;

    public FormToStyleView(Context context) {
        super(context);
        initView();
    }

    public FormToStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormToStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout and binds its views
     */
    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_form_to_style, this, false);
        ButterKnife.bind(this, inflate);
        // Read right after binding, so it holds the layout's text before setFormToStyle can change
        // it. The layout was inflated unattached and is added to this view only after this line.
        fromLabel = tvFrom.getText();
        addView(inflate);
    }

    /**
     * Keeps the last four characters behind "...". For example, "0x12ab34cd" becomes "...34cd". A
     * string of four or fewer characters is kept whole behind "...", and null or empty input gives
     * "~".
     */
    public String shortenAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            int length = address.length();
            if (length <= 4) {
                return "..." + address;
            }
            return "..." + address.substring(length - 4, length);
        }
        return "~";
    }

    /**
     * Padding, background, max ems and ellipsize are reset first, so a view last styled as a pill
     * or chain label goes back to plain. When isRemrks is true and remarks are non-empty, the
     * remarks show as a padded pill: color_FFFFFF text on the radius11_0552dc background, at most
     * 5 ems, end ellipsis. When true without remarks, the shortened address uses color_0552DC;
     * when false, it uses color_080A32.
     */
    public void showAddressStyle(boolean isRemrks, TextView view, String address, String remarks) {
        String addressStyle = shortenAddress(address);
        int paddingPoint1 = DensityUtils.dp2px(getContext(), 8f);
        int paddingPoint2 = DensityUtils.dp2px(getContext(), 1f);
        view.setPadding(0, paddingPoint2, 0, paddingPoint2);
        view.setBackgroundResource(R.drawable.shape_rectangle_radius11_transparent);
        view.setMaxEms(200);
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (isRemrks) {
            if (!TextUtils.isEmpty(remarks)) {
                view.setPadding(paddingPoint1, paddingPoint2, paddingPoint1, paddingPoint2);
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                view.setBackgroundResource(R.drawable.shape_rectangle_radius11_0552dc);
                view.setMaxEms(5);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setText(remarks);
            } else {
                view.setText(addressStyle);
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            }
        } else {
            view.setText(addressStyle);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        }
    }

    /**
     * An UNKNOWN message type or an unlisted coin shows both rows plainly. For the FX coins and
     * for ETHEREUM, BINANCE_SMART_CHAIN, POLYGON and TRON, cross-chain messages that are not
     * BASE_STYLE show one address plus a chain label and return early. TRANSFER_ENTER and
     * unhandled directions also return early, and every other path reaches the to row at the end.
     */
    public void setFormToStyle(String from, String to, LocalAddressStyleModel addressStyleModel, String methodId, BlockServerType type, String chainLable, Coin coin, TransactionItemType itemType, boolean isCollect) {
        boolean isFromExist = false;
        boolean isToExist = false;
        String fromRemarks = "";
        String toRemarks = "";
        tvFrom.setText(fromLabel);
        tvTo.setVisibility(View.VISIBLE);
        // With a null model both exist flags stay false and the remarks stay empty, so
        // showAddressStyle prints only shortened addresses.
        if (addressStyleModel != null) {
            isFromExist = addressStyleModel.isFromExist();
            isToExist = addressStyleModel.isToExist();
            fromRemarks = addressStyleModel.getFromRemarks();
            toRemarks = addressStyleModel.getToRemarks();
        }
        MsgType msgTypeId = MsgType.getMethodId(methodId);
        if (msgTypeId != MsgType.UNKNOWN) {
            switch (coin) {
                case FX_COIN:
                case FX_RALVOVEL:
                    // These items collapse to one row. With isCollect the sender keeps the
                    // original label; otherwise the label becomes the "to" string and the receiver
                    // fills the from row. tvToAddress then shows chainLable.
                    if (msgTypeId.isCorssChain() && itemType != TransactionItemType.BASE_STYLE) {
                        if (isCollect) {
                            showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                        } else {
                            tvFrom.setText(R.string.to);
                            showAddressStyle(isToExist, tvFromAddress, to, toRemarks);
                        }
                        // tvTo is made visible again at the start of the next call.
                        tvTo.setVisibility(View.GONE);
                        int paddingPoint1 = DensityUtils.dp2px(getContext(), 8f);
                        int paddingPoint2 = DensityUtils.dp2px(getContext(), 1f);
                        tvToAddress.setPadding(paddingPoint1, paddingPoint2, paddingPoint1, paddingPoint2);
                        tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                        tvToAddress.setMaxEms(100);
                        tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        // chainLable must not be null here. An unmatched label is shown in the
                        // dark text colour.
                        if (chainLable.equals(Coin.ETHEREUM.getDescribe())) {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_004167));
                            tvToAddress.setText(chainLable);
                        } else if (chainLable.equals(Coin.FX_COIN.getDescribe())) {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
                            tvToAddress.setText(chainLable);
                        } else {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                            tvToAddress.setText(chainLable);
                        }
                        return;
                    }
                    // Non-cross-chain messages and BASE_STYLE items break out to the final line,
                    // which fills the to row.
                    showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                    break;
                case ETHEREUM:
                case BINANCE_SMART_CHAIN:
                case POLYGON:
                case TRON:
                    if (msgTypeId.isCorssChain()) {
                        // A BASE_STYLE cross-chain item is shown like an ordinary transfer: from
                        // here, and to at the end.
                        if (itemType == TransactionItemType.BASE_STYLE) {
                            showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            break;
                        }
                        if (isCollect) {
                            showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                        } else {
                            tvFrom.setText(R.string.to);
                            showAddressStyle(isToExist, tvFromAddress, to, toRemarks);
                        }
                        tvTo.setVisibility(View.GONE);
                        int paddingPoint1 = DensityUtils.dp2px(getContext(), 8f);
                        int paddingPoint2 = DensityUtils.dp2px(getContext(), 1f);
                        tvToAddress.setPadding(paddingPoint1, paddingPoint2, paddingPoint1, paddingPoint2);
                        tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                        tvToAddress.setMaxEms(100);
                        tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        // This group also matches the FX_RALVOVEL and TRON labels, which the FX
                        // branch above shows in the default colour. chainLable must be non-null
                        // here as well.
                        if (chainLable.equals(Coin.ETHEREUM.getDescribe())) {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_004167));
                            tvToAddress.setText(chainLable);
                        } else if (chainLable.equals(Coin.FX_COIN.getDescribe())) {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
                            tvToAddress.setText(chainLable);
                        } else if (chainLable.equals(Coin.FX_RALVOVEL.getDescribe())) {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
                            tvToAddress.setText(chainLable);
                        } else if (chainLable.equals(Coin.TRON.getDescribe())) {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_004167));
                            tvToAddress.setText(chainLable);
                        } else {
                            tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                            tvToAddress.setText(chainLable);
                        }
                        return;
                    } else {
                        // NFT transfers and every TRON item skip the direction check and show both
                        // addresses plainly.
                        if (msgTypeId.getName().equals(MsgType.TRANSFER_NFT.getName()) || coin.getId().equals(Coin.TRON.getId())) {
                            showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                            break;
                        }
                        // TRANSFER_OUT fills the from row. It then either marks the to row
                        // "Contract" and returns, or breaks to the plain to row. TRANSFER_ENTER
                        // fills the to row first and returns by itself. Any other value returns
                        // with both rows untouched.
                        switch (type) {
                            case TRANSFER_OUT:
                                showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                                // methodId is lower-cased here, so it must be non-null. A method
                                // other than the two transfer names marks the counterparty as
                                // "Contract". A method equal to TRANSFER's name in any letter case
                                // skips this block.
                                if (!methodId.toLowerCase().equals(MsgType.TRANSFER.getName().toLowerCase()) && !methodId.toLowerCase().equals(MsgType.TRANSFER1.getName().toLowerCase())) {
                                    int paddingPoint1 = DensityUtils.dp2px(getContext(), 8);
                                    int paddingPoint2 = DensityUtils.dp2px(getContext(), 1);
                                    tvToAddress.setPadding(paddingPoint1, paddingPoint2, paddingPoint1, paddingPoint2);
                                    tvToAddress.setText("Contract");
                                    tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                    tvToAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                                    tvToAddress.setMaxEms(100);
                                    tvToAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                    return;
                                }
                                break;
                            case TRANSFER_ENTER:
                                showAddressStyle(isToExist, tvToAddress, to, toRemarks);
                                // Same test as for TRANSFER_OUT, but the "Contract" marker goes on
                                // the from row; plain transfers show the sender there instead.
                                if (!methodId.toLowerCase().equals(MsgType.TRANSFER.getName().toLowerCase()) && !methodId.toLowerCase().equals(MsgType.TRANSFER1.getName().toLowerCase())) {
                                    int paddingPoint1 = DensityUtils.dp2px(getContext(), 8);
                                    int paddingPoint2 = DensityUtils.dp2px(getContext(), 1);
                                    tvFromAddress.setPadding(paddingPoint1, paddingPoint2, paddingPoint1, paddingPoint2);
                                    tvFromAddress.setText("Contract");
                                    tvFromAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
                                    tvFromAddress.setBackgroundResource(R.drawable.shape_rectangle_radius11_f0f3f5);
                                    tvFromAddress.setMaxEms(100);
                                    tvFromAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                } else {
                                    showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                                }
                                return;
                            default:
                                return;
                        }
                    }
                    break;
                default:
                    showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
                    break;
            }

        } else {
            // UNKNOWN message types show the from row here and the to row on the last line.
            showAddressStyle(isFromExist, tvFromAddress, from, fromRemarks);
        }
        showAddressStyle(isToExist, tvToAddress, to, toRemarks);
    }

    /**
     * Shows validator names in the from and to fields
     */
    public void setFormToValidatorName(String fromMoniker, String toMoniker) {
        //Show from
        tvFromAddress.setText(fromMoniker);
        // Only text and colour change here. Padding, background, max ems and ellipsize left by an
        // earlier setFormToStyle call stay in place.
        tvFromAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
        //Show to
        tvToAddress.setText(toMoniker);
        tvToAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
    }
}
