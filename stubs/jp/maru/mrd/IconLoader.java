// Stand-in for the Asta icon ad SDK, which can't be had here: it keeps its cells and whether it
// loads, and fetches no icon.
package jp.maru.mrd;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

public class IconLoader<T> {

	final List<IconCell> cells = new ArrayList<IconCell>();
	private boolean loading;
	private int refreshInterval;

	public IconLoader(String mediaCode, Context context) {
	}

	public void startLoading() {
		loading = true;
	}

	public void stopLoading() {
		loading = false;
	}

	public void setRefreshInterval(int seconds) {
		refreshInterval = seconds;
	}

	public boolean isLoading() {
		return loading;
	}
}
