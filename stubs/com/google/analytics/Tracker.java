// Stand-in for Google Analytics, which can't be had here: it sends nothing and keeps the hits it
// got, one string each.
package com.google.analytics;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

	private static final List<String> hits = new ArrayList<String>();

	public static void sendView(String screen) {
		hits.add("view " + screen);
	}

	public static void sendEvent(String screen, String action) {
		hits.add("event " + screen + " / " + action);
	}

	public static List<String> getHits() {
		return hits;
	}
}
