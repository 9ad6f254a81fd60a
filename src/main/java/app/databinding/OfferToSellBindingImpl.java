/*
 * Binds an offer list screen. A FrameLayout holds two included layouts, an empty-state row and an
 * error row, next to a recycler and an add image. The RelativeLayout root is kept privately while
 * the other views go to the parent. Invalidation, pending checks and rebinds pass from this
 * binding to both included bindings, empty row before error row; the binding itself binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class OfferToSellBindingImpl extends ListWithErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Both includes sit under slot 1, the FrameLayout, and fill slots 2 and 3. The size 6
        // matches the array passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, 
            new String[] {"row_empty_layout", "row_error_layout"},
            new int[] {2, 3},
            new int[] {R.layout.row_empty_layout, R.layout.row_error_layout});
        viewsWithIds = new SparseIntArray();
        // The recycler and the add image take slots 4 and 5, leaving slot 0 for the root.
        viewsWithIds.put(R.id.offertosell_recyclerview, 4);
        viewsWithIds.put(R.id.offertosell_fbtn_add, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout offerLayout;

    public OfferToSellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private OfferToSellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout in slot 1 becomes containerLayout, which is why its tag is cleared next.
        // Slot 0 stays private as offerLayout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (app.databinding.ListEmptyLayoutBinding) bindings[2]
            , (app.databinding.ErrorLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.offerLayout = (android.widget.RelativeLayout) bindings[0];
        this.offerLayout.setTag(null);
        // Both included bindings are linked so that rebind requests they raise go to this outer
        // binding.
        setContainedBinding(emptyLayout);
        setContainedBinding(errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending if this flag is set or either included binding has work waiting.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to bit 0x4 alone, then invalidates the included bindings before requesting
            // one rebind for the whole tree.
            dirtyFlags = 0x4L;
        }
        emptyLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included passes at once, inside this pass, so one executeBindings leaves all
        // three bindings with no pending work.
        ViewDataBinding.executeBindingsOn(emptyLayout);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every id without storing anything, since this class holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
