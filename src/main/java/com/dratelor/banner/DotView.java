/*
 * Draws mNum dots in a row, sized by the view's height, with the dot at index mSelected white and
 * the rest grey; each setter redraws the view.
 */
package com.dratelor.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws one dot a banner entry, the selected one in another colour. */
public class DotView extends View {

	int mNum;
	int mSelected;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNum(int num) {
		mNum = num;
		invalidate();
	}

	public void setSelectedDot(int selected) {
		mSelected = selected;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 2f;
		for (int i = 0; i < mNum; i++) {
			mPaint.setColor(i == mSelected ? Color.WHITE : Color.GRAY);
			// Centres sit three radii apart, which leaves one radius of gap between dots: a height
			// of 20 gives radius 10 and centres at 10, 40 and 70.
			canvas.drawCircle(radius + i * 3 * radius, radius, radius, mPaint);
		}
	}
}
