/*
 * Binds center.games to rows built from item_game, caching child views in a GameViewHolder kept as
 * the row's tag. Each bind sets the icon, name and description from the GameData. The badge shows
 * only while the game's package is not installed, and the dot's visibility is chosen at random.
 * getItem returns the position, not the game.
 */
package com.ixtenia.voaenglish.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.widget.SmartRoundImageView;

import java.util.Random;

class GameListAdapter extends BaseAdapter {
	final GameCenter center;

	GameListAdapter(GameCenter center) {
		this.center = center;
	}

	@Override
	public int getCount() {
		// center.games must be non-null here. GameCenterHandler code 1 builds the adapter only
		// after checking the list is non-empty.
		return center.games.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GameViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(center).inflate(R.layout.item_game,
					parent, false);
			holder = new GameViewHolder(this);
			holder.iconView = (SmartRoundImageView) convertView
					.findViewById(R.id.game_icon);
			holder.dotView = (ImageView) convertView.findViewById(R.id.game_dot);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.new_badge);
			holder.nameView = (TextView) convertView.findViewById(R.id.game_name);
			holder.descView = (TextView) convertView
					.findViewById(R.id.game_description);
			convertView.setTag(holder);
		} else {
			holder = (GameViewHolder) convertView.getTag();
		}
		GameData game = center.games.get(position);

		holder.iconView.setImageUrl(game.getIcon());
		holder.nameView.setText(game.getName());
		holder.descView.setText(game.getDesc());

		// Install state is checked on every bind, so the badge changes after an install once the
		// row is redrawn.
		if (GameCenter.isAppInstalled(center, game.getApkPack())) {
			holder.badgeView.setVisibility(View.GONE);
		} else {
			holder.badgeView.setVisibility(View.VISIBLE);
		}

		// A new Random is drawn on every bind, so a row's dot can flip between visible and
		// invisible each time it is redrawn, including while scrolling. INVISIBLE keeps its space.
		if (new Random().nextBoolean()) {
			holder.dotView.setVisibility(View.VISIBLE);
		} else {
			holder.dotView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
