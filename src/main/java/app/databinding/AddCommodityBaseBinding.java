/*
 * Holds direct references to the views of a commodity entry screen: a submit button, three
 * InstantAutoComplete inputs, a toolbar binding and two linear layouts. A subclass finds these
 * views and passes them in through the constructor, which only assigns them. Callers then read the
 * public final fields instead of looking the views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.utils.InstantAutoComplete;

public abstract class AddCommodityBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final InstantAutoComplete brandInput;
    @NonNull
    public final InstantAutoComplete nameInput;
    @NonNull
    public final InstantAutoComplete typeInput;
    /**
     * This is the binding of an included toolbar layout, not a plain view, so its own bindings are
     * run by the subclass.
     */
    @NonNull
    public final ToolbarCommonBinding toolbar;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout apmcLoginLayout;
    protected AddCommodityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, InstantAutoComplete brandInput, InstantAutoComplete nameInput,
        InstantAutoComplete typeInput, ToolbarCommonBinding toolbar, LinearLayout containerLayout,
        LinearLayout apmcLoginLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.brandInput = brandInput;
        this.nameInput = nameInput;
        this.typeInput = typeInput;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.apmcLoginLayout = apmcLoginLayout;
    }
}
