/*
 * Callback for each image load that HtmlImageGetter starts. The Bitmap overload and the b_2
 * overload each add one to the owner's loadedCount and re-render htmlSource when it equals
 * imageCount, so reaching the count does not depend on which of the two runs. The other two
 * overloads do nothing.
 */
package com.ixtenia.widget;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;

class HtmlImageLoadListener implements com.d.a.b.f.a_2
{
	final HtmlImageGetter owner;

	HtmlImageLoadListener(final HtmlImageGetter htmlImageGetter)
	{
		this.owner = htmlImageGetter;
	}

	@Override
	public void a(final String imageUri, final View view)
	{}

	@Override
	public void a(final String imageUri, final View view, final Bitmap loadedImage)
	{
		this.owner.loadedCount++;
		if (this.owner.loadedCount == this.owner.imageCount)
		{
			this.owner.textView.setText(Html.fromHtml(this.owner.htmlSource, this.owner, null));
		}
	}

	@Override
	public void a(final String imageUri, final View view, final com.d.a.b.a.b_2 failReason)
	{
		this.owner.loadedCount++;
		if (this.owner.loadedCount == this.owner.imageCount)
		{
			this.owner.textView.setText(Html.fromHtml(this.owner.htmlSource, this.owner, null));
		}
	}

	@Override
	public void b(final String imageUri, final View view)
	{}
}
