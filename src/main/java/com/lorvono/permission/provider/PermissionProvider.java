/*
 * Exposes a named SharedPreferences file as a content provider that stores string values, with
 * static helpers that let any component reach it through a ContentResolver. Writes arrive either
 * as ContentValues entries or as a key and value carried in URI query parameters. Reads return a
 * one-row MatrixCursor holding the stored strings for the requested keys. The content URI is built
 * on first use and cached in a shared static field, and booleans are stored as 1 or 0.
 */
package com.lorvono.permission.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.PermissionRegistry;
import codec.bytes.text.LabelResolver;

public class PermissionProvider extends ContentProvider {
  /**
   * Assigned only in onCreate, and every preference method dereferences it, so onCreate must run
   * before any read or write.
   */
  public SharedPreferences prefs;
  public final String prefsName;
  public static Uri contentUri;
  public static final String tableName;
  public static final String keyParameter;
  public static final String valueParameter;

  public PermissionProvider() {
    this.prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  public static Uri insertValues(Context context, ContentValues values) {
    return context.getContentResolver().insert(getContentUri(context), values);
  }

  public static Uri insertBoolean(Context context, String key, boolean value) {
    ContentValues v = new ContentValues(1);
    // The flag becomes integer 1 or 0, which putAllPreferences later stores as the string "1" or
    // "0".
    v.put(key, value ? 1 : 0);
    return insertValues(context, v);
  }

  // Built once from the registered authority, falling back to the one resolved from the context.
  public static Uri getContentUri(Context context) {
    // Once cached, the context argument is not consulted again, so the first call fixes the URI
    // for the whole process.
    if (contentUri != null) {
      return contentUri;
    } else {
      String potentialUri = PermissionRegistry.getInstance().getAuthority();
      // An empty or null registry authority falls back to the one LabelResolver gives for this
      // context.
      if (TextUtils.isEmpty(potentialUri)) {
        potentialUri = LabelResolver.getAuthority(context);
      }

      // The format template receives the authority first and the table name second.
      contentUri = Uri.parse(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), potentialUri, tableName));
      return contentUri;
    }
  }

  public static Cursor query(Context context, String... keysToQuery) {
    return context.getContentResolver().query(getContentUri(context), keysToQuery, (String) null, (String[]) null, (String) null);
  }

  public static boolean queryBoolean(Context context, String key, boolean defaultValue) {
    int defaultFlag = defaultValue ? 1 : 0;
    Cursor result = query(context, key);
    boolean flag = defaultFlag == 1;
    // The flag keeps the default unless the cursor yields a row and getInt succeeds; a stored "1"
    // gives true and any other integer gives false.
    if (result != null && result.moveToNext()) {
      try {
        flag = result.getInt(0) == 1;
      } catch (Exception ignore) {
      }
    }

    if (result != null) {
      result.close();
    }

    return flag;
  }

  @Override
  @Nullable
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    // A non-empty projection is treated as the list of keys to read, and the key query parameter
    // is used only when there is no projection.
    int size = projection == null ? 0 : projection.length;
    Cursor result;
    String key;
    if (size > 0) {
      String[] values = new String[size];

      for(int n = 0; n < size; ++n) {
        // A key with no stored value yields a null cell, so the cursor still has one row with a
        // column for each requested key.
        values[n] = this.getPreference(projection[n], (String)null);
      }

      return this.buildCursor(projection, values);
    } else {
      key = uri.getQueryParameter(keyParameter);
      result = this.buildValueCursor(key, !TextUtils.isEmpty(key) ? this.getPreference(key, (String)null) : null);
      return result;
    }
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
    // ContentValues take precedence over URI parameters, and the returned count is the number of
    // entries, including any skipped for an empty key.
    if (values != null && values.size() > 0) {
      this.putAllPreferences(values);
      return values.size();
    } else {
      String key = uri.getQueryParameter(keyParameter);
      String value = uri.getQueryParameter(valueParameter);
      if (!TextUtils.isEmpty(key)) {
        // If the value parameter is absent, null is passed and the key is removed rather than
        // stored.
        this.putPreference(key, value);
        return 1;
      } else {
        return 0;
      }
    }
  }

  @Override
  public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    String key = uri.getQueryParameter(keyParameter);
    if (!TextUtils.isEmpty(key)) {
      this.removePreference(key);
      return 1;
    } else {
      return 0;
    }
  }

  public Cursor buildCursor(String[] keys, String[] values) {
    MatrixCursor cursor = new MatrixCursor(keys, 1);
    cursor.addRow(values);
    return cursor;
  }

  public Cursor buildValueCursor(String key, String value) {
    MatrixCursor cursor = new MatrixCursor(new String[]{key}, 1);
    // An absent or empty value leaves the cursor with no rows, so moveToNext on it returns false.
    if (!TextUtils.isEmpty(value)) {
      cursor.addRow(new Object[]{value});
    }

    return cursor;
  }

  @Override
  @Nullable
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    if (values != null && values.size() > 0) {
      this.putAllPreferences(values);
    } else {
      String key = uri.getQueryParameter(keyParameter);
      String value = uri.getQueryParameter(valueParameter);
      if (!TextUtils.isEmpty(key)) {
        this.putPreference(key, value);
      }
    }

    // Writes the same way as update but returns null instead of a row URI.
    return null;
  }

  public String getPreference(String key, String defaultValue) {
    return this.prefs.getString(key, defaultValue);
  }

  public void putAllPreferences(ContentValues values) {
    Iterator<String> iterator = values.keySet().iterator();
    SharedPreferences.Editor editor = this.prefs.edit();
    while(iterator.hasNext()) {
      String key = iterator.next();
      // getAsString turns numeric values into text, and a null value deletes the key instead of
      // storing it.
      String value = values.getAsString(key);
      if (!TextUtils.isEmpty(key)) {
        if (value != null) {
          editor.putString(key, value);
        } else {
          editor.remove(key);
        }
      }
    }

    // commit writes synchronously, so a query made right after this call sees the change.
    editor.commit();
  }

  public void putPreference(String key, String value) {
    SharedPreferences.Editor updater = this.prefs.edit();
    if (value != null) {
      updater.putString(key, value);
    } else {
      updater.remove(key);
    }

    updater.commit();
  }

  public void removePreference(String key) {
    SharedPreferences.Editor updater = this.prefs.edit();
    updater.remove(key);
    updater.commit();
  }

  @Override
  public boolean onCreate() {
    // Mode 0 is Context.MODE_PRIVATE.
    this.prefs = this.getContext().getSharedPreferences(this.prefsName, 0);
    return true;
  }

  @Override
  @Nullable
  public String getType(@NonNull Uri uri) {
    return "";
  }

  static {
    tableName = StringDecoder.decode(new byte[]{}, new byte[]{});
    keyParameter = StringDecoder.decode(new byte[]{}, new byte[]{});
    valueParameter = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Left null so that the first call to getContentUri builds and caches the URI.
    contentUri = null;
  }
}
