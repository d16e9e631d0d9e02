/*
 * Passes six names through setTipsStyle and records each callback in order, so the list of six
 * answers also shows one callback per call. The rejected names are empty, start with a digit, have
 * two letters, end with an underscore, or contain a space; only "alice_1" gets a match.
 */
package com.ralvovel.functionx.view;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The nickname rules of the create screen: its confirm button follows these answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VerficationTipsViewTest {

    @Test
    public void onlyNamesMeetingEveryRuleMatch() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VerficationTipsView view = new VerficationTipsView(activity);
        List<Boolean> answers = new ArrayList<>();
        // The match callback appends true and the no-match callback appends false, keeping the
        // order of the names.
        view.setMatchingNameRuleCall(new VerficationTipsView.TipsRuleCallback() {
            @Override
            public void onRuleMatched() {
                answers.add(true);
            }

            @Override
            public void onRuleUnmatched() {
                answers.add(false);
            }
        });
        for (String name : new String[]{"", "1alice", "al", "alice_", "ali ce", "alice_1"}) {
            view.setTipsStyle(name);
        }
        assertEquals(Arrays.asList(false, false, false, false, false, true), answers);
    }
}
