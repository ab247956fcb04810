/*
 * Filter line that shows a value read from the current Cap data instead of matching log entries,
 * so match is always false. The dotted key is split into path parts once. clear stores the display
 * object, and selectedToList then looks up the value through CapFilterAccess and adds one
 * highlighted line.
 */
package com.emc.clariion.oldframework.LogAnalysis.filtering;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapFilterAccess;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.HiliteEntry;
import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;

import javax.swing.DefaultListModel;

public class CapFilter extends LogFilter {
    private String string;

    private String[] fields;

    private String format;

    private SplatDisplayObject displayObject;

    private CapFilterAccess capAccess = new CapFilterAccess();

    public CapFilter(LogFilterSet logFilterSet, String _string, String _format) {
        super(_string);

        string = _string;
        format = _format;

        // For example, "cap.a.b" becomes {"cap", "a", "b"}.
        fields = _string.split("\\.");

    }

    @Override
    public boolean match(Entry entry) {
        return false;
    } // match

    public void selectedToList(DefaultListModel list) {
        Cap capData;

        // Nothing is added until clear has supplied a display object.
        if (displayObject != null) {
            capData = displayObject.getCap();
            String result = capAccess.access(capData, fields);
            // createInstance passes an empty string when no text follows the key, which gives a
            // line like "cap.a.b: value"; when text is given, it becomes the label instead.
            if (format != null && !format.equals("")) {
                list.addElement(HiliteEntry.create(format + " " + result));
            } else {
                list.addElement(HiliteEntry.create(string + ": " + result));
            }
        }

    }

    @Override
    public void clear(SplatDisplayObject displayObject) {
        super.clear(displayObject);
        this.displayObject = displayObject;
    }
}
