package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

/**
 * Dialog for changing the directory domain name. The panel checks the input and builds the
 * confirmation text; the change is sent to the first NaviDir_MetaDataService instance.
 */
public class SetDomainNameDialog extends JNfxDialog
{
    // Handle to parent
    private DirectoryConfigurationPanel _parent = null;

    // Handle to panels managed by dialog
    private SetDomainNamePanel   _domainNamePanel = null;

    private CIMAPI _cimapi = null;
    private String _defaultDomainName = null;

    private JNfxResourceManager _rscMgr = null;

    /**
     * Constructor for the set domain name dialog
     *
     */
    public SetDomainNameDialog(DirectoryConfigurationPanel parent, CIMAPI cimapi, String domainName)
    {
        _parent = parent;
        _cimapi = cimapi;
        // This is the name currently in effect. The panel compares the edited text against it to
        // decide whether anything needs confirming.
        _defaultDomainName = domainName;
    }

    /**
     * Delegate to onInit
     *
     */
    private void jbInit()throws Exception
    {   // We want everything in the onInit method
        onInit();
    }

    /**
     * Implementation of JNfxDialog method
     *
     */
    public void onInit()
    {
        _rscMgr = new JNfxResourceManager("Directory");
        // Retrieve the title for dialog
        setTitle(_rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
        // Set icon for dialog title
        setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));

        // Instantiate the contained panels
        _domainNamePanel = new SetDomainNamePanel(this, _cimapi, _defaultDomainName);


        // Add the contained panels to dialog
        if (null != _domainNamePanel)
            addPanel(_domainNamePanel);

        // Buttons should be located at South
        setButtonLocation("South");
        // Help, OK, Apply and Cancel buttons
        showButtons(15);
        // The modified flag is set here and again after every apply or declined confirmation;
        // nothing in this class clears it.
        setModifiedFlag(true);
    }

    /**
     * Dialog method to retrieve data for child panels
     *
     */
    public void onRequestData()
    {
    }

    /**
     * Dialog method to initialize after child panels have received data
     *
     */
    public void onReceivedData()
    {
		// The help link reuses the dialog title string as its topic.
		setF1HelpLink(_rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
    }

    /**
     * Apply changes without closing the dialog
     *
     */
    public boolean onApply()
    {
        // When validation fails, the panel shows its own error message. This method returns false
        // whatever the outcome.
        if (true == _domainNamePanel.validateData())
        {       // Data is valid so now ensure the user wishes to update the Domain
            if (true == _confirmModification())
                _applyChanges();
            setModifiedFlag(true);
        }
        return false;
    }

    /**
     * Apply changes and close the dialog
     *
     */
    public boolean onOk()
    {
        // Returns true when confirmation is declined or the name is unchanged. Returns false when
        // validation fails or the server reports a failure.
        boolean bRC = false;

        if (true == _domainNamePanel.validateData())
        {  // Data is valid so now ensure the user wishes to apply the changes
            if (true == _confirmModification())
            {   // User is okay with apply so save changes and close dialog
                bRC = _applyChanges();
                setModifiedFlag(true);
            }
            else
                bRC = true; // User cancelled so close dialog
        }

        return(bRC);
    }

    /**
     * Confirm apply operation by user
     *
     */
    private boolean _confirmModification()
    {
        // An empty message means the text equals the current name; then there is no prompt and the
        // result is false.
        String strMsg =  _domainNamePanel.buildConfirmationString();

        // If the domain name has been changed tell user what will change
        if (strMsg.length() > 0)
        {
            int nRC = JNfxMessageBox.showConfirmationMessage(strMsg,_rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
            // Only a reply of 16 counts as acceptance; any other reply falls through and returns
            // false.
            if (nRC == 16)
                return(true);
            setModifiedFlag(true);
        }
        return(false);
    }

    /**
     * Apply the new domain name through the directory meta data service
     *
     */
    private boolean _applyChanges()
    {
        try {
            boolean bDomainNameChanged= false;
            // The instance passed to the constructor is replaced here. If getInstance yields null,
            // nothing is applied and the result is false.
            _cimapi = CIMAPI.getInstance();
            if (_cimapi != null) {
                // Only the first service instance is used. If none is found, the result is false
                // and no message is shown.
                INaviObject[] metas = CIMAPI.NaviValuesToNaviObjects(_cimapi.enumerateInstances("NaviDir_MetaDataService",null));
                if (metas != null && metas.length > 0) {
                    INaviObject meta = metas[0];
                    ParamArrayList inputParams = new ParamArrayList();
                    INaviActualParameter p = new Param("domainName", _domainNamePanel.getDomainName());
                    INaviActualParameter inputParam[] = {p}; 
                    INaviValue result = meta.executeMethod("setDomainName", inputParam, inputParams);

                    if (result != null) {
                        INaviObject returnValue = result.getAsObject();
                        // The reply carries a boolean "success". On failure it carries a "why"
                        // string, passed as the first MessageFormat argument.
                        if (returnValue.getPropertyByName("success").getValue().getAsBool()) {
                            JNfxMessageBox.showMessage(_rscMgr.getString("DIRECTORY_STRING_CHANGES_APPLIED"),
                                                       _rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
                            bDomainNameChanged = true;
                            // Moving the baseline makes a repeated Apply with the same text
                            // produce an empty confirmation, so it is skipped.
                            _domainNamePanel.updateDomainName(_domainNamePanel.getDomainName());
                        }
                        else
                        {
                            String errorMessage = _rscMgr.getString("SET_DOMAIN_NAME_FAILURE");
                            Object[] params = {returnValue.getPropertyByName("why").getValue().getAsString()};
                            JNfxMessageBox.showMessage(new MessageFormat(errorMessage).format(params),
                                                       _rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
                        }
                    }
                }
            }
            // A null result also ends here with false and no message to the user.
            return bDomainNameChanged;
        }
        catch (NaviAPIException e) {
            // The exception is printed and reported to the user; the caller sees false.
            e.printStackTrace();
            Object[] params = {e.getMessage()};
            JNfxMessageBox.showMessage(new MessageFormat(_rscMgr.getString("SET_DOMAIN_NAME_FAILURE")).format(params),
                                       _rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
        }
        return false;
    }

    /**
     * Implementation of JNfxDialog method
     *
     */
    public void onCancel()
    {
    	super.onCancel();
    }

    /**
     * Implementation of JNfxDialog method
     *
     */
    public boolean onClose(boolean bMode)
    {
        return(true);
    }

    /**
     *  Show help for this dialog
     *
     */
    public void onHelp()
   {
        JNfxHelp objHelp = JNfxHelp.getInstance();
        if (null != objHelp)
            objHelp.showHelpForComponent(this);
       else
            System.out.println(_rscMgr.getString("SET_DOMAIN_NAME_ERROR_ON_HELP"));
    }
}
