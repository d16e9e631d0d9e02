package callback;

/**
 * Receives the text that WebViewActivity gets back from the QR scanner.
 */
public interface ResultListener {

    void onResult(String data);
}
