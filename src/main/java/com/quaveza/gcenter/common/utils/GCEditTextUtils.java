/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager of the view's
 * context, and installs an input filter that strips white space.
 */
package com.quaveza.gcenter.common.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class GCEditTextUtils {

    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view needs focus for this request to take effect, which is why
        // GCCodeEditText.showSoftInput asks for focus first.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so it has an effect only while the view is attached to a
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Drops white space from what is typed or pasted.
     */
    public static void setNoNullFilter(EditText editText) {
        // Replaces any filters already on the field; GCCodeEditText adds its length cap back.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                String kept = text.replaceAll("\\s", "");
                // Returning null keeps the input unchanged; otherwise the stripped text is
                // inserted instead, so pasting "a b" inserts "ab".
                return kept.equals(text) ? null : kept;
            }
        }});
    }
}
