/*
 * Saves the image behind a URL off the UI thread. A progress dialog shows from onPreExecute until
 * onPostExecute reports the saved path, or a failure, in a toast.
 */
package com.ralmelin.eoojoke.content.gallery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmelin.eoojoke.common.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

class SaveImageTask extends AsyncTask{

	final GalleryActivity activity;
	ProgressDialog progressDialog;
	
	SaveImageTask(GalleryActivity activity){
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("正在保存图片...");
	}
	
	protected String saveImage(String... params) {
		String path = null;
		try {
			String url = params[0];
			if (url == null || !url.contains("file:///")) {
				ImageLoader loader = ImageLoader.getInstance();
				Bitmap bm = loader.loadImageSync(url);
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

				path = FileUtils.saveImage(activity, url, new ByteArrayInputStream(outputStream.toByteArray()));
			} else {
				path = url;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	protected void showResult(String path) {
		progressDialog.dismiss();
		if (path != null) {
			Toast.makeText(activity, "保存成功，文件路径: " + FileUtils.trimToAppPath(path), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "保存失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveImage((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}
	
}
