/*
 * Serves as the base for a form screen's binding. A subclass passes in views it has already
 * located in one inflated layout, and the constructor stores each in a public final field. Code
 * holding the binding can then reach the button, list, text inputs and labels directly instead of
 * searching the view tree. The binding component, root view and local field count go to
 * ViewDataBinding first, because Java requires the super call before any field is assigned. The
 * class adds no behaviour of its own: rebinding, dirty tracking and variable handling are left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Sixteen public final references, each assigned exactly once in the constructor and never
 * replaced for the life of the binding.
 */
public abstract class AbstractArrivalFormBinding extends ViewDataBinding {
    
    // ========== Views from layout ==========
    public final android.widget.Button submitButton;
    public final android.widget.LinearLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.jalrelia.utils.InstantAutoComplete nameSpinner;
    public final com.google.android.material.textfield.TextInputEditText firstEdit;
    public final com.google.android.material.textfield.TextInputEditText secondEdit;
    public final android.widget.LinearLayout detailsLayout;
    /**
     * Holds the binding object of an included layout rather than a view, so that layout's own
     * views are reached through it. The concrete bindings here register such included bindings
     * with setContainedBinding so they rebind along with their parent.
     */
    public final app.databinding.ListEmptyLayoutBinding emptyRow;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    public final android.widget.RelativeLayout relativeLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
    
    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, which
     * sizes its listener slots. Each view argument is stored as given; a null argument is not
     * rejected here and only shows up when a caller dereferences that field.
     */
    protected AbstractArrivalFormBinding(Object bindingComponent, View root, int localFieldCount,
                                        android.widget.Button submitButton,
                                        android.widget.LinearLayout headerLayout,
                                        androidx.recyclerview.widget.RecyclerView recyclerView,
                                        com.jalrelia.utils.InstantAutoComplete nameSpinner,
                                        com.google.android.material.textfield.TextInputEditText firstEdit,
                                        com.google.android.material.textfield.TextInputEditText secondEdit,
                                        android.widget.LinearLayout detailsLayout,
                                        app.databinding.ListEmptyLayoutBinding emptyRow,
                                        android.widget.TextView firstText,
                                        android.widget.TextView secondText,
                                        android.widget.TextView thirdText,
                                        android.widget.RelativeLayout relativeLayout,
                                        android.widget.LinearLayout bottomLayout,
                                        com.google.android.material.textfield.TextInputLayout firstInputLayout,
                                        com.google.android.material.textfield.TextInputLayout secondInputLayout,
                                        com.google.android.material.textfield.TextInputLayout thirdInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.nameSpinner = nameSpinner;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.detailsLayout = detailsLayout;
        this.emptyRow = emptyRow;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.relativeLayout = relativeLayout;
        this.bottomLayout = bottomLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
    }
}
