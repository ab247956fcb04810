/*
 * Draws text in its base color and, when configured, draws it again with a second color whose
 * alpha the constructor derives from intensity.
 */
package RalriTia;

class ShadowedText extends BaseLabel {

    private int color;
    private int shadowColor;

    ShadowedText(int color, double intensity) {
        this.color = color;
        shadowColor = 0xff000000;
        // Above 1, the alpha is 255/intensity on white. For example, intensity 2 gives 127.5
        // before rounding. A result of 255 or more leaves the no-overlay sentinel in place.
        if (intensity > 1.0) {
            int alpha = (int) StringUtil.round(255.0 / intensity);
            if (alpha >= 255) {
                return;
            }
            shadowColor = (alpha << 24) | 0xffffff;
            if (!Layer.flowFlag) {
                return;
            }
        }
        // Up to 1, the alpha is intensity*255 on black. Intensity 1.0 gives 255, so no overlay is
        // drawn.
        int alpha = (int) StringUtil.round(intensity * 255.0);
        if (alpha < 255) {
            shadowColor = alpha << 24;
        }
    }

    void draw(Renderer renderer, DrawParams params, long offset, String text) {
        renderer.drawText(params, offset, color, text, 0);
        // 0xff000000 marks that no second pass was configured.
        if (shadowColor != 0xff000000) {
            renderer.drawText(params, offset, shadowColor, text, 0);
        }
    }
}
