/*
 * Shows a full-width, untitled dialog for one comment with three actions: reply, copy and view the
 * author's profile. Any tap first dismisses the dialog, then acts on the tapped view's id.
 * Replying needs the picture info and viewing a profile needs a signed-in user; without them, the
 * tap only dismisses the dialog or shows a toast.
 */
package com.ralmelin.eoojoke.content.detail.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.comment.CommentActivity;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.user.UserDetailActivity;
import com.ralmelin.eoologin.share.ShareHelper;

public class CommentShareDialog implements View.OnClickListener {
	private Activity activity;
	Dialog dialog;
	protected ShareHelper shareHelper;
	private PicInfo pic;
	private CommentInfo comment;

	public CommentShareDialog(Activity activity, PicInfo picInfo,
			CommentInfo comment) {
		this.activity = activity;
		this.pic = picInfo;
		this.comment = comment;
		this.shareHelper = new ShareHelper(activity, "QQ_APP_ID",
				"WEIBO_APP_KEY", "WECHAT_APP_ID");
	}

	private void replyComment() {
		// With no picture info, reply only closes the dialog; otherwise CommentActivity gets the
		// picture's index and height along with the comment being answered.
		if (this.pic != null) {
			CommentActivity.start(this.activity, this.pic.getIndex(),
					this.pic.getHeight(), this.comment);
		}
	}

	/**
	 * Copies only the text from getContent(), without the "回复@" prefix the list shows.
	 */
	private void copyComment() {
		((ClipboardManager) this.activity
				.getSystemService(Activity.CLIPBOARD_SERVICE))
				.setText(this.comment.getContent());
	}

	private void openUserDetail() {
		// 只有登录用户才能查看其他用户的信息
		if (UserManager.getInstance().getUser() == null) {
			Toast.makeText(
					this.activity,
					"只有登录用户才能查看用户信息",
					Toast.LENGTH_LONG)
					.show();
		} else {
			// The profile opened is the one keyed by the comment's getUserId(), its author.
			UserDetailActivity.start(this.activity, this.comment.getUserId());
		}

	}

	public void show() {
		LinearLayout mainView = (LinearLayout) LayoutInflater.from(
				this.activity).inflate(R.layout.share_dialog, null);

		// All three buttons route to this object's onClick, which tells them apart by view id.
		mainView.findViewById(R.id.share_dialog_reply).setOnClickListener(this);
		mainView.findViewById(R.id.share_dialog_copy).setOnClickListener(this);
		mainView.findViewById(R.id.share_dialog_user).setOnClickListener(this);

		this.dialog = new Dialog(this.activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(mainView);
		// A transparent window background lets only the inflated layout's own drawing show,
		// without the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The sheet spans the full width and is as tall as its content.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	}

	public void onClick(View v) {
		// The dialog is dismissed before the chosen action starts its screen or toast.
		if ((this.dialog != null) && (this.dialog.isShowing())) {
			this.dialog.dismiss();
		}

		// A view with an id outside these three only dismisses the dialog.
		if (v.getId() == R.id.share_dialog_reply) {
			replyComment();
		} else if (v.getId() == R.id.share_dialog_copy) {
			copyComment();
		} else if (v.getId() == R.id.share_dialog_user) {
			openUserDetail();
		}
	}
}
