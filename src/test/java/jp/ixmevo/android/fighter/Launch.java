/*
 * Runs the launcher activity under Robolectric with native rendering, so the drawn pixels are
 * real, after optionally seeding the high score file. It then prints each ranking row as number,
 * score and define text.
 */
package jp.ixmevo.android.fighter;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.analytics.Tracker;

import jp.ixmevo.android.fighter.common.Common;

/**
 * The start: opens the app as a launcher does, prints what the screen shows and saves a picture
 * of it as target/ranking.png. Run as: mvn -q test -Dtest=Launch [-Dscores=1200,800,-1,-1,-1]
 * (the scores, best first, are saved as the game saves them before the screen starts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String scores = System.getProperty("scores");
		if (scores != null) {
			// Each comma-separated part fills one slot, so 1200,800,-1,-1,-1 gives {1200, 800, -1,
			// -1, -1}. The array is as long as the count of parts, and a part that isn't an
			// integer throws and fails the run.
			String[] parts = scores.split(",");
			int[] highScore = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				highScore[i] = Integer.parseInt(parts[i].trim());
			}
			Common.saveObjToInternalFile(app, "highScore.dat", highScore);
		}
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launch intent rather than a fixed name, and this
		// unchecked cast is why the warning is suppressed.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create through resume and makes the window visible, so the views have
		// laid-out sizes before the draw below.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		View root = activity.getWindow().getDecorView();

		System.out.println("Screen: " + screen.getSimpleName());
		int[] rows = { R.id.high_score_1, R.id.high_score_2, R.id.high_score_3, R.id.high_score_4, R.id.high_score_5 };
		for (int row : rows) {
			View view = activity.findViewById(row);
			System.out.println(text(view, R.id.number) + " | " + text(view, R.id.score) + " | " + text(view, R.id.define));
		}
		System.out.println("[" + text(root, R.id.btnBack) + "] [" + text(root, R.id.btnScoreCenter) + "]");
		System.out.println("Icon ads shown: " + (activity.findViewById(R.id.ads).getVisibility() == View.VISIBLE));
		System.out.println("Analytics hits: " + Tracker.getHits());

		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/ranking.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: " + png.getAbsolutePath());
	}

	private static String text(View parent, int id) {
		// Searches only within parent; if id is absent there, findViewById gives null and getText
		// throws a NullPointerException.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
