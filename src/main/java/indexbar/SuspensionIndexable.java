package indexbar;

/**
 * A list item that can head a suspended index group.
 */
public interface SuspensionIndexable {

    String getSuspensionTag();

    boolean isShowSuspension();
}
