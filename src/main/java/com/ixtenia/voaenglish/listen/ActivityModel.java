/*
 * Detail screen for one radio group: a header with title, description and cover sits above a tab
 * strip and a pager of fragments. onCreate fills the header from intent extras. initContent builds
 * the fragment list and the tab titles from the comma-separated pid string. Several ids give one
 * RadioListFragment per id, while a single id gives three fixed tabs: a list, a comment list and a
 * comment fragment. setupIndicator then binds a tab navigator to the pager, so it needs titles
 * already set and viewPager already found by initViews.
 */
package com.ixtenia.voaenglish.listen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.framework.viewpager.CommonNavigator;
import com.ixtenia.framework.viewpager.MagicIndicator;
import com.ixtenia.framework.viewpager.ViewPagerHelper;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.comment.CommentFragment;
import com.ixtenia.voaenglish.comment.CommentListFragment;
import com.ixtenia.voaenglish.comment.RadioListFragment;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.player.BaseRecordFragment;
import com.ixtenia.voaenglish.player.RecordFragmentAdapter;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.HeaderViewPager;
import com.ixtenia.widget.SmartRoundImageView;
import com.ixtenia.widget.TextDrawable;
import com.ixtenia.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ActivityModel extends ThemedActivity {
    /**
     * Comma-separated ids; the number of parts after splitting picks the tab layout.
     */
    String pids;
    private String desc;
    String pic;
    /**
     * Optional comma-separated tab labels, matched to the ids in pids by position.
     */
    String units;
    RecordBean recordBean;
    private TextView titleView3;
    private TextView descView;
    private TextView extraView;
    private SmartRoundImageView imageView;
    private LinearLayout secondLayout;
    private LinearLayout firstLayout;
    /**
     * Tab labels, built in initContent in the same order as fragments.
     */
    List<String> titles = null;
    String partId = "1";
    String title = "";
    ArrayList<BaseRecordFragment> fragments = new ArrayList<>();
    ViewPagerFixed viewPager;
    HeaderViewPager headerPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_models);
        Intent intent = getIntent();
        pids = intent.getStringExtra("pid");
        title = intent.getStringExtra("title");
        partId = intent.getStringExtra("partId");
        desc = intent.getStringExtra("desc");
        pic = intent.getStringExtra("pic");
        units = intent.getStringExtra("unit");
        // The partId extra is read and then overwritten, so every fragment gets "3".
        partId = "3";

        setupTitleBar(title);
        initViews();

        titleView3.setText(title);
        descView.setText(desc);
        // The pic URL is used only when AppUtils.isValid accepts it with 5. Otherwise a bitmap is
        // drawn from the title text.
        if (AppUtils.isValidText((Object) pic, 5)) {
            imageView.setImageUrl(pic);
        } else {
            // The fallback bitmap is sized from the cacheCoverWidth and cacheCoverHeight
            // dimensions, each cast to int.
            Bitmap bitmap = AppUtils.drawableToBitmap(new TextDrawable(title, this, 2, 1),
                    (int) ResourceUtil.getDimension2(R.dimen.cacheCoverWidth), (int) ResourceUtil.getDimension2(R.dimen.cacheCoverHeight));
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initContent() {
        try {
            // A pid string without commas splits into one element and takes the single-id branch.
            String[] pArray = pids.split("\\,");
            if (pArray.length > 1) {

                String[] titleArray = new String[pArray.length];
                String[] unitsArray = null;

                // Labels are used only when units is non-blank and contains a comma; a single
                // label with no comma is ignored, and every tab then gets a numbered label.
                if (AppUtils.isNotBlank((Object) units)) {
                    if (units.contains(",")) {
                        unitsArray = units.split("\\,");
                    }
                }

                for (int i = 0; i < pArray.length; i++) {
                    if (unitsArray == null) {
                        titleArray[i] = "第" + (i + 1) + "季";
                    } else {
                        // Missing labels fall back one index at a time: pids "a,b,c" with units
                        // "Spring,Summer" give "Spring", "Summer" and then "第3季" for index 2.
                        if (i < unitsArray.length) {
                            titleArray[i] = unitsArray[i];
                        } else {
                            titleArray[i] = "第" + (i + 1) + "季";
                        }
                    }

                    // Each id gets its own list fragment, and all of them share the group title
                    // and partId.
                    fragments.add(RadioListFragment.newInstance(title,
                            pArray[i], partId));
                }
                titles = Arrays.asList(titleArray);

            } else {
                // The three labels line up with the three fragments added below, and each fragment
                // is given the whole pids string.
                titles = Arrays.asList("列表", "伙伴", "讨论");

                fragments.add(RadioListFragment
                        .newInstance(title, pids, partId));
                fragments.add(CommentListFragment
                        .newInstance(pids));
                fragments.add(CommentFragment
                        .newInstance(pids));
            }

            // Up to five tabs get adjust mode true, and six or more get false; for example, seven
            // ids give false.
            if (titles.size() > 5) {
                setupIndicator(false);
            } else {
                setupIndicator(true);
            }

            viewPager
                    .setAdapter(new RecordFragmentAdapter(
                            getSupportFragmentManager(), fragments));

            // The header pager starts by tracking scroll from the first fragment; fragments cannot
            // be empty here, since the multi-id branch adds at least two and the other adds three.
            headerPager.setCurrentScrollableContainer(fragments.get(0));
        } catch (Exception ignored) {
        }
    }

    private void setupIndicator(boolean fixed) {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(fixed);
        // TabPagerAdapter is given this activity, so titles must already be set when
        // setupIndicator runs, and initContent sets it first.
        commonNavigator.setAdapter(new TabPagerAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // Binding links the indicator to viewPager, which initViews must already have assigned.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void initViews() {
        headerPager = (HeaderViewPager) findViewById(R.id.headerPager);
        viewPager = (ViewPagerFixed) findViewById(R.id.viewPager);
        titleView3 = (TextView) findViewById(R.id.title_view3);
        descView = (TextView) findViewById(R.id.desc_view);
        extraView = (TextView) findViewById(R.id.extra_view);
        imageView = (SmartRoundImageView) findViewById(R.id.image_view);
        secondLayout = (LinearLayout) findViewById(R.id.second_layout);
        firstLayout = (LinearLayout) findViewById(R.id.first_layout);
        firstLayout
                .setOnClickListener(new CollectClickListener3(this));
        secondLayout
                .setOnClickListener(new EmptyClickListener(this));

        viewPager.setOnPageChangeListener(new PagePositionListener(this));

        headerPager.setOnScrollListener(new EmptyScrollListener(this));

    }

}
