/*
 * Feedback screen: lists this device's earlier feedback from the cloud and sends new feedback with
 * an optional picture. Queries match the device id, come back newest first and are capped at 50,
 * and their results go to FeedLoadListener. refreshList moves whatever is staged in pendingFeeds
 * into the adapter's list. With a picture attached, the upload runs first and its listener carries
 * on the send; without one, sendFeed saves the record straight away. onActivityResult turns a
 * picked picture into the single attachment held in tempPhoto.
 */
package com.ixtenia.voaenglish.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.simple.widget.media.ConvertJNI;
import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.FeedBean;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：本机发过的反馈和回复，可附一张图片
 */
public class FeedConversation extends ThemedActivity {
	RefreshLayout refreshLayout;
	ListView feedList;
	FeedListAdapter adapter;
	Handler handler = new FeedConversationHandler(this);
	List<FeedBean> feeds = new ArrayList<FeedBean>();
	/**
	 * Staging list, where null means nothing is waiting, so refreshList returns without touching
	 * the adapter.
	 */
	List<FeedBean> pendingFeeds;
	/**
	 * Holds at most one path, because onActivityResult clears it before adding.
	 */
	List<String> pictures = new ArrayList<String>();
	File tempPhoto;
	ImageView photoPreview;
	EditText contentInput;
	/**
	 * Set in submit; while it is true, further submits return at once.
	 */
	boolean sending = false;
	private int feedType;

	/**
	 * replace为true时替换列表，否则追加
	 */
	void refreshList(boolean replace) {
		if (this.pendingFeeds == null) {
			return;
		}
		if (replace) {
			this.feeds.clear();
		}
		this.feeds.addAll(this.pendingFeeds);
		// Cleared after use so the same batch can't be added a second time.
		this.pendingFeeds = null;
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * 查询本机的反馈，silent时查询失败不提示
	 */
	void queryFeeds(boolean silent, int mode) {
		try {
			BmobQuery<FeedBean> query = new BmobQuery<FeedBean>();
			// Filters on the device id, so feedback sent from other devices does not appear.
			query.addWhereEqualTo("onlyKey", AppUtils.getUniqueDeviceId(this));
			query.order("-createdAt");
			query.setLimit(50);
			query.findObjects(this, new FeedLoadListener(this, mode, silent));
		} catch (Exception e) {
		}
	}

	void openQQ() {
		try {
			// Uses ACTION_VIEW on a chat link; if no installed app handles it, startActivity
			// throws and a toast is shown instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000")));
		} catch (Exception e) {
			showTextToast("请先安装QQ");
		}
	}

	void reloadFeeds() {
		// Silent reload in mode 2, so a failed query shows no message.
		queryFeeds(true, 2);
	}

	void scheduleRefresh() {
		// Runs the refresh 500 ms later, on the handler's thread.
		this.handler.postDelayed(new FeedRefreshRunnable(this), 500);
	}

	void submit() {
		if (this.sending) {
			return;
		}
		if (!AppUtils.isNotBlank(this.contentInput.getText().toString())) {
			showTextToast("请输入反馈内容");
			return;
		}
		// Set before the branch, so both the upload path and the direct send are guarded.
		this.sending = true;
		showProgress();
		if (this.pictures.size() >= 1) {
			// 先上传图片，成功后FeedSendListener再提交
			new ConvertJNI().uploadFile(this.pictures.get(0), 6, null, new FeedSendListener(this));
		} else {
			sendFeed("");
		}
	}

	void sendFeed(String picUrl) {
		FeedBean feed = new FeedBean();
		feed.setContent(this.contentInput.getText().toString().trim());
		feed.setType(this.feedType);
		feed.setOs("android " + android.os.Build.VERSION.RELEASE);
		feed.setPhone(AppUtils.getDeviceModel());
		// The version code is stored as a string.
		feed.setAppver(String.valueOf(AppUtils.getVersionCode(this)));
		feed.setAppvn(AppUtils.getVersionName(this));
		feed.setOnlyKey(AppUtils.getUniqueDeviceId(this));
		feed.setUserInfo(AppImageUtils.getCurrentUser());
		// An empty string when there is no picture, as passed in by submit.
		feed.setPic(picUrl);
		feed.save(this, new FeedSubmitListener(this));
	}

	@Override
	protected void initContent() {
		queryFeeds(false, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed);
		setupTitleBarRes(R.string.feed_title);
		// The feedback type comes from the launching intent and is 0 when absent.
		this.feedType = getIntent().getIntExtra("type", 0);
		this.refreshLayout = (RefreshLayout) findViewById(R.id.feed_refresh);
		this.feedList = (ListView) findViewById(R.id.feed_list);
		this.photoPreview = (ImageView) findViewById(R.id.feed_photo);
		this.contentInput = (EditText) findViewById(R.id.feed_input);
		this.adapter = new FeedListAdapter(this, this);
		this.feedList.setAdapter(this.adapter);
		this.refreshLayout.setListView(this.feedList);
		this.refreshLayout.setPtrHandler(new FeedPullRefreshListener(this));
		this.photoPreview.setOnClickListener(new FeedImagePickClickListener(this));
		findViewById(R.id.feed_send).setOnClickListener(new FeedRetryClickListener(this));
		findViewById(R.id.feed_qq_contact).setOnClickListener(new FeedQqContactClickListener(this));
		findViewById(R.id.feed_qq_join).setOnClickListener(new FeedQqJoinClickListener(this));
		findViewById(R.id.feed_help).setOnClickListener(new FeedRefreshClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves the current attachment unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			if (requestCode == 2 && data != null && data.getData() != null) {
				// 相册图片复制到本地再上传
				this.tempPhoto = AppImageUtils.getOrCreateFile("tempcap.kxg", 1);
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = null;
				try {
					out = new FileOutputStream(this.tempPhoto);
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					// The nested finally closes the input even if closing the output throws.
					try {
						if (out != null) {
							out.close();
						}
					} finally {
						in.close();
					}
				}
			}
			// For request 1 nothing is copied, so tempPhoto must already point at a written file;
			// otherwise nothing is attached.
			if ((requestCode == 1 || requestCode == 2) && this.tempPhoto != null && this.tempPhoto.exists()) {
				this.pictures.clear();
				this.pictures.add(this.tempPhoto.getAbsolutePath());
				this.photoPreview.setImageURI(Uri.fromFile(this.tempPhoto));
			}
		} catch (Exception e) {
			// Any copy or read failure ends in this toast.
			showTextToast("图片读取失败");
		}
	}
}
