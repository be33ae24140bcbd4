/*
 * Animation that rotates a view about its own centre while moving it between two points.
 * initialize resolves the stored values against the view size. applyTransformation then
 * interpolates the angle and offset on each frame, rotating first and translating after.
 */
package com.ixtenia.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateTranslateAnimation extends Animation
{
	private float fromDegrees;
	private float toDegrees;

	// resolved start and end translations
	private float endX;
	private float endY;
	private float resolvedToX;
	private float resolvedToY;
	private float fromX = 0.0f;
	private int fromXType = 0;
	private float fromY = 0.0f;
	private int fromYType = 0;
	private float pivotX = 0.0f;
	private int pivotXType = 0;
	private float pivotXOffset;
	private float pivotY = 0.0f;
	private int pivotYType = 0;
	private float pivotYOffset;
	private float toX = 0.0f;
	private int toXType = 0;
	private float toY = 0.0f;
	private int toYType = 0;

	public RotateTranslateAnimation(final float fromX, final float toX, final float fromY,
			final float toY, final float fromDegrees, final float toDegrees)
	{
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		// Types of 0 are Animation.ABSOLUTE, so the x and y values are pixels. Pivot type 1 is
		// RELATIVE_TO_SELF, and 0.5 places the pivot at the view's centre.
		this.fromXType = 0;
		this.toXType = 0;
		this.fromYType = 0;
		this.toYType = 0;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.pivotX = 0.5f;
		this.pivotXType = 1;
		this.pivotY = 0.5f;
		this.pivotYType = 1;
	}

	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation t)
	{
		float translateX = this.endX;
		float translateY = this.endY;
		final float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees)
				* interpolatedTime;

		// With no pivot offset, the view rotates about the origin, which is the same as a pivot of
		// (0, 0).
		if (this.pivotXOffset == 0.0f && this.pivotYOffset == 0.0f)
			t.getMatrix().setRotate(degrees);
		else
			t.getMatrix().setRotate(degrees, this.pivotXOffset, this.pivotYOffset);

		// Movement is linear: from 0 to 100, an interpolatedTime of 0.25 gives 25. When both ends
		// are equal, the arithmetic is skipped and the value stays fixed.
		if (this.endX != this.resolvedToX)
		{
			translateX = this.endX + (this.resolvedToX - this.endX) * interpolatedTime;
		}

		if (this.endY != this.resolvedToY)
		{
			translateY = this.endY + (this.resolvedToY - this.endY) * interpolatedTime;
		}

		// postTranslate applies after the rotation, so the movement is not itself rotated.
		t.getMatrix().postTranslate(translateX, translateY);
	}

	@Override
	public void initialize(final int width, final int height, final int parentWidth, final int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		// endX and endY take the resolved start values. All these fields stay zero until this
		// runs, and the Animation framework calls it before the first frame.
		this.endX = this.resolveSize(this.fromXType, this.fromX, width, parentWidth);
		this.resolvedToX = this.resolveSize(this.toXType, this.toX, width, parentWidth);
		this.endY = this.resolveSize(this.fromYType, this.fromY, height, parentHeight);
		this.resolvedToY = this.resolveSize(this.toYType, this.toY, height, parentHeight);

		// A pivot of 0.5 relative to self becomes half the size, so a 100 by 60 view rotates about
		// (50, 30).
		this.pivotXOffset = this.resolveSize(this.pivotXType, this.pivotX, width, parentWidth);
		this.pivotYOffset = this.resolveSize(this.pivotYType, this.pivotY, height, parentHeight);
	}
}
