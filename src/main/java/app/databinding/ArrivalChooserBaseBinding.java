/*
 * Keeps references to the views of a screen that offers two choices, each made of a relative
 * layout, an image and a text. It also holds a toolbar binding and two linear layouts. The
 * subclass finds these views and hands them to the constructor, which only assigns them; calling
 * code reads the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArrivalChooserBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarCommonBinding toolbar;
    @NonNull
    public final TextView txtOtherState;
    @NonNull
    public final TextView txtState;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final ImageView otherStateImage;
    @NonNull
    public final LinearLayout arrivalChooserLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout otherStateInfoLayout;
    @NonNull
    public final RelativeLayout stateInfoLayout;
    protected ArrivalChooserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarCommonBinding toolbar, TextView txtOtherState, TextView txtState,
        ImageView stateImage, ImageView otherStateImage, LinearLayout arrivalChooserLayout,
        LinearLayout containerLayout, RelativeLayout otherStateInfoLayout,
        RelativeLayout stateInfoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.txtOtherState = txtOtherState;
        this.txtState = txtState;
        this.stateImage = stateImage;
        this.otherStateImage = otherStateImage;
        this.arrivalChooserLayout = arrivalChooserLayout;
        this.containerLayout = containerLayout;
        this.otherStateInfoLayout = otherStateInfoLayout;
        this.stateInfoLayout = stateInfoLayout;
    }
}
