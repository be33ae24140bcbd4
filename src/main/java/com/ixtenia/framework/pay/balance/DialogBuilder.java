/*
 * Builds the Views of the pay and login dialogs in code and shows a prepared View in an untitled
 * Dialog. Drawables are looked up by name through getIdentifier in the host package, so each named
 * drawable must exist there. Several builders return a raw List whose first item is the outer
 * layout and whose later items are the controls a caller must wire up, such as EditTexts and
 * Buttons. Pixel sizes come from dpToPx, which reads a static density set by the constructor, so a
 * DialogBuilder must be constructed before dpToPx gives real values.
 */
package com.ixtenia.framework.pay.balance;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DialogBuilder {

    /**
     * Context used to create every view and to resolve drawables by name in its package.
     */
    private Context context;
    /**
     * Static, so the density of the most recently constructed builder is shared by all callers;
     * before any construction it is 0.1, and dpToPx(16) then gives (int)(1.6 + 0.5) = 2.
     */
    private static float density = (float)0.1;

    public DialogBuilder(Context context) {
        this.context = context;
        // Writes the static field through the instance, which changes dpToPx for every caller, not
        // only this builder.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The context argument is not read; the result rounds half up by adding 0.5 before truncating,
     * e.g. density 2.0 and 16 dp give 32.5, truncated to 32, and density 1.5 and 7 dp give 11.
     */
    public static int dpToPx(Context context, float dp) {
        // 屏幕密度，即dpi / 160
        return (int) (density * dp + 0.5f);
    }
    
    /**
     * 显示对话框
     * 
     * @param contentView
     *            显示的内容
     * 
     * @return Dialog对象
     */

    public Dialog showDialog(final View contentView,
                             final DialogCallback callback) {
        try {
            // Theme_Dialog gives the floating dialog window; its background is replaced below.
            final Dialog dialog = new Dialog(context,
                    android.R.style.Theme_Dialog);
            // 设置对话框圆角
            float[] outerRadii = { 5, 5, 5, 5, 5, 5, 5, 5 };
            // All eight corner radii are 5 raw pixels, not dp, and with no inner rectangle the
            // shape is a filled rounded rectangle.
            RoundRectShape rr = new RoundRectShape(outerRadii, null,
                    null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            // The alpha byte is 00, so the fill is fully transparent and only contentView's own
            // backgrounds are visible.
            drawable.getPaint().setColor(Color.parseColor("#00FFFFFF"));
            // requestWindowFeature must come before content is set or the window throws, which is
            // why it runs before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(drawable);
            dialog.getWindow().setContentView(contentView);
            // Touches outside do not close the dialog, but it stays cancelable, so the back key
            // still cancels it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
            // The key listener is attached after show(); on a back-key press it installs a cancel
            // listener that runs callback, so callback fires when back cancels the dialog.
            dialog.setOnKeyListener(new DialogKeyListener(this, dialog, callback));
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建对话框标题
     * 
     * @param title
     *            对话框标题内容
     * 
     * @param showCancel
     *            是否显示取消按钮
     * 
     * @param cancelCallback
     *            按取消按钮时的回调函数
     * 
     * @param showLogo
     *            是否显示标题中间的图标
     * 
     * @param titleLeft
     *            标题是否靠左
     */
    public View buildTitleView(final String title, final boolean showCancel,
                               final DialogCallback cancelCallback, boolean showLogo,
                               boolean titleLeft) {
        //标题栏
        RelativeLayout titleLayout = new RelativeLayout(context);
        LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(params);
        // Later setPadding calls win: 16 dp by default, 24 dp for the title "修改密码", and 8 dp
        // whenever titleLeft is true, whatever the title.
        titleLayout.setPadding(dpToPx(context, 16), 0, 0, 0);
        if ("修改密码".equals(title)) {
            titleLayout.setPadding(dpToPx(context, 24), 0, 0, 0);
        }

        //标题栏中间图标
        ImageView titleLogo = new ImageView(context);
        // Without showLogo the ImageView is still added to the row, but with no background it
        // shows nothing.
        if (showLogo) {
            // getIdentifier returns 0 for a missing drawable, and setBackgroundResource(0) then
            // leaves the view without a background instead of failing; the same holds for every
            // lookup in this class.
            int logo = context.getResources().getIdentifier(
                    "wplogin_title_center_logo", "drawable",
                    context.getPackageName());
            titleLogo.setBackgroundResource(logo);
        }

        //标题栏文本
        final TextView titleView = new TextView(context);
        // Concatenating "" turns a null title into the visible text "null".
        titleView.setText(title+"");
        // A bare number here is taken as sp, so the title scales with the user's font size.
        titleView.setTextSize(19);
        titleView.setTextColor(Color.BLACK);
        //标题栏取消按钮
        final ImageView cancelBtn = new ImageView(context);
        // The cancel image is always created and its drawable resolved, even when showCancel is
        // false.
        int cancel = context.getResources().getIdentifier(
                "wplogin_title_selector", "drawable", context.getPackageName());
        cancelBtn.setBackgroundResource(cancel);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        //标题栏靠左显示
        if (titleLeft) {
            titleLayout.setPadding(dpToPx(context, 8), 0, 0, 0);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else { //标题栏居中显示
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The cancel image sits at the left edge, vertically centred, inside the same
        // RelativeLayout as the title row.
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        //标题栏小图标线性布局
        LinearLayout titleViews = new LinearLayout(context);
        titleViews.setOrientation(LinearLayout.HORIZONTAL);
        titleViews.setGravity(Gravity.CENTER_VERTICAL);
        titleViews.addView(titleLogo);
        // An empty layout 8 dp wide acts as a spacer between the logo and the title text.
        LinearLayout linearLayout = new LinearLayout(context );
        LinearLayout.LayoutParams linearLayoutParams = new  LinearLayout.LayoutParams( dpToPx(context, 8),LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        titleViews.addView(linearLayout);

        titleViews.addView(titleView);
        //取消按钮线性布局
        LinearLayout cancelLayout = new LinearLayout(context);
        cancelLayout.setPadding(0, 0, 0, 0);
        cancelLayout.addView(cancelBtn);

        titleLayout.addView(titleViews, titleParams);
        // Without showCancel the cancel layout is never attached, yet the listener below is still
        // set on its image.
        if (showCancel) {
            titleLayout.addView(cancelLayout, cancelParams);
        }
        // Clicking the image only runs cancelCallback through BackClickListener; closing the
        // dialog is left to that callback.
        cancelBtn.setOnClickListener(new BackClickListener(this, cancelCallback));
        return titleLayout;
    }
    /**
     * Full-width button with white 18 sp text; isBtner picks between two named drawables, and the
     * 12/8 padding is raw pixels, not dp.
     */
    public Button createLoginButton( String text, boolean isBtner) {
        Button button1 = new Button(context);
        button1.setGravity(Gravity.CENTER);
        button1.setText(text);
        button1.setTextSize(18);
        button1.setTextColor(Color.WHITE);
        if (isBtner){
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_quick_login_selector", "drawable",
                    context.getPackageName());
            button1.setBackgroundResource(btn);
        } else{
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_quick_login_selector2", "drawable",
                    context.getPackageName());
            button1.setBackgroundResource(btn);
        }
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        button1.setLayoutParams(params);
        button1.setPadding(12, 8, 12, 8);
        return button1;
    }


    /**
     * Same construction as createLoginButton but with the register drawables; title becomes the
     * button text.
     */
    public Button createRegisterButton(String title, boolean isBtner) {
        Button button1 = new Button(context);
        button1.setGravity(Gravity.CENTER);
        button1.setText(title);
        button1.setTextSize(18);
        button1.setTextColor(Color.WHITE);
        if (isBtner) {
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_quick_regist_selector", "drawable",
                    context.getPackageName());
            button1.setBackgroundResource(btn);
        } else {
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_quick_regist_selector2", "drawable",
                    context.getPackageName());
            button1.setBackgroundResource(btn);
        }
        LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        button1.setLayoutParams(params);
        button1.setPadding(12, 8, 12, 8);
        return button1;
    }


    /**
     * 构建返回及提交按钮
     */
    public List buildBackAndSubmitButtons(int topmargin,boolean isBtner) {
        // Result order is [0] the whole row, [1] the back button, [2] the submit button; callers
        // attach their listeners to items 1 and 2.
        List list = new ArrayList();
        LinearLayout linearLayout = new LinearLayout(context);
        // topmargin is in dp and becomes the row's top padding, e.g. 10 gives 10 dp above both
        // buttons.
        linearLayout.setPadding(0, dpToPx(context, topmargin), 0, 0);
        LayoutParams linearLayoutParams=new LinearLayout.LayoutParams ( LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayout2 =new LinearLayout(context);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setLayoutParams(linearLayoutParams);

        Button button1 = new Button(context);
        button1.setGravity(Gravity.CENTER);
        button1.setText("返    回");
        button1.setTextSize(18);
        button1.setTextColor(Color.WHITE);
        button1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        if (isBtner) {
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_back_selector", "drawable",
                    context.getPackageName());
            button1.setBackgroundResource(btn);
        } else {
            // With isBtner false the back button takes the register drawable, and the submit
            // button below takes the login drawable.
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_quick_regist_selector2", "drawable",
                    context.getPackageName());
            button1.setBackgroundResource(btn);
        }
        button1.setPadding(12, 8, 12, 8);
        linearLayout2.addView(button1);

        LinearLayout linearLayout3 =new LinearLayout(context);
        linearLayout3.setGravity(Gravity.CENTER);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        Button button2 = new Button(context);
        button2.setGravity(Gravity.CENTER);
        button2.setText("提    交");
        button2.setTextSize(18);
        button2.setTextColor(Color.WHITE);
        button2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        if (isBtner) {
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_commit_selector", "drawable",
                    context.getPackageName());
            button2.setBackgroundResource(btn);
        } else {
            int btn = context.getResources().getIdentifier(
                    "wplogin_btn_quick_login_selector2", "drawable",
                    context.getPackageName());
            button2.setBackgroundResource(btn);
        }
        button2.setPadding(12, 8, 12, 8);
        linearLayout3.addView(button2);

       // 左半边占1/2
        LinearLayout leftLinearLayout=new LinearLayout(context);
        // Both halves use weight 1 in the horizontal row; padding is 16 dp on the outer edge and 8
        // dp toward the middle, so the two buttons end up 16 dp apart.
        LayoutParams leftLinearLayoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,(float)1.0);
        leftLinearLayout.setLayoutParams(leftLinearLayoutParams);
        leftLinearLayout.setGravity(Gravity.LEFT);
        leftLinearLayout.setPadding(dpToPx(context,16),0,dpToPx(context,8),0);


        // 右半边占1/2
        LinearLayout rightLinearLayout=new LinearLayout(context);
        LayoutParams rightLinearLayoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,(float)1.0);
        rightLinearLayout.setLayoutParams(rightLinearLayoutParams);
        rightLinearLayout.setGravity(Gravity.RIGHT);
        rightLinearLayout.setPadding(dpToPx(context,8),0,dpToPx(context,16),0);

        //添加左右两边布局到大布局
        leftLinearLayout.addView(linearLayout2);
        rightLinearLayout.addView(linearLayout3);
        linearLayout.addView(leftLinearLayout);
        linearLayout.addView(rightLinearLayout);


        list.add(linearLayout);
        list.add(button1);
        list.add(button2);
        return list;
    }

    /**
     * 构建账号输入框
     * 
     * @param content
     *            账号输入框显示的内容
     * 
     * @param changeCallback
     *            改变时的回调函数
     * 
     * @param searchAccount
     *            搜索按钮回调
     * 
     * @param showSearchButton
     *            是否显示搜索按钮
     */
    public List buildAccountInput( final String content,
                                  DialogCallback changeCallback, DialogCallback searchAccount,
                                  boolean showSearchButton, int leftPadding, int topPadding,
                                  int bottomPadding) {
        // Returns [0] the framed field layout, [1] the EditText, [2] the right-hand image; [2] is
        // returned even when showSearchButton keeps it off screen.
        List list = new ArrayList();
        //全大布局
        RelativeLayout editLayout = new RelativeLayout(context);
        editLayout.setGravity(Gravity.CENTER_VERTICAL);

        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editLayout.setLayoutParams(layoutParams);

        int bid = context.getResources().getIdentifier(
                "wplogin_et_dialog_bg", "drawable", context.getPackageName());
        // The field frame comes from a named drawable set on the outer RelativeLayout, not on the
        // EditText.
        editLayout.setBackgroundResource(bid);

        //用户图标的线性布局
        LinearLayout imageLayout = new LinearLayout(context);
        LayoutParams imageLayoutParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imageLayout.setLayoutParams(imageLayoutParams);
        //用户图标
        ImageView userNameIcon = new ImageView(context);
        int usernameResId = context.getResources()
                .getIdentifier(
                        "wplogin_et_username",
                        "drawable", context.getPackageName());
        userNameIcon.setBackgroundResource(usernameResId);

        imageLayout.addView(userNameIcon);

        final EditText editText = new EditText(context);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setSingleLine(true);
        // Null or empty content shows the hint instead of any text.
        if (content != null && !"".equals(content)) {
            editText.setText(content);
        } else {
            editText.setHint("账号");
        }
        // Fully transparent, so the frame drawable on editLayout shows through the EditText.
        editText.setBackgroundColor(Color.parseColor("#00000000"));
        editText.setTextSize(15);
        editText.setTextColor(Color.BLACK);
        // Paddings are raw pixels; the extra 36 px on the left keeps text clear of the user icon,
        // which overlaps the field because both sit at the left of the RelativeLayout.
        editText.setPadding(leftPadding + 36, topPadding, 0, bottomPadding);
        //设置编辑框长度的限制
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
        // Every text change reaches changeCallback through AccountTextWatcher.
        editText.addTextChangedListener(new AccountTextWatcher(this, changeCallback));

        LinearLayout editLinearLayout = new LinearLayout(context);
        // 上边距8
        editLinearLayout.setPadding(0, dpToPx(context, 8), 0, 0);
        //设置垂直居中
        editLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams = new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        editLinearLayout.setLayoutParams(layoutParams);
        editLinearLayout.addView(editText);


        //账号栏后面清除按钮
        final ImageView searchButton = new ImageView(context);
        int resId = context.getResources().getIdentifier(
                "wplogin_iv_et_right_bg", "drawable", context.getPackageName());
        searchButton.setBackgroundResource(resId);
        // The image is wired to searchAccount through ClearClickListener whether or not
        // showSearchButton later adds it to the layout.
        searchButton.setOnClickListener(new ClearClickListener(this,
                searchAccount));
        //清除按钮线性布局
        LinearLayout btnLayout = new LinearLayout(context );
        btnLayout.setGravity(Gravity.CENTER);
        btnLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        btnLayout.addView(searchButton);

        RelativeLayout.LayoutParams imgparams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imgparams.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams btnparams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        //此处设置一下右边框距边多一个像素
        btnparams.setMargins(0, 0, 1, 0);
        //右边框线居中显示
        btnparams.addRule(RelativeLayout.CENTER_VERTICAL);

        // Children are added icon, field, then button, so later views draw over earlier ones where
        // they overlap.
        editLayout.addView(imageLayout, imgparams);
        editLayout.addView(editLinearLayout, editParams);
        if(showSearchButton){
            editLayout.addView(btnLayout, btnparams);
        }
        list.add(editLayout);
        list.add(editText);
        list.add(searchButton);
        return list;
    }

    /**
     *
     * @param content
     * 非空时输入框显示掩码文本
     * @param isuserIcon
     * 是否显示用户名图标，否则显示密码图标
     * @param isSearchButton
     * 是否提示输入新账号或新密码
     */
    public List buildPasswordInput(final String content,
                                   final boolean isuserIcon,final boolean isSearchButton) {
        // Returns [0] the row layout and [1] the EditText.
        List list = new ArrayList();
        final LinearLayout editLayout = new LinearLayout(context );
        editLayout.setGravity(Gravity.CENTER_VERTICAL);

        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editLayout.setLayoutParams(layoutParams);
        int bid = context.getResources().getIdentifier(
                "wplogin_et_dialog_bg", "drawable", context.getPackageName());
        editLayout.setBackgroundResource(bid);

        //密码图标用线性布局
        ImageView passwordIcon=new ImageView(context);
        if(isuserIcon){
            int usernameResId = context.getResources().getIdentifier(
                    "wplogin_et_username", "drawable", context.getPackageName());
            passwordIcon.setBackgroundResource(usernameResId);
        }else{

            int passwordImg = context.getResources().getIdentifier(
                    "wplogin_et_password", "drawable", context.getPackageName());
            passwordIcon.setBackgroundResource(passwordImg);
        }

        final EditText editText = new EditText(context);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setSingleLine(true);
        // Only the password variation masks input; with isuserIcon the field takes plain text.
        editText.setInputType(isuserIcon ? InputType.TYPE_CLASS_TEXT
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        //设置编辑框长度的限制
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) });
        // Any non-empty content is shown as ten asterisks rather than itself, so reading the field
        // back yields "**********", not content.
        if (content != null && !"".equals(content)) {
            editText.setText("**********");
        } else {
            // The four branches cover every combination of the two flags, so one hint is always
            // set when content is empty.
            if (!isuserIcon && !isSearchButton) {
                editText.setHint("密码");
            } else if (!isuserIcon && isSearchButton ) {
                editText.setHint("新密码");
            } else if (isuserIcon && !isSearchButton ) {
                editText.setHint("账号");
            } else if (isuserIcon && isSearchButton ) {
                editText.setHint("新账号");
            }
        }

        // With single-line input the keyboard shows Done, which hides the keyboard instead of
        // adding a newline.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setBackgroundColor(Color.parseColor("#00000000"));
        editText.setTextSize(15);
        editText.setTextColor(Color.BLACK);
        if(!isuserIcon){
            editText.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }


        LinearLayout editLinearLayout = new LinearLayout(context );
        // 上边距8
        editLinearLayout.setPadding(0, dpToPx(context, 8), 0, 0);
        //设置垂直居中
        editLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams = new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        editLinearLayout.setLayoutParams(layoutParams);
        editLinearLayout.addView(editText);

        // Icon first, then the field, in a horizontal LinearLayout, so unlike buildAccountInput
        // the text needs no extra left padding to clear the icon.
        editLayout.addView(passwordIcon);
        editLayout.addView(editLinearLayout);
        list.add(editLayout);
        list.add(editText);


        return list;
    }

    /***
     * 输入登陆或注册信息布局
     * @param isLogin
     * 为true时构建账号输入行，否则构建密码输入行
     */
    public List buildInputRow(boolean isLogin) {
        // Returns [0] the row layout and [1] the EditText; when isLogin is false the field also
        // gets masked password input.
        List list = new ArrayList();
        // 总布局LineaLayout
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams linearLayoutParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);


        // 左边用户图标或者密码图标用一个线性布局
        LinearLayout iconLayout = new LinearLayout(context );
        iconLayout.setGravity(Gravity.CENTER);
        iconLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        ImageView userIcon=new ImageView(context);
        if (isLogin){
            int usernameResId = context.getResources().getIdentifier(
                    "wplogin_et_username", "drawable", context.getPackageName());
            userIcon.setBackgroundResource(usernameResId);
        }else{

            int passwordImg = context.getResources().getIdentifier(
                    "wplogin_et_password", "drawable", context.getPackageName());
            userIcon.setBackgroundResource(passwordImg);
        }
        iconLayout.addView(userIcon);

        // 编辑框的布局
        EditText inputEditText = new EditText( context );
        LayoutParams texteditparams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT );
        inputEditText.setLayoutParams( texteditparams );
        inputEditText.setSingleLine( true );
        // The hints ask for six or more characters, but the only length rule applied in this
        // method is the 30-character cap below.
        if (isLogin) {
            inputEditText.setHint( "请输入6位以上账号" );
        }
        else {
            inputEditText.setHint( "请输入6位以上密码" );
            inputEditText.setInputType( InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD );
        }
        inputEditText.setTextSize( 15 );
        //设置编辑框长度的限制
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputEditText.setTextColor( Color.BLACK );
        inputEditText.setBackgroundColor( Color.parseColor( "#00000000" ) );

        //编辑框线性布局
        LinearLayout editLayout=new LinearLayout(context);
        // Top padding of 8 dp matches the field rows built by buildAccountInput and
        // buildPasswordInput.
        editLayout.setPadding(0, dpToPx(context, 8), 0, 0);
        editLayout.setGravity(Gravity.CENTER);
        editLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        editLayout.addView(inputEditText);



        linearLayout.addView(iconLayout);
        linearLayout.addView(editLayout);


        // The frame goes on the outer row, so the icon and the field share one bordered box.
        int bid = context.getResources().getIdentifier(
                "wplogin_et_dialog_bg", "drawable", context.getPackageName());
        linearLayout.setBackgroundResource(bid);
        list.add(linearLayout);
        list.add(inputEditText);
        return list;
    }



}
