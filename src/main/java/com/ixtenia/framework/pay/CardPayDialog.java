/*
 * Builds, entirely in code, the card-payment form shown inside a Dialog. The form is a rounded
 * white ScrollView holding a title bar, the amount to pay, a face-value spinner, card serial and
 * password fields, a warning line and a confirm button. Spinner changes go through
 * AmountSelectListener into the static selectedAmount. The confirm button hands both EditTexts,
 * the amount, the dialog and the merchant parameters to ConfirmClickListener2, which reads
 * selectedAmount when clicked. Padding comes from one of three sets chosen by
 * PayUtils.getScreenLevel, and any exception during the build gives null instead of a view.
 */
package com.ixtenia.framework.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡支付窗口
 */
public class CardPayDialog {
    /**
     * 充值卡面额
     */
    static int selectedAmount = 0;
    /**
     * 生成充值卡支付窗口布局方法
     *
     * @param context           上下文
     * @param dialog            支付提示窗口
     * @param partnerData       商户用户信息
     * @param channelData       支付渠道接入类别
     * @param amount            支付金额
     * @param notifyUrl         支付通知地址
     * @param attachData        用户附加信息
     * @param returnUrl         支付完成后返回地址
     * @param callback          支付结果回调
     * @return 支付页面视图，出错时为null
     */
    protected static View buildDialogView(Context context,
                                          Dialog dialog, String partnerData, String channelData,
                                          float amount, String notifyUrl, String attachData,
                                          String returnUrl, PayCallback callback) {
        // Starts as null and is set back to null in the catch, so a caller receives either the
        // fully assembled view or null.
        ScrollView scrollView = null;
        try {
            //根据设备分辨率来布局
            int level = PayUtils.getScreenLevel(context);
            // This single gray-white-gray vertical gradient is used as the background of the thin
            // divider strip under the tip text.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#dddddd"),
                            Color.parseColor("#ffffff"),
                            Color.parseColor("#dddddd")});
            scrollView = new ScrollView(context);
            scrollView.setVerticalScrollBarEnabled(false);
            //设置ScrollView的背景为白色圆角
            scrollView.setBackgroundDrawable(roundedDrawable(7.0F, "#FFFFFF"));
            //创建一个LinearLayout，用于管理整个窗口布局（垂直方向）
            LinearLayout dialogLayout = new LinearLayout(context);
            dialogLayout.setOrientation(LinearLayout.VERTICAL);
            //创建标题栏（标题为：充值卡支付）
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText("充值卡支付");
            title.setTextSize(20);
            title.setTextColor(Color.WHITE);
            // The radii come as x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. So 7,7,7,7,0,0,0,0 rounds only the top corners, matching the
            // rounded ScrollView. The button row below uses the mirror array to round only the
            // bottom corners.
            title.setBackgroundDrawable(roundedDrawable(
                    new float[]{7, 7, 7, 7, 0, 0, 0, 0}, "#4D586E"));
            //创建内容布局（内容有：提示信息、卡面额、卡序列号、卡密码、使用提示）
            LinearLayout contentLayout = new LinearLayout(context);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.setBackgroundColor(Color.WHITE);
            LinearLayout amountLayout = new LinearLayout(context);
            //支付金额文本控件
            TextView amountTextView = new TextView(context);
            amountTextView.setText("支付金额：");
            amountTextView.setTextSize(16);
            amountTextView.setTextColor(Color.BLACK);
            amountTextView.setFocusableInTouchMode(true);
            //金额显示控件
            TextView tipCtrl = new TextView(context);
            // Uses the float's string form, so an amount of 12 appears as ￥12.0.
            tipCtrl.setText("￥" + amount);
            tipCtrl.setTextSize(16);
            tipCtrl.setTextColor(Color.parseColor("#FF8C00"));
            tipCtrl.setFocusableInTouchMode(true);
            amountLayout.addView(amountTextView);
            amountLayout.addView(tipCtrl);
            //提示信息
            TextView tipTextView = new TextView(context);
            tipTextView.setText("该支付方式仅适用中国移动、中国联通、中国电信手机话费充值卡。");
            tipTextView.setTextSize(15);
            tipTextView.setTextColor(Color.BLACK);
            //灰色的分割线
            LinearLayout divLayout = new LinearLayout(context);
            // The divider is a full-width strip 3 pixels high, since layout params are given in
            // pixels.
            divLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 3));
            divLayout.setBackgroundDrawable(gradientDrawable);
            //充值卡面额选择器布局
            LinearLayout amountLayout2 = new LinearLayout(context);
            amountLayout2.setOrientation(LinearLayout.VERTICAL);
            //卡面额标签
            TextView spinnerTextView = new TextView(context);
            spinnerTextView.setText("充值卡面额：");
            spinnerTextView.setTextSize(16);
            spinnerTextView.setTextColor(Color.BLACK);
            spinnerTextView.setFocusableInTouchMode(true);
            //创建一个Spinner小图标，相对定位
            RelativeLayout relativeLayout = new RelativeLayout(context);
            ImageView iconView = new ImageView(context);
            // The arrow is pinned to the right edge and centered vertically over the spinner. The
            // spinner's own background is later made transparent, so this icon is the only visible
            // drop-down marker.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //图片靠父布局右侧
            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            //图片垂直居中
            rl.addRule(RelativeLayout.CENTER_VERTICAL);
            iconView.setLayoutParams(rl);
            //向Spinner图标中添加图片
            iconView.setImageResource(android.R.drawable.arrow_down_float);
            //创建Spinner控件
            Spinner spinner = new Spinner(context);
            spinner.setBackgroundResource(android.R.drawable.edit_text);
            spinner.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            spinner.setPrompt("请选择充值卡相应面额");
            //如果通过资源ID获取面额数组有效，则进行自定义设置面额
            int[] amounts = new int[]{10, 20, 30, 50, 100, 200, 300};
            // Looks up a string-array resource named "amount" in the host app's package at run
            // time. getIdentifier returns 0 when there is none, which falls back to the built-in
            // list.
            int attrValue = context.getResources().getIdentifier("amount", "array", context.getPackageName());
            if (attrValue != 0) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter
                        .createFromResource(
                                context,
                                attrValue,
                                android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            } else {
                //否则使用默认面额数组
                List<String> spinnerValues = new ArrayList<>();
                // Each label is the number followed by "元", for example amounts[4] becomes "100元".
                spinnerValues.add(amounts[0] + "元");
                spinnerValues.add(amounts[1] + "元");
                spinnerValues.add(amounts[2] + "元");
                spinnerValues.add(amounts[3] + "元");
                spinnerValues.add(amounts[4] + "元");
                spinnerValues.add(amounts[5] + "元");
                spinnerValues.add(amounts[6] + "元");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        context,
                        android.R.layout.simple_spinner_item,
                        spinnerValues);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
            //默认将Spinner控件的选中面额设置为100元
            spinner.setSelection(4, true);
            selectedAmount = 100;
            try {
                //设置选中值的字体颜色为红色
                TextView selected = (TextView) spinner.getSelectedView();
                selected.setTextColor(Color.RED);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //设置Spinner控件监听器
            spinner.setOnItemSelectedListener(new AmountSelectListener(amounts, context));
            // This replaces the edit_text background set earlier, so the visible frame comes only
            // from wrapWithBorder.
            spinner.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout.addView(spinner);
            //向相对布局中添加小图标
            relativeLayout.addView(iconView);
            //创建线性布局
            LinearLayout spinnerLayout = new LinearLayout(context);
            //将相对布局添加到线性布局中
            spinnerLayout.addView(wrapWithBorder(context, relativeLayout));
            //向外部线性布局容器添加视图信息
            amountLayout2.addView(spinnerTextView);
            amountLayout2.addView(spinnerLayout);
            //卡序列号输入布局
            LinearLayout linearLayout1 = new LinearLayout(context);
            linearLayout1.setOrientation(LinearLayout.VERTICAL);
            //输入框
            EditText wrapEditText = new EditText(context);
            wrapEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapEditText.setHint("充值卡序列号");
            // TYPE_CLASS_NUMBER only brings up a numeric keyboard. The length rules for serial and
            // password are checked later, on confirm.
            wrapEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            wrapEditText.setTextColor(Color.BLACK);
            wrapEditText.setBackgroundColor(Color.TRANSPARENT);
            linearLayout1.addView(wrapWithBorder(context, wrapEditText));
            //卡密码输入布局
            LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            //输入框布局
            EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            editText.setHint("充值卡密码");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setTextColor(Color.BLACK);
            editText.setBackgroundColor(Color.TRANSPARENT);
            linearLayout2.addView(wrapWithBorder(context, editText));
            //输入框下方的灰色分割线
            LinearLayout divLayout2 = new LinearLayout(context);
            divLayout2.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 5));
            divLayout2.setBackgroundDrawable(gradientDrawable);

            //创建使用说明提示布局
            TextView textView = new TextView(context);
            textView.setText("*注意：请确保所选面额与卡实际面额一致，否则将可能导致充值失败、意外销卡或者资金损失。");
            textView.setTextSize(15);
            textView.setTextColor(Color.parseColor("#FF8C00"));
            //创建确定支付按钮
            LinearLayout parentLayout = new LinearLayout(context);
            parentLayout.setGravity(Gravity.CENTER);
            parentLayout.setBackgroundDrawable(roundedDrawable(
                    new float[]{0, 0, 0, 0, 7, 7, 7, 7}, "#FFFFFF"));
            Button payButton = new Button(context);
            payButton.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            payButton.setText("确定支付");
            payButton.setTextSize(18);
            // The listener keeps references to both EditTexts and reads their text only on click.
            // The face value is not passed here; it is read from selectedAmount at that moment.
            payButton.setOnClickListener(new ConfirmClickListener2(
                    wrapEditText, editText, amount, context, dialog,
                    partnerData, channelData, notifyUrl, attachData,
                    returnUrl, callback));
            //根据不同的分辨率，进行不同的内边距控制
            if (level == 320) {
                //对标题视图进行内边距设置
                title.setPadding(0, 8, 0, 8);
                //设置内容布局的内边距
                contentLayout.setPadding(7, 7, 7, 7);
                //设置支付金额视图的内边距
                amountLayout.setPadding(7, 0, 0, 0);
                //设置提示信息布局的内边距
                tipTextView.setPadding(7, 7, 7, 7);
                //充值卡面额选择器布局的内边距
                amountLayout2.setPadding(10, 7, 10, 7);
                //设置Spinner图标的内边距
                iconView.setPadding(0, 0, 13, 0);
                //设置卡序列号布局的内边距
                linearLayout1.setPadding(10, 7, 10, 7);
                //设置卡密码布局的内边距
                linearLayout2.setPadding(10, 7, 10, 7);
                //设置使用说明提示的内边距
                textView.setPadding(7, 0, 10, 0);
                //设置确定支付按钮的内边距
                parentLayout.setPadding(13, 7, 13, 13);
            } else if (level == 240) {
                // Screens reported as level 240 get a smaller padding set than level 320.
                title.setPadding(0, 6, 0, 6);
                contentLayout.setPadding(5, 5, 5, 5);
                amountLayout.setPadding(5, 0, 0, 0);
                tipTextView.setPadding(5, 5, 5, 5);
                amountLayout2.setPadding(8, 5, 8, 5);
                iconView.setPadding(0, 0, 10, 0);
                linearLayout1.setPadding(8, 5, 8, 5);
                linearLayout2.setPadding(8, 5, 8, 5);
                textView.setPadding(5, 0, 5, 0);
                parentLayout.setPadding(10, 5, 10, 10);
            } else {
                // Any level other than 320 or 240 falls through to the largest padding set.
                title.setPadding(0, 12, 0, 12);
                contentLayout.setPadding(10, 10, 10, 10);
                amountLayout.setPadding(10, 0, 0, 0);
                tipTextView.setPadding(10, 10, 10, 10);
                amountLayout2.setPadding(15, 10, 15, 10);
                iconView.setPadding(0, 0, 20, 0);
                linearLayout1.setPadding(15, 10, 15, 10);
                linearLayout2.setPadding(15, 10, 15, 10);
                textView.setPadding(10, 0, 10, 0);
                parentLayout.setPadding(20, 10, 20, 20);
            }
            //向确定支付按钮布局中添加确定支付按钮
            parentLayout.addView(payButton);
            //添加组件到内容布局中
            contentLayout.addView(amountLayout);
            // The order of these addView calls is the top-to-bottom order on screen: amount row,
            // tip, divider, face-value picker, serial, password, warning.
            contentLayout.addView(tipTextView);
            contentLayout.addView(divLayout);
            contentLayout.addView(amountLayout2);
            contentLayout.addView(linearLayout1);
            contentLayout.addView(linearLayout2);
            contentLayout.addView(textView);
            //添加标题视图、内容布局、确定支付按钮布局到大布局中
            dialogLayout.addView(title);
            dialogLayout.addView(contentLayout);
            dialogLayout.addView(parentLayout);
            // A ScrollView takes only one direct child, so title, content and button row are first
            // gathered in dialogLayout.
            scrollView.addView(dialogLayout);
        } catch (Exception ex) {
            ex.printStackTrace();
            scrollView = null;
        }
        return scrollView;
    }

    /**
     * 对视图添加边框
     *
     * @param context 上下文
     * @param view    添加边框的视图
     * @return 添加边框的视图
     */
    private static LinearLayout wrapWithBorder(Context context, View view) {
        // The outer layer is orange with radius 7 and 2 pixels of padding, and the inner layer is
        // white with radius 6. The 2-pixel orange margin left around the inner layer reads as a
        // border, and the smaller inner radius keeps the corners following the outer curve.
        LinearLayout parent = new LinearLayout(context);
        parent.setGravity(Gravity.CENTER);
        parent.setPadding(2, 2, 2, 2);
        parent.setBackgroundDrawable(roundedDrawable(7, "#FF8C00"));
        LinearLayout child = new LinearLayout(context);
        child.setGravity(Gravity.CENTER);
        child.setPadding(0, 0, 0, -2);
        child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        child.setBackgroundDrawable(roundedDrawable(6, "#FFFFFF"));
        child.addView(view);
        parent.addView(child);
        return parent;
    }

    /**
     * 自定义背景形状
     *
     * @param r     背景四个角的圆角半径
     * @param color 背景色
     * @return ShapeDrawable对象
     */
    private static ShapeDrawable roundedDrawable(float r, String color) {
        // The same radius is repeated for all eight x/y values, so all four corners are equal.
        // With no inset, RoundRectShape draws a filled shape.
        float[] outerRadians = new float[]{r, r, r, r, r, r, r, r};
        RoundRectShape roundedRectShape = new RoundRectShape(
                outerRadians, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundedRectShape);
        Paint paint = shapeDrawable.getPaint();
        // Color.parseColor throws IllegalArgumentException for a malformed color. Inside
        // buildDialogView that reaches the outer catch and makes the result null.
        paint.setColor(Color.parseColor(color));
        return shapeDrawable;
    }

    /**
     * 自定义背景形状
     *
     * @param r     背景四个角的圆角半径
     * @param color 背景色
     * @return ShapeDrawable对象
     */
    private static ShapeDrawable roundedDrawable(float[] r, String color) {
        // The caller's array is used directly as the eight corner radii, and RoundRectShape throws
        // if it holds fewer than eight values.
        RoundRectShape roundedRectShape = new RoundRectShape(
                r, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundedRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(Color.parseColor(color));
        return shapeDrawable;
    }
}
