/*
 * Shows a full-screen ranking screen. On creation it reads an array of saved high scores from an
 * internal file into five text rows, adds a rotating banner ad view at the top, and sets up an
 * icon-ad strip at the bottom. onResume starts icon loading only when ConnectionDetector reports a
 * connection, and onPause stops it; the banner view is resumed and paused alongside. The back
 * button finishes the activity and the other button calls Common.getScore; both are gated by one
 * shared isClicked flag.
 */
package jp.ixmevo.android.fighter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import jp.ixmevo.android.fighter.common.Common;
import jp.ixmevo.android.fighter.common.Config;
import jp.ixmevo.android.fighter.common.ConnectionDetector;
import jp.ixmevo.android.fighter.common.ImageSize;
import jp.ixmevo.android.fighter.common.SuperActivity;

import net.nend.android.NendAdView;

public class RankingActivity extends SuperActivity {

	private Context mContext;
	private Typeface mTypeface;
	private Button btnBack, btnScoreCenter;
	/**
	 * Pixel sizes and positions computed by initSize, each scaled from a base value by the ratio
	 * of display width to ImageSize.SCREEN_WIDTH.
	 */
	private int pointHeight, pointWidth, centerWidth, centerHeight, centerX,
			centerY, backX, backY, btnWidth, btnHeight, scoreX, scoreY,
			scoreLineX, scoreLineY, scoreLineWidth, scoreLineHeight,
			numberHeight, numberWidth, backWidth, backHeight;
	/**
	 * Each of these three arrays holds one view per rank, index 0 being the first row;
	 * initContentLayout fills all five slots.
	 */
	private TextView[] tvHighScoreView = new TextView[5];
	private TextView[] tvPointView = new TextView[5];
	private TextView[] tvNumberView = new TextView[5];
	private LayoutInflater inflater = null;
	private RelativeLayout parent;
	private IconLoader<Integer> _iconLoader;
	private LinearLayout vGrpAdv;
	private final String _LOG_TAG = this.getClass().getPackage().getName();
	private ConnectionDetector cd;
	/**
	 * Shared by both button listeners, so a click on either one is ignored while the other handler
	 * is still running.
	 */
	private boolean isClicked = false;
	private NendAdView nEndAdView;
	private IMAdView mIMAdView;
	private IMAdRequest mAdRequest;
	private Bitmap[] bmNumber = new Bitmap[5];
	private Bitmap bmPoint = null;
	private AdfurikunLayout adfurikunView;
	private boolean isShownNormalAds = true;
	private View mScoreFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ボタンバー/タイトルバーを消す
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Window features must be requested before the content view is set.
		setContentView(R.layout.activity_ranking);
		mContext = this;
		// The font is loaded once here and applied to the score, point and number views of each
		// displayed row.
		mTypeface = Typeface.createFromAsset(getAssets(), "HGRPP1.TTC");

