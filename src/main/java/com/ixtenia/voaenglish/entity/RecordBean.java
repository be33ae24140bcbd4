/*
 * Describes one playable lesson or news item and carries it between Android components as a
 * Parcelable. Most getters derive values instead of returning raw fields: recrdType chooses the
 * local file paths, the unique key and the author label, and media, lyric and cover URLs each fall
 * back from a primary to a secondary field. getReadCount formats the count and stores the result
 * back into readCount. A second block of accessors near the end maps older list field names onto
 * the same fields, so both sets of names read and write shared state.
 */
package com.ixtenia.voaenglish.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixtenia.voaenglish.listen.TEDSturyContent;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

import java.io.Serializable;
import java.util.Random;

public class RecordBean implements Parcelable {

	/**
	 * Rebuilds instances through the package-private Parcel constructor.
	 */
	public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
		public RecordBean createFromParcel(Parcel source) {
			return new RecordBean(source);
		}

		public RecordBean[] newArray(int size) {
			return new RecordBean[size];
		}
	};

	private int id;
	private int bookIndexPlace;
	private int recrdType=1;// 数据类型：1-新概念英语，3-VOA英语
	private int level=0;
	private int type=0;
	private String coverPic;
	private String netMp3Url="";
	private String netLrcurl="";
	private String coverPic1="";
	private String netLrcurl1="";
	private String netMp3Url1="";
	private String group="";
	private String netVideoUrl="";
	private String mp3L="";
	private String param;
	private String pname;
	private WealthAdBean adeBean=null;
	
	private String netLrcTextEn;
	private String netLrcTextZh;

	private String ond;
	private String pid;
	
	private long updateTime;
	private int total;
	private String bookId;
	private String titleEn;
	private String titleZh;
	private String readCount;
	private String desc;
	private String gid;

	public RecordBean() {
	}

	// 读取顺序须与 writeToParcel 的写入顺序一致
	RecordBean(Parcel in) {
		id=in.readInt();
		bookIndexPlace=in.readInt();
		recrdType=in.readInt();
		type=in.readInt();
		total=in.readInt();
		updateTime = in.readLong();
		bookId = in.readString();
		titleEn = in.readString();
		titleZh = in.readString();
		readCount = in.readString();
		desc = in.readString();
		coverPic = in.readString();
		netMp3Url = in.readString();
		netLrcurl = in.readString();
		coverPic1 = in.readString();
		netMp3Url1 = in.readString();
		netLrcurl1 = in.readString();

		ond = in.readString();
		pid = in.readString();
		param = in.readString();
		group = in.readString();
		netVideoUrl=in.readString();
		mp3L=in.readString();
		pname=in.readString();
	}

	/**
	 * 检测中英文名称是否相同
	 */
	public boolean checkSameEnzh() {
		boolean flg = false;
		try {
			// A null titleEn throws here and is caught, giving false; a null titleZh simply
			// compares unequal.
			if (titleEn.equals(titleZh)) {
				flg = true;
			}
		} catch (Exception e) {
		}
		return flg;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Intent enterIntent(Context mActivity, RecordBean firstBean) {
		Intent it = null;
		try {
			// Both paths create the same intent for TEDSturyContent, whatever firstBean holds and
			// even when the call on it throws.
			firstBean.getRecrdType();
			it = new Intent(mActivity, TEDSturyContent.class);
		} catch (Throwable e) {
			it = new Intent(mActivity, TEDSturyContent.class);
		}
		// FLAG_ACTIVITY_NEW_TASK is required when the caller starts the intent from a non-Activity
		// Context.
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		return it;
	}

	public WealthAdBean getAdeBean() {
		return adeBean;
	}

	public String getAuthor() {
		String name = "省心听";
		try {
			// Only types 1 and 3 get their own labels; every other value gets the same label as
			// the initial one.
			switch (recrdType) {
			case 1:
				name = "新概念英语";
				break;
			case 3:
				name = "VOA英语";
				break;
			default:
				name = "省心听";
				break;
			}
		} catch (Throwable e) {
		}
		return name;
	}

	public String getBookId() {
		return bookId;
	}

	public int getBookIndexPlace() {
		return bookIndexPlace;
	}

	public String getCoverPic1() {
		return coverPic1;
	}

	public String getDesc() {
		return desc;
	}

	public String getGid() {
		return gid;
	}

	public String getGroup() {
		return group;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public String getLocalLrc() {
		String path = "";
		switch (recrdType) {
		case 3:
			// VOA lyrics use a name built from bookId, e.g. bookId "88" gives VOA_PATH +
			// "_voa88.ely", rather than one derived from getLocalPath.
			path = AppConstants.VOA_PATH + "_voa" + bookId + ".ely";
			break;
		default:
			// String.replace swaps every ".eng" in the path, not only the suffix.
			path = getLocalPath().replace(".eng", ".ely");// 简单地替换后缀
			break;
		}
		return path;
	}

	public String getLocalPath() {
		String curPath = "";
		switch (recrdType) {
		case 1:
			// Media type 1 from the settings adds an "am_" prefix to the file name, and the name
			// also embeds getMp3(), the chosen remote MP3 address.
			if(SettingsPrefs.getInt("media_type",0)==1){
				curPath = AppConstants.NCE_PATH + "NCE" + bookId + "/am_NCE" + bookId + getMp3() + ".eng";			
			}else{
				curPath = AppConstants.NCE_PATH + "NCE" + bookId + "/NCE" + bookId + getMp3() + ".eng";	
			}
			break;
		default:
			// Every type other than 1, VOA included, shares this name pattern.
			curPath = AppConstants.VOA_PATH + "voa" + bookId + ".eng";
			break;
		}
		return curPath;
	}

	// 歌词地址
	public String getLrc() {
		// Falls back from netLrcurl to netLrcurl1, then to ""; getMp3 and getPic follow the same
		// order for their own fields.
		String curUrl = AppUtils.isNotBlank(netLrcurl) ? netLrcurl : AppUtils.isNotBlank(netLrcurl1)?netLrcurl1:"";
		return curUrl;
	}

	public String getMp3() {
		String curUrl = AppUtils.isNotBlank(netMp3Url) ? netMp3Url : AppUtils.isNotBlank(netMp3Url1)?netMp3Url1:"";
		return curUrl;
	}

	public String getMp3L() {
		return mp3L;
	}

	public String getName() {
		// Tries the Chinese title first; unlike getTitle there is no fixed fallback, so when both
		// are blank titleEn is returned as it is.
		String nm = AppUtils.isNotBlank(titleZh) ? titleZh : titleEn;
		return nm;
	}

	public String getNetLrcTextEn() {
		return netLrcTextEn;
	}

	public String getNetLrcTextZh() {
		return netLrcTextZh;
	}

	public String getNetLrcurl1() {
		return netLrcurl1;
	}

	public String getNetMp3Url1() {
		return netMp3Url1;
	}

	public String getNetVideoUrl() {
		return netVideoUrl;
	}

	public String getOnd() {
		return ond;
	}

	public String getOnlyKey() {
		String kString = "";
		// Type 1 keys also include bookIndexPlace: recrdType 1, bookId "2" and place 5 give
		// "1-2-5", while type 3 with bookId "88" gives "3-88".
		switch (recrdType) {
		case 1:// 新概念
			kString = recrdType + "-" + bookId + "-" + bookIndexPlace;
			break;

		default:// VOA等
			kString = recrdType + "-" + bookId;
			break;
		}
		return kString;
	}

	public String getParam() {
		return param;
	}

	public String getPic() {
		String curUrl = AppUtils.isNotBlank(coverPic) ? coverPic : AppUtils.isNotBlank(coverPic1)?coverPic1:"";
		return curUrl;
	}

	public String getPid() {
		return pid;
	}

	public String getPname() {
		return pname;
	}

	public String getReadCount() {
		// The formatted text replaces readCount, so later calls, writeToParcel and getSee all see
		// it.
		if (AppUtils.isNotBlank(readCount)) {
			if (AppUtils.isNumeric(readCount)) {
				long l = Long.parseLong(readCount);
				// Counts of 10000 or more become tens of thousands with one truncated decimal:
				// 123456 gives base 12 and remainder 3456, then 3456/1000 = 3, so "12.3万".
				if (l >= 10000) {
					int base = 0, i = 0;
					base = (int) (l / 10000);
					i = (int) (l % 10000);
					readCount = base + "." + (i / 1000) + "万";
				}
			}
		} else {
			// A blank count is replaced by a generated figure whose base is 0 to 4 multiplied by
			// 20. For example, a draw of 23456 gives a whole part of 40, followed by a part taken
			// from the remainder 3456 by AppUtils.truncate.
			long l = new Random().nextInt(50000);
			int base = 0, i = 0;
			base = (int) (l / 10000);
			i = (int) (l % 10000);
			readCount = base * 20 + "." + AppUtils.truncate(String.valueOf(i), 1) + "万";
		}
		return readCount;
	}

	public int getRecrdType() {
		return recrdType;
	}

	// 主显标题
	public String getTitle() {
		// Tries the English title first, then the Chinese one, then a fixed default text.
		String tl = AppUtils.isNotBlank(titleEn) ? titleEn : AppUtils
				.isNotBlank(titleZh) ? titleZh : "省心英语";
		return tl;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public String getTitleZh() {
		return titleZh;
	}

	public int getTotal() {
		return total;
	}

	public int getType() {
		return type;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setAdeBean(WealthAdBean adeBean) {
		this.adeBean = adeBean;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public void setBookIndexPlace(int bookIndexPlace) {
		this.bookIndexPlace = bookIndexPlace;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public void setCoverPic1(String coverPic1) {
		this.coverPic1 = coverPic1;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMp3L(String mp3l) {
		mp3L = mp3l;
	}

	public void setNetLrcTextEn(String netLrcTextEn) {
		this.netLrcTextEn = netLrcTextEn;
	}

	public void setNetLrcTextZh(String netLrcTextZh) {
		this.netLrcTextZh = netLrcTextZh;
	}

	public void setNetLrcurl(String netLrcurl) {
		this.netLrcurl = netLrcurl;
	}

	public void setNetLrcurl1(String netLrcurl1) {
		this.netLrcurl1 = netLrcurl1;
	}

	public void setNetMp3Url(String netMp3Url) {
		this.netMp3Url = netMp3Url;
	}

	public void setNetMp3Url1(String netMp3Url1) {
		this.netMp3Url1 = netMp3Url1;
	}

	public void setNetVideoUrl(String netVideoUrl) {
		this.netVideoUrl = netVideoUrl;
	}

	public void setOnd(String ond) {
		this.ond = ond;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}

	/**
	 * setRecrdType and setNewType both write recrdType, which drives getLocalPath, getLocalLrc,
	 * getOnlyKey and getAuthor.
	 */
	public void setRecrdType(int type) {
		this.recrdType = type;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setTitleZh(String titleZh) {
		this.titleZh = titleZh;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdateTime(long datetime) {
		this.updateTime = datetime;
	}

	/**
	 * Writes 5 ints, one long and 18 strings in exactly the order the Parcel constructor reads
	 * them, so a new field must go at the same position in both. level, gid, adeBean, the two
	 * lyric text fields, updatetime, feedBack and love are not written, so a rebuilt copy keeps
	 * only their initial values.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(bookIndexPlace);
		dest.writeInt(recrdType);
		dest.writeInt(type);
		dest.writeInt(total);
		dest.writeLong(updateTime);
		dest.writeString(bookId);
		dest.writeString(titleEn);
		dest.writeString(titleZh);
		dest.writeString(readCount);
		dest.writeString(desc);
		dest.writeString(coverPic);
		dest.writeString(netMp3Url);
		dest.writeString(netLrcurl);
		dest.writeString(coverPic1);
		dest.writeString(netMp3Url1);
		dest.writeString(netLrcurl1);
		dest.writeString(ond);
		dest.writeString(pid);
		dest.writeString(param);
		dest.writeString(group);
		dest.writeString(netVideoUrl);
		dest.writeString(mp3L);
		dest.writeString(pname);
	}

	// 旧版栏目列表（EnglishControl / NewsContent）使用的名称
	private String updatetime, feedBack, love;

	// 旧版列表只有这一个标题；收听记录用中文标题画封面，所以两处都填
	public void setTitle(String title) {
		this.titleEn = title;
		this.titleZh = title;
	}

	public String getDescription() {
		// Legacy aliases: description, thumb, newsId, mp3Path, mp3Lrc, see and newType map onto
		// desc, coverPic, bookId, netMp3Url, netLrcurl, readCount and recrdType. These return the
		// raw field, without the fallbacks of getMp3, getLrc or getPic, and getSee skips the
		// formatting of getReadCount.
		return desc;
	}

	public void setDescription(String description) {
		this.desc = description;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getThumb() {
		return coverPic;
	}

	public void setThumb(String thumb) {
		this.coverPic = thumb;
	}

	public String getNewsId() {
		return bookId;
	}

	public void setNewsId(String newsId) {
		this.bookId = newsId;
	}

	public String getMp3Path() {
		return netMp3Url;
	}

	public void setMp3Path(String mp3Path) {
		this.netMp3Url = mp3Path;
	}

	public String getMp3Lrc() {
		return netLrcurl;
	}

	public void setMp3Lrc(String mp3Lrc) {
		this.netLrcurl = mp3Lrc;
	}

	public String getFeedBack() {
		return feedBack;
	}

	public void setFeedBack(String feedBack) {
		this.feedBack = feedBack;
	}

	public String getLove() {
		return love;
	}

	public void setLove(String love) {
		this.love = love;
	}

	public String getSee() {
		return readCount;
	}

	public void setSee(String see) {
		this.readCount = see;
	}

	public int getNewType() {
		return recrdType;
	}

	public void setNewType(int newType) {
		this.recrdType = newType;
	}

	public void setMp3Text(String mp3Text) {
		// Sets only the English lyric text and leaves netLrcTextZh unchanged.
		this.netLrcTextEn = mp3Text;
	}

}
