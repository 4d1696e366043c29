// Stand-in for the Adfurikun banner ad SDK, which can't be had here: an empty view that keeps whether
// it rotates, and fetches no ad.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdfurikunLayout extends FrameLayout {

	private boolean started, paused;

	public AdfurikunLayout(Context context) {
		super(context);
	}

	public void setAdfurikunAppKey(String appKey) {
	}

	public void startRotateAd() {
		started = true;
	}

	public void onResume() {
		paused = false;
	}

	public void onPause() {
		paused = true;
	}

	public boolean isRotating() {
		return started && !paused;
	}
}
