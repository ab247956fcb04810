/*
 * Decides how battery actions are displayed and launches their dialogs. getDisplayEffectMask maps
 * the selected sources to INaviObjects and returns a mask chosen by the action key.
 * MGR_BATTERY_SET_TEST_TIME on one battery gives 0 only for a Megatron subsystem with BatteryType
 * 2, and 3 otherwise. MGR_BATTERY_RESUME on one battery gives 3 for an expandable-or-beyond
 * subsystem and 2 otherwise. All other cases give 2. performAction opens the matching dialog from
 * a background worker.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDevice;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import org.w3c.dom.Node;

public class BatteryActions extends JNfxAction
{
    public BatteryActions()
    {
        super();
    }


    public BatteryActions(Node aNode)throws Exception
    {
        super(aNode);
    }


    public int getDisplayEffectMask(IFxActionSource[] atsSrc)
    {
        INaviObject aobjs[] = getNaviObjects(atsSrc);

        return getDisplayEffectMaskFromNaviObjects(aobjs);
    }
    /**
     * The set-test-time block applies only to a single non-null selection. Two selected batteries
     * skip it and fall into the resume check, which fails on the key and returns 2 rather than 3.
     */
    protected int getDisplayEffectMaskFromNaviObjects(INaviObject[] aobjs)
    {
        String key = getKey();

        // check the action key, if it is for set test time enable that action only
        // for Megatron subsystems with battery type 2
        if (key.equals("MGR_BATTERY_SET_TEST_TIME") && aobjs!=null && aobjs.length==1 && aobjs[0]!=null) {
            JEV_BatteryDevice device = JEV_BatteryDeviceFactory.Create(aobjs[0]);
            if (device!=null) {
                try {
                    JEV_Subsystem subsys = device.GetSubsystem();
                    if (subsys==null || !subsys.isMegatron()) return 3;

                    // A selection that is not a CIMObject fails this cast; the catch below then
                    // shows an internal error and returns 3.
                    CIMObject ci = (CIMObject)aobjs[0];
                    if (ci==null) return 3;

                    if (ci.getIntProperty("BatteryType")!=2) return 3;

                } catch(Exception e) {
                    JNfxMessageBox.showInternalErrorMessage("getDisplayEffect()");
                    return 3;
                }

            }
            else return 3;

            return 0;
        }

        // lets see, if it Resume action
        try {
            if (key.equals("MGR_BATTERY_RESUME") && aobjs!=null && aobjs.length==1 && aobjs[0]!=null) {
                JEV_BatteryDevice aDevice = JEV_BatteryDeviceFactory.Create(aobjs[0]);
                // A null device or subsystem throws inside the try, so the catch shows an internal
                // error and the action gets 2.
                JEV_Subsystem subSystem = aDevice.GetSubsystem();
                return JEV_Subsystem.IsExpandableOrBeyond(subSystem.getNaviObject())? 3 : 2;
            }
            else return 2;
        } catch(Exception e) {
            JNfxMessageBox.showInternalErrorMessage("getDisplayEffect()");
            return 2;
        }
    }


    /**
     * objsTemp is final so the anonymous workers can use it. An unrecognized key does nothing. The
     * resume branch reads objsTemp[0] and needs at least one selected object.
     */
    public void performAction(IFxActionSource[] atsSrc)
    {
        String key = getKey();
        final INaviObject objsTemp[] = getNaviObjects(atsSrc);


        if (key.equals("MGR_BATTERY_SET_TEST_TIME")) {   // MGR_BATTERY_SET_TEST_TIME
            FxCoreSwingWorker worker = new FxCoreSwingWorker(){
                public Object doInBackground(){
                    try{
                        BatteryTestTimeDialog dialog = new BatteryTestTimeDialog();
                        // The set-test-time dialog is shown modally from inside the worker's
                        // background method.
                        dialog.showModalWindow(objsTemp);
                    }catch(Exception e) {
                        JNfxMessageBox.showInternalErrorMessage("Battery Test Time Dialog");
                    }
                    return null;
                }
                public void done() {}
            };
            worker.execute();
        }  else if (key.equals("MGR_BATTERY_RESUME")) { // MGR_BATTERY_RESUME
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground(){
                    // The wait cursor is cleared after dialog creation whether or not it failed,
                    // because any exception is caught before setWaitCursor(false).
                    setWaitCursor(true);

                    try{
                        ResumeDialog resumeDialog = new ResumeDialog(objsTemp[0]);
                        resumeDialog.showModelessWindow(objsTemp[0], objsTemp, false);
                    }catch(Exception e) {
                        JNfxMessageBox.showInternalErrorMessage("Resume Dialog");
                    }

                    setWaitCursor(false);
                    return null;
                }
                public void done() {}
            };
            worker.execute();
        }
   }

}
