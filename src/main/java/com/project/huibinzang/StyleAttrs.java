package com.project.huibinzang;

/**
 * Attribute sets that the custom views read with obtainStyledAttributes; each view reads the
 * values by their index in these arrays.
 */
public final class StyleAttrs {

    public static final class Styleable {
        /** NavigationItem and NavigationLeftItem: 0 icon, 1 title. */
        public static final int[] NavigationItem = new int[]{R.attr.icon, R.attr.title};
        /** SelectView and SelectLiveView: 0 result hint, 1 title. */
        public static final int[] SelectView = new int[]{R.attr.resultHint, R.attr.title};
    }

    public static final class TopBarStyle {
        /** TopBar: buttons' text colour and size, left and right button, title text, colour, size. */
        public static final int[] TopBar = new int[]{R.attr.textColor, R.attr.textSize,
                R.attr.leftDrawable, R.attr.leftText, R.attr.rightDrawable, R.attr.rightText,
                R.attr.title, R.attr.titleColor, R.attr.titleTextSize};
    }
}
