/*
 * Shows the signed-in user's followed list in a pull-to-refresh list with a search header.
 * onCreate sets up the title bar, refresh view, header and list in that order, because initHeader
 * and initList need the ListView that initRefresh obtains. Each pull-down calls loadFollowers, and
 * its FollowersCallback fills the adapter. Returning OK from the user detail or search screen
 * starts another refresh.
 */
package com.ralmelin.eoojoke.content.followers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.followers.model.FollowerInfo;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

public class FollowerActivity extends BaseActivity implements FollowerActionListener {

    private TitleBar titleBar;
    PullToRefreshListView refreshListView;
    private ListView listView;
    private View headerView;
    FollowerAdapter adapter;
    private FollowerManager manager;

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("我的关注");
        titleBar.showBackButton();
        titleBar.setOnLeftClickListener(new BackClickListener(this));
    }

    private void initRefresh() {
        // Only pull-down refresh is wanted, and RefreshListener does nothing on pull-up.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(false);
        refreshListView.setOnRefreshListener(new RefreshListener(this));
        listView = refreshListView.getRefreshableView();
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.titlebar_search, null);
        View searchView = headerView.findViewById(R.id.btn_search);
        searchView.setOnClickListener(new SearchClickListener(this));
        // The header is added before initList sets the adapter, because older Android versions
        // throw if addHeaderView comes after setAdapter. The header takes list position 0, which
        // ItemClickListener offsets.
        listView.addHeaderView(headerView);
    }

    private void initList() {
        listView.setDivider(getResources().getDrawable(R.drawable.divider_transparent));
        listView.setDividerHeight(0);
        adapter = new FollowerAdapter(this);
        // Each row's follow-button tap reaches this activity through onFollowerAction.
        adapter.listener = this;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1000 is the user detail screen opened by ItemClickListener, and 1002 is the
        // search screen opened by SearchClickListener. An OK result from either fetches the list
        // again.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            refreshListView.doPullRefreshing(true, 100L);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            refreshListView.doPullRefreshing(true, 100L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_fragment);
        initTitleBar();

        // FollowerManager.init must already have run, otherwise manager is null here.
        manager = FollowerManager.getInstance();

        refreshListView = (PullToRefreshListView) findViewById(R.id.fragment_refresh_list);
        initRefresh();
        initHeader();
        initList();
        // Starts the first load through the refresh view, whose pull-down listener calls
        // loadFollowers.
        refreshListView.doPullRefreshing(true, 100L);
    }

    /**
     * A row's followed button: unfollows that user, then the list reloads.
     */
    @Override
    public void onFollowerAction(FollowerInfo follower) {
        // The signed-out and self checks happen inside FollowerManager.unfollow, before any
        // request is sent.
        manager.unfollow(follower.getUserId(), new UnfollowCallback(this));
    }

    final void loadFollowers() {
        // Results come back through FollowersCallback, which also ends the refresh indicator.
        manager.fetchFollowers(new FollowersCallback(this));
    }
}
