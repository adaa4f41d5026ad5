/*
 * Shows the signed-in user's own jokes in a paged pull-to-refresh list. onCreate builds the list
 * and starts a pull-down refresh, which goes through UserJokeRefreshListener to loadData. loadData
 * requests the page held in pageNum. The callback's tasks then run on the UI thread: they convert
 * and add rows through the static accessors, advance pageNum, and call onLoadComplete to settle
 * the refresh widget.
 */
package com.ralmelin.eoojoke.content.me;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.picture.adapter.PicAdapter;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;
import com.ralmelin.eoologin.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class UserJokeActivity extends BaseActivity {

	private PullToRefreshListView pullListView;
	private ListView listView;
	private TitleBar titleBar;

	PicAdapter adapter;

	/**
	 * Zero-based page sent to the server. Pull-down resets it to 0, and each non-empty page
	 * advances it by one.
	 */
	int pageNum = 0;

	protected ShareHelper shareHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acti_user_joke);
		shareHelper = new ShareHelper(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY", "YOUR_WEIXIN_APP_ID");

		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle(getString(R.string.user_joke));
		titleBar.showBackButton();
		titleBar.setOnLeftClickListener(new UserJokeBackListener(this));
		initListView();

		adapter = new PicAdapter(this);
		bindActionListener();
		listView.setAdapter(adapter);
		// The first page is fetched by starting a pull-down refresh here, so it takes the same
		// path as a manual pull.
		pullListView.doPullRefreshing(true, 100L);
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) findViewById(R.id.listView);
		// Pull-up is off and scroll loading is on, so further pages are requested by scrolling to
		// the end of the list.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		listView = pullListView.getRefreshableView();
		listView.setDivider(new ColorDrawable());
		listView.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.margin_tiny));
		// This empty header occupies list position 0, so every row's list position is one more
		// than its adapter index. That is why the item-click listener subtracts one.
		listView.addHeaderView(new View(this));
		listView.setHeaderDividersEnabled(true);
		listView.setFooterDividersEnabled(false);
		int mPadding = getResources().getDimensionPixelSize(
				R.dimen.margin_large);
		listView.setPadding(mPadding, 0, mPadding, 0);
		listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		listView.setSelector(new ColorDrawable());
		listView.setFadingEdgeLength(0);
		// A transparent cache color hint, like the blank divider and selector drawables above.
		listView.setCacheColorHint(0x00000000);
		listView.setOnItemClickListener(new UserJokeItemClickListener(this));
		pullListView.setOnRefreshListener(new UserJokeRefreshListener(this));
	}

	// 供同包的回调类访问私有方法
	static List accessToPicInfos(UserJokeActivity activity, List jokeList) {
		return activity.toPicInfos(jokeList);
	}

	/**
	 * Copies each PicsModel into a PicInfo field by field, in the pairing the rest of the screen
	 * reads back; for example, toggleFav keys on index and height, which hold the id and the type.
	 * It returns null for null input, and a non-PicsModel element fails the cast.
	 */
	private List toPicInfos(List jokeList) {
		if (jokeList != null) {
			List picList = new ArrayList();
			for (Object object : jokeList) {
				PicsModel picsModel = (PicsModel) object;
				PicInfo picInfo = new PicInfo();
				picInfo.setIndex(picsModel.getId());
				picInfo.setThumbUrl(picsModel.getTitle());
				picInfo.setImageUrl(picsModel.getContent());
				picInfo.setImages(AvatarDisplayOptions.decodeImages(picsModel.getUrls()));
				picInfo.setTitle(picsModel.getTime());
				picInfo.setWidth(picsModel.getCommentNum());
				picInfo.setHeight(picsModel.getType());
				picList.add(picInfo);
			}
			return picList;
		}
		return null;
	}

	// 供同包的回调类访问私有方法
	static void accessToggleFav(UserJokeActivity activity, PicInfo info,
			int position) {
		activity.toggleFav(info, position);
	}

	// 供同包的回调类访问私有方法
	static void accessRefreshList(UserJokeActivity activity, List lists,
			boolean first) {
		activity.refreshList(lists, first);
	}

	/**
	 * With first true the adapter is emptied before the new rows go in, so a pull-down replaces
	 * the list while a scroll load appends to it.
	 */
	private void refreshList(List lists, boolean first) {
		if (first) {
			this.adapter.clear();
		}
		adapter.addItems(lists == null ? null : lists);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 切换收藏状态：已收藏则取消，否则添加
	 * 
	 * @param info
	 * @param position
	 */
	private void toggleFav(PicInfo info, int position) {
		// The favorite is looked up by the joke's id and type, stored in index and height by
		// toPicInfos. The same pair is used to add it, so the toggle flips on repeated taps.
		FavModel favModel = FavoriteManager.getInstance().getFav(
				info.getIndex(), info.getHeight());
		if (favModel != null) {
			FavoriteManager.getInstance().removeFav(favModel.getId());
		} else {
			FavoriteManager.getInstance().addFav(info.getIndex(),
					info.getHeight());
		}
	}

	private void bindActionListener() {
		adapter.setActionListener(new UserJokeActionListener(this));
	}

	/**
	 * 一次网络加载完成
	 * 
	 * @param hasMoreData
	 * @param successed
	 */
	public void onLoadComplete(boolean hasMoreData, boolean successed) {
		// Both indicators are reset because either gesture may have started this load.
		this.pullListView.onPullDownRefreshComplete();
		this.pullListView.onPullUpRefreshComplete();
		// False stops further scroll loading until the next call passes true.
		this.pullListView.setHasMoreData(hasMoreData);
		// The last-updated label moves only on success, so a failed load leaves the previous time
		// shown.
		if (successed) {
			pullListView.setLastUpdatedLabel(AvatarDisplayOptions
					.formatTime(System.currentTimeMillis()));

		}
	}

	public void loadData(boolean first) {
		UserManager userManager = UserManager.getInstance();
		UserInfo userInfo = userManager.getUser();
		// With no signed-in user there is no request. The load is closed at once as finished, with
		// no more data.
		if (userInfo == null) {
			onLoadComplete(false, true);
		} else {
			// pageNum is read but not changed here; only the success task advances it. So a failed
			// request is retried for the same page.
			HttpClient
					.request("https://server.example/getUserJokes?userKey="
							+ userInfo.getUserId() + "&pageNum=" + pageNum
							+ "&pageSize=10", new UserJokeLoadCallback(this,
							first));
		}
	}
}
