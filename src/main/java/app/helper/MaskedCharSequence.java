/*
 * Wraps text so it reads as a row of asterisks with the same length as the wrapped text.
 */
package app.helper;

class MaskedCharSequence implements CharSequence {
    private CharSequence text;

    public MaskedCharSequence(CharSequence text) {
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        // Every index yields '*', while subSequence and toString still return the wrapped text
        // itself.
        return '*';
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
