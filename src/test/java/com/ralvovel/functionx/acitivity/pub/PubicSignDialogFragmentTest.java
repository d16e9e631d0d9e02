/*
 * Shows the sign dialog for a dapp over a bare AppCompatActivity and checks two paths. Tapping
 * sign shows the message and moves the pager to its second page without firing any callback.
 * Tapping deny fires only the dismissed callback. The listener appends each callback's tag to
 * heard in call order, so each assertion compares the whole sequence.
 */
package com.ralvovel.functionx.acitivity.pub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.MyDapp;
import com.ralvovel.functionx.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A dapp's sign request: the message is shown, sign moves on to the password, deny refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PubicSignDialogFragmentTest {

    /**
     * JUnit builds a new instance for every test method, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void openStore() throws Exception {
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    private PubicSignDialogFragment show() {
        MyDapp dapp = new MyDapp();
        dapp.setName("Example dapp");
        dapp.setUrl("https://dapp.example");
        dapp.setAddress("0x2c7536E3605D9C16a7a3D7b1898e529396a65c23");
        dapp.setMessage("Sign in to Example dapp");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each callback adds its own tag, so a wrong, extra or repeated callback changes the
        // compared list.
        PubicSignDialogFragment dialog = PubicSignDialogFragment.newInstance(dapp, new PubicSignDialogFragment.PublicSignListener() {
            public void onSignFinished() { heard.add("finished"); }
            public void onSignDismissed() { heard.add("dismissed"); }
            public void onSignCompleted() { heard.add("completed"); }
        });
        dialog.show(activity.getSupportFragmentManager(), "sign");
        // Idling the main looper lets the show transaction commit, so the dialog's view exists
        // when the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void signShowsMessageThenAsksForThePassword() {
        PubicSignDialogFragment dialog = show();
        TextView message = dialog.getView().findViewById(R.id.tv_message);
        assertEquals("Sign in to Example dapp", message.getText().toString());
        dialog.getView().findViewById(R.id.btn_sign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 is the pager's second page, which the sign tap moves to. The empty list shows
        // that no listener callback fired on that tap.
        assertEquals(1, ((NoScrollViewPager) dialog.getView().findViewById(R.id.vp_pay)).getCurrentItem());
        assertEquals(List.of(), heard);
    }

    @Test
    public void denyRefusesTheRequest() {
        PubicSignDialogFragment dialog = show();
        dialog.getView().findViewById(R.id.btn_deny).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry is expected: deny must not also report finished or completed.
        assertEquals(List.of("dismissed"), heard);
    }
}
