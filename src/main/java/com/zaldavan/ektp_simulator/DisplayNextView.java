package com.zaldavan.ektp_simulator;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Listens to the first quarter-turn of a flip. When the face that turned stands edge-on, it is
 * hidden, the other face is shown and turned in from edge-on to flat.
 */
public final class DisplayNextView implements Animation.AnimationListener {

	private final boolean isFirstImage;
	private final LinearLayout image1;
	private final LinearLayout image2;

	public DisplayNextView(boolean isFirstImage, LinearLayout image1, LinearLayout image2) {
		this.isFirstImage = isFirstImage;
		this.image1 = image1;
		this.image2 = image2;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posted, so the views change outside the drawing pass that ended the animation.
		image1.post(new Runnable() {
			@Override
			public void run() {
				// Both faces turn about image1's centre, as in applyRotation.
				final float centerX = image1.getWidth() / 2.0f;
				final float centerY = image1.getHeight() / 2.0f;
				Flip3dAnimation rotation;
				LinearLayout next;
				if (isFirstImage) {
					image1.setVisibility(View.GONE);
					next = image2;
					rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
				} else {
					image2.setVisibility(View.GONE);
					next = image1;
					rotation = new Flip3dAnimation(90, 0, centerX, centerY);
				}
				next.setVisibility(View.VISIBLE);
				rotation.setDuration(500);
				rotation.setFillAfter(true);
				next.startAnimation(rotation);
			}
		});
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
