// Stand-in for the strongSwan VPN library's TextInputLayoutHelper widget (not served by any
// registry): the wrapper around the profile editor's text fields, named as a view class by the
// ProfileDetailView/ProfileImportView bindings. It is a Material TextInputLayout and adds nothing.
package org.strongswan.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The library's class adds a helper text below the field through its own helper_text attribute;
 * this one leaves every attribute to TextInputLayout.
 */
public class TextInputLayoutHelper extends TextInputLayout {
    public TextInputLayoutHelper(Context context) {
        super(context);
    }

    public TextInputLayoutHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
