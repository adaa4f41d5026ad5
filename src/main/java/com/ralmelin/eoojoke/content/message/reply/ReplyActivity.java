/*
 * Shows the signed-in user's replies in a pull-to-refresh list, ten per request, and routes row
 * menu actions to the comment, joke detail or user screens. Refresh events call requestPage, whose
 * ReplyPageCallback appends the page through onListLoaded and then reports unread rows through
 * markRead. The pageNum field is shared with ReplyRefreshListener: pull-down resets it to 0 so the
 * next page replaces the list, and it advances only after a full page arrives. A reply's selected
 * flag doubles as its read flag: the adapter shows an unread badge until the row is clicked.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.comment.CommentActivity;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.message.model.ReplyInfo;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ReplyActivity extends BaseActivity implements
		ReplyActionListener {
	private PullToRefreshListView refreshList;
	TitleBar titleBar;
	ReplyAdapter adapter;
	/**
	 * Zero-based page to request next; onListLoaded decides when it moves.
	 */
	int pageNum;
	private ReplyRepository repository;
	private ListView listView;

	private void appendItems(List pics, int pageNum) {
		// Page 0 means a fresh load, so earlier rows are dropped before the new ones are added.
		if (pageNum == 0) {
			adapter.clear();
		}
		adapter.addItems(pics);
		adapter.notifyDataSetChanged();

	}

	void onListLoaded(List result) {
		if (result != null && result.size() != 0) {
			appendItems(result, pageNum);
			// A page shorter than the requested 10 is taken as the last one: 10 rows move pageNum
			// from 0 to 1 and keep loading enabled, while a later 4-row page is appended, leaves
			// pageNum at 1 and reports no more data.
			if (result != null && result.size() >= 10) {
				pageNum++;
				updateFooter(true, true);
			} else {
				updateFooter(false, true);
			}

		} else {
			// Null or empty results leave the list as it is and stop further loading.
			updateFooter(false, true);
		}

	}

	void openFirstPicture(List result) {
		if (result != null && result.size() > 0) {
			JokeDetailActivity.start(this, (PicInfo) result.get(0), 0, false);
		}
	}

	private void initListView() {
		listView = refreshList.getRefreshableView();
		listView.setDivider(getResources().getDrawable(R.color.viewpagerbg));
		listView.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.list_divider_height));
		// An empty header view shifts every list position by one, which ReplyItemClickListener
		// undoes.
		View v = new View(this);
		listView.addHeaderView(v);
		listView.setHeaderDividersEnabled(true);
		listView.setFooterDividersEnabled(true);
		adapter = new ReplyAdapter(this);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReplyItemClickListener(this));
	}

	private void initRefresh() {
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);
		refreshList.setOnRefreshListener(new ReplyRefreshListener(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle("消息中心");
		titleBar.showBackButton();
		titleBar.setOnLeftClickListener(new ReplyBackClickListener(this));
	}

	final void requestPage() {
		ReplyPageCallback callback = new ReplyPageCallback(this);
		repository.requestReplies(pageNum, 10, callback);
	}

	@Override
	public void onCommentClicked(ReplyInfo replyInfo) {
		if (replyInfo.getComment() != null) {
			CommentInfo comment = replyInfo.getComment();
			CommentActivity.start(this, comment.getJokeId(),
					comment.getJokeType(), replyInfo.getComment());
		}

	}

	/**
	 * Sends the ids of replies not yet marked selected to the server. Nothing is sent
	 * for an empty list or when every reply is selected.
	 */
	public void markRead(List list) {
		if (list == null || list.size() == 0) {
			return;
		}
		List ids = new ArrayList();
		for (ReplyInfo reply : (List<ReplyInfo>) list) {
			// Unselected rows are the unread ones, the same test the adapter uses for the badge.
			if (!reply.isSelected()) {
				ids.add(reply.getId());
			}
		}
		if (ids.size() > 0) {
			repository.updateReadState(ids, new ReplyUpdateCountCallback(this));
		}
	}

	public void updateFooter(boolean hasMore, boolean setTime) {
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		refreshList.setHasMoreData(hasMore);
		refreshList.setPullLoadEnabled(false);
		if (setTime) {
			refreshList.setLastUpdatedLabel(AvatarDisplayOptions
					.formatTime(System.currentTimeMillis()));
		}
	}

	@Override
	public void onJokeClicked(ReplyInfo replyInfo) {
		if (replyInfo.getComment() != null) {
			// ReplyDetailCallback hides this indicator on both success and failure.
			titleBar.showLoading();
			ReplyDetailCallback callback = new ReplyDetailCallback(this);
			repository.requestFavorites(replyInfo.getComment().getJokeId(),
					replyInfo.getComment().getJokeType(), callback);
		}
	}

	@Override
	public void onUserClicked(ReplyInfo replyInfo) {
		if (UserManager.getInstance().getUser() == null) {
			Toast.makeText(this, "只有登录用户才能查看用户信息", Toast.LENGTH_LONG)
					.show();
		} else if (replyInfo.getComment() != null) {
			UserDetailActivity.start(this, replyInfo.getComment().getUserId());

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reply);
		initTitleBar();
		// ReplyRepository.init must have run before this screen opens, or getInstance returns null
		// here.
		repository = ReplyRepository.getInstance();
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		initRefresh();

		initListView();

		// Called last, once the repository, refresh listener and adapter are all set.
		refreshList.doPullRefreshing(true, 10L);

	}

}
