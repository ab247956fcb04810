/*
 * Forwards drawing calls to a DrawArea. When swapAxes is set, it exchanges the x and y of every
 * point first, so content laid out on one axis is drawn on the other.
 */
package RalriTia;

class OrientedDrawer {

    private DrawArea area;
    private boolean swapAxes;
    private int width;
    private int height;

    OrientedDrawer(DrawArea drawArea, boolean swap, int imgWidth, int imgHeight) {
        this.area = drawArea;
        this.swapAxes = swap;
        this.width = imgWidth;
        this.height = imgHeight;
    }

    void flush() {
        area.flush();
    }

    void drawLine(double x1, double y1, double x2, double y2, int color, int lineWidth) {
        if (swapAxes) {
            double tmpX = x1;
            x1 = y1;
            y1 = tmpX;
            double tmpY = x2;
            x2 = y2;
            y2 = tmpY;
        }
        area.drawLine(x1, y1, x2, y2, color, lineWidth);
    }

    void drawSurface(int x1, int y1, int x2, int y2, int color1, int color2) {
        if (swapAxes) {
            int tmpX = x1;
            x1 = y1;
            y1 = tmpX;
            int tmpY = x2;
            x2 = y2;
            y2 = tmpY;
        }
        // When the axes are swapped, the surface extent is swapped too, so it matches the
        // exchanged coordinates.
        int drawWidth = swapAxes ? height : width;
        int drawHeight = swapAxes ? width : height;
        area.surface(x1, y1, x2, y2, drawWidth, drawHeight, color1, color2);
    }
}
