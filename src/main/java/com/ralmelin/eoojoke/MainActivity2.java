/*
 * Hosts the tab content and the side menu. onCreate wires the views, fills the menu header with
 * the signed-in user and registers for login and push events, which onDestroy removes again. Tab
 * fragments are created lazily in onItemSelected and afterwards only hidden or shown, while
 * current tracks the visible one. Login results and returns from started screens rebind the
 * header; every other push raises the unread badge, which opening the message centre clears.
 */
package com.ralmelin.eoojoke;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.base.BaseFragment;
import com.ralmelin.eoojoke.common.base.PushEventListener;
import com.ralmelin.eoojoke.common.view.ItemSelectListener;
import com.ralmelin.eoojoke.common.view.TipsView;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.common.view.ToolBarView;
import com.ralmelin.eoojoke.content.login.ListenerHub;
import com.ralmelin.eoojoke.content.login.LoginActivity;
import com.ralmelin.eoojoke.content.login.LoginCallback;
import com.ralmelin.eoojoke.content.me.FavActivity;
import com.ralmelin.eoojoke.content.me.FavSubjectActivity;
import com.ralmelin.eoojoke.content.me.SettingsActivity;
import com.ralmelin.eoojoke.content.me.UserJokeActivity;
import com.ralmelin.eoojoke.content.message.center.MessageCenterActivity;
import com.ralmelin.eoojoke.content.picture.PicturesFragment;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.subject.SubjectFragment;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoojoke.push.JokePushReceiver;

/**
 * The main screen: the four tabs of the bottom bar (pictures, words, things, daily subject) and
 * the side menu that reaches the user's own screens.
 */
