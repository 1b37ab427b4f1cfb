/*
 * Input is text without suggestions, limited to one line. setFilters always appends a 4-character
 * length filter to whatever filters it is given, so callers that replace the filters, such as
 * GCEditTextUtils.setNoNullFilter, keep the cap. Soft-keyboard calls go through GCEditTextUtils.
 */
package com.quaveza.gcenter.common.activity.teen.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.quaveza.gcenter.common.utils.GCEditTextUtils;

/**
 * Field for a 4 character code; reports when all of it is typed.
 */
public class GCCodeEditText extends EditText {

    private static final int LENGTH = 4;

    private OnTextFinishListener onTextFinishListener;

    public GCCodeEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setMaxLines(1);
        setEms(LENGTH);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly 4 characters, so deleting one and
                // retyping it fires again. The listener is read at event time, so one set after
                // construction still works.
                if (s.length() == LENGTH && onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish(s, s.length());
                }
            }
        });
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // Filters run in array order, so the length cap applies last, after earlier filters have
        // removed characters. One filter passed in gives two: that filter, then the cap.
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new InputFilter.LengthFilter(LENGTH);
        super.setFilters(all);
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * Focus comes first so the keyboard attaches to this field.
     */
    public void showSoftInput() {
        requestFocus();
        GCEditTextUtils.showSoftInput(this);
    }

    public void hideSoftInput() {
        GCEditTextUtils.hideSoftInput(this);
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
