package app.helper;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Replaces the inherited masking with MaskedCharSequence wrapped around the source text.
        return new MaskedCharSequence(source);
    }
}
