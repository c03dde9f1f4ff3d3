/*
 * Stand-in for the ad service's listener: there is no ad network here, so the stand-ins never
 * call it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
