/*
 * Runs the user search screen. The keyboard search action and scroll-to-end loading both call
 * search; UserSearcher sends the request, and SearchResultCallback passes results to showResults
 * on the activity's handler. The adapter holds the shown users and the followed ids. Those ids are
 * seeded from the followers extra and updated by follow requests and detail-screen results. The
 * listener classes share page and followChanged, and followChanged decides whether back returns
 * RESULT_OK.
 */
package com.ralmelin.eoojoke.content.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.followers.FollowerManager;
import com.ralmelin.eoojoke.content.followers.model.FollowerInfo;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 *
 */
public class SearchActivity extends BaseActivity {

    TitleBar titlebar;
    EditText searchInput;

    private PullToRefreshListView refreshList;
    private ListView listView;
    UserAdapter adapter;

    private UserSearcher searcher;

    /**
     * Next page to request; it is reset to 0 for a new keyword and advanced by showResults only
     * after a full page arrives.
     */
    int page = 0;
    /**
     * Set once any follow state changes on this screen, so onBackPressed can report RESULT_OK.
     */
    private boolean followChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initTitleBar();
        // Search results are posted through this handler, so result handling runs on the handler's
        // thread.
        searcher = new UserSearcher(handler);
        searchInput = (EditText) findViewById(R.id.search_input);
        refreshList = (PullToRefreshListView) findViewById(R.id.search_listview);
        initSearchInput();
        initRefresh();
        initList();
        loadFollowersFromIntent();
        showKeyboard(searchInput);
    }

    private void initTitleBar() {
        titlebar = (TitleBar) findViewById(R.id.search_titlebar);
        titlebar.setTitle("搜索趣友");
        titlebar.showBackButton();
        titlebar.setOnLeftClickListener(new BackClickListener(this));
    }

    private void initSearchInput() {
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
    }

    private void initRefresh() {
        // With pull-refresh and pull-load off, only scroll loading reaches
        // RefreshListener.onPullUpToRefresh.
        refreshList.setPullRefreshEnabled(false);
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        refreshList.setOnRefreshListener(new RefreshListener(this));
        listView = refreshList.getRefreshableView();
    }

    private void initList() {
        listView.setDivider(getResources().getDrawable(R.color.dimen2));
        listView.setDividerHeight(0);
        adapter = new UserAdapter(this);
        adapter.setFollowClickListener(new FollowClickListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @SuppressWarnings("unchecked")
    private void loadFollowersFromIntent() {
        // Each follower passed by the caller is marked followed so their rows show the followed
        // state; a missing extra leaves the set empty.
        ArrayList<FollowerInfo> followers = (ArrayList<FollowerInfo>) getIntent().getSerializableExtra("followers");
        if(followers != null) {
            for (FollowerInfo f : followers) {
                adapter.addFollowed(f.getUserId());
            }
        }
    }

    /**
     * Applies one page of results. Example: a first search (page 0) returning 20 users clears the
     * list, sets page to 1 and keeps loading on. A later load of 7 users appends them and turns
     * loading off, since 7 < PAGESIZE. A null list counts as a last page and adds nothing.
     */
    void showResults(List<UserInfo> users) {
        refreshList.onPullUpRefreshComplete();
        // reset list if first page
        if (page == 0) {
            adapter.clearUsers();
        }
        // a full page means more data may follow
        if (users != null && users.size() >= UserSearcher.PAGESIZE) {
            page++;
            refreshList.setHasMoreData(true);
        } else {
            refreshList.setHasMoreData(false);
        }
        adapter.addUsers(users);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called after a successful follow request; the redraw switches that user's row button to
     * followed.
     */
    void markFollowed(long userId) {
        followChanged = true;
        adapter.addFollowed(userId);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the current page, so callers set page to 0 first for a new keyword.
     */
    final void search(String keyword) {
        titlebar.showLoading();
        searcher.search(keyword, page, UserSearcher.PAGESIZE, new SearchResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000
                && resultCode == RESULT_OK && data != null) {
            // -1 is the default when no id comes back, and such results change nothing.
            long userId = data.getLongExtra("user_id", -1);
            boolean isFollower = data.getBooleanExtra("is_follower", false);
            if (userId != -1) {
                followChanged = true;
                if (isFollower) {
                    adapter.addFollowed(userId);
                } else {
                    adapter.removeFollowed(userId);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The progress dialog shown here is hidden by FollowResultCallback on both success and
     * failure.
     */
    void follow(long userId) {
        showProgress();
        FollowResultCallback callback = new FollowResultCallback(this, userId);
        FollowerManager.getInstance().follow(userId, callback);
    }

    @Override
    public void onBackPressed() {
        if (followChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

}
