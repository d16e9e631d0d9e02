package com.ralvovel.functionx.biometric;

/**
 * The touch-ID dialog its view binding names. Nothing in the app opens it, and its binding reads
 * only the title view.
 */
public class BiometricTouchIdDialog {
}
