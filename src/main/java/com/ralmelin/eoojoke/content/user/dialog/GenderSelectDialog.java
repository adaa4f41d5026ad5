/*
 * Shows a title-less, full-width dialog with two tappable rows and reports the choice as an
 * integer through an optional listener: the first row gives 0, the second gives 1. Set the
 * listener before the user taps; with no listener a tap only closes the dialog.
 */
package com.ralmelin.eoojoke.content.user.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralmelin.eoojoke.R;

public class GenderSelectDialog implements View.OnClickListener {
	
	private Activity activity;
	private Dialog dialog;
	
	private GenderSelectListener listener;
	
	public GenderSelectDialog(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * Each call inflates a fresh layout and builds a new Dialog that replaces the stored one, so
	 * onClick only ever dismisses the most recent dialog.
	 */
	public void show(){
		LinearLayout view = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.pop_gender_select, null);
		view.findViewById(R.id.line1).setOnClickListener(this);
		view.findViewById(R.id.line2).setOnClickListener(this);
		
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		// A transparent window background lets the inflated layout's own background show at full
		// width.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
		dialog.show();
	}
	
	public void setListener(GenderSelectListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the listener hears of the choice, whichever row was tapped.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		if (v.getId() == R.id.line1) {
			if (listener != null) {
				listener.onSelect(0);
			}
		} else if (v.getId() == R.id.line2) {
			if (listener != null) {
				listener.onSelect(1);
			}
		}
	}

}
