/*
 * An EditText that, in init and after its parent's own setup, adds one more per-character check to
 * the parent's filters.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 屏蔽 emoji 表情
 */

public class FilterEmojiEditText extends FilterEditText {

    public FilterEmojiEditText(Context context) {
        this(context, null);
    }

    public FilterEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FilterEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        addFilter(new JugeEmoji());
    }

    class JugeEmoji implements IJugeFilter {

        @Override
        public Boolean jugeFilter(char input) {
            // True for NUL, tab, LF and CR, and for chars in 0x20–0xD7FF and 0xE000–0xFFFD. A
            // surrogate half (0xD800–0xDFFF) gives false, and characters above 0xFFFF are stored
            // in Java strings as two such halves.
            return input == 0x0 || input == 0x9 || input == 0xA || input == 0xD
                    || (input >= 0x20 && input <= 0xD7FF) || (input >= 0xE000 && input <= 0xFFFD)
                    || (input >= 0x10000 && input <= 0x10FFFF);
        }

    }
}
