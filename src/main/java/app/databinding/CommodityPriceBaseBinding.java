/*
 * Exposes the views of a commodity price list screen, made of a recycler view, a toolbar binding
 * and two linear layouts. The subclass supplies them through the constructor, which only assigns
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommodityPriceBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarCommonBinding toolbar;
    protected CommodityPriceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, ToolbarCommonBinding toolbar, LinearLayout linearLayout,
        LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.linearLayout = linearLayout;
        this.containerLayout = containerLayout;
    }
    /**
     * Declared after the constructor but final, so Java still requires it to be assigned there.
     */
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout containerLayout;
}
