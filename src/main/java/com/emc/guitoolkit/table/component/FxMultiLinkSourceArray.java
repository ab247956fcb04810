/*
 * Holds either FxLink objects or FxActionInformation objects behind one Object array, keeping the
 * given array itself rather than a copy.
 */
package com.emc.guitoolkit.table.component;

import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.component.FxLink;
import com.emc.utilities.i18n.FxCoreArrayFormat;

public class FxMultiLinkSourceArray {

    private Object[] _actionInfoObjs = null;

    public FxMultiLinkSourceArray(FxLink[] links) {
        _actionInfoObjs = links;
    }

    public FxMultiLinkSourceArray(FxActionInformation[] actionInfos) {
        _actionInfoObjs = actionInfos;
    }

    public Object[] getActionInfoArray() {
        return _actionInfoObjs;
    }

    public String toString() {
        // Elements are joined with the quote-comma-quote string as the separator.
        FxCoreArrayFormat arrayFormatter = new FxCoreArrayFormat("','");
        return arrayFormatter.format(_actionInfoObjs);
    }
}
