/*
 * Extends the install wizard's data model for uninstalling. It loads the uninstall wizard's XML
 * definition and resource bundle into inherited fields, and holds the list of packages to
 * uninstall plus the result of starting the uninstall. SummaryStep reads the list and writes the
 * result after calling the NDU feature.
 */
package com.emc.navisphere.gui.plugins.siw.SwUninstallWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

public class SwUninstallWizardData extends SwInstallWizardData {

    /**
     * File Description
     *
     * The inherited data model for software uninstallation data model
     **/

    // this list holds the package(s) which can be uninstalled,
    // which means they are installed currently.
    private List<String> _pkgsToUninstall = new ArrayList<String>();

    /**
     * Set by SummaryStep: true once the uninstall call succeeds, false after it fails.
     */
    private boolean _uninstallInitiationResult = false;
    private String  _uninstallInitiationDetails = "";

    public SwUninstallWizardData(IFxScope scope)
    {
        // The one-argument constructor uses flag 5, which is passed unchanged to the install data
        // model.
        this(scope, 5);
    }

    public SwUninstallWizardData(IFxScope scope, int uninstallFlag)
    {
        super(scope, uninstallFlag);

        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/siw/SWUninstallWizard.xml");
        _rscMgr  = new JNfxResourceManager("SWUninstallWizard");
    }


    public INaviObject getSubsystem()
    {
        return (this.getSubsystems());
    }

    public void setWizardObject(JNfxWizard wiz)
    {
        super.setJNfxWizard(wiz);
    }

    public void setPkgsToUninstall(List<String> packages)
    {
        // A null list is ignored, so the getter never returns null. A non-null list is stored as
        // is, not copied.
        if(packages != null)
        {
            _pkgsToUninstall = packages;
        }
    }

    public List<String> getPkgsToUninstall()
    {
        // Returns the stored list itself, so changes made through it are seen by every step that
        // shares this model.
        return _pkgsToUninstall;
    }

    public void setUninstallInitiationResult(boolean status)
    {
        _uninstallInitiationResult = status;
    }

    public boolean getUninstallInitiationResult()
    {
        return _uninstallInitiationResult;
    }

    public void setUninstallInitiationStatus(String status)
    {
        _uninstallInitiationDetails = status;
    }

    public String getUninstallInitiationStatus()
    {
        return _uninstallInitiationDetails;
    }
}
