/*
 * Builds the context a view should inflate with when its attributes name a material theme overlay.
 * The overlay wraps the incoming context, and any theme set on the view is applied over it.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zenvabex.tormeto.R;

public abstract class ThemeWrapperUtils {
   public static final int[] THEME_ATTRS;
   public static final int[] STYLE_ATTRS;

   static {
      // Order matters: index 0, the platform theme attribute, wins over index 1, the app's own
      // theme attribute.
      THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
      STYLE_ATTRS = new int[]{R.attr.materialThemeOverlay};
   }

   // Wraps the context with the overlay style from the attributes, unless it already carries that overlay.
   public static Context wrapThemeContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray styleArray = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
      int overlayId = styleArray.getResourceId(0, 0);
      styleArray.recycle();
      // Keeps the same overlay from being stacked again when the incoming context already is such
      // a wrapper.
      boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;
      if (overlayId != 0 && !alreadyWrapped) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
         int themeId = themeArray.getResourceId(0, 0);
         int fallbackThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         if (themeId == 0) {
            themeId = fallbackThemeId;
         }

         if (themeId != 0) {
            // Applied with force set to true, so the view's theme overrides values from the
            // overlay.
            wrapper.getTheme().applyStyle(themeId, true);
         }

         return wrapper;
      }

      return context;
   }
}
