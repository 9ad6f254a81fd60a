package com.jalrelia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An AutoCompleteTextView used as a dropdown: it filters with no characters typed, so
 * showDropDown() shows the whole list at once. In editable mode the user types to narrow the list;
 * with editable mode off the field takes no typing and only shows its list. Screens hear focus
 * changes through the public focusListener / focusChangeListener fields.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public View.OnFocusChangeListener focusListener;

    public View.OnFocusChangeListener focusChangeListener;

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Editable: typing filters the list. Not editable: no keyboard input; the screen opens the
     * list itself with showDropDown().
     */
    public void setEditableMode(boolean editable) {
        setInputType(editable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
        setCursorVisible(editable);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusListener != null) {
            focusListener.onFocusChange(this, focused);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(this, focused);
        }
    }
}
