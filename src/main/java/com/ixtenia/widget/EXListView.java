/*
 * Lays out every item an adapter produces as ordinary children of a LinearLayout, without
 * recycling or scrolling. setAdapter builds all item views at once through addAdapterViews. When
 * drawBounds is true and a drawable is set, dispatchDraw paints that drawable under each child.
 * onMeasure reports zero size while there are no children.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class EXListView extends LinearLayout
{
	private BaseAdapter adapter;
	private Drawable boundDrawer;
	public boolean drawBounds = false;
	private MarkerInterface viewClickListener;

	public EXListView(Context paramContext)
	{
		super(paramContext);
	}

	public EXListView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	/**
	 * Calls getView with no convertView and no parent for each position, then inserts the view at
	 * that index. Existing children are kept, so callers clear them first, as
	 * ExplainGroup.showSentences does. The adapter must be non-null here.
	 */
	public void addAdapterViews()
	{
		int i = this.adapter.getCount();
		for (int j = 0; j < i; j++)
		{
			View localView = this.adapter.getView(j, null, null);
			addView(localView, j);
		}
	}

	@Override
	protected void dispatchDraw(Canvas paramCanvas)
	{
		if (this.drawBounds)
		{
			int j = getChildCount();
			// This runs before super.dispatchDraw, so the drawable is painted first and each child
			// draws on top of it. Children are visited from last to first, and the drawable's
			// bounds are set to each child's rectangle.
			if ((this.boundDrawer != null) && (j > 0))
			{
				int i = j - 1;
				for (j = i; j >= 0; j += -1)
				{
					View localView = getChildAt(j);
					this.boundDrawer.setBounds(localView.getLeft(), localView.getTop(), localView.getRight(), localView.getBottom());
					this.boundDrawer.draw(paramCanvas);
				}
			}
		}
		super.dispatchDraw(paramCanvas);
	}

	public final MarkerInterface getOnViewClickListener()
	{
		return this.viewClickListener;
	}

	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
	{
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2)
	{
		// With no children the view reports 0 by 0, whatever the measure specs are.
		if (getChildCount() <= 0)
			setMeasuredDimension(0, 0);
		else
			super.onMeasure(paramInt1, paramInt2);
	}

	public void setAdapter(BaseAdapter paramBaseAdapter)
	{
		this.adapter = paramBaseAdapter;
		// A null adapter is stored, and no views are added.
		if (this.adapter != null)
			addAdapterViews();
	}

	public void setBoundDrawer(Drawable paramDrawable)
	{
		this.boundDrawer = paramDrawable;
	}

	public void setOnViewClickListener(MarkerInterface paramMarkerInterface)
	{
		this.viewClickListener = paramMarkerInterface;
	}
}
