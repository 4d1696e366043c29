/*
 * Constant layout sizes and positions for the ranking screen's score rows and two buttons, all in
 * units of the 480-wide base.
 */
package jp.ixmevo.android.fighter.common;

/**
 * Base sizes for a screen SCREEN_WIDTH wide; the screens scale them to the real width.
 */
public class ImageSize {

	public static final int SCREEN_WIDTH = 480;

	public static final int RANKING_BUTTON_WIDTH = 200;
	public static final int RANKING_BUTTON_HEIGHT = 80;
	public static final int RANKING_SCORES_X = 40;
	public static final int RANKING_SCORES_FORM_CENTER_Y = 250;
	public static final int RANKING_SCORES_LINE_X = 60;
	public static final int RANKING_SCORES_LINE_FROM_CENTER_Y = 200;
	/**
	 * Line X 60 plus width 360 ends at 420, leaving 60 free on each side of the 480 base.
	 */
	public static final int RANKING_SCORES_LINE_WIDTH = 360;
	public static final int RANKING_SCORES_LINE_HEIGH = 60;
	public static final int RANKING_NUMBER_WIDTH = 50;
	public static final int RANKING_NUMBER_HEIGH = 50;
	public static final int RANKING_POINT_WIDTH = 60;
	public static final int RANKING_POINT_HEIGH = 40;
	public static final int RANKING_BACK_WIDTH = 200;
	public static final int RANKING_BACK_HEIGH = 80;
	public static final int RANKING_BACK_X = 20;
	public static final int RANKING_BACK_FROM_CENTER_Y = 150;
	public static final int RANKING_CENTER_WIDTH = 200;
	public static final int RANKING_CENTER_HEIGH = 80;
	/**
	 * Back spans 20 to 220 and this button 260 to 460, so both 200-wide buttons sit 40 apart with
	 * 20 left at each edge.
	 */
	public static final int RANKING_CENTER_X = 260;
	public static final int RANKING_CENTER__FROM_CENTER_Y = 150;
}