public class MainActivity2 extends BaseActivity implements ItemSelectListener, View.OnClickListener,
		PushEventListener {

	/**
	 * Request codes for screens started for a result; onActivityResult does not check which one
	 * returned and rebinds the user for all of them.
	 */
	private static final int REQUEST_LOGIN = 100;
	private static final int REQUEST_SETTINGS = 101;
	private static final int REQUEST_PROFILE = 102;

	private TitleBar titleBar;
	private DrawerLayout drawerLayout;
	private View menuView;
	private ImageView userIcon;
	private TextView userName;
	private TipsView messageTips;
	/**
	 * One slot per tab index 0 to 3, null until createFragment fills it on first selection, then
	 * kept so later selections only show or hide it.
	 */
	private final BaseFragment[] fragments = new BaseFragment[4];
	/**
	 * Index of the visible tab; -1 until the first selection, which lets onItemSelected skip
	 * hiding on that call.
	 */
	private int current = -1;
	/**
	 * Pushes counted since the message centre was last opened from the menu; mirrored in
	 * messageTips.
	 */
	private int unread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.app_name));
		titleBar.setOnLeftClickListener(this);
		((TextView) titleBar.findViewById(R.id.tv_left_label)).setText(R.string.menu_title);
		drawerLayout = (DrawerLayout) findViewById(R.id.dl);
		menuView = findViewById(R.id.view_menu_user_info);
		userIcon = (ImageView) findViewById(R.id.imageView_userIcon);
		userName = (TextView) findViewById(R.id.textView_userName);
		messageTips = (TipsView) findViewById(R.id.tipsView_message);
		messageTips.setNum(0);
		// Menu entries handled by onClick; the title bar's left button reaches the same onClick
		// through setOnLeftClickListener.
		int[] items = {R.id.userView, R.id.title_message, R.id.title_fav, R.id.title_fav_subject,
				R.id.title_user_joke, R.id.settingsView};
		for (int id : items) {
			findViewById(id).setOnClickListener(this);
		}
		bindUser();
		// These three registrations feed onResult and are removed as a set in onDestroy.
		ListenerHub.addListener(this);
		JokePushReceiver.registerListener(this);
		JokePushReceiver.registerReplyListener(this);
		ToolBarView toolBar = (ToolBarView) findViewById(R.id.tool_bar);
		toolBar.setOnItemSelectListener(this);
		// The listener is set first so that selecting tab 0 here can be reported to
		// onItemSelected, which creates the first fragment.
		toolBar.setSelected(0);
	}

	@Override
	public void onItemSelected(int index) {
		// Selecting the visible tab again changes nothing; a refresh goes through onItemReselected
		// instead.
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (current >= 0) {
			transaction.hide(fragments[current]);
		}
		// A null slot means the fragment must be added to the frame; otherwise it was added before
		// and is only shown.
		boolean first = fragments[index] == null;
		if (first) {
			fragments[index] = createFragment(index);
			transaction.add(R.id.content_frame, fragments[index]);
		} else {
			transaction.show(fragments[index]);
		}
		transaction.commit();
		current = index;
		// Only the subject tab (index 3) gets onFirstVisible, and only on creation; commit is
		// queued, so executePendingTransactions runs it now and the fragment is attached before
		// that call.
		if (first && index == 3) {
			getSupportFragmentManager().executePendingTransactions();
			fragments[index].onFirstVisible();
		}
	}

	/**
	 * Maps a tab index to a new fragment; 1 and 2 use two different classes with the same simple
	 * name, chosen by full package, and any index other than 0 to 2 yields SubjectFragment.
	 */
	private BaseFragment createFragment(int index) {
		switch (index) {
			case 0:
				return new PicturesFragment();
			case 1:
				return new com.ralmelin.eoojoke.content.pictures.PictureListFragment();
			case 2:
				return new com.ralmelin.eoojoke.content.picturelist.PictureListFragment();
			default:
				return new SubjectFragment();
		}
	}

	@Override
	public void onItemReselected(int index) {
		// Ignored unless index is the visible tab, which also means fragments[index] is non-null
		// here.
		if (index == current) {
			fragments[index].onRefreshData();
		}
	}

	public void showHeaderLoading() {
		titleBar.showLoading();
	}

	public void hideHeaderLoading() {
		titleBar.hideLoading();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Opens the drawer and returns early, skipping the closeDrawer below that every other
			// case reaches.
			case R.id.btn_left_container:
				drawerLayout.openDrawer(menuView);
				return;
			case R.id.userView:
				// Signed out starts login, signed in opens the user's own detail page; both come
				// back through onActivityResult.
				UserInfo user = UserManager.getInstance().getUser();
				if (user == null) {
					LoginActivity.start(this, REQUEST_LOGIN);
				} else {
					UserDetailActivity.startForResult(this, user.getId(), REQUEST_PROFILE);
				}
				break;
			case R.id.title_message:
				// Clear the count, the badge and the title tip before leaving, since the centre is
				// about to be seen.
				unread = 0;
				messageTips.setNum(0);
				titleBar.hideTipImage();
				startActivity(new Intent(this, MessageCenterActivity.class));
				break;
			case R.id.title_fav:
				startActivity(new Intent(this, FavActivity.class));
				break;
			case R.id.title_fav_subject:
				startActivity(new Intent(this, FavSubjectActivity.class));
				break;
			case R.id.title_user_joke:
				startActivity(new Intent(this, UserJokeActivity.class));
				break;
			case R.id.settingsView:
				startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS);
				break;
		}
		// Also runs for an id that matches no case.
		drawerLayout.closeDrawer(menuView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs whatever the request or result code, so any started screen can change the header.
		bindUser();
	}

	/**
	 * Login results arrive as the login callback (ListenerHub), reply pushes as null and chat
	 * pushes as the push message (JokePushReceiver).
	 */
	@Override
	public void onResult(Object data) {
		if (data instanceof LoginCallback) {
			bindUser();
			return;
		}
		// Any other data, null included, counts as one unread message; the prefix increment makes
		// the first push show 1.
		messageTips.setNum(++unread);
		titleBar.showTipImage();
	}

	/**
	 * Shows name and avatar of the current user, or the login prompt and default image when there
	 * is none.
	 */
	private void bindUser() {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			userName.setText(R.string.menu_login);
			userIcon.setImageResource(R.drawable.default_cartoon);
		} else {
			userName.setText(user.getUserName());
			ImageLoader.getInstance().displayImage(user.getAvatar(), userIcon);
		}
	}

	@Override
	protected void onDestroy() {
		ListenerHub.removeListener(this);
		JokePushReceiver.unregisterListener(this);
		JokePushReceiver.unregisterReplyListener(this);
		super.onDestroy();
	}
}
