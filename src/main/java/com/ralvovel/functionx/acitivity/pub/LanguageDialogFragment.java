/*
 * Presents a fixed list of seven app languages in a blurred dialog and preselects the one
 * currently in effect. On confirm it stores the chosen display name and reports the matching
 * locale code to a LanguageSelectListener. initView builds two parallel lists, where index i of
 * languageNames labels index i of languageCodes, and initData uses them to find the row to
 * highlight. Confirming a different language sets languageChanged, which onDismiss reads to send a
 * second callback once the dialog closes; closing, or confirming the same language, sends neither
 * callback.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.AppLanguageUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.LanguageAdapter;

import app.helper.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageDialogFragment extends BaseBlurDialogFragment {

    @BindView(R.id.layout_close)
    RelativeLayout layoutClose;
    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;
    @BindView(com.ralvovel.functionxTest.R.id.btn_confirm)
    AppCompatButton btnConfirm;

    private LanguageSelectListener listener;

    /**
     * Parallel to languageCodes: both lists are filled in the same order, so one adapter position
     * indexes both.
     */
    private List<String> languageNames;
    private List<String> languageCodes;
    private LanguageAdapter languageAdapter;
    /**
     * Set only when a different language is confirmed; onDismiss reads it to decide whether to
     * notify.
     */
    private boolean languageChanged;

    public LanguageDialogFragment() {
    }

    public LanguageDialogFragment(LanguageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated through the no-argument constructor, the screen that is the listener (the
        // welcome and settings screens) is taken as the listener again.
        if (listener == null && getActivity() instanceof LanguageSelectListener) {
            listener = (LanguageSelectListener) getActivity();
        }
    }


    private void onLanguageItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logs.e("-->>>" + position);
        // Only moves the highlight; nothing is saved until the confirm button is pressed.
        languageAdapter.setSelectedPosition(position);
        languageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_language;
    }

    /**
     * Needs languageCodes and languageAdapter, which initView creates. The saved or system-derived
     * code is matched exactly against the list. A code that is not in the list, such as a stored
     * value outside these seven, leaves the adapter's selection untouched.
     */
    @Override
    public void initData() {
        String currentLanguage = resolveLanguage(mContext);
        for (int i = 0; i < languageCodes.size(); i++) {
            String item = languageCodes.get(i);
            if (item.equals(currentLanguage)) {
                languageAdapter.setSelectedPosition(i);
                languageAdapter.notifyDataSetChanged();
                break;
            }
        }
        languageAdapter.setOnItemClickListener((adapter, view, position) -> onLanguageItemClick(adapter, view, position));
    }

    @Override
    public void initView(View view) {
        languageNames = new ArrayList<>();
        languageNames.add("English");
        languageNames.add("繁體中文");
        languageNames.add("한국어");
        languageNames.add("日本語");
        languageNames.add("Português");
        languageNames.add("Español");
        languageNames.add("Deutsch");
        languageCodes = new ArrayList<>();
        languageCodes.add("en_US");
        languageCodes.add("zh_Hans_HK");
        languageCodes.add("ko_KR");
        languageCodes.add("ja_JP");
        languageCodes.add("pt_BR");
        languageCodes.add("es_ES");
        languageCodes.add("de_DE");
        // The adapter shows only the names. The codes stay in this fragment and are looked up by
        // the selected position on confirm.
        languageAdapter = new LanguageAdapter(languageNames);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvLanguage.addItemDecoration(new SpacingItemDecoration(1, DensityUtils.dp2px(mContext, 8.0F), 776));
        rvLanguage.setLayoutManager(layoutManager);
        rvLanguage.setAdapter(languageAdapter);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires only after a confirmed change, so the listener receives onLanguageSelected first
        // and onLanguageDialogDismissed once the dialog has gone.
        if (listener != null && languageChanged) {
            listener.onLanguageDialogDismissed();
        }
    }

    @OnClick({com.ralvovel.functionxTest.R.id.btn_confirm, R.id.layout_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_close:
                // Clears the flag so the dismiss below triggers no dismissal callback.
                languageChanged = false;
                break;
            case com.ralvovel.functionxTest.R.id.btn_confirm:
                // The stored display name is compared with the selected row's name. For example, a
                // stored "Deutsch" with the Deutsch row selected dismisses the dialog without any
                // callback.
                String languageName = PreferencesUtil.getStringData(mContext, "function_language_name");
                if (listener != null) {
                    int selectedPosition = languageAdapter.getSelectedPosition();
                    String languageCode = languageCodes.get(selectedPosition);
                    String languageName1 = languageNames.get(selectedPosition);
                    if (languageName1.equals(languageName)) {
                        dismiss();
                        return;
                    }
                    // The name is saved before the listener is notified, so the next opening
                    // compares against the new choice.
                    PreferencesUtil.saveStringData(mContext, "function_language_name", languageName1);
                    languageChanged = true;
                    listener.onLanguageSelected(languageCode);
                }
                break;
            // Any other id returns without dismissing.
            default:
                return;
        }
        dismiss();
    }

    /**
     * Returns the stored "function_language" value when it is non-empty; otherwise it maps the
     * system's preferred locale. Hong Kong and Taiwan Chinese locales map to "zh_Hans_HK", and
     * other languages are matched by language code, so "pt_PT" gives "pt_BR" and "fr_FR" falls
     * through to "en_US". This dialog writes only "function_language_name", never this key.
     */
    public String resolveLanguage(Context context) {
        String currentLanguage = null;
        String functionLanguage = PreferencesUtil.getStringData(context, "function_language");
        if (functionLanguage.equals("")) {
            Locale locale = AppLanguageUtils.getSysPreferredLocale();
            String language = locale.toString();
            String lang = locale.getLanguage();
            // The full locale string is checked here because only these two Chinese regions are
            // mapped; other Chinese locales, such as "zh_CN", end in the English default.
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                currentLanguage = "zh_Hans_HK";
            } else if (lang.contains("ko")) {
                currentLanguage = "ko_KR";
            } else if (lang.contains("ja")) {
                currentLanguage = "ja_JP";
            } else if (lang.contains("pt")) {
                currentLanguage = "pt_BR";
            } else if (lang.contains("es")) {
                currentLanguage = "es_ES";
            } else if (lang.contains("de")) {
                currentLanguage = "de_DE";
            } else {
                currentLanguage = "en_US";
            }
            return currentLanguage;
        }
        return functionLanguage;
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(String language);

        void onLanguageDialogDismissed();
    }
}
