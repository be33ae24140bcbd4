/*
 * Shows the owner page's lyric lines as a list, one row per entry of lrcList, with English text
 * and optional Chinese text. Each row is styled from the owner's currentLine, fontSize4 and the
 * saved "show_zhen" mode. Each row also wires two callbacks back to the page: speaking a sentence
 * plays that line, and tapping the indicator adds the line to notes. Rows are recycled through an
 * LrcItemHolder kept in the view's tag.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LrcListAdapter extends BaseAdapter {

  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  LrcListAdapter(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }
  @Override
  public int getCount() {
    // A null list yields zero rows instead of an exception.
    return owner.lrcList!=null?owner.lrcList.size():0;
  }

  @Override
  public Object getItem(int position) {
    // The position serves as both item and id; getView reads lrcList directly instead of calling
    // getItem.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LrcItemHolder tempHolder = null;
    // A new row inflates the layout and stores its child views in a holder set as the tag. A
    // recycled row reads that tag back, so tempHolder is set in both branches.
    if(convertView==null){
      convertView = LayoutInflater.from(owner).inflate(R.layout.lrc_item, parent, false);
      tempHolder = new LrcItemHolder(this);
      tempHolder.enText = (SmartTextView) convertView.findViewById(R.id.item_en);
      tempHolder.zhText = (TextView) convertView.findViewById(R.id.item_zh);
      tempHolder.indicator = (ImageView) convertView.findViewById(R.id.item_teacher);
      tempHolder.indicatorWord = (TextView) convertView.findViewById(R.id.item_teacher_word);
      convertView.setTag(tempHolder);
    }else{
      tempHolder = (LrcItemHolder) convertView.getTag();

    }
    // Any failure while binding, such as a position past the end of the list, is printed, and the
    // row is returned partly filled.
    try {
      tempHolder.enText.setText(owner.lrcList.get(position).getEn());
      tempHolder.enText.setTextSize(owner.fontSize4);
      tempHolder.zhText.setTextSize(owner.fontSize4);
      if (AppUtils.isNotBlank((Object) owner.lrcList.get(position).getZh())) {
        tempHolder.zhText.setText(owner.localize(owner.lrcList.get(position).getZh()));
      } else {
        tempHolder.zhText.setText("");
      }

      // This writes back to the page: a negative currentLine becomes 0, so with currentLine -1,
      // row 0 gets the indicator and the highlight colour.
      if(owner.currentLine<=0){
        owner.currentLine = 0;
      }

      if (owner.currentLine == position) {
        tempHolder.indicator.setVisibility(View.VISIBLE);
        tempHolder.enText.setTextColor(owner.colorOf(8));
        tempHolder.zhText.setTextColor(owner.colorOf(8));
      } else {
        tempHolder.indicator.setVisibility(View.INVISIBLE);
        // In mode 2, rows other than the current one use one colour for both texts; other modes
        // give English and Chinese their own colours.
        if (SettingsPrefs.getInt2("show_zhen", 0) == 2) {
          tempHolder.zhText.setTextColor(owner.colorOf(0));
          tempHolder.enText.setTextColor(owner.colorOf(0));
        } else {
          tempHolder.enText.setTextColor(owner.colorOf(5));
          tempHolder.zhText.setTextColor(owner.colorOf(3));

        }
      }
      // The word over the indicator shows exactly when the indicator does.
      tempHolder.indicatorWord.setVisibility(tempHolder.indicator.getVisibility());
      // Mode 0 shows both texts and mode 1 shows English only. Any other value shows Chinese only
      // when the line has Chinese, and otherwise only sets the English text visible.
      if(SettingsPrefs.getInt2("show_zhen", 0)==0){
        tempHolder.zhText.setVisibility(View.VISIBLE);
        tempHolder.enText.setVisibility(View.VISIBLE);
      }else{
        if(SettingsPrefs.getInt2("show_zhen", 0)==1){
          tempHolder.zhText.setVisibility(View.GONE);
          tempHolder.enText.setVisibility(View.VISIBLE);
        }else{
          if(AppUtils.isNotBlank((Object) owner.lrcList.get(position).getZh())){
            tempHolder.zhText.setVisibility(View.VISIBLE);
            tempHolder.enText.setVisibility(View.GONE);
          }else{
            tempHolder.enText.setVisibility(View.VISIBLE);
          }

        }

      }

      // New callbacks are made on every bind, so a recycled row acts on its current position
      // rather than the one it was first built for.
      tempHolder.enText.setEventSend(new SentenceSpeakListener(this, position));

      tempHolder.indicator.setOnClickListener(new NoteAddClickListener(this,position));

    }catch (Exception e){
      e.printStackTrace();
    }
    return convertView;
  }

}
