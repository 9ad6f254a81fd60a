/*
 * Builds the dashboard binding from an inflated view tree. Unlike the toolbar screens there is no
 * included layout, so sIncludes is null and the local field count is 0. mapBindings fills four
 * slots: the container at 0 and, by id, the pager, the dots layout and the recycler view at 1 to
 * 3. With nothing to bind, invalidateAll and executeBindings only set and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.utils.WrapViewPager;

public class DashboardBinding extends DashboardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the first executeBindings, so a new binding reports pending work.
     */
    private  long mDirtyFlags = -1L;
    public DashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, whose switch has no cases.
        super(bindingComponent, root, 0
            , (WrapViewPager) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that mapping read from the container.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Null means mapBindings has no included layouts to inflate into slots.
        sIncludes  = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_info_pager, 1);
        sViewsWithIds.put(R.id.dashboard_lnrdots, 2);
        sViewsWithIds.put(R.id.dashboard_recyclerview, 3);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, only this binding's flag decides the answer.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1 is enough to mark pending work, because no child binding needs
            // invalidating.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Declares no variables; any id is accepted and ignored.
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
