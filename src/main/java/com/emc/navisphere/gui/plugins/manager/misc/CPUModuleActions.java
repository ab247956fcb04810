/*
 * Menu and toolbar action for a CPU module node, with behaviour chosen by getKey(): a resume key
 * and a properties key. getDisplayEffectMask enables either action for exactly one selected
 * object, disables it for several, and hides it otherwise. performAction uses only the first
 * selected object. For resume, it opens a resume dialog for that object's parent device on a
 * background worker; for properties, it opens a properties dialog on the calling thread.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDeviceFactory;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

/**
 * Class        :  com.emc.navisphere.gui.plugins.manager.misc.CPUModuleActions
 *
 * Description  :  Implementation class for CPU module UI Actions,
 *     both menu and toolbar.
 *
 **************************************************************************/

public class CPUModuleActions extends JNfxAction
{

    /**
     * Static, so every instance shares one manager for the Resume resources; it supplies the
     * resume dialog title.
     */
    private static JNfxResourceManager _rscMgr= new JNfxResourceManager("Resume");

    public CPUModuleActions() { super(); }

    public CPUModuleActions(Node node) throws Exception{
        super(node);
    }
    /**
     * Description : Returns the display effect of the action depending on
     * how many objects are selected.
     * @param aSources
     * @return the display effect mask
     */
    @Override
    public int getDisplayEffectMask (IFxActionSource[] aSources)
    {
         // Always use naviObjects here, in this tree representation. Do not iterate thru aSources
        INaviObject[] naviObjects = getNaviObjects(aSources);
        // Worked example: the resume key with two objects gives DISPOP_DISABLE, and with one
        // object gives DISPOP_ENABLE. Zero objects, a null array or any other key falls through to
        // DISPOP_HIDE.
        String key = getKey();

        if (0 == key.compareTo("MGR_CPU_MODULE_RESUME")  ){
            if (naviObjects != null)
            {
                if (naviObjects.length == 1)
                {
                    return DISPOP_ENABLE; // enable and show
                }
                else if (naviObjects.length > 1)
                {
                    return DISPOP_DISABLE; // disable and show
                }
            }
        }
        else if (0 == key.compareTo("MGR_CPU_MODULE_PROPERTIES"))
        {
            if (naviObjects != null)
            {
                if (naviObjects.length == 1)
                {
                    return DISPOP_ENABLE; // enable and show
                }
                else if (naviObjects.length > 1)
                {
                    return DISPOP_DISABLE; // disable and show
                }
            }
        }

        // Fall through if no matches for the above
        return DISPOP_HIDE;
    }
    /**
     * Executes the processing of the action.
     *
     * <p>
     * Description : This will do the actual action that the command describes.
     *
     * @param aSources - the sources of the action.
     */

    public void performAction(IFxActionSource[] aSources)
    {
        // Always use naviObjects here, in this tree representation
        final INaviObject[] naviObjectsConst = getNaviObjects(aSources);
        String key = getKey();

        // A null or empty selection does nothing, and any objects past the first are ignored.
        if (naviObjectsConst == null || naviObjectsConst.length < 1  )
        {
            return;
        }
        if (0 == key.compareTo("MGR_CPU_MODULE_RESUME"))
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground() {
                    // The wait cursor is set inside the worker and cleared after the catch, so it
                    // is reset even when the lookup throws.
                    CPUModuleActions.this.setWaitCursor(true);

                    try
                    {

                        JEV_SPSubDevice spDev;
                        // Only a sub device whose type is 0 is handled, and only when it reports
                        // exactly one parent. Every other case ends without a dialog or a message.
                        spDev = JEV_SPSubDeviceFactory.Create(naviObjectsConst[0]);
                        if (spDev != null && spDev.SPSubDeviceType() == 0L)
                        {
                            JEV_ExpandableSPDevice[] dev;
                            JEV_ExpandableSPDevice device = null;
                            dev = spDev.EV_HasParentPtr(null);
                            if (dev != null && dev.length == 1)
                                device = dev[0];

                            if (device != null)
                            {
                                INaviObject objSP = device.getNaviObject();
                                if (objSP != null)
                                {
                                    ResumeDialog dlg = new ResumeDialog(objSP,
                                    _rscMgr.getString("RESUME_CPU_FRU"));
                                    if (dlg != null)
                                    {
                                        dlg.checkAnyOpenedResumeDialog(objSP);
                                        dlg.showModelessWindow(objSP, null, false);
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception exp)
                    {
                        // Failures are only logged at debug level, and no message is shown.
                        JNfxLog.DEBUG(exp.getMessage(), "CPUModuleActions::actionPerformed");
                    }
                    CPUModuleActions.this.setWaitCursor(false);
                    return null;
                }

                // Nothing runs on completion; the dialog is opened from doInBackground itself.
                public void done()
                {
                }
            };
            worker.execute();
        }
        else if (0 == key.compareTo("MGR_CPU_MODULE_PROPERTIES"))
        {
            try
            {
                // The dialog is built for the first selected object and set to view that same
                // object; any failure shows a generic internal error message.
                DeviceProperties dlg = new DeviceProperties(naviObjectsConst[0], 14);
                dlg.setViewObject(naviObjectsConst[0]);
                dlg.showModelessContainer(dlg.getTitle());
            }
            catch (Exception exp)
            {
                JNfxMessageBox.showInternalErrorMessage("CPU Module Properties Dialog");
            }
        }
    }

}
