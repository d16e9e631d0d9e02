package net.lucode.hackware.magicindicator;

/**
 * Stand-in for MagicIndicator's FragmentContainerHelper (served by no registry here): moves an
 * indicator that has no ViewPager, when the caller switches fragments itself.
 */
public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int index) {
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0f, 0);
    }
}
