/*
 * Shows a full-width dialog without a title, offering three options, and reports the chosen one to
 * a ReplyMenuCallback as 0, 1 or 2. A click before setCallback has been called does nothing. Each
 * show call inflates a new view and builds a new dialog.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralmelin.eoojoke.R;

/**
 * 消息中心回复菜单
 * 
 * 
 */
public class ReplyMenuDialog implements View.OnClickListener {
	private Context context;
	/**
	 * Created by show and null until then, which onClick checks before dismissing.
	 */
	private Dialog dialog;
	private ReplyMenuCallback callback;

	public ReplyMenuDialog(Context context) {
		this.context = context;
	}

	private void onFirstOption() {
		if (callback != null) {
			callback.onMenuOption(0);
		}
	}

	private void onSecondOption() {
		if (callback != null) {
			callback.onMenuOption(1);
		}
	}

	private void onThirdOption() {
		if (callback != null) {
			callback.onMenuOption(2);
		}
	}

	public void show() {
		LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.dialog_content_reply_menu, null);
		View penetrationView = dialogView.findViewById(R.id.penetration_item);

		penetrationView.setOnClickListener(this);
		View lodeStoneView = dialogView.findViewById(R.id.lode_stone_item);

		lodeStoneView.setOnClickListener(this);

		View selectClearView = dialogView.findViewById(R.id.select_clear_item);

		selectClearView.setOnClickListener(this);

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);

		// A color value of 0 is fully transparent, so only the inflated layout's own background is
		// drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// The width is set after setContentView through the window attributes, stretching the
		// dialog to full width while its height follows the content.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);

		dialog.show();
	}

	public void setCallback(ReplyMenuCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the callback runs, so an action that opens another screen does
		// not leave the menu showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (v.getId() == R.id.penetration_item) {
			onFirstOption();
		} else if (v.getId() == R.id.lode_stone_item) {
			onSecondOption();
		} else if (v.getId() == R.id.select_clear_item) {
			onThirdOption();
		}

	}
}
