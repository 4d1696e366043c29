/*
 * Robolectric tests of the ranking screen: each seeds the high score file through Common, builds
 * RankingActivity, then checks the shown score texts, the strings Tracker kept, the score
 * ScoreCenter was handed, and the ad views' loading and rotating flags across pause and resume.
 * Tracker's hit list is static and shared by all tests, so clearHits empties it before each one.
 */
package jp.ixmevo.android.fighter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.google.analytics.Tracker;

import jp.ixmevo.android.fighter.common.Common;
import jp.ixmevo.android.fighter.common.Config;
import jp.maru.mrd.IconLoader;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import scorecenter.ScoreCenter;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final int[] rows = { R.id.high_score_1, R.id.high_score_2, R.id.high_score_3, R.id.high_score_4, R.id.high_score_5 };

	@Before
	public void clearHits() {
		Tracker.getHits().clear();
	}

	/**
	 * Saves the scores before building the activity, so the screen starts from them; -1 marks an
	 * empty slot, which the tests expect shown as blank text.
	 */
	private RankingActivity start(int... highScore) {
		Common.saveObjToInternalFile(app, "highScore.dat", highScore);
		return Robolectric.buildActivity(RankingActivity.class).setup().get();
	}

	/**
	 * row is an index 0 to 4 into rows, not a view id.
	 */
	private String score(RankingActivity activity, int row) {
		return ((TextView) activity.findViewById(rows[row]).findViewById(R.id.score)).getText().toString();
	}

	@Test
	public void showsSavedScoresWithEmptySlotsBlank() {
		RankingActivity activity = start(9000, 700, 50, -1, -1);
		String[] shown = new String[5];
		for (int i = 0; i < 5; i++) {
			shown[i] = score(activity, i);
		}
		assertArrayEquals(new String[] { "9000", "700", "50", "", "" }, shown);
	}

	@Test
	public void firstStartSavesAndShowsTheEmptyRanking() {
		RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
		assertArrayEquals(new int[] { -1, -1, -1, -1, -1 }, (int[]) Common.getObjFromInternalFile(app, "highScore.dat"));
		for (int i = 0; i < 5; i++) {
			assertEquals("", score(activity, i));
		}
	}

	@Test
	public void backTracksItsEventAndClosesTheScreen() {
		RankingActivity activity = start(100, -1, -1, -1, -1);
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(Tracker.getHits().contains("event " + Config.RANKIN_SCREEN + " / " + Config.GA_RANKIN_BACK_BTN));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scoreCenterTracksItsEventAndGetsTheBestScore() {
		RankingActivity activity = start(4321, 99, -1, -1, -1);
		activity.findViewById(R.id.btnScoreCenter).performClick();
		assertTrue(Tracker.getHits().contains("event " + Config.RANKIN_SCREEN + " / " + Config.GA_RANKIN_SCORE_CENTER_BTN));
		// 4321 sits in slot 0, so getting it back shows the button handed on the first, best slot.
		assertEquals(Integer.valueOf(4321), ScoreCenter.getScore());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void startTracksTheScreenView() {
		start(-1, -1, -1, -1, -1);
		// get(0) requires the screen view to be the first hit after clearing, ahead of any event.
		assertEquals("view " + Config.RANKIN_SCREEN, Tracker.getHits().get(0));
	}

	@Test
	public void iconAdsShowAndLoadOnlyWhileConnected() {
		ActivityController<RankingActivity> online = Robolectric.buildActivity(RankingActivity.class).setup();
		// The loader is a private field of the activity, so it is read by reflection.
		IconLoader<?> loader = ReflectionHelpers.getField(online.get(), "_iconLoader");
		ViewGroup ads = (ViewGroup) online.get().findViewById(R.id.ads);
		assertEquals(View.VISIBLE, ads.getVisibility());
		assertTrue(loader.isLoading());
		long now = SystemClock.uptimeMillis();
		ads.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(Tracker.getHits().contains("event " + Config.RANKIN_SCREEN + " / " + Config.GA_ADS_ASTA));
		online.pause();
		assertFalse(loader.isLoading());

		// With no active network info, a connectivity check like ConnectionDetector's sees
		// offline, and the second activity is expected to hide the ads and never start loading.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		RankingActivity offline = Robolectric.buildActivity(RankingActivity.class).setup().get();
		assertEquals(View.GONE, offline.findViewById(R.id.ads).getVisibility());
		assertFalse(((IconLoader<?>) ReflectionHelpers.getField(offline, "_iconLoader")).isLoading());
	}

	@Test
	public void bannerRotatesWithTheScreenAndTracksClicks() {
		ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class).setup();
		ViewGroup top = (ViewGroup) controller.get().findViewById(R.id.top_layout);
		// The banner has no id here, so it is found by type among top_layout's children; the last
		// match wins, and none leaves null to fail at isRotating.
		AdfurikunLayout banner = null;
		for (int i = 0; i < top.getChildCount(); i++) {
			if (top.getChildAt(i) instanceof AdfurikunLayout) {
				banner = (AdfurikunLayout) top.getChildAt(i);
			}
		}
		assertTrue(banner.isRotating());
		banner.performClick();
		assertTrue(Tracker.getHits().contains("event " + Config.RANKIN_SCREEN + " / " + Config.GA_ADS_APPBANK));
		// isRotating needs started and not paused, so pause and resume must reach the banner's
		// onPause and onResume; startRotateAd alone would not bring it back.
		controller.pause();
		assertFalse(banner.isRotating());
		controller.resume();
		assertTrue(banner.isRotating());
	}
}
