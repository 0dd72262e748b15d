/*
 * Lists the contents of either the picture folder or the video folder under external storage's
 * P2PIPC directory, switching between them with two tab buttons. Tag records the chosen tab and
 * div holds the matching folder path; onResume and onClick each recreate the folder if it is
 * missing, hand its raw name list to the adapter and refresh the list. Tapping a row opens
 * FileNextActivity with the chosen name, div and Tag. Leaving needs two back presses within two
 * seconds.
 */
package object.xhazxone.client;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;
import java.util.List;
import java.util.Map;

import object.p2pipcam.adapter.FileActivityAdapter;
import object.p2pipcam.bean.MovieInfo;
import object.p2pipcam.system.SystemValue;
import object.p2pipcam.utils.CommonUtil;
import object.p2pipcam.utils.VibratorUtil;

public class FileOneActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Button bntPhone, bntRemote;
	private Button button_yuan;

	private FileActivityAdapter fileActivityAdapter;

	private List<MovieInfo> playList = null;
	private Map<String, List<MovieInfo>> maps = null;

	private ListView listView;

	/**
	 * 0 selects the picture folder and 1 the video folder; onResume reads it to restore the tab's
	 * text colors and folder after returning to this screen.
	 */
	private int Tag = 0;
	private long exitTime;
	/**
	 * Must stay in step with Tag, because onItemClick sends it as the folder holding the tapped
	 * name.
	 */
	private String div = Environment.getExternalStorageDirectory()
			+ "/P2PIPC/pic";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtil.Log(1, "FileOneActivity  onCreate");
		setContentView(R.layout.fileactivity);
		findView();
		File file = new File(div);
		if (!file.exists()) {
			file.mkdirs();
		}

		// The adapter has to exist before onResume runs, since onResume immediately calls setData
		// on it.
		fileActivityAdapter = new FileActivityAdapter(FileOneActivity.this, file);
		listView.setAdapter(fileActivityAdapter);
		listView.setOnItemClickListener(this);
		SystemValue.checkSDStatu = 1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonUtil.Log(1, "FileOneActivity  onResume");
		findViewById(R.id.Relative_top).setBackgroundColor(SystemValue.TopBg);
		findViewById(R.id.all_bg).setBackgroundColor(SystemValue.MidBg);
		if (Tag == 0) {
			bntPhone.setTextColor(SystemValue.TopBg);
			bntRemote.setTextColor(Color.WHITE);
			div = Environment.getExternalStorageDirectory() + "/P2PIPC/pic";
			// 判断是否已经存在
			File file = new File(div);
			if (!file.exists()) {
				file.mkdirs();
			}
			// File.list() returns null when the path is not a readable directory, for example if
			// mkdirs failed, and that null is passed to the adapter unchanged.
			fileActivityAdapter.setData(file.list());
		} else {
			bntRemote.setTextColor(SystemValue.TopBg);
			bntPhone.setTextColor(Color.WHITE);
			div = Environment.getExternalStorageDirectory() + "/P2PIPC/video";
			// 判断是否已经存在
			File videoFile = new File(div);
			if (!videoFile.exists()) {
				videoFile.mkdirs();
			}
			fileActivityAdapter.setData(videoFile.list());
		}
		// Without this the ListView keeps drawing the previous folder's rows.
		fileActivityAdapter.notifyDataSetChanged();
	}

	private void findView() {
		bntPhone = findViewById(R.id.picture_phone);
		bntRemote = findViewById(R.id.picture_remote);
		listView = findViewById(R.id.piclistview);
		bntPhone.setOnClickListener(this);
		bntRemote.setOnClickListener(this);
		button_yuan = findViewById(R.id.button_yuan);
		button_yuan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		VibratorUtil.Vibrate(this, 10); // 震动
		switch (v.getId()) {
			case R.id.picture_phone :
				Tag = 0;
				div = Environment.getExternalStorageDirectory() + "/P2PIPC/pic";
				// 判断是否已经存在
				File file = new File(div);
				if (!file.exists()) {
					file.mkdirs();
				}

				fileActivityAdapter.setData(file.list());
				fileActivityAdapter.notifyDataSetChanged();
				// onResume restores only the text colors, so these backgrounds are set only when a
				// tab is clicked.
				bntPhone.setBackgroundResource(R.drawable.checktopleft_pressed);
				bntRemote.setBackgroundResource(R.drawable.checkright_normal);
				bntPhone.setTextColor(SystemValue.TopBg);
				bntRemote.setTextColor(Color.WHITE);

				break;
			case R.id.picture_remote :
				Tag = 1;

				div = Environment.getExternalStorageDirectory() + "/P2PIPC/video";
				// 判断是否已经存在
				File videoFile = new File(div);
				if (!videoFile.exists()) {
					videoFile.mkdirs();
				}

				fileActivityAdapter.setData(videoFile.list());
				fileActivityAdapter.notifyDataSetChanged();
				bntRemote
						.setBackgroundResource(R.drawable.checkright_pressed);
				bntPhone.setBackgroundResource(R.drawable.checkleft_normal);
				bntRemote.setTextColor(SystemValue.TopBg);
				bntPhone.setTextColor(Color.WHITE);

				break;
			// Opens VideoActivity without touching Tag or div, so the current tab survives the
			// round trip.
			case R.id.button_yuan :
				startActivity(new Intent(FileOneActivity.this,
						VideoActivity.class));
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intentpic = new Intent(FileOneActivity.this,
				FileNextActivity.class);
		// The position is resolved through the adapter, so it refers to whichever folder list was
		// set most recently.
		intentpic.putExtra("name", fileActivityAdapter.getName(position));
		intentpic.putExtra("div", div);
		intentpic.putExtra("Tag", Tag);
		startActivity(intentpic);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// exitTime starts at 0, so the first press always shows the toast; a second press 1500
			// ms later sends the broadcast, while one 2500 ms later only shows the toast again and
			// restarts the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				exitTime = System.currentTimeMillis();
				Toast.makeText(this, R.string.main_show_back, Toast.LENGTH_SHORT)
						.show();
			} else {
				sendBroadcast(new Intent("back"));
			}
			// Consuming the key keeps the default back handling from finishing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Walks a folder recursively, turning each .avi file into a MovieInfo appended to playList;
	 * results arrive through playList, not through the array listFiles returns.
	 */
	private void getVideoFile(final File file) {

		file.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				// sdCard找到视频名称
				String name = file.getName();
				// The extension is taken from the last dot and compared case-insensitively, so
				// "cam!v1.AVI" matches; a directory whose name contains a dot is never descended
				// into, since recursion only happens when there is no dot.
				int i = name.lastIndexOf(".");
				if (i != -1) {
					name = name.substring(i);
					if (name.equalsIgnoreCase(".avi")) {
						String fileName = file.getName();
						MovieInfo mi = new MovieInfo();
						mi.setDisplayName(fileName);
						mi.setPath(file.getAbsolutePath());
						mi.setDate(new Date(file.lastModified()));
						// Names must contain "!": "cam!v1.avi" gives camera "cam" and video
						// "v1.avi", while a name without "!" makes substring(0, -1) throw
						// StringIndexOutOfBoundsException.
						mi.setCamerName(fileName.substring(0,
								fileName.indexOf("!")));
						mi.setVideoName(fileName.substring(
								fileName.indexOf("!") + 1));
						mi.setSize(getSize(file.length()));
						Log.d("test", "test-sd:size:" + file.length()
								+ " name:" + fileName.substring(fileName.indexOf("!") + 1));
						playList.add(mi);
						return true;
					}
				} else if (file.isDirectory()) {
					getVideoFile(file);
				}
				return false;
			}
		});
	}

	/**
	 * Uses integer division, so values are truncated: 1536 gives "1KB" and 5,000,000 gives "4MB"
	 * (5,000,000 / 1,048,576 ≈ 4.77); anything up to 1024, negatives included, is shown in bytes.
	 */
	private String getSize(long l) {
		String size;
		if (l <= 1024) {
			size = l + "B";
		} else if (1024 < l && l <= 1024 * 1024) {
			size = (l / 1024) + "KB";
		} else if (1024 * 1024 < l && l <= 1024 * 1024 * 1024) {
			size = (l / (1024 * 1024)) + "MB";
		} else if (l > 0) {
			size = (l / (1024 * 1024 * 1024)) + "G";
		} else {
			size = l + "B";
		}
		return size;
	}
}
