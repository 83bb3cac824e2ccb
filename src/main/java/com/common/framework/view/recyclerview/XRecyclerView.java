/*
 * Subclasses the library XRecyclerView in the framework package. The three constructors pass
 * through unchanged, so layouts can inflate it with or without attributes and a style.
 */
package com.common.framework.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's paged list view, used by the list screens and their layouts.
 */
public class XRecyclerView extends com.jcodecraeer.xrecyclerview.XRecyclerView {
    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
