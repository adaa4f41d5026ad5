package com.ralmelin.eoologin.login2;

/**
 * Plain holder for one login result. Fields stay null, and expiresIn 0, until a setter fills them.
 */
public class LoginInfo {
	private String userId;
	private String loginType;
	private String realName;
	private String nickname;
	private String avatarUrl;
	private String accessToken;
	private String openId;
	private String refreshToken;
	private String city;

	public String getUserId() {
		return userId;
	}

	/**
	 * Kept exactly as passed to setExpiresIn, in seconds, with no conversion.
	 */
	private int expiresIn;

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

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return realName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLoginType() {
		return loginType;
	}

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
