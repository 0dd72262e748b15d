/*
 * Shows one folder's entry names as plain text rows. The constructor reads the folder once, and
 * setData can later swap in a fresh listing, dropping the old rows first.
 */
package object.p2pipcam.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;

/** A list of a folder's entry names, one row each. */
public class FileActivityAdapter extends ArrayAdapter<String> {

	public FileActivityAdapter(Context context, File folder) {
		super(context, android.R.layout.simple_list_item_1);
		setData(folder.list());
	}

	/** Replaces the names; null, as File.list() gives for a missing folder, empties the list. */
	public void setData(String[] names) {
		clear();
		if (names != null) {
			addAll(names);
		}
	}

	public String getName(int position) {
		return getItem(position);
	}
}
