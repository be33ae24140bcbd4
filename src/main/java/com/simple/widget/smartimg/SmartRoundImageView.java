/*
 * Rounded image view that loads its picture asynchronously. load shows an optional placeholder,
 * cancels and drops any task still held, and then runs a new ImageLoadTask whose
 * RoundImageLoadCallback receives the error resource and the listener. Every other setter funnels
 * into load.
 */
package com.simple.widget.smartimg;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartRoundImageView extends RoundImageView {
    /**
     * Being static, this pool is shared by every instance of this class, so at most four loads run
     * at once and extra tasks wait in the queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(4);
    private ImageLoadTask loadTask;
    public SmartRoundImageView(Context context) {
        super(context);
    }

    public SmartRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
	public void load(ImageSource source, Integer errid,Integer placeholder) {
		this.load(source, errid, placeholder, null);
	}	
	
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
		// Only the newest task is kept in loadTask, so a later call to load can cancel it.
		loadTask = new ImageLoadTask(getContext(), source);
		// set call back
		loadTask.setCallback(new RoundImageLoadCallback(this, errid, listener));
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
    	load(new UrlImageSource(fileccOrUrl), 2130837674, 2130837674);
    }
}
