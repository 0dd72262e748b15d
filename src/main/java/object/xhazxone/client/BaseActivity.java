/*
 * Makes every subclass close on one app-wide broadcast. The receiver is registered in onCreate and
 * removed in onDestroy, so each live activity finishes whenever an intent with action back is
 * sent.
 */
package object.xhazxone.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/** The base of the app's activities: each one finishes when the "back" broadcast is sent. */
public class BaseActivity extends Activity {

	private final BroadcastReceiver backReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerReceiver(backReceiver, new IntentFilter("back"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(backReceiver);
		super.onDestroy();
	}
}
