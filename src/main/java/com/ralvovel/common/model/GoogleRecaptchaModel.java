package com.ralvovel.common.model;

/**
 * Event posted when the verification page hands back its reCAPTCHA token, for the screen that
 * asked with the request code.
 */
public class GoogleRecaptchaModel {
    public final String recaptcha;
    public final int requestCode;

    public GoogleRecaptchaModel(String recaptcha, int requestCode) {
        this.recaptcha = recaptcha;
        this.requestCode = requestCode;
    }
}
