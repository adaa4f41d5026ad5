/*
 * Static helpers: Universal Image Loader options with a placeholder drawable and memory and disk
 * caching, time formatting, vibration, and string encodings for a typed id list and for image
 * lists. encodeImages and decodeImages pair up: encode writes url,WxH entries joined by
 * semicolons, and decode reads that back while also accepting bare URLs and url,width,height.
 */
package com.ralmelin.eoojoke.content.util;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.SparseArray;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.ralmelin.eoojoke.R;
import com.ralmelin.eoojoke.content.picture.model.ImageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AvatarDisplayOptions {
	/**
	 * Shared pattern giving month-day and 24-hour time, without the year, in the default time
	 * zone.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	public static DisplayImageOptions defaultOptions() {
		return new Builder().showImageOnLoading(R.drawable.default_cartoon).showImageForEmptyUri(R.drawable.default_cartoon).showImageOnFail(R.drawable.default_cartoon).cacheInMemory(true).cacheOnDisk(true)
				.build();
	}

	/**
	 * Differs from defaultOptions only by the extra RoundedBitmapDisplayer(dimen) step.
	 */
	public static DisplayImageOptions roundedOptions(int dimen) {
		return new Builder().showImageOnLoading(R.drawable.default_cartoon).showImageForEmptyUri(R.drawable.default_cartoon).showImageOnFail(R.drawable.default_cartoon).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(dimen)).build();
	}

	public static String formatTime(long time) {
		// 0 is treated as no time and gives an empty string; other values are epoch milliseconds.
		if (0 == time) {
			return "";
		}
		return dateFormat.format(new Date(time));
	}

	/**
	 * Encodes one id as "type@id"; e.g. encodeIdList(42, 2) builds "2@42;" in the loop and returns
	 * "2@42" once the trailing semicolon is cut.
	 */
	public static String encodeIdList(long id, int type) {
		SparseArray values = new SparseArray();
		List idList = new ArrayList();
		idList.add(id);
		values.put(type, idList);

		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < values.size(); ++i) {
			int key = values.keyAt(i);
			List list = (List) values.get(key);
			builder.append(key).append("@");
			if (list != null && list.size() > 0) {
				builder.append(list.get(0));
			}
			if (list.size() > 1) {
				for (int j = 1; j < list.size(); ++j) {
					builder.append(",").append(list.get(j));
				}
			}
			builder.append(";");
		}

		String res = builder.toString();
		if (res.endsWith(";")) {
			res = res.substring(0, res.length() - 1);
		}
		return res;
	}

	public static String encodeImages(List imageInfos) {
		// Null or empty input gives null; each image becomes url,WxH, e.g. a.jpg at 100x50 and
		// b.jpg at 0x0 give "a.jpg,100x50;b.jpg,0x0".
		if (imageInfos == null || imageInfos.size() == 0) {
			return null;
		}

		StringBuilder builder = new StringBuilder();
		for (ImageInfo info : (List<ImageInfo>) imageInfos) {
			builder.append(info.getUrl());
			builder.append(",");
			builder.append(info.getWidth());
			builder.append("x");
			builder.append(info.getHeight());
			builder.append(";");
		}
		String url = builder.toString();
		if (url.endsWith(";")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	public static List decodeImages(String url) {
		// Null or empty text gives null; otherwise each semicolon-separated entry that split keeps
		// yields one ImageInfo.
		if (!TextUtils.isEmpty(url)) {
			String[] images = url.split(";");
			if (images != null && images.length != 0) {
				List list = new ArrayList();
				for (String imgUrl : images) {
					String[] items = imgUrl.split(",");
					ImageInfo imageInfo = new ImageInfo();
					if (items.length == 1) {
						String uriStr = items[0];
						imageInfo.setUrl(uriStr.trim());
					} else if (items.length == 2) {
						// format: url,widthxheight
						imageInfo.setUrl(items[0].trim());
						// The size is set only for a well-formed WxH: "a.jpg,100x50" gives 100 and
						// 50, while "a.jpg,100" keeps just the URL.
						if (!TextUtils.isEmpty(items[1]) && items[1].contains("x")) {
							String[] sizes = items[1].split("x");
							if (sizes != null && sizes.length == 2) {
								int width = parseIntSafe(sizes[0]);
								int height = parseIntSafe(sizes[1]);
								imageInfo.setWidth(width);
								imageInfo.setHeight(height);
							}
						}
					} else if (items.length > 2) {
						// format: url,width,height
						imageInfo.setUrl(items[0].trim());
						// "a.jpg,100,50" gives width 100 and height 50; parts after the third are
						// ignored.
						int width = parseIntSafe(items[1]);
						int height = parseIntSafe(items[2]);
						imageInfo.setWidth(width);
						imageInfo.setHeight(height);
					}
					list.add(imageInfo);
				}
				return list;
			}
		}
		return null;
	}

	public static void vibrate(Activity activity, long milliseconds) { // 震动毫秒
		// Needs the VIBRATE permission in the manifest.
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

	private static int parseIntSafe(String value) {
		// Trims before parsing and returns 0 for null, empty, non-numeric or out-of-range text,
		// e.g. " 12 " gives 12 and "3000000000" gives 0.
		int result = 0;
		if (!TextUtils.isEmpty(value)) {
			try {
				result = Integer.parseInt(value.trim());
			} catch (Exception e) {
			}
		}
		return result;
	}

}
