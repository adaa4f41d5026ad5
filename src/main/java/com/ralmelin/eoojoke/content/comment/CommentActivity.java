/*
 * Lets a signed-in user write a comment on one joke, either new or as a reply, and posts it as a
 * GET request through HttpClient. Callers open it with start, which uses request code 100.
 * sendComment checks the ids, the login and the text length, then builds the URL, shows progress
 * and hands the reply to CommentRequestCallback. The callback's UI-thread tasks hide the progress
 * and either toast the error or return result code 200. The title bar's send button and the
 * activity's own onClick both read the input and call sendComment.
 */
package com.ralmelin.eoojoke.content.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.base.BaseActivity;
import com.ralmelin.eoojoke.common.view.TitleBar;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.login.LoginActivity;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.network.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommentActivity extends BaseActivity implements View.OnClickListener {
	private TitleBar titleBar;
	private long jokeId;
	private int jokeType;
	/**
	 * Comment being replied to. When it is null the post is a new top-level comment and no
	 * replyCommentId is sent.
	 */
	private CommentInfo replyComment;
	
	EditText commentInput;
	TextView lengthCounter;
	/**
	 * initInput caps the input at this many characters with a LengthFilter, and the counter shows
	 * the same bound, e.g. "0 / 600".
	 */
	int maxLength = 600;

	/**
	 * The caller's onActivityResult gets request code 100, and result code 200 after a successful
	 * post set by CommentSuccessTask.
	 */
	public static void start(Activity activity, long jokeId, int jokeType, CommentInfo comment) {
		Intent intent = new Intent(activity, CommentActivity.class);
		intent.putExtra("joke_id", jokeId);
		intent.putExtra("joke_type", jokeType);
		intent.putExtra("comment", comment);
		activity.startActivityForResult(intent, 100);
	}
	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle("\u53d1\u8868\u8bc4\u8bba");
		titleBar.showIconImage();
		titleBar.setOnLeftClickListener(new CommentBackListener(this));
		titleBar.showRightContainer();
		titleBar.setOnRightClickListener(new CommentSendListener(this));
	}
	
	private void initInput() {
		// The LengthFilter cuts typed or pasted text beyond maxLength instead of rejecting the
		// whole edit.
		commentInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		lengthCounter.setText(commentInput.length() + " / " + maxLength);
		commentInput.addTextChangedListener(new CommentTextWatcher(this));
	}

	final void sendComment(String comment) {
		// -1 is the default onCreate uses when the launching intent lacks an extra.
		if (jokeId == -1 || jokeType == -1) {
			showToast("\u6570\u636e\u683c\u5f0f\u9519\u8bef\uff0c \u8bf7\u8fd4\u56de\u91cd\u8bd5");
			return;
		}
		
		// No user in UserManager means logged out. Login opens with the same request code 100 that
		// onActivityResult checks, and the typed text stays in the field.
		if (UserManager.getInstance().getUser() == null) {
			showToast("\u53ea\u6709\u767b\u5f55\u7528\u6237\uff0c\u624d\u80fd\u53d1\u8868\u8bc4\u8bba");
			LoginActivity.start(this, 100);
			return;
		}
		
		// Length is counted after trimming, so "  abc  " counts as 3 and is rejected, while 4 or
		// more passes.
		if (comment == null || comment.trim().length() < 4) {
			showToast("\u518d\u591a\u5199\u51e0\u4e2a\u5b57\u5427");
			return;
		}
		
		comment = comment.trim();
		// Progress stays up until CommentSuccessTask or CommentErrorTask hides it.
		showProgress();

		long userId = UserManager.getInstance().getUser().getUserId();
		StringBuilder builder = new StringBuilder();
		builder.append("http://api.example/sendComment?userId=");
		builder.append(userId);
		builder.append("&jokeId=");
		builder.append(jokeId);
		builder.append("&jokeType=");
		builder.append(jokeType);
		builder.append("&content=");
		try {
			// Encoding keeps spaces, '&' and '=' in the text from breaking the query string. Java
			// always supports UTF-8, so the catch is not reached in practice.
			comment = URLEncoder.encode(comment, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		builder.append(comment);

		if (replyComment != null) {
			builder.append("&replyCommentId=");
			builder.append(replyComment.getCommentId());
		}

		String url = builder.toString();
		CommentRequestCallback callback = new CommentRequestCallback(this);
		HttpClient.request(url, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the login screen is started with this code here. A toast confirms when a user is
		// now present, and the user must press send again.
		if (requestCode == 100) {
			if (UserManager.getInstance().getUser() != null) {
				showToast("\u767b\u5f55\u6210\u529f");
			}
		}
	}

	@Override
	public void onClick(View v) {
		String comment = commentInput.getText().toString();
		sendComment(comment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		initTitleBar();
		
		jokeId = getIntent().getLongExtra("joke_id", -1);
		jokeType = getIntent().getIntExtra("joke_type", -1);
		replyComment = getIntent().getParcelableExtra("comment");
		
		// Both views must be found before initInput, which reads and configures them.
		commentInput = (EditText) findViewById(R.id.comment_input);
		lengthCounter = (TextView) findViewById(R.id.limit_text);
		initInput();
		showKeyboard(commentInput);
	}
}
