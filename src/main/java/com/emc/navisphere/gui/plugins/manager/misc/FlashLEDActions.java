/*
 * Menu action for enclosure objects that dispatches on the action key. It can flash enclosure LEDs
 * on or off, open the midplane Resume dialog, open enclosure Properties, or bring a bypassed DAE
 * online. getDisplayEffectMask maps each key and the current selection to enable, disable or hide.
 * performAction carries out the chosen operation on an FxCoreSwingWorker background thread, with
 * the wait cursor on while it runs. The private helpers answer what the mask needs to know:
 * whether an enclosure is diskless, which subsystem owns it, and whether Bring Online is
 * supported; performAction checks support again itself.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ChameleonSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_KFlareSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class FlashLEDActions extends JNfxAction
{
    /**
     * Version singleton fetched once per action instance and used for the CIMOM version check on
     * Properties.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public FlashLEDActions()
    {
        super();
    }

    public FlashLEDActions(Node xmlNode) throws Exception
    {
        super(xmlNode);
    }
    
    /**
     * Decides from the cabinet's BusID whether it is diskless. A null object, a failed wrapper or
     * any exception gives false, so the flash actions stay enabled when the check cannot be made.
     */
    private boolean _isDisklessEnclosure(INaviObject daeCabinet)
    {
        boolean isDiskless = false;
        
        try
        {
            if(null != daeCabinet)
            {
                JEV_DAECabinet dae = JEV_DAECabinetFactory.Create(daeCabinet);
                if(null != dae)
                {
                    // If BusID was not fetched with the object, it is refreshed from the server
                    // once before it is read.
                    if(null == dae.getNaviObject().getPropertyByName("BusID"))
                    {
                        // we'll attempt to get it and see if we do now
                        dae.refreshProperties(new String[]{"BusID"});
                    }
                    
                    // a bus ID of 9999 marks a diskless enclosure
                    if (9999L == dae.BusID())
                    {
                        isDiskless = true;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - isDisklessEnclosure: ", ex);
        }
        
        return isDiskless;
    }

    /**
     * Chooses visibility by the action key. Any key or selection that no branch handles falls
     * through to DISPOP_DISABLE at the end.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] targets)
    {
        INaviObject[] selectedObj = getNaviObjects(targets);
        String selectedID = getKey();
        
        // Support flash LEDs on
        if (0 == selectedID.compareTo("MGR_ENCLOSURE_FLASH_LEDS_ON"))
        {
            // Flash acts on exactly one enclosure: enabled unless it is diskless, disabled if it
            // is. With no selection or several objects, the final return disables it.
            if ((null != selectedObj) && (1 == selectedObj.length))
            {
                if ( false == _isDisklessEnclosure(selectedObj[0]))
                {
                    return DISPOP_ENABLE;
                }
                else
                {
                    return DISPOP_DISABLE;
                }
            }
        }
        else 
        // Support flash LEDs off
        if (0 == selectedID.compareTo("MGR_ENCLOSURE_FLASH_LEDS_OFF"))
        {
            if ((null != selectedObj) && (1 == selectedObj.length))
            {
                 if ( false == _isDisklessEnclosure(selectedObj[0]))
                 {
                     return DISPOP_ENABLE;
                 }
                else
                {
                    return DISPOP_DISABLE;
                }
            }
        }
        else
         // Support Resume for JBOD
        if(0 == selectedID.compareTo("MGR_ENCLOSURE_MIDPLANE_RESUME"))
        {
            // A null selection skips this branch and ends disabled, and more than one object
            // disables it. Otherwise the parent subsystem decides: hidden if none is found or it
            // is not ChameleonOrBeyond, enabled if it is.
            if(null != selectedObj)
            {
                if(1 != selectedObj.length)
                {
                    return DISPOP_DISABLE;
                }

                try
                {
                    INaviObject parentSubsystem = _getParentSubsystem(selectedObj[0]);
                    if(null == parentSubsystem)
                    {
                        return DISPOP_HIDE;
                    }

                    if(JEV_Subsystem.IsChameleonOrBeyond(parentSubsystem))
                    {
                        return DISPOP_ENABLE;
                    }

                    return DISPOP_HIDE;
                }
                catch (Exception ex)
                {
                    // Exceptions during the subsystem lookup are logged, and the method falls
                    // through to DISPOP_DISABLE.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - getDisplayEffectMask (for Resume option): ", ex);
                }
            }
        }
        else
        // Support Properties for Enclosure
        if(0 == selectedID.compareTo("MGR_ENCLOSURE_PROPERTIES"))
        {
            if(null != selectedObj)
            {
                if(1 != selectedObj.length)
                {
                    return DISPOP_DISABLE;                    
                }
                
                try
                {
                    // Only the three cabinet classes get the Properties item, and any other class
                    // hides it. For those classes, a CIMOM older than 6.22.0 disables it.
                    String classname = selectedObj[0].getInstanceName().getClassName();
                    if((0 == classname.compareTo("EV_DAECabinet")) ||
                       (0 == classname.compareTo("EV_ExpandableCabinet")) ||
                       (0 == classname.compareTo("EV_DPECabinet")))
                    {                
                        if(false == _versionManager.IsCimomAtLeastVersion(selectedObj[0], "6.22.0"))
                        {
                            return DISPOP_DISABLE;                            
                        }

                        return DISPOP_ENABLE;                        
                    }

                    return DISPOP_HIDE;
                }
                catch (Exception ex)
                {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - getDisplayEffectMask (for Properties option): ", ex);
                }
            }
        }
        else
        // support "Bring Enclosure online"
        if(0 == selectedID.compareTo("MGR_ENCLOSURE_BRING_ONLINE"))
        {
            // Support is tested on the first object before the count is checked. A null or empty
            // selection therefore throws here and ends in the catch, which gives DISPOP_DISABLE.
            try
            {
                // is it supported at all?
                if (_isBringDAEOnlineSupported(selectedObj[0]))
                {
                    // multiple selected ones
                    if (selectedObj.length > 1)
                        return DISPOP_DISABLE;
                    else // the selected one must be bypassed
                    {
                        // A single supported cabinet shows the item only while it is bypassed; a
                        // cabinet that is not bypassed hides it.
                        if (!SubsystemInfo.isBypassed(JEV_DAECabinetFactory.Create(selectedObj[0], true)))
                            return DISPOP_HIDE;
                        else
                            return DISPOP_ENABLE; 

                    }
                }
                else // not supported
                    return DISPOP_HIDE;
            }
            catch (Exception ex)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - getDisplayEffectMask (for Bring Online option): ", ex);
                return DISPOP_DISABLE;
            }
        }
        return DISPOP_DISABLE;
    }
    
    /**
     * This method gets a handle to the EV_Subsystem object that owns the input dae enclosure.<br>
     * 
     * @param dae   [in] - the dae we want to find the owner EV_Subsystem for.
     * 
     * @return  an INaviObject representing the parent EV_Subsystem, or null if 
     * it could not be found.
     */
    private INaviObject _getParentSubsystem(INaviObject dae)
    {
        // The top-level object cache is tried first by instance name. Only on a miss is the
        // EV_HasSubsystem association queried, taking its first result.
        INaviObject parentSS = TopLevelObjectManager.getSubsystem(dae.getInstanceName());
        
        if(null == parentSS)
        {
            // fall back to the association
            parentSS = CIMAPI.NaviValuesToNaviObjects(dae.associators("EV_HasSubsystem", "", (String[])null))[0];
        }
        
        return parentSS;
    }

    public void performAction(IFxActionSource[] targets)
    {
        // Selection and key are read on the calling thread and captured as finals for the worker.
        final INaviObject[] objsTemp = getNaviObjects(targets);
        final String selectedID = getKey();

        FxCoreSwingWorker worker = new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                // The cursor set here is turned off in done(), which runs after any of the return
                // paths below.
                setWaitCursor(true);
                try
                {
                    // FrameworkUI supplies the menu labels used as titles for the flash results.
                    JNfxResourceManager rscMgr = new JNfxResourceManager("FrameworkUI");
                    Param flashLEDs = null;
                    String methodAccessString = null;

                    // Turn on
                    if (0 == selectedID.compareTo("MGR_ENCLOSURE_FLASH_LEDS_ON"))
                    {
                        methodAccessString = "JNFX_FLASH_LEDS_ON_MENU_ITEM_LABEL";
                        // TrueTurnON carries true for on and false for off. No Param is built for
                        // other keys, so the flash call is skipped for them.
                        flashLEDs = new Param("TrueTurnON", true);
                    }
                    else
                
                    // Turn off
                    if (0 == selectedID.compareTo("MGR_ENCLOSURE_FLASH_LEDS_OFF"))
                    {
                        methodAccessString = "JNFX_FLASH_LEDS_OFF_MENU_ITEM_LABEL";
                        flashLEDs = new Param("TrueTurnON", false);
                    }

                    if (null != flashLEDs)
                    {
                        // Popup a message if error
                        INaviActualParameter[] inArgs = {flashLEDs};
                        // Only the first selected object is flashed. The value returned by
                        // flashLEDsA goes straight to showErrorMessage, with the menu label as the
                        // title.
                        JNfxMessageBox
                                .showErrorMessage(objsTemp[0].executeMethod("flashLEDsA", inArgs,
                                        null), rscMgr.getString(methodAccessString));
                    }

                    // Resume for JBOD - Bring up the dialog
                    if(0 == selectedID.compareTo("MGR_ENCLOSURE_MIDPLANE_RESUME"))
                    {
                        try
                        {
                            // The dialog is built for the first object and
                            // checkAnyOpenedResumeDialog is called with it. The window then opens
                            // modeless with the whole selection.
                            ResumeDialog resume = new ResumeDialog(objsTemp[0]);
                            resume.checkAnyOpenedResumeDialog(objsTemp[0]);
                            resume.showModelessWindow(objsTemp[0], objsTemp, false);
                        }
                        catch (Exception ex)
                        {
                            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - performAction (bringing Resume dialog): ", ex);
                        }
                    }

                    // Properties for Enclosure - Bring up the Manager's Properties dialog
                    if(0 == selectedID.compareTo("MGR_ENCLOSURE_PROPERTIES"))
                    {
                        setWaitCursor(true);
                        try
                        {
                            // The properties container is opened modeless for the first object and
                            // titled with the panel's own title.
                            DeviceProperties propertiesPanel = new DeviceProperties(objsTemp[0], 900);
                            propertiesPanel.setViewObject(objsTemp[0]);
                            propertiesPanel.showModelessContainer(propertiesPanel.getTitle());
                        }
                        catch (Exception ex)
                        {
                            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - performAction (bringing Properties dialog): ", ex);
                            // This branch resets the cursor itself on both paths and returns
                            // early, so the bring-online check below never runs for Properties.
                            setWaitCursor(false);
                            return null;
                        }
                        setWaitCursor(false);
                        return null;
                    }

                    // Bring a bypassed DAE online
                    if (0 == selectedID.compareTo("MGR_ENCLOSURE_BRING_ONLINE"))
                    {
                        JNfxResourceManager bringDAERsc = new JNfxResourceManager("BringDAEOnline");
                        JEV_KFlareSubsystem ss = null;

                        INaviObject sel_obj = objsTemp[0];

                        // A null first object is logged at debug level, and nothing else happens.
                        if (null == sel_obj)
                        {
                            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "FlashLEDActions class - performAction: ",
                             "the selected cabinet is null");
                            return null;
                        }

                        // first, must make sure it supports it
                        if (!_isBringDAEOnlineSupported(sel_obj))
                        {
                            // An unsupported cabinet ends the action without any message.
                            return null;
                        }
                        JEV_DAECabinet selectedDAECabinet = null;

                        selectedDAECabinet = JEV_DAECabinetFactory.Create(
                                sel_obj, true);
                        // The first owning subsystem is cast to JEV_KFlareSubsystem and later to
                        // JEV_ChameleonSubsystem. A subsystem of another type throws, which ends
                        // in the outer catch and is logged.
                        JEV_Subsystem[] subsys = selectedDAECabinet.EV_HasSubsystem(null);
                        if (null != subsys && subsys.length > 0)
                            ss = (JEV_KFlareSubsystem) subsys[0];
                        else
                        // no owning subsystem
                        {
                            return null;
                        }
                        // Every DAE of the subsystem is fetched so the enclosures in use can be
                        // counted against the limit.
                        JEV_DAECabinet[] daes = ss.EV_HasDAE(null);

                        // check if it has reached the maximum number of enclosures ss supported
                        int numMaxDAE = 0;
                        int numDAE = daes.length;
                        long numMaxEnclosure = ((JEV_ChameleonSubsystem) subsys[0])
                                .MaxEnclosureNumber();

                        // count the bypassed enclosures
                        for (int i = 0; i < daes.length; i++)
                        {
                            if (SubsystemInfo.isBypassed(daes[i]))
                            {
                                numMaxDAE++;
                            }

                        }

                        // numMaxDAE counts bypassed enclosures, so numDAE - numMaxDAE is the
                        // number not bypassed. For example, 8 DAEs with 2 bypassed and a
                        // MaxEnclosureNumber of 6 gives 6 >= 6 and shows the limit error, while a
                        // maximum of 7 lets the action go on.
                        if ((numDAE - numMaxDAE) >= numMaxEnclosure)
                        {
                            String errorMsg = bringDAERsc
                                    .getString("BRINGDAEONLINE_STR_ERROR_TOO_MANY_ENCLOSURE");
                            MessageFormat mf = new MessageFormat(errorMsg);
                            Object[] objAry =
                            {new Long(numMaxEnclosure)};
                            // The error text is formatted with the maximum enclosure number as
                            // argument {0}.
                            JNfxMessageBox.showErrorMessage(mf.format(objAry), bringDAERsc
                                    .getString("BRINGDAEONLINE_STR_TITLE_TOO_MANY_DAES"));

                            return null;
                        }
                        else
                        {
                            // Swapping data must be read successfully before the Bring Online
                            // dialog opens. On failure, the enclosure number fills both the error
                            // title and the message.
                            if (selectedDAECabinet.GetSwappingDataFromFlare().Success())
                            {
                                BringDAEOnlineDialog bringDAEOnlineDialog = new BringDAEOnlineDialog(
                                        selectedDAECabinet);
                                bringDAEOnlineDialog.showModelessWindow(sel_obj, null, false);
                            }
                            else
                            {
                                MessageFormat mFormat1 = new MessageFormat(bringDAERsc
                                        .getString("BRINGDAEONLINE_STR_TITLE_LOCATE_ENCLOSUER_FAILURE"));
                                Object[] objAry1 =
                                {new Long(selectedDAECabinet.EnclosureNumber())};
                                String title = mFormat1.format(objAry1);

                                MessageFormat mFormat2 = new MessageFormat(bringDAERsc
                                        .getString("BRINGDAEONLINE_STR_ERROR_FAILED_GET_SWAP_DATA"));
                                JNfxMessageBox.showErrorMessage(mFormat2.format(objAry1), title);
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Any failure in the worker, such as a failed remote call or cast, is logged
                    // here, and the worker returns null.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FlashLEDActions class - performAction (bringing Enclosure Online): ", ex);
                }
                return null;
            }

            // Runs after doInBackground finishes on any path and restores the normal cursor.
            public void done()
            {
                setWaitCursor(false);
            }
        };

        // execute starts the background work and returns at once, so performAction does not wait
        // for the operation to finish.
        worker.execute();
    }

    /**
     * Support depends only on whether SubsystemInfo reports the cabinet as a Bigfoot DAE. Both the
     * display mask and performAction use this test.
     */
    private boolean _isBringDAEOnlineSupported(INaviObject sel_obj)
    {
        // only Bigfoot DAEs support it
        if (false == SubsystemInfo.isBigfootDAE(sel_obj))
            return false;
        else
            return true;
    }
}
