/*
 * Holds one recorded video's details, filled in field by field through setters. The date is a
 * java.util.Date and the size is kept as text rather than a number.
 */
package object.p2pipcam.bean;

import java.util.Date;

/** One recorded video found on the SD card. */
public class MovieInfo {

	private String displayName;
	private String path;
	private Date date;
	private String camerName;
	private String videoName;
	private String size;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setCamerName(String camerName) {
		this.camerName = camerName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
