/*
 * Single access point for the app's local ORMLite database. It holds one EooDataBaseHelper, and
 * each method fetches the DAO for one model class and runs an insert, delete or query inside a try
 * that prints any exception instead of throwing it. Pictures, things, words and subject summaries
 * are replaced as whole lists on insert, while favourites, splash entries and chats are upserted
 * by id. Chats are read back through raw SQL and mapped column by column with setValue. Call init
 * once with a Context before getInstance; every query method returns null when its database call
 * throws.
 */
package com.ralmelin.eoojoke.db;

import android.content.Context;

import com.ralmelin.eoojoke.content.util.AvatarDisplayOptions;
import com.ralmelin.eoojoke.content.model.ChatInfo;
import com.ralmelin.eoojoke.content.model.FavModel;
import com.ralmelin.eoojoke.content.model.FavSubjectModel;
import com.ralmelin.eoojoke.content.model.MessageInfo;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.model.SplashInfo;
import com.ralmelin.eoojoke.content.model.SubjectInfoModel;
import com.ralmelin.eoojoke.content.model.SubjectStubModel;
import com.ralmelin.eoojoke.content.model.ThingsModel;
import com.ralmelin.eoojoke.content.model.WordsModel;
import com.ralmelin.eoojoke.content.subject.model.SubjectInfo;
import com.ralmelin.eoojoke.content.subject.model.SubjectSummary;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EooDB {

	/**
	 * Obtained from OpenHelperManager in the constructor; every DAO lookup goes through it.
	 */
	private EooDataBaseHelper dbHelper;

	/**
	 * Set only by init, so getInstance returns null until init has run, and a second init replaces
	 * the instance.
	 */
	private static EooDB sInstance;

	private EooDB(Context ctx) {
		dbHelper = OpenHelperManager.getHelper(ctx, EooDataBaseHelper.class);
	}

	/**
	 * Copies the id, time and title of a stored favourite row into a SubjectSummary; the
	 * copyToSubject overloads do the reverse for writing.
	 */
	private void copySubject(SubjectSummary ss, FavSubjectModel model) {
		ss.setId(model.getId());
		ss.setTime(model.getTime());
		ss.setTitle(model.getTitle());
	}

	private void copySubject(SubjectSummary ss, SubjectStubModel model) {
		ss.setId(model.getId());
		ss.setTime(model.getTime());
		ss.setTitle(model.getTitle());
	}

	/**
	 * Image URLs go through AvatarDisplayOptions.decodeImages, the counterpart of the encodeImages
	 * call in copyToSubjectInfo, so the stored form and the list form stay in step.
	 */
	private void copySubjectInfo(SubjectInfo subjectInfo,
			SubjectInfoModel model) {
		subjectInfo.setId(model.getId());
		subjectInfo.setTitle(model.getTitle());
		subjectInfo.setContent(model.getContent());
		subjectInfo.setImageUrls(AvatarDisplayOptions.decodeImages(model
				.getImageUrls()));
		subjectInfo.setSubjectId(model.getSubjectId());
	}

	private void copyToSubject(FavSubjectModel model, SubjectSummary ss) {
		model.setId(ss.getId());
		model.setTime(ss.getTime());
		model.setTitle(ss.getTitle());
	}

	private void copyToSubject(SubjectStubModel model, SubjectSummary ss) {
		model.setId(ss.getId());
		model.setTime(ss.getTime());
		model.setTitle(ss.getTitle());
	}

	private void copyToSubjectInfo(SubjectInfoModel model,
			SubjectInfo subjectInfo) {
		model.setId(subjectInfo.getId());
		model.setTitle(subjectInfo.getTitle());
		model.setContent(subjectInfo.getContent());
		model.setImageUrls(AvatarDisplayOptions.encodeImages(subjectInfo
				.getImageUrls()));
		model.setSubjectId(subjectInfo.getSubjectId());
	}

	public static EooDB getInstance() {
		return sInstance;
	}

	/**
	 * Parses a raw column value as a long and falls back to 0 for null or non-numeric text, so a
	 * malformed id or user id reads as 0.
	 */
	private long getLongValue(String sValue) {
		long value = 0;
		try {
			value = Long.parseLong(sValue);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	public static void init(Context context) {
		sInstance = new EooDB(context);
	}

	/**
	 * Maps one raw chatinfo column onto a ChatInfo by its name and ignores any column not listed
	 * here. isReaded is stored as a number: "1" becomes true, while "0" or unparsable text becomes
	 * false.
	 */
	final void setValue(ChatInfo info, String key, String value) {
		if ("id".equals(key)) {
			info.setId(getLongValue(value));
		} else if ("content".equals(key)) {
			info.setContent(value);
		} else if ("time".equals(key)) {
			info.setTime(value);
		} else if ("fromUserId".equals(key)) {
			info.setFromUserId(getLongValue(value));
		} else if ("toUserId".equals(key)) {
			info.setToUserId(getLongValue(value));
		} else if ("isReaded".equals(key)) {
			info.setReaded(getLongValue(value) != 0);
		}
	}

	/**
	 * Deletes every stored chat by loading all rows and deleting them as one collection.
	 */
	public void deleteAllChats() {
		try {
			Dao<ChatInfo, Integer> dao = dbHelper.getDao(ChatInfo.class);
			List<ChatInfo> info = dao.queryForAll();
			if (info != null) {
				dao.delete(info);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void deleteChats(long id) {
		try {
			Dao<ChatInfo, Integer> dao = dbHelper.getDao(ChatInfo.class);
			// The id is narrowed to int to match the DAO's Integer key type.
			dao.deleteById((int) id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void deleteFav(int id) {
		try {
			Dao<FavModel, Integer> dao = dbHelper.getDao(FavModel.class);
			dao.deleteById(id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertChats(List<ChatInfo> info) {
		try {
			Dao<ChatInfo, Integer> dao = dbHelper.getDao(ChatInfo.class);

			// Null or empty input returns before any write; each chat is then upserted by its id,
			// so inserting an existing message again overwrites it.
			if (info == null || info.size() <= 0) {
				return;
			}
			for (ChatInfo cf : info) {
				dao.createOrUpdate(cf);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertFav(FavModel model) {
		try {
			Dao<FavModel, Integer> dao = dbHelper.getDao(FavModel.class);
			dao.createOrUpdate(model);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertFavSubject(SubjectSummary ss) {
		FavSubjectModel model = new FavSubjectModel();
		copyToSubject(model, ss);
		try {
			Dao<FavSubjectModel, Integer> dao = dbHelper
					.getDao(FavSubjectModel.class);
			dao.createOrUpdate(model);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertMessages(List<MessageInfo> messages) {
		try {
			Dao<MessageInfo, Integer> dao = dbHelper
					.getDao(MessageInfo.class);

			if (messages == null || messages.size() <= 0) {
				return;
			}
			for (MessageInfo msg : messages) {
				// Looks for a stored row with the same userId and fromUserId. Reusing that row's
				// id makes createOrUpdate overwrite it, so a newer message from the same pair
				// replaces the old row instead of adding another.
				List<MessageInfo> old = dao.queryBuilder().where()
						.eq("userId", msg.getUserId()).and()
						.eq("fromUserId", msg.getFromUserId()).query();
				if (old != null && old.size() > 0) {
					msg.setId(old.get(0).getId());
				}
				dao.createOrUpdate(msg);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertPics(List<PicsModel> model) {
		try {
			Dao<PicsModel, Integer> dao = dbHelper.getDao(PicsModel.class);
			// A null or empty list leaves the stored pictures untouched; otherwise the table is
			// cleared first and then refilled with the given rows.
			if (model == null || model.size() <= 0) {
				return;
			}
			dao.delete(dao.queryForAll());
			for (PicsModel p : model) {
				dao.createOrUpdate(p);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertSplash(SplashInfo info) {
		try {
			Dao<SplashInfo, Integer> dao = dbHelper.getDao(SplashInfo.class);
			dao.createOrUpdate(info);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Converts the summaries to stub rows first. If the resulting list is empty the stored
	 * subjects stay; otherwise all of them are deleted and replaced.
	 */
	public void insertSubject(List<SubjectSummary> subject) {
		List<SubjectStubModel> list = new ArrayList<SubjectStubModel>();
		if (subject != null && subject.size() > 0) {
			SubjectStubModel model;
			for (SubjectSummary ss : subject) {
				model = new SubjectStubModel();
				copyToSubject(model, ss);
				list.add(model);
			}
		}
		try {
			Dao<SubjectStubModel, Integer> dao = dbHelper
					.getDao(SubjectStubModel.class);

			if (list != null && list.size() > 0) {
				dao.delete(dao.queryForAll());
				for (SubjectStubModel t : list) {
					dao.createOrUpdate(t);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertSubjectInfo(List<SubjectInfo> subjects) {
		List<SubjectInfoModel> info = new ArrayList<SubjectInfoModel>();
		if (subjects != null && subjects.size() > 0) {
			SubjectInfoModel model;
			for (SubjectInfo si : subjects) {
				model = new SubjectInfoModel();
				copyToSubjectInfo(model, si);
				info.add(model);
			}
		}
		try {
			Dao<SubjectInfoModel, Integer> dao = dbHelper
					.getDao(SubjectInfoModel.class);

			if (info != null && info.size() > 0) {
				// Only the first item's subjectId decides which rows are cleared. For example, a
				// list for subject 7 deletes every stored row with subjectId 7 before
				// re-inserting, rows for other subjects stay, and any item with another subjectId
				// is inserted without its old rows being cleared.
				long id = info.get(0).getSubjectId();
				dao.delete(dao.queryForEq("subjectId", id));
				for (SubjectInfoModel t : info) {
					dao.createOrUpdate(t);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertThings(List<ThingsModel> model) {
		try {
			Dao<ThingsModel, Integer> dao = dbHelper.getDao(ThingsModel.class);
			// Same replace-all rule as insertPics.
			if (model == null || model.size() <= 0) {
				return;
			}
			dao.delete(dao.queryForAll());
			for (ThingsModel p : model) {
				dao.createOrUpdate(p);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void insertWords(List<WordsModel> model) {
		try {
			Dao<WordsModel, Integer> dao = dbHelper.getDao(WordsModel.class);
			// Same replace-all rule as insertPics.
			if (model == null || model.size() <= 0) {
				return;
			}
			dao.delete(dao.queryForAll());
			for (WordsModel t : model) {
				dao.createOrUpdate(t);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns every favourite in the DAO's order.
	 */
	public List<FavModel> queryFav() {
		List<FavModel> fav = null;
		try {
			Dao<FavModel, Integer> dao = dbHelper.getDao(FavModel.class);
			fav = dao.queryForAll();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return fav;
	}

	public List<FavModel> queryFav(int jokeType) {
		List<FavModel> fav = null;
		try {
			Dao<FavModel, Integer> dao = dbHelper.getDao(FavModel.class);
			// Filters favourites on the jokeType column.
			fav = dao.queryForEq("jokeType", jokeType);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return fav;
	}

	public SubjectSummary queryFavSubject(long id) {
		SubjectSummary subject = null;
		try {
			Dao<FavSubjectModel, Integer> dao = dbHelper
					.getDao(FavSubjectModel.class);
			// Only the first matching row is used; when nothing matches the method returns null.
			List<FavSubjectModel> model = dao.queryForEq("id", id);
			if (model == null || model.size() <= 0) {
				return subject;
			}
			subject = new SubjectSummary();
			copySubject(subject, model.get(0));
		} catch (Exception ex) {
			ex.printStackTrace();
			subject = null;
		}
		return subject;
	}

	public List<SubjectSummary> queryFavSubjects() {
		List<SubjectSummary> subjects = null;
		try {
			Dao<FavSubjectModel, Integer> dao = dbHelper
					.getDao(FavSubjectModel.class);
			// Newest first by time; the result is an empty list when no favourites exist.
			List<FavSubjectModel> so = dao.queryBuilder()
					.orderBy("time", false).query();
			subjects = new ArrayList<SubjectSummary>();
			if (so != null && so.size() > 0) {
				SubjectSummary summary;
				for (FavSubjectModel model : so) {
					summary = new SubjectSummary();
					copySubject(summary, model);
					subjects.add(summary);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			subjects = null;
		}
		return subjects;
	}

	public List<MessageInfo> queryMessages(long userId) {
		List<MessageInfo> messages = null;
		try {
			Dao<MessageInfo, Integer> dao = dbHelper
					.getDao(MessageInfo.class);
			// Rows whose userId matches, newest first by time.
			messages = dao.queryBuilder().orderBy("time", false).where()
					.eq("userId", userId).query();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return messages;
	}

	public List<ChatInfo> queryNewChats(long userId, long fromUserId, int limit) {
		List<ChatInfo> info = null;
		try {
			Dao<ChatInfo, Integer> dao = dbHelper.getDao(ChatInfo.class);

			// Builds a ChatInfo from the raw string columns through setValue; a row with missing
			// names or values maps to null.
			RawRowMapper<ChatInfo> mapper = new RawRowMapper<ChatInfo>() {

				@Override
				public ChatInfo mapRow(String[] columnNames, String[] result) {
					if (columnNames == null || result == null) {
						return null;
					}
					ChatInfo info = new ChatInfo();
					for (int i = 0; i < columnNames.length; i++) {
						setValue(info, columnNames[i], result[i]);
					}
					return info;
				}
			};
			// The pair filter is filled twice with the ids swapped so messages in both directions
			// match: userId 5 and fromUserId 9 select rows 5→9 and 9→5. The limit keeps the newest
			// limit messages.
			GenericRawResults<ChatInfo> caw = dao.queryRaw(
					String.format(SQL_QUERY_NEW_CHATS, userId, fromUserId,
							fromUserId, userId, limit), mapper);
			Iterator<ChatInfo> iter = caw.iterator();
			info = new ArrayList<ChatInfo>();
			// Rows arrive newest first; inserting at the front yields oldest first.
			while (iter.hasNext()) {
				info.add(0, iter.next());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			info = null;
		}
		return info;
	}

	public List<ChatInfo> queryOldChats(long userId, long fromUserId,
			long max_id, int limit) {
		List<ChatInfo> info = null;
		try {
			Dao<ChatInfo, Integer> dao = dbHelper.getDao(ChatInfo.class);

			RawRowMapper<ChatInfo> mapper = new RawRowMapper<ChatInfo>() {

				@Override
				public ChatInfo mapRow(String[] columnNames, String[] result) {
					if (columnNames == null || result == null) {
						return null;
					}
					ChatInfo info = new ChatInfo();
					for (int i = 0; i < columnNames.length; i++) {
						setValue(info, columnNames[i], result[i]);
					}
					return info;
				}
			};
			// max_id keeps only rows with a smaller id, and the 0 fills the offset slot of "limit
			// offset, count". The query therefore returns up to limit messages just older than
			// max_id.
			GenericRawResults<ChatInfo> caw = dao.queryRaw(
					String.format(SQL_QUERY_OLD_CHATS, userId, fromUserId,
							fromUserId, userId, max_id, 0, limit), mapper);
			Iterator<ChatInfo> iter = caw.iterator();
			info = new ArrayList<ChatInfo>();
			// Rows arrive newest first; inserting at the front yields oldest first.
			while (iter.hasNext()) {
				info.add(0, iter.next());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			info = null;
		}
		return info;
	}

	public List<PicsModel> queryPics() {
		List<PicsModel> model = null;
		try {
			Dao<PicsModel, Integer> dao = dbHelper.getDao(PicsModel.class);
			// Highest id first, as in queryThings and queryWords.
			model = dao.queryBuilder().orderBy("id", false).query();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return model;
	}

	/**
	 * Returns the first splash row stored for the url, or null when none matches.
	 */
	public SplashInfo querySplash(String url) {
		try {
			Dao<SplashInfo, Integer> dao = dbHelper.getDao(SplashInfo.class);
			List<SplashInfo> info = dao.queryForEq("url", url);
			if (info != null && info.size() > 0) {
				return info.get(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public List<SubjectSummary> querySubject() {
		List<SubjectSummary> subject = null;

		try {
			Dao<SubjectStubModel, Integer> dao = dbHelper
					.getDao(SubjectStubModel.class);
			List<SubjectStubModel> sub = dao.queryBuilder()
					.orderBy("time", false).query();
			subject = new ArrayList<SubjectSummary>();
			if (sub != null && sub.size() > 0) {
				SubjectSummary summary;
				for (SubjectStubModel model : sub) {
					summary = new SubjectSummary();
					copySubject(summary, model);
					subject.add(summary);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			subject = null;
		}

		return subject;
	}

	public List<SubjectInfo> querySubjectInfo(long subjectId) {
		List<SubjectInfo> info = null;
		try {
			Dao<SubjectInfoModel, Integer> dao = dbHelper
					.getDao(SubjectInfoModel.class);
			// Pages of one subject in ascending id order, each with its image list decoded.
			List<SubjectInfoModel> sub = dao.queryBuilder()
					.orderBy("id", true).where().eq("subjectId", subjectId)
					.query();
			info = new ArrayList<SubjectInfo>();
			if (sub != null && sub.size() > 0) {
				SubjectInfo subjectInfo;
				for (SubjectInfoModel model : sub) {
					subjectInfo = new SubjectInfo();
					copySubjectInfo(subjectInfo, model);
					info.add(subjectInfo);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			info = null;
		}
		return info;
	}

	public List<ThingsModel> queryThings() {
		List<ThingsModel> model = null;
		try {
			Dao<ThingsModel, Integer> dao = dbHelper.getDao(ThingsModel.class);
			model = dao.queryBuilder().orderBy("id", false).query();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return model;
	}

	public List<WordsModel> queryWords() {
		List<WordsModel> model = null;
		try {
			Dao<WordsModel, Integer> dao = dbHelper.getDao(WordsModel.class);
			model = dao.queryBuilder().orderBy("id", false).query();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return model;
	}

	public void removeFavSubject(long id) {
		try {
			Dao<FavSubjectModel, Integer> dao = dbHelper
					.getDao(FavSubjectModel.class);
			// Narrows the id to int for the DAO key, as deleteChats does.
			dao.deleteById((int) id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Placeholders in order are user, other, other, user and limit; %d accepts both the long ids
	 * and the int limit.
	 */
	public String SQL_QUERY_NEW_CHATS = "SELECT * FROM chatinfo WHERE (fromUserId=%d AND toUserId=%d) OR (fromUserId=%d AND toUserId=%d) ORDER BY time DESC, id DESC limit %d";

	/**
	 * After the pair filter come the max_id bound and then the offset and count for SQLite's limit
	 * clause.
	 */
	public String SQL_QUERY_OLD_CHATS = "SELECT * FROM chatinfo WHERE ((fromUserId=%d AND toUserId=%d) OR (fromUserId=%d AND toUserId=%d)) AND id < %d ORDER BY time DESC, id DESC limit %d, %d";

}
