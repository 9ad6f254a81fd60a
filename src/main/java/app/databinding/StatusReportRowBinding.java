/*
 * Defines the binding for a status report row that shows one MonthlyTotal, and inflates the row
 * layout into it. Callers use the three-argument inflate, which supplies the default binding
 * component, and then pass the data through setRow, whose rebind behavior the subclass defines.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.R;

import app.model.MonthlyTotal;

public abstract class StatusReportRowBinding extends ViewDataBinding {
  protected MonthlyTotal row;

  protected StatusReportRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRow(@Nullable MonthlyTotal row);

  @NonNull
  public static StatusReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_status_report, root, attachToRoot, component);
  }
}
