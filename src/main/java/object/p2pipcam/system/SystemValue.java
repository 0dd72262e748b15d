package object.p2pipcam.system;

/** Values shared by the app's screens. */
public class SystemValue {

	/** 1 once the file screen has made its folder on the SD card. */
	public static int checkSDStatu = 0;
	/** The colour of the top bar, and of the chosen tab's text. */
	public static int TopBg = 0xFF2B6CB0;
	/** The colour of the body. */
	public static int MidBg = 0xFFF0F0F0;
}
