/*
 * Holds the style and layout settings for a text box and draws it. Most fields start at a sentinel
 * (-2147483647, 1.7E308 or 0xfffffffd) meaning unset. Each getter then falls back to the shared
 * defaults instance. The laid-out text comes lazily from the DrawArea and is cached. Setters that
 * change font, text, padding or truncation drop the cache. Position, size and alignment are
 * resolved through the text's measured size unless a fixed width or height is given.
 */
package RalriTia;

class TextStyle extends TextBox implements Cloneable {

    private String fontName;
    private String text;
    private int fontStyle;
    private double fontHeight;
    private double fontWidth;
    private double fontAngle;
    int truncateWidth;
    private int truncateHeight;
    private int fontColor;
    private int alignment;
    private int backgroundColor;
    private int borderColor;
    private TTFText cachedText;
    private DrawArea area;
    private int paddingBottom;
    private int paddingTop;
    private int paddingRight;
    private int paddingLeft;
    private int height;
    private int width;
    private int posY;
    private int posX;
    private int anchor;
    private int offsetY;
    private int offsetX;
    private int margin;
    private boolean angleFixed;
    /**
     * Shared fallback for every unset field. It is built with a null area, so its own text is
     * always empty. Each getter the fallbacks reach must find a real value here, or it would call
     * itself on the same object again.
     */
    private static TextStyle defaults;

