/*
 * Static helpers that fetch remote XML feeds and turn them into beans. Each get method builds a
 * path from sourceIndex (and srcNum or pageNum), reads it with getUrlData, and passes non-empty
 * text to the matching parse method; it returns null when nothing was read. Every parser follows
 * the same pattern: an XmlPullParser over a StringReader, a START_TAG branch that fills the
 * current bean, and an END_TAG branch that commits it. No state is kept between calls. A parse
 * exception stops the loop, and the method returns what it has collected so far.
 */
package com.ixtenia.voaenglish.entity;

import android.text.TextUtils;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

public class EnglishControl {

	/**
	 * 获取栏目列表信息
	 * @param sourceIndex 数据源索引
	 */
	public static List<CatalogBean> getCatalogData(int sourceIndex ,String srcNum) {
        // Only sourceIndex 1 to 3 set a path. Any other value leaves it null, getUrlData then
        // returns an empty string, and this method returns null.
        String path=null;
        if(sourceIndex == 1)
        {
        	path="http://www.kekenet.com/mobile/xml/navigation.xml";
        }else if(sourceIndex == 2)
        {
        	path="http://www.kekenet.com/mobile/xml/new.xml";
        }else if(sourceIndex == 3)
        {
        	// srcNum is used only by source 3 here.
        	path="http://mob.kekenet.com/keke/xml/menu_"+srcNum+".xml";
        }
		String data = getUrlData(path);
		if(!TextUtils.isEmpty(data)){
			return parseCatalogData(data);
    	}else{
    		return null;
    	}
    }

	
	/**
	 * 获取栏目下的文章列表
	 * @param sourceIndex 数据源索引
	 * @param pageNum 获取页数
	 * @param newType 写入每条记录的类型
	 */
	public static List<RecordBean> getCatalogList(int sourceIndex ,String srcNum,int pageNum,int newType) {
        int num=pageNum;
        // The path ends in srcNum_pageNum.xml; for example, sourceIndex 1, srcNum "12" and pageNum
        // 3 gives a path ending list_12_3.xml.
        StringBuffer sb=new StringBuffer();
        if(sourceIndex==1)
        {
        	sb.append("http://mob.kekenet.com/keke/xml/list_");
        	sb.append(srcNum).append("_").append(num);
        }else if(sourceIndex==2)
        {
        	sb.append("http://www.kekenet.com/mobile/xml/channel_");
        	sb.append(srcNum).append("_").append(num);
        }else if(sourceIndex==3)
        {
        	sb.append("http://www.kekenet.com/mobile/xml/list_");
        	sb.append(srcNum).append("_").append(num);
        }else if(sourceIndex==4)
        {
        	sb.append("http://mob.kekenet.com/keke/xml/channel_");
        	sb.append(srcNum).append("_").append(num);
        }
        // With no matching sourceIndex only this suffix is present, so the fetch reads nothing and
        // null is returned.
        sb.append(".xml");	
		String data = getUrlData(sb.toString());
		if(!TextUtils.isEmpty(data)){
			return parseCatalogList(data,newType);
    	}else{
    		return null;
    	}
    }
	
	/**
	 * 填充复合栏目（相当于大栏目）
	 * @param sourceIndex 数据源索引
	 */
	public static Map<String,List<CatalogBean>> getComplexCatalog(int sourceIndex){
		 // Starts empty rather than null, but any sourceIndex other than 1 or 2 still gives an
		 // empty fetch and a null result.
		 String path="";
	        if(sourceIndex == 1)
	        {
	        	path="http://www.kekenet.com/mobile/xml/channel.xml";
	        }else if(sourceIndex == 2)
	        {
	        	path="http://www.kekenet.com/mobile/xml/hot.xml";
	        }
	        String data = getUrlData(path);
			if(!TextUtils.isEmpty(data)){
				return parseComplexCatalogData(data);
	    	}else{
	    		return null;
	    	}
	}
	
	
	/**
	 * 获取内容信息
	 * @param id 内容ID
	 */
	public static ContentBean getContent(String id) {
        // id is appended to the query unchanged.
        String url="http://mob.kekenet.com/keke/content.php?id="+id;
        String content = getUrlData(url);
        if(!TextUtils.isEmpty(content)){
        	return parseContentData(content);
    	}else{
    		return null;
    	}
    }
	
	/**
	 * 生成三个随机数
	 */
	public static String[] getRandomData(){
		// Two values in 0 to 999 and one in 0 to 999999, as decimal strings. parseCatalogList uses
		// them for feedBack, love and see.
		String arr[]=new String[3];
		Random random=new Random();
		arr[0]=String.valueOf(random.nextInt(1000));
		arr[1]=String.valueOf(random.nextInt(1000));
		arr[2]=String.valueOf(random.nextInt(1000000));
		return arr;
	}
	
