/*
 * Hosts a ChangeWWNSeedPanel in a dialog and drives the change of an array's WWN seed. The
 * framework is expected to call onInit, which builds the resource manager, the title and the
 * panel. It then calls onReceivedData, which fills the panel and registers help. onOk and onApply
 * use both the panel and _rscMgr, so they need onInit to have run. Both follow the same sequence:
 * check the entry through the panel, ask the user to confirm if the value differs, then let the
 * panel write it to the DPE cabinet.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

public class ChangeWWNSeedDialog extends JNfxDialog {
    private JNfxResourceManager _rscMgr = null;
    private INaviObject _subsystemObject = null;
    private ChangeWWNSeedPanel _panel = null;
    private IFxCoreLogger _logger = null;
        
    public ChangeWWNSeedDialog(INaviObject subsystemObject) {
        // Refreshes the array's properties before jbInit reads its Name and the panel reads
        // cabinet data.
        subsystemObject.refreshProperties(null);
        _subsystemObject = subsystemObject;
        try
        {
          _getLogger();
        }
        catch (Exception e)
        {
          _logger.exception(e);
        }
    }
  
    private IFxCoreLogger _getLogger() 
    {
        if (_logger == null)
        {
          FxCoreLogManager.getInstance();
          _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    /**
     * Returns true only when the user confirmed a changed value and the panel's write succeeded.
     * An invalid entry shows an error and returns false before any confirmation.
     */
    public boolean onOk() {
    boolean applyApproved = false;
    
    boolean bValidSeed = _panel.bWWNSeedValid();
        
    if (!bValidSeed)
    {
       JNfxMessageBox.showErrorMessage(_rscMgr.getString("CHANGEWWNSEED_INVALID"), _rscMgr.getString("CHANGEWWNSEED_TITLE"));
       return false;
    }
    
        try
            {
                // With no change, or when the user declines, nothing is written and the result
                // stays false.
                if (_confirmChange()) {
                applyApproved = _applyChange();
		}
                // The modified flag is set to true whether or not the change was applied.
                setModifiedFlag(true);
                revalidate();
            }
                catch(Exception e)
                    { JNfxMessageBox.showErrorMessage(_rscMgr.getString("CHANGEWWNSEED_STR_FAILED_OK"),
                       _rscMgr.getString("CHANGEWWNSEED_STR_WWN_SEED_DIALOG")); }
    
      return applyApproved;
    }
    
    public void onCancel() {
    // Do nothing  
    }

    /**
     * Same flow as onOk; only the message shown on an exception differs.
     */
    public boolean onApply() {
    boolean applyApproved = false;
    
    if (!_panel.bWWNSeedValid())
    {
       JNfxMessageBox.showErrorMessage(_rscMgr.getString("CHANGEWWNSEED_INVALID"), _rscMgr.getString("CHANGEWWNSEED_TITLE"));
       return false;
    }
    
        try
            {
                if (_confirmChange()) {
                applyApproved = _applyChange();
		}
                setModifiedFlag(true);
                revalidate();
            }
                catch(Exception e)
                    { JNfxMessageBox.showErrorMessage(_rscMgr.getString("CHANGEWWNSEED_STR_FAILED_APPLY"),
                       _rscMgr.getString("CHANGEWWNSEED_STR_WWN_SEED_DIALOG")); }
    
      return applyApproved;
    }
    
    public boolean onClose() {
        return true;
    }
    
    public void onInit() {
        try {
            jbInit();
        } catch (Exception e) {
        _logger.debug("Exception occurred", 
                "ChangeWWNSeedDialog", 
                "onInit()");
        }
    }
    
    /**
     * _rscMgr is created here, so resource strings are unavailable until onInit has run. The title
     * text is a MessageFormat pattern filled with the array's Name property.
     */
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("ChangeWWNSeed");
        String arrayName = _subsystemObject.getPropertyValueByName("Name");
        String title2 = _rscMgr.getString("CHANGEWWNSEED_TITLE2");
        MessageFormat mf = new MessageFormat(title2);
        Object[] args = new Object[1];
        args[0] = arrayName;
        title2 = mf.format(args);
        setTitle(title2);
        _panel = new ChangeWWNSeedPanel(_subsystemObject, this);
        addPanel(_panel);
        setButtonLocation("South");        
        showButtons(15);
        setLocation(20, 30);
    }
    
    public void onRequestData() {
    }
    
    /**
     * The wait cursor covers the panel's cabinet lookup and property read.
     */
    public void onReceivedData() {
        setWaitCursor(true);
        _panel._populateData();
        setWaitCursor(false);
        _registerHelp();
    }

    public void onHelp() {
    JNfxHelp help = JNfxHelp.getInstance();
    
       if (null == help) {
            _logger.error("Change WWN Seed: Error in onHelp, no Help Manager");
            return;
       }
       help.showHelpForComponent(this);
    }

    private boolean _applyChange() {
    boolean result = false;
    
        result = _panel.applyChange();
    
    return result;
    }

 /*! Confirm change by displaying a warning message box */
    private boolean _confirmChange() {
    // Shows the warning only when the panel reports a change, and only a return value of 16 from
    // the warning box counts as approval.
    boolean result = false;

       boolean hasChange =_panel.hasChange();
                   
       if (hasChange) {
           String title = _rscMgr.getString("CHANGEWWNSEED_TITLE");
           int res = JNfxMessageBox.showWarningMessage(_rscMgr.getString("CHANGEWWNSEED_CONFIRM_STR"), title);
           if (res == 16) {
           return true;
	   }
      }
  
    return result;
    }

    private void _registerHelp()
    {
    // An empty help topic leaves F1 help unset and logs an error.
    String helpTopic = _rscMgr.getString("CHANGEWWNSEED_STR_HELP_TOPIC");
    if(helpTopic.length() > 0) {
        setF1HelpLink(helpTopic);
        }
    else {
        _logger.error("Change WWN Seed Dialog: could not initialize help.");
        }
    }  
}