    static {
        defaults = new TextStyle(null);
        defaults.setFontSize(8.0, 8.0);
        defaults.setFontStyle(null, 0);
        defaults.setFontAngle(0.0, false);
        defaults.setFontColor(0xffff0002);
        defaults.setAlignment(5);
        defaults.setBackground(0xff000000, 0xffffffff, 0);
        defaults.setMargin(-1);
        defaults.setPos(0, 0);
        defaults.setSize(0, 0);
        defaults.setTruncate(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * anchor -1 means setOffset has not chosen an alignment. offsetX and offsetY start at 0, not a
     * sentinel, because they are added as they are.
     */
    TextStyle(DrawArea area) {
        posX = -2147483647;
        posY = -2147483647;
        width = -2147483647;
        height = -2147483647;
        offsetX = 0;
        offsetY = 0;
        anchor = -1;
        paddingLeft = -2147483647;
        paddingRight = -2147483647;
        paddingTop = -2147483647;
        paddingBottom = -2147483647;
        fontStyle = -2147483647;
        fontHeight = 1.7E308;
        fontWidth = 8.0;
        fontAngle = 1.7E308;
        angleFixed = false;
        fontColor = 0xfffffffd;
        alignment = -2147483647;
        truncateWidth = -2147483647;
        truncateHeight = -2147483647;
        borderColor = 0xfffffffd;
        backgroundColor = 0xfffffffd;
        margin = -2147483647;
        cachedText = null;
        this.area = area;
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares area and any cached text layout with
     * this instance.
     */
    TextBox copy() {
        try {
            return (TextBox) super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    TextStyle getDefaults() {
        return defaults;
    }

    public void setPos(int x, int y) {
        posX = x;
        posY = y;
    }

    void setOffset(int x, int y, int alignment) {
        offsetX = x;
        offsetY = y;
        anchor = alignment;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setBackground(int color, int borderColor, int margin) {
        backgroundColor = color;
        this.borderColor = borderColor;
        this.margin = margin;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setAlignment(int align) {
        alignment = align;
    }

    public void setFontStyle(String name, int style) {
        fontName = name;
        fontStyle = style;
        invalidate();
    }

    public void setFontSize(double w, double h) {
        fontWidth = w;
        fontHeight = h;
        invalidate();
    }

    public void setFontAngle(double angle, boolean fixed) {
        fontAngle = StringUtil.mod(angle, 360.0);
        angleFixed = fixed;
        invalidate();
    }

    public void setFontColor(int color) {
        fontColor = color;
    }

    public void setMargin(int left, int right, int top, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
        invalidate();
    }

    /**
     * A non-positive width clears the maximum width by passing the int sentinel. A positive one
     * becomes the maximum width.
     */
    public void setWidth(int w) {
        width = w;
        if (w <= 0) {
            setMaxWidth(-2147483647);
            if (!Layer.flowFlag) {
                return;
            }
        }
        setMaxWidth(w);
    }

    public void setHeight(int h) {
        height = h;
    }

    public void setTruncate(int w, int h) {
        truncateWidth = w;
        truncateHeight = h;
        invalidate();
    }

    /**
     * Name and style fall back together, keyed on fontStyle alone, because setFontStyle sets them
     * as a pair.
     */
    String getFontName() {
        return fontStyle == -2147483647 ? getDefaults().getFontName() : fontName;
    }

    int getFontStyle() {
        return fontStyle == -2147483647 ? getDefaults().getFontStyle() : fontStyle;
    }

    /**
     * Both sizes fall back on the fontHeight sentinel alone. A non-positive width takes the
     * height, so setFontSize(0, 12) yields 12 by 12.
     */
    double getFontWidth() {
        if (fontHeight == 1.7E308) {
            return getDefaults().getFontWidth();
        }
        return fontWidth <= 0.0 ? fontHeight : fontWidth;
    }

    double getFontHeight() {
        if (fontHeight == 1.7E308) {
            return getDefaults().getFontHeight();
        }
        return fontHeight <= 0.0 ? fontWidth : fontHeight;
    }

    double getFontAngle() {
        return fontAngle == 1.7E308 ? getDefaults().getFontAngle() : fontAngle;
    }

    boolean isAngleFixed() {
        return fontAngle == 1.7E308 ? getDefaults().isAngleFixed() : angleFixed;
    }

    int getFontColor() {
        return fontColor == 0xfffffffd ? getDefaults().getFontColor() : fontColor;
    }

    int getAlignment() {
        return alignment == -2147483647 ? getDefaults().getAlignment() : alignment;
    }

    int getTruncateWidth() {
        return truncateWidth == -2147483647 ? getDefaults().getTruncateWidth() : truncateWidth;
    }

    int getTruncateHeight() {
        return truncateHeight == -2147483647 ? getDefaults().getTruncateHeight() : truncateHeight;
    }

    /**
     * Border color 0xffffffff means "same as background". The defaults use it, so borders follow
     * the background unless set.
     */
    int getBorderColor() {
        int result = borderColor == 0xfffffffd ? getDefaults().getBorderColor() : borderColor;
        if (result == 0xffffffff) {
            result = getBackgroundColor();
        }
        return result;
    }

    int getBackgroundColor() {
        return backgroundColor == 0xfffffffd ? getDefaults().getBackgroundColor() : backgroundColor;
    }

    int getMargin() {
        return margin == -2147483647 ? getDefaults().getMargin() : margin;
    }

    int getPaddingLeft() {
        return paddingLeft == -2147483647 ? getDefaults().getPaddingLeft() : paddingLeft;
    }

    int getPaddingRight() {
        return paddingRight == -2147483647 ? getDefaults().getPaddingRight() : paddingRight;
    }

    int getPaddingTop() {
        return paddingTop == -2147483647 ? getDefaults().getPaddingTop() : paddingTop;
    }

    int getPaddingBottom() {
        return paddingBottom == -2147483647 ? getDefaults().getPaddingBottom() : paddingBottom;
    }

    int getPosX() {
        return posX == -2147483647 ? getDefaults().getPosX() : posX;
    }

    int getPosY() {
        return posY == -2147483647 ? getDefaults().getPosY() : posY;
    }

    int getConfiguredWidth() {
        return width == -2147483647 ? getDefaults().getConfiguredWidth() : width;
    }

    int getConfiguredHeight() {
        return height == -2147483647 ? getDefaults().getConfiguredHeight() : height;
    }

    String getText() {
        return text;
    }

    /**
     * Starts from offset plus position. With text present, it shifts by the alignment offset of
     * the measured width when an anchor was set or no fixed width is given. The anchor from
     * setOffset takes priority over the alignment.
     */
    public int getLeftX() {
        int x = offsetX + getPosX();
        if (!isEmpty() && area != null) {
            if (anchor != -1 || getConfiguredWidth() <= 0) {
                x -= DrawArea.alignOffsetX(getWidth(), anchor != -1 ? anchor : getAlignment());
            }
        }
        return x;
    }

    public int getTopY() {
        int y = offsetY + getPosY();
        if (!isEmpty() && area != null) {
            if (anchor != -1 || getConfiguredHeight() <= 0) {
                y -= DrawArea.alignOffsetY(getHeight(), anchor != -1 ? anchor : getAlignment());
            }
        }
        return y;
    }

    /**
     * A positive fixed width wins. Otherwise the width is the laid-out text width plus left and
     * right padding, or 0 with no text.
     */
    public int getWidth() {
        int w = getConfiguredWidth();
        if (w > 0) {
            return w;
        }
        if (isEmpty()) {
            return 0;
        }
        return getTextLayout().getWidth() + effectivePaddingLeft() + effectivePaddingRight();
    }

    public int getHeight() {
        int h = getConfiguredHeight();
        if (h > 0) {
            return h;
        }
        if (isEmpty()) {
            return 0;
        }
        return getTextLayout().getHeight() + effectivePaddingTop() + effectivePaddingBottom();
    }

    /**
     * Returns null for an empty box. For angles whose remainder mod 90 lies in
     * StringUtil.inRange(10, 80), it returns the eight coordinates of a rotated quadrilateral.
     * Otherwise it returns four: left, top and the inclusive right and bottom. Callers must check
     * the array length.
     */
    int[] getRotatedBounds() {
        boolean flag = Layer.flowFlag;
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        double angle = getFontAngle();
        // The text layout is only fetched after isEmpty is false, since getTextLayout yields null
        // without an area.
        if (StringUtil.inRange(10.0, angle % 90.0, 80.0) && !isEmpty()) {
            double radians = Math.toRadians(angle);
            double cosAngle = Math.cos(radians);
            double sinAngle = Math.sin(radians);
            int padL = effectivePaddingLeft();
            int padR = effectivePaddingRight();
            int padT = effectivePaddingTop();
            int padB = effectivePaddingBottom();
            TTFText textLayout = getTextLayout();
            int textWidth = textLayout.getWidth();
            int textHeight = textLayout.getHeight();
            int left = getLeftX() + padL + DrawArea.alignOffsetX(getWidth() - padL - padR - textWidth, getAlignment());
            int top = getTopY() + padT + DrawArea.alignOffsetY(getHeight() - padT - padB - textHeight, getAlignment());
            int descent = textLayout.getDescent();
            double adjX;
            double adjY;
            double adjW;
            double adjH;
            // with the flag set, every quadrant test is tried and the last assignment wins
            quadrant: {
                if (StringUtil.inRange(0.0, angle, 90.0)) {
                    adjX = 0.0;
                    adjY = Math.abs(descent * sinAngle);
                    adjW = Math.abs(descent * cosAngle);
                    adjH = 0.0;
                    if (!flag) {
                        break quadrant;
                    }
                }
                if (StringUtil.inRange(90.0, angle, 180.0)) {
                    adjX = Math.abs(descent * cosAngle);
                    adjY = textHeight;
                    adjW = 0.0;
                    adjH = textHeight - Math.abs(descent * sinAngle);
                    if (!flag) {
                        break quadrant;
                    }
                }
                if (StringUtil.inRange(180.0, angle, 270.0)) {
                    adjX = textWidth;
                    adjY = textHeight - Math.abs(descent * sinAngle);
                    adjW = textWidth - Math.abs(descent * cosAngle);
                    adjH = textHeight;
                    if (!flag) {
                        break quadrant;
                    }
                }
                adjX = textWidth - Math.abs(descent * cosAngle);
                adjY = 0.0;
                adjW = textWidth;
                adjH = Math.abs(descent * sinAngle);
            }
            // The corners run top-left, top-right, bottom-right, bottom-left relative to the text.
            // Each is rotated by the padding on its two sides.
            int x1 = (int) StringUtil.round(left - padL * cosAngle - padT * sinAngle + adjX);
            int y1 = (int) StringUtil.round(top + padL * sinAngle - padT * cosAngle + adjY);
            int x2 = (int) StringUtil.round(left + padR * cosAngle - padT * sinAngle + adjW);
            int y2 = (int) StringUtil.round(top - padR * sinAngle - padT * cosAngle + adjH);
            int x3 = (int) StringUtil.round(left + padR * cosAngle + padB * sinAngle + textWidth - adjX);
            int y3 = (int) StringUtil.round(top - padR * sinAngle + padB * cosAngle + textHeight - adjY);
            int x4 = (int) StringUtil.round(left - padL * cosAngle + padB * sinAngle + textWidth - adjW);
            int y4 = (int) StringUtil.round(top + padL * sinAngle + padB * cosAngle + textHeight - adjH);
            return new int[] { x1, y1, x2, y2, x3, y3, x4, y4 };
        }
        int left = getLeftX();
        int top = getTopY();
        // Right and bottom are inclusive. For example, left 10 and width 50 give right 59.
        return new int[] { left, top, left + width - 1, top + height - 1 };
    }

    /**
     * dx and dy translate the whole box. Without text, a box is still drawn, but only when both a
     * fixed width and a fixed height are positive.
     */
    void drawAt(DrawArea area, int dx, int dy) {
        if (isEmpty()) {
            int w = getConfiguredWidth();
            int h = getConfiguredHeight();
            if (w > 0 && h > 0) {
                drawBox(area, dx + getLeftX(), dy + getTopY(), w, h);
            }
            return;
        }
        int left = getLeftX();
        int top = getTopY();
        int w = getWidth();
        int h = getHeight();
        // The text origin sits inside the padding and is aligned within the inner area left after
        // padding.
        int textLeft = left + effectivePaddingLeft() + DrawArea.alignOffsetX(w - effectivePaddingLeft() - effectivePaddingRight(), getAlignment());
        int textTop = top + effectivePaddingTop() + DrawArea.alignOffsetY(h - effectivePaddingTop() - effectivePaddingBottom(), getAlignment());
        // The box is drawn before the text so the text lands on top of it.
        drawBox(area, dx + left, dy + top, w, h);
        getTextLayout().draw(dx + textLeft, dy + textTop, getFontColor(), getAlignment());
    }

    /**
     * Overrides the alignment only for this one draw call, then restores the value. The field is
     * restored as set, sentinel included, not as resolved.
     */
    void drawAligned(DrawArea area, int alignment) {
        int prev = this.alignment;
        this.alignment = alignment;
        draw(area);
        this.alignment = prev;
    }

    /**
     * The second argument selects the side: 0 top, 1 right, 2 bottom, 3 left.
     */
    private int effectivePaddingTop() {
        return resolvePadding(getPaddingTop(), 0);
    }

    private int effectivePaddingRight() {
        return resolvePadding(getPaddingRight(), 1);
    }

    private int effectivePaddingBottom() {
        return resolvePadding(getPaddingBottom(), 2);
    }

    private int effectivePaddingLeft() {
        return resolvePadding(getPaddingLeft(), 3);
    }

    /**
     * Integer division truncates. For example, paddings 1, 2, 2 and 2 average to 1.
     */
    int getAveragePadding() {
        return (getPadding(0) + getPadding(1) + getPadding(2) + getPadding(3)) / 4;
    }

    /**
     * Moves a non-zero value up by one and keeps 0 as 0. For example, 3 gives 4 and -2 gives -1.
     */
    int offsetIfNonZero(int val) {
        return val != 0 ? val + 1 : 0;
    }

    /**
     * Turns width and height into inclusive right and bottom edges for drawBackground.
     */
    private void drawBox(DrawArea area, int x, int y, int w, int h) {
        drawBackground(area, x, y, x + w - 1, y + h - 1, getBorderColor(), getBackgroundColor(), getMargin());
    }

    /**
     * Built once per invalidation. Each resolved setting is read at build time, so later changes
     * to the defaults do not reach an existing cache.
     */
    private TTFText getTextLayout() {
        if (cachedText == null && area != null) {
            String label = getText();
            String font = getFontName();
            int fontStyle = getFontStyle();
            double hSize = getFontWidth();
            double vSize = getFontHeight();
            double fontAngle = getFontAngle();
            boolean angleFixed = isAngleFixed();
            // Truncation width is reduced by horizontal padding and kept at least 1. For example,
            // 100 with padding 5 on each side gives 90.
            int usableWidth = Math.max(1, getTruncateWidth() - effectivePaddingLeft() - effectivePaddingRight());
            int truncH = getTruncateHeight();
            cachedText = area.createText(label, font, fontStyle, hSize, vSize, fontAngle, angleFixed, usableWidth, truncH);
        }
        return cachedText;
    }

    /**
     * A null area counts as empty, which keeps the layout and alignment code from running without
     * a DrawArea.
     */
    boolean isEmpty() {
        return StringUtil.isEmpty(getText()) || area == null;
    }

    /**
     * Only drops the cache. The next size or draw query rebuilds it.
     */
    void invalidate() {
        cachedText = null;
    }
}
