/*
 * Shows one coin held at one address as a dialog: its balance, fiat value, market data and action
 * buttons, all read from the MainSecondCoinModel given to the constructor. initView fills every
 * view once. It reads the model, then looks up the rank and rate for the coin's display symbol in
 * User and the buy token in RampManager. Each action handler packs models into an Intent, starts
 * the target activity and, except for the market link, dismisses the dialog. initView calls
 * requireView, which throws if the fragment has no view yet, so it can only run after the layout
 * named by getLayoutViewId is inflated.
 */
package com.ralvovel.functionx.acitivity.main.dialog

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.helper.NumberFormatter
import app.helper.RateSymbolStore
import app.wallet.core.RampManager
import com.ralvovel.account.User
import com.ralvovel.account.model.RankModel
import com.ralvovel.account.model.RateModel
import com.ralvovel.common.base.BaseNewBlurDialogFragment
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.acitivity.ramp.PurchaseActivity
import com.ralvovel.functionx.acitivity.swap.ZrxSwapActivity
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.view.MarqueeTextView
import java.io.Serializable
import me.grantland.widget.AutofitTextView

/**
 * Holds the coin and address pair for the dialog's whole life; initView and every click handler
 * read it, and nothing replaces it.
 */
class CoinAddressDetailDialog(val mainCoinModel: MainSecondCoinModel) :
    BaseNewBlurDialogFragment() {
    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { view -> onDismissClick(view) }
        GlideUtils.dispCirclelayImageView(mContext, mainCoinModel.coinModel.getImg(), requireView().findViewById(R.id.ivIcon))
        // An empty digital balance shows a placeholder string plus the symbol and hides the fiat
        // line. So the fiat balance can appear only when the digital balance is present.
        if (TextUtils.isEmpty(mainCoinModel.addressModel.digitalBalance)) {
            requireView().findViewById<AutofitTextView>(R.id.tvDigitalBalance).text = getString(R.string.name_null_state_4) + " " + mainCoinModel.coinModel.getShowSymbol()
            requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).visibility = View.GONE
        } else {
            // Formats the raw balance using the coin's decimals, then appends the display symbol.
            requireView().findViewById<AutofitTextView>(R.id.tvDigitalBalance).text = NumberFormatter.formatCompactAmount(mainCoinModel.coinModel.decimals, mainCoinModel.addressModel.digitalBalance) + " " + mainCoinModel.coinModel.getShowSymbol()
            if (!TextUtils.isEmpty(mainCoinModel.addressModel.legalBalance)) {
                requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).visibility = View.VISIBLE
                // Prefixes the fiat amount with the currency symbol currently held by
                // RateSymbolStore.
                requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).text = RateSymbolStore.getInstance().rateSymbol + NumberFormatter.formatShortAmount(mainCoinModel.addressModel.legalBalance)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvLegalBalance).visibility = View.GONE
            }
        }
        // Fills the "CMC" label into the token_price format string.
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setText(String.format(getString(R.string.token_price), "CMC"))
        // A TextView marquee scrolls only on a single line with horizontal scrolling, and only
        // while focused or selected. So both titles are made single-line, focusable and scrolling.
        // A repeat limit of Int.MAX_VALUE makes the scroll loop in effect without end.
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).marqueeRepeatLimit = Int.MAX_VALUE
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setFocusable(true)
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).ellipsize = TextUtils.TruncateAt.MARQUEE
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setSingleLine()
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setFocusableInTouchMode(true)
        requireView().findViewById<MarqueeTextView>(R.id.tvPriceTitle).setHorizontallyScrolling(true)
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).marqueeRepeatLimit = Int.MAX_VALUE
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).setFocusable(true)
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).ellipsize = TextUtils.TruncateAt.MARQUEE
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).setSingleLine()
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).setFocusableInTouchMode(true)
        requireView().findViewById<MarqueeTextView>(R.id.tvMarketCapTitle).setHorizontallyScrolling(true)
        // When no rank exists for the symbol, the market cap, rank and range views keep their
        // layout defaults, and the arrow is hidden.
        val rank: RankModel? = User.getRank(mainCoinModel.coinModel.getShowSymbol())
        if (rank != null) {
            requireView().findViewById<AutofitTextView>(R.id.tvMarketCapDetail).setText(RateSymbolStore.getInstance().rateSymbol + NumberFormatter.formatShortAmount(rank.getMarketCap()))
            requireView().findViewById<AppCompatTextView>(R.id.tvRank).setText(rank.rank)
            // An empty daily change shows nothing. Otherwise the text is parsed as a Double, which
            // throws NumberFormatException on non-numeric text. A value of zero or above gets a
            // "+" and one fixed colour; a negative value keeps its own minus sign and gets the
            // other. For example, "1.5" shows "+1.5%" and "-2.3" shows "-2.3%".
            requireView().findViewById<AutofitTextView>(R.id.tvRangeDetail).text = if (TextUtils.isEmpty(rank.getPercentChangeDay())) {
                ""
            } else {
                if ((rank.getPercentChangeDay().toDouble() >= 0.0)) {
                    requireView().findViewById<AutofitTextView>(R.id.tvRangeDetail).setTextColor(-9328640)
                    "+" + rank.getPercentChangeDay() + "%"
                } else {
                    requireView().findViewById<AutofitTextView>(R.id.tvRangeDetail).setTextColor(-368073)
                    rank.getPercentChangeDay().toString() + "%"
                }
            }
            // The market row becomes clickable only when a link exists. INVISIBLE keeps the
            // arrow's space in the layout, where GONE would collapse it.
            if (!TextUtils.isEmpty(rank.getCoinmarketcapUrl())) {
                requireView().findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.layoutCmc).setOnClickListener { view -> onCmcClick(rank, view) }
            } else {
                requireView().findViewById<ImageView>(R.id.ivArrow).visibility = View.INVISIBLE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivArrow).visibility = View.INVISIBLE
        }
        // With no rate for the symbol, tvLegalPrice is left untouched and keeps its layout text.
        val rate: RateModel? = User.getRate(mainCoinModel.coinModel.getShowSymbol())
        if (rate != null) {
            requireView().findViewById<AppCompatTextView>(R.id.tvLegalPrice).setText(RateSymbolStore.getInstance().rateSymbol + NumberFormatter.formatShortAmount(rate.getRate()))
        }
        // The asset section appears only for coins flagged isFunctionX, labelled with the
        // upper-cased raw symbol rather than the display symbol.
        if (mainCoinModel.coinModel.isFunctionX) {
            requireView().findViewById<LinearLayout>(R.id.assetLayout).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvAssertName).setText(mainCoinModel.coinModel.getSymbol().uppercase())
        } else {
            requireView().findViewById<LinearLayout>(R.id.assetLayout).visibility = View.GONE
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSend).setOnClickListener { view -> onSendClick(view) }
        // Swap is hidden for every coin whose value differs from Coin.ETHEREUM.id. Its listener
        // below is still set, but a GONE view receives no clicks.
        if (!mainCoinModel.coinModel.getCoinVaules().equals(Coin.ETHEREUM.id)) {
            requireView().findViewById<AppCompatTextView>(R.id.tvSwap).visibility = View.GONE
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvSwap).setOnClickListener { view -> onSwapClick(view) }
        val coin: Coin? = Coin.getCoin(mainCoinModel.coinModel.getCoinVaules())
        // Buy needs three things: a main chain type, a coin resolving to ETHEREUM or BITCOIN, and
        // a RampManager token for the symbol. If getCoin returns null, the identity checks fail
        // and Buy stays hidden.
        if (ServiceChainType.getChainType(mainCoinModel.coinModel.getChainType()).isMain() && (coin === Coin.ETHEREUM || coin === Coin.BITCOIN)) {
            val model = RampManager.getInstance().findTokenBySymbol(mainCoinModel.coinModel.getSymbol())
            if (model != null) {
                requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvBuy).setOnClickListener { view -> onBuyClick(model, view) }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility = View.GONE
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvBuy).visibility = View.GONE
        }
        // Must run after both buttons' visibility is settled. The divider shows only when Swap and
        // Buy are both visible. Swap is never set VISIBLE here, so that case rests on the layout
        // default.
        if ((requireView().findViewById<AppCompatTextView>(R.id.tvSwap).getVisibility() == View.VISIBLE) && (requireView().findViewById<AppCompatTextView>(R.id.tvBuy).getVisibility() == View.VISIBLE)) {
            requireView().findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewLine).visibility = View.GONE
        }
    }

    /**
     * Reports false to the base class's blur-engine switch.
     */
    override fun isBlurEngine(): Boolean {
        return false
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_address_detail
    }

    /**
     * Left empty because initView does all of the population.
     */
    override fun initData() {}
    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Opens the market page in WebViewActivity under "key_url". The dialog stays open behind it.
     */
    private fun onCmcClick(rank: RankModel, view: View) {
        val intent = Intent(mContext, WebViewActivity::class.java)
        intent.putExtra("key_url", rank.getCoinmarketcapUrl())
        startActivity(intent)
    }

    /**
     * Wraps both the address and the coin model in one TransactionModel under "key_data".
     * startActivity runs before dismiss, while the fragment is still attached.
     */
    private fun onSendClick(view: View) {
        val intent = Intent(context, SendAmountActivity::class.java)
        val model = TransactionModel()
        model.setAddressModel(mainCoinModel.addressModel)
        model.setCoinModel(mainCoinModel.coinModel)
        intent.putExtra("key_data", model)
        startActivity(intent)
        dismiss()
    }

    /**
     * Unlike Send, the coin and the address go as two extras, "key_data" and "key_data2".
     */
    private fun onSwapClick(view: View) {
        val intent = Intent(context, ZrxSwapActivity::class.java)
        intent.putExtra("key_data", mainCoinModel.coinModel)
        intent.putExtra("key_data2", mainCoinModel.addressModel)
        startActivity(intent)
        dismiss()
    }

    /**
     * The token arrives as Any. The cast throws ClassCastException unless the object from
     * findTokenBySymbol implements Serializable.
     */
    private fun onBuyClick(model: Any, view: View) {
        val intent = Intent(mContext, PurchaseActivity::class.java)
        intent.putExtra("key_data", model as Serializable)
        startActivity(intent)
        dismiss()
    }
}
