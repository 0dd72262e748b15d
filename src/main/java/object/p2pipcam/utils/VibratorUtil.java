/*
 * Runs one vibration of the given length through the system vibrator service.
 */
package object.p2pipcam.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

	/** Vibrates the device for milliseconds. */
	public static void Vibrate(Context context, long milliseconds) {
		// Looked up on every call; nothing is cached.
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}
}
