// Stand-in for the StartApp ad SDK, which can't be had here (see StartAppAd).
package com.startapp.android.publish;

public interface Ad {
}
