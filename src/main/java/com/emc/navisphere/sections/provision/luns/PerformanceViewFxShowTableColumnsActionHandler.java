/*
 * Column-visibility handler for the LUN performance view. Its set of columns to show is eight
 * localized column titles, passed in the constructor right after the base handler is built from
 * its configuration node.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.guitoolkit.table.FxShowTableColumnsActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class PerformanceViewFxShowTableColumnsActionHandler extends FxShowTableColumnsActionHandler {

    public PerformanceViewFxShowTableColumnsActionHandler(Node node) throws Exception {
        super(node);
        // Runs after super, so the base handler is already configured from the node when these
        // names are handed to it.
        String[] colNamesToDisplay = getColumnsToShowString();
        setColumnsToShow(colNamesToDisplay);
    }

    private String[] getColumnsToShowString() {
        // Entries follow a fixed order. Name, LU number, thin, state and RAID group titles come
        // from the EV_LU bundle, then tiering policy from the LUN table bundle. Compression
        // follows from EV_LU, and deduplication comes last from the LUN table bundle.
        String[] colNamesToDisplay = new String[8];
        FxResourceBundle evluBundle = FxResourceBundle.getBundle("com.emc.navisphere.gui.wrappers.resources.EV_LU");
        FxResourceBundle luntableBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.luntable");
        colNamesToDisplay[0] = evluBundle.getString("NAME_NAME");
        colNamesToDisplay[1] = evluBundle.getString("LUNUMBER_NAME");
        colNamesToDisplay[2] = evluBundle.getString("THIN_NAME");
        colNamesToDisplay[3] = evluBundle.getString("STATESTRING_NAME");
        colNamesToDisplay[4] = evluBundle.getString("RAIDGROUPID_NAME");
        colNamesToDisplay[5] = luntableBundle.getString("TIERINGPOLICY_NAME");
        colNamesToDisplay[6] = evluBundle.getString("ISCOMPRESSED_NAME");
        colNamesToDisplay[7] = luntableBundle.getString("DEDUPLICATION_TEXT");
        return colNamesToDisplay;
    }
}
