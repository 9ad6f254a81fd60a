/*
 * Builds the commodity entry binding from an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to fill a seven-slot array from the static include and id tables.
 * The private constructor then casts each slot into the base class fields. The screen has no
 * variables and no observable fields, so a rebind only clears the dirty flag and runs the included
 * toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

public class AddCommodityBinding extends AddCommodityBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = -1L;
    public AddCommodityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order follows the static block: slot 0 is the container that holds the include,
        // slot 1 is the toolbar binding, and slots 2 to 6 are the views keyed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddCommodityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (InstantAutoComplete) bindings[5]
            , (InstantAutoComplete) bindings[4]
            , (InstantAutoComplete) bindings[3]
            , (ToolbarCommonBinding) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            );
        // Clears the tag that mapping read from the container, which leaves the view's tag free.
        this.containerLayout.setTag(null);
        // Registers the toolbar binding as contained in this one, so it is tied to this binding's
        // rebinds.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which also reaches the toolbar
        // through invalidateAll.
        invalidateAll();
    }
    static {
        sIncludes  = new ViewDataBinding.IncludedLayouts(7);
        // Include rule: inside the view in slot 0, the toolbar_common layout fills slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutAddCommoditiesApmcLogin, 2);
        sViewsWithIds.put(R.id.addcommodity_spnAgriculturalType, 3);
        sViewsWithIds.put(R.id.addcommodity_spnAgriculturalName, 4);
        sViewsWithIds.put(R.id.addcommodity_spnAgriculturalBrand, 5);
        sViewsWithIds.put(R.id.addcommodity_btnSubmit, 6);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work. It is cleared again in executeBindings.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away instead of waiting for its own scheduled
        // pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The layout declares no variables; every id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change ever asks for a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
