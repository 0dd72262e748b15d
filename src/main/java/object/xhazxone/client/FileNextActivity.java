/*
 * Shows the entries of one subfolder, found from the div and name extras, in a bare list that
 * fills the screen.
 */
package object.xhazxone.client;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;

import object.p2pipcam.adapter.FileActivityAdapter;

/** Lists the entries of the folder div/name that FileOneActivity hands on. */
public class FileNextActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// div is the parent folder and name the child entry, so a click on day1 in P2PIPC/pic
		// lists P2PIPC/pic/day1.
		File folder = new File(getIntent().getStringExtra("div"), getIntent().getStringExtra("name"));
		ListView listView = new ListView(this);
		listView.setAdapter(new FileActivityAdapter(this, folder));
		setContentView(listView);
	}
}
