/*
 * Read-only description of one swipe menu button, covering its title and colours, icon,
 * background, height, width, weight, typeface and text size. Only getters are declared, so each
 * value is whatever the fields hold: null for object fields and 0 for int fields until they are
 * assigned.
 */
package ui.swipe;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private String title;
    private ColorStateList titleColor;
    private Drawable icon;
    private Drawable background;
    private int height;
    private int width;
    private int weight;
    private Typeface typeface;
    private int textSize;
    private int textColor;

    public Drawable getIcon() {
        return icon;
    }

    public int getTextSize() {
        return textSize;
    }

    public Drawable getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ColorStateList getTitleColor() {
        return titleColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getWeight() {
        return weight;
    }
}
