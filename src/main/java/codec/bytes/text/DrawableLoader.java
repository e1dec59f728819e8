/*
 * Loads a drawable by resource id, trying AppCompat's loader first and then ResourcesCompat.
 * AppCompat's loader wraps the context in the theme when one is given, while ResourcesCompat uses
 * the given theme or the resource context's own. If an AppCompat class is missing, a shared
 * volatile flag turns the AppCompat path off for every later call. A not-found resource falls
 * through to ResourcesCompat, and an IllegalStateException is rethrown when both contexts share a
 * package name and otherwise resolved with ContextCompat.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    /**
     * Cleared once NoClassDefFoundError shows AppCompat is unavailable; volatile so every thread
     * sees the change and skips the AppCompat attempt.
     */
    public static volatile boolean appCompatEnabled = true;
    public static Drawable getDrawable(Context context, Context resourceContext,
                                @DrawableRes int id, @Nullable Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return getAppCompatDrawable(resourceContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {

            appCompatEnabled = false;
        } catch (IllegalStateException e) {

            // A shared package name means the failure concerns this app's own resources, so it is
            // propagated rather than hidden by a fallback.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }

            return ContextCompat.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) {
            // fall through to the ResourcesCompat lookup
        }
        // Reached when the flag is off, after NoClassDefFoundError, or after NotFoundException; a
        // null theme is replaced by the resource context's theme.
        return getResourcesDrawable(resourceContext, id, theme != null ? theme : resourceContext.getTheme());
    }
    public static Drawable getThemedDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return getDrawable(context, context, id, theme);
    }

    public static Drawable getAppCompatDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, id);
    }

    public static Drawable getResourcesDrawable(Context context, @DrawableRes int id, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }
    public static Drawable getDrawableNoTheme(Context context, Context resourceContext, @DrawableRes int id) {
        return getDrawable(context, resourceContext, id, null);
    }
}
