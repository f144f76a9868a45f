package com.ellevan.ads.admob;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener type used by the interstitial methods; callers override the callbacks they need.
 */
public class AdsListener extends AdListener {
}
