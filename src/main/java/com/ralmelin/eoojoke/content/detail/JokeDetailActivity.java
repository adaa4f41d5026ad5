/*
 * Detail screen for one picture item: a header with its image, index and title, a status row, a
 * paged comment list, and bottom actions for comments, next, favorite and share. onCreate reads
 * the item from the intent and builds the views in a set order. 200 ms later DelayedInitTask calls
 * startInitialLoad, which requests page 0 from CommentLoader in pages of 30. Tapping the input
 * opens CommentActivity with request 100, and a returned 200 resets the page and reloads. The
 * item's index and height serve as the id pair for comments and favorites.
 */
package com.ralmelin.eoojoke.content.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity2;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.detail.adapter.CommentAdapter;
import com.ralmelin.eoojoke.content.detail.comment.CommentLoader;
import com.ralmelin.eoojoke.content.favorite.FavoriteManager;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoolib.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class JokeDetailActivity extends BaseActivity2 {
	private TitleBar titleBar;
	PullToRefreshListView listView;
	/**
	 * Read from the "data" extra; onCreate uses it without a null check, so the extra is required.
	 */
	PicInfo picInfo;
	int index;
	/**
	 * Zero-based page to request next. Setting it back to 0 makes the next result replace the
	 * list.
	 */
	int page = 0;
	View headerView;
	View statusHeader;
	View footerView;
	/**
	 * Local copy of the favorite state that drives the icon. It is read from FavoriteManager once
	 * in onCreate and flipped on each fav tap.
	 */
	boolean favorited;
	ImageView favIcon;
	private TextView countText;
	CommentAdapter adapter;
	private HeaderImageView headerImage;
	View loadingView;
	View emptyView;
	TextView emptyText;
	ListView list;
	boolean loadedFlag;
	private CommentLoader loader;
	private boolean toComment;
	View bottomBar;
	private EditText commentInput;
	
	private void loadComments(long jokeId, int jokeType, int page, int pageSize) {
		// A fresh CommentCallback wrapping this activity is made for each request.
		CommentCallback callback = new CommentCallback(this);
		loader.loadComments(jokeId, jokeType, page, pageSize, callback);
	}
	
	public static void start(Context context, PicInfo info, int index, boolean toComment) {
		Intent intent = new Intent(context, JokeDetailActivity.class);
		intent.putExtra("data", info);
        intent.putExtra("index", index);
        intent.putExtra("to_comment", toComment);
        context.startActivity(intent);
	}

	void toggleFavorite(PicInfo item, int position) {
		// Favorites are keyed by the same index and height pair. An existing entry is removed by
		// its id, otherwise one is added, so repeated calls alternate.
		FavModel fav = FavoriteManager.getInstance().getFav(item.getIndex(), item.getHeight());
		if (fav != null) {
			FavoriteManager.getInstance().removeFav(fav.getId());
		} else {
			FavoriteManager.getInstance().addFav(item.getIndex(), item.getHeight());
		}
	}
	
	void showComments(List comments) {
		listView.onPullDownRefreshComplete();
		listView.onPullUpRefreshComplete();
		
		// Page 0 replaces what was shown, for example after a new post reset the page.
		if (page == 0) {
			adapter.clear();
		}
		
		// A short page marks the end. A first page of 30 advances page to 1 and enables pull-up; a
		// following page of 12 leaves page at 1 and disables it. A null list also counts as the
		// end.
		if (comments == null || comments.size() < 30) {
			listView.setHasMoreData(false);
			listView.setPullLoadEnabled(false);
		} else {
			page++;
			listView.setHasMoreData(true);
			listView.setPullLoadEnabled(true);
		}
		
		adapter.addComments(comments);
		adapter.notifyDataSetChanged();
		
		// The status row hides its spinner either way and shows the empty text only when no
		// comment is listed.
		if (adapter.getCount() == 0) {
			loadingView.setVisibility(View.GONE);
			emptyText.setText(R.string.empty_list_status_text);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		}
	}
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.detail_title_bar);
		titleBar.setTitle("\u6b63\u6587");
		titleBar.showIconImage();
		titleBar.setOnLeftClickListener(new DetailBackListener(this));
	}
	
	final void startInitialLoad() {
		refreshComments();
	}
	
	private void initHeader() {
		// 顶部缩略图区域
		headerView = LayoutInflater.from(this).inflate(
				R.layout.layout_joke_header, null);
		TextView indexText = (TextView) headerView.findViewById(R.id.joke_index);
		TextView titleView = (TextView) headerView.findViewById(R.id.joke_title);
		headerImage = (HeaderImageView) headerView.findViewById(R.id.joke_image);
		headerImage.setOnClickListener(new GalleryClickListener(this));
		
		// Shows the index passed in the intent, not a value taken from picInfo.
		indexText.setText(String.valueOf(index));
		titleView.setText(picInfo.getImageUrl());
		// Only the first image goes to the header; with no images the header image stays blank.
		if (picInfo.getImages() != null && picInfo.getImages().size() > 0) {
			ImageInfo info = (ImageInfo) picInfo.getImages().get(0);
			headerImage.setImageUrl(info.getUrl());
		}
		
		// 状态视图
		statusHeader = LayoutInflater.from(this).inflate(R.layout.layout_joke_status, null);
		
		loadingView = statusHeader.findViewById(R.id.layout_list_loading);
		emptyView = statusHeader.findViewById(R.id.layout_empty);
		emptyText = (TextView) statusHeader.findViewById(R.id.empty_text);
	}
	
	/**
	 * 初始化操作区域
	 */
	private void initActions() {
		favIcon = (ImageView) findViewById(R.id.fav_icon);
		countText = (TextView) findViewById(R.id.commonent_count_text);
		updateFavIcon(favIcon, favorited);
		// The count label shows picInfo.getWidth() in parentheses, e.g. "(12)".
		countText.setText("(" + picInfo.getWidth() + ")");

		View.OnClickListener l = new DetailActionClickListener(this);
		findViewById(R.id.commonent_icon).setOnClickListener(l);
		findViewById(R.id.layout_next).setOnClickListener(l);
		findViewById(R.id.layout_fav).setOnClickListener(l);
		findViewById(R.id.layout_share).setOnClickListener(l);
	}
	
	private void initFooter() {
		footerView = new View(this);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 0);
		footerView.setLayoutParams(params);
		list.addFooterView(footerView);
	}
	
	private void initScrollListener() {
		listView.setOnScrollListener(new ScrollListener(this));
	}
	
	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.comment_list);
		// Pull-up loading stays off until showComments receives a full page.
		listView.setPullLoadEnabled(false);
		listView.setScrollLoadEnabled(false);
		list = listView.getRefreshableView();
		list.setFadingEdgeLength(0);
		list.setDivider(new ColorDrawable());
		list.setDividerHeight(0);
		list.setHeaderDividersEnabled(true);
		list.setFooterDividersEnabled(false);
		
		getResources().getDimensionPixelSize(R.dimen.list_side_padding);
		list.setPadding(0, 0, 0, 0);
		
		list.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
		list.setSelector(new ColorDrawable());
		list.setCacheColorHint(0);
		list.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnRefreshListener(new RefreshListener(this));
	}
	
	final void scrollToComments() {
		// Position 0 is the image header and 1 the status row, as added in onCreate, so this
		// brings the comment section to the top.
		list.setSelection(1);
	}
	
	public void updateFavIcon(ImageView imageView, boolean isLike) {
		if (isLike) {
			imageView.setImageResource(R.drawable.fav_icon_selected);
		} else {
			imageView.setImageResource(R.drawable.fav_icon);
		}
	}

	public void refreshComments() {
		int pageSize = 30;
		loadComments(picInfo.getIndex(), picInfo.getHeight(), page, pageSize);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 is the request code CommentActivity.start uses and 200 the result CommentSuccessTask
		// sets. Any other result, such as backing out, changes nothing.
		if (requestCode == 100) {
			if (resultCode == 200) {
				showToast("\u53d1\u8868\u6210\u529f");
				commentInput.setText("");
				commentInput.clearFocus();
				// With the page reset, showComments clears the adapter and the list is fetched
				// again from the first page.
				page = 0;
				refreshComments();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joke_detail);
		
		loader = new CommentLoader(handler);
		
		initTitleBar();
		
		// The extras are read before initHeader and initActions, which use picInfo, index and
		// favorited.
		picInfo = getIntent().getParcelableExtra("data");
		favorited = FavoriteManager.getInstance().isFav(picInfo.getIndex(), picInfo.getHeight());
		index = getIntent().getIntExtra("index", 0);
        toComment = getIntent().getBooleanExtra("to_comment", false);
        
        bottomBar = findViewById(R.id.bottom_bar);
        
        commentInput = (EditText) findViewById(R.id.comment_input);
        commentInput.setOnClickListener(new CommentClickListener(this));
        
        // initHeader and initListView must both run before the headers are attached, since that
        // needs headerView, statusHeader and list.
        initHeader();
        initListView();
        
        // The headers go in before setAdapter, which older Android versions require. Their order
        // fixes the positions that scrollToComments relies on.
        list.addHeaderView(headerView);
        list.addHeaderView(statusHeader);
		adapter = new CommentAdapter(this);
		list.setAdapter(adapter);
		
        initActions();
        initFooter();
        initScrollListener();
        
        // Jumping here before any comments load lands on the status row, which then shows its
        // loading view.
        if (toComment) {
			scrollToComments();
		}
        
        // The first comment request is sent 200 ms after creation, not within onCreate.
        new Handler().postDelayed(new DelayedInitTask(this), 200);
	}
}
