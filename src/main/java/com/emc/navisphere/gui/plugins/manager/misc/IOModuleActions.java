/*
 * Provides the menu actions for I/O module and SP sub-device objects: it decides whether each
 * action is hidden, disabled or enabled, and it runs the chosen action. The action key set on the
 * base action selects the branch in both getDisplayEffectMask and performAction. The resume and
 * LED actions run in background workers. The helpers find the SP that owns the module, build a
 * slot label, check whether the module can flash its LEDs and report the outcome in a message box.
 * The static resource manager, the version manager and the lazily created logger are shared by all
 * of these paths.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubDeviceFactory;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class IOModuleActions extends JNfxAction
{
    /**
     * One static resource manager serves every instance; it supplies the labels, message formats
     * and menu captions used by the label and message helpers.
     */
    private static JNfxResourceManager _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Created lazily by _getLogger; the Node constructor fills it in.
     */
    private IFxCoreLogger _logger = null;

    public IOModuleActions (Node actionNode) throws Exception
    {
       super(actionNode);

       _getLogger();
    }

    public IOModuleActions () { }

    private IFxCoreLogger _getLogger()
    {
       if (_logger == null)
       {
          FxCoreLogManager.getInstance();
          _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
       }

       return _logger;
    }

    /**
     * The action key chooses the rule. For the two flash keys, only the first selected object is
     * checked for flashability: if it cannot flash, the action is hidden whatever the count;
     * otherwise one object enables it and two or more disable it. Resume and properties are
     * enabled for exactly one object and disabled for more. An empty selection, or any other key,
     * hides the action.
     */
    public int getDisplayEffectMask(IFxActionSource[] selectedSources)
    {
        INaviObject []selectedNaviObjects = getNaviObjects(selectedSources);
        String thisKey = this.getKey();

        if( selectedNaviObjects == null || selectedNaviObjects.length == 0 )
        {
            return DISPOP_HIDE;
        }
        else if (0 == thisKey.compareTo("MGR_IO_MODULE_FLASH_LEDS_ON"))
        {
            // Flashability is checked before the count, so a first object that cannot flash hides
            // the action even when several objects are selected.
            if (_isIOModuleDeviceFlashable(selectedNaviObjects[0]) == false) {
               return DISPOP_HIDE;
            } else if (selectedNaviObjects.length > 1) {
               return DISPOP_DISABLE;
            } else {
               return DISPOP_ENABLE;
            }
        }
        else if (0 == thisKey.compareTo("MGR_IO_MODULE_FLASH_LEDS_OFF"))
        {
            if (_isIOModuleDeviceFlashable(selectedNaviObjects[0]) == false) {
               return DISPOP_HIDE;
            } else if (selectedNaviObjects.length > 1) {
               return DISPOP_DISABLE;
            } else {
               return DISPOP_ENABLE;
            }
        }
        else if (0 == thisKey.compareTo("MGR_IO_MODULE_RESUME"))
        {
            if( (selectedNaviObjects != null) && (selectedNaviObjects.length == 1) )
            {
                return DISPOP_ENABLE;
            }
            else if( (selectedNaviObjects != null) && (selectedNaviObjects.length > 1) )
            {
                return DISPOP_DISABLE;
            }
        }
        else if (0 == thisKey.compareTo("MGR_IO_MODULE_PROPERTIES"))
        {
            if( (selectedNaviObjects != null) && (selectedNaviObjects.length == 1) )
            {
                return DISPOP_ENABLE;
            }
            else if( (selectedNaviObjects != null) && (selectedNaviObjects.length > 1) )
            {
                return DISPOP_DISABLE;
            }
        }

        // This is reached for keys that no branch above handles.
        return DISPOP_HIDE;
    }


    /**
     * Does nothing for a null or empty selection. Every branch acts only on the first selected
     * object, even when more are selected.
     */
    public void performAction(IFxActionSource[] selectedSources)
    {
        INaviObject []selectedNaviObjects = getNaviObjects(selectedSources);
        String thisKey = this.getKey();

        if( (selectedNaviObjects == null) || (selectedNaviObjects.length < 1) )
        {
            return ;
        }
        // A final reference lets the anonymous worker classes below capture the selection.
        final INaviObject[] naviObjectsConst = selectedNaviObjects;

        if( 0 == thisKey.compareTo("MGR_IO_MODULE_RESUME"))
        {
            // The SP lookup and the label lookup may query the device, so they run off the UI
            // thread. The dialog is built only when both lookups return a value.
            FxCoreSwingWorker ioModuleResumeWorker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    setWaitCursor(true);

                    INaviObject objSP = _getAssociatedSP(naviObjectsConst[0]);
                    String toResume = _getIOModuleOrSlotLabel(naviObjectsConst[0]);

                    if (((objSP != null) && (toResume != null)))
                    {
                       ResumeDialog resumeDialog = new ResumeDialog(objSP, toResume);
                       if( resumeDialog != null )
                       {
                          resumeDialog.checkAnyOpenedResumeDialog(objSP);
                          try
                          {
                             resumeDialog.showModelessWindow(objSP, new INaviObject[] {objSP}, false);
                          }
                          catch (Exception ex)
                          {
                             // After a failure here the worker still reaches the line that turns
                             // the wait cursor off.
                             _logger.error(ex.toString(), "IOModuleActions", "actionPerformed()");
                          }

                       }
                    }
                    setWaitCursor(false);
                    return null;
                }

                public void done()
                {
                }
            };

            ioModuleResumeWorker.execute();
        }
        else if( 0 == thisKey.compareTo("MGR_IO_MODULE_PROPERTIES"))
        {
            try
            {
                // The class of the first object chooses the integer passed to DeviceProperties: 14
                // for an SP sub-device and 18 for an I/O module.
                DeviceProperties _devProp = null;

                if (selectedNaviObjects[0].classIsA("EV_SPSubDevice")){
                    _devProp = new DeviceProperties(selectedNaviObjects[0], 14);
                }
                else if (selectedNaviObjects[0].classIsA("EV_IOModuleDevice")){
                    _devProp = new DeviceProperties(selectedNaviObjects[0], 18);
                }

                _devProp.setViewObject(selectedNaviObjects[0]);
                _devProp.showModelessContainer(_devProp.getTitle());
            }
            catch (Exception ex)
            {
                // Any failure in this branch, whether building or showing the dialog, is reported
                // with the same generic internal-error message.
                JNfxMessageBox.showInternalErrorMessage("IO Module Properties Dialog");
            }
        }
        else if( 0 == thisKey.compareTo("MGR_IO_MODULE_FLASH_LEDS_ON"))
        {
            // The caption is read here, before the worker starts, and is captured as a final
            // value; _showMessage later uses it as the dialog caption.
            final String strAction = _rscMgr.getString("FLASH_LEDS_ON_MENU_ITEM_LABEL");
            FxCoreSwingWorker flashLEDsWorker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    _flashLEDs(naviObjectsConst[0], true, strAction);
                    setWaitCursor(false);
                    return null;
                }

                public void done()
                {
                }
            };

            flashLEDsWorker.execute();
        }
        else if( 0 == thisKey.compareTo("MGR_IO_MODULE_FLASH_LEDS_OFF"))
        {
            final String strAction = _rscMgr.getString("FLASH_LEDS_OFF_MENU_ITEM_LABEL");
            FxCoreSwingWorker flashLEDsWorker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    _flashLEDs(naviObjectsConst[0], false, strAction);
                    setWaitCursor(false);
                    return null;
                }

                public void done()
                {
                }
            };
            flashLEDsWorker.execute();
        }
    }

    /**
     * For an SP sub-device, a parent is looked up only when SPSubDeviceType is 1, and it must be
     * exactly one non-null parent. For an I/O module, it must be exactly one non-null associated
     * expandable SP. In every other case null is returned, and any exception is logged at debug
     * level and also gives null.
     */
    private INaviObject _getAssociatedSP(INaviObject selectedNaviObject)
    {
        INaviObject objSP = null;

        try
        {

            if( selectedNaviObject.classIsA("EV_SPSubDevice") ){
                JEV_SPSubDevice sipSubDevice = JEV_SPSubDeviceFactory.Create(selectedNaviObject);

                if ((sipSubDevice != null) && (sipSubDevice.SPSubDeviceType() == 1L))
                {
                     JEV_ExpandableSPDevice [] ewSPArray = sipSubDevice.EV_HasParentPtr(null);

                      if( (ewSPArray != null)
                          && (ewSPArray.length == 1)
                          && (ewSPArray[0] != null) ){

                         objSP = ewSPArray[0].getNaviObject();
                      }
                }
            }else{
                if (selectedNaviObject.classIsA("EV_IOModuleDevice")){
                    JEV_IOModuleDevice dlySPRole = JEV_IOModuleDeviceFactory.Create(selectedNaviObject);

                    if (dlySPRole != null) {
                        JEV_ExpandableSPDevice [] expandableSPs = dlySPRole.EV_HasAssociatedExpandableSPDevice(null);

                        if ((expandableSPs.length == 1) && (expandableSPs[0] != null)) {
                           objSP = expandableSPs[0].getNaviObject();
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
           _logger.debug(ex.getMessage(), "IOModuleActions", "_getAssociatedSP()");
        }

        return objSP;
    }

    /**
     * An SP sub-device puts its suffix into IO_MODULE_LABEL_FORMAT. An I/O module takes the SPA
     * label for SPID 1, the SPB label for SPID 2, or an empty string otherwise. For example, SPID
     * 2 with slot "3" formats SLOT_LABEL_FORMAT with {SPB label, "3"}. Returns null for other
     * classes or on any exception.
     */
    private String _getIOModuleOrSlotLabel(INaviObject selectedNaviObject)
    {
        String strLabel = null;

        try
        {
            if( selectedNaviObject.classIsA("EV_SPSubDevice") ){
                JEV_SPSubDevice spSubDevice = JEV_SPSubDeviceFactory.Create(selectedNaviObject);

                if( spSubDevice != null ){
                   String []args = {spSubDevice.SuffixAsString()};
                   strLabel = MessageFormat.format(_rscMgr.getString("IO_MODULE_LABEL_FORMAT"), (Object[]) args);
                }

            }else if( selectedNaviObject.classIsA("EV_IOModuleDevice") ){
                JEV_IOModuleDevice ioModuleDevice = JEV_IOModuleDeviceFactory.Create(selectedNaviObject);

                if( ioModuleDevice != null ){
                    String spLabel = "";
                    long spId = ioModuleDevice.SPID();

                    if( spId == 1 ){
                      spLabel = _rscMgr.getString("SPA_SLOT_LABEL");
                    }else if( spId == 2 ){
                      spLabel = _rscMgr.getString("SPB_SLOT_LABEL");
                    }

                    // On CIMOM 7.31.0 or later, an SLICClass of 2 uses the fixed
                    // ONBOARD_IO_LABEL_FORMAT text with no slot arguments.
                    if (_versionManager.IsCimomAtLeastVersion(selectedNaviObject, "7.31.0")){
                        //Onboard IO Group has different label rule as other IO Modules do
                        String attrArr[] = {"SLICClass"};
    		            // SLICClass is refreshed before it is read, so the comparison uses the
    		            // device's current value.
    		            ioModuleDevice.refreshProperties(attrArr);

    		            if (ioModuleDevice.SLICClass()== 2L){
      		                strLabel = _rscMgr.getString("ONBOARD_IO_LABEL_FORMAT");
    	 	            }else{
    	 	                strLabel = _formatSlotLabel(spLabel, ioModuleDevice.SPSlotIDAsString());
        	        }
                    }else{
                        strLabel = _formatSlotLabel(spLabel, ioModuleDevice.SPSlotIDAsString());
                    }
                }
            }
        }
        catch (Exception ex)
        {
           _logger.debug(ex.getMessage(), "IOModuleActions", "_getIOModuleOrSlotLabel()");
        }

        return strLabel;
    }

    /**
     * The format receives the SP label as {0} and the slot ID as {1}.
     */
    private String _formatSlotLabel(String spLabel, String slotID){
        String []args = {spLabel, slotID};
        return (MessageFormat.format(_rscMgr.getString("SLOT_LABEL_FORMAT"), (Object[]) args));
    }

    /**
     * Returns true only when the CIMOM is version 6.28.0 or later, the object is an I/O module and
     * its freshly refreshed IsFlashable property is true. SP sub-devices therefore always give
     * false, which hides both flash actions for them. Any exception gives false.
     */
    private boolean _isIOModuleDeviceFlashable(INaviObject selectedNaviObject)
    {
        boolean isFlashable = false;

        try
        {
            if( _versionManager.IsCimomAtLeastVersion(selectedNaviObject, "6.28.0") ) {

                if( selectedNaviObject.classIsA("EV_IOModuleDevice") ){

                    JEV_IOModuleDevice ioModuleDevice = JEV_IOModuleDeviceFactory.Create(selectedNaviObject);

                   if( ioModuleDevice != null ){
                        String []attrArr = {"IsFlashable"};
                        ioModuleDevice.refreshProperties(attrArr);
                        isFlashable = ioModuleDevice.IsFlashable();
                   }
                }
            }
        }
        catch (Exception ex)
        {
           _logger.debug(ex.getMessage(), "IOModuleActions", "_isIOModuleDeviceFlashable()");
        }

        return isFlashable;
    }

    /**
     * If no owning SP is found, it returns silently. Otherwise, a managed SP with a module that is
     * not faulted gets the FlashLEDs call. A faulted module gets the fault message format, and an
     * SP that is not managed gets the SP-down format. The result is then passed to _showMessage.
     */
    private void _flashLEDs(INaviObject objIO, boolean isOn, String strAction) {

        JEV_ERROR e = null;
        String strMsg_Fmt = null;

        JEV_IOModuleDevice ioModuleDevice = JEV_IOModuleDeviceFactory.Create(objIO);
        INaviObject spObject = _getAssociatedSP(objIO);

        try
        {
            if (spObject == null)
            {
                return;
            }

            // IsManaged is refreshed before it is read, so the check reflects the SP's current
            // state.
            spObject.refreshProperties(new String[]{"IsManaged"});
            if (spObject.getPropertyByName("IsManaged").getValue().getAsBool())
            {
                if (ioModuleDevice != null)
                {
                    if (ioModuleDevice.IsFaulted())
                    {
                        strMsg_Fmt = _rscMgr.getString("FLASH_LEDS_ERROR_MESSAGE_FOR_IO_MODULE");
                    }
                    else
                    {
                        e = ioModuleDevice.FlashLEDs(isOn);
                    }
                }
            }
            else
            {
                strMsg_Fmt = _rscMgr.getString("FLASH_LEDS_SP_DOWN_ERROR_MESSAGE_FOR_IO_MODULE");
            }

            // At most one of e and strMsg_Fmt is set here. If the SP is managed and the module
            // wrapper is null, both are null, and _showMessage then shows the unexpected-error
            // text.
            _showMessage(e, strMsg_Fmt, strAction, ioModuleDevice.SPID(), ioModuleDevice.SPSlotIDAsString());
        }
        catch (Exception ex)
        {
            _logger.error(ex.toString(), "IOModuleActions", "_flashLEDs()");
        }

    }

    /**
     * The checks run in a fixed order: a non-null format wins and is filled with {SP label, slot},
     * then a null result shows the unexpected-error text, then e.Success() chooses between the
     * success string and e.Why(). For example, SPID 1 with a fault format shows that format filled
     * with the SPA label and the slot.
     */
    private void _showMessage(JEV_ERROR e, String strMsg_Fmt, String strMsg_Caption, long spID, String slotID) {

        String strSP = "";

        if (spID == 1)
        {
            strSP = _rscMgr.getString("SPA_SLOT_LABEL");
        }
        else if (spID == 2)
        {
            strSP = _rscMgr.getString("SPB_SLOT_LABEL");
        }

        String[] args = {strSP, slotID};

        if (strMsg_Fmt != null)
        {
            JNfxMessageBox.showErrorMessage(MessageFormat.format(strMsg_Fmt, (Object[]) args), strMsg_Caption);
            return;
        }


        String strNoInfo = _rscMgr.getString("PING_STR_UNEXPECTED_ERROR");

        if (e == null)
        {
            JNfxMessageBox.showErrorMessage(strNoInfo, strMsg_Caption);
            return;
        }

        // Success()? Report success.
        // Otherwise, show the error info.
        try
        {
            if (e.Success())
            {
                String strSuccess = _rscMgr.getString("STR_SUCCESS");
                JNfxMessageBox.showMessage(strSuccess, strMsg_Caption);
            }
            else
            {
                JNfxMessageBox.showErrorMessage(e.Why(), strMsg_Caption);
            }
        }
        catch (Exception ex)
        {
            // If querying the result throws, the unexpected-error text is shown and the exception
            // is logged.
            JNfxMessageBox.showErrorMessage(strNoInfo, strMsg_Caption);
            _logger.error(ex.toString(), "IOModuleActions", "_showMessage()");
        }
    }
}
