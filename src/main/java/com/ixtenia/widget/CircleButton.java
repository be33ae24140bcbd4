package com.ixtenia.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;

@SuppressLint("NewApi")
public class CircleButton extends TextView {
    // Default color of the button face and ring drawable (black).
    private int color = Color.parseColor("#ff000000");
 
    // Lighter shade of color, used while pressed.
    private int pressedColor;
 
    // Width of ring drawable.
    private int strokeWidth;
 
    // Value used by the object animator to control the ring width.
    private float animationProgress;
 
    // Center of the view.
    private int centerX;
    private int centerY;
 
    // Radius of the button outer bounds.
    private int outerRadius;
 
    // Radius of ring inner bounds.
    private int innerRadius;
 
    // Object animator used to control expanding and collapsing of ring.
    private ObjectAnimator animator;
 
    // Paint used to draw the button face.
    private Paint fillPaint;
 
    // Paint used to draw the ring.
    private Paint strokePaint;
 
	public CircleButton(Context context) {
		super(context);
		init(context, null);
	}
	
	public CircleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public CircleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * Adds factor to R, G and B, each capped at 255; alpha is kept. Black plus 10 gives
	 * 0xFF0A0A0A.
	 */
	private int blendColor(int color, int factor) {
		int alpha = Math.min(0xFF, Color.alpha(color));
		int red = Math.min(0xFF, Color.red(color) + factor);
		int green = Math.min(0xFF, Color.green(color) + factor);
		int blue = Math.min(0xFF, Color.blue(color) + factor);
		return Color.argb(alpha, red, green, blue);
	}

	private void shrinkRing() {
		animator.setFloatValues(strokeWidth, 0);
		animator.start();
	}

	/**
	 * strokeWidth must be settled here, before onSizeChanged derives innerRadius from it.
	 */
	private void init(Context context, AttributeSet attrs) {
		// Default to focusable and clickable.  
	    setFocusable(true);
	    setClickable(true);

		// Paint used to draw the button face.
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		// Paint used to draw the ring.
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);

		// Default size of ring. May be overwritten by attribute set.
		strokeWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());

		// Load up the XML attribute set.
		if (attrs != null) {
			// Load up the attribute set.
			TypedArray arr = context.obtainStyledAttributes(attrs,
					R.styleable.CircleButton);
			// Indexes 0 and 4 follow the CircleButton styleable's declared order.
			color = arr.getColor(0, Color.parseColor("#ff000000"));

			// Default to strokeWidth; may be overwritten.
			strokeWidth = (int) arr.getDimension(4, strokeWidth);

			arr.recycle();
		}

		// Set the face and ring color now that the color has been determined.
		setColor(color);

		// Set the width of the ring stroke.
		strokePaint.setStrokeWidth(strokeWidth);

		// Ask the system for the animation time.
		int animationTime = getResources().getInteger(
				android.R.integer.config_shortAnimTime);

		// Get the animator up and running.
		animator = ObjectAnimator.ofFloat(this, "animationProgress",
				new float[] { 0, 0 });
		animator.setDuration(animationTime);
	}
	private void expandRing() {
		// Starts from the current width, so a press during a shrink grows from where the ring is.
		animator.setFloatValues(animationProgress, strokeWidth);
		animator.start();
	}
	
	/**
	 * Returns the current width of the ring.
	 */
	public float getAnimationProgress() {
		return animationProgress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw the ring. Use animationProgress to control ring width.
		canvas.drawCircle(centerX, centerY, innerRadius + animationProgress,
				strokePaint);

		// Draw the button face.
		canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth,
				fillPaint);

		// Drawn last so the text sits on top of the circles.
		super.onDraw(canvas);
	}

	/**
	 * The stroke is centered on its radius. With outer 50 and stroke 12: inner = 50 - 12 - 6 = 32,
	 * so at rest the ring spans 26 to 38, hidden under the face of radius 38. Fully expanded
	 * (progress 12) it spans 38 to 50, reaching the outer edge.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Determine the center of the view.
		centerX = w / 2;
		centerY = h / 2;

		// Determine the radius of the button outer bounds.
		outerRadius = Math.min(w, h) / 2;

		// Determine the radius of the ring inner bounds.
		innerRadius = outerRadius - strokeWidth - strokeWidth / 2;
	}
	
	/**
	 * Sets the width of the ring.
	 * 
	 * @param value
	 */
	public void setAnimationProgress(float value) {
		// ObjectAnimator calls this by the property name "animationProgress"; renaming it breaks
		// the ring animation.
		animationProgress = value;
		invalidate();
	}
 
	/**
	 * Sets the color of the button face and the ring.
	 * 
	 * @param buttonColor
	 */
	public void setColor(int buttonColor) {
		color = buttonColor;
		// Recomputed on every color change, so the pressed shade follows the face color.
		pressedColor = blendColor(buttonColor, 10);
		
		// Update the button face and ring draw colors.
		fillPaint.setColor(color);
		// setColor resets alpha to the color's own, so the 75/255 ring alpha must be applied after
		// this.
		strokePaint.setColor(color);
		
		// Give the ring a slight transparent effect to help with any color blending.
		strokePaint.setAlpha(75);
		
		invalidate();
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		
		// fillPaint is null until init has run.
		if (fillPaint != null) {
			// Update the button face color to a different color, based on whether it's pressed or not.
			fillPaint.setColor(pressed ? pressedColor : color);
		}
		
		// Draw a larger or smaller ring, based on whether the button is pressed.
		if (pressed) {
			expandRing();
		} else {
			shrinkRing();
		}
	}
}
