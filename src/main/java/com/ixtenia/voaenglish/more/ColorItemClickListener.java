/*
 * Records a tapped swatch. Its hex string is saved as last_donate_color and its index goes into
 * bgColor. The grid adapter is then refreshed, so getView moves the check mark to the new cell.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class ColorItemClickListener implements AdapterView.OnItemClickListener {

	final DonateAdd donateAdd;

	ColorItemClickListener(DonateAdd donateAdd) {
		this.donateAdd = donateAdd;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SettingsPrefs.setString("last_donate_color", AppConstants.DONATE_COLORS[position]);
		donateAdd.bgColor = position;
		donateAdd.gridAdapter.notifyDataSetChanged();
	}
}
