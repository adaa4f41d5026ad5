/*
 * Holds the signed-in user and two lists for the whole process. A null user means no one is logged
 * in, which CommentActivity checks before posting.
 */
package com.ralmelin.eoojoke.content.session;

import java.util.List;

public class UserManager {
	
	private static UserManager instance;
	private UserInfo user;
	private List cache;
	private List items;
	
	private UserManager() {
		
	}
	
	/**
	 * The instance is created lazily under the class lock, so concurrent first calls share one
	 * instance. The other methods are not synchronized.
	 */
	public synchronized static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		
		return instance;
	}
	
	public void setUser(UserInfo user) {
		this.user = user;
	}
	
	/**
	 * Keeps the caller's list itself, so clear() empties that same list for anyone else holding
	 * it.
	 */
	public void setItems(List list) {
		this.items = list;
	}
	
	public UserInfo getUser() {
		return user;
	}
	
	public List getItems() {
		return items;
	}
	
	/**
	 * Drops the user, which counts as logging out, and empties both lists in place instead of
	 * replacing them.
	 */
	public void clear() {
		this.user = null;
		if (cache != null) {
			cache.clear();
		}
		if (items != null) {
			items.clear();
		}
	}
}
