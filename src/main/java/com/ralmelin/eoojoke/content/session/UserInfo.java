/*
 * Serializable holder for one user's profile and session fields, made only of getters and setters
 * with no checks. The fields job, fansCount, followingCount, postCount and likeCount have getters
 * but no setters here. They are filled only by code that writes fields directly, such as Java
 * deserialization, and are null otherwise.
 */
package com.ralmelin.eoojoke.content.session;

import java.io.Serializable;

public class UserInfo implements Serializable {
	/**
	 * CommentActivity sends this value as the userId query parameter.
	 */
	private long userId;
	private String userName;
	private String avatar;
	private String nickName;
	private String signature;
	private String location;
	/**
	 * Free-form text, like birthday and registerTime; no format is checked.
	 */
	private String gender;
	private String birthday;
	private String email;
	private String phone;
	private String province;
	private String city;
	private String registerTime;
	/**
	 * Not transient, so it is written out with the rest of the object whenever a UserInfo is
	 * serialized.
	 */
	private String token;
	private String baiduUserId;
	private String platformUid;
	/**
	 * A separate long from userId; both default to 0 until set.
	 */
	private long id;
	private int channel;
	private String qq;
	private String weibo;
	private String job;
	/**
	 * Counts are kept as strings and must be parsed before any arithmetic.
	 */
	private String fansCount;
	private String followingCount;
	private String postCount;
	private String likeCount;

	public long getUserId() {
		return userId;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getGender() {
		return gender;
	}
	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	public String getBirthday() {
		return birthday;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}
	
	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvince() {
		return province;
	}
	
	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}
	
	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public String getRegisterTime() {
		return registerTime;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getToken() {
		return token;
	}
	
	public String getBaiduUserId() {
		return baiduUserId;
	}

	public void setBaiduUserId(String baiduUserId) {
		this.baiduUserId = baiduUserId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public String getQq() {
		return qq;
	}

	public void setQQ(String qq) {
		this.qq = qq;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getJob() {
		return job;
	}

	public String getFansCount() {
		return fansCount;
	}

	public String getFollowingCount() {
		return followingCount;
	}

	public String getPostCount() {
		return postCount;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public String getPlatformUid() {
		return platformUid;
	}

	public void setPlatformUid(String platformUid) {
		this.platformUid = platformUid;
	}
}
