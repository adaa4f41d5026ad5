/*
 * Builds the reply-center HTTP requests and routes their results back through DataCallback. Each
 * request gets its own HttpCallback, which posts a Runnable to the shared handler so results
 * arrive on that handler's thread. Missing-login and empty-input answers are instead given at once
 * on the caller's thread. init must run before getInstance returns an instance.
 */
package com.ralmelin.eoojoke.content.message.reply;

import android.os.Handler;

import com.ralmelin.eoojoke.common.base.BaseModel;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.session.UserManager;
import com.ralmelin.eoojoke.content.data.callback.DataCallback;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.picture.model.PicInfo;
import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.network.HttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 回复数据源帮助类
 * 
 */
public class ReplyRepository extends BaseModel {
	// 唯一实例
	private static ReplyRepository instance;
	/**
	 * Read by the request callbacks to post their results; set once by init.
	 */
	Handler handler;

	private ReplyRepository(Handler handler) {
		this.handler = handler;

	}

	public static ReplyRepository getInstance() {
		return instance;
	}

	/**
	 * 格式化错误信息
	 */
	String formatError(Exception e, int status, String statusText) {
		// A timeout is checked first, then status -1; anything else becomes "status : statusText",
		// so 404 and "Not Found" give "404 : Not Found".
		if (e instanceof SocketTimeoutException) {
			return "请求超时";
		} else if (status == -1) {
			return "请检查网络是否正常";
		}
		return new StringBuilder().append(status).append(" : ")
				.append(statusText).toString();
	}

	/**
	 * 将解析结果转换为PicInfo列表
	 */
	public List toPicInfos(List picsList) {
		// Null input yields null; otherwise each parsed item becomes one PicInfo, in the same
		// order.
		if (picsList != null) {
			List result = new ArrayList();
			for (PicsModel pics : (List<PicsModel>) picsList) {
				PicInfo pictureInfo = new PicInfo();
				pictureInfo.setIndex(pics.getId());
				pictureInfo.setThumbUrl(pics.getTitle());
				pictureInfo.setImageUrl(pics.getContent());
				pictureInfo.setImages(AvatarDisplayOptions.decodeImages(pics.getUrls()));
				pictureInfo.setTitle(pics.getTime());
				pictureInfo.setWidth(pics.getCommentNum());
				pictureInfo.setHeight(pics.getType());
				result.add(pictureInfo);
			}
			return result;
		}
		return null;
	}

	public static void init(Handler handler) {
		instance = new ReplyRepository(handler);
	}

	/**
	 * Expects Long ids and joins them with commas, so [5, 7, 9] becomes "5,7,9"; null or empty
	 * input gives an empty string.
	 */
	private String joinIds(List ids) {
		if (ids == null || ids.size() == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Long id : (List<Long>) ids) {
			sb.append(id).append(",");
		}
		String formatIds = sb.toString();
		// Drops the comma appended after the last id.
		if (formatIds.endsWith(",")) {
			formatIds = formatIds.substring(0, formatIds.length() - 1);
		}
		return formatIds;
	}

	/**
	 * 发送回复获取结果请求
	 */
	public void requestReplies(int pageNum, int pageSize, DataCallback callback) {
		UserInfo user = UserManager.getInstance().getUser();
		// Without a signed-in user the callback is answered at once with status 1002, and no
		// request is sent.
		if (user == null) {
			callback.onResult(1002, "您还没有登录", null);
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("http://api.example/getReply");
		sb.append("?pageNum=").append(pageNum);
		sb.append("&pageSize=").append(pageSize).append("&userId=")
				.append(user.getUserId());
		HttpClient.get(sb.toString(),
				new ReplyPageRequestCallback(this, callback));
	}

	/**
	 * 发送获取最爱信息数据请求
	 */
	public void requestFavorites(long jokeId, int type, DataCallback callback) {
		// Unlike the other requests, this one needs no signed-in user.
		StringBuilder sb = new StringBuilder();
		sb.append("http://api.example/getFavorite").append("?jokeIds=")
				.append(AvatarDisplayOptions.encodeIdList(jokeId, type));
		HttpClient.get(sb.toString(), new FavoriteRequestCallback(this, callback));
	}

	/**
	 * 更新消息读取状态
	 */
	public void updateReadState(List list, DataCallback callback) {
		UserInfo user = UserManager.getInstance().getUser();
		if (user == null) {
			callback.onResult(1002, "您还没有登录", null);
			return;
		} else if (list == null || list.size() == 0) {
			callback.onResult(1001, "参数错误", null);
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("http://api.example/updateReplyState");
		sb.append("?replyIds=").append(joinIds(list));
		sb.append("&userId=").append(user.getUserId());
		HttpClient.get(sb.toString(), new ReplyUpdateRequestCallback(this,
				callback));
	}
}
