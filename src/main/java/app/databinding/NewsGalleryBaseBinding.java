/*
 * Holds the views of a gallery filter screen: two date fields, each in its own TextInputLayout, a
 * submit button, a gallery recycler view, two linear layouts and an empty-list binding. The
 * constructor only assigns the references passed by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NewsGalleryBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Its wrapper is fromDateLayout. toDateEdit pairs with toDateLayout in the same way.
     */
    @NonNull
    public final TextInputEditText fromDateEdit;
    /**
     * This is the binding of the included empty-list layout; the subclass runs its pending work.
     */
    @NonNull
    public final ListEmptyLayoutBinding emptyLayout;
    @NonNull
    public final LinearLayout galleryLayout;
    @NonNull
    public final RecyclerView galleryRecyclerView;
    @NonNull
    public final TextInputEditText toDateEdit;
    @NonNull
    public final TextInputLayout fromDateLayout;
    @NonNull
    public final TextInputLayout toDateLayout;
    protected NewsGalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton, LinearLayout linearLayout, TextInputEditText fromDateEdit,
        ListEmptyLayoutBinding emptyLayout, LinearLayout galleryLayout,
        RecyclerView galleryRecyclerView, TextInputEditText toDateEdit,
        TextInputLayout fromDateLayout, TextInputLayout toDateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.linearLayout = linearLayout;
        this.fromDateEdit = fromDateEdit;
        this.emptyLayout = emptyLayout;
        this.galleryLayout = galleryLayout;
        this.galleryRecyclerView = galleryRecyclerView;
        this.toDateEdit = toDateEdit;
        this.fromDateLayout = fromDateLayout;
        this.toDateLayout = toDateLayout;
    }
}
