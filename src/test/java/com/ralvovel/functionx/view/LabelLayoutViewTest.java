/*
 * Feeds the word view eleven valid words, then a misspelled twelfth, and records each report from
 * its listener. Eleven words bring no toast and a null report. The misspelled word brings the
 * error toast, a highlighted word colour and the number "12", and the full twelve-word phrase is
 * still reported because the checksum is not checked here.
 */
package com.ralvovel.functionx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.functionx.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The import screen's word entry: a mistyped word is flagged, and only 12 or 24 words count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LabelLayoutViewTest {

    @Test
    public void mistypedWordIsFlaggedAndTwelveWordsAreReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LabelLayoutView view = new LabelLayoutView(activity);
        List<String> reported = new ArrayList<>();
        // An incorrect report is stored as null, so the last entry is either null or the reported
        // phrase.
        view.setMnemonicCorrectListener((mnemonic, correct) -> reported.add(correct ? mnemonic : null));

        // Eleven words, one short of the twelve that count.
        List<String> words = new ArrayList<>(Collections.nCopies(11, "abandon"));
        view.setLabels(words);
        assertNull(ShadowToast.getTextOfLatestToast());
        // With 11 words, the latest report is the null of an incorrect phrase.
        assertNull(reported.get(reported.size() - 1));

        view.addMnemonic("abandn");
        assertEquals(activity.getString(R.string.mnemonc_code_error), ShadowToast.getTextOfLatestToast());
        // Children are zero-based, so index 11 is the twelfth word's view.
        TextView word = view.getChildAt(11).findViewById(R.id.tv_mnemonic);
        assertEquals(activity.getColor(R.color.color_FA6237), word.getCurrentTextColor());
        assertEquals("12", ((TextView) view.getChildAt(11).findViewById(R.id.tv_number)).getText().toString());
        // Twelve words are handed on; the checksum is the confirm button's check.
        assertEquals(String.join(" ", words) + " abandn", reported.get(reported.size() - 1));
    }
}
