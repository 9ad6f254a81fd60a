/*
 * Holds the dashboard's views: a WrapViewPager, a linear layout next to it, a recycler view and
 * the outer container. The constructor only assigns the references passed by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.utils.WrapViewPager;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    @NonNull
    public final WrapViewPager infoPager;
    /**
     * Named for the pager's indicator dots. The shown code only stores the layout.
     */
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout containerLayout;
    protected DashboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WrapViewPager infoPager, LinearLayout dotsLayout, RecyclerView recyclerView,
        LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoPager = infoPager;
        this.dotsLayout = dotsLayout;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }
}
