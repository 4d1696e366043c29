// Stand-in for the InMobi ad SDK, which can't be had here: it requests no ad.
package com.inmobi.androidsdk;

public class IMAdRequest {

	public enum ErrorCode {
	}
}
