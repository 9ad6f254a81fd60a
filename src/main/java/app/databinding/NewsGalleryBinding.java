/*
 * Builds the gallery binding from an inflated view tree. mapBindings fills ten slots. The root
 * ConstraintLayout is slot 0, the LinearLayout at slot 1 holds the row_empty_layout include at
 * slot 2, and slots 3 to 9 come from the id table. The root is kept privately because the base
 * class has no field for it. Rebinds only clear the dirty flag and forward to the empty-list
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalrelia.R;

public class NewsGalleryBinding extends NewsGalleryBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the first executeBindings clears it.
     */
    private  long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout constraintLayout;
    public NewsGalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts differs from slot order. The button is slot 8 and the recycler
        // view is slot 9, so the id table and these casts must change together.
        super(bindingComponent, root, 1
            , (Button) bindings[8]
            , (LinearLayout) bindings[1]
            , (TextInputEditText) bindings[5]
            , (ListEmptyLayoutBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            );
        // Both the include's parent and the root had tags read during mapping; each is cleared
        // here.
        this.linearLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Ties the empty-list binding to this binding as its container.
        setContainedBinding(emptyLayout);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes  = new ViewDataBinding.IncludedLayouts(10);
        // Here the include sits in the slot 1 LinearLayout rather than the root. The other screens
        // place their toolbar include inside slot 0.
        sIncludes.setIncludes(1, new String[] {"row_empty_layout"}, new int[] {2}, new int[] {R.layout.row_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newsgallery_linlayout, 3);
        sViewsWithIds.put(R.id.txtnewsgalleryFromdate, 4);
        sViewsWithIds.put(R.id.newsgalleryFromdate, 5);
        sViewsWithIds.put(R.id.txtnewsgalleryTodate, 6);
        sViewsWithIds.put(R.id.newsgalleryTodate, 7);
        sViewsWithIds.put(R.id.btnNewsgalleryGo, 8);
        sViewsWithIds.put(R.id.newsgallery_recyclerview, 9);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending empty-list binding makes this binding pending as well.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero means pending. The child is invalidated too, so both rebind together.
            mDirtyFlags = 2;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared; every id reports success and the value is unused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the empty-list binding's pending work during this pass.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }
}
