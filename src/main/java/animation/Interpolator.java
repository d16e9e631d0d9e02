package animation;

/**
 * Ease-out curve for the amount tips sliding in and out: fast at first, slowing to rest
 * (1 - (1 - t)^3).
 */
public class Interpolator implements android.view.animation.Interpolator {

    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest;
    }
}
