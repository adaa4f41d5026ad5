/*
 * Checks JsonParser against the response envelope of ErrorCode, ErrorMessage and Data, and
 * round-trips a UserInfo through toJson and parseUser. When Data is absent the data comes back
 * null. In a user list, the JSON fields name and iconUrl come back through getUserName and
 * getAvatar.
 */
package com.ralmelin.eoojoke.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralmelin.eoojoke.base.ApiResponse;
import com.ralmelin.eoojoke.content.json.JsonParser;
import com.ralmelin.eoojoke.content.session.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	// The envelope rule the followers, search and message screens rest on: code, message, list.
	@Test
	public void envelopeGivesCodeMessageAndList() {
		ApiResponse error = JsonParser.parseFollowers("{\"ErrorCode\":\"1001\",\"ErrorMessage\":\"用户不存在\"}");
		assertEquals("1001", error.getCode());
		assertEquals("用户不存在", error.getMessage());
		assertNull(error.getData());
		ApiResponse ok = JsonParser.parseUsers("{\"ErrorCode\":\"0000\",\"ErrorMessage\":\"ok\",\"Data\":"
				+ "[{\"id\":7,\"userId\":7,\"name\":\"小七\",\"iconUrl\":\"http://static.example/u/7.png\"}]}");
		// getData() is untyped; the cast holds only because parseUsers puts a List of UserInfo
		// there.
		List<UserInfo> users = (List<UserInfo>) ok.getData();
		assertEquals("0000", ok.getCode());
		assertEquals(7, users.get(0).getId());
		assertEquals("小七", users.get(0).getUserName());
		assertEquals("http://static.example/u/7.png", users.get(0).getAvatar());
	}

	// What register sends is what a user read back holds, QQ included.
	@Test
	public void userWrittenForRegisterReadsBack() {
		UserInfo user = new UserInfo();
		user.setPlatformUid("openid-9");
		user.setUserName("小九");
		// Written with setQQ but read with getQq, so both accessors must reach the same serialized
		// field for the check at the end to pass.
		user.setQQ("12345");
		user.setSignature("你好");
		UserInfo back = JsonParser.parseUser(JsonParser.toJson(user));
		assertEquals("小九", back.getUserName());
		assertEquals("12345", back.getQq());
		assertEquals("你好", back.getSignature());
	}
}
