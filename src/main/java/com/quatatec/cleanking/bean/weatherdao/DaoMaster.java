/*
 * Sets up the greenDAO database for two DAO classes. The constructor registers a config for each
 * class, createAllTables builds one CREATE TABLE per config from its properties, and every session
 * shares those configs. OpenHelper creates the tables when the database file is first made, at
 * schema version 1.
 */
package com.quatatec.cleanking.bean.weatherdao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The cleaner's database: one config per DAO, their tables, and the sessions over them. */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppPackageNameListDBDao.class);
        registerDaoClass(WeatherCityDao.class);
    }

    public void createAllTables(boolean ifNotExists) {
        for (DaoConfig config : daoConfigMap.values()) {
            // With ifNotExists false, as onCreate passes it, a table that already exists makes
            // execSQL fail.
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS " : "")
                .append('"').append(config.tablename).append("\" (");
            for (int i = 0; i < config.properties.length; i++) {
                Property property = config.properties[i];
                // Only String properties get TEXT and every other type gets INTEGER, so a Long id
                // and a boolean flag both become INTEGER; a primaryKey property adds PRIMARY KEY
                // after its type.
                sql.append(i > 0 ? "," : "").append('"').append(config.allColumns[i]).append('"')
                    .append(property.type == String.class ? " TEXT" : " INTEGER")
                    .append(property.primaryKey ? " PRIMARY KEY" : "");
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database of the given name, creating the tables the first time. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            new DaoMaster(db).createAllTables(false);
        }
    }
}
