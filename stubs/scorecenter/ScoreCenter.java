// Stand-in for the score center, which can't be had here: it sends nothing and keeps the score it
// was handed.
package scorecenter;

public class ScoreCenter {

	private static Integer score;

	public static void sendScore(int handed) {
		score = handed;
	}

	public static Integer getScore() {
		return score;
	}
}
