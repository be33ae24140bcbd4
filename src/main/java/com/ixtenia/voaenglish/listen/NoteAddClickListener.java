/*
 * Saves one lyric line, English and Chinese, as a note when its row indicator is clicked, then
 * shows a toast.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.util.ToastHelper;

class NoteAddClickListener implements android.view.View.OnClickListener {

  final com.ixtenia.voaenglish.listen.LrcListAdapter owner;
  private final int position;
  NoteAddClickListener(com.ixtenia.voaenglish.listen.LrcListAdapter page, int in){
    owner = page;
    position = in;
  }
  @Override
  public void onClick(View v) {
    try {
      // The database helper is created on first use and kept on the page for later clicks.
      if (owner.owner.dbOperate == null) owner.owner.dbOperate = new DBOperate();
      // The note key is the page's noteKey followed directly by the position: noteKey 12 and
      // position 3 give "123". Any failure is swallowed and no toast is shown.
      owner.owner.dbOperate.insertNoteInfo(owner.owner.lrcList.get(position).getEn(),owner.owner.lrcList.get(position).getZh(), String.valueOf(owner.owner.noteKey) +position);
      ToastHelper.showToast(owner.owner, "成功添加到笔记");
    }catch (Exception e){}
  }
}
