/*
 * Appends one InputFilter to those already set. It deletes each typed or pasted character that any
 * registered IJugeFilter rejects. With no rules registered, every character passes.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入时丢弃任一 IJugeFilter 不接受的字符
 */
public class FilterEditText extends EditText {
    private final List<IJugeFilter> mJugeFilters = new ArrayList<>();

    public FilterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                SpannableStringBuilder kept = new SpannableStringBuilder(source, start, end);
                // Walking backwards means a deletion at i leaves the unvisited indices below it
                // unchanged; e.g. "a1b" with digits rejected becomes "ab".
                for (int i = end - start - 1; i >= 0; i--) {
                    if (!accept(kept.charAt(i))) {
                        kept.delete(i, i + 1);
                    }
                }
                // null keeps the input unchanged
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(filters);
    }

    /**
     * Rules are read on every edit, so a rule added later applies only to text entered afterwards.
     */
    public void addFilter(IJugeFilter filter) {
        mJugeFilters.add(filter);
    }

    private boolean accept(char c) {
        for (IJugeFilter filter : mJugeFilters) {
            // Every rule must accept the character; the first rejection ends the check.
            if (!filter.jugeFilter(c)) {
                return false;
            }
        }
        return true;
    }
}
