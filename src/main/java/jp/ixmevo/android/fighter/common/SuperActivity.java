package jp.ixmevo.android.fighter.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base activity of the screens.
 */
public class SuperActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a first start nothing is saved yet: save the empty ranking, five -1 slots.
		if (!getFileStreamPath("highScore.dat").exists()) {
			Common.saveObjToInternalFile(this, "highScore.dat", new int[] { -1, -1, -1, -1, -1 });
		}
	}
}
