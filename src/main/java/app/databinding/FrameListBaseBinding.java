/*
 * References the views of a screen built around a FrameLayout: a recycler view, an image view and
 * two included-layout bindings, one for an empty list and one for an error state. The constructor
 * only stores the references passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ListEmptyLayoutBinding emptyLayout;
    /**
     * Typed as ErrorLayoutBinding, so the error layout's views are reached through this binding.
     */
    @NonNull
    public final ErrorLayoutBinding includedLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout frameLayout;
    protected FrameListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListEmptyLayoutBinding emptyLayout, ErrorLayoutBinding includedLayout,
        ImageView imageView, RecyclerView recyclerView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.includedLayout = includedLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
    }
}