		initResource();
	}


	@Override
	protected void onStart() {
		super.onStart();
		Common.trackView(this, Config.RANKIN_SCREEN);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// cd is created in loadContentLayout during onCreate, so it is set before the first
		// onResume. When offline, the strip keeps its layout visibility and no icons are
		// requested.
		if (cd.isConnectingToInternet()) {
			vGrpAdv.setVisibility(View.VISIBLE);
			_iconLoader.startLoading();
		}

		if(adfurikunView!= null) {
			adfurikunView.onResume();
		}

	}

	@Override
	public void onPause() {
		// Stopped here to pair with startLoading in onResume, so no icon refresh runs while the
		// screen is paused.
		_iconLoader.stopLoading();
		if (adfurikunView != null) {
			adfurikunView.onPause();
		}
		super.onPause();
	}

	// initialization resource when open activity
	private void initResource() {
		// Scaling values are derived from the current display width before any layout work.
		initSize(getWindowManager().getDefaultDisplay().getWidth());
		initContentLayout();
		// Looked up after the content layout is in place; the banner is added to this parent, and
		// loadContentLayout later brings the icon strip in front within it.
		parent = findViewById(R.id.top_layout);

		try {
			//become to get ads
			adfurikunView = new AdfurikunLayout(this);
			adfurikunView.setAdfurikunAppKey("YOUR_ADFURIKUN_APP_KEY");
			// Wrap-content size, zero margins and horizontal centring place the banner at the top
			// centre of the parent.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 0;
			lp.topMargin = 0;
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			parent.addView(adfurikunView, lp);
			adfurikunView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// check click on ad
					System.out.println("nEndAdView onClick ");
					Common.trackEvent(mContext, Config.RANKIN_SCREEN, Config.GA_ADS_APPBANK);
				}
			});
			adfurikunView.startRotateAd();//start rotate ads
		}
		catch (StackOverflowError e) {}

		loadContentLayout();
	}

	// load size as per size of screen
	public void initSize(int x) {

		// For example, if SCREEN_WIDTH were 480 and the display 720 pixels wide, dx is 1.5, so a
		// base width of 100 becomes 150.
		float dx = (float) x / ImageSize.SCREEN_WIDTH;

		btnWidth = (int) (ImageSize.RANKING_BUTTON_WIDTH * dx);
		btnHeight = (int) (ImageSize.RANKING_BUTTON_HEIGHT * dx);

		scoreX = (int) (ImageSize.RANKING_SCORES_X * dx);
		// Vertical positions are offsets from half of Config.SCREEN_HEIGHT. Only the offset is
		// scaled by dx, and the int cast truncates any fraction.
		scoreY = (int) (Config.SCREEN_HEIGHT / 2 - ImageSize.RANKING_SCORES_FORM_CENTER_Y* dx);
		scoreLineX = (int) (ImageSize.RANKING_SCORES_LINE_X * dx);
		scoreLineY = (int) (Config.SCREEN_HEIGHT / 2 - ImageSize.RANKING_SCORES_LINE_FROM_CENTER_Y
				* dx);
		scoreLineWidth = (int) (ImageSize.RANKING_SCORES_LINE_WIDTH * dx);
		scoreLineHeight = (int) (ImageSize.RANKING_SCORES_LINE_HEIGH * dx);
		numberWidth = (int) (ImageSize.RANKING_NUMBER_WIDTH * dx);
		numberHeight = (int) (ImageSize.RANKING_NUMBER_HEIGH * dx);
		pointWidth = (int) (ImageSize.RANKING_POINT_WIDTH * dx);
		pointHeight = (int) (ImageSize.RANKING_POINT_HEIGH * dx);
		backWidth = (int) (ImageSize.RANKING_BACK_WIDTH * dx);
		backHeight = (int) (ImageSize.RANKING_BACK_HEIGH * dx);
		backX = (int) (ImageSize.RANKING_BACK_X * dx);
		backY = (int) (Config.SCREEN_HEIGHT / 2 + ImageSize.RANKING_BACK_FROM_CENTER_Y
				* dx);
		centerWidth = (int) (ImageSize.RANKING_CENTER_WIDTH * dx);
		centerHeight = (int) (ImageSize.RANKING_CENTER_HEIGH * dx);
		centerX = (int) (ImageSize.RANKING_CENTER_X * dx);
		centerY = (int) (Config.SCREEN_HEIGHT / 2 + ImageSize.RANKING_CENTER__FROM_CENTER_Y
				* dx);
	}

	private void initContentLayout() {
		// The loop below indexes the five-row arrays by this array's length, so it must be
		// non-null with at most five entries; -1 marks an empty slot.
		int[] highScore = (int[]) Common.getObjFromInternalFile(mContext, "highScore.dat");
		mScoreFrame = findViewById(R.id.activity_ranking_score_frame);
		// Each row layout contains score, define and number children, and the second findViewById
		// searches only inside that row.
		tvHighScoreView[0] = mScoreFrame.findViewById(R.id.high_score_1).findViewById(R.id.score);
		tvHighScoreView[1] = mScoreFrame.findViewById(R.id.high_score_2).findViewById(R.id.score);
		tvHighScoreView[2] = mScoreFrame.findViewById(R.id.high_score_3).findViewById(R.id.score);
		tvHighScoreView[3] = mScoreFrame.findViewById(R.id.high_score_4).findViewById(R.id.score);
		tvHighScoreView[4] = mScoreFrame.findViewById(R.id.high_score_5).findViewById(R.id.score);
		tvPointView[0] = mScoreFrame.findViewById(R.id.high_score_1).findViewById(R.id.define);
		tvPointView[1] = mScoreFrame.findViewById(R.id.high_score_2).findViewById(R.id.define);
		tvPointView[2] = mScoreFrame.findViewById(R.id.high_score_3).findViewById(R.id.define);
		tvPointView[3] = mScoreFrame.findViewById(R.id.high_score_4).findViewById(R.id.define);
		tvPointView[4] = mScoreFrame.findViewById(R.id.high_score_5).findViewById(R.id.define);
		tvNumberView[0] = mScoreFrame.findViewById(R.id.high_score_1).findViewById(R.id.number);
		tvNumberView[1] = mScoreFrame.findViewById(R.id.high_score_2).findViewById(R.id.number);
		tvNumberView[2] = mScoreFrame.findViewById(R.id.high_score_3).findViewById(R.id.number);
		tvNumberView[3] = mScoreFrame.findViewById(R.id.high_score_4).findViewById(R.id.number);
		tvNumberView[4] = mScoreFrame.findViewById(R.id.high_score_5).findViewById(R.id.number);
		for (int i = 0; i < highScore.length; i++) {
			// For example, {1200, 800, -1, -1, -1} shows 1200 and 800 in the first two rows and
			// leaves rows three to five blank.
			if(highScore[i] != -1){
				tvHighScoreView[i].setText("" + highScore[i]);
			}else {
				tvHighScoreView[i].setText("");
			}
			// The typeface is applied only to rows covered by the saved array, so extra rows keep
			// their layout font.
			tvHighScoreView[i].setTypeface(mTypeface);
			tvPointView[i].setTypeface(mTypeface);
			tvNumberView[i].setTypeface(mTypeface);
		}
		btnBack = findViewById(R.id.btnBack);
		btnScoreCenter = findViewById(R.id.btnScoreCenter);
	}

	// set artifact for layout
	private void loadContentLayout() {
		setUpIconLoader();
		cd = new ConnectionDetector(mContext);
		// vGrpAdv is assigned inside setUpIconLoader, so that call must come first. This raises
		// the strip above the banner that initResource added earlier.
		parent.bringChildToFront(vGrpAdv);
		viewClick();
	}


	// click on view
	private void viewClick() {
		//get back button when click
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set and cleared within the same call, because finish() only requests
				// closing and returns right away.
				if(!isClicked) {
					isClicked = true;
					Common.trackEvent(mContext, Config.RANKIN_SCREEN, Config.GA_RANKIN_BACK_BTN);
					finish();
					isClicked = false;
				}
			}
		});

		//when click on score center button
		btnScoreCenter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isClicked) {
					isClicked = true;
					Common.trackEvent(mContext, Config.RANKIN_SCREEN, Config.GA_RANKIN_SCORE_CENTER_BTN);
					// The application context is passed rather than the activity.
					Common.getScore(getApplicationContext());
					isClicked = false;
				}
			}
		});
	}

	protected void setUpIconLoader() {
		// This guard means the loader, layout params and touch listeners are created at most once.
		if (_iconLoader == null) {
			try {
				RelativeLayout.LayoutParams lp;
				// An exact display height of 720 picks a 600x150 pixel box, and any other height
				// gets 400x110. These are raw pixels and are not scaled by dx.
				if(getWindowManager().getDefaultDisplay().getHeight() == 720) {
					lp = new RelativeLayout.LayoutParams(600, 150);
				} else {
					lp = new RelativeLayout.LayoutParams(400, 110);
				}

				lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				_iconLoader = new IconLoader<Integer>("YOUR_ICON_MEDIA_CODE", this);
				vGrpAdv = findViewById(R.id.ads);
				vGrpAdv.setLayoutParams(lp);

				// Only children that are IconCell instances are styled and registered with the
				// loader; other children are left unchanged.
				int c = vGrpAdv.getChildCount();
				for (int i = 0; i < c; i++) {
					View view = vGrpAdv.getChildAt(i);
					if (view instanceof IconCell) {
						IconCell cell = (IconCell) view;
						cell.setTitleColor(Color.WHITE);
						cell.addToIconLoader(_iconLoader);
						cell.setOnTouchListener(new OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								// The event is recorded only on ACTION_DOWN. Returning false
								// leaves the touch unconsumed, so the cell still handles the tap
								// itself.
								if (event.getAction() == MotionEvent.ACTION_DOWN) {
									System.out.println("click on icon adv");
									Common.trackEvent(mContext, Config.RANKIN_SCREEN, Config.GA_ADS_ASTA);
								}
								return false;
							}
						});
					}
				}
				// Sets the interval, 15, at which the loader refreshes its icons.
				_iconLoader.setRefreshInterval(15);
			} catch (Exception e) {
				// Any exception during setup is logged and swallowed, so the activity still opens.
				Log.w(_LOG_TAG, "Exception in creation");
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Each callback only writes an info log naming the event and the ad view, plus the error code
	 * on failure; none of them changes activity state.
	 */
	private IMAdListener mIMAdListener = new IMAdListener() {

		@Override
		public void onShowAdScreen(IMAdView adView) {
			Log.i(_LOG_TAG, "InMobiAdActivity-> onShowAdScreen, adView: " + adView);
		}

		@Override
		public void onDismissAdScreen(IMAdView adView) {
			Log.i(_LOG_TAG, "InMobiAdActivity-> onDismissAdScreen, adView: " + adView);
		}

		@Override
		public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
			Log.i(_LOG_TAG, "InMobiAdActivity-> onAdRequestFailed, adView: " + adView
					+ " ,errorCode: " + errorCode);
		}

		@Override
		public void onAdRequestCompleted(IMAdView adView) {
			Log.i(_LOG_TAG, "InMobiAdActivity-> onAdRequestCompleted, adView: " + adView);
		}

		@Override
		public void onLeaveApplication(IMAdView adView) {
			Log.i(_LOG_TAG, "InMobiAdActivity-> onLeaveApplication, adView: " + adView);
		}
	};
}
