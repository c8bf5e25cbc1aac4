/*
 * Extends TextView so layout attributes can set its text through a string resolver and choose one
 * of three Roboto faces. In the constructor it reads the platform text attribute by reflection and
 * passes any resource id to ResolverHolder.resolver. It then reads the custom typeface attribute
 * and the platform textStyle and applies both through TypefaceUtils. In the layout editor all of
 * this is skipped and the view behaves as a plain TextView.
 */
package com.drabedex.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drabedex.utils.system.android.TypefaceUtils;
import com.drabedex.utils.system.android.fonts.RobotoLight;
import com.drabedex.utils.system.android.fonts.RobotoRegular;
import com.drabedex.utils.system.android.fonts.TypefaceHolder;
import com.drabedex.utils.system.android.strings.ResolverHolder;
import com.drabedex.view.ResourceIds;
import com.drabedex.view.utils.StyleableResolver;

public class TextViewExtended extends TextView
{
    public TextViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            try {
                // The styleable array and its index come from platform internals through
                // StyleableResolver; any failure there, including a missing class, is printed and
                // skips only the text step.
                TypedArray a = context.obtainStyledAttributes(attrs, StyleableResolver.getStyleableArray("TextView"));
                int textId = a.getResourceId(StyleableResolver.getAttrId("TextView_text"), -1);
                // -1 means the layout gave no resource for text, so whatever text the superclass
                // set stays.
                if (textId != -1)
                    setText(ResolverHolder.resolver.getString(textId));
                a.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int textStyle = Typeface.NORMAL;
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.TextViewExtended);

            int typeFaceId = a.getInt(ResourceIds.StyleableIds.TextViewExtended_typeface, 0);
            a.recycle();
            textStyle = readTextStyle(context, attrs);

            // 0, the default, and any value outside 1 to 3 leave the superclass typeface in place.
            switch (typeFaceId) {
                case 1:
                    TypefaceUtils.setTypefaceStyleSafe(this, RobotoRegular.getTypeface(context), textStyle);
                    break;
                case 2:
                    TypefaceUtils.setTypefaceStyleSafe(this, RobotoLight.getTypeface(context), textStyle);
                    break;
                case 3:
                    // The medium face is loaded from assets only once and kept in the static
                    // holder, so later views reuse the same Typeface.
                    if (TypefaceHolder.typeface == null)
                        TypefaceHolder.typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
                    TypefaceUtils.setTypefaceStyleSafe(this, TypefaceHolder.typeface, textStyle);
                    break;
            }
        }
    }

    /**
     * Returns Typeface.NORMAL when the reflective lookup fails or the attribute is absent,
     * otherwise the layout's textStyle, for example BOLD.
     */
    private static int readTextStyle(Context context, AttributeSet attrs) {
        int textStyle = Typeface.NORMAL;
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableResolver.getStyleableArray("TextAppearance"));
            textStyle = a.getInt(StyleableResolver.getAttrId("TextAppearance_textStyle"), Typeface.NORMAL);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return textStyle;
    }
}
