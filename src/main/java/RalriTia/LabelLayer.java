/*
 * Keeps a label's style type and, on construction, renders the contour of a point set into the
 * given box. addLabel then renders and draws label text through the renderer, using two names
 * decoded once when the class loads.
 */
package RalriTia;

//
// Internal class to represent a label
//
class LabelLayer extends BaseLabel
{
    /**
     * Style type handed to renderer.renderLabel for each added label.
     */
    private int stype;

    /**
     * Filled once by the static block; addLabel passes index 1 before index 0 to drawLabel.
     */
    private static final String[] decodedNames;

    static {
        String[] names = new String[2];
        names[0] = decodeName("");
        names[1] = decodeName("");
        decodedNames = names;
    }

    //
    // Constructor
    //
    LabelLayer(Renderer renderer, int[] points, int stype, int x, int y, int width, int height) {
        this.stype = stype;

        // Draw the contour only if there are points and the area is not empty
        if (StringUtil.arrayLength(points) > 0 && height > 0 && width > 0) {
            DrawParams params = new DrawParams();
            LayerFactory.prepare(params, getArea(), x, y, width, height, false);
            ContourLayer.appendContours(params, points);
            renderer.render(params);
        }
    }

    //
    // Add the label at the given position
    //
    void addLabel(Renderer renderer, DrawParams params, long id, String text) {
        // Renders the label first, then draws it, with the same params and id.
        renderer.renderLabel(params, id, stype, text, 0);
        drawLabel(renderer, params, id, text, decodedNames[1], decodedNames[0]);
    }

    //
    // Decode a stored string
    //
    private static String decodeName(String s) {
        char[] cs = s.toCharArray();
        int i = 0;
        do {
            int key;
            // The key is picked by index modulo 5, so the key sequence repeats every five
            // characters.
            switch (i % 5) {
            case 0:
                key = 114;
                break;
            case 1:
                key = 85;
                break;
            case 2:
                key = 28;
                break;
            case 3:
                key = 17;
                break;
            default:
                key = 18;
                break;
            }
            cs[i] = (char)(cs[i] ^ key);
            i++;
        } while (i < cs.length);
        return new String(cs).intern();
    }
}
