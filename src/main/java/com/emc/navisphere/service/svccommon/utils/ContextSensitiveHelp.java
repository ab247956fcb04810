package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INfxSVCContextHelp;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.helpservice.IFxHelpService;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps one shared table of help resource managers, keyed by bundle name, and resolves help IDs
 * against it.
 */
public class ContextSensitiveHelp implements INfxSVCContextHelp
{

    // Class Instance
    private static ContextSensitiveHelp _instance = null;



    // Class Members
    private static Hashtable<String, JNfxResourceManager> _rscManagerTable = null;


	//Unique identifiers for this application's resource bundles
	public static final String RSC_USMGeneral_UI = "USMGeneralUIHelpRsc";
	public static final String RSC_SERVICEABILITY_HELP = "ServiceabilityUIHelpRsc";
	public static final String RSC_SERVICEABILITY_UI = "ServiceabilityUI";

	//Unique identifier for the application's resource bundle which
	// contains the language directory resource key (and value)
	    public static final String RSC_TAG_LANGUAGE_DIR = "NST_HELP_LANGUAGE_DIRECTORY";
	    public static final String DEFAULT_LANGUAGE_DIR = "Languages";


    public ContextSensitiveHelp()
    {
        // Only the first constructed object fills the static table and becomes the instance. Later
        // constructor calls create objects that share that table without adding to it.
        if (_instance == null)
        {
            _rscManagerTable = new Hashtable<String, JNfxResourceManager>();

            try
            {
                addHelpTopicFile(RSC_USMGeneral_UI);
				addHelpTopicFile(RSC_SERVICEABILITY_HELP);
				addHelpTopicFile(RSC_SERVICEABILITY_UI);
            }
            catch (NaviToolException ex)
            {
                // The instance is still registered after this, with whatever bundles were added
                // before the failure.
                JNfxLog.ERROR("Internal error initializing context help system.", "ContextSensitiveHelp constructor");
            }

            _instance = this;
        }
	}

        /**
         * Adds a localized help topic file
         * Used to associate user interface elements with localized help
         * topic strings that the help system can interpret.
         *
         * @param helpTopicBundle A resource bundle name conforming to the file.
         */
        public void addHelpTopicFile(String helpTopicBundle) throws NaviToolException
        {
            // Null or empty names are rejected. Adding an existing name replaces its manager.
            if (helpTopicBundle == null || helpTopicBundle.length() == 0)
            {
                throw new NaviToolException("NST Framework Help Facility",
                                            0,
                                            "Attempted to add an invalid help topic filename.");
            }

            JNfxResourceManager newResourceManager = new JNfxResourceManager(helpTopicBundle);

            _rscManagerTable.put(helpTopicBundle, newResourceManager);
        }


    public static ContextSensitiveHelp getInstance()
    {
            // Check for this being the initial instantiation
            // (i.e. this should really only be created once).
            if (_instance == null)
            {
                _instance = new ContextSensitiveHelp();
            }

        return _instance;
    }

	@Override
	public void launchContextSensitiveHelp(String helpID)
	{
		// Receives null if no bundles are registered.
		String activeHelpID = _getResourceString(helpID);

        IFxHelpService helpService = (IFxHelpService) FxServiceFactory.getService("HelpService");
        helpService.showHelp( 16, activeHelpID );
	}


    /**
     * Retrieves the help identifier string from the help resource manager.
     * This method will search all of the resource managers for a match
     * and return it; without a match the last looked-up value is returned.
     *
     * @return The active help identifier.
     */
    private String _getResourceString(String helpID)
    {
        JNfxResourceManager resourceManager = null;
        String topicID = null;

        // Hashtable key order is not fixed, so when several bundles define the same ID, which one
        // wins can vary.
        for (Enumeration<String> bundles = _rscManagerTable.keys(); bundles.hasMoreElements(); )
        {
            resourceManager = _rscManagerTable.get(bundles.nextElement());

            topicID = resourceManager.getString(helpID);

            // The comparison uses the trimmed value. A result equal to the ID itself counts as no
            // match and the search goes on; without any match, the last bundle's value is
            // returned.
            topicID = topicID.trim();

            if (topicID.compareTo(helpID) != 0)
            {
                // Found a match
                break;
            }
        }

        return topicID;
    }
}
