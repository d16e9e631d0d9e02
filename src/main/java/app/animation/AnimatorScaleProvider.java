/*
 * Reads the animator duration scale setting, defaulting to 1 when unset or unsupported.
 */
package app.animation;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorScaleProvider
{
	private static float defaultScale = 1;
	
	public float getAnimatorDurationScale(ContentResolver contentResolver)
	{
		final int sdk = Build.VERSION.SDK_INT;
		// Global table from API 17, system table on API 16, below that the default.
		return sdk >= 17 ?
			Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, defaultScale) :
			sdk == 16 ?
				Settings.System.getFloat(contentResolver, Settings.System.ANIMATOR_DURATION_SCALE, defaultScale) :
			defaultScale;
	}
}
