/*
 * Stand-in for the ad service's banner view: there is no ad network here. It takes its place in
 * the layouts and never loads an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Never fills: the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
