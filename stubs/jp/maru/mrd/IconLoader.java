// Stand-in for the Asta icon ad SDK, which can't be had here: it keeps whether it loads, and
// fetches no icon.
package jp.maru.mrd;

import android.content.Context;

public class IconLoader<T> {

	private boolean loading;

	public IconLoader(String mediaCode, Context context) {
	}

	public void startLoading() {
		loading = true;
	}

	public void stopLoading() {
		loading = false;
	}

	public void setRefreshInterval(int seconds) {
	}

	public boolean isLoading() {
		return loading;
	}
}
