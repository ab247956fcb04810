package RalriTia;

//
// The ContourLayer class represents the layer to show the contour lines
//
class ContourLayer extends BaseLabel
{
    //
    // Constructor.
    //
    // @r the renderer
    // @contours contour slots
    // @thickness line thickness
    // @v1, v2, v3 and v4 the corner values
    ContourLayer(Renderer r, int[] contours, int thickness, double v1, double v2, double v3, double v4,
        boolean resampleEnabled)
    {
        this.thickness = thickness;
        if (StringUtil.count(contours) > 0)
            r.addPath(buildContour(getLength(), v1, v2, v3, v4, contours, resampleEnabled));
    }

    static String buildContour(long len, double v1, double v2, double v3, double v4, int[] contours,
        boolean dataResampled)
    {
        DrawParams p = new DrawParams();

        PathWriter.writeSurface(p, len, v1, v2, v3, v4, dataResampled);

        appendContours(p, contours);
        return p.toString();
    }

    static void appendContours(DrawParams p, int[] contours)
    {
        for (int i = 0; i < contours.length; i += 2) {
            int contour = contours[i + 1];
            if (contour == 1024) {
                // A contour value of exactly 1024 adds lines just below and above the position,
                // depending on the neighbouring contour values.
                if (i > 1) {
                    if (contours[i - 1] > 1024) {
                        appendContourLine(p, contours[i] / 2.56, 1.001);
                    }
                    if (contours[i - 1] < 1024) {
                        appendContourLine(p, contours[i] / 2.56, 0.999);
                    }
                }
                if (i + 3 < contours.length) {
                    if (contours[i + 3] > 1024) {
                        appendContourLine(p, contours[i] / 2.56 + 0.001, 1.001);
                    }
                    if (contours[i + 3] < 1024) {
                        appendContourLine(p, contours[i] / 2.56 + 0.001, 0.999);
                    }
                }
            } else {
                appendContourLine(p, contours[i] / 2.56, contour / 1024d);
            }
        }
    }

    private static void appendContourLine(DrawParams p, double contourPos, double contour)
    {
        PathWriter.writeContourLine(p, contourPos, (contour > 1) ? 0xffffff : 0x000000,
            (contour >= 1) ? 1 - 1 / contour : 1 - contour);
    }

    // Draws this layer on the output device
    //
    // @params p the DrawParams to use
    // @r the output device
    void drawLayer(Renderer r, DrawParams p, long len, String s)
    {
        r.drawPath(p, len, thickness, s, 0);
        drawWithAttributes(r, p, len, s, strings[0], strings[1]);
    }

    private int thickness;

    private static final String[] strings = {
        xorDecode("".toCharArray()),
        xorDecode("".toCharArray())
    };

    private static String xorDecode(char[] s)
    {
        for (int i = 0; i < s.length; ++i) {
            s[i] ^= (char)(i % 5 == 0 ? 74 : i % 5 == 1 ? 29 : i % 5 == 2 ? 3 : i % 5 == 3 ? 8 : 87);
        }
        return new String(s).intern();
    }
}
