/*
 * Turns server JSON text into the app's model objects, and turns user data and string maps back
 * into JSON text. The envelope parsers read ErrorCode, ErrorMessage and Data from a root object
 * into an ApiResponse and return null when the text cannot be parsed. The list parsers take a bare
 * JSON array and return a list, or null. Every field read goes through the JsonUtils getters, so a
 * missing field leaves that one value at -1, null or a given default instead of failing the
 * record. fillUser and parseComment hold the field mappings that several parsers share.
 */
package com.ralmelin.eoojoke.content.json;

import android.text.TextUtils;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.detail.model.CommentInfo;
import com.ralmelin.eoojoke.content.session.UserInfo;
import com.ralmelin.eoojoke.content.followers.model.FollowerInfo;
import com.ralmelin.eoojoke.content.message.model.ReplyInfo;
import com.ralmelin.eoojoke.content.model.ChatInfo;
import com.ralmelin.eoojoke.content.model.MessageInfo;
import com.ralmelin.eoojoke.content.model.PicsModel;
import com.ralmelin.eoojoke.content.model.ThingsModel;
import com.ralmelin.eoojoke.content.model.WordsModel;
import com.ralmelin.eoojoke.push.model.PushInfo;
import com.ralmelin.eoojoke.push.model.PushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser extends JsonUtils {
    /**
     * Data is read as an integer here, so a missing or non-numeric Data gives -1 through getInt. A
     * null return means the text itself was unreadable. Any other result has its error code and
     * message set from the envelope.
     */
    public static ApiResponse parseBase(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            response.setData(getData(root));
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * The list is attached to the response before it is filled. If any element is not an object,
     * getJSONObject throws and the whole response becomes null, so a partly filled list is never
     * returned. A missing or non-array Data leaves the data list unset while the error code and
     * message are still set.
     */
    public static ApiResponse parseChats(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            JSONArray a = getDataArray(root);
            if (a != null) {
                List<ChatInfo> infos = new ArrayList<ChatInfo>();
                response.setDataList(infos);
                for (int i = 0; i < a.length(); i++) {
                    JSONObject json = a.getJSONObject(i);
                    ChatInfo info = new ChatInfo();
                    info.setId(getLong(json, "id"));
                    info.setFromUserId(getLong(json, "fromUserId"));
                    info.setToUserId(getLong(json, "toUserId"));
                    info.setContent(getString(json, "content"));
                    info.setTime(getString(json, "time"));
                    // A chat with no readed key counts as unread.
                    info.setReaded(getBoolean(json, "readed", false));

                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * If Data is missing, getDataObject returns null. The next getLong then throws a
     * NullPointerException, which getLong's JSONException handler does not catch. The outer catch
     * turns it into a null response.
     */
    public static ApiResponse parseChat(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            JSONObject json = getDataObject(root);

            ChatInfo info = new ChatInfo();
            info.setId(getLong(json, "id"));
            info.setFromUserId(getLong(json, "fromUserId"));
            info.setToUserId(getLong(json, "toUserId"));
            info.setContent(getString(json, "content"));
            info.setTime(getString(json, "time"));
            info.setReaded(getBoolean(json, "readed", false));

            response.setData(info);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Follows the same envelope and array steps as parseChats. Each absent key leaves only its own
     * field at -1 or null.
     */
    public static ApiResponse parseMessages(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            JSONArray a = getDataArray(root);
            if (a != null) {
                List<MessageInfo> infos = new ArrayList<MessageInfo>();
                response.setDataList(infos);
                for (int i = 0; i < a.length(); i++) {
                    JSONObject json = a.getJSONObject(i);
                    MessageInfo info = new MessageInfo();

                    info.setUserId(getLong(json, "userId"));
                    info.setFromUserId(getLong(json, "fromUserId"));
                    info.setName(getString(json, "name"));
                    info.setIconUrl(getString(json, "iconUrl"));
                    info.setNumber(getInt(json, "number"));
                    info.setType(getInt(json, "type"));
                    info.setContent(getString(json, "content"));
                    info.setTime(getString(json, "time"));

                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * FollowerInfo is filled through fillUser like any UserInfo. The email key is then also copied
     * into text, so it appears in both fields.
     */
    public static ApiResponse parseFollowers(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            JSONArray a = getDataArray(root);
            if (a != null) {
                List<FollowerInfo> infos = new ArrayList<FollowerInfo>();
                response.setDataList(infos);
                for (int i = 0; i < a.length(); i++) {
                    JSONObject json = a.getJSONObject(i);
                    FollowerInfo info = new FollowerInfo();
                    fillUser(json, info);
                    info.setText(getString(json, "email"));

                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Follows the same envelope shape as parseFollowers, but with plain UserInfo entries and no
     * extra text field.
     */
    public static ApiResponse parseUsers(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            JSONArray a = getDataArray(root);
            if (a != null) {
                List<UserInfo> infos = new ArrayList<UserInfo>();
                response.setDataList(infos);
                for (int i = 0; i < a.length(); i++) {
                    JSONObject json = a.getJSONObject(i);
                    UserInfo info = new UserInfo();
                    fillUser(json, info);

                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Reads the user fields straight from the root object rather than from a Data envelope, unlike
     * parseUsers. It returns null only when the text does not parse.
     */
    public static UserInfo parseUser(String content) {
        UserInfo info = null;
        try {
            JSONObject root = new JSONObject(content);
            info = new UserInfo();
            if (root != null) {
                fillUser(root, info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * Several JSON keys differ from the setters they feed: iconUrl goes to avatar, name to
     * userName, time to registerTime, address to location and introduce to signature. Each key is
     * read on its own, so one absent key sets only its field to -1 or null and logs a stack trace.
     */
    private static void fillUser(JSONObject json, UserInfo info) {
        info.setUserId(getLong(json, "userId"));
        info.setChannel(getInt(json, "channel"));
        info.setEmail(getString(json, "email"));
        info.setGender(getString(json, "gender"));
        info.setAvatar(getString(json, "iconUrl"));
        info.setId(getLong(json, "id"));
        info.setUserName(getString(json, "name"));
        info.setPhone(getString(json, "phone"));
        info.setRegisterTime(getString(json, "time"));
        info.setQQ(getString(json, "QQ"));
        info.setWeibo(getString(json, "weibo"));
        info.setLocation(getString(json, "address"));
        info.setBirthday(getString(json, "birthday"));
        info.setSignature(getString(json, "introduce"));
        info.setBaiduUserId(getString(json, "baiduUserId"));
    }

    /**
     * Uses the same field set as parsePics, but takes the array from the Data envelope. The picUrl
     * string is passed to setUrls whole. The id is read as an int.
     */
    public static ApiResponse parseResponseWithPics(String content) {
        ApiResponse response = new ApiResponse();
        try {
            JSONObject root = new JSONObject(content);
            response.setErrorCode(getErrorCode(root));
            response.setErrorMessage(getErrorMessage(root));
            JSONArray a = getDataArray(root);
            if (a != null) {
                List<PicsModel> models = new ArrayList<PicsModel>();
                response.setDataList(models);
                for (int i = 0; i < a.length(); i++) {

                    JSONObject json = a.getJSONObject(i);
                    PicsModel info = new PicsModel();

                    info.setId(getInt(json, "id"));
                    info.setTitle(getString(json, "title"));
                    info.setContent(getString(json, "content"));
                    info.setUrls(getString(json, "picUrl"));
                    info.setTime(getString(json, "time"));
                    info.setCommentNum(getInt(json, "commentNum"));
                    info.setType(getInt(json, "type"));

                    models.add(info);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Any exception, such as a null map, yields null. Keys are written in the HashMap's iteration
     * order, so the order of keys in the output is not fixed.
     */
    public static String mapToJson(HashMap<String, String> map) {
        String json = null;
        try {
            JSONObject jsonobject = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonobject.put(entry.getKey(), entry.getValue());
            }
            json = jsonobject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    /**
     * Null or empty input returns null without parsing, while the text "[]" returns an empty list.
     * Only JSONException is caught, so text that is not an array, or an element that is not an
     * object, turns the whole result into null.
     */
    public static List<PicsModel> parsePics(String json) {

        List<PicsModel> models = null;
        try {

            if (!TextUtils.isEmpty(json)) {
                models = new ArrayList<PicsModel>();
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); i++) {

                    JSONObject js = ja.getJSONObject(i);
                    PicsModel model = new PicsModel();

                    model.setId(getInt(js, "id"));
                    model.setTitle(getString(js, "title"));
                    model.setContent(getString(js, "content"));
                    model.setUrls(getString(js, "picUrl"));
                    model.setTime(getString(js, "time"));
                    model.setCommentNum(getInt(js, "commentNum"));
                    model.setType(getInt(js, "type"));

                    models.add(model);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            models = null;
        }
        return models;
    }

    /**
     * Reads the same keys as parsePics except type, which is not read for things.
     */
    public static List<ThingsModel> parseThings(String json) {

        List<ThingsModel> models = null;
        try {

            if (!TextUtils.isEmpty(json)) {
                models = new ArrayList<ThingsModel>();
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); i++) {

                    JSONObject js = ja.getJSONObject(i);
                    ThingsModel model = new ThingsModel();

                    model.setId(getInt(js, "id"));
                    model.setTitle(getString(js, "title"));
                    model.setContent(getString(js, "content"));
                    model.setUrls(getString(js, "picUrl"));
                    model.setTime(getString(js, "time"));
                    model.setCommentNum(getInt(js, "commentNum"));

                    models.add(model);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            models = null;
        }
        return models;
    }

    /**
     * Uses the same key set and null rules as parseThings.
     */
    public static List<WordsModel> parseWords(String json) {

        List<WordsModel> models = null;
        try {

            if (!TextUtils.isEmpty(json)) {
                models = new ArrayList<WordsModel>();
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); i++) {

                    JSONObject js = ja.getJSONObject(i);
                    WordsModel model = new WordsModel();

                    model.setId(getInt(js, "id"));
                    model.setTitle(getString(js, "title"));
                    model.setContent(getString(js, "content"));
                    model.setUrls(getString(js, "picUrl"));
                    model.setTime(getString(js, "time"));
                    model.setCommentNum(getInt(js, "commentNum"));

                    models.add(model);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            models = null;
        }
        return models;
    }

    /**
     * Reads the same keys as parseComment except jokeType, which is not read here. Empty input and
     * parse failures follow the same null rules as parsePics.
     */
    public static List<CommentInfo> parseComments(String json) {

        List<CommentInfo> models = null;
        try {

            if (!TextUtils.isEmpty(json)) {
                models = new ArrayList<CommentInfo>();
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); i++) {

                    JSONObject js = ja.getJSONObject(i);
                    CommentInfo model = new CommentInfo();

                    model.setId(getLong(js, "id"));
                    model.setUserIcon(getString(js, "userIcon"));
                    model.setJokeId(getLong(js, "jokeId"));
                    model.setUserId(getLong(js, "userId"));
                    model.setContent(getString(js, "content"));
                    model.setTime(getString(js, "time"));
                    model.setUserName(getString(js, "userName"));
                    model.setReplyCommentId(getLong(js, "replyCommentId"));
                    model.setReplyUserId(getLong(js, "replyUserId"));
                    model.setReplyUserName(getString(js, "replyUserName"));

                    models.add(model);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            models = null;
        }
        return models;
    }

    /**
     * A null object gives a null comment. parseReplies relies on this when an entry has no comment
     * or replyComment object.
     */
    private static CommentInfo parseComment(JSONObject json) {
        CommentInfo info = null;
        if (json != null) {
            info = new CommentInfo();
            info.setId(getLong(json, "id"));
            info.setUserIcon(getString(json, "userIcon"));
            info.setJokeId(getLong(json, "jokeId"));
            info.setJokeType(getInt(json, "jokeType"));
            info.setUserId(getLong(json, "userId"));
            info.setContent(getString(json, "content"));
            info.setTime(getString(json, "time"));
            info.setUserName(getString(json, "userName"));
            info.setReplyCommentId(getLong(json, "replyCommentId"));
            info.setReplyUserId(getLong(json, "replyUserId"));
            info.setReplyUserName(getString(json, "replyUserName"));
        }
        return info;
    }

    /**
     * Each array entry carries two nested comment objects, both parsed through parseComment, so
     * their jokeType is read as well.
     */
    public static List<ReplyInfo> parseReplies(String json) {

        List<ReplyInfo> models = null;
        try {

            if (!TextUtils.isEmpty(json)) {
                models = new ArrayList<ReplyInfo>();
                JSONArray ja = new JSONArray(json);
                for (int i = 0; i < ja.length(); i++) {

                    JSONObject js = ja.getJSONObject(i);
                    ReplyInfo model = new ReplyInfo();

                    // The reply's id, its time and its read state. A
                    // missing readed counts as true, which is the opposite of the chat default.
                    model.setId(getLong(js, "id"));
                    model.setTime(getString(js, "time"));
                    model.setSelected(getBoolean(js, "readed", true));
                    // A missing comment or replyComment leaves that comment null for this entry.
                    model.setComment(parseComment(js.optJSONObject("comment")));
                    model.setTargetComment(parseComment(js.optJSONObject("replyComment")));
                    models.add(model);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            models = null;
        }
        return models;
    }

    /**
     * Returns -1 both when push_type is absent (through getInt) and when the text does not parse.
     * For example, {"push_type":2} gives 2, while {} and "x" both give -1.
     */
    public static int parsePushType(String json) {
        int type = -1;
        try {
            type = getInt(new JSONObject(json), "push_type");
        } catch (Exception e) {
            e.printStackTrace();
            type = -1;
        }
        return type;

    }

    /**
     * The userId key is stored as the reply user id, content as the body, and icon as the link.
     * Unparsable text gives null rather than a partly filled object.
     */
    public static PushInfo parsePushInfo(String json) {

        PushInfo info = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            info = new PushInfo();
            info.setReplyUserId(getLong(jsonObject, "userId"));
            info.setBody(getString(jsonObject, "content"));
            info.setTitle(getString(jsonObject, "title"));
            info.setLink(getString(jsonObject, "icon"));
        } catch (Exception e) {
            e.printStackTrace();
            info = null;

        }
        return info;
    }


    /**
     * Uses the same body, title and link mapping as parsePushInfo, but reads both fromUserId and
     * toUserId instead of a single userId.
     */
    public static PushMessage parsePushMessage(String json) {
        PushMessage message = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            message = new PushMessage();
            message.setFromUserId(getLong(jsonObject, "fromUserId"));
            message.setToUserId(getLong(jsonObject, "toUserId"));
            message.setBody(getString(jsonObject, "content"));
            message.setTitle(getString(jsonObject, "title"));
            message.setLink(getString(jsonObject, "icon"));
        } catch (Exception e) {
            e.printStackTrace();
            message = null;
        }
        return message;
    }

    /**
     * Writes the keys fillUser reads, with the platform uid as userId. The id is not written.
     */
    public static String toJson(UserInfo info){
        // Any exception, such as a null info, yields null instead of a partial string.
        String json = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // When this output is read back by parseUser, userId holds the platform uid, id comes
            // back as -1 and baiduUserId as null, since neither key is written.
            jsonObject.put("userId",info.getPlatformUid());
            jsonObject.put("channel", info.getChannel());
            jsonObject.put("name",info.getUserName());
            jsonObject.put("iconUrl",info.getAvatar());
            jsonObject.put("gender",info.getGender());
            jsonObject.put("email",info.getEmail());
            jsonObject.put("phone",info.getPhone());
            jsonObject.put("time",info.getRegisterTime());
            jsonObject.put("QQ",info.getQq());
            jsonObject.put("weibo",info.getWeibo());
            jsonObject.put("address",info.getLocation());
            jsonObject.put("birthday",info.getBirthday());
            jsonObject.put("introduce",info.getSignature());
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

}
