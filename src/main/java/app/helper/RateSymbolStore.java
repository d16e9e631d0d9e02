/*
 * Keeps the chosen currency symbol and its id in the "Rate_Symbol" preference group, caching only
 * the symbol in memory. The symbol getters load it lazily on first use or after the cache is
 * blanked, falling back to "$". The id is read from preferences on every call.
 */
package app.helper;

import android.text.TextUtils;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;

public class RateSymbolStore {

    private String rateSymbol;

    private static RateSymbolStore instance;

    public static RateSymbolStore getInstance() {
        if (instance == null) {
            synchronized (RateSymbolStore.class) {
                if (instance == null) {
                    instance = new RateSymbolStore();
                }
            }
        }
        return instance;
    }

    /**
     * After this, the next read finds no stored symbol and returns "$".
     */
    public void clearRateSymbol() {
        rateSymbol = "";
        PreferencesUtil.clear(BaseApplication.getContext(), "Rate_Symbol");
    }

    public String getRateSymbolWithZero() {
        if (TextUtils.isEmpty(rateSymbol)) {
            rateSymbol = getRateSymbol();
        }
        // With the default symbol this gives "$0"; the tilde variant below gives "$~" the same
        // way.
        return rateSymbol + "0";
    }

    public String getRateSymbolWithTilde() {
        if (TextUtils.isEmpty(rateSymbol)) {
            rateSymbol = getRateSymbol();
        }
        return rateSymbol + "~";
    }

    public String getRateSymbol() {
        if (TextUtils.isEmpty(rateSymbol)) {
            rateSymbol = PreferencesUtil.getStringData(BaseApplication.getContext(), "Rate_Symbol", "rate_symbol", "$");
        }
        return rateSymbol;
    }

    public String getRateSymbolId() {
        // Not cached, so a value saved with setRateSymbolId is seen on the very next call.
        return PreferencesUtil.getStringData(BaseApplication.getContext(), "Rate_Symbol", "rate_symbol_id", "2781");
    }

    public void setRateSymbol(String symbol) {
        // Blanks the cache instead of storing symbol directly, so the next read reloads the saved
        // value from preferences.
        rateSymbol = "";
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "Rate_Symbol", "rate_symbol", symbol);
    }

    public void setRateSymbolId(String rateSymbolId) {
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "Rate_Symbol", "rate_symbol_id", rateSymbolId);
    }
}
