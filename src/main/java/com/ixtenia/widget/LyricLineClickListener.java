/*
 * Seeks playback to a lyric line's time when its view is tapped, through the lyric view's
 * seekListener.
 */
package com.ixtenia.widget;

import android.view.View;

import com.ixtenia.voaenglish.entity.LrcBean;

class LyricLineClickListener implements View.OnClickListener
{
	final LyricViewSimple lyricView;
	private int lineIndex;

	public LyricLineClickListener(final LyricViewSimple lyricViewSimple, final int index)
	{
		this.lyricView = lyricViewSimple;
		this.lineIndex = index;
	}

	@Override
	public void onClick(final View v)
	{
		try
		{
			if (this.lyricView.lyrics != null && this.lyricView.lyrics.size() >= 1)
			{
				// Index -1 means the first line, and an index at or past the list size does
				// nothing. Any Throwable, such as one from a null seekListener, is caught and
				// ignored.
				if (this.lineIndex == -1)
				{
					this.lyricView.seekListener.onSeek(((LrcBean) this.lyricView.lyrics.get(0)).getTime(), "");
				}
				else if (this.lyricView.lyrics != null
						&& this.lineIndex < this.lyricView.lyrics.size())
					this.lyricView.seekListener.onSeek(((LrcBean) this.lyricView.lyrics.get(this.lineIndex))
							.getTime(), "");
			}
		}
		catch (final Throwable t)
		{}
	}
}
