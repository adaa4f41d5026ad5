/*
 * Creates and upgrades the SQLite file behind EooDB through ORMLite, with one table per model
 * class. On a version upgrade it drops all ten tables and creates them again, so every cached
 * list, favourite, message and chat is lost. Raising VERSION is what rebuilds the schema on
 * devices that already have the database.
 */
package com.ralmelin.eoojoke.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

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
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class EooDataBaseHelper  extends OrmLiteSqliteOpenHelper{

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
	 * is opened.
	 */
	private static final int VERSION = 3;
	private static final String DATABASE_NAME = "EooJoke.db";

	public EooDataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connection) {
		// Tables are created in this order. An SQLException stops at the failing table, so later
		// tables are not created, and the exception is only printed.
		try {
			TableUtils.createTable(connection, PicsModel.class);
			TableUtils.createTable(connection, ThingsModel.class);
			TableUtils.createTable(connection, WordsModel.class);
			TableUtils.createTable(connection, FavModel.class);
			TableUtils.createTable(connection, SplashInfo.class);
			TableUtils.createTable(connection, SubjectStubModel.class);
			TableUtils.createTable(connection, SubjectInfoModel.class);
			TableUtils.createTable(connection, FavSubjectModel.class);
			TableUtils.createTable(connection, ChatInfo.class);
			TableUtils.createTable(connection, MessageInfo.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connection,
			int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors such as a missing table, so an upgrade still proceeds
			// after an onCreate that stopped partway.
			TableUtils.dropTable(connection, PicsModel.class, true);
			TableUtils.dropTable(connection, ThingsModel.class, true);
			TableUtils.dropTable(connection, WordsModel.class, true);
			TableUtils.dropTable(connection, FavModel.class, true);
			TableUtils.dropTable(connection, SplashInfo.class, true);
			TableUtils.dropTable(connection, SubjectStubModel.class, true);
			TableUtils.dropTable(connection, SubjectInfoModel.class, true);
			TableUtils.dropTable(connection, FavSubjectModel.class, true);
			TableUtils.dropTable(connection, ChatInfo.class, true);
			TableUtils.dropTable(connection, MessageInfo.class, true);
			// Builds the fresh schema after the drops; any failures during creation are handled
			// inside onCreate.
			onCreate(db, connection);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
