/*
 * Supplies images for Html.fromHtml in a TextView. Cached images are scaled to 90% of the screen
 * width; missing ones get a placeholder and start a load. loadedCount counts ready images, and
 * HtmlImageLoadListener adds to it as well. When it reaches imageCount, the listener re-renders
 * htmlSource with this getter, and the second pass finds the images cached.
 */
package com.ixtenia.widget;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ImageOptions;

import java.io.File;

/**
 * HTML内容中的图片获取者
 */
public class HtmlImageGetter implements Html.ImageGetter
{
	int loadedCount;
	// 需要加载的图片数量
	int imageCount;
	String htmlSource;
	TextView textView;

	private float maxWidth;

	public HtmlImageGetter(final TextView textView, final String source, final int imageCount)
	{
		this.textView = textView;
		// For example, a display 1080 px wide gives a maxWidth of 972.
		this.maxWidth = AppUtils.getDisplayWidth(VOAEnglishApp.getInstance()) * 0.9f;
		this.htmlSource = source;
		this.imageCount = imageCount;
	}

	private int scaleToWidth(final Drawable drawable)
	{
		final float iw = drawable.getIntrinsicWidth();
		final float ih = drawable.getIntrinsicHeight();
		// Keeps the aspect ratio: a 400 by 300 image at maxWidth 972 gets a height of 729.
		final int h = (int) ((ih / iw) * this.maxWidth);
		return h;
	}

	// 创建图片占位时的占位符
	private Drawable createPlaceholder()
	{
		Drawable dw = VOAEnglishApp.getInstance().getResources()
				.getDrawable(R.drawable.d_image_load);
		final int width = dw.getIntrinsicWidth();
		final int height = dw.getIntrinsicHeight();
		// Spans draw using the drawable's bounds, so the placeholder is sized to its intrinsic
		// size.
		dw.setBounds(0, 0, width, height);
		return dw;
	}

	private Drawable loadLocalImage(final File cached)
	{
		Drawable dw = Drawable.createFromPath(cached.getAbsolutePath());
		if (dw != null)
		{
			final int h = scaleToWidth(dw);
			dw.setBounds(0, 0, (int) this.maxWidth, h);
		}
		return dw;
	}

	// 默认异步加载图片资源，并重新设置HTML
	private Drawable loadRemoteImage(final String source)
	{
		com.d.a.b.f_2.a().a(source,
				ImageOptions.getOptions(R.drawable.d_image_load), new HtmlImageLoadListener(this));
		return createPlaceholder();
	}

	@Override
	public Drawable getDrawable(final String source)
	{
		Drawable dw = null;
		final String cachedPath = com.d.a.b.f_2.a().a(source);
		if (AppUtils.isValidText((Object) cachedPath, 5))
		{
			// Counted here as well as in the load listener. For example, with 3 images and 1
			// cached, this makes 1, and two finished loads bring it to 3 and trigger the
			// re-render.
			this.loadedCount++;
			final File cached = new File(cachedPath);
			dw = loadLocalImage(cached);
		}
		else
		{ // 默认异步加载图片资源，并重新设置HTML
			dw = loadRemoteImage(source);
		}
		return dw;
	}
}
