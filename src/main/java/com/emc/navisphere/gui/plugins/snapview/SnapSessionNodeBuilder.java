package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;

import org.w3c.dom.Node;

/**
  * Class Serves to sort snap sessions into the reserved and non-reserved folders.
  */
public class SnapSessionNodeBuilder extends DefaultObserverBuilder
{
	/**
     * Constructs SnapSessionNodeBuilder.
     */
	public SnapSessionNodeBuilder()
	{
		super();
	}

	/**
     * Sets the View Model state for this Builder instance
     *
     * @param builderListener IModelBuilderListener instance
     * @param xmlElement Xml element hierarchy from tree definition xml
     *
     * @return the objects returned by the superclass initialization
     */
	public INaviObject[] initialize(IModelBuilderListener builderListener, Node xmlElement)
	{
        return super.initialize(builderListener, xmlElement);
	}

    /**
     *
     * @param instanceName INaviInstanceName instance
     *
     * @return boolean
     *      Whether or not to allow a node to be shown
     */
	public boolean pass(INaviInstanceName instanceName)
	{
        boolean bRetVal = false;

        try
        {
			// The object is fetched before the class check so the targeted refresh below and the
			// session wrapper both use the same instance.
			INaviObject naviObject = getNaviObject(instanceName);
            if(instanceName.classIsA("EV_SnapSession"))
            {
                // do a targeted refresh of the IsUserCreated property
                naviObject.refreshProperties(new String[] { "IsUserCreated"});
            }

            // The folder node ID picks the filter. Any node ID not listed leaves bRetVal false, so
            // that folder shows no sessions.
            String strFolderName = getNodeID();
            if(strFolderName.compareTo("Snap Sessions") == 0 ||
                strFolderName.compareTo("ALU Snapshot Session LUN") == 0 ||
                strFolderName.compareTo("Snapshot Session LUN") == 0 ||
                strFolderName.compareTo("Provider Snap Sessions") == 0)
            {
                // Non-reserved folders show a session only when the helper returns true.
                bRetVal = _isSnapSessionNotReserved(
                        JNaviSnap_SessionFactory.Create(naviObject));
            }
            else if (strFolderName.compareTo("Reserved Snap Sessions") == 0 ||
                    strFolderName.compareTo("Reserved ALU Snap Session LUN") == 0 ||
                    strFolderName.compareTo("Reserved Snap Session LUN") == 0 ||
                    strFolderName.compareTo("Provider Reserved Snap Sessions") == 0)
            {
                // Reserved folders show the complement. A session the helper cannot read, whether
                // null or throwing, therefore lands in the reserved folders.
                bRetVal = !_isSnapSessionNotReserved(
                        JNaviSnap_SessionFactory.Create(naviObject));
            }
        }
        catch (Exception ie)
        {
            // Any failure above is only logged. The node stays hidden because bRetVal is still
            // false.
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Pass Error", ie);
        }
		return bRetVal;
    }

    /**
     * Returns true if the specified snapshot session is not reserved: on newer
     * CIMOMs when it is user created, otherwise when it is not incremental.
     *
	 * @param session the snapshot session instance
     * @return boolean
     */
    protected boolean _isSnapSessionNotReserved(JNaviSnap_Session session)
    {
        // This stays false for a null session or on an exception, and pass() reads false as
        // reserved.
        boolean result = false;
        if(session != null)
        {
            // CIMOMs older than 6.7.0 fall back to IsIncremental, so incremental sessions count as
            // reserved there.
            try
            {
                // make sure we have at least CIMOM rev 6.7.0 before trying to
                // use the IsUserCreated property.
                if(_versionManager.IsCimomAtLeastVersion(session.getNaviObject(), "6.7.0"))
                {
                    result = session.IsUserCreated();
                }
                else
                {
                    result = !session.IsIncremental();
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "_isSnapSessionNotReserved Error", e);
            }
        }
        return result;
    }
}
