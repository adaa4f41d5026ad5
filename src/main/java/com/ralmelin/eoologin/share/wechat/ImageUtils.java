package com.ralmelin.eoologin.share.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

	/**
	 * 将位图转换为 PNG 图片
	 * 
	 * @param bitmap
	 *            位图
	 * @param isRecycled
	 *            是否回收位图资源
	 * @return PNG 字节数组
	 */
	public static byte[] compressToPng(Bitmap bitmap, boolean isRecycled) {
		// 将 bitmap 转换成 PNG 字节数组
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		// The bytes are already in output before the recycle. After that, the caller must not use
		// the bitmap.
		if (isRecycled) {
			bitmap.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
