/*
 * Forwards every adapter call, including data-set notifications and observer registration, to the
 * decorated adapter, so a subclass overrides only what it changes. The list view is stored here
 * and passed down the whole chain of nested wrappers, so any layer can read it. Observers
 * registered on the wrapper end up on the inner adapter, which is why a notify call on either one
 * reaches the list.
 */
package com.ixtenia.framework.animation;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * 包装另一个 Adapter，所有方法都交给被包装的 Adapter
 */
public class WrapperAdapter extends BaseAdapter {

	protected final BaseAdapter decoratedAdapter;
	private AbsListView listView;

	public WrapperAdapter(BaseAdapter baseAdapter) {
		decoratedAdapter = baseAdapter;
	}

	public AbsListView getListView() {
		return listView;
	}

	/**
	 * The list is handed down too, so wrapped adapters can read its visible range.
	 */
	public void setListView(AbsListView listView) {
		this.listView = listView;
		// Recursion goes one wrapper deeper at a time and stops at the first adapter that is not a
		// WrapperAdapter.
		if (decoratedAdapter instanceof WrapperAdapter)
			((WrapperAdapter) decoratedAdapter).setListView(listView);
	}

	@Override
	public int getCount() {
		return decoratedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return decoratedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return decoratedAdapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return decoratedAdapter.getView(position, convertView, parent);
	}

	@Override
	public boolean hasStableIds() {
		return decoratedAdapter.hasStableIds();
	}

	@Override
	public int getViewTypeCount() {
		return decoratedAdapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return decoratedAdapter.getItemViewType(position);
	}

	@Override
	public boolean isEnabled(int position) {
		return decoratedAdapter.isEnabled(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return decoratedAdapter.areAllItemsEnabled();
	}

	@Override
	public void notifyDataSetChanged() {
		// This is forwarded rather than left to BaseAdapter. Observers are registered on the inner
		// adapter, so the wrapper's own observer list is empty and notifying it would reach
		// nothing.
		decoratedAdapter.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		decoratedAdapter.notifyDataSetInvalidated();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		decoratedAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		decoratedAdapter.unregisterDataSetObserver(observer);
	}
}
