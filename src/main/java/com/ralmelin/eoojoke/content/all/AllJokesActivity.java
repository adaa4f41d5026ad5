/*
 * Lists jokes of the type given to start, ten per request. A pull-down refresh resets pageNum to 0
 * and the next success replaces the list; scrolling to the end requests the next page. Each
 * success appends the parsed rows as PicInfo and advances pageNum, then loadComplete ends both
 * refresh states and sets whether more pages may follow. Row actions open the detail screen,
 * share, or flip a favourite.
 */
package com.ralmelin.eoojoke.content.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.base.BaseApi;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.common.adapter.JokeActionListener;
import com.ralmelin.eoojoke.content.detail.JokeDetailActivity;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.picture.adapter.PicAdapter;
import com.ralmelin.eoojoke.content.message.reply.ReplyRepository;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.http.HttpCallback;
import com.ralmelin.eoolib.pulltorefresh.OnRefreshListener;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;
import com.ralmelin.eoolib.pulltorefresh.RefreshEvent;

import java.util.List;

/**
 * 更多笑话：one joke type page by page (getJokePics with pageNum/pageSize), opened from a tab's footer.
 */
public class AllJokesActivity extends BaseActivity implements OnRefreshListener, HttpCallback,
		JokeActionListener, AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Rows asked for per request; a reply with fewer is taken as the last page.
	 */
	private static final int PAGE_SIZE = 10;

	private PullToRefreshListView pullListView;
	private PicAdapter adapter;
	private int jokeType;
	/**
	 * Zero-based page to request next; advanced only when a page parses.
	 */
	private int pageNum;

	public static void start(Context context, int jokeType) {
		Intent intent = new Intent(context, AllJokesActivity.class);
		intent.putExtra("joke_type", jokeType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_jokes);
		// Type 0 is used when the extra is missing.
		jokeType = getIntent().getIntExtra("joke_type", 0);
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.more_jokes));
		titleBar.showBackButton();
		titleBar.setOnLeftClickListener(this);
		pullListView = (PullToRefreshListView) findViewById(R.id.list);
		// Further pages load by scrolling to the end rather than by pulling up.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		pullListView.setOnRefreshListener(this);
		ListView listView = pullListView.getRefreshableView();
		listView.setOnItemClickListener(this);
		adapter = new PicAdapter(this);
		adapter.setActionListener(this);
		listView.setAdapter(adapter);
		// Starts the first load as a pull-down refresh, so it goes through onPullDownToRefresh and
		// page 0.
		pullListView.doPullRefreshing(true, 100L);
	}

	@Override
	public void onClick(View view) {
		// Only the title bar's left button is registered here, so any click means back.
		onBackPressed();
	}

	@Override
	public void onPullDownToRefresh(RefreshEvent event) {
		pageNum = 0;
		loadPage();
	}

	@Override
	public void onPullUpToRefresh(RefreshEvent event) {
		// Uses pageNum as left by the last success; after a failure the same page is asked for
		// again.
		loadPage();
	}

	private void loadPage() {
		HttpClient.request("http://api.example/getJokePics?jokeType=" + jokeType + "&pageNum="
				+ pageNum + "&pageSize=" + PAGE_SIZE, this);
	}

	@Override
	public void onSuccess(String data) {
		List<PicsModel> models = JsonParser.parsePics(data);
		// Clearing only on page 0 makes a refresh replace rows and later pages append; it also
		// clears when page 0 fails to parse.
		if (pageNum == 0) {
			adapter.clear();
		}
		if (models != null) {
			adapter.addItems(ReplyRepository.getInstance().toPicInfos(models));
			pageNum++;
		}
		adapter.notifyDataSetChanged();
		// A full page means more may follow: 10 rows keep scroll loading on, while 7 rows or a
		// null parse turn it off.
		loadComplete(models != null && models.size() >= PAGE_SIZE);
	}

	@Override
	public void onFailure(Exception e, int statusCode, String content) {
		showToast(new BaseApi().buildErrorMessage(e, statusCode, content));
		// hasMoreData stays true so scrolling to the end can retry the same page.
		loadComplete(true);
	}

	private void loadComplete(boolean hasMoreData) {
		// Both states are ended because either a pull-down or a scroll load may have started this
		// request.
		pullListView.onPullDownRefreshComplete();
		pullListView.onPullUpRefreshComplete();
		pullListView.setHasMoreData(hasMoreData);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes position plus one, and false where onComment passes true.
		JokeDetailActivity.start(this, adapter.getPic(position), position + 1, false);
	}

	@Override
	public void onLike(PicInfo picInfo, int position) {
		showToast("onLike");
	}

	@Override
	public void onComment(PicInfo picInfo, int position) {
		JokeDetailActivity.start(this, picInfo, position + 1, true);
	}

	@Override
	public void onShare(PicInfo picInfo, int position) {
		share(picInfo);
	}

	@Override
	public void onFavToggle(PicInfo picInfo, int position) {
		// Removes the stored favourite by its id when one exists, otherwise adds one, so each call
		// flips the state.
		FavModel favModel = FavoriteManager.getInstance().getFav(picInfo.getIndex(), picInfo.getHeight());
		if (favModel != null) {
			FavoriteManager.getInstance().removeFav(favModel.getId());
		} else {
			FavoriteManager.getInstance().addFav(picInfo.getIndex(), picInfo.getHeight());
		}
	}
}
