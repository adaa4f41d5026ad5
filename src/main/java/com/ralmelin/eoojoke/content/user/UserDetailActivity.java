/*
 * Profile screen for one user id passed in the intent. onCreate binds the logged-in user directly
 * when the id is their own; otherwise it loads the user through UserApi and asks FollowerManager
 * for the follow state, using callback classes that hold this activity. Following, messaging,
 * settings and the follower list are reached through onClick, and onBackPressed returns the follow
 * state to the caller when it has changed.
 */
package com.ralmelin.eoojoke.content.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.util.ScreenUtils;
import com.ralmelin.eoojoke.common.view.DampScrollView;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.followers.FollowerActivity;
import com.ralmelin.eoojoke.content.followers.FollowerManager;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.message.detail.MessageDetailActivity;
import com.ralmelin.eoojoke.content.user.loader.UserApi;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserDetailActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView avatarView;
    private TextView nameView;
    private TextView signatureView;
    private TextView addressView;
    private TextView fansCountView;
    private TextView followingCountView;
    private TextView jobView;
    private TextView likeCountView;
    private TextView postCountView;
    private long userId;
    /**
     * The user on show; on one's own profile it is the same object UserManager holds, which
     * onCreate checks by reference.
     */
    UserInfo userInfo;
    View editButton;
    private boolean isFollower;
    private TextView followText;
    private ImageView followIcon;
    View followLayout;
    private UserApi userApi;
    /**
     * Baseline follow state that onBackPressed compares with isFollower to decide whether to
     * return a result.
     */
    boolean initialFollower;

    /**
     * The reply goes to UserDetailDataCallback, which is given this activity.
     */
    private void loadUserInfo(long userId) {
        UserDetailDataCallback callback = new UserDetailDataCallback(this);
        userApi.loadUser(userId,callback);
    }

    public static void start(Activity activity,long userId)
    {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    /**
     * Use this when the caller wants a follow change reported back; see onBackPressed.
     */
    public static void startForResult(Activity activity,long userId,int requestCode) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivityForResult(intent, requestCode);
    }
    private void readUserId(Intent intent){
        if(intent != null) {
            // A missing extra yields -1, while a null intent leaves userId at its field default of
            // 0.
            userId = intent.getLongExtra("user_id", -1);
        }

        if(userId == -1) {
        }
    }

    private void initViews() {
        nameView = (TextView)findViewById(R.id.name);
        signatureView = (TextView)findViewById(R.id.signature);
        avatarView = (ImageView)findViewById(R.id.icon);
        addressView = (TextView)findViewById(R.id.address);
        fansCountView = (TextView)findViewById(R.id.fans_count);
        followingCountView = (TextView)findViewById(R.id.following_count);

        postCountView = (TextView)findViewById(R.id.post_count);
        likeCountView = (TextView)findViewById(R.id.like_count);
        jobView = (TextView)findViewById(R.id.job);

        followLayout = findViewById(R.id.follow_layout);
        followIcon = (ImageView)findViewById(R.id.follow_icon);
        followText = (TextView)findViewById(R.id.follow_text);
        editButton = findViewById(R.id.edit_button);
        // Clicks on all of these views go to onClick, which branches on the view id.
        editButton.setOnClickListener(this);
        findViewById(R.id.view_button).setOnClickListener(this);
        findViewById(R.id.send_message).setOnClickListener(this);
        findViewById(R.id.setting_button).setOnClickListener(this);
        findViewById(R.id.fans_layout).setOnClickListener(this);
    }

    final void bindUser() {
        // Skipped while userInfo is null, as it is on another user's profile until the load reply
        // arrives.
        if(userInfo != null) {

            nameView.setText(userInfo.getUserName());
            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                signatureView.setText(userInfo.getSignature());
            } else {
                // An empty or null signature shows the default tips string instead.
                signatureView.setText(R.string.default_tips);
            }
            addressView.setText(userInfo.getLocation());
            fansCountView.setText(userInfo.getFansCount());
            followingCountView.setText(userInfo.getFollowingCount());
            postCountView.setText(userInfo.getPostCount());
            likeCountView.setText(userInfo.getLikeCount());
            // The job field may hold the literal text "null", which valueOrEmpty turns into an
            // empty string.
            jobView.setText(valueOrEmpty(userInfo.getJob()));

            // The avatar loads asynchronously through Universal Image Loader with the shared
            // default options.
            ImageLoader.getInstance().displayImage(userInfo.getAvatar(),
                    avatarView, AvatarDisplayOptions.defaultOptions());
        }
    }
    private void checkFollowState()
        {
        UserDetailFlagCallback callback = new UserDetailFlagCallback(this);
        // The answer arrives in UserDetailFlagCallback, which holds this activity.
        FollowerManager.getInstance().isFollowing(userId,callback);
        }



       private void followUser() {
           UserDetailToggleOnCallback onCallback = new UserDetailToggleOnCallback(this);
           // Follow and unfollow each report through their own callback class, both given this
           // activity.
           FollowerManager.getInstance().follow(userId, onCallback);
        }
        private void unfollowUser() {
            UserDetailToggleOffCallback offCallback = new UserDetailToggleOffCallback(this);
            FollowerManager.getInstance().unfollow(userId, offCallback);
        }

    /**
     * Records the state that the view button and the back press rely on, and swaps the icon and
     * label to match it.
     */
    public void setFollowState(boolean isFollower){
        this.isFollower = isFollower;
        if(isFollower) {
            followIcon.setImageResource(R.drawable.right);
            followText.setText(R.string.followed_title);

        } else {
            followIcon.setImageResource(R.drawable.add);
            followText.setText(R.string.follow_title);
        }
    }
    public String valueOrEmpty(String value) {
        // Example: null or "null" gives "", while "Engineer" is returned unchanged.
        if (value == null||"null".equals(value)) {
            value = "";
        }
        return value;
    }

    public void initBackground() {
        ImageView bgView = (ImageView) findViewById(R.id.background_image);
        ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
        // The background height is a quarter of the screen width, so a screen 1080 px wide gives
        // 270 px; the params object is changed in place before the first layout.
        layoutParams.height = (ScreenUtils.screenWidth * 1) / 4;

        DampScrollView scrollView = (DampScrollView) findViewById(R.id.scrollview);
        scrollView.setImageView(bgView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 100 is the request code used to open UserSettingsActivity; on result 200 the profile is
        // re-read from UserManager, and 200 is passed on to this screen's own caller.
        if(requestCode == 100 && resultCode == 200) {
            userInfo = UserManager.getInstance().getUser();
            setResult(200);
            bindUser();
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the follow state differs from the baseline; otherwise the
        // caller gets the default result.
        if(initialFollower != isFollower){
            Intent result = new Intent();
            result.putExtra("user_id",userId);
            result.putExtra("is_follower",isFollower);
            setResult(RESULT_OK,result);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.view_button) {
            // Progress is shown before the asynchronous request, and the direction of the toggle
            // comes from the current isFollower.
            showProgress();
            if(isFollower) {
                unfollowUser();
            } else {
                followUser();
            }
        } else if (v.getId() == R.id.send_message) {
            // Sending requires a logged-in user, and does nothing until userInfo is loaded for the
            // recipient fields.
            UserInfo sender = UserManager.getInstance().getUser();
            if (sender == null) {
                showToast("\u53ea\u6709\u767b\u5f55\u7528\u6237\u624d\u80fd\u53d1\u9001\u79c1\u4fe1");
            } else if (userInfo != null) {
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("left_user_id", userInfo.getUserId());
                intent.putExtra("left_user_name",userInfo.getUserName());
                intent.putExtra("left_user_icon",userInfo.getAvatar());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.setting_button) {
            // Opened with request code 100, which onActivityResult watches for.
            UserSettingsActivity.start(this,100);
        } else if (v.getId() == R.id.fans_layout) {
            Intent intent = new Intent(this, FollowerActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // The Handler binds to the main thread's looper, since onCreate runs there.
        userApi = new UserApi(new Handler());
        // initBackground and initViews both need the layout set just above.
        initBackground();
        initViews();
        // The id has to be read before it is compared with the logged-in user's id below.
        readUserId(getIntent());
        UserInfo currentUserInfo = UserManager.getInstance().getUser();
        // Own profile: the logged-in user is shown as is and the edit button appears; the follow
        // row is hidden in both branches.
        if(currentUserInfo != null && currentUserInfo.getUserId()==userId) {
            userInfo = currentUserInfo;
            followLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);

        } else {
            followLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);

        }

        bindUser();
        // The network load and the follow check run unless userInfo is the same reference that
        // getUser returns, as set in the own-profile branch.
        if(userInfo == null || UserManager.getInstance().getUser() != userInfo) {
            loadUserInfo(userId);
            checkFollowState();
        }
    }
}
