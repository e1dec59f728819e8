package codec.bytes.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/**
 * Defines a unique Option and how it updates a {@link MessageDigest}.
 */
public final class Option<T> {

    public static final KeyUpdater<Object> getAdHolder =
            new KeyUpdater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final String key;
    public final T defaultValue;
    public final KeyUpdater<T> updater;
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>empty());
    }

    @NonNull
    public static <T> Option<T> of(
            @NonNull String key, @Nullable T defaultValue, @NonNull KeyUpdater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    @NonNull
    public static <T> Option<T> getAdHolder(@NonNull String key) {
        return new Option<>(key, /*defaultValue=*/ null, Option.<T>empty());
    }

    /** Returns the shared updater that does nothing. */
    @NonNull
    public static <T> KeyUpdater<T> empty() {
        return (KeyUpdater<T>) getAdHolder;
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull KeyUpdater<T> updater) {
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
        Preconditions.checkNotNull(updater);
        this.updater = updater;
    }

    /** Returns the default value, which may be {@code null}. */
    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> il = (Option<?>) o;
            return key.equals(il.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    public final byte[] keyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(keyBytes(), value, messageDigest);
    }

    /**
     * @param <T> The type of data this updater feeds into the digest.
     */
    public interface KeyUpdater<T> {

        /**
         * Called to update the given {@link java.security.MessageDigest} with a value and the
         * key of the option.
         *
         * @param keyBytes The bytes of the option's key. Do not modify this array.
         * @param value The value to add.
         * @param messageDigest The {@link MessageDigest} to update.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
