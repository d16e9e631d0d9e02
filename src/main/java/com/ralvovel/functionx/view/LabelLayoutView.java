/*
 * Lays out mnemonic word labels either in wrapping rows or in a single row, and keeps their text
 * in the mnemonics list, whose index i matches child i. In input mode an edit field is the last
 * child, new labels are inserted just before it, and tapping a label opens a popup to edit or
 * delete it. Each added or edited word is checked against the MnemonicCode word list, and failing
 * words get the fail style and a toast. A Boolean tag on each label marks it as selected: a delete
 * on the empty field first selects the last label and then removes it, and onInputReset clears all
 * selections. After each change the listener receives the joined phrase and true at 12 or 24
 * words, or an empty string and false otherwise.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.EditMnemonicDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.crypto.MnemonicCode;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 助记词标签流式布局。
 */
public class LabelLayoutView extends ViewGroup implements AddLabelEditText.OnKeyEventListener, View.OnClickListener {
    /**
     * Holds one entry per label child in the same order, so child index and list index are used
     * interchangeably when editing or deleting.
     */
    private List<String> mnemonics = new ArrayList<>();
    /**
     * A positive value stops measuring and laying out rows past it; 0 means no limit.
     */
    private int maxLines;                                       //flow布局中最大行数
    private int horizontalSpacing;                              //横向间距px
    private int verticalSpacing;                                //纵向间距px
    private boolean singleLine = false;                         //single行布局
    /**
     * Read from attributes or set by setAddInputLabel; when true, the last child is the input
     * field and label clicks open the edit popup.
     */
    private boolean addInputLabel = false;                      //是否添加可输入的label
    private AddLabelEditText inputField;
    /**
     * Holds the popup currently shown, so a new label tap can dismiss the previous one first.
     */
    private QuickPopup popupWindow;
    private MnemonicChangeListener correctListener;
    /**
     * Receives the space-joined phrase with true when the word count is accepted, or an empty
     * string with false.
     */
    public interface MnemonicChangeListener {
        void onMnemonicChanged(String mnemonic, boolean correct);
    }
    public LabelLayoutView(Context context) {
        super(context);
        initViews();
    }

