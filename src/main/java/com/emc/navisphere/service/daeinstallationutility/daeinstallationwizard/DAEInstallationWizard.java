/*
 * Wizard frame that holds the DAE installation data and closes through a single cleanup path. Both
 * constructors cast the given data to DAEInstallationWizardData, so data of any other type fails
 * with ClassCastException. cancel, finish and onClose all end in cleanup, which runs the base
 * close handling, releases the data and closes the window. The _closing flag keeps onClose from
 * repeating that work.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;

import java.util.ArrayList;

public class DAEInstallationWizard extends JNfxWizard implements StateMachine
{

    private DAEInstallationWizardData _DAEInstWizardData = null;
    private boolean _closing = false;
    private JNfxResourceManager _rscMgr;

    public DAEInstallationWizard(JNfxWizardData data)
    {
        super(data);
        init(data);
    }

    public DAEInstallationWizard(JNfxWizardData data, INaviObject node)
    {
        super(data, node);
        init(data);
    }

    /**
     * Always returns null, whatever the arguments.
     */
    public String getNext(final boolean isNodeChanged, final ArrayList nodes)
    {
        return null;
    }

    public String getPrevious(final boolean isNodeChanged)
    {
        return null;
    }

    public DAEInstallationWizardData getData()
    {
        return _DAEInstWizardData;
    }

    public void setData(DAEInstallationWizardData data)
    {
        _DAEInstWizardData = data;
    }

    public void cancel()
    {
        cleanup();
    }

    public void finish()
    {
        cleanup();
    }

    public boolean onClose()
    {
        // only cleanup if we didn't receive the cleanup call from cancel or finish
        if (!_closing)
        {
            cleanup();
        }

        return true;
    }

    /**
     * The data is cleaned before the reference is set to null. _closing is raised before
     * closeWindow, so an onClose that arrives afterwards skips a second cleanup, which would
     * dereference the null data.
     */
    public void cleanup()
    {
        super.onClose();
        _DAEInstWizardData.cleanup();
        setData(null);
        _closing = true;
        closeWindow();
    }

    private void init(JNfxWizardData data)
    {
        _DAEInstWizardData = (DAEInstallationWizardData) data;
        _rscMgr = DAEInstallationUtility.getResources();
    }
}
