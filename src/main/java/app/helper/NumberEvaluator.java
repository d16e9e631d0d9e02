/*
 * Interpolates linearly between two Numbers as doubles; for example, fraction 0.25 from 100 to 200
 * gives 125.0.
 */
package app.helper;

import android.animation.TypeEvaluator;

public class NumberEvaluator implements TypeEvaluator<Number> {
    @Override
    public Number evaluate(float fraction, Number startValue, Number endValue) {
        return startValue.doubleValue() + (fraction * (endValue.doubleValue() - startValue.doubleValue()));
    }
}
