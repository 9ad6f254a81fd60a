/*
 * References the text views of one news row plus its containing LinearLayout. The subclass passes
 * them in and the constructor stores them; the fields stay as handed over.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NewsRowBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView lastDateText;
    @NonNull
    public final TextView newText;
    @NonNull
    public final TextView newsText;
    @NonNull
    public final TextView publishDateText;
    @NonNull
    public final TextView typeText;
    protected NewsRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout, TextView lastDateText, TextView newText,
        TextView newsText, TextView publishDateText, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.lastDateText = lastDateText;
        this.newText = newText;
        this.newsText = newsText;
        this.publishDateText = publishDateText;
        this.typeText = typeText;
    }
}
