package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;

/**
 * 
 * Define the additions to include into summary details screens.
 * This includes adding the service provider contact information to the screen.
*/

public class DetailsSummary extends Summary
{
    
    /**
     * Creates a DetailsSummary and adds the service provider message to the screen.
     * @param rscMgr -- The resource manager to search for resources
     * @param title -- The title to display above the summary
     * @param contentsPropertyKeyName -- The text to display in the summary
     */
    public DetailsSummary(JNfxResourceManager rscMgr,
                          String title, String contentsPropertyKeyName)
    {
        // The title is set before the contact message replaces the title label.
        super(rscMgr);

        setTitle(title);
        
        // Create and set the service provider string which alerts the
        // user to call the service provider to fix hardware problems.
        String sp_name = RegCustomdata.getInstance().getServiceProviderName();
        
        Object parms[] = new Object[1];
        parms[0] = sp_name;
        String msg = getResourceManager().getString("WIZARD_DETAILS_SUMMARY_CONTACT_SERVICE_PROVIDER");
        // The resource string is a MessageFormat pattern whose {0} receives the service provider
        // name. A literal apostrophe in it must be doubled to appear.
        MessageFormat mf = new MessageFormat(msg);
        setTitleLabel(mf.format(parms));
        
        // Set the summary text.
        setText(contentsPropertyKeyName);
	}
}
