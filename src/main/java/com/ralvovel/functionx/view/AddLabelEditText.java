/*
 * Text field for entering mnemonic words one at a time. Each edit filters web3j's mnemonic word
 * list by the lowercased text and shows up to six matches in an inline tips view and in a pop-up
 * tips view placed at this field. The trimmed text goes to the OnKeyEventListener, and the field
 * is cleared, when the text ends in whitespace or the IME next or Enter action fires, but only if
 * the text is letters only; otherwise a toast is shown. A wrapped InputConnection reports
 * backspace on an empty field, and selection and context-menu actions are switched off.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.web3j.crypto.MnemonicUtils;

public class AddLabelEditText extends AppCompatEditText implements TextView.OnEditorActionListener, TextWatcher, ActionMode.Callback, View.OnFocusChangeListener {

    /**
     * Receives empty-field deletes, submitted words and per-change resets. While it is null, no
     * word is submitted and no toast appears, because every submit path checks it first.
     */
    private OnKeyEventListener keyEventListener;
    /**
     * Both tip views are optional and each use is null-checked, except in updateViewLocation,
     * which needs popTipsView to be set.
     */
    private MnemonicTipsView tipsView;
    private MnemonicPopTipsView popTipsView;


    public AddLabelEditText(Context context) {
        super(context);
        initView();
    }

    public AddLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }


    /**
     * Wraps the IME connection so that both ways of deleting one character end in sendKeyEvent,
     * where the empty-field check lives.
     */
    private class DeleteAwareInputConnection extends InputConnectionWrapper {

        public DeleteAwareInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backward delete is replayed as a DEL key press and release, so it
            // passes the empty check below; other delete sizes go straight to the wrapped
            // connection.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DEL press is intercepted, and only when a listener is set. On an empty
            // field it is consumed and reported as onEmptyDelete, while the matching release still
            // goes to the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && keyEventListener != null) {
                if (TextUtils.isEmpty(getText())) {
                    keyEventListener.onEmptyDelete();
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    /**
     * Returning true without calling super swallows every context-menu action, such as cut, copy,
     * paste or select all, so none of them changes the text.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return true;
    }

    /**
     * Returning false refuses the selection action mode registered in initView, so no selection
     * toolbar appears.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {


    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME next action or an Enter key event is handled like a trailing space in
        // afterTextChanged, and the action is consumed even when no listener is set.
        if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            Logs.e("----->>>>IME_ACTION_NEXT");
            if (keyEventListener != null) {
                String word = getText().toString();
                // The trimmed text must be one or more ASCII letters: "apple" is submitted, while
                // "ap ple" or "apple1" shows the toast and stays in the field.
                if (Pattern.matches("[a-zA-Z]+", word.trim())) {
                    if (tipsView != null) {
                        tipsView.setVisibility(View.GONE);
                    }
                    if (popTipsView != null) {
                        popTipsView.setVisibility(View.GONE);
                    }
                    keyEventListener.onWordSubmitted(word.trim());
                    // Clearing the field runs afterTextChanged again with empty text, which
                    // reports a reset and hides the tips.
                    setText("");
                } else {
                    ToastUtil.toastMessage(getContext().getString(R.string.add_label));
                }
            }
            return true;
        }
        Logs.e("----->>>>onEditorAction");
        return false;
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every IME connection is wrapped, so the delete handling in DeleteAwareInputConnection
        // applies to all input.
        InputConnection ic = new DeleteAwareInputConnection(super.onCreateInputConnection(outAttrs), true);
        return ic;
    }


    private static boolean startsWithPrefix(String prefix, String word) {
        return word.startsWith(prefix);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, including the one caused by its own setText(""). It first reports
     * onInputReset, then refreshes the tips, and submits when the last character is whitespace.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (keyEventListener != null) {
            keyEventListener.onInputReset();
        }
        if (!TextUtils.isEmpty(s)) {
            searchMnemonicTips(s.toString().toLowerCase());
            // Only the final character decides submission: "apple " ends in a space, trims to
            // "apple" and is submitted, while a space elsewhere in the text triggers nothing.
            String lastW = s.toString().substring(s.length() - 1);
            Logs.e("------>>>" + lastW);
            if (Pattern.matches("\\s+", lastW)) {
                if (keyEventListener != null) {
                    if (Pattern.matches("[a-zA-Z]+", s.toString().trim())) {
                        if (tipsView != null) {
                            tipsView.setVisibility(View.GONE);
                        }
                        if (popTipsView != null) {
                            popTipsView.setVisibility(View.GONE);
                        }
                        keyEventListener.onWordSubmitted(s.toString().trim());
                        setText("");
                    } else {
                        ToastUtil.toastMessage(getContext().getString(R.string.add_label));
                    }
                }
                Logs.e("------>>>matches");
            }

        }else{
            // For an empty field the prefix "-1" is used. The word list holds only lowercase
            // letter words, so the filter returns an empty list and onSuccess hides both tip
            // views.
            searchMnemonicTips("-1");
        }
    }

    private boolean locationInitialized;

    /**
     * Positions the pop-up tips at this field's window coordinates. The first call places it
     * immediately with width 0, and every call also registers a one-shot pre-draw listener that
     * re-reads the location, this time with the measured width, before the next frame.
     */
    public void updateViewLocation() {
        if (!locationInitialized) {
            getViewTreeObserver().removeOnPreDrawListener(this);
            int[] viewLocation = new int[2];
            getLocationInWindow(viewLocation);
            int x = viewLocation[0];
            int y = viewLocation[1];
            popTipsView.setViewLocation(x, y, 0);
            locationInitialized = true;
        }
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so each registration measures once. Returning false
                // cancels this draw pass, and another traversal follows with the pop-up moved.
                getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                getLocationInWindow(location);
                int x = location[0];
                int y = location[1];
                int width = getWidth();
                popTipsView.setViewLocation(x, y, width);
                return false;
            }
        });
    }


    /**
     * Streams the whole word list through RxUtils.rxSchedulerHelper, keeps the words that start
     * with prefix, and collects them into a single list delivered to onSuccess. The Disposable is
     * not kept, so a started search cannot be cancelled.
     */
    public void searchMnemonicTips(String prefix) {
        Observable.fromIterable(MnemonicUtils.getWords())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(word -> startsWithPrefix(prefix, word))
                .toList()
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<String> matchedWords) {
                        // No match hides both views; otherwise both show at most the first six
                        // matches in list order, so with ten matches only items 0 to 5 appear.
                        if (matchedWords.size() <= 0) {
                            if (tipsView != null) {
                                tipsView.setVisibility(View.GONE);
                            }
                            if (popTipsView != null) {
                                popTipsView.setVisibility(View.GONE);
                            }
                        } else {
                            if (tipsView != null) {
                                tipsView.setVisibility(View.VISIBLE);
                                if (matchedWords.size() > 6) {
                                    tipsView.setMnemonicTipsWord(matchedWords.subList(0, 6));
                                } else {
                                    tipsView.setMnemonicTipsWord(matchedWords);
                                }
                            }

                            if (popTipsView != null) {
                                if (matchedWords.size() > 6) {
                                    popTipsView.setMnemonicTipsWord(matchedWords.subList(0, 6));
                                } else {
                                    popTipsView.setMnemonicTipsWord(matchedWords);
                                }
                                updateViewLocation();
                                popTipsView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * The field is its own editor-action, text, focus and selection-mode listener. Calling
     * setOnEditorActionListener, setOnFocusChangeListener or setCustomSelectionActionModeCallback
     * from outside replaces this handling.
     */
    public void initView() {
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(this);
        setOnEditorActionListener(this);
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }


    /**
     * onEmptyDelete fires on backspace in an empty field. onWordSubmitted gets the trimmed
     * letters-only word just before the field is cleared. onInputReset fires at the start of every
     * text change.
     */
    public interface OnKeyEventListener {
        void onEmptyDelete();

        void onWordSubmitted(String word);

        void onInputReset();
    }


    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void setMnemonicTipsView(MnemonicTipsView tipsView) {
        this.tipsView = tipsView;
    }

    public void setPopMnemonicTipsView(MnemonicPopTipsView tipsView) {
        this.popTipsView = tipsView;
    }

    /**
     * Gaining focus with text present re-runs the search. Losing focus empties both tip lists but
     * leaves their visibility unchanged.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(getText())) {
                searchMnemonicTips(getText().toString().toLowerCase());
            }
        } else {
            if (tipsView != null) {
                tipsView.setMnemonicTipsWord(new ArrayList<>());
            }
            if (popTipsView != null) {
                popTipsView.setMnemonicTipsWord(new ArrayList<>());
            }
        }


    }
}
