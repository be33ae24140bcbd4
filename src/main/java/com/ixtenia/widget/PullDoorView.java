/*
 * A full-size door image that the user pushes upward to open and dismiss. While not closing,
 * upward drags scroll the content with the finger. On release, a drag past a third of the screen
 * height animates the content up by screenHeight with a bouncing Scroller and sets closing; a
 * shorter drag springs back to 0. An upward fling faster than 200 px/s, detected by the
 * GestureDetector, does the same. computeScroll applies each Scroller step, calls the finish
 * callback once the closing scroll reaches its end, and hides the view when the scroll stops.
 * onInterceptTouchEvent takes gestures from children once the finger has moved more than 30 px up.
 */
package com.ixtenia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ixtenia.voaenglish.R;

/**
 * 类描述：下拉开门效果
 */
public class PullDoorView extends RelativeLayout implements OnGestureListener{
	
	private ImageView doorImage; //门图
	private Scroller scroller;//动画对象
	/**
	 * Taken from the default display rather than from this view's size; screenHeight sets both the
	 * close distance and the drag threshold.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;
	private int downY = 0;
	private int currentY = 0;
	private boolean closing = false;
	private boolean flinging = false;
	private GestureDetector gestureDetector = null;
	private SimpleCallback finishListener;
	private Context context;
	
	//////////////拦截touch需要/////////////////////////
	private int interceptDownY = 0;
	private int interceptY = 0;
	///////////////////////////////////////////
	
	public PullDoorView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public PullDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		
		gestureDetector = new GestureDetector(context, this);
		
		BounceInterpolator interpolator = new BounceInterpolator();
		scroller = new Scroller(context, interpolator);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
		this.setBackgroundColor(Color.TRANSPARENT);
		
		doorImage = new ImageView(context);
		doorImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		//缩放模式
		doorImage.setScaleType(ScaleType.FIT_XY);
		//获取资源id设置要显示的图片
		doorImage.setImageResource(R.drawable.door);
		//设置背景（这里防止父类有背景，所以去掉）
		doorImage.setBackgroundResource(0);
		//添加ImageView
		addView(doorImage);
	}
	
	/**
	 * 动画滚动
	 * @param start 开始滚动的位置，在y轴上
	 * @param dest 移动的距离
	 * @param duration 滚动时间
	 */
	public void animateScroll(int start, int dest, int duration) {
		// dest is a distance, not a position. From scrollY 300 with dest 1920 the scroll ends at
		// 2220; passing -getScrollY() ends it at 0.
		scroller.startScroll(0, start, 0, dest, duration);
		//刷新
		invalidate();
	}
	
	@Override
    /**
	 * 来计算目标视图的滚动位置，在这个函数里可以用一个循环控件来使用scroller对象
	 */
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
        	// During a fling, frames where the bouncing Scroller's y drops below the last applied
        	// y are skipped, so the door never moves back down while it flies off.
        	if (flinging && lastScrollY>scroller.getCurrY()){
        		postInvalidate();
        	}else {
	            scrollTo(scroller.getCurrX(), scroller.getCurrY());
	            lastScrollY = scroller.getCurrY();
	            postInvalidate();
	            // finishNotified is only ever set to true, so the callback fires at most once for
	            // each instance.
	            if (scroller.getCurrY() == scroller.getFinalY() && closing && !finishNotified) {
	                finishNotified = true;
	                if (finishListener != null) {
	                	finishListener.onFinished();
	                }
            	}
        	}
        } else if (closing) {
            // Runs once the closing scroll has stopped: the view is hidden and both flags are
            // cleared.
            setVisibility(View.GONE);
            flinging = false;
            closing = false;
        }
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// The detector sees every event first, so onFling can set closing during ACTION_UP before
		// the switch below runs.
		boolean eaten = gestureDetector.onTouchEvent(event);
		//判断事件
		switch (event.getAction()) {
		//如果手指按下
			case MotionEvent.ACTION_DOWN:
				if (!closing) {
				    downY = (int)event.getY();
				    // Returning true on down keeps the rest of the gesture coming to this view.
				    return true;
				}
				break;
			//如果手指移动
			case MotionEvent.ACTION_MOVE:
				if (!closing)
				{
					currentY = (int)event.getY();
					deltaY = (currentY - downY);
					// Only upward movement scrolls: deltaY -50 gives scrollTo(0, 50). Downward
					// movement leaves the scroll where it is.
					if (deltaY <= 0)
						scrollTo(0, -deltaY);
				}
				break;
			//如果手指抬起
			case MotionEvent.ACTION_UP:
				// After a qualifying fling, onFling has already set closing, so this block is
				// skipped and the fling animation carries on.
				if (!closing)
				{
					// 判断上下滑动的距离
					currentY = (int)event.getY();
					deltaY = (currentY - downY);
					
					if (deltaY > 0)
						break;//防止手动时像下拉  然后抬起时突然回去的效果
					// 如果滑动的距离超了屏幕的三分之一
					if (Math.abs(deltaY) > screenHeight/3)
					{
						animateScroll(getScrollY(), screenHeight, 400);
						closing = true;
					}
					else if (!flinging && !closing && !eaten){
						
						animateScroll(getScrollY(), -getScrollY(), 400);
					}
					else
						//scrollTo函数是用于移动视图的（让哪一个视图开始滚动，它必须是ViewGroup的子视图）。 只要调用这个函数，就会使视图立即移动到指定的位置。
						scrollTo(0, 0);
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}

	private int deltaY = 0;
	private int lastScrollY;
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float velocityX, float velocityY) {
		//如果手指滑动的速度超过200
		if (velocityY < 0 && Math.abs(velocityY) > 200) {
			// Stops any running scroll so the new one starts from the current scrollY.
			scroller.abortAnimation();
			animateScroll(getScrollY(), screenHeight, 1000);
            closing = true;
            flinging = true;
            return true;
        }
        return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	public void setBgImage(int draw)
	{
		doorImage.setImageResource(draw);
	}
	
	public void setBgImage(Drawable draw)
	{
		doorImage.setImageDrawable(draw);
	}
	
	private boolean finishNotified = false;
	
	public void setFinishListener(SimpleCallback callback)
	{
		this.finishListener = callback;
	}
	
	/**
	 * This method JUST determines whether we want to intercept the motion.
	 * If we return true, onTouchEvent will be called and we do the actual
	 * scrolling there.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isIntercept;
		int action = ev.getAction();
		switch (action) {
		// 只要手指安下去通过此方法获得按下去的点的y轴坐标
		case MotionEvent.ACTION_DOWN:
			// ACTION_DOWN falls through, but its delta is 0, so down itself is never intercepted.
			interceptDownY = (int) ev.getY();
			//注意！！！此处没有break，继续执行ACTION_MOVE
		case MotionEvent.ACTION_MOVE:
			// 获取当前活动按下的竖直纵坐标y
			interceptY = (int) ev.getY();
			// 相减
			int deltaY = interceptY - interceptDownY;
			System.out.println("11--" + deltaY);
			// 若手指滑动的方向在屏幕上方（当然也只是高于当点击的item）
			if (deltaY <= 0 && Math.abs(deltaY) > 30) {
				isIntercept = true;
				break;
			}
			// 否则交给父类判断
		default:
			// Downward or small moves, and all other actions, get RelativeLayout's default.
			isIntercept = super.onInterceptTouchEvent(ev);
			break;
		}

		return isIntercept;
	}
}
