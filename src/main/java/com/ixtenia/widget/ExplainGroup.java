/*
 * A header with a collapsible body, which is either a summary TextView or an EXListView of
 * sentences. initViews inflates check_word_group and hands header clicks to
 * ExplainToggleClickListener. showSentences fills the list through SentenceListAdapter2 and sets
 * showingList, so expand and collapse toggle the list instead of the summary. Both expand and
 * collapse set the toggle icon and the indicator's visibility.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.SentenceListAdapter2;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

public class ExplainGroup  extends LinearLayout
{
	EXListView listView;
	ExplainCallback explainListener;
	private ImageView toggleImage;
	private RelativeLayout headerLayout;
	private TextView titleText;
	TextView summaryText;
	private ImageView indicatorImage;
	/**
	 * Starts at 1, and showSentences sets it to 2.
	 */
	int expandState = 1;

	/**
	 * Decides whether expand and collapse act on listView or on summaryText.
	 */
	boolean showingList = false;

	public ExplainGroup(Context paramContext)
	{
		// This constructor skips initViews, so the child view fields stay null.
		super(paramContext);
	}

	public ExplainGroup(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		initViews(paramContext);
	}

	public void expand()
	{
		// The indicator is shown on expand and hidden by collapse and showSentences.
		indicatorImage.setVisibility(0);
		if (showingList)
			listView.setVisibility(0);
		else
			summaryText.setVisibility(0);
		toggleImage.setImageResource(R.drawable.down_24);
	}

	public void initViews(Context paramContext)
	{
		LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext);
		View localView = localLayoutInflater.inflate(R.layout.check_word_group, this, true);
		this.headerLayout = ((RelativeLayout)localView.findViewById(R.id.explainGroupLayout));
		this.titleText = ((TextView)localView.findViewById(R.id.explainTitle));
		this.summaryText = ((TextView)localView.findViewById(R.id.positionSummary));
		this.toggleImage = ((ImageView)localView.findViewById(R.id.toggleImage));
		this.indicatorImage = ((ImageView)localView.findViewById(R.id.loadingIndicatorImage));
		this.listView = ((EXListView)localView.findViewById(R.id.positionListView));
		headerLayout.setOnClickListener(new ExplainToggleClickListener(this));
	}

	public void showSentences(String title, List<SentenceBean> sentenceBeans ,String str,SpeechManager paramSpeechPlayer,boolean flag)
	{
		this.titleText.setText(AppUtils.toTraditionalIfNeeded(title));
		this.expandState = 2;
		this.showingList = true;
		this.toggleImage.setImageResource(R.drawable.play_24);
		this.indicatorImage.setVisibility(8);
		this.listView.setVisibility(0);
		this.summaryText.setVisibility(8);
		// Old sentence views are removed first, because EXListView.setAdapter appends the new
		// adapter's views without clearing.
		if (this.listView.getChildCount() >= 1)
			this.listView.removeAllViewsInLayout();
		// str and flag are passed to the adapter unchanged, along with the speech player used by
		// the items.
		SentenceListAdapter2 localSentenceListAdapter2 = new SentenceListAdapter2(getContext(),sentenceBeans, paramSpeechPlayer,str,flag);
		this.listView.setAdapter(localSentenceListAdapter2);
	}

	public void collapse()
	{
		this.toggleImage.setImageResource(2130837678);
		this.indicatorImage.setVisibility(8);
		// Only the body chosen by showingList is hidden. The other one keeps whatever visibility
		// it had.
		if (this.showingList)
			this.listView.setVisibility(8);
		else
			this.summaryText.setVisibility(8);
	}

	public void setOnExplainListener(ExplainCallback paramLoadExplainListener)
	{
		this.explainListener = paramLoadExplainListener;
	}
}
