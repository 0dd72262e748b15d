/*
 * Shows the names in the video folder under P2PIPC on external storage, one per row. The folder is
 * read only when the screen is created, so new recordings appear only after it is reopened.
 */
package object.xhazxone.client;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;

import object.p2pipcam.adapter.FileActivityAdapter;

/** Lists the recorded videos in P2PIPC/video. */
public class VideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File folder = new File(Environment.getExternalStorageDirectory() + "/P2PIPC/video");
		ListView listView = new ListView(this);
		listView.setAdapter(new FileActivityAdapter(this, folder));
		setContentView(listView);
	}
}
