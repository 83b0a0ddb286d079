/*
 * ORMLite SQLite helper that holds four message tables, with a separate database file for each
 * logged-in user. getInstance keeps one shared helper and swaps it out when the stored user id
 * changes, closing the old one first. Each DAO getter creates its DAO once per helper and caches
 * it. onCreate makes the tables, and onUpgrade, on any version change, drops all four tables and
 * calls onCreate again, so an upgrade discards stored messages.
 */
package com.alvivia.battlenet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.message.vo.SysMessage;
import com.alvivia.battlenet.utils.LogUtil;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private Dao<SysMessage, Integer> sysMessageDao = null;
    private Dao<CircleMessage, Integer> circleMessageDao = null;
    private Dao<ActiMessage, Integer> actiMessageDao = null;
    private Dao<CommentMessage, Integer> commentMessageDao = null;
    /**
     * Shared helper; getInstance replaces it whenever the current user's database name differs
     * from the name it was opened with.
     */
    private static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        // Schema version 9; raising it makes SQLiteOpenHelper call onUpgrade on the next open,
        // which wipes the tables.
        super(context, currentDbName(), null, 9);
    }

    private static String currentDbName() {
        Object userId = BNApplication.dataManager.userId().get();
        // A null user id gives battlenet.db, and user id 42 gives battlenet42.db, so each user
        // gets their own message store.
        return "battlenet" + (userId == null ? "" : userId) + ".db";
    }

    public static DatabaseHelper getInstance(Context context) {
        // Rebuilds when no helper exists or the user changed since it was opened, e.g. from
        // battlenet.db before login to battlenet42.db after login.
        if (instance == null || !currentDbName().equals(instance.getDatabaseName())) {
            if (instance != null) {
                instance.close();
            }
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public Dao<SysMessage, Integer> getSysMessageDao() throws SQLException {
        // The DAO is cached on this helper, so a new helper from getInstance starts again with
        // fresh DAOs.
        if (sysMessageDao == null) {
            sysMessageDao = getDao(SysMessage.class);
        }
        return sysMessageDao;
    }

    public Dao<ActiMessage, Integer> getActiMessageDao() throws SQLException {
        if (actiMessageDao == null) {
            actiMessageDao = getDao(ActiMessage.class);
        }
        return actiMessageDao;
    }

    public Dao<CircleMessage, Integer> getCircleMessageDao() throws SQLException {
        if (circleMessageDao == null) {
            circleMessageDao = getDao(CircleMessage.class);
        }
        return circleMessageDao;
    }

    @Override
    public void close() {
        super.close();
    }

    public Dao<CommentMessage, Integer> getCommentMessageDao() throws SQLException {
        if (commentMessageDao == null) {
            commentMessageDao = getDao(CommentMessage.class);
        }
        return commentMessageDao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            LogUtil.infoTagged("DBHelper", "开始创建数据库");
            // createTableIfNotExists lets onUpgrade reuse this method; an SQLException stops the
            // remaining tables from being created and is only logged, not rethrown.
            TableUtils.createTableIfNotExists(connectionSource, SysMessage.class);
            LogUtil.infoTagged("DBHelper", "SysMessage 创建数据库成功");
            LogUtil.infoTagged("DBHelper", "开始创建数据库");
            TableUtils.createTableIfNotExists(connectionSource, ActiMessage.class);
            LogUtil.infoTagged("DBHelper", "ActiMessage 创建数据库成功");
            LogUtil.infoTagged("DBHelper", "开始创建数据库");
            TableUtils.createTableIfNotExists(connectionSource, CircleMessage.class);
            LogUtil.infoTagged("DBHelper", "CircleMessage 创建数据库成功");
            TableUtils.createTableIfNotExists(connectionSource, CommentMessage.class);
            LogUtil.infoTagged("DBHelper", "CommentMessage 创建数据库成功");
        } catch (SQLException e) {
            LogUtil.infoTagged("DBHelper", "创建数据库失败" + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // ignoreErrors true lets the drop of a table that doesn't exist pass without throwing;
            // every oldVersion and newVersion pair is handled the same way.
            TableUtils.dropTable(connectionSource, CommentMessage.class, true);
            TableUtils.dropTable(connectionSource, SysMessage.class, true);
            TableUtils.dropTable(connectionSource, ActiMessage.class, true);
            TableUtils.dropTable(connectionSource, CircleMessage.class, true);
            onCreate(sqLiteDatabase, connectionSource);
            LogUtil.infoTagged("DBHelper", "更新数据库成功");
        } catch (SQLException e) {
            LogUtil.infoTagged("DBHelper", "更新数据库失败" + e.getMessage());
        }
    }
}