	/**
	 * 根据url获取返回的数据
	 */
	public static String getUrlData(String path) {
		// A malformed path is only logged. url stays null, the openConnection call below throws
		// into the catch, and the method returns an empty string.
		URL url = null;
		try {
			url = new URL(path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		HttpURLConnection conn = null;
		InputStreamReader inputStreamReader = null;
		String data = "";
		String readLine = "";
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("Charset", "UTF-8");
			// A read that waits longer than 10 seconds throws, ending the fetch with the text
			// gathered up to then.
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			InputStream inStream = conn.getInputStream();
			inputStreamReader = new InputStreamReader(
					inStream, "UTF-8");
			BufferedReader reader = new BufferedReader(inputStreamReader);
			while ((readLine = reader.readLine()) != null) {
				// readLine strips line endings, so a newline is put back to keep the text's lines
				// apart.
				readLine+="\n";
				// Numeric character references are replaced in the raw text before XML parsing.
				// &#34; is removed rather than turned into a quote.
				readLine=readLine.replace("&#39;", "'");
				readLine=readLine.replace("&#039;", "'");
				readLine=readLine.replace("&#8226;", ".");
				readLine=readLine.replace("&#34;", "");
				data+=readLine;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		// After a failure mid-stream this is the text read so far. Trimming makes a reply of only
		// whitespace count as empty for the callers' TextUtils.isEmpty check.
		return data.trim();
	}

	/**
	 * 解析栏目列表信息
	 * @param xml xml文件信息
	 */
	public static List<CatalogBean> parseCatalogData(String xml) {
		List<CatalogBean> catalog = new ArrayList<CatalogBean>();
		// A placeholder bean, so fields that come before the first item tag are written to an
		// object that is never added.
		CatalogBean catalogBean = new CatalogBean();
		XmlPullParser pullParser = null;
		int event;
		StringReader sr = null;
		try {
			
			pullParser = Xml.newPullParser();
			sr = new StringReader(xml);
			pullParser.setInput(sr);
			event = pullParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {

				switch (event) {

				case XmlPullParser.START_TAG:
					String tag = pullParser.getName();
					// Matching uses contains, so any tag whose name includes item starts a new
					// bean and reads its first attribute as an int id. A non-numeric value throws
					// and ends the parse.
					if (tag.contains("item")) {
						catalogBean = new CatalogBean();
						catalogBean.setId(Integer.parseInt(pullParser.getAttributeValue(0)));
					} else if (tag.contains("catid")) {
						catalogBean.setCatId(pullParser.nextText());
					} else if (tag.contains("catname")) {
						catalogBean.setName(pullParser.nextText());
					} else if (tag.contains("num")) {
						// The num text must parse as an int, or the parse stops and returns the
						// beans added so far.
						catalogBean.setNum(Integer.parseInt(pullParser.nextText()));
					}
					break;
				// nextText leaves the parser on the field's own end tag and next() moves past it,
				// so this branch sees only container end tags such as the item's.
				case XmlPullParser.END_TAG:
					if (pullParser.getName().contains("item")) {
						// One bean is added per item end tag, so an item with no fields still
						// yields a bean holding only its id.
						catalog.add(catalogBean);
					}
					break;
				}
				event = pullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CustomFunction:getData---->" + e.getMessage());
		} finally {
			if (sr != null) {
				sr.close();
			}
		}
		return catalog;

	}
	
	/**
	 * 解析栏目列表信息
	 * @param xml xml文件信息
	 */
	public static List<RecordBean> parseCatalogList(String xml,int newType) {
		List<RecordBean> catalog = new ArrayList<RecordBean>();
		// Stays null until the first item tag. A field tag before it throws, and the parse returns
		// an empty list.
		RecordBean record = null;
		XmlPullParser pullParser = null;
		int event;
		StringReader sr = null;
		try {
			
			pullParser = Xml.newPullParser();
			sr = new StringReader(xml);
			pullParser.setInput(sr);
			event = pullParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {

				switch (event) {

				case XmlPullParser.START_TAG:
					String tag = pullParser.getName();
					if (tag.contains("item")) {
						record = new RecordBean();
						record.setId(Integer.parseInt(pullParser.getAttributeValue(0)));
					} else if (tag.equals("title")) {
						record.setTitle(pullParser.nextText());
					} else if (tag.equals("description")) {
						record.setDescription(pullParser.nextText());
					}else if (tag.equals("updatetime")) {
						record.setUpdatetime(pullParser.nextText());
					}else if (tag.equals("thumb")) {
						record.setThumb(pullParser.nextText());
					}else if (tag.equals("news_id") || tag.equals("id")) {
						record.setNewsId(pullParser.nextText());
					}else if (tag.equals("download")) {
						record.setMp3Path(pullParser.nextText());
					}else if (tag.equals("lrc")) {
						record.setMp3Lrc(pullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if (pullParser.getName().contains("item")) {
						// feedBack, love and see come from getRandomData rather than the feed, and
						// newType is taken from the caller's argument.
						String randomNums[]=getRandomData();
						record.setFeedBack(randomNums[0]);
						record.setLove(randomNums[1]);
						record.setSee(randomNums[2]);
						record.setNewType(newType);
						catalog.add(record);
					}
					break;
				}
				event = pullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CustomFunction:getData---->" + e.getMessage());
		} finally {
			if (sr != null) {
				sr.close();
			}
		}
		return catalog;

	}
	
	/**
	 * 解析复合栏目列表信息
	 * @param xml xml文件信息
	 */
	public static Map<String,List<CatalogBean>> parseComplexCatalogData(String xml) {
		Map<String,List<CatalogBean>> catalog = new HashMap<String, List<CatalogBean>>();
		String catId=null;
		String catName=null;
		// True while reading a parent header (catid, then catname), false while reading a cmenu
		// child.
		boolean isCatInfo=true;
		String key=null;
		List<CatalogBean> list=null;
		CatalogBean catalogBean =null;
		XmlPullParser pullParser = null;
		int event;
		StringReader sr = null;
		try {
			
			pullParser = Xml.newPullParser();
			sr = new StringReader(xml);
			pullParser.setInput(sr);
			event = pullParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {

				switch (event) {

				case XmlPullParser.START_TAG:
					String tag = pullParser.getName();
					if(isCatInfo){
						if (tag.contains("catid")) {
							catId=pullParser.nextText();
						}else if (tag.contains("catname")) {
							// catname ends the header, so the catid that follows goes to the child
							// bean.
							catName=pullParser.nextText();
							isCatInfo=false;
						}
					}else{
						// Each cmenu gets a fresh one-item list under the key catId_catName; for
						// parent catid 5 and catname News the key is 5_News.
						if (tag.contains("cmenu")) {
							key=catId+"_"+catName;
							list=new ArrayList<CatalogBean>();
							catalogBean = new CatalogBean();
						} else if (tag.contains("catid")) {
							catalogBean.setCatId(pullParser.nextText());
						} else if (tag.contains("catname")) {
							catalogBean.setName(pullParser.nextText());
						} else if (tag.contains("num")) {
							catalogBean.setNum(Integer.parseInt(pullParser.nextText()));
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if (pullParser.getName().contains("cmenu")) {
						list.add(catalogBean);
						// put replaces any earlier list with the same key, so two children under
						// identical headers keep only the last.
						catalog.put(key, list);
						// Back in header mode, the next catid and catname read become the parent
						// of the following cmenu. Other tags read in this mode are skipped.
						isCatInfo=true;
					}
					break;
				}
				event = pullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("CustomFunction:getData---->" + e.getMessage());
		} finally {
			if (sr != null) {
				sr.close();
			}
		}
		return catalog;

	}
	
	/**
	 * 解析内容
	 * @param xml 文本信息
	 */
    public static ContentBean parseContentData(String xml) {
    	 // Returned in every case, even when no tag matched or parsing failed, so callers get a
    	 // bean with unset fields rather than null.
    	 ContentBean content=new ContentBean();
    	 XmlPullParser pullParser = null;
 		 int event;
 		 StringReader sr = null;
 		 try {

 			pullParser = Xml.newPullParser();
 			sr = new StringReader(xml);
 			pullParser.setInput(sr);

 			event = pullParser.getEventType();

 			while (event != XmlPullParser.END_DOCUMENT) {

 				switch (event) {

 				case XmlPullParser.START_TAG:
 					String tag = pullParser.getName();
 					// A repeated tag overwrites the earlier value.
 					if (tag.equals("title")) {
 						content.setTitle(pullParser.nextText());
 					} else if (tag.equals("content")) {
 						content.setContent(pullParser.nextText());
 					} else if (tag.equals("type")) {
 						content.setType(pullParser.nextText());
 					} else if (tag.equals("page")) {
 						content.setPage(pullParser.nextText());
 					} else if (tag.equals("mp3")) {
 						content.setMp3(pullParser.nextText());
 					}else if (tag.equals("lrc")) {
 						content.setLrc(pullParser.nextText());
					}
 					break;
 				case XmlPullParser.END_TAG:
 					break;
 				}
 				event = pullParser.next();
 			}
 		 } catch (Exception e) {
 			e.printStackTrace();
 			System.out.println("CustomFunction:getData---->" + e.getMessage());
 		 } finally {
 			if (sr != null) {
 				sr.close();
 			}
 		}
    	 return content;
    }

}
