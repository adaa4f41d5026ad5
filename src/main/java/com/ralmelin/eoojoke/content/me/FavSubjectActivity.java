/*
 * Subject favorites screen built on a JazzyViewPager: onCreate sets up the title, then the pager
 * with FavSubjectPagerAdapter opened on page 1, and finally posts FavSubjectLoadTask on the
 * inherited handler. The task runs 300 ms later, after the first layout pass has been queued.
 */
package com.ralmelin.eoojoke.content.me;

import android.os.Bundle;
import android.util.SparseArray;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity2;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;

public class FavSubjectActivity extends BaseActivity2 {
    private TitleBar titleBar;
    JazzyViewPager pager;
    FavSubjectPagerAdapter pagerAdapter;
    SparseArray fragments = new SparseArray();

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.tb_history);
        titleBar.setTitle("主题收藏");
        titleBar.showIconImage();
        titleBar.setOnLeftClickListener(new FavSubjectBackListener(this));
    }

    private void initPager() {
        pager = (JazzyViewPager) findViewById(R.id.vp_category);
        // Keeps two pages on each side of the current one alive offscreen.
        pager.setOffscreenPageLimit(2);
        pagerAdapter = new FavSubjectPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(1);
        // Attached after setCurrentItem(1), so that first selection does not reach the listener.
        pager.setOnPageChangeListener(new FavSubjectPageListener(this));
    }

    private void scheduleInit() {
        handler.postDelayed(new FavSubjectLoadTask(this), 300L);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_subject);
        initTitle();
        initPager();
        scheduleInit();
    }
}
