/*
 * A TextView whose typeface follows the saved "font_type" setting. When the setting is non-zero,
 * the asset font is loaded once into the shared AppConstants.englishTypeface, applied, and the
 * text size is raised by 2 px. When it is 0, the view uses sans serif. Only the two-argument
 * constructor applies the font.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * 在TextView中设置自定义字体类型（路径为asset key文件里面的）
 */
public class EnglishTextView extends TextView
{
	      public EnglishTextView(Context context, AttributeSet attrs) 
	      {
	            super(context, attrs);
	            applyDefaultFont();
	      }
	      
	      /**
	       * This constructor does not call applyDefaultFont, so the view keeps its default
	       * typeface.
	       */
	      public EnglishTextView(Context context, AttributeSet attrs, int defStyle)
	      {
	     	   super(context, attrs, defStyle);
	     	   
	      }
	      
	      public void applyDefaultFont()
	      {
	            this.setFontName("fonts/number.ttf");
	      }
	      
	      public void setFontName(String fontPath)
	      {
	    	  try
	            {
	    		  int mFontId =SettingsPrefs.getInt2("font_type", 0);
	    		  if(mFontId!=0){
		    		  // The typeface is cached statically for all instances, so the first fontPath
		    		  // loaded is reused even if a later call passes another path.
		    		  if (AppConstants.englishTypeface == null)
		    		  {
		    			  AppConstants.englishTypeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
		    		  }
		    		  if(AppConstants.englishTypeface !=null){
		    			  this.setTypeface(AppConstants.englishTypeface, 0);
		    			  
		    			  // Every call adds 2 px to the current size, so calling setFontName twice
		    			  // on one view adds 4 px.
		    			  this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() + 2f);
		    		  }
	    		  }else{
	    			  this.setTypeface(Typeface.SANS_SERIF);
	    		  }
				  
	            }
	            catch (Exception e)
	            {
	                  // A failure such as a missing asset is only printed, and the view keeps its
	                  // previous typeface.
	                  e.printStackTrace();
	            }
	      }
}
