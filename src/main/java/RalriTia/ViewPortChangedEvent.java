/*
 * Describes a viewport change by two flags fixed at construction. A static initializer decodes two
 * text fragments once, when the class loads, and toString places each flag after one of them.
 */
package RalriTia;

import java.util.EventObject;

/// <summary>
/// ViewPortChangedEvent describes a viewport change of a ChartViewer, telling whether the
/// horizontal and the vertical extent of the viewport have changed.
/// </summary>
public class ViewPortChangedEvent extends EventObject {

    private boolean xChanged;
    private boolean yChanged;

    /**
     * The source is handed to EventObject, which rejects a null source with
     * IllegalArgumentException.
     */
    ViewPortChangedEvent(ChartViewer source, boolean xChanged, boolean yChanged) {
        super(source);
        this.xChanged = xChanged;
        this.yChanged = yChanged;
    }

    /**
     * Joins fragment 0, xChanged, fragment 1 and yChanged in that order.
     */
    public String toString() {
        return new StringBuffer(textParts[0]).append(xChanged).append(textParts[1]).append(yChanged)
        .toString();
    }
    private static final String[] textParts;

    static {
        String[] s = new String[2];
        char[] data = "".toCharArray();
        int cc = data.length;
        boolean more;
        int k = 0;

        // Each character is XOR-ed with a key cycling through five values.
        more = true;
        while (more) {
            // The loop ends once k reaches the array length, and only then is the decoded string
            // interned and stored.
            more = (k < (cc = data.length));
            if (!more)
                s[0] = new String(data).intern();
            else
            for (int l = k; l < cc; l++) {
                char c = data[l];
                // The key depends on k mod 5, so positions 0, 5 and 10 share the same key.
                int i = ((k % 5) == 0 ? 89 : ((k % 5) == 1 ? 83
                    : ((k % 5) == 2 ? 95 : ((k % 5) == 3 ? 31 : 65)))) ^ c;
                data[l] = (char) i;
                k++;
                more = cc != 0;
            }
        }

        // Resetting k restarts the key cycle, so the second fragment is decoded independently of
        // the first one's length.
        k = 0;
        data = "".toCharArray();
        more = true;
        while (more) {
            more = (k < (cc = data.length));
            if (!more)
                s[1] = new String(data).intern();
            else
            for (int l = k; l < cc; l++) {
                char c = data[l];
                int i = ((k % 5) == 0 ? 89 : ((k % 5) == 1 ? 83
                    : ((k % 5) == 2 ? 95 : ((k % 5) == 3 ? 31 : 65)))) ^ c;
                data[l] = (char) i;
                k++;
                more = cc != 0;
            }
        }

        textParts = s;
    }

}
