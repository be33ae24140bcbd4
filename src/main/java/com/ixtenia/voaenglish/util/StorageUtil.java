/*
 * Works out where the app keeps its files. getMainDir returns a remembered root under external
 * storage, and getStorageVolumes lists candidate storage locations as StorageInfo entries. How
 * volumes are found depends on the API level. KitKat and later ask the context for its external
 * files directories, very old versions return only the primary directory, and versions in between
 * read the mount table from a shell process. The primary volume is marked external=false and the
 * others external=true, except on the oldest path, where its single entry is marked true.
 */
package com.ixtenia.voaenglish.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.ixtenia.voaenglish.VOAEnglishApp;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StorageUtil {
	public static String getMainDir() {
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/VOAEnglish" + "/";
		// A stored main_dir is accepted only if it is not blank and contains VOAEnglish; otherwise
		// the default wins, so a stored /sdcard/Music/ is replaced by the default path. The result
		// is written back on every call.
		String dir = SettingsPrefs.getString2("main_dir", path);

		if (AppUtils.isNotBlank(dir) && dir.indexOf("VOAEnglish") != -1) {
			path = dir;
		}

		SettingsPrefs.setString("main_dir", path);

		return path;
	}
	
	public static String getRelativeDir(boolean paramBoolean)
	  {
	    // The argument is ignored; every caller gets the same suffix.
	    return "/VOAEnglish/";
	  }
	
	public static String getExternalRoot()
	  {
	    String path;
	    // When storage is not mounted the root is the empty string, so callers build paths such as
	    // /VOAEnglish/ from it.
	    if (!isExternalMounted())
	      path = "";
	    else
	    	path = Environment.getExternalStorageDirectory().getAbsolutePath();
	    
	    return path;
	  }
	
	public static boolean isExternalMounted()
	  {
		 return Environment.getExternalStorageState().equals("mounted");
	  }

	  @SuppressLint("NewApi")
	public static ArrayList<StorageInfo> getStorageVolumes()
	  {
	    ArrayList<StorageInfo> localObject = new ArrayList<StorageInfo>(2);
	    String externalRoot = getExternalRoot();
	    if (AppUtils.isKitKatOrAbove())
	    {
	      File[] arrayOfFile =VOAEnglishApp.getContext().getExternalFilesDirs(null);
	      if (arrayOfFile != null)
	      {
	        StorageInfo localStorageInfo1 = new StorageInfo();
	        localStorageInfo1.external = false;
	        // The first entry is built from the external root, not from arrayOfFile[0], and only
	        // arrayOfFile[1] is examined, so this path yields at most two entries. The second
	        // entry keeps the returned directory's path as it is, without the VOAEnglish suffix.
	        localStorageInfo1.path = (externalRoot + getRelativeDir(false));
	        ((ArrayList)localObject).add(localStorageInfo1);
	        if ((arrayOfFile.length > 1) && (arrayOfFile[1] != null))
	        {
	          StorageInfo localStorageInfo2 = new StorageInfo();
	          localStorageInfo2.path = arrayOfFile[1].getAbsolutePath();
	          localStorageInfo2.external = true;
	          ((ArrayList)localObject).add(localStorageInfo2);
	        }
	      }
	      return localObject;
	    }
	    else
	      if (!AppUtils.isSdkAtLeast(14))
	      {
	        StorageInfo localStorageInfo3 = new StorageInfo();
	        localStorageInfo3.path = (Environment.getExternalStorageDirectory().getAbsolutePath() + getRelativeDir(false));
	        localStorageInfo3.external = true;
	        ((ArrayList)localObject).add(localStorageInfo3);
	        return localObject;
	      }
	    
	    // Otherwise collect the storage mounts listed in /proc/mounts
	    Runtime localRuntime = Runtime.getRuntime();
	    HashMap<String, StorageInfo> localHashMap = new HashMap<String, StorageInfo>(2);
	    BufferedInputStream localBufferedInputStream = null;
	    BufferedReader localBufferedReader2 = null;
	    Process localProcess = null;
	    try
	    {
	        localProcess = localRuntime.exec("cat /proc/mounts");
	        localBufferedInputStream = new BufferedInputStream(localProcess.getInputStream());

	        localBufferedReader2 = new BufferedReader(new InputStreamReader(localBufferedInputStream));

	        while (true)
	        {
	          String str = localBufferedReader2.readLine();
	          if (str == null)
	            break;
	          // A line is kept only if it mentions fat, fuse or storage and none of secure, asec,
	          // firmware, shell, obb, legacy, data or tmpfs. The words are matched anywhere in the
	          // line, mount options included; for example, a fuse line mounted at /storage/sdcard1
	          // passes.
	          if ((str == null) || (((!str.contains("fat")) && (!str.contains("fuse")) && (!str.contains("storage"))) || (str.contains("secure")) || (str.contains("asec")) || (str.contains("firmware")) || (str.contains("shell")) || (str.contains("obb")) || (str.contains("legacy")) || (str.contains("data")) || (str.contains("tmpfs"))))
	          	continue;
	          String[] arrayOfString = str.split(" ");
	          if ((arrayOfString == null) || (arrayOfString.length <= 1))
	          	continue;
	          // The second space-separated field is the mount point. Entries are keyed by it, so a
	          // mount point listed twice keeps only its last line.
	          String pathString = arrayOfString[1];
	          StorageInfo localStorageInfo = new StorageInfo();
	          if (pathString.equals(externalRoot))
	          {
	            localStorageInfo.external = false;
	            localStorageInfo.path = (pathString + getRelativeDir(false));
	          }
	          else
	          {
	            localStorageInfo.external = true;
	            localStorageInfo.path = (pathString + getRelativeDir(true));
	          }
	          localHashMap.put(pathString, localStorageInfo);

	        }

	    }
	    catch (IOException localIOException)
	    {
	      if (localBufferedReader2 != null)
	      {
	        try
	        {
	        	localBufferedReader2.close();
	        }
	        catch (Exception localException7)
	        {
	        }
	        
	      }
	      try
	      {
	        if (localBufferedInputStream != null)
	        	localBufferedInputStream.close();
	      }catch (Exception localException6){}
	    }
	    finally
	    {
	      if (localProcess != null)
	        localProcess.destroy();
	      if (localBufferedReader2 != null)
	      {
	        try
	        {
	        	localBufferedReader2.close();
	        }
	        catch (Exception localException2)
	        {
	        }
	        
	      }

	      try
	      {
	        if (localBufferedInputStream != null)
	        	localBufferedInputStream.close();
	      }
	      catch (Exception localException3)
	      {
	      
	       } 
	    
	    }
	    
	    try
	    {
	      // HashMap iteration order is unspecified, so volumes found in the mount table come back
	      // in no fixed order.
	      for (Map.Entry<String,StorageInfo> localEntry : localHashMap.entrySet()){
	    	  ((ArrayList)localObject).add(localEntry.getValue());
	      }
	    }catch (Exception e){
	    }
	   
	    return localObject;
	  }
}
