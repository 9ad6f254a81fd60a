/*
 * Collects the views of a list screen that sits in a CoordinatorLayout: a toolbar binding, an
 * action button, a recycler view, a search field in a TextInputLayout, two linear layouts, three
 * text views and an empty-list binding. The constructor only stores what the caller passes. The
 * two binding fields wrap included layouts, not plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CoordinatorBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarCommonBinding toolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Paired with inputLayout, which is the material wrapper for this field.
     */
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ListEmptyLayoutBinding emptyLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextInputLayout inputLayout;
    protected CoordinatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarCommonBinding toolbar, CoordinatorLayout coordinatorLayout, Button actionButton,
        RecyclerView recyclerView, TextInputEditText searchInput, LinearLayout firstLayout,
        LinearLayout secondLayout, ListEmptyLayoutBinding emptyLayout, TextView firstText,
        TextView secondText, TextView thirdText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.emptyLayout = emptyLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.inputLayout = inputLayout;
    }
}
