/*
 * Holds typed references to a RecyclerView, an autocomplete picker, six TextViews and a nested
 * empty-content binding. There are no bindable values or setters. A subclass supplies each view
 * once, and callers then read or write the views through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.utils.InstantAutoComplete;

public abstract class ArrivalSummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InstantAutoComplete autoComplete;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final ListEmptyLayoutBinding emptyLayout;

  /**
   * All six TextView parameters share a type, so their order (from, to, total, average, min, max)
   * must match the caller's casts exactly. A mismatch compiles but shows figures in the wrong
   * places.
   */
  protected ArrivalSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, InstantAutoComplete autoComplete, TextView fromText,
      TextView toText, TextView totalText, TextView averageText, TextView minText, TextView maxText,
      ListEmptyLayoutBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.autoComplete = autoComplete;
    this.fromText = fromText;
    this.toText = toText;
    this.totalText = totalText;
    this.averageText = averageText;
    this.minText = minText;
    this.maxText = maxText;
    this.emptyLayout = emptyLayout;
  }
}
