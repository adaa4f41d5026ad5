/*
 * Fragment listing picture jokes in a pull-to-refresh list. On view creation it builds the list
 * with a blank header and hidden footer, attaches a PicAdapter, fills it from EooDB and asks the
 * refresh view to refresh. Pull gestures call requestPics, whose callback posts runnables that
 * fill the adapter, show the footer and call onRefreshComplete. Favorites are toggled through
 * FavoriteManager with joke type 0.
 */
package com.ralmelin.eoojoke.content.picture;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseShareFragment;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.picture.adapter.PicAdapter;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PicturesFragment extends BaseShareFragment {
	private PullToRefreshListView refreshView;
	private ListView listView;
	PicAdapter adapter;
	View footerView;

	/**
	 * The footer stays GONE until a request finishes, and is added as not selectable so taps on it
	 * are not item clicks.
	 */
	private void addFooter() {
		footerView = getActivity().getLayoutInflater()
				.inflate(R.layout.list_footer, null);
		footerView.findViewById(R.id.allJackBtn).setOnClickListener(
				new AllJokesClickListener(this));
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView, null, false);
	}

	private void bindAdapterListeners() {
		adapter.setActionListener(new PicActionListener(this));
	}

	private void loadLocalPics() {
		List<PicsModel> models = EooDB.getInstance().queryPics();
		List<PicInfo> infos = toPicInfos(models);
		adapter.clear();
		adapter.addItems(infos);
	}

	/**
	 * Copies each stored PicsModel into a PicInfo field by field; a null list returns null, which
	 * PicAdapter.addItems treats as a clear.
	 */
	List toPicInfos(List<PicsModel> models) {
		if (models != null) {
			List<PicInfo> infos = new ArrayList<PicInfo>();
			for (PicsModel model : models) {
				PicInfo info = new PicInfo();
				info.setIndex(model.getId());
				info.setThumbUrl(model.getTitle());
				info.setImageUrl(model.getContent());
				info.setImages(AvatarDisplayOptions.decodeImages(model
						.getUrls()));
				info.setTitle(model.getTime());
				info.setWidth(model.getCommentNum());
				// Height is always 0 here, and the adapter passes it as the joke type to
				// isFavorite, matching the type 0 used by toggleFav.
				info.setHeight(0);
				infos.add(info);
			}
			return infos;
		}
		return null;
	}

	private void initListView(View view) {
		refreshView = (PullToRefreshListView) view
				.findViewById(R.id.lv_normal);
		refreshView.setPullLoadEnabled(false);
		refreshView.setScrollLoadEnabled(false);

		listView = refreshView.getRefreshableView();
		listView.setDivider(new ColorDrawable());
		listView.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.divider_H));
		View headerView = new View(getActivity());
		// The blank header shifts list positions by one, which ItemClickListener undoes with
		// position - 1.
		listView.addHeaderView(headerView);
		listView.setHeaderDividersEnabled(true);
		listView.setFooterDividersEnabled(false);

		getResources().getDimensionPixelSize(R.dimen.content_pd_LT);
		listView.setPadding(0, 0, 0, 0);
		listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
		listView.setSelector(new ColorDrawable());
		listView.setFadingEdgeLength(0);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(new ItemClickListener(this));
		refreshView.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * With refresh true the adapter is emptied before the new items go in; otherwise they are
	 * appended.
	 */
	void showPics(List infos, boolean refresh) {
		if (refresh) {
			adapter.clear();
		}
		adapter.addItems(infos);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefreshData() {
		listView.setSelection(0);
		refreshView.doPullRefreshing(true, 100);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initListView must run first since addFooter and setAdapter use listView; the footer goes
		// in before setAdapter, which ListView requires below API 19.
		initListView(view);
		addFooter();

		adapter = new PicAdapter(getActivity());
		listView.setAdapter(adapter);
		bindAdapterListeners();
		loadLocalPics();

		refreshView.doPullRefreshing(true, 100);
	}

	/**
	 * Removes the type-0 favorite for this picture's index if one exists, otherwise adds it; the
	 * adapter has already flipped the star icon before this runs.
	 */
	protected void toggleFav(PicInfo picInfo, int pos) {
		FavModel fav = FavoriteManager.getInstance().getFav(picInfo.getIndex(), 0);
		if (fav != null)
		{
			FavoriteManager.getInstance().removeFav(fav.getId());
		}
		else
		{
			FavoriteManager.getInstance().addFav(picInfo.getIndex(), 0);
		}
	}

	/**
	 * Ends both pull directions; the last-updated label changes only when isSuccess is true.
	 */
	public void onRefreshComplete(boolean hasMoreData, boolean isSuccess) {
		refreshView.onPullDownRefreshComplete();
		refreshView.onPullUpRefreshComplete();
		refreshView.setHasMoreData(hasMoreData);
		if (isSuccess) {
			refreshView.setLastUpdatedLabel(formatTime(System
					.currentTimeMillis()));
		}
	}

	public void requestPics(boolean clean) {
		HttpClient.request("http://api.example/getJokePics?jokeType=0", new PicsRequestCallback(
				this, clean));
	}
}
