/*
 * Screen showing a pull-to-refresh list of picture entries. onViewCreated builds the list, footer
 * and adapter, fills the adapter from words stored in EooDB, then starts a pull refresh whose
 * loads go through loadPictures. Results come back through LoadCallback and its runnables, which
 * call updateList and onLoadFinished. The adapter and footerView fields are package-visible
 * because those helpers and listeners use them. Row taps, footer taps and row button actions are
 * handled by small listener classes that each hold this fragment.
 */
package com.ralmelin.eoojoke.content.pictures;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseShareFragment;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.WordsModel;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.pictures.adapter.PictureListAdapter;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PictureListFragment extends BaseShareFragment {

    /**
     * Null until onViewCreated runs, so the listeners, updateList and toggleFavorite's callers
     * rely on the view already being created.
     */
    PictureListAdapter adapter;
    /**
     * Starts hidden and is made visible by each of the three load runnables once a load result
     * arrives.
     */
    View footerView;

    private PullToRefreshListView refreshView;
    private ListView           listView;

    private void initFooter() {
        footerView = getActivity().getLayoutInflater().inflate(R.layout.text_list_footer, null);
        footerView.findViewById(R.id.tv_load_more).setOnClickListener(new FooterClickListener(this));
        footerView.setVisibility(View.GONE);
        // Added with isSelectable false, so it is not reported to the item click listener. It is
        // added before setAdapter, which older ListView versions require for footers.
        listView.addFooterView(footerView, null, false);
    }

    private void initActionListener() {
        adapter.setActionListener(new PictureActionListener(this));
    }

    /**
     * Shows stored words right away, replacing any current items. A null query result leaves the
     * adapter empty, through addItems(null).
     */
    private void loadLocalWords() {
        List<WordsModel> wordsModels = EooDB.getInstance().queryWords();
        List<PicInfo> picInfoList = toPicInfos(wordsModels);
        adapter.clearItems();
        adapter.addItems(picInfoList);
    }

    /*WordsModel 转成 PicInfo*/
    List<PicInfo> toPicInfos(List<WordsModel> wordsModels) {
        // Null input returns null, which addItems treats as a clear. An empty list returns an
        // empty list. Each word becomes one PicInfo in the same order: id becomes index, comment
        // count is stored as width, and height is set to 1. The adapter later passes that height
        // as isFavorite's second argument, matching the 1 that toggleFavorite uses.
        if (wordsModels == null) {
            return null;
        }
        final List<PicInfo> picInfoList = new ArrayList<PicInfo>();
        for (WordsModel wordsModel : wordsModels) {
            final PicInfo picInfo = new PicInfo();
            picInfo.setIndex(wordsModel.getId());
            picInfo.setThumbUrl(wordsModel.getTitle());
            picInfo.setImageUrl(wordsModel.getContent());
            picInfo.setImages(AvatarDisplayOptions.decodeImages(wordsModel.getUrls()));
            picInfo.setTitle(wordsModel.getTime());
            picInfo.setWidth(wordsModel.getCommentNum());
            picInfo.setHeight(1);
            picInfoList.add(picInfo);
        }
        return picInfoList;
    }

    private void initListView(View v) {
        refreshView = (PullToRefreshListView) v.findViewById(R.id.recommend_list);
        // Pull-up and scroll loading are switched off; the footer instead links to another screen.
        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(false);
        listView = refreshView.getRefreshableView();
        // An empty ColorDrawable is transparent, so only the divider height leaves a visible gap
        // between rows. The selector below uses the same trick.
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.alt_home_joke_list_divider_height));
        // This empty header occupies list position 0, which is why ItemClickListener subtracts 1
        // and PictureActionListener adds 1.
        View headerView = new View(getActivity());
        listView.addHeaderView(headerView);
        listView.setHeaderDividersEnabled(true);
        listView.setFooterDividersEnabled(false);
        int listPadding = getResources().getDimensionPixelSize(R.dimen.padding_list);
        listView.setPadding(0, 0, 0, 0);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        listView.setSelector(new ColorDrawable());
        listView.setFadingEdgeLength(0);
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new ItemClickListener(this));
        refreshView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Looks up a stored favorite for this index with the value 1. If one exists it is removed by
     * its own id; otherwise a new one is added, so each call flips the stored state. The adapter
     * has already flipped the icon before this runs.
     */
    void toggleFavorite(PicInfo picInfo, int position) {
        FavModel favModel = FavoriteManager.getInstance().getFav(picInfo.getIndex(), 1);

        if (favModel != null) {
            FavoriteManager.getInstance().removeFav(favModel.getId());
        } else {
            FavoriteManager.getInstance().addFav(picInfo.getIndex(), 1);
        }
    }

    /**
     * isRefresh true drops the current items first, so a pull-down replaces the list; false
     * appends. notifyDataSetChanged then redraws the rows in either case.
     */
    void updateList(List<PicInfo> lst, boolean isRefresh) {
        if (isRefresh) {
            adapter.clearItems();
        }
        adapter.addItems(lst);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshData() {
        // Jumps to the first row, then starts the same pull refresh that onViewCreated starts.
        listView.setSelection(0);
        refreshView.doPullRefreshing(true, 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recommend_list_page, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the list view must exist before the footer is added, and the adapter
        // before its action listener. Header and footer are also added before setAdapter.
        initListView(view);
        initFooter();
        adapter = new PictureListAdapter(getActivity());
        initActionListener();
        listView.setAdapter(adapter);
        // Stored words fill the list first; the network refresh started next can then replace
        // them.
        loadLocalWords();
        refreshView.doPullRefreshing(true, 100);
    }

    public void onLoadFinished(boolean isSuccess, boolean hasData) {
        // Both refresh directions are completed, whichever one started the load.
        refreshView.onPullDownRefreshComplete();
        refreshView.onPullUpRefreshComplete();
        // Every caller in these files passes false, so more data is always marked unavailable.
        refreshView.setHasMoreData(isSuccess);
        if (hasData) {
            // Skipped after errors, where hasData is false; an empty result still updates the
            // label.
            refreshView.setLastUpdatedLabel(formatTime(System.currentTimeMillis()));
        }
    }

    /**
     * Each call sends the same request. isRefresh only decides, inside LoadCallback, whether the
     * results replace or extend the list.
     */
    public void loadPictures(final boolean isRefresh) {
        HttpClient.request("http://jokes.example/getJokePics?jokeType=1", new LoadCallback(this, isRefresh));
    }

}
