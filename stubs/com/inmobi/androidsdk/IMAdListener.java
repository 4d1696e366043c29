// Stand-in for the InMobi ad SDK, which can't be had here: only the callbacks that the project overrides.
package com.inmobi.androidsdk;

public interface IMAdListener {

	void onShowAdScreen(IMAdView adView);

	void onDismissAdScreen(IMAdView adView);

	void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode);

	void onAdRequestCompleted(IMAdView adView);

	void onLeaveApplication(IMAdView adView);
}
