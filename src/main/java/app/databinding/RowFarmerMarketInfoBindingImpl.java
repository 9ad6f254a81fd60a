/*
 * Puts the seven text fields of a Bazaar into the row's text views. The constructor maps the
 * layout into eight slots, clears the tags that located them and calls invalidateAll, so a first
 * binding pass is pending. setViewModel, or setVariable with id 9, stores the Bazaar, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty flags under the
 * lock and, if bit 0x1 or 0x2 is set, writes all seven texts in one pass. Nothing is observed, so
 * later edits to the Bazaar's fields show only after another setViewModel or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Bazaar;

import com.jalrelia.R;

/**
 * Shows a Bazaar in a farmers' market row: name, address, organizer, number of farmers, start date,
 * market day and time.
 */
public class RowFarmerMarketInfoBindingImpl extends FarmerMarketInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value texts are slots 1 to 6 by binding tag; the start date is slot 7 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rowfarmermarketinfo_txtStartDate, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public RowFarmerMarketInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, are filled: the root, six tagged texts and the start date found by
        // id. The array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowFarmerMarketInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked. The start date view
        // from slot 7 goes to the base class rather than to a field here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once the view is captured, so the binding marker mapBindings used to
        // find it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass writes every text even
        // if no Bazaar has been set; in that case each text gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 belongs to viewModel, so 0x2 is invalidate-all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Bazaar ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2: invalidateAll then setViewModel leaves 0x3, and a single
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same variable id that setVariable accepts for the Bazaar.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false. A value with id 9 that is
        // not a Bazaar throws ClassCastException at the cast.
        if (9 == variableId) {
            setViewModel((Bazaar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With zero local fields there is nothing to observe, so no change marks the binding dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setViewModel that lands
            // during this pass sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBazaarName = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelOrganizer = null;
        java.lang.String viewModelNoOfFarmers = null;
        java.lang.String viewModelStartDate = null;
        java.lang.String viewModelMarketDay = null;
        java.lang.String viewModelMarketTime = null;
        // The field is read once, so all seven texts come from the same Bazaar even if another is
        // set mid-pass.
        Bazaar viewModel = mViewModel;

        // 0x3 covers the viewModel bit (0x1) and invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Bazaar leaves all seven locals null, so every text is set to null.
                if (viewModel != null) {
                    viewModelBazaarName = viewModel.bazaarName;
                    viewModelAddress = viewModel.address;
                    viewModelOrganizer = viewModel.organizer;
                    viewModelNoOfFarmers = viewModel.noOfFarmers;
                    viewModelStartDate = viewModel.startDate;
                    viewModelMarketDay = viewModel.marketDay;
                    viewModelMarketTime = viewModel.marketTime;
                }
        }
        // Same mask as above. For example, flags 0x1 from setViewModel give 0x1 & 0x3 = 1, so all
        // seven views are rewritten; flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBazaarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrganizer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNoOfFarmers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMarketDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMarketTime);
            // The start date is written last, into the base class's infoText5 view rather than one
            // of this class's fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText5, viewModelStartDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
