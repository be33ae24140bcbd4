/*
 * Builds the card payment form in code as a scrolling rounded card. It holds a title bar, a body
 * with a tip, a face-value spinner, serial and password fields and a warning, and a bar with the
 * pay button. The spinner's AmountSelectedListener and the button's CardPayClickListener share the
 * static selectedAmount, which is set to 100 during the build and changed by each later selection.
 * The two createRoundedDrawable helpers supply the corner shapes, wrapWithBorder gives the spinner
 * and both fields the same orange frame, and padding follows the screen level.
 */
package com.ixtenia.framework.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtenia.framework.pay.balance.PayNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡付费界面生成器。
 *
 */
public class PayViewBuilder {	
	//充值卡面额
	static int selectedAmount = 0;
	
	/**
	 * Fills a rounded rectangle with one colour. The same radius goes into all eight slots of
	 * RoundRectShape's outer radii (an x and y value for each of the four corners), so every
	 * corner is rounded equally.
	 */
	private static ShapeDrawable createRoundedDrawable(float radius, String rgbaColor) {
	    float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius };
	    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
	    drawable.getPaint().setColor(Color.parseColor(rgbaColor));
	    
	    return drawable;
	}
	
	/**
	 * Takes the eight outer radii directly, as x/y pairs in the order top-left, top-right,
	 * bottom-right, bottom-left. The colour string must be accepted by Color.parseColor, or the
	 * call throws.
	 */
	private static ShapeDrawable createRoundedDrawable(float[] radii, String rgbaColor) {	   
	    ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
	    drawable.getPaint().setColor(Color.parseColor(rgbaColor));
	    
	    return drawable;
	}
	
	/**
	 * 根据参数创建充值卡支付界面并返回。
	 * 
	 * @param context  Android上下文
	 * @param dialog   需要支付的模态对话框
	 * @param uuid     订单UUID
	 * @param orderNo  订单号
	 * @param amount   充值金额
	 * @param aid      游戏编号
	 * @param uid      用户编号
	 * @param desc     说明
	 * @param callback 支付结果回调
	 * 
	 * @return 返回支付界面视图，出错时返回null
	 */
	protected static View buildPayView(
			final Context  context, 
			final Dialog   dialog, 
			final String   uuid, 
			final String   orderNo, 
			      float    amount, 
			final String   aid, 
			final String   uid, 
			final String   desc, 
			final PayNotifier callback) {			
		// Any exception during the build is logged and makes the result null, so callers must
		// handle a null view.
		try {
			View view = null;
			
			// level comes from PayUtils.getScreenLevel and is compared only with 320 and 240
			// further down.
			int level = PayUtils.getScreenLevel(context);
    		
    		// This vertical grey-white-grey gradient is used as the background of the separator
    		// strips.
    		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#dddddd"), Color.parseColor("#ffffff"), Color.parseColor("#dddddd")});
    		
    		// The ScrollView lets the whole form scroll when it is taller than the screen, and its
    		// white rounded background gives the card its shape.
    		ScrollView scrollView = new ScrollView(context);
    		scrollView.setVerticalScrollBarEnabled(false);
    		scrollView.setBackgroundDrawable(createRoundedDrawable(7.0f, "#FFFFFF"));
    		
    		final LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			
	        final TextView caption = new TextView(context);
	        caption.setGravity(Gravity.CENTER);
	        caption.setText("充值卡支付");
	        caption.setTextSize(20.0f);
	        caption.setTextColor(Color.WHITE);
	        // The radii {7,7,7,7,0,0,0,0} round only the top corners. layout10 uses the mirror
	        // set, so title, body and button bar stack into one card with rounded outer corners.
	        caption.setBackgroundDrawable(createRoundedDrawable(new float[] {7.0f, 7.0f, 7.0f, 7.0f, 0.0f, 0.0f, 0.0f, 0.0f}, "#4D586E"));
	        
	        LinearLayout layout2 = new LinearLayout(context);
	        layout2.setOrientation(LinearLayout.VERTICAL);
	    	layout2.setBackgroundColor(Color.WHITE);
	        
	        LinearLayout layout14 = new LinearLayout(context);
	        
	        TextView lblAmount = new TextView(context);
	        lblAmount.setText("支付金额：");
	        lblAmount.setTextSize(16.0f);
	        lblAmount.setTextColor(Color.BLACK);
	        lblAmount.setFocusableInTouchMode(true);
	        
	        TextView lblAmount2 = new TextView(context);
	        // Concatenating the float gives the label a decimal; for example, 10f becomes ￥10.0.
	        lblAmount2.setText("￥" + amount);
	        lblAmount2.setTextSize(16.0f);
	        lblAmount2.setTextColor(Color.parseColor("#FF8C00"));
	        lblAmount2.setFocusableInTouchMode(true);
	        
	        layout14.addView(lblAmount);
            layout14.addView(lblAmount2);
            
            //提示信息，点明支持哪几家的充值卡
            final TextView tip = new TextView(context);
            tip.setText("该支付方式仅适用中国移动、中国联通、中国电信手机话费充值卡。");
            tip.setTextSize(15.0f);
            tip.setTextColor(Color.BLACK);
            
            //分隔条
            LinearLayout layout15 = new LinearLayout(context);
            layout15.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3));
            layout15.setBackgroundDrawable(drawable);
            
            //充值卡面额选择部分
            LinearLayout layout3 = new LinearLayout(context);
            layout3.setOrientation(LinearLayout.VERTICAL);
            
            TextView lblSelector = new TextView(context);
            lblSelector.setText("充值卡面额：");
            lblSelector.setTextSize(16.0f);
            lblSelector.setTextColor(Color.BLACK);
            lblSelector.setFocusableInTouchMode(true);
            
            RelativeLayout asetUp = new RelativeLayout(context);
            
            ImageView asetImage = new ImageView(context);
            RelativeLayout.LayoutParams asetParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            asetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			asetParams.addRule(RelativeLayout.CENTER_VERTICAL);
			asetImage.setLayoutParams(asetParams);
			asetImage.setImageResource(android.R.drawable.arrow_down_float);
			
			final Spinner mSpinner = new Spinner(context);
			mSpinner.setBackgroundResource(android.R.drawable.edit_text);
			mSpinner.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			mSpinner.setPrompt("请选择充值卡相应面额");
			
			// AmountSelectedListener maps spinner positions to this array's indices, whichever
			// adapter is used.
			final int amounts[] = new int[]{10, 20, 30, 50, 100, 200, 300};
			
			int resId = -1;
			// getIdentifier returns 0 when the app has no array resource named amount. If such a
			// resource exists, its entries become the labels, so it must list the same seven
			// values in this order for the chosen label to match selectedAmount.
			if ((resId = context.getResources().getIdentifier("amount", "array", context.getPackageName())) != 0) {				
				ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
						context,
			            resId, 
			            android.R.layout.simple_spinner_item);
			    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			    	
			    mSpinner.setAdapter(adapter);
			} else {
				// The fallback labels are built from amounts with a yuan suffix, for example
				// "10元".
				final List<String> list = new ArrayList<String>();
				
				list.add(amounts[0] + "元");
				list.add(amounts[1] + "元");
				list.add(amounts[2] + "元");
				list.add(amounts[3] + "元");
				list.add(amounts[4] + "元");
				list.add(amounts[5] + "元");
				list.add(amounts[6] + "元");
				
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
			        context, 
			        android.R.layout.simple_spinner_item, 
			        list);			        
			    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			        
			    mSpinner.setAdapter(adapter);
			}
				
			//缺省的支付面额是100，即默认选择100
			mSpinner.setSelection(4, true);
			// Position 4 holds 100 in amounts. selectedAmount is set directly because the listener
			// is attached only afterwards.
			selectedAmount = 100;
			
			try {
				// The preselected row shows in red until the first selection event turns it black;
				// a failed lookup or cast is only logged, so the view still builds.
				TextView tv = (TextView)mSpinner.getSelectedView();
				tv.setTextColor(Color.RED);
			} catch (Exception e) {
				e.printStackTrace();
			}
					
			//支付金额选择器选择项目变化事件处理句柄
			mSpinner.setOnItemSelectedListener(new AmountSelectedListener(amounts, context));
			
			// The arrow image added after the spinner sits at the right edge of the RelativeLayout
			// and acts as the dropdown marker over the transparent spinner.
			mSpinner.setBackgroundColor(Color.TRANSPARENT);
            asetUp.addView(mSpinner);
            asetUp.addView(asetImage);

            LinearLayout layout6 = new LinearLayout(context);
            layout6.addView(wrapWithBorder(context, asetUp));
            
            layout3.addView(lblSelector);
            layout3.addView(layout6);
            
    		LinearLayout layout7 = new LinearLayout(context);
            layout7.setOrientation(LinearLayout.VERTICAL);
                                
            //充值卡序列号
            final EditText field2 = new EditText(context);
            field2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            field2.setHint("充值卡序列号");
            // Number-only input matches the digit counts that CardPayClickListener checks: a
            // serial of 15–19 digits or of 10 digits.
            field2.setInputType(InputType.TYPE_CLASS_NUMBER);
            field2.setTextColor(Color.BLACK);
            field2.setBackgroundColor(Color.TRANSPARENT);
            layout7.addView(wrapWithBorder(context, field2));
            
            //充值卡密码
            LinearLayout layout9 = new LinearLayout(context);
    		layout9.setOrientation(LinearLayout.VERTICAL);
            
            final EditText field3 = new EditText(context);
            field3.setGravity(Gravity.CENTER_VERTICAL);
            field3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            field3.setHint("充值卡密码");
            // The password is numeric too, and the same check accepts 17–21 digits or 8 digits.
            field3.setInputType(InputType.TYPE_CLASS_NUMBER);
            field3.setTextColor(Color.BLACK);
            field3.setBackgroundColor(Color.TRANSPARENT);
            layout9.addView(wrapWithBorder(context, field3));
            
            //分隔条
            LinearLayout layout16 = new LinearLayout(context);
            layout16.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5));
            layout16.setBackgroundDrawable(drawable);
            
            //注意：
            TextView lblMessage = new TextView(context);
            lblMessage.setText("*注意：请确保所选面额与卡实际面额一致，否则将可能导致充值失败、意外销卡或者资金损失。");
            lblMessage.setTextSize(15.0f);
            lblMessage.setTextColor(Color.parseColor("#FF8C00"));
            
    		//确定支付按钮
    		LinearLayout layout10 = new LinearLayout(context);
    		layout10.setGravity(Gravity.CENTER);
    		layout10.setBackgroundDrawable(createRoundedDrawable(new float[] {0.0f, 0.0f, 0.0f, 0.0f, 7.0f, 7.0f, 7.0f, 7.0f}, "#FFFFFF"));
    		
	        final Button button = new Button(context);
	        button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	        button.setText("确定支付");
	        button.setTextSize(18.0f);
	        // The listener captures amount and the order fields now; only the typed text and
	        // selectedAmount are read at click time.
	        button.setOnClickListener(
	        		new CardPayClickListener(
	        				field2, 
	        				field3, 
	        				context,
	        				dialog, 
	        				uuid, 
	        				orderNo, 
	        				aid, 
	        				uid, 
	        				desc, 
	        				amount, 
	        				callback));
	        
	        //根据屏幕等级设置内边距
	    	if (level == 320) {
	    		// Level 320 gets medium padding (title 8 px top and bottom), 240 gets the tightest
	    		// (6 px) and any other level the widest (12 px).
	    		caption.setPadding(0, 8, 0, 8);
	        	layout2.setPadding(7, 7, 7, 7);
	        	layout14.setPadding(7, 0, 0, 0);
	        	
	        	tip.setPadding(7, 7, 7, 7);
	    		layout3.setPadding(10, 7, 10, 7);
	        	asetImage.setPadding(0, 0, 13, 0);
	        	layout7.setPadding(10, 7, 10, 7);
	        	layout9.setPadding(10, 7, 10, 7);
	        	
	        	lblMessage.setPadding(7, 0, 10, 0);
	        	layout10.setPadding(13, 7, 13, 13);
	    	} else if (level == 240) {
	    		caption.setPadding(0, 6, 0, 6);
	        	layout2.setPadding(5, 5, 5, 5);
	        	layout14.setPadding(5, 0, 0, 0);
	        	
	        	tip.setPadding(5, 5, 5, 5);
	    		layout3.setPadding(8, 5, 8, 5);
	        	asetImage.setPadding(0, 0, 10, 0);
	        	layout7.setPadding(8, 5, 8, 5);
	        	layout9.setPadding(8, 5, 8, 5);
	        	
	        	lblMessage.setPadding(5, 0, 5, 0);
	        	layout10.setPadding(10, 5, 10, 10);
	    	} else {
	    		caption.setPadding(0, 12, 0, 12);
	        	layout2.setPadding(10, 10, 10, 10);
	        	layout14.setPadding(10, 0, 0, 0);
	        	
	        	tip.setPadding(10, 10, 10, 10);
	    		layout3.setPadding(15, 10, 15, 10);
	        	asetImage.setPadding(0, 0, 20, 0);
	        	layout7.setPadding(15, 10, 15, 10);
	        	layout9.setPadding(15, 10, 15, 10);
	        	
	        	lblMessage.setPadding(10, 0, 10, 0);
	        	layout10.setPadding(20, 10, 20, 20);
	    	}
	    	
	        // The order of these addView calls sets the top-to-bottom layout: title, then body
	        // (tip, separator, face value, serial, password, warning), then the button bar.
	        layout10.addView(button);
	        
	        layout2.addView(tip);
	        layout2.addView(layout15);
	        layout2.addView(layout3);
	        layout2.addView(layout7);
	        layout2.addView(layout9);
	        layout2.addView(lblMessage);
	        
			layout.addView(caption);
			layout.addView(layout2);
			layout.addView(layout10);
	        scrollView.addView(layout);
			
			view = scrollView;
		
			return view;
		} catch (Exception e) {			
			e.printStackTrace();
			return null;
		}
	}
	
	 /**
     * 为指定的视图添加边框，并且将新的视图返回。
     * 
     * @param context Android上下文
     * @param view    需要添加边框的原始视图
     * 
     * @return 返回添加有边框的视图
     */
    private static LinearLayout wrapWithBorder(Context context, View view) {
    	// The outer layout's 2-pixel padding lets its orange fill show as a frame around the inner
    	// white layout, whose 6-pixel radius sits just inside the outer 7-pixel one.
    	LinearLayout layout1 = new LinearLayout(context);
    	layout1.setGravity(Gravity.CENTER);    	
    	layout1.setPadding(2, 2, 2, 2);
    	layout1.setBackgroundDrawable(createRoundedDrawable(7.0f, "#FF8C00"));
    	
    	LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(0, 0, 0, -2);
		// MATCH_PARENT makes the white inner layout fill the frame, so only a thin orange ring
		// stays visible.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout.setBackgroundDrawable(createRoundedDrawable(6.0f, "#FFFFFF"));
		layout.addView(view);
		
		layout1.addView(layout);
		
    	return layout1;
    }
}
