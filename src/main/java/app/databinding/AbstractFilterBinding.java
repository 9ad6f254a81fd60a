/*
 * Base binding that keeps two autocomplete input views and a list view from an inflated layout in
 * public final fields. It first passes the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFilterBinding extends ViewDataBinding {
    
    // ========== Views from layout ==========
    public final com.jalrelia.utils.InstantAutoComplete firstSpinner;
    public final com.jalrelia.utils.InstantAutoComplete secondSpinner;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    /**
     * Both spinner arguments share a type, so the compiler cannot catch them being passed in
     * swapped order.
     */
    protected AbstractFilterBinding(Object bindingComponent, View root, int localFieldCount,
                                   com.jalrelia.utils.InstantAutoComplete firstSpinner,
                                   com.jalrelia.utils.InstantAutoComplete secondSpinner,
                                   androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.recyclerView = recyclerView;
    }
}
