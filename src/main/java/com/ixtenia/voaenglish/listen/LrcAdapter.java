/*
 * Binds each entry of model.lines to a list row showing its number, Chinese and English text,
 * score badge and avatar. Rows are inflated once and reused through an LrcViewHolder kept as the
 * view tag, so anything set per row must be set on every bind. Text visibility comes from the
 * show_zhen setting, and colours and highlighting come from scoreMode and currentLine.
 * model.bindHolder gets the row last.
 */
package com.ixtenia.voaenglish.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.framework.widget.SelectableRoundedImageView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.CircleButton;
import com.ixtenia.widget.CircleProgress;

class LrcAdapter extends BaseAdapter {

	final ModelFollowRead model;

	LrcAdapter(ModelFollowRead model) {
		this.model = model;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		return model.lines != null ? model.lines.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by position; callers read line data from model.lines directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    LrcViewHolder holder = null;
		// Each child view is looked up once per inflated row, and the fixed settings below are
		// applied only here, not on reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(model).inflate(
          R.layout.row_listen_list_item, parent, false);
			holder = new LrcViewHolder(this);
			holder.avatar = (SelectableRoundedImageView) convertView
					.findViewById(R.id.user_avatar_image);
			holder.zhText = (SmartTextView) convertView
					.findViewById(R.id.zh_text);
			holder.enText = (SmartTextView) convertView
					.findViewById(R.id.en_text);
			holder.scoreLabel = (TextView) convertView
					.findViewById(R.id.score_label);
			holder.extraLabel = (TextView) convertView
					.findViewById(R.id.extra_label);
			holder.numberLabel = (TextView) convertView
					.findViewById(R.id.number_label);
			holder.highlightBar = (LinearLayout) convertView
					.findViewById(R.id.highlight_bar);
			holder.playProgress = (CircleProgress) convertView
					.findViewById(R.id.play_circle_button);
			holder.recordProgress = (CircleProgress) convertView
					.findViewById(R.id.record_circle_button);
			holder.replayProgress = (CircleProgress) convertView
					.findViewById(R.id.replay_circle_button);
			holder.actionButton = (CircleButton) convertView
					.findViewById(R.id.circle_button);
			holder.loadingBar = (ProgressBar) convertView
					.findViewById(R.id.loading_bar);
			holder.recordProgress.setMax(30);
			holder.zhText.setLong(500);
			holder.enText.setLong(500);
			holder.numberLabel.setVisibility(View.VISIBLE);
			CardColors.setBackgroundFromHex(holder.numberLabel, "#50ffffff");
			holder.extraLabel.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (LrcViewHolder) convertView.getTag();
		}
		// Displayed numbers are 1-based: position 0 shows "1".
		holder.numberLabel.setText(String.valueOf(position + 1));
		holder.zhText.setText(model.lines.get(position).getZh());
		holder.enText.setText(model.lines.get(position).getEn());
		// 0: both languages, 1: English only, otherwise Chinese when available
		if (SettingsPrefs.getInt2("show_zhen", 0) == 0) {
			holder.zhText.setVisibility(View.VISIBLE);
			holder.enText.setVisibility(View.VISIBLE);
		} else if (SettingsPrefs.getInt2("show_zhen", 0) == 1) {
			// INVISIBLE rather than GONE keeps the Chinese line's space in the layout.
			holder.zhText.setVisibility(View.INVISIBLE);
			holder.enText.setVisibility(View.VISIBLE);
		} else {
			// In Chinese mode, a blank Chinese text falls back to English so the row is never
			// empty.
			if (AppUtils.isNotBlank((Object) model.lines.get(position).getZh())) {
				holder.zhText.setVisibility(View.VISIBLE);
				holder.enText.setVisibility(View.GONE);
			} else {
				holder.zhText.setVisibility(View.INVISIBLE);
				holder.enText.setVisibility(View.VISIBLE);
			}
		}
		// In score mode every row gets the highlighted background and text colours and no
		// highlight bar. The current line is marked only by its visible loading bar.
		if (model.scoreMode > 0) {
			holder.highlightBar.setVisibility(View.GONE);
			convertView.setBackgroundColor(model.getRowColor(1));
			holder.zhText.setTextColor(ModelFollowRead.getTextColor(model, 3));
			holder.enText.setTextColor(ModelFollowRead.getTextColor(model, 0));
			if (model.currentLine == position) {
				holder.loadingBar.setVisibility(View.VISIBLE);
			} else {
				holder.loadingBar.setVisibility(View.GONE);
			}
		} else {
			// Both branches set the bar, the background and both text colours, because a reused
			// row may still carry the other state.
			if (model.currentLine == position) {
				holder.highlightBar.setVisibility(View.VISIBLE);
				convertView.setBackgroundColor(model.getRowColor(1));
				holder.zhText.setTextColor(ModelFollowRead.getTextColor(model, 3));
				holder.enText.setTextColor(ModelFollowRead.getTextColor(model, 0));
			} else {
				holder.highlightBar.setVisibility(View.GONE);
				convertView.setBackgroundColor(model.getRowColor(0));
				holder.zhText.setTextColor(ModelFollowRead.getTextColor(model, 4));
				holder.enText.setTextColor(ModelFollowRead.getTextColor(model, 3));
			}
		}
		// A score of -1 hides the badge but keeps its space. Any other value is shown and coloured
		// by AppUtils.getScoreColor.
		if (model.lines.get(position).getScore() == -1) {
			holder.scoreLabel.setVisibility(View.INVISIBLE);
		} else {
			holder.scoreLabel.setVisibility(View.VISIBLE);
			holder.scoreLabel.setText(model.lines.get(position).getScore()
					+ "");
			CardColors.setBackgroundFromHex(holder.scoreLabel,
					AppUtils.getScoreColor(model.lines
							.get(position).getScore()));
		}
    // Circles and the loading bar are reset on every bind so a recycled row does not show another
    // line's play or record state.
    holder.playProgress.setState(false);
    holder.recordProgress.setState(false);
    holder.replayProgress.setState(false);
		holder.loadingBar.setProgress(0);
		// Avatars alternate by parity: even positions get the first default image, odd positions
		// the second.
		if (position % 2 == 0) {
			holder.avatar.setImageResource(R.drawable.user_grid_avatar_default);
		} else {
			holder.avatar.setImageResource(R.drawable.user_grid_avatar_default2);
		}
		// bindHolder runs after all the defaults above, so whatever it sets overrides them.
		model.bindHolder(holder, position);
		return convertView;
	}

}
