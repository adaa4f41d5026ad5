// Stands in for the app's backend server (which cannot be had): the in-memory store, seeded from
// seed.json, and the work of every endpoint the app calls (handle() routes on the path's last part:
// users, followers, search, jokes, favourites, comments, replies, chats, feedback, subjects).
// What one call stores, the next returns.
package com.ralmelin.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Backend {

	/** One answer: status, content type and body. */
	static final class Answer {
		final int status;
		final String type;
		final byte[] body;

		Answer(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	static final String JSON = "application/json; charset=utf-8";
	static final String TEXT = "text/plain; charset=utf-8";
	private static final String[] USER_KEYS = {"id", "userId", "channel", "name", "iconUrl", "gender", "email",
			"phone", "time", "QQ", "weibo", "address", "birthday", "introduce"};
	private static final String[] USER_STRINGS = {"name", "iconUrl", "gender", "email", "phone", "weibo",
			"address", "birthday", "introduce"};

	private final Map<Long, JSONObject> users = new LinkedHashMap<Long, JSONObject>();
	private final Map<Long, Set<Long>> follows = new HashMap<Long, Set<Long>>();
	private final List<JSONObject> jokes = new ArrayList<JSONObject>();
	private final List<JSONObject> comments = new ArrayList<JSONObject>();
	/** {id, owner, time, readed, commentId, replyCommentId} */
	private final List<JSONObject> replies = new ArrayList<JSONObject>();
	private final List<JSONObject> chats = new ArrayList<JSONObject>();
	private final List<JSONObject> subjects = new ArrayList<JSONObject>();
	private final Map<Long, JSONObject> subjectInfos = new HashMap<Long, JSONObject>();
	final List<String> feedback = new ArrayList<String>();
	private long nextUser = 1, nextComment = 1, nextReply = 1, nextChat = 1;

	Backend(String seedText) throws JSONException {
		JSONObject seed = new JSONObject(seedText);
		JSONArray a = seed.getJSONArray("users");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			long id = s.getLong("id");
			JSONObject u = newUser(id, s);
			u.put("platformUid", s.optString("platformUid", ""));
			users.put(id, u);
			nextUser = Math.max(nextUser, id + 1);
			JSONArray f = s.optJSONArray("follows");
			for (int k = 0; f != null && k < f.length(); k++) {
				followSet(id).add(f.getLong(k));
			}
		}
		a = seed.getJSONArray("jokes");
		for (int i = 0; i < a.length(); i++) {
			JSONObject j = a.getJSONObject(i);
			j.put("time", seedTime(j.getString("time")));
			jokes.add(j);
		}
		a = seed.getJSONArray("comments");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			JSONObject u = users.get(s.getLong("userId"));
			JSONObject c = newComment(s.getLong("id"), s.getLong("jokeId"), s.getInt("jokeType"), u,
					s.getString("content"), seedTime(s.getString("time")));
			nextComment = Math.max(nextComment, s.getLong("id") + 1);
			linkReply(c, findComment(s.optLong("replyTo", -1)));
			comments.add(c);
		}
		a = seed.getJSONArray("chats");
		for (int i = 0; i < a.length(); i++) {
			JSONObject c = a.getJSONObject(i);
			c.put("time", seedTime(c.getString("time")));
			chats.add(c);
			nextChat = Math.max(nextChat, c.getLong("id") + 1);
		}
		a = seed.getJSONArray("subjects");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			JSONObject info = s.getJSONObject("info");
			long id = s.getLong("id");
			info.put("subjectId", id);
			subjectInfos.put(id, info);
			subjects.add(new JSONObject().put("id", id).put("title", s.getString("title"))
					.put("time", seedTime(s.getString("time")).substring(0, 10)));
		}
		Collections.sort(chats, BY_ID);
		Collections.sort(subjects, NEWEST);
	}

	/** Routes on the path alone; the query is already decoded. */
	synchronized Answer handle(String path, Map<String, String> q) throws JSONException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		if ("register".equals(name)) return register(q);
		if ("getUser".equals(name)) {
			JSONObject u = users.get(num(q, "id", -1));
			return u == null ? status(404, "no such user") : bare(userOut(u));
		}
		if ("updateUser".equals(name)) return updateUser(q);
		if ("getFollowers".equals(name)) {
			JSONArray out = new JSONArray();
			for (Long id : followSet(num(q, "userId", -1))) {
				if (users.containsKey(id)) out.put(userOut(users.get(id)));
			}
			return env(out);
		}
		if ("addFollower".equals(name) || "deleteFollower".equals(name)) {
			long me = num(q, "userId", -1), other = num(q, "followerId", -1);
			if (!users.containsKey(me) || !users.containsKey(other)) return envError("用户不存在");
			if (me == other) return envError("不能关注自己");
			boolean changed = "addFollower".equals(name) ? followSet(me).add(other) : followSet(me).remove(other);
			return env(changed ? 1 : 0);
		}
		if ("searchUser".equals(name)) {
			String kw = q.containsKey("keywords") ? q.get("keywords").trim().toLowerCase(Locale.ROOT) : "";
			List<Object> found = new ArrayList<Object>();
			for (JSONObject u : users.values()) {
				if (u.getString("name").toLowerCase(Locale.ROOT).contains(kw)) found.add(userOut(u));
			}
			return env(page(found, q, 20));
		}
		if ("getJokePics".equals(name)) {
			long type = num(q, "jokeType", Long.MIN_VALUE);
			List<Object> list = new ArrayList<Object>();
			for (JSONObject j : sorted(jokes, NEWEST)) {
				if (type == Long.MIN_VALUE || j.getInt("type") == type) list.add(jokeOut(j));
			}
			return bare(page(list, q, 0));
		}
		if ("getFavorite".equals(name)) return getFavorite(q.get("jokeIds"));
		if ("getUserJokes".equals(name)) {
			JSONObject u = userByKey(q.get("userKey"));
			List<Object> list = new ArrayList<Object>();
			for (JSONObject j : sorted(jokes, NEWEST)) {
				if (u != null && j.optLong("author") == u.getLong("id")) list.add(jokeOut(j));
			}
			return bare(page(list, q, 10));
		}
		if ("getComments".equals(name)) {
			JSONObject joke = findJoke(num(q, "jokeId", -1), num(q, "jokeType", -1));
			List<Object> list = new ArrayList<Object>();
			for (JSONObject c : sorted(comments, NEWEST)) {
				if (joke != null && c.getLong("jokeId") == joke.getLong("id")
						&& c.getInt("jokeType") == joke.getInt("type")) list.add(c);
			}
			return bare(page(list, q, 30));
		}
		if ("sendComment".equals(name)) return sendComment(q);
		if ("getReply".equals(name)) {
			long me = num(q, "userId", -1);
			List<Object> list = new ArrayList<Object>();
			for (JSONObject r : sorted(replies, NEWEST)) {
				if (r.getLong("owner") == me) {
					list.add(new JSONObject().put("id", r.getLong("id")).put("time", r.getString("time"))
							.put("readed", r.getBoolean("readed"))
							.put("comment", findComment(r.getLong("commentId")))
							.put("replyComment", findComment(r.getLong("replyCommentId"))));
				}
			}
			return bare(page(list, q, 10));
		}
		if ("updateReplyState".equals(name)) {
			Set<Long> ids = idSet(q.get("replyIds"));
			int n = 0;
			for (JSONObject r : replies) {
				if (ids.contains(r.getLong("id")) && r.getLong("owner") == num(q, "userId", -1)) {
					r.put("readed", true);
					n++;
				}
			}
			return new Answer(200, TEXT, String.valueOf(n).getBytes(StandardCharsets.UTF_8));
		}
		if ("getNewMessageNum".equals(name)) return getNewMessageNum(num(q, "userId", -1));
		if ("getMessages".equals(name)) {
			long partner = num(q, "fromUserId", -1), me = num(q, "toUserId", -1);
			long cursor = num(q, "messageId", 0), type = num(q, "messageType", 2);
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject c : chats) {
				long from = c.getLong("fromUserId"), to = c.getLong("toUserId"), id = c.getLong("id");
				boolean between = from == partner && to == me || from == me && to == partner;
				if (between && (type == 1 ? id > cursor : type == 0 ? id < cursor : true)) list.add(c);
			}
			int size = (int) num(q, "pageSize", 30);
			return env(new JSONArray(list.subList(Math.max(0, list.size() - size), list.size())));
		}
		if ("addMessage".equals(name)) {
			long from = num(q, "fromUserId", -1), to = num(q, "toUserId", -1);
			if (!users.containsKey(from) || !users.containsKey(to)) return envError("用户不存在");
			JSONObject c = new JSONObject().put("id", nextChat++).put("fromUserId", from).put("toUserId", to)
					.put("content", q.containsKey("content") ? q.get("content") : "").put("time", now())
					.put("readed", false);
			chats.add(c);
			return env(c);
		}
		if ("deleteMessage".equals(name)) {
			long id = num(q, "messageId", -1), from = num(q, "fromUserId", -1);
			for (Iterator<JSONObject> it = chats.iterator(); it.hasNext();) {
				JSONObject c = it.next();
				if (c.getLong("id") == id && c.getLong("fromUserId") == from) {
					it.remove();
					return env(1);
				}
			}
			return env(0);
		}
		if ("updateMessageState".equals(name)) {
			Set<Long> ids = idSet(q.get("messageIds"));
			int n = 0;
			for (JSONObject c : chats) {
				if (ids.contains(c.getLong("id")) && c.getLong("toUserId") == num(q, "userId", -1)) {
					c.put("readed", true);
					n++;
				}
			}
			return env(n);
		}
		if ("feedback".equals(name)) {
			feedback.add(q.containsKey("content") ? q.get("content") : "");
			System.out.println("[stub] feedback: " + feedback.get(feedback.size() - 1));
			return env(1);
		}
		if ("getSubject2".equals(name)) return env(page(new ArrayList<Object>(subjects), q, 10));
		if ("getSubjectInfo2".equals(name)) {
			JSONObject info = subjectInfos.get(num(q, "id", -1));
			return info == null ? envError("专题不存在") : env(new JSONArray().put(info));
		}
		return status(404, "no endpoint " + path);
	}

	private Answer register(Map<String, String> q) throws JSONException {
		JSONObject d = object(q.get("data"));
		int channel = d.optInt("channel", 0);
		String uid = str(d, "userId");
		if (uid != null && (uid.trim().isEmpty() || "0".equals(uid) || "-1".equals(uid))) uid = null;
		String name = str(d, "name");
		for (JSONObject u : users.values()) {
			boolean same = uid != null ? uid.equals(u.getString("platformUid")) && channel == u.getInt("channel")
					: name != null && !name.isEmpty() && name.equals(u.getString("name"));
			if (same) return bare(userOut(u));
		}
		long id = nextUser++;
		JSONObject u = newUser(id, d);
		u.put("platformUid", uid == null ? "" : uid);
		users.put(id, u);
		return bare(userOut(u));
	}

	private Answer updateUser(Map<String, String> q) throws JSONException {
		JSONObject d = object(q.get("data"));
		long id = -1;
		try {
			id = Long.parseLong(str(d, "id").trim());
		} catch (RuntimeException e) {
			// no usable id: answered below
		}
		JSONObject u = users.get(id);
		if (u == null) return status(404, "no such user");
		for (String k : USER_STRINGS) {
			if (str(d, k) != null) u.put(k, str(d, k));
		}
		String qq = str(d, "qq") != null ? str(d, "qq") : str(d, "QQ");
		if (qq != null) u.put("QQ", qq);
		if (str(d, "baiduUserId") != null) u.put("baiduUserId", str(d, "baiduUserId"));
		return bare(userOut(u));
	}

	private Answer getFavorite(String jokeIds) throws JSONException {
		JSONArray out = new JSONArray();
		for (String part : jokeIds == null ? new String[0] : jokeIds.split(";")) {
			int at = part.indexOf('@');
			long type;
			try {
				type = Long.parseLong(part.substring(0, Math.max(at, 0)).trim());
			} catch (NumberFormatException e) {
				continue; // "null", empty or malformed
			}
			for (String id : part.substring(at + 1).split(",")) {
				try {
					JSONObject j = findJoke(Long.parseLong(id.trim()), type);
					if (j != null) out.put(jokeOut(j));
				} catch (NumberFormatException e) {
					// skip a malformed id
				}
			}
		}
		return bare(out);
	}

	private Answer sendComment(Map<String, String> q) throws JSONException {
		JSONObject u = users.get(num(q, "userId", -1));
		if (u == null) return status(404, "no such user");
		JSONObject joke = findJoke(num(q, "jokeId", -1), num(q, "jokeType", -1));
		if (joke == null) return status(404, "no such joke");
		if (!q.containsKey("content")) return status(400, "no content");
		JSONObject c = newComment(nextComment++, joke.getLong("id"), joke.getInt("type"), u, q.get("content"), now());
		linkReply(c, findComment(num(q, "replyCommentId", -1)));
		comments.add(c);
		return env(c.getLong("id"));
	}

	private Answer getNewMessageNum(long me) throws JSONException {
		JSONArray out = new JSONArray();
		int unread = 0;
		JSONObject last = null;
		for (JSONObject r : replies) {
			if (r.getLong("owner") != me) continue;
			if (!r.getBoolean("readed")) unread++;
			last = r;
		}
		out.put(new JSONObject().put("userId", me).put("fromUserId", 0).put("name", "回复我的")
				.put("iconUrl", "http://static.example/picture/ic_launcher.png").put("number", unread).put("type", 0)
				.put("content", last == null ? "" : findComment(last.getLong("commentId")).getString("content"))
				.put("time", last == null ? "" : last.getString("time")));
		Map<Long, JSONObject> lastChat = new LinkedHashMap<Long, JSONObject>();
		Map<Long, Integer> unreadChats = new HashMap<Long, Integer>();
		for (JSONObject c : chats) {
			long from = c.getLong("fromUserId"), to = c.getLong("toUserId");
			long partner = from == me ? to : to == me ? from : Long.MIN_VALUE;
			if (partner == Long.MIN_VALUE || partner == me) continue;
			lastChat.remove(partner);
			lastChat.put(partner, c);
			int n = unreadChats.containsKey(partner) ? unreadChats.get(partner) : 0;
			unreadChats.put(partner, n + (to == me && !c.getBoolean("readed") ? 1 : 0));
		}
		List<Long> partners = new ArrayList<Long>(lastChat.keySet());
		Collections.reverse(partners); // the newest conversation first
		for (Long p : partners) {
			JSONObject u = users.get(p), c = lastChat.get(p);
			out.put(new JSONObject().put("userId", me).put("fromUserId", p)
					.put("name", u == null ? "用户" + p : u.getString("name"))
					.put("iconUrl", u == null ? "" : u.getString("iconUrl")).put("number", unreadChats.get(p))
					.put("type", 2).put("content", c.getString("content")).put("time", c.getString("time")));
		}
		return env(out);
	}

	// ---- model helpers

	private JSONObject newUser(long id, JSONObject src) throws JSONException {
		JSONObject u = new JSONObject().put("id", id).put("userId", id).put("channel", src.optInt("channel", 0));
		for (String k : USER_STRINGS) {
			u.put(k, str(src, k) == null ? "" : str(src, k));
		}
		String qq = str(src, "QQ") != null ? str(src, "QQ") : str(src, "qq");
		u.put("QQ", qq == null ? "" : qq);
		u.put("time", str(src, "time") == null || !str(src, "time").matches("\\d{4}-.*") ? now() : str(src, "time"));
		if (u.getString("name").isEmpty()) u.put("name", "用户" + id);
		if (u.getString("iconUrl").isEmpty()) u.put("iconUrl", "http://static.example/u/" + id + ".png");
		return u;
	}

	private static JSONObject userOut(JSONObject u) throws JSONException {
		JSONObject o = new JSONObject();
		for (String k : USER_KEYS) {
			o.put(k, u.get(k));
		}
		if (u.has("baiduUserId")) o.put("baiduUserId", u.get("baiduUserId"));
		return o;
	}

	/** A user named by userKey: the id (or userId, the same number), else the platform uid or the name. */
	private JSONObject userByKey(String key) throws JSONException {
		if (key == null) return null;
		try {
			if (users.containsKey(Long.parseLong(key.trim()))) return users.get(Long.parseLong(key.trim()));
		} catch (NumberFormatException e) {
			// not a number: try the other keys
		}
		for (JSONObject u : users.values()) {
			if (key.equals(u.getString("platformUid")) || key.equals(u.getString("name"))) return u;
		}
		return null;
	}

	private Set<Long> followSet(long id) {
		if (!follows.containsKey(id)) follows.put(id, new LinkedHashSet<Long>());
		return follows.get(id);
	}

	/** Joke ids are unique over all types: a joke is found by (id, type), else by its id alone. */
	private JSONObject findJoke(long id, long type) throws JSONException {
		JSONObject byId = null;
		for (JSONObject j : jokes) {
			if (j.getLong("id") != id) continue;
			if (j.getInt("type") == type) return j;
			byId = j;
		}
		return byId;
	}

	private JSONObject jokeOut(JSONObject j) throws JSONException {
		int n = 0;
		for (JSONObject c : comments) {
			if (c.getLong("jokeId") == j.getLong("id") && c.getInt("jokeType") == j.getInt("type")) n++;
		}
		return new JSONObject().put("id", j.getLong("id")).put("title", j.getString("title"))
				.put("content", j.getString("content")).put("picUrl", j.optString("picUrl", ""))
				.put("time", j.getString("time")).put("commentNum", n).put("type", j.getInt("type"));
	}

	private static JSONObject newComment(long id, long jokeId, int jokeType, JSONObject user, String content,
			String time) throws JSONException {
		return new JSONObject().put("id", id).put("jokeId", jokeId).put("jokeType", jokeType)
				.put("userId", user.getLong("id")).put("userName", user.getString("name"))
				.put("userIcon", user.getString("iconUrl")).put("content", content).put("time", time);
	}

	private JSONObject findComment(long id) throws JSONException {
		for (JSONObject c : comments) {
			if (c.getLong("id") == id) return c;
		}
		return null;
	}

	/** Marks c as answering target and gives target's author an unread reply. */
	private void linkReply(JSONObject c, JSONObject target) throws JSONException {
		if (target == null) return;
		c.put("replyCommentId", target.getLong("id")).put("replyUserId", target.getLong("userId"))
				.put("replyUserName", target.getString("userName"));
		replies.add(new JSONObject().put("id", nextReply++).put("owner", target.getLong("userId"))
				.put("time", c.getString("time")).put("readed", false).put("commentId", c.getLong("id"))
				.put("replyCommentId", target.getLong("id")));
	}

	// ---- answers and small helpers

	private static Answer bare(Object json) {
		return new Answer(200, JSON, json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static Answer env(Object data) throws JSONException {
		return bare(new JSONObject().put("ErrorCode", "0000").put("ErrorMessage", "ok").put("Data", data));
	}

	private static Answer envError(String message) throws JSONException {
		return bare(new JSONObject().put("ErrorCode", "1001").put("ErrorMessage", message));
	}

	static Answer status(int code, String message) {
		return new Answer(code, TEXT, message.getBytes(StandardCharsets.UTF_8));
	}

	/** A 0-based page of pageNum/pageSize (pageSize defaults to defSize; 0 = the whole list). */
	private static JSONArray page(List<Object> list, Map<String, String> q, int defSize) {
		int size = (int) num(q, "pageSize", defSize), from = (int) Math.max(0, num(q, "pageNum", 0)) * size;
		if (size <= 0) return new JSONArray(list);
		return new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
	}

	private static List<JSONObject> sorted(List<JSONObject> list, Comparator<JSONObject> order) {
		List<JSONObject> copy = new ArrayList<JSONObject>(list);
		Collections.sort(copy, order);
		return copy;
	}

	private static final Comparator<JSONObject> BY_ID = new Comparator<JSONObject>() {
		public int compare(JSONObject a, JSONObject b) {
			return Long.compare(a.optLong("id"), b.optLong("id"));
		}
	};

	/** Newest first: by time, then by id. */
	private static final Comparator<JSONObject> NEWEST = new Comparator<JSONObject>() {
		public int compare(JSONObject a, JSONObject b) {
			int t = b.optString("time").compareTo(a.optString("time"));
			return t != 0 ? t : Long.compare(b.optLong("id"), a.optLong("id"));
		}
	};

	private static long num(Map<String, String> q, String key, long def) {
		try {
			return Long.parseLong(q.get(key).trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	/** The ids in a raw list such as "3,4" (any non-digit separates). */
	private static Set<Long> idSet(String raw) {
		Set<Long> ids = new HashSet<Long>();
		for (String s : raw == null ? new String[0] : raw.split("[^0-9]+")) {
			if (!s.isEmpty()) ids.add(Long.parseLong(s));
		}
		return ids;
	}

	private static JSONObject object(String text) {
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	/** A value as a string, or null when it is absent or JSON null. */
	private static String str(JSONObject o, String key) {
		Object v = o.opt(key);
		return v == null || v == JSONObject.NULL ? null : v.toString();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()) + ".0";
	}

	/** "-N HH:mm:ss" = N days before today at that hour; anything else is kept as it is. */
	private static String seedTime(String t) {
		if (!t.startsWith("-")) return t;
		String[] p = t.substring(1).split(" ");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(p[0]));
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()) + " " + p[1] + ".0";
	}
}
