/*
 * Full-screen image viewer that takes a list of images and a start index from its intent and pages
 * through them with a stack transition. It keeps the action bar title at "position / count". The
 * action bar reports its actions here, and saving or deleting acts on the pager's current image. A
 * short tap anywhere outside the action bar shows or hides the bar.
 */
package com.ralmelin.eoojoke.content.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity2;
import com.ralmelin.eoojoke.common.util.FileUtils;
import com.ralmelin.eoojoke.common.util.ScreenUtils;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.JazzyViewPager.TransitionEffect;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity2 implements GalleryActionListener{
	private ProgressBar progressBar;
	GalleryPagerAdapter adapter;
	BizActionBar actionBar;
	float touchDownX;
	JazzyViewPager viewPager;
	
	private ArrayList images;
	private int currentIndex;
	private boolean canDelete;
	private final List hitViews = new ArrayList();
	
	/**
	 * Callers pass the images under "data" and the start position under "index"; onCreate reads
	 * them back, with the index defaulting to 0.
	 */
	public static void start(Context context, ArrayList inputList, int index){
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("data", inputList);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call stays above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_gallery);
		
		currentIndex = getIntent().getIntExtra("index", 0);
		images = getIntent().getParcelableArrayListExtra("data");
			
		initViews();
		bindData();
	}
	
	/**
	 * Tells whether a screen point lies in the visible area of any registered view; only the
	 * action bar is registered, so taps on it never toggle it.
	 */
	private boolean isPointInViews(int x, int y) {
		Rect rect = new Rect();
		for (View view : (List<View>) hitViews) {
			view.getGlobalVisibleRect(rect);
			if (rect.contains(x, y))
				return true;
		}
		return false;
	}
	
	private void initViews(){
		actionBar = (BizActionBar)this.findViewById(R.id.actionbar);
		actionBar.setListener(this);
		hitViews.add(actionBar);
		
		viewPager = (JazzyViewPager) this.findViewById(R.id.viewpager);
		viewPager.setTransitionEffect(TransitionEffect.Stack);
		
		progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.GONE);

		// Keeps two pages on each side of the current one alive, so neighbouring images stay
		// loaded.
		viewPager.setOffscreenPageLimit(2);
		adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		if(canDelete){
			actionBar.setDelete(true);
		}else{
			actionBar.setDelete(false);
		}
	}
	
	private void bindData(){
		adapter.setItems(images);
		// notify the pager that its data changed
		adapter.notifyDataSetChanged();
		
		// Jumps to the start page without animation and sets the title for it; for example, index
		// 2 of 10 images gives "3 / 10".
		viewPager.setCurrentItem(currentIndex, false);
		
		actionBar.setTitle((currentIndex+1)+" / "+adapter.getCount());
	}

	@Override
	public void onBack() {
		super.onBackPressed();
	}

	@Override
	public void onSaveOrDelete() {
		ImageInfo info = adapter.getImageInfo(viewPager.getCurrentItem());
		if(info != null){
			String url = info.getUrl();
			// Local files are deleted only when the popup offers deletion (canDelete); otherwise the
			// image is saved, as its download label says. The pager's data is left unchanged after a
			// deletion.
			if(canDelete && FileUtils.isLocalFile(url)){
				boolean delSuccess = FileUtils.deleteLocalFile(url);
				if(delSuccess){
					showToast("图片删除成功");
				}else{
					showToast("图片删除失败");
				}
			}else{
				new SaveImageTask(this).execute(new String[]{url});
			}
		}
	}

	@Override
	public void onOtherAction() {
		
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The down event records X. The up event toggles the bar only if it lands outside the bar
		// and X moved less than the 5 dp radius, so swipes between pages do not toggle it.
		// Vertical movement is not checked. Every event still goes on to normal dispatch, so the
		// pager keeps scrolling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (!isPointInViews((int) event.getX(), (int) event.getY())) {
				float radius = ScreenUtils.dpToPx(5.0F);
				if (Math.abs(event.getX() - touchDownX) < radius) {
					if (actionBar.getVisibility() == View.GONE) {
						actionBar.setVisibility(View.VISIBLE);
					} else {
						actionBar.setVisibility(View.GONE);
					}
				}
			}
			break;
		}
		return super.dispatchTouchEvent(event);
	}
}
