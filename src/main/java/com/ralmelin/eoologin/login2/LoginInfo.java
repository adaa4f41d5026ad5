/*
 * Carries the profile and session values produced by one login, each behind a getter and setter
 * that reads or writes its field directly, with no checks, copying or conversion.
 */
package com.ralmelin.eoologin.login2;

/**
 * Plain holder for one login result. Fields stay null, and expiresIn 0, until a setter fills them.
 */
public class LoginInfo {
	private String userId;
	private String loginType;
	private String signature;
	private String nickname;
	private String avatarUrl;
	private String gender;
	private String openId;
	private String weiboUrl;
	private String city;

	public String getUserId() {
		return userId;
	}

	/**
	 * The login channel as the mappers pass it: 1 for QQ, 2 for Weibo.
	 */
	private int expiresIn;

	/**
	 * Stores the value unchanged; no unit conversion or absolute expiry time is computed, so the
	 * caller decides what the count is relative to.
	 */
	public void setExpiresIn(int seconds) {
		this.expiresIn = seconds;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getWeiboUrl() {
		return weiboUrl;
	}

	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSignature() {
		return signature;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLoginType() {
		return loginType;
	}

	/**
	 * Kept as a free-form String; nothing here checks it against a fixed set of channels.
	 */
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getCity() {
		return city;
	}

	public int getExpiresIn() {
		return expiresIn;
	}

}