    public LabelLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttrs(attrs);
        initViews();
    }

    public LabelLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttrs(attrs);
        initViews();
    }

    /**
     * 根据测量模式计算尺寸。
     */
    private int resolveMeasureSize(int measureSpec, int layoutSize) {
        // EXACTLY uses the parent's size, AT_MOST takes the smaller of content and limit, and
        // UNSPECIFIED uses the content size; the result is then raised to the suggested minimum
        // width on both axes and passed through resolveSizeAndState. For content 400 under AT_MOST
        // 300 the result is 300.
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(layoutSize, specSize);
                break;
            default:
                result = layoutSize;
                break;
        }
        result = Math.max(result, getSuggestedMinimumWidth());
        result = resolveSizeAndState(result, measureSpec, 0);
        return result;
    }

    /**
     * Get Input Edit Label View.
     */
    private AddLabelEditText getInputLabelEditText() {
        // Inflated without a parent, so the layout params come from this group's defaults when the
        // field is added.
        return (AddLabelEditText)LayoutInflater.from(getContext()).inflate(R.layout.item_label_edittext,null);
    }
    private View getMnemonicStyle() {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_layout_label_mnemonic,null);
    }

    /**
     * 去掉所有子View。
     */
    private void clearLabels() {
        // removeAllViews also drops the input field, not only the labels.
        removeAllViews();
        mnemonics.clear();
    }
    private int dpToPx(float dp) {
        // The result is truncated to an int, so fractional pixels are dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
    private void initViews() {
        // The input field exists only in input mode; it is added here as the first child and stays
        // last because labels are later inserted before it, and a click on the group focuses it.
        if (addInputLabel) {
            this.setOnClickListener(this);
            inputField = getInputLabelEditText();
            inputField.setOnKeyEventListener(this);
            addView(inputField);
        }
    }
    /**
     * Does nothing if the label is no longer a child; the edited word is trimmed and lowercased
     * before being stored, matching onWordSubmitted.
     */
    private void updateMnemonic(View layout, TextView macTextView, String newMnemonic) {
        int index = indexOfChild(layout);
        if (index >= 0) {
            newMnemonic = newMnemonic.trim().toLowerCase();
            macTextView.setText(newMnemonic);
            mnemonics.set(index, newMnemonic);
            if (!isValidWord(newMnemonic)) {
                macTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FA6237));
                layout.setBackgroundResource(R.drawable.layout_mnemonic_fail_style);
                ToastUtil.toastMessage(getContext().getString(R.string.mnemonc_code_error));
            } else {
                layout.setBackgroundResource(R.drawable.layout_mnemonic_style);
                macTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
            }
            notifyListener();
        }
    }
    private void showEditDialog(QuickPopupConfig popupWindow, TextView macTextView, View layout, View v) {
        // Calls the config's dismiss handler directly to restore the label's style and close the
        // popup before the dialog opens.
        popupWindow.getDismissListener().onDismiss();
        // The context must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity)getContext();
        EditMnemonicDialogFragment  dialogFragment = new EditMnemonicDialogFragment(macTextView.getText().toString(), val -> {
            updateMnemonic(layout, macTextView, val);
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "");
    }
    private void deleteMnemonic(View layout, QuickPopupConfig popupWindow, View v) {
        int index = indexOfChild(layout);
        if (index >= 0) {
            // The list entry is removed only when the label is still found, keeping list and
            // children aligned; numbers are then rewritten because later positions shift down.
            mnemonics.remove(index);
        }
        removeView(layout);
        setMnemonicNumber();
        notifyListener();
        popupWindow.getDismissListener().onDismiss();
    }
    private void showPopupMenu(View layout, TextView macTextView, String mnemonic, View v) {
        // Closes any popup from an earlier tap and clears other selections before this label is
        // marked selected with the highlighted style and a true tag.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        onInputReset();
        layout.setBackgroundResource(R.drawable.layout_select_mnemonic_style);
        layout.setTag(true);
        // The local config shadows the field of the same name; the field receives the shown
        // QuickPopup, while the config is handed to both click handlers.
        QuickPopupConfig popupWindow = new QuickPopupConfig();
        this.popupWindow = QuickPopupBuilder.with(getContext())
                .contentView(R.layout.bubble_pop_window)
                .config(popupWindow.gravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .outSideDismiss(true)
                        .backgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent))
                        .withClick(R.id.tv_modify, v1 -> showEditDialog(popupWindow, macTextView, layout, v1))
                        .withClick(R.id.tv_delete, v1 -> deleteMnemonic(layout, popupWindow, v1))
                )
                .show(layout);
        // On dismissal the label returns to the normal or fail style, depending on whether its
        // current text is a valid word, and its selected tag is cleared.
        popupWindow.dismissListener(new BasePopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {
                layout.setBackgroundResource(isValidWord(macTextView.getText().toString())?R.drawable.layout_mnemonic_style:R.drawable.layout_mnemonic_fail_style);
                layout.setTag(false);
                LabelLayoutView.this.popupWindow.dismiss();
            }
        });
    }
    private void fillFromTips(MnemonicTipsView view, String s) {
        // The chosen suggestion is added as given, then the input is emptied and the tip view is
        // hidden.
        addMnemonic(s);
        inputField.setText("");
        view.setVisibility(GONE);
    }
    private void fillFromPopTips(MnemonicPopTipsView view, String s) {
        // Same steps as fillFromTips, for the popup tip view.
        addMnemonic(s);
        inputField.setText("");
        view.setVisibility(GONE);
    }
    /**
     * Flow布局测量过程。
     */
    private void measureFlow(int widthMeasureSpec, int heightMeasureSpec) {
        // Walks the children in order to find the content size: widths are summed per row, and a
        // row wraps either when the next child does not fit or when the spacing after a child
        // would overflow. With 300 px available, 100 px children and 10 px spacing, a row reaches
        // 100+10+100+10 = 220 and the third child wraps.
        int count = getChildCount();
        //子容器总高度
        int childViewHeight = 0;
        //最大行宽度
        int maxRowWidth = 0;
        //行数
        int rows = 1;
        //当前行宽度
        int rowMaxWidth = 0;
        //每行高度
        int rowHeight = 0;

        //可用宽度(总的宽度-比邻父容器padding值)
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            //测量子View
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            //换行
            if (rowMaxWidth + childView.getMeasuredWidth() > availableWidth) {
                rows++;
                //此时未完全遍历完以获取最大宽度
                if (maxLines > 0 && rows > maxLines) {
                    break;
                }
                //换行后累加高度
                childViewHeight = childViewHeight + verticalSpacing + rowHeight;
                maxRowWidth = Math.max(maxRowWidth, rowMaxWidth);
                rowMaxWidth = 0;
                rowHeight = 0;
            }
            rowMaxWidth = rowMaxWidth + childView.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, childView.getMeasuredHeight());
            //非末尾child添加宽间距
            if (i != count - 1) {
                // If even the spacing after this child overflows, the row is closed now, so the
                // next child starts a new row without leading spacing.
                if (rowMaxWidth + horizontalSpacing > availableWidth) {
                    rows++;
                    if (maxLines > 0 && rows > maxLines) {
                        break;
                    }
                    //换行后累加高度
                    childViewHeight = childViewHeight + verticalSpacing + rowHeight;
                    rowHeight = 0;
                    maxRowWidth = Math.max(maxRowWidth, rowMaxWidth);
                    rowMaxWidth = 0;
                } else {
                    rowMaxWidth = rowMaxWidth + horizontalSpacing;
                }
            }
        }
        // No wrap has added the last open row, so its height is added here, and its width is
        // compared with the widest closed row.
        childViewHeight = childViewHeight + rowHeight;
        int measuredWidth = resolveMeasureSize(widthMeasureSpec, (Math.max(maxRowWidth, rowMaxWidth) + getPaddingLeft() + getPaddingRight()));
        int measuredHeight = resolveMeasureSize(heightMeasureSpec, childViewHeight + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 单行测量processing。
     */
    private void measureSingleLine(int widthMeasureSpec, int heightMeasureSpec) {
        // Sums all child widths with spacing between them and takes the tallest child, then adds
        // padding; three 100 px children with 10 px spacing give a content width of 320.
        int count = getChildCount();

        //自身measuredWidth
        int measuredWidth = 0;
        //自身measuredHeight
        int measuredHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            //测量子View
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            //总宽度（即单行）
            measuredWidth += child.getMeasuredWidth();
            //非末尾child
            if (i != count - 1) {
                measuredWidth += horizontalSpacing;
            }
            measuredHeight = Math.max(measuredHeight, child.getMeasuredHeight());
        }
        //measuredWidth
        int preferredWidth = measuredWidth + getPaddingLeft() + getPaddingRight();
        measuredWidth = resolveMeasureSize(widthMeasureSpec, preferredWidth);
        //measuredHeight
        int preferredHeight = measuredHeight + getPaddingTop() + getPaddingBottom();
        measuredHeight = resolveMeasureSize(heightMeasureSpec, preferredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void requestInput() {
        // Clears any selected label first, so a following empty delete starts by selecting rather
        // than removing.
        onInputReset();;
        inputField.requestFocus();
        KeyboardUtils.openKeybord(inputField, getContext());
    }

    @Override
    public void onWordSubmitted(String newWord) {
        // Empty input is ignored; other words are trimmed and lowercased before being added.
        if (!TextUtils.isEmpty(newWord))
            addMnemonic(newWord.trim().toLowerCase());
    }

    @Override
    public void clearFocus() {
        // Requires input mode, since inputField is only created there.
        inputField.clearFocus();
    }

    @Override
    public void onEmptyDelete() {
        Logs.e("---->>onDeleteClick");
        int count = getChildCount();
        // Needs at least one label before the input field, which is the last child, so count - 2
        // is the last label.
        if (count - 1 > 0) {
            View lastView = getChildAt(count - 2);
            // Labels are always tagged with a Boolean when added, so the cast reads whether this
            // label is already selected.
            boolean longClick = (boolean)lastView.getTag();
            // The first delete only selects the label; a second delete while it is still selected
            // removes both the view and its list entry at the same index.
            if (longClick) {
                removeViewAt(count - 2);
                mnemonics.remove(count - 2);
                notifyListener();
            } else {
                lastView.setBackgroundResource(R.drawable.layout_select_mnemonic_style);
                lastView.setTag(true);
            }
        }
    }

    @Override
    public void onInputReset() {
        // The last child is skipped because in input mode it is the edit field, not a label.
        int count = getChildCount() - 1;
        for (int i = 0; i < count; i ++) {
            View layout = getChildAt(i);
            // A missing tag counts as not selected; selected labels get their normal or fail style
            // back from the validity of the stored word.
            boolean longClick = layout.getTag() != null ? (boolean)layout.getTag() : false;
            if (longClick) {
                layout.setBackgroundResource(isValidWord(mnemonics.get(i)) ? R.drawable.layout_mnemonic_style : R.drawable.layout_mnemonic_fail_style);
            }
            layout.setTag(false);
        }
    }

    public String getMnemoncs() {
        // Words are joined with single spaces in list order.
        return TextUtils.join(" ", mnemonics);
    }
    public List<String> getMnemoncsList() {
        // Returns the live list, so changes made through it bypass the views and the listener.
        return mnemonics;
    }
    @Override
    public int indexOfChild(View view) {
        int count = getChildCount();
        for (int i = 0; i < count; i ++) {
            View layout = getChildAt(i);
            if (layout == view) {
                return i;
            }
        }
        return -1;
    }
    public void addMnemonic(String mnemonic) {
        // At most 24 words are kept; further calls return without adding or notifying.
        if (mnemonics.size() > 23) {
            return;
        }
        // The word is stored as given; only callers such as onWordSubmitted normalize it.
        mnemonics.add(mnemonic);
        View mnemonicView = getMnemonicStyle();
        TextView mnemonicTextView = (TextView) mnemonicView.findViewById(R.id.tv_mnemonic);
        if (!isValidWord(mnemonic)) {
            mnemonicView.setBackgroundResource(R.drawable.layout_mnemonic_fail_style);
            mnemonicTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FA6237));
            ToastUtil.toastMessage(getContext().getString(R.string.mnemonc_code_error));
        }

        TextView numberTextView = (TextView) mnemonicView.findViewById(R.id.tv_number);
        mnemonicTextView.setText(mnemonic);
        mnemonicView.setTag(false);
        int pos = 0;
        // In input mode the label goes just before the edit field, and afterwards the child count
        // minus one equals the label count, so the first label shows 1; otherwise it is appended
        // and numbered as the count before adding plus one.
        if (addInputLabel) {
            mnemonicView.setOnClickListener(v -> showPopupMenu(mnemonicView, mnemonicTextView, mnemonic, v));
            pos = this.getChildCount() - 1;
            addView(mnemonicView, pos);
            pos = this.getChildCount() - 1;
        } else {
            pos = this.getChildCount() + 1;
            addView(mnemonicView);
        }
        numberTextView.setText(String.valueOf(pos));
        notifyListener();
    }
    public void hideKeyboard() {
        inputField.clearFocus();
        KeyboardUtils.closeKeybord(inputField, getContext());
    }
    public boolean isValidWord(String word) {
        // A word is valid only if it appears exactly in the MnemonicCode.INSTANCE word list, so
        // case and surrounding spaces matter.
        MnemonicCode mnemonicCode = MnemonicCode.INSTANCE;
        return mnemonicCode.getWordList().contains(word);
    }
    @Override
    public void onClick(View v) {
        // Tapping the group itself focuses the input and opens the keyboard.
        requestInput();
    }
    /**
     * 布局子View。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //view宽度
        int width = r - l;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int count = this.getChildCount();
        //行数
        int lines = 1;
        //行高度
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            //添加一个子View之后，已经超过总的宽度，需要换行
            if (!singleLine && width < childLeft + childView.getMeasuredWidth() + getPaddingRight()) {
                lines++;
                if (maxLines > 0 && lines > maxLines) {
                    break;
                }
                childLeft = getPaddingLeft();
                childTop = childTop + verticalSpacing + rowHeight;
                rowHeight = 0;
            }
            // Each child is placed at its measured size, and the left edge then moves past it plus
            // the horizontal spacing.
            childView.layout(childLeft, childTop, childLeft + childView.getMeasuredWidth(), childTop + childView.getMeasuredHeight());
            childLeft = childLeft + childView.getMeasuredWidth() + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // singleLine selects one unwrapped row; otherwise rows wrap to the available width.
        if (singleLine) {
            measureSingleLine(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureFlow(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean isInputEmpty() {
        return TextUtils.isEmpty(inputField.getText());
    }

    public void notifyListener() {
        // Only 12 or 24 words are reported as complete; for example, 11 or 13 words send an empty
        // phrase and false.
        if (mnemonics.size() == 12 || mnemonics.size() > 23) {
            if (correctListener != null) {
                correctListener.onMnemonicChanged(TextUtils.join(" ", mnemonics), true);
            }
        } else {
            if (correctListener != null) {
                correctListener.onMnemonicChanged("", false);
            }
        }
    }
    public void setAddInputLabel(boolean clear) {
        // Input mode is switched on whatever the argument is; the argument only decides whether
        // all children and words are dropped and the input field is recreated.
        addInputLabel  = true;
        if (clear) {
            removeAllViews();
            mnemonics.clear();
            initViews();
        }
    }
    public void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is the input flag, 1 the vertical spacing and 2 the horizontal spacing, both
            // spacings defaulting to 5 dp in pixels.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.labels_view);
            verticalSpacing = ta.getDimensionPixelOffset(1, dpToPx(5));
            horizontalSpacing = ta.getDimensionPixelOffset(2, dpToPx(5));
            addInputLabel = ta.getBoolean(0, false);
            ta.recycle();
        }
    }
    public void setLabels(List<String> list) {
        // A null list is ignored; otherwise every child and word is removed, and the new words are
        // added one by one through addMnemonic, which also enforces the 24-word cap.
        if (list == null) return;;
        clearLabels();
        for (int i = 0; i < list.size(); i++)  {
            addMnemonic(list.get(i));
        }
    }
    public void setMnemonicCorrectListener(MnemonicChangeListener correctListener) {
        this.correctListener = correctListener;
    }
    public void setMnemonicNumber() {
        // Every child except the last is renumbered from 1, matching the input-mode layout where
        // the edit field comes last.
        int count = getChildCount() - 1;
        for (int i = 0; i < count; i ++) {
            View v =  getChildAt(i);
            TextView numberTextView = (TextView)v.findViewById(R.id.tv_number);
            numberTextView.setText(String.valueOf(i+1));
        }
    }
    public void setMnemonicTipsView(MnemonicTipsView mnemonicTipsView) {
        // Null is ignored; the tip view is handed to the input field, and choosing a tip adds that
        // word, which requires input mode.
        if (mnemonicTipsView == null) return;
        inputField.setMnemonicTipsView(mnemonicTipsView);
        mnemonicTipsView.setOnSelectItemClick(s -> {
            fillFromTips(mnemonicTipsView, s);
        });
    }
    public void setPopMnemonicTipsView(MnemonicPopTipsView mnemonicPopTipsView) {
        if (mnemonicPopTipsView == null) return;
        inputField.setPopMnemonicTipsView(mnemonicPopTipsView);
        mnemonicPopTipsView.setOnSelectItemClick(s -> {
            fillFromPopTips(mnemonicPopTipsView, s);
        });
    }
}
