/*
 * A theme supplies a background colour, a font name, a text colour and a night-mode flag, plus a
 * background drawable chosen from a context and a night flag.
 */
package group.deny.reader.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ReaderThemeConfig {

    public abstract int getBackgroundColor();

    public abstract Drawable getBackgroundDrawable(Context context, boolean isNight);

    public abstract String getFontName();

    public abstract int getTextColor();

    public abstract boolean isNightMode();
}
