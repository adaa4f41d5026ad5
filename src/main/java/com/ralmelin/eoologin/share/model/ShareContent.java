package com.ralmelin.eoologin.share.model;

import android.graphics.Bitmap;

/**
 * Mutable share fields, all null until set. Which fields are read depends on the platform. WeChat
 * sends imagePath, or text when that file is missing. Weibo image mode sends the thumbnail.
 */
public class ShareContent {

	private String title;
	private String description;
	private String targetUrl;
	private String imageUrl;
	private String appName;

	private Bitmap thumbnail;
	private String imagePath;

	public String getTitle() {
		return title;
	}
	
	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public void setImagePath(String path) {
		this.imagePath = path;
		
	}

	public String getImagePath() {
		return this.imagePath;
	}
}
