package com.simple.widget.smartimg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that loads its image asynchronously on a shared thread pool.
 */
public class SmartImageView extends ImageView {
    /**
     * Every SmartImageView shares this pool of four threads, so at most four loads run at once and
     * any further loads wait in its queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(4);
    private ImageLoadTask loadTask;
    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
	public void load(ImageSource source, Integer errid,Integer placeholder) {
		this.load(source, errid, placeholder, null);
	}	
	
	/**
	 * The placeholder shows at once. Only one load per view is tracked: the previous task is
	 * cancelled before the new one is queued.
	 */
	public void load(ImageSource source, Integer errid,Integer placeholder, ImageLoadListener listener) {
		//if place holder is not null change to placeholder first
		if (placeholder != null) {
			setImageResource(placeholder);
		}
		//if it was loading stop
		if (loadTask != null) {
			loadTask.cancel();
			loadTask = null;
		}
		loadTask = new ImageLoadTask(getContext(), source);
		// set call back
		loadTask.setCallback(new ImageLoadCallback(this, errid, listener));
		// execute thread
		executor.execute(loadTask);
	}
    
    public void setImage(ImageSource source) {
    	this.load(source, null, null, null);
    }

    public void setImageContact(long contact) {
        setImage(new ContactImageSource(contact));
    }

    public void setImageUrl(String fileccOrUrl) {
    	// The same drawable id serves as both the error image and the placeholder.
    	load(new UrlImageSource(fileccOrUrl), 2130837674, 2130837674);
    }
}
