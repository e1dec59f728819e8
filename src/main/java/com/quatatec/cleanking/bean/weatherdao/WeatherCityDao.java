/*
 * Maps WeatherCity objects to and from rows of a SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. One column order is shared by three places: the Properties ordinals 0 to 14,
 * the statement parameter indices 1 to 15 used when writing, and the cursor columns offset+0 to
 * offset+14 used when reading. Writing goes through bindValues, reading goes through readKey and
 * the two readEntity methods, and after an insert updateKeyAfterInsert stores the new row id on
 * the entity. Reordering or adding a column means changing all three places together.
 */
package com.quatatec.cleanking.bean.weatherdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatatec.cleanking.ui.main.bean.weatherdao.WeatherCity;

import org.greenrobot.greendao.internal.DaoConfig;
import codec.bytes.text.StringDecoder;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.AbstractDao;

/**
 * The second type argument, Long, is the key type returned by readKey, getKey and
 * updateKeyAfterInsert.
 */
public class WeatherCityDao extends AbstractDao<WeatherCity, Long> {


    /**
     * The table name is produced at class load by StringDecoder.decode, so it is known only at run
     * time.
     */
    public static final String TABLENAME = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Each Property holds its ordinal, its Java type, a property name, a primary-key flag and a
     * column name, and the last two come from StringDecoder.decode. Id is the only one with the
     * primary-key flag set to true.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches bind index 1 and cursor column offset+0, and the same pattern holds
         * for every later property.
         */
        public final static Property Id = new Property(0, Long.class, StringDecoder.decode(new byte[]{}, new byte[]{}), true, StringDecoder.decode(new byte[]{-46, -71}, new byte[]{}));
        public final static Property Country = new Property(1, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property Province = new Property(2, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property City = new Property(3, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property District = new Property(4, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property AreaCode = new Property(5, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property Longitude = new Property(6, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property Latitude = new Property(7, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        /**
         * Integer.TYPE is the primitive int type, so this column is read with getInt and never
         * mapped to null.
         */
        public final static Property CityType = new Property(8, Integer.TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property PinyinDistrict = new Property(9, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property RecommendCity = new Property(10, Integer.TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property IsRecommend = new Property(11, Integer.TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property IsSelected = new Property(12, Integer.TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property IsPositioning = new Property(13, Integer.TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        public final static Property IsDefalut = new Property(14, Integer.TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    /**
     * Without a DaoSession, the DAO has no session from which to reach other DAOs.
     */
    public WeatherCityDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession is resolved from this package, so it sits beside this DAO.
     */
    public WeatherCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * Fills the greenDAO statement wrapper, and its body is the same as the SQLiteStatement
     * overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, WeatherCity entity) {
        // Clearing first makes any parameter that is skipped below bind as NULL, rather than keep
        // a value left from the last entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the row gets NULL in the key column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String  apiCountry = entity.getCountry();
        if (apiCountry != null) {
            stmt.bindString(2, apiCountry);
        }

        String  apiProvince = entity.getProvince();
        if (apiProvince != null) {
            stmt.bindString(3, apiProvince);
        }

        String  apiCity = entity.getCity();
        if (apiCity != null) {
            stmt.bindString(4, apiCity);
        }

        String  apiDistrict = entity.getDistrict();
        if (apiDistrict != null) {
            stmt.bindString(5, apiDistrict);
        }
        // Area code is bound without a null check, unlike the other strings, so a null value goes
        // straight to bindString.
        stmt.bindString(6, entity.getAreaCode());

        String  apiLongitude = entity.getLongitude();
        if (apiLongitude != null) {
            stmt.bindString(7, apiLongitude);
        }

        String  apiLatitude = entity.getLatitude();
        if (apiLatitude != null) {
            stmt.bindString(8, apiLatitude);
        }
        // The int fields from here on are primitives, so they are always bound and never null.
        stmt.bindLong(9, entity.getCityType());
        String  pinyin = entity.getPinyinDistrict();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
        // Parameters 11 to 15 take the last five int properties in ordinal order, 10 to 14.
        stmt.bindLong(11, entity.getRecommendCity());
        stmt.bindLong(12, entity.getIsRecommend());
        stmt.bindLong(13, entity.getIsSelected());
        stmt.bindLong(14, entity.getIsPositioning());
        stmt.bindLong(15, entity.getIsDefalut());

    }


    /**
     * Used when greenDAO works on a native Android SQLiteStatement, so any change to the column
     * binding must be made here and in the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WeatherCity entity) {
        // The reasons for clearing first and for each skipped null are the same as in the overload
        // above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String  apiCountry = entity.getCountry();
        if (apiCountry != null) {
            stmt.bindString(2, apiCountry);
        }

        String  apiProvince = entity.getProvince();
        if (apiProvince != null) {
            stmt.bindString(3, apiProvince);
        }

        String  apiCity = entity.getCity();
        if (apiCity != null) {
            stmt.bindString(4, apiCity);
        }

        String  apiDistrict = entity.getDistrict();
        if (apiDistrict != null) {
            stmt.bindString(5, apiDistrict);
        }
        // Like the other overload, this binds area code without a null check.
        stmt.bindString(6, entity.getAreaCode());

        String  apiLongitude = entity.getLongitude();
        if (apiLongitude != null) {
            stmt.bindString(7, apiLongitude);
        }

        String  apiLatitude = entity.getLatitude();
        if (apiLatitude != null) {
            stmt.bindString(8, apiLatitude);
        }
        stmt.bindLong(9, entity.getCityType());
        String  pinyin = entity.getPinyinDistrict();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
        stmt.bindLong(11, entity.getRecommendCity());
        stmt.bindLong(12, entity.getIsRecommend());
        stmt.bindLong(13, entity.getIsSelected());
        stmt.bindLong(14, entity.getIsPositioning());
        stmt.bindLong(15, entity.getIsDefalut());

    }


    /**
     * The key is the first column of the block that starts at offset, and a NULL there gives a
     * null Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For example, with offset 0 the id is column 0, and with offset 15 (a second entity after
        // this one in a joined row) it is column 15.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity through the 15-argument constructor, whose argument order must match the
     * Properties ordinals.
     */
    @Override
    public WeatherCity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because Cursor.getLong or getInt on NULL
        // yields 0 and not null.
        WeatherCity entity = new WeatherCity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // country
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // district
            cursor.getString(offset + 5), // areaCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // longitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latitude
            cursor.getInt(offset + 8), // cityType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pinyinDistrict
            cursor.getInt(offset + 10), // recommendCity
            cursor.getInt(offset + 11), // isRecommend
            cursor.getInt(offset + 12), // isSelected
            cursor.getInt(offset + 13), // isPositioning
            cursor.getInt(offset + 14) // isDefalut
        );
        // The returned entity does not hold the row's key on its own, and greenDAO pairs it with
        // readKey when it caches entities.
        return entity;
    }

    /**
     * Overwrites every field of an existing instance in place, which greenDAO uses to refresh an
     * entity it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, WeatherCity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountry(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvince(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Area code is read without an isNull check, which matches how the write side binds it
        // unconditionally.
        entity.setAreaCode(cursor.getString(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL in an int column comes back from getInt as 0.
        entity.setCityType(cursor.getInt(offset + 8));
        entity.setPinyinDistrict(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRecommendCity(cursor.getInt(offset + 10));
        entity.setIsRecommend(cursor.getInt(offset + 11));
        entity.setIsSelected(cursor.getInt(offset + 12));
        entity.setIsPositioning(cursor.getInt(offset + 13));
        entity.setIsDefalut(cursor.getInt(offset + 14));


    }


    /**
     * Runs after an insert, so the entity carries the row id that SQLite assigned and later
     * updates or deletes can find it.
     */
    @Override
    public final Long updateKeyAfterInsert(WeatherCity entity, long rowId) {
        // The primitive rowId is boxed into the Long id, so after this call hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }


    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(WeatherCity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }


    @Override
    public boolean hasKey(WeatherCity entity) {
        // A null id means the entity has no row yet, so greenDAO treats it as one to insert rather
        // than one to update.
        return entity.getId() != null;
    }


    /**
     * Returning true lets greenDAO refresh and update entities through readEntity(Cursor,
     * WeatherCity, int) and bindValues.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }


}
