/*
 * Robolectric tests that drive FileOneActivity through its views. They make folders under P2PIPC
 * on external storage, start the activity, then click tabs, list entries or press back. They check
 * the shown names, colours, vibration, toasts and started intents. Entries are made with mkdirs,
 * so each file name is really a folder, which is enough for a listing.
 */
package object.xhazxone.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;
import java.io.File;
import object.p2pipcam.system.SystemValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileOneActivityTest {
	final File root = new File(Environment.getExternalStorageDirectory(), "P2PIPC");

	/**
	 * Makes each given path before setup, so the activity lists them when it first loads.
	 */
	ActivityController<FileOneActivity> start(String... paths) {
		for (String path : paths) new File(root, path).mkdirs();
		return Robolectric.buildActivity(FileOneActivity.class).setup();
	}

	static String names(Activity a) {
		View view = a.findViewById(R.id.piclistview);
		// Uses piclistview when present; otherwise it takes the first child of the content view,
		// where FileNextActivity and VideoActivity put their bare ListView.
		AdapterView<?> list = (AdapterView<?>) (view != null ? view : ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
		String names = "";
		// Rows are joined with no separator, so a single p.jpg gives p.jpg and no rows give an
		// empty string.
		for (int i = 0; i < list.getCount(); i++) names += list.getItemAtPosition(i);
		return names;
	}

	/**
	 * Starts the activity the intent names, passing the intent so its extras reach onCreate, and
	 * returns the names it lists.
	 */
	static String open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return names(Robolectric.buildActivity(type, intent).setup().get());
	}

	@Test
	public void startsOnAnEmptyPicturesTab() {
		// The static value is shared across tests, so it is set to 0 here to show that startup
		// itself sets it to 1.
		SystemValue.checkSDStatu = 0;
		Activity a = start().get();
		assertTrue(new File(root, "pic").isDirectory());
		assertEquals("", names(a));
		assertEquals(SystemValue.TopBg, ((ColorDrawable) a.findViewById(R.id.Relative_top).getBackground()).getColor());
		assertEquals(SystemValue.MidBg, ((ColorDrawable) a.findViewById(R.id.all_bg).getBackground()).getColor());
		assertEquals(1, SystemValue.checkSDStatu);
	}

	@Test
	public void tabsSwitchFolderAndLook() {
		Activity a = start("pic/p.jpg", "video/v.avi").get();
		Button phone = a.findViewById(R.id.picture_phone), remote = a.findViewById(R.id.picture_remote);
		remote.performClick();
		assertEquals("v.avi", names(a));
		assertEquals(SystemValue.TopBg, remote.getCurrentTextColor());
		assertEquals(Color.WHITE, phone.getCurrentTextColor());
		assertEquals(R.drawable.checkleft_normal, shadowOf(phone.getBackground()).getCreatedFromResId());
		// Each tab click must give a 10 ms vibration.
		assertEquals(10, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
		phone.performClick();
		assertEquals("p.jpg", names(a));
		assertEquals(Color.WHITE, remote.getCurrentTextColor());
		assertEquals(R.drawable.checkright_normal, shadowOf(remote.getBackground()).getCreatedFromResId());
	}

	@Test
	public void resumeListsNewEntriesOfTheChosenTab() {
		ActivityController<FileOneActivity> c = start();
		c.get().findViewById(R.id.picture_remote).performClick();
		// Made after startup, so only the pause and resume can bring it into the list.
		new File(root, "video/new.avi").mkdirs();
		c.pause().resume();
		assertEquals("new.avi", names(c.get()));
	}

	@Test
	public void entryOpensItsFolder() throws Exception {
		Activity a = start("pic/day1/a.jpg").get();
		((ListView) a.findViewById(R.id.piclistview)).performItemClick(null, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		// div is the folder of the chosen tab, with Tag 0 while the pictures tab is in use.
		assertEquals(root + "/pic", next.getStringExtra("div"));
		assertEquals(0, next.getIntExtra("Tag", -1));
		// The new screen lists day1's contents, so name must carry day1.
		assertEquals("a.jpg", open(next));
	}

	@Test
	public void yuanOpensTheVideos() throws Exception {
		Activity a = start("video/r.avi").get();
		a.findViewById(R.id.button_yuan).performClick();
		assertEquals("r.avi", open(shadowOf(a).getNextStartedActivity()));
	}

	@Test
	public void secondBackLeaves() {
		Activity a = start().get();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(a.getString(R.string.main_show_back), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Runs anything the second back press posted before the finish check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}
}
