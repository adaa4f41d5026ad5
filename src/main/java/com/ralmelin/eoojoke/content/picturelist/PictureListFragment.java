/*
 * Shows a pull-to-refresh list of pictures: on view creation it builds the list, header, footer
 * and adapter, fills the adapter from rows stored in EooDB, then starts a pull refresh to load
 * from the network. PicRequestCallback and its tasks call back into toPicInfos, updateList and
 * finishRefresh and touch footerView and adapter, so those stay package-private.
 */
package com.ralmelin.eoojoke.content.picturelist;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseShareFragment;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.ThingsModel;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.picture.adapter.PicAdapter;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PictureListFragment extends BaseShareFragment {
	private PullToRefreshListView refreshView;
	private ListView listView;
	View footerView;
	PicAdapter adapter;

	@Override
	public void onRefreshData() {
		// Jumps to the first row, then starts the same pull-down refresh that onViewCreated
		// starts.
		listView.setSelection(0);
		refreshView.doPullRefreshing(true, 100L);
	}

	private void initFooter() {
		footerView = getActivity().getLayoutInflater().inflate(R.layout.picture_footer, null);
		footerView.findViewById(R.id.id_jokes).setOnClickListener(new FooterClickListener(this));
		footerView.setVisibility(View.GONE);
		// Passing false for isSelectable keeps the footer from acting as a list item; only its
		// id_jokes view reacts.
		listView.addFooterView(footerView, null, false);
	}

	private void initAdapter() {
		adapter.setActionListener(new PicActionHandler(this));
	}

	private void loadLocalPictures() {
		List models = EooDB.getInstance().queryThings();
		List pictures = toPicInfos(models);

		adapter.clear();
		adapter.addItems(pictures);

	}

	/**
	 * Builds one PicInfo per ThingsModel by reusing stored columns: id becomes the index, title
	 * the thumbnail URL, content the image URL, decoded urls the image list, time the title,
	 * comment count the width, and height is always 2. Null input returns null.
	 */
	List toPicInfos(List models) {
		if (models != null) {
			List pictures = new ArrayList();
			for (ThingsModel model : (List<ThingsModel>) models) {
				PicInfo info = new PicInfo();
				info.setIndex(model.getId());
				info.setThumbUrl(model.getTitle());
				info.setImageUrl(model.getContent());
				info.setImages(AvatarDisplayOptions.decodeImages(model.getUrls()));
				info.setTitle(model.getTime());

				info.setWidth(model.getCommentNum());
				info.setHeight(2);
				pictures.add(info);
			}
			return pictures;
		}
		return null;
	}

	private void initViews(View anchor) {
		refreshView = (PullToRefreshListView) anchor.findViewById(R.id.picture_list_view);
		refreshView.setPullLoadEnabled(false);
		refreshView.setScrollLoadEnabled(false);
		listView = refreshView.getRefreshableView();

		ColorDrawable divider = new ColorDrawable();
		listView.setDivider(divider);
		listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.picture_list_item_divider_height));

		// This empty header makes every ListView position one larger than the adapter position,
		// which the item-click and comment paths correct for.
		View header = new View(getActivity());
		listView.addHeaderView(header);
		listView.setHeaderDividersEnabled(true);
		listView.setFooterDividersEnabled(false);

		int paddingV = getResources().getDimensionPixelSize(R.dimen.picture_list_margin_v);
		listView.setPadding(0, 0, 0, 0);
		listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		listView.setSelector(new ColorDrawable());
		listView.setFadingEdgeLength(0);
		listView.setCacheColorHint(0x00000000);

		listView.setOnItemClickListener(new PictureItemClickListener(this));

		refreshView.setOnRefreshListener(new PictureRefreshListener(this));
	}

	/**
	 * Favorites are keyed by picture index and type 2: an existing entry is removed by its own
	 * favorite id, otherwise one is added, so two calls on one picture add then remove it.
	 */
	void toggleFavorite(PicInfo info, int position) {

		FavModel model = FavoriteManager.getInstance().getFav(info.getIndex(), 2);
		if (model != null) {
			FavoriteManager.getInstance().removeFav(model.getId());
		} else {
			FavoriteManager.getInstance().addFav(info.getIndex(), 2);
		}
	}

	void updateList(List data, boolean isRefreshing) {
		// Only a refresh clears first, so pull-down replaces the list while pull-up appends.
		if (isRefreshing) {
			adapter.clear();
		}
		adapter.addItems(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.picture_list_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: initFooter needs listView from initViews, initAdapter needs the adapter
		// created just above, and header and footer are added before setAdapter, as older ListView
		// versions require.
		initViews(view);
		initFooter();
		adapter = new PicAdapter(getActivity());
		initAdapter();
		listView.setAdapter(adapter);

		// 从本地加载数据
		loadLocalPictures();
		// 加载网络数据
		refreshView.doPullRefreshing(true, 100L);
	}

	public void finishRefresh(boolean hasMore, boolean updateLabel) {
		// Both indicators are reset whichever gesture started the load; the error path passes
		// updateLabel false so the label keeps the last successful time.
		refreshView.onPullDownRefreshComplete();
		refreshView.onPullUpRefreshComplete();
		refreshView.setHasMoreData(hasMore);

		if (updateLabel)
			refreshView.setLastUpdatedLabel(formatTime(System.currentTimeMillis()));
	}

	public void loadPictures(boolean isRefreshing) {
		// Refresh and load-more request the same URL; isRefreshing only decides later, in
		// updateList, whether old items are cleared.
		String url = "http://joke-server.example/getJokePics?jokeType=2";
		HttpClient.request(url, new PicRequestCallback(this, isRefreshing));
	}
}
