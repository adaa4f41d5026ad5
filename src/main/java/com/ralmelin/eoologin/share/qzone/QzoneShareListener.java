/*
 * On completion shows the Qzone response text as a toast on the owner's activity; errors and
 * cancellation give no feedback.
 */
package com.ralmelin.eoologin.share.qzone;

import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QzoneShareListener implements IUiListener {

	final QzoneShare owner;

	QzoneShareListener(QzoneShare owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(owner.activity, "" + response.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError uiError) {
	}

}
