/*
 * ORMLite-persisted favorite row linking a joke by id and type; PicturesFragment finds favorites
 * by jokeId with type 0 and deletes them by the generated id.
 */
package com.ralmelin.eoojoke.content.model;

import com.j256.ormlite.field.DatabaseField;

public class FavModel 
{
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private long jokeId;

	@DatabaseField
	private int jokeType;

	public int getId() {
		return id;
	}

	public long getJokeId() {
		return jokeId;
	}

	public int getJokeType() {
		return jokeType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJokeId(long jokeId) {
		this.jokeId = jokeId;
	}

	public void setJokeType(int jokeType) {
		this.jokeType = jokeType;
	}
}
