/*
 * Favorites list: loadFav reads saved favorites from the local database, groups their ids by joke
 * type into one query string and requests the matching items, handing the response to
 * FavLoadCallback. toPicInfos and updateList turn server models into adapter items, and
 * onLoadComplete ends the pull-to-refresh state. toggleFav adds or removes a favorite through
 * FavoriteManager. onCreate must create the adapter before initAdapter and setAdapter, and then
 * starts the first pull refresh.
 */
package com.ralmelin.eoojoke.content.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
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
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.db.EooDB;
import com.ralmelin.eoojoke.network.HttpClient;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;
import com.ralmelin.eoologin.share.ShareHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavActivity extends BaseActivity {
    private TitleBar titleBar;
    private PullToRefreshListView refreshList;
    private ListView listView;
    PicAdapter adapter;
    protected ShareHelper shareHelper2;

    /**
     * Builds "type@id,id;type@id" text: favorites (type 1, id 10), (type 2, id 7), (type 1, id 11)
     * give "1@10,11;2@7", since SparseArray keys come out ascending and ids keep list order.
     * Returns null for null or empty input.
     */
    private String buildFavString(List modelList) {
        if (modelList == null || modelList.size() == 0) {
            return null;
        }

        SparseArray source = new SparseArray();
        for (Iterator iterator = modelList.iterator(); iterator.hasNext(); ) {
            FavModel model = (FavModel) iterator.next();
            List ids;
            // Groups ids by joke type; the first id of a type creates that type's list.
            ids = (List) source.get(model.getJokeType());
            if (ids == null) {
                ids = new ArrayList();
                source.put(model.getJokeType(), ids);
            }
            ids.add(Long.valueOf(model.getJokeId()));
        }

        StringBuilder sbu = new StringBuilder();
        for (int i = 0; i < source.size(); i++) {
            int type = source.keyAt(i);
            List values = (List) source.get(type);
            sbu.append(type).append("@");
            if (values != null && values.size() > 0) {
                sbu.append(values.get(0));
            }
            // values is never null here, because every key was stored together with a new list.
            if (values.size() > 1) {
                for (int j = 1; j < values.size(); j++) {
                    sbu.append(",");
                    sbu.append(values.get(j));
                }
            }
            sbu.append(";");
        }
        String result = sbu.toString();
        // Each group ends with ";", so the last one is trimmed off.
        if (result.endsWith(";")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Looks up the favorite by index and height, which toPicInfos fills with the id and the type,
     * then removes it if found or adds it otherwise.
     */
    void toggleFav(PicInfo picInfo, int position) {
        FavModel fav = FavoriteManager.getInstance().getFav(picInfo.getIndex(), picInfo.getHeight());
        if (fav != null) {
            FavoriteManager.getInstance().removeFav(fav.getId());
        } else {
            FavoriteManager.getInstance().addFav(picInfo.getIndex(), picInfo.getHeight());
        }
    }

    /**
     * reset clears the adapter for a refresh; otherwise items are appended, as when loading more.
     */
    void updateList(List picInfos, boolean reset) {
        if (reset) {
            adapter.clear();
        }
        adapter.addItems(picInfos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps each server model into a PicInfo: id to index, title to thumb url, content to image
     * url, decoded urls to images, time to title, comment count to width, type to height. Returns
     * null for null input.
     */
    List toPicInfos(List models) {
        if (models == null) return null;
        List result = new ArrayList();
        PicInfo picInfo;
        // The update clause adds each PicInfo after the body fills it in.
        for (Iterator iterator = models.iterator(); iterator.hasNext(); result.add(picInfo)) {
            PicsModel m = (PicsModel) iterator.next();
            picInfo = new PicInfo();
            picInfo.setIndex(m.getId());
            picInfo.setThumbUrl(m.getTitle());
            picInfo.setImageUrl(m.getContent());
            picInfo.setImages(AvatarDisplayOptions.decodeImages(m.getUrls()));
            picInfo.setTitle(m.getTime());
            picInfo.setWidth(m.getCommentNum());
            picInfo.setHeight(m.getType());
        }
        return result;
    }

    private void initList() {
        refreshList = (PullToRefreshListView) findViewById(R.id.fav_list);
        // Pull-up loading is off, but scrolling to the bottom still triggers loading.
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.joke_divider_height));
        // An empty header view with header dividers enabled puts a divider above the first item.
        listView.addHeaderView(new View(this));
        listView.setHeaderDividersEnabled(true);
        listView.setFooterDividersEnabled(false);
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.joke_list_horizontal_margin);
        listView.setPadding(horizontalMargin, 0, horizontalMargin, 0);
        listView.setScrollBarStyle(0x2000000);
        listView.setSelector(new ColorDrawable());
        listView.setFadingEdgeLength(0);
        listView.setCacheColorHint(Color.TRANSPARENT);

        listView.setOnItemClickListener(new FavItemClickListener(this));

        // Set a listener to be invoked when the list should be refreshed.
        refreshList.setOnRefreshListener(new FavRefreshListener(this));
    }

    private void initAdapter() {
        adapter.setActionListener(new FavJokeActionListener(this));
    }

    /**
     * Ends both pull states whichever one ran, sets whether more data exists, and when resetLabel
     * is true stamps the last-updated label with the current time.
     */
    public void onLoadComplete(boolean more, boolean resetLabel) {
        refreshList.onPullDownRefreshComplete();
        refreshList.onPullUpRefreshComplete();
        refreshList.setHasMoreData(more);
        if (resetLabel) {
            refreshList.setLastUpdatedLabel(AvatarDisplayOptions.formatTime(System.currentTimeMillis()));
        }
    }

    public void loadFav(boolean refresh) {
        List modelList = EooDB.getInstance().queryFav();
        // With no stored favorites no request is made; the list just completes with no more data.
        if (modelList != null && modelList.size() > 0) {
            String request = "http://api.example/getFavorite?jokeIds=" + buildFavString(modelList);
            HttpClient.request(request, new FavLoadCallback(this, refresh));
        } else {
            onLoadComplete(false, true);
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        shareHelper2 = new ShareHelper(this, "YOUR_QQ_APP_ID", "YOUR_WEIBO_APP_KEY", "YOUR_WECHAT_APP_ID");
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.me_fav));
        titleBar.showIconImage();
        titleBar.setOnLeftClickListener(new FavBackListener(this));
        initList();
        // Created after initList, which set up listView, and before initAdapter, which calls a
        // method on the adapter.
        adapter = new PicAdapter(this);
        initAdapter();
        listView.setAdapter(adapter);
        // Starts the first load through the pull-to-refresh flow.
        refreshList.doPullRefreshing(true, 100L);
    }
}
