/*
 * Carries one comment on a joke: ids, text, author name, nickname and avatar, time string, praise
 * count and joke type, plus the comment and user it replies to. Most fields sit behind getters and
 * setters, while the three reply fields are also public. As a Parcelable it writes all thirteen
 * fields in writeToParcel and reads them back in the same order in the Parcel constructor, which
 * CommentInfoCreator calls through CREATOR.
 */
package com.ralmelin.eoojoke.content.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 评论的结构
 */
public class CommentInfo implements Parcelable {
	private long commentId;
	private long jokeId;
	private String content;
	private String userName;
	private String time;
	private int praiseCount;
	private String avatarUrl;
	private String nickname;
	private long userId;
	private int jokeType;

	/**
	 * These public fields are parcelled after the private ones up to nickname, in this order.
	 */
	public long replyCommentId;
	public long replyUserId;
	public String replyUserName;

	public CommentInfo() {

	}

	/**
	 * Rebuilds an instance by reading fields in exactly the order writeToParcel writes them;
	 * adding, removing or moving a read on one side without the other shifts every later field and
	 * mixes up longs, ints and strings.
	 */
	public CommentInfo(Parcel source) {
		commentId = source.readLong();
		jokeId = source.readLong();
		content = source.readString();
		userName = source.readString();
		time = source.readString();
		praiseCount = source.readInt();
		avatarUrl = source.readString();
		nickname = source.readString();
		replyCommentId = source.readLong();
		replyUserId = source.readLong();
		replyUserName = source.readString();
		// userId and jokeType come last in the parcel, after the reply fields, not next to the
		// other private fields.
		userId = source.readLong();
		jokeType = source.readInt();
	}

	public long getCommentId() {
		return commentId;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getReplyUserId() {
		return replyUserId;
	}

	public void setJokeId(long jokeId) {
		this.jokeId = jokeId;

	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getContent() {
		return content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTime() {
		return time;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Alias of setCommentId: both write commentId.
	 */
	public void setId(long id) {
		this.commentId = id;
	}

	/**
	 * Alias of setAvatarUrl; getAvatar below reads the same field as getAvatarUrl.
	 */
	public void setUserIcon(String userIcon) {
		this.avatarUrl = userIcon;
	}

	public String getAvatar() {
		return avatarUrl;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getUserId() {
		return userId;
	}

	public long getJokeId() {
		return jokeId;
	}

	public void setJokeType(int jokeType) {
		this.jokeType = jokeType;
	}

	public int getJokeType() {
		return jokeType;
	}

	public void setReplyCommentId(long id) {
		this.replyCommentId = id;
	}

	public void setReplyUserId(long id) {
		this.replyUserId = id;
	}

	/**
	 * The list shows the replied user's name as "回复@name：".
	 */
	public void setReplyUserName(String name) {
		this.replyUserName = name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(commentId);
		dest.writeLong(jokeId);
		dest.writeString(content);
		dest.writeString(userName);
		dest.writeString(time);
		dest.writeInt(praiseCount);
		dest.writeString(avatarUrl);
		dest.writeString(nickname);
		dest.writeLong(replyCommentId);
		dest.writeLong(replyUserId);
		dest.writeString(replyUserName);
		dest.writeLong(userId);
		dest.writeInt(jokeType);
	}

	/**
	 * Android looks up this public static CREATOR when unparcelling; it hands the Parcel to the
	 * CommentInfo(Parcel) constructor.
	 */
	public static final Creator CREATOR = new CommentInfoCreator();

}
