package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not served
 * here): the interface every generated binding implements.
 */
public interface ViewBinding {
    View getRoot();
}
