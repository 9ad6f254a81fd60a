/*
 * Builds the two-choice screen's binding from an inflated view tree. mapBindings fills nine slots
 * from the include and id tables, and the private constructor casts each slot into the base class
 * fields. With no variables or observable fields, invalidateAll and executeBindings only manage
 * the dirty flag and forward the work to the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

public class ArrivalChooserBinding extends ArrivalChooserBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private  long mDirtyFlags = -1L;
    public ArrivalChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the container, slot 1 the toolbar include, and slots 2 to 8 come
        // from the id table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ArrivalChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order is not the slot order: txtOtherState comes from slot 8 and stateImage
        // from slot 4. A change to the id table must be matched here.
        super(bindingComponent, root, 1
            , (ToolbarCommonBinding) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            );
        // Clears the tag that mapping read from the container.
        this.containerLayout.setTag(null);
        // Ties the toolbar binding to this one as its container.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes  = new ViewDataBinding.IncludedLayouts(9);
        // Inside the view in slot 0, the toolbar_common layout takes slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {1}, new int[] {R.layout.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linArrivalChooser, 2);
        // Slots 3 to 5 and slots 6 to 8 each group a relative layout, an image and a text, in that
        // order.
        sViewsWithIds.put(R.id.relStateInfo, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.dialog_txtState, 5);
        sViewsWithIds.put(R.id.relOtherStateInfo, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.dialog_txtOtherState, 8);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending bindings makes this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work; executeBindings resets it to 0.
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
        // Runs the toolbar's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables exist; any id returns true and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so this never triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }
}
