/*
 * A TextView that sets the typeface from FontUtils.getDefaultTypeface in each constructor after
 * the superclass has applied any XML attributes, so this font replaces any typeface set in the
 * layout.
 */
package com.evvador.boba.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evvador.boba.util.FontUtils;

public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(FontUtils.getDefaultTypeface(context));
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontUtils.getDefaultTypeface(context));
	}

	public MyTextView(Context context) {
		super(context);
		setTypeface(FontUtils.getDefaultTypeface(context));
	}

}
