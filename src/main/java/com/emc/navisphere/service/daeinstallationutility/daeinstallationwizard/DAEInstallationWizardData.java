/*
 * Shared state for the DAE installation wizard. It loads the wizard XML and state machine, two
 * rule sets (installation and post-install check), and an array helper bound to the scope, then
 * carries values between steps. Steps append and trim summary strings and store the result and
 * error events, the DAE type the user chose, the array software generation and the last error
 * message. isSupported checks the chosen type against the software generation, and cleanup
 * releases the shared objects when the wizard closes.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.daeinstallationutility.DAESettings;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;
import com.emc.navisphere.service.svccommon.utils.SVCSettings;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;

public class DAEInstallationWizardData extends SVCWizardData
{
    
    private static final String XML_SETTINGS_FILENAME = "DAEInstallationRules.xml";
    private static final String XML_POSTINSTALL_CHECK_SETTINGS_FILENAME = "DAEPostInstallCheckRules.xml";
    private SVCSuccessEvent _dar = null;
    private SVCErrorEvent _dro = null;
    private SVCDAEInfo _userDAEType = null;
    private long _arraySWGen;
    private String _lastError = ""; 
    private ArrayList _summaryDataList = null;
    private boolean _errorOccurred = false;
    private SVCSettings _postInstallCheckSettings;
    
    
    /**
     * The XML document, state machine and resource manager are inherited fields set here. The
     * installation rules go to the base class settings, while the post-install rules are kept in
     * their own field.
     */
    public DAEInstallationWizardData(IFxScope scope)
    {
        super();
        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/daeinstallation/daeInstWiz.xml");
        _stateMachine = new JNfxStateMachine(this);
        _rscMgr = DAEInstallationUtility.getResources();
        super._scope = scope;
        super.setSVCHelper(new DAEInstArrayHelper(scope));
        super.setSVCSettings(new DAESettings(XML_SETTINGS_FILENAME, scope));
        _postInstallCheckSettings = new DAESettings(XML_POSTINSTALL_CHECK_SETTINGS_FILENAME, scope);
        _summaryDataList = new ArrayList();
        _arraySWGen = 0;
    }

    /**
     * Resets the helper's monitor before the references are dropped. Afterwards the summary list
     * is null, so getSummaryArray returns null, and addSummaryInfo or removeLastSummaryInfo must
     * not be called.
     */
    public void cleanup()
    {
        getDAEArrayHelper().resetMonitor();
        _doc = null;
        _stateMachine = null;
        _rscMgr = null;
        _summaryDataList = null;
        _arraySWGen = 0;
    }

    public void addSummaryInfo(String strInfo)
    {
        _summaryDataList.add(strInfo);
    }

    public void removeLastSummaryInfo()
    {
        // With three entries the index is 2 and that entry is removed; with no entries it is -1
        // and the list stays unchanged.
        final int iLastIndex = _summaryDataList.size() - 1;
        if (iLastIndex > -1)
        {
            _summaryDataList.remove(iLastIndex);
        }
    }

    public Object[] getSummaryArray()
    {
        if (_summaryDataList != null)
        {
            return _summaryDataList.toArray();
        }
        else
        {
            return null;
        }
    }

    /**
     * The value is ignored, and getEngineeringMode always returns false.
     */
    public void setEngineeringMode(boolean bValue)
    {
    }

    public boolean getEngineeringMode()
    {
        return false;
    }

    public void setErrorOccurred(boolean value)
    {
        _errorOccurred = value;
    }

    public boolean getErrorOccurred()
    {
        return _errorOccurred;
    }
    
    public void setWizardNavigator(WizardNavigator nav)
    {
        _nav = nav;
    }

    public WizardNavigator getWizardNavigator()
    {
        return _nav;
    }
 
    
    public void setDAEInstallationResultsObject(SVCSuccessEvent daeInstResults)
    {
        _dar = daeInstResults;
    }
    
    public SVCSuccessEvent getDAEInstallationResultsObject()
    {
        return _dar;
    }

    /**
     * Stores the same field that getErrorEventObject returns.
     */
    public void setDiskRebuildingObject(SVCErrorEvent diskRebuild)
    {
        _dro = diskRebuild;
    }
    
    public SVCErrorEvent getErrorEventObject()
    {
        return _dro;
    }

    public void setUserDAEInfo( SVCDAEInfo daeType)
    {
        _userDAEType = daeType;
    }

    public SVCDAEInfo getUserDAEInfo()
    {
        return _userDAEType;
    }
    public void setSWGen(long lVersion) {
        _arraySWGen = lVersion;
    }

    public long getSWGen() {
        return _arraySWGen;
    }
    public void setLastErrorMessage(String strMsg)
    {
        _lastError = strMsg;
    }
    public String getLastErrorMessage()
    {
        return _lastError;
    }
    public DAEInstArrayHelper getDAEArrayHelper()
    {
        return( (DAEInstArrayHelper)super.getSVCHelper() );
    }
   
    public  DAESettings getDAESettings()
    {
        return((DAESettings) super.getSVCSettings());
    }
    
    /**
     * The result depends on swGen and on the type from getUserDAEInfo(), which must be set first.
     * Types 907 and 908 need a generation of at least 0xbe. With type 908 and swGen 0xbd the
     * method returns false and stores the outdated-software message as the last error, while 0xbe
     * passes. Every other type returns true, and a true result leaves the last error unchanged.
     */
    public boolean isSupported(long swGen, int DAE_type)
    {
        boolean bSupported = true;
        if( (this.getUserDAEInfo().getType()== 907 || 
             this.getUserDAEInfo().getType()== 908 ) && 
                  swGen < 0x000000be    )
        {
            bSupported = false;
            this.setLastErrorMessage(DAEInstallationUtility.getResources().getString("WIZARD_SOFTWARE_OUTDATED_FOR_ENCLOSURE"));
        }
        return( bSupported );
    }
    public SVCSettings getPostInstallCheckSettings()
    {
        return _postInstallCheckSettings;
    }
    public boolean hasApplicablePostInstallationCheck()
    {
        ArrayList rules = _postInstallCheckSettings.getRules();
        return (rules != null && !rules.isEmpty());
    }
}
