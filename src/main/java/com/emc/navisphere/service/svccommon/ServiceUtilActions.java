/*
 * Handles a GUI action by reading the action's key. When the key is null or equals
 * REPOSITORY_CATALOG (ignoring case), it builds a new SMSLocalizedCatalog and displays it; any
 * other key does nothing.
 */
package com.emc.navisphere.service.svccommon;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.service.svccommon.smsRepository.SMSLocalizedCatalog;

import org.w3c.dom.Node;

/**
 * 
 * <tt>ServiceUtilActions</tt> is used to handle GUI actions. 
 *
 */
public class ServiceUtilActions extends JNfxAction
{
    private IFxCoreLogger _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

    public ServiceUtilActions()
    {
        super();
    }

    /**
     *
     * @param node
     * @throws Exception
     */
    public ServiceUtilActions(Node node) throws Exception
    {
        super(node);
    }

    /**
     * Performs action specified by the GUI
     *
     * @param iFxActionSource
     */
    public void performAction(IFxActionSource[] iFxActionSource)
    {
        String key = getKey();

        // A missing key takes the same path as REPOSITORY_CATALOG, so an action defined without a
        // key still opens the catalog.
        if(key == null || (key.compareToIgnoreCase("REPOSITORY_CATALOG") == 0))
        {
            SMSLocalizedCatalog localizedCatalog = new SMSLocalizedCatalog();
            localizedCatalog.displayCatalog();
        }
    }
}
