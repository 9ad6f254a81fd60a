/*
 * Base binding for a screen that combines a toolbar, a name input with an autocomplete field and a
 * go button, a three-way radio group, two total labels, and a list with an empty-state row. The
 * constructor takes these seventeen references from a subclass such as CommodityBinding2, which
 * pulls them out of the array built by mapBindings. Each reference is kept in a public final
 * field. Nothing here binds data; the class only fixes the types and names through which screen
 * code reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCommodityBinding extends ViewDataBinding {
    
    // ========== Views from layout ==========
    public final com.jalrelia.utils.InstantAutoComplete commodityName;
    public final android.widget.Button goButton;
    /**
     * The included toolbar's binding, not a view. CommodityBinding2 registers it as a contained
     * binding and forwards executeBindings, hasPendingBindings and invalidateAll to it.
     */
    public final app.databinding.ToolbarCommonBinding toolbar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutType;
    public final android.widget.LinearLayout textLayout;
    public final android.widget.LinearLayout totalLayout;
    /**
     * The included empty-state layout's binding, which CommodityBinding2 handles the same way as
     * the toolbar.
     */
    public final app.databinding.ListEmptyLayoutBinding emptyRow;
    public final androidx.appcompat.widget.AppCompatRadioButton bothRadio;
    public final androidx.appcompat.widget.AppCompatRadioButton buyRadio;
    public final androidx.appcompat.widget.AppCompatRadioButton sellRadio;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.recyclerview.widget.RecyclerView commodityRecyclerView;
    public final androidx.appcompat.widget.AppCompatTextView buyerTotalText;
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView sellerTotalText;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final android.view.View totalView;
    
    /**
     * The argument order must match the casts in CommodityBinding2's private constructor. For
     * example, goButton is the second argument and receives slot 11, the view with id
     * btn_commodity_go. Swapping two arguments of the same type, such as the three radio buttons,
     * would still compile but attach the wrong view to each field.
     */
    protected AbstractCommodityBinding(Object bindingComponent, View root, int localFieldCount,
                                       com.jalrelia.utils.InstantAutoComplete commodityName,
                                       android.widget.Button goButton,
                                       app.databinding.ToolbarCommonBinding toolbar,
                                       androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
                                       androidx.constraintlayout.widget.ConstraintLayout layoutType,
                                       android.widget.LinearLayout textLayout,
                                       android.widget.LinearLayout totalLayout,
                                       app.databinding.ListEmptyLayoutBinding emptyRow,
                                       androidx.appcompat.widget.AppCompatRadioButton bothRadio,
                                       androidx.appcompat.widget.AppCompatRadioButton buyRadio,
                                       androidx.appcompat.widget.AppCompatRadioButton sellRadio,
                                       android.widget.RadioGroup radioGroup,
                                       androidx.recyclerview.widget.RecyclerView commodityRecyclerView,
                                       androidx.appcompat.widget.AppCompatTextView buyerTotalText,
                                       com.google.android.material.textfield.TextInputLayout nameInputLayout,
                                       androidx.appcompat.widget.AppCompatTextView sellerTotalText,
                                       android.view.View totalView) {
        super(bindingComponent, root, localFieldCount);
        this.commodityName = commodityName;
        this.goButton = goButton;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.layoutType = layoutType;
        this.textLayout = textLayout;
        this.totalLayout = totalLayout;
        this.emptyRow = emptyRow;
        this.bothRadio = bothRadio;
        this.buyRadio = buyRadio;
        this.sellRadio = sellRadio;
        this.radioGroup = radioGroup;
        this.commodityRecyclerView = commodityRecyclerView;
        this.buyerTotalText = buyerTotalText;
        this.nameInputLayout = nameInputLayout;
        this.sellerTotalText = sellerTotalText;
        this.totalView = totalView;
    }
}
