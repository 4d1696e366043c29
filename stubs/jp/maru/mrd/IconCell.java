// Stand-in for the Asta icon ad SDK, which can't be had here: an empty cell of the layout that
// shows no icon and no title.
package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IconCell extends View {

	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleColor(int color) {
	}

	public void addToIconLoader(IconLoader<?> loader) {
	}
}
