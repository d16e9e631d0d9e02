package com.ralvovel.common.swipe;

import android.graphics.drawable.Drawable;

/**
 * One action shown behind a row while it is swiped: an icon on a background, with horizontal
 * padding around the icon. Built with ActionBuilder.
 */
public class QMUISwipeAction {

    final Drawable icon;
    final int paddingStartEnd;
    final int backgroundColor;

    private QMUISwipeAction(ActionBuilder builder) {
        this.icon = builder.icon;
        this.paddingStartEnd = builder.paddingStartEnd;
        this.backgroundColor = builder.backgroundColor;
    }

    public static class ActionBuilder {
        private Drawable icon;
        private int paddingStartEnd;
        private int backgroundColor;

        public ActionBuilder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ActionBuilder paddingStartEnd(int paddingStartEnd) {
            this.paddingStartEnd = paddingStartEnd;
            return this;
        }

        public ActionBuilder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public QMUISwipeAction build() {
            return new QMUISwipeAction(this);
        }
    }
}
