/*
 * Shows the comments for one item, identified by the id argument, and lets the current user post
 * new ones. initData shows cached comments first and schedules a refresh. Pulls, load-more
 * requests and that refresh all go through loadComments, whose CommentFindListener leaves a page
 * in pendingComments and posts a message to CommentFragmentHandler. The handler merges the page
 * through updateComments and builds or notifies the adapter. Fields such as comments,
 * pendingComments, pageIndex, loadType and sending are package-private so these helper classes can
 * read and change them.
 */
package com.ixtenia.voaenglish.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.reflesh.RefreshLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.CommentsBean;
import com.ixtenia.voaenglish.entity.MyUser;
import com.ixtenia.voaenglish.player.BaseRecordFragment;
import com.ixtenia.voaenglish.util.AppImageUtils;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class CommentFragment extends BaseRecordFragment implements AdapterView.OnItemClickListener {
	ListView listView;
	EmptyLayout emptyLayout;
	RefreshLayout refreshLayout;

	EditText commentInput;

	private TextView sendButton;

	/**
	 * Number of 20-comment pages already merged; the next query skips pageIndex * 20 rows.
	 */
	int pageIndex = 0;
	/**
	 * Kind of the latest query, read by the handler's message 3 to choose between the empty and
	 * error views.
	 */
	int loadType = 0;
	List<CommentsBean> comments = new ArrayList<CommentsBean>();
	/**
	 * Page returned by the latest query, waiting for the handler to merge it; set back to null
	 * once merged.
	 */
	List<CommentsBean> pendingComments;
	CommentAdapter adapter = null;

	private String commentId;
	boolean sending = false;

	/**
	 * After the delay, resets paging and starts the refresh layout's refresh from the first page.
	 */
	public void scheduleRefresh() {
		refreshLayout.postDelayed(new CommentRefreshRunnable(this), 888l);
	}

	public static CommentFragment newInstance(String id) {
		CommentFragment fragment = new CommentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void initListViews() {
		emptyLayout = (EmptyLayout) getView().findViewById(R.id.emptyLayout);
		refreshLayout = (RefreshLayout) getView().findViewById(R.id.refresh);
		listView = (ListView) getView().findViewById(R.id.list);

		refreshLayout.setListView(listView);
		refreshLayout.setMinLoadMore(20);

		refreshLayout.setDurationToClose(1000);
		emptyLayout.setInfoView(refreshLayout);

		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);

		emptyLayout.setErrorText(R.string.load_error);
		emptyLayout.showLoadingView();

		refreshLayout.setPtrHandler(new CommentRefreshListener(this));

		refreshLayout.setLoading(false);
		refreshLayout.setOnLoadListener(new CommentLoadMoreListener(this));

		refreshLayout.setOnTouchListener(new CommentTouchListener(this));

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_comments;
	}

	public void initInputViews() {
		commentInput = (EditText) getView().findViewById(R.id.send_comment_input);

		sendButton = (TextView) getView().findViewById(R.id.send_comment_button);
		CardColors.setDefaultBackground(sendButton);
		initListViews();

		sendButton.setOnClickListener(new CommentClickListener(this));
	}

	@Override
	protected void setupViews() {
		initInputViews();
	}

	/**
	 * Merges pendingComments into the shown list: a refresh first empties it, then each pending
	 * comment is added unless one with the same instance or objectId is already present. The page
	 * size decides whether load-more stays enabled. pageIndex then advances by one, so after a
	 * refresh it becomes 1 and the next load more skips 20 rows.
	 */
	public void updateComments(boolean refresh) {
		try {
			if (refresh) {
				if (comments == null) {
					comments = new ArrayList<CommentsBean>();
				} else {
					comments.clear();
				}
			}

			// Without a page to merge, loading ends through message 3.
			if (comments == null || pendingComments == null) {
				handler.sendEmptyMessage(3);
				return;
			}

			for (CommentsBean pending : pendingComments) {
				if (!containsComment(pending)) {
					comments.add(pending);
				}
			}

			// a full page means there may be more to load
			if (pendingComments != null && pendingComments.size() >= 20) {
				refreshLayout.setEnableLoadMore(true);
			} else {
				refreshLayout.setEnableLoadMore(false);
			}

			pendingComments = null;
			pageIndex++;
			handler.sendEmptyMessage(18);
		} catch (Exception e) {

		}
	}

	/**
	 * A comment counts as present if it is the same instance or shares a non-null objectId with a
	 * listed one.
	 */
	private boolean containsComment(CommentsBean bean) {
		for (CommentsBean existing : comments) {
			if (existing == bean || (existing.getObjectId() != null
					&& existing.getObjectId().equals(bean.getObjectId()))) {
				return true;
			}
		}
		return false;
	}

	String pendingContent;

	/**
	 * The sending flag makes repeated taps send one comment. With no current user, warmUp
	 * registers one and this tap saves no comment.
	 */
	final void sendComment() {
		try {
			if (!sending) {
				sending = true;
				MyUser user = AppImageUtils.getCurrentUser();
				if (user == null) {
					AppImageUtils.warmUp(getActivity());
					sending = false;
				} else {
					CommentsBean bean = new CommentsBean();
					String content = commentInput.getText().toString();
					if (AppUtils.isNotBlank(content)) {

						// Kept so CommentSaveListener can put the text back if the save fails.
						pendingContent = content;
						commentInput.setText("");
						AppUtils.toggleSoftInput(getActivity(), false);

						bean.setUserInfo(user);
						bean.setComment(content);
						bean.setInfoId(AppUtils.generateRequestId());
						// commentId ties the new comment to the item whose comments loadComments
						// queries.
						bean.setCommentId(commentId);

						bean.save(getActivity(), new CommentSaveListener(this));
					} else {
						showToastText("请输入评论内容!");
						sending = false;
					}
				}
			}
		} catch (Exception e) {

		}
	}

	// loadType 1: initial load from cache, 2: pull to refresh, 3: load more
	public void loadComments(boolean isLoadFromCache, final int loadType) {
		try {
			BmobQuery<CommentsBean> query = new BmobQuery<CommentsBean>();
			if (pageIndex <= 0) {
				pageIndex = 0;
			}

			this.loadType = loadType;

			query.order("createdAt");
			query.addWhereEqualTo("commentId", commentId);
			query.setLimit(20);
			// For example pageIndex 2 skips 40 rows and fetches comments 41 to 60 in creation
			// order.
			query.setSkip(pageIndex * 20);
			// Loads the author with each comment, which the adapter needs for the name and avatar.
			query.include("userInfo");
			// The network is queried only when a fresh load is asked for and a connection is up;
			// otherwise, even for a pull, only the cache is read.
			if (!isLoadFromCache && NetworkUtil.isNetworkAvailable(getActivity())) {
				query.setCachePolicy(CachePolicy.NETWORK_ONLY);
			} else {
				query.setCachePolicy(CachePolicy.CACHE_ONLY);
			}

			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));

			query.findObjects(getActivity(), new CommentFindListener(this, loadType));
		} catch (Exception e) {

		}
	}

	@Override
	protected void initData() {
		try {
			Bmob.initialize(getActivity(), "YOUR_BMOB_APPLICATION_ID");
			loadComments(true, 1);
		} catch (Exception e) {

		}
		scheduleRefresh();
	}

	Handler handler = new CommentFragmentHandler(this);

	@Override
	public View getScrollView() {
		return listView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the arguments bundle set by newInstance; an absent id falls back to the
		// default.
		commentId = getArguments().getString("id", "888");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
}
