/*
 * Shared constants: the base screen height, and the screen and action labels that tests match
 * inside the analytics hits Tracker keeps as strings.
 */
package jp.ixmevo.android.fighter.common;

public class Config {

	// base screen height
	public static final int SCREEN_HEIGHT = 800;

	// names sent to analytics
	public static final String RANKIN_SCREEN = "Rankin Screen";
	public static final String GA_RANKIN_BACK_BTN = "Rankin Back Button";
	public static final String GA_RANKIN_SCORE_CENTER_BTN = "Rankin Score Center Button";
	public static final String GA_ADS_APPBANK = "Ads AppBank";
	public static final String GA_ADS_ASTA = "Ads Asta";
}
