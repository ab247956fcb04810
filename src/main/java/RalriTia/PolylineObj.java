package RalriTia;

import java.util.Vector;

//
// Internal class for storing a polyline.
//
class PolylineObj extends LineObj
{
    Vector points;      // points on the polyline
    int cellRow, cellCol;       // row and column cell numbers

    //
    // Contructor
    //
    PolylineObj() {
        points = new Vector();
    }

    void addPoint(double x, double y) {
        if ((x == 1.7E308) || (y == 1.7E308)) {
            if (points.size() <= 0)
                return;

            // a missing point breaks the line after the last point
            ((PolylinePoint)points.lastElement()).breakAfter = true;
            if (!Layer.flowFlag)
                return;
        }

        points.add(new PolylinePoint(x, y));
    }

    void setOffset(int rowCellNo, int colCellNo, int borderWidth, int borderColor) {
        cellRow = rowCellNo;
        cellCol = colCellNo;
    }
}
