// Stand-in for Facebook Audience Network, which can't run here (see InterstitialAd).
package com.facebook.ads;

public interface Ad {
}
