/*
 * Shows QQ share results as short toasts on the owner's activity: the response text on completion,
 * the error code and message on failure; cancellation shows nothing.
 */
package com.ralmelin.eoologin.share.qq;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

	final QqShare owner;

	QqShareListener(QqShare owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Object o) {
		Toast.makeText(owner.activity, "onComplete: " + o.toString(), Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onError(UiError uiError) {
		Toast.makeText(owner.activity, "onError: " + uiError.errorCode + " : " + uiError.errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {

	}

}
