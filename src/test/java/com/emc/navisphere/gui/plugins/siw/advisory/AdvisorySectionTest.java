package com.emc.navisphere.gui.plugins.siw.advisory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;

import org.junit.Test;

/**
 * The all-systems Advisories section, which the status bar's Advisories widget opens by its key
 * "TAND": it loads from the all-systems layout with its label and view.
 */
public class AdvisorySectionTest {

    @Test
    public void advisoriesSectionLoadsUnderTheWidgetsKey() throws Exception {
        BareServiceManager.ensure();
        IFxSection advisories = null;
        for (IFxSection section : FxSection.loadSections("NSTlayout/NSTAllScopes.xml")) {
            if ("TAND".equals(section.getKey())) {
                advisories = section;
            }
        }
        assertNotNull(advisories);
        assertEquals("Advisories", advisories.getDisplayBuilder().getLocalizedText());
        assertNotNull(advisories.getSectionHandler());
    }
}
