// Stand-in for the InMobi ad SDK, which can't be had here: it shows no ad.
package com.inmobi.androidsdk;

public class IMAdView {
}
