/*
 * Applies each load outcome to RadioListFragment's views on the handler's thread. Messages 0 and 1
 * replace the list and 2 appends the next page. Message 3 ends loading without data and shows the
 * empty view when nothing is listed, and 18 pushes records into the adapter.
 */
package com.ixtenia.voaenglish.comment;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.adapter.RecordAdapter;

class RadioListHandler extends Handler
{
  final RadioListFragment fragment;

  RadioListHandler(RadioListFragment radioListFragment)
  {
    fragment = radioListFragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    // first page loaded
    case 0:
      fragment.showRecords(true);
      // The content view and the end of the refresh are shown only when the merged list holds at
      // least one record.
      if ((fragment.records != null) && (fragment.records.size() >= 1))
      {
        fragment.emptyLayout.showContentView();
        fragment.refreshLayout.refreshComplete();
      }
      break;
    // list refreshed
    case 1:
      try
      {
        fragment.showRecords(true);
        fragment.refreshLayout.refreshComplete();
        fragment.emptyLayout.showContentView();
      }
      catch (Exception e)
      {
      }
      break;
    // next page loaded
    case 2:
      try
      {
        fragment.showRecords(false);
        fragment.refreshLayout.finishLoading();
      }
      catch (Exception e)
      {
      }
      break;
    // loading finished without new data
    case 3:
      try
      {
        fragment.loading = false;
        fragment.refreshLayout.finishLoading();
        fragment.refreshLayout.refreshComplete();
        if ((fragment.records== null) || (fragment.records.size() < 1))
          fragment.emptyLayout.showEmptyView();
      }
      catch (Exception e)
      {
      }
      // Cleared again after the try, so a failure in the layout calls still releases the loading
      // guard.
      fragment.loading = false;
      break;
    // records changed: update the adapter
    case 18:
      // Creates and attaches an adapter if none exists yet; otherwise it hands the existing
      // adapter the updated list.
      if (fragment.adapter == null)
      {
        fragment.adapter = new RecordAdapter(fragment.getActivity(), fragment.records);
        fragment.listView.setAdapter(fragment.adapter);
        break;
      }
      fragment.adapter.updateRecords(fragment.records);
      break;
    default:
      break;
    }
    super.handleMessage(message);
  }
}
