/*
 * Shows a full-width, untitled pop-up with delete, copy and user-profile buttons, and reports the
 * tapped one to a MenuActionListener as an ACTION code. The caller sets the listener and then
 * calls show. Every button click closes the dialog before it dispatches, and nothing is reported
 * when no listener is set.
 */
package com.ralmelin.eoojoke.content.message.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralmelin.eoojoke.R;

public class MessageActionDialog implements View.OnClickListener {

	/**
	 * These codes reach MenuActionListener.onMenuAction, and MessageMenuListener compares against
	 * the same constants.
	 */
	public static final int ACTION_COPY = 1;
	public static final int ACTION_DELETE = 0;
	public static final int ACTION_USER = 2;
	private Context context;
	private Dialog dialog;
	private MenuActionListener listener;

	public MessageActionDialog(Context context) {
		this.context = context;
	}

	private void onCopyClick() {
		if (listener != null) {
			listener.onMenuAction(ACTION_COPY);
		}
	}

	private void onDeleteClick() {
		if (listener != null) {
			listener.onMenuAction(ACTION_DELETE);
		}
	}

	private void onUserClick() {
		if (listener != null) {
			listener.onMenuAction(ACTION_USER);
		}
	}

	public void show() {
		LinearLayout v = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.dialog_message_long_click, null);
		v.findViewById(R.id.del).setOnClickListener(this);
		v.findViewById(R.id.copy).setOnClickListener(this);
		v.findViewById(R.id.toUser).setOnClickListener(this);

		// A new Dialog is built on each show call, so this field refers to the most recently shown
		// one.
		dialog = new Dialog(context);
		// The no-title feature must be requested before setContentView, or the platform throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(v);
		dialog.getWindow()
				.setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
		// MATCH_PARENT width stretches the dialog across the screen, and the transparent
		// background leaves only the inflated layout visible.
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);

		dialog.show();
	}

	public void setListener(MenuActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener acts, so for example a delete request starts
		// with the menu already gone.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (v.getId() == R.id.del) {
			onDeleteClick();
		} else if (v.getId() == R.id.copy) {
			onCopyClick();
		} else if (v.getId() == R.id.toUser) {
			onUserClick();
		}
	}
}
