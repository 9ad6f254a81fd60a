/*
 * Holds a status report screen's LinearLayout, TabLayout and ViewPager in final fields set by the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class StatusReportBinding extends ViewDataBinding {
  public final LinearLayout linearStatusReport;

  public final TabLayout tabs;

  public final ViewPager viewPager;

  /**
   * Arguments come in layout, tabs, pager order, matching slots 1 to 3 of the subclass mapping.
   */
  protected StatusReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearStatusReport, TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearStatusReport = linearStatusReport;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }
}
