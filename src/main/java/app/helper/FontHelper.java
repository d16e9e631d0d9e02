/*
 * Sets text views to the rounded medium or regular typeface from the app's assets. Each call loads
 * a new Typeface from the asset file; nothing is cached between calls.
 */
package app.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class FontHelper {

    public static void applyMediumFont(Context context, TextView textView) {
        Typeface mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        textView.setTypeface(mediumFont);
    }

    /**
     * Does the same as the TextView overload; Java picks this one for arguments typed as
     * AppCompatTextView.
     */
    public static void applyMediumFont(Context context, AppCompatTextView textView) {
        Typeface mediumFont = Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        textView.setTypeface(mediumFont);
    }

    /**
     * The regular weight of the same family, for secondary lines such as fiat values.
     */
    public static void applySecondaryFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-RegularRounded.ttf"));
    }
}
