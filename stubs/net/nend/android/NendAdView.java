// Stand-in for the nend ad SDK, which can't be had here: it shows no ad.
package net.nend.android;

public class NendAdView {
}
