/*
 * Debug logging; each tag is P2PIPC plus type, e.g. P2PIPC3.
 */
package object.p2pipcam.utils;

public class CommonUtil {

	/** Writes msg to the Android log; type says which part of the app it comes from. */
	public static void Log(int type, String msg) {
		android.util.Log.d("P2PIPC" + type, msg);
	}
}
