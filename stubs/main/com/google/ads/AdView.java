// Stand-in for the ad service's banner view: the ad service is not rebuilt here, so this view
// inflates from the layouts and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures 0x0, where the real banner takes its ad's size.
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest request) {
	}
}
