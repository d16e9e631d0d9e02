/*
 * Provides a numeric keypad view that builds an amount string key by key and reports it through
 * InputNumValueListener. Every key tap goes through one click listener, which vibrates, animates
 * the key, edits the shared StringBuilder and then usually reports the value with sendAmount. The
 * delete key also has a touch listener that keeps deleting while it is held. The builder is the
 * only input state: clean, setInputAmount and the AC key replace it, while inputNum, inputDot and
 * delectNum edit it in place. An empty builder is reported as "0" both on change and on OK.
 */
package com.ralvovel.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.ralvovel.opensource.R;

import io.reactivex.annotations.Nullable;

/**
 * 数字键盘
 */
public class PxKeyBoardView extends FrameLayout {

    /**
     * Optional; each callback site checks for null, so with no listener the keypad still edits its
     * value silently.
     */
    private InputNumValueListener inputNumValueListener;
    /**
     * Holds the typed amount as text, for example "12.34"; empty means nothing has been typed yet.
     */
    private StringBuilder stringBuilder;
    private View mView;
    private Context context;
    /**
     * Maximum number of digits after the dot, enforced in inputNum when a digit key is pressed.
     */
    private int decimals =2;
    private RelativeLayout layoutKeywordNumOk;
    private AppCompatTextView tvPxKeywordNumOk;
    public PxKeyBoardView(Context context) {
        super(context);
        initUi(context);

    }
    public PxKeyBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUi(context);
    }

    public PxKeyBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi(context);

    }
    /**
     * Empties the value without notifying the listener; the next sendAmount then reports "0".
     */
    public void clean() {
        stringBuilder = new StringBuilder();
    }

    /**
     * Field initializers run after super(...) returns, so the click, touch and repeat objects
     * already exist when the constructors call this method.
     */
    private void initUi(Context context) {
        this.context = context;
        stringBuilder = new StringBuilder();
        mView = LayoutInflater.from(context).inflate(R.layout.view_px_keyboardview,this);
        mView.findViewById(R.id.tv_px_keyword_num_1).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_2).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_3).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_4).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_5).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_6).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_7).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_8).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_9).setOnClickListener(mNumOnclickListener);
        RelativeLayout keywordNumDel = mView.findViewById(R.id.tv_px_keyword_num_del);
        layoutKeywordNumOk = mView.findViewById(R.id.layout_keyword_num_ok);
        //长按时连续删除
        keywordNumDel.setOnTouchListener(delOnTouchListener);
        keywordNumDel.setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_0).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_00).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_dot).setOnClickListener(mNumOnclickListener);
        mView.findViewById(R.id.tv_px_keyword_num_ac).setOnClickListener(mNumOnclickListener);
        tvPxKeywordNumOk = mView.findViewById(R.id.tv_px_keyword_num_ok);
        tvPxKeywordNumOk.setOnClickListener(mNumOnclickListener);
        // Must come after both OK views are looked up, because setOkSelect uses them.
        setOkSelect(true);
    }

    private OnClickListener mNumOnclickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Every tap buzzes for 10 ms; repeated deletes from a held key do not buzz, since they
            // bypass this listener.
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(10);
            animScale(v,1.2f);
            int id = v.getId();
            if (id == R.id.tv_px_keyword_num_0 || id == R.id.tv_px_keyword_num_00 || id == R.id.tv_px_keyword_num_1 ||
                    id == R.id.tv_px_keyword_num_2 || id == R.id.tv_px_keyword_num_3 || id == R.id.tv_px_keyword_num_4 ||
                    id == R.id.tv_px_keyword_num_5 || id == R.id.tv_px_keyword_num_6 || id == R.id.tv_px_keyword_num_7 ||
                    id == R.id.tv_px_keyword_num_8 || id == R.id.tv_px_keyword_num_9) {
                // Digit keys, including "00", pass the key's own label text to inputNum.
                inputNum((TextView) v);
                sendAmount();
            } else if (id == R.id.tv_px_keyword_num_dot) {
                inputDot();
                sendAmount();
            } else if (id == R.id.tv_px_keyword_num_del) {
                // A press that already deleted through the repeat deletes nothing more on release.
                if (!delRepeated) {
                    delectNum();
                }
                // Reset here so the next ordinary tap deletes again.
                delRepeated = false;
                sendAmount();
            } else if (id == R.id.tv_px_keyword_num_ac) {
                // AC calls cleanNum rather than inputNumChange.
                stringBuilder = new StringBuilder();
                if (inputNumValueListener != null) {
                    inputNumValueListener.cleanNum();
                }
            } else if (id == R.id.tv_px_keyword_num_ok) {
                // An empty value is submitted as "0"; with no listener, OK does nothing.
                if (TextUtils.isEmpty(stringBuilder)) {
                    if (inputNumValueListener == null) {
                        return;
                    }
                    inputNumValueListener.inputOk("0");

                } else {
                    if (inputNumValueListener == null) {
                        return;
                    }
                    inputNumValueListener.inputOk(stringBuilder.toString());
                }

            }
        }
    };
    private OnTouchListener delOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                delRepeated = false;
                // The first repeat fires 100 ms after the press and then every 100 ms until
                // release, cancel or outside.
                handler.postDelayed(runnable, 100);
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_UP) {
                handler.removeCallbacks(runnable);
            }
            // Returning false still lets the view deliver the click on release, and the single
            // delete happens there.
            return false;
        }

    };
    private Handler handler = new Handler();
    /**
     * Set once the held-key repeat has deleted something, so the click on release skips its own
     * delete.
     */
    private boolean delRepeated;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            delectNum();
            delRepeated = true;
            handler.postDelayed(this, 100);
        }
    };


    /**
     * Applies one key label to the value. Empty plus "00" gives "0". A value of "0" with no dot is
     * replaced by the next nonzero key, so "0" then "5" gives "5", while "0" or "00" is ignored.
     * With decimals 2, "12.3" accepts "4" (1+1=2); after that, "5" is rejected (2+1>2) and
     * invalidInput is called.
     */
    private void inputNum(TextView view) {
        String s = view.getText().toString();
        //判断 如果整数位是0 点前000就直接变成0
        if (TextUtils.isEmpty(stringBuilder) && s.equals("00")) {
            stringBuilder.append("0");
            return;
        } else if (!TextUtils.isEmpty(stringBuilder) && Double.parseDouble(stringBuilder.toString()) == 0 && stringBuilder.indexOf(".") == -1) {
            if (Double.parseDouble(s) == 0) {
                return;
            }
            stringBuilder = new StringBuilder(s);
            return;
        } else if (!TextUtils.isEmpty(stringBuilder) && stringBuilder.length() == 0 && stringBuilder.charAt(0) == '0') {
            stringBuilder.insert(0, s);
            return;
        }
        int i = stringBuilder.indexOf(".");
        if (i != -1) {
            //说明已经有了小数点
            String decimalValue = stringBuilder.substring(i + 1, stringBuilder.length());
            //小数位最多支持 decimals 位
            if (decimalValue.length() + s.length() > decimals) {
                if (inputNumValueListener != null){
                    inputNumValueListener.invalidInput();
                }
                return;
            }
        }else {
            //没有小数点 整数位最多填写12位
            if (stringBuilder.length() + s.length() > 12) {
                if (inputNumValueListener != null) {
                    inputNumValueListener.invalidInput();
                }
                return;
            }
        }

        stringBuilder.append(s);
    }

    /**
     * Removes the last character. With more than one character present it reports the shorter
     * value; removing the final one calls cleanNum instead; an empty value is left alone. After a
     * tap, onClick also calls sendAmount, which reports "0" once the value is empty.
     */
    private void delectNum() {
        Log.e("TAG", "delectNum111: "+stringBuilder.toString());
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            Log.e("TAG", "delectNum222: "+stringBuilder.toString());
           sendAmount();
        } else if (stringBuilder.length() == 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            if (inputNumValueListener != null) {
                inputNumValueListener.cleanNum();
            }
        }
    }

    private void sendAmount() {
        if (inputNumValueListener != null) {
            if (TextUtils.isEmpty(stringBuilder)) {
                inputNumValueListener.inputNumChange("0");
            } else {
                Log.e("TAG", "sendAmount: "+stringBuilder.toString());
                inputNumValueListener.inputNumChange(stringBuilder.toString());
            }
        } 
    }

    /**
     * Empty input becomes "0.", and the contains check then sees that dot and adds no second one.
     * A value that already has a dot is left unchanged, so at most one dot exists.
     */
    private void inputDot() {
        if (TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append("0.");
        }
        if (!stringBuilder.toString().contains(".")) {
            stringBuilder.append(".");
        }
    }


    public void setInputNumValueListener(InputNumValueListener inputNumValueListener) {
        this.inputNumValueListener = inputNumValueListener;
    }

    public void setInputAmount(String inputAmount) {
        // Replaces the value without notifying the listener; null or empty input becomes "0",
        // which the next nonzero digit key replaces.
        if (TextUtils.isEmpty(inputAmount)) {
            stringBuilder = new StringBuilder("0");
        } else {
            stringBuilder = new StringBuilder(inputAmount);
        }

    }

    /**
     * inputNumChange follows digit, dot and delete taps; cleanNum follows AC or deleting the last
     * character; inputOk follows OK; invalidInput fires when a digit would break a length limit.
     */
    public interface InputNumValueListener {
        void inputNumChange(String numValue);

        void cleanNum();

        void inputOk(String numValue);

        void invalidInput();
    }

    public void setOkSelect(boolean isSelect) {
        // Only the background and text color change; OK stays clickable in both states.
        if (!isSelect) {
            layoutKeywordNumOk.setBackgroundResource(R.drawable.shape_rectangle_radius32_31324a);
            tvPxKeywordNumOk.setTextColor(getResources().getColor(R.color.color_10FFFFFF));
        } else {
            layoutKeywordNumOk.setBackgroundResource(R.drawable.shape_rectangle_radius32_0552dc);
            tvPxKeywordNumOk.setTextColor(Color.WHITE);
        }
    }
    /**
     * @param scale 控件放大倍数
     */
    public void animScale(View view, float scale) {
        // Cancels any running view Animation and resets the scale first. The one-cycle
        // CycleInterpolator follows a sine curve over 250 ms, taking the key from 1 up to scale,
        // down to 2 - scale (0.8 for 1.2) and back to 1.
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
        ViewCompat.animate(view).scaleX(scale).scaleY(scale).setDuration(250).withLayer().setInterpolator(new CycleInterpolator(1)).start();
    }

    public void setDecimals(int decimals) {
        // Takes effect on the next digit key; digits already typed past a lowered limit are kept.
        this.decimals = decimals;
    }
}
