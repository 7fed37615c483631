/*
 * Static one-line helpers that each forward to a single Android platform member on the object
 * passed in. They read root window insets or the back-invoked dispatcher, set an editor's accepted
 * content MIME types, install an insets listener, and record styleable attribute data. They keep
 * no state, add no checks and need no call order, passing every argument through unchanged.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.adview.AppLovinFullscreenActivity;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns whatever the view reports; the platform gives null while the view is not attached to
     * a window.
     */
    public static WindowInsets getRootWindowInsets(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(AppLovinFullscreenActivity appLovinFullscreenActivity) {
        return appLovinFullscreenActivity.getOnBackInvokedDispatcher();
    }

    /**
     * Assigns the array reference directly rather than copying it, so later changes to the
     * caller's array show through.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static void setOnApplyWindowInsetsListener(DrawerLayout drawerLayout, View.OnApplyWindowInsetsListener onApplyWindowInsetsListener) {
        drawerLayout.setOnApplyWindowInsetsListener(onApplyWindowInsetsListener);
    }

    /**
     * Both overloads forward the same six arguments, differing only in the receiving view type.
     */
    public static void saveAttributeDataForStyleable(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
