package jp.ixmevo.android.fighter.common;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import android.content.Context;
import android.util.Log;

import com.google.analytics.Tracker;

import scorecenter.ScoreCenter;

public class Common {

	private static final String LOG_TAG = "Common";

	// send a screen view to analytics
	public static void trackView(Context context, String screen) {
		Tracker.sendView(screen);
	}

	// send an event of a screen to analytics
	public static void trackEvent(Context context, String screen, String action) {
		Tracker.sendEvent(screen, action);
	}

	// read the object serialized into an internal file, null when it can't be read
	public static Object getObjFromInternalFile(Context context, String fileName) {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w(LOG_TAG, "Can't read " + fileName, e);
			return null;
		}
	}

	// serialize an object into an internal file
	public static void saveObjToInternalFile(Context context, String fileName, Object obj) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
			try {
				out.writeObject(obj);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.w(LOG_TAG, "Can't write " + fileName, e);
		}
	}

	// hand the best saved high score to the score center
	public static void getScore(Context context) {
		int[] highScore = (int[]) getObjFromInternalFile(context, "highScore.dat");
		ScoreCenter.sendScore(highScore[0]);
	}
}
