/*
 * Builds the last screen of the file upgrade wizard and decides whether the wizard ends here or
 * carries on into a block software upgrade. updateDisplay rebuilds the panel on every visit from
 * the data model: the version change and reboot warning when an upgrade pack is selected, and one
 * line per chosen language pack. It also sets the continue-to-block flag and enables Next or
 * Finish to match. When getNext is called with setStep true, it reads that flag: it either hands
 * the result lines to the data model's callback, or publishes a scope message. setDataModel and
 * setResources must run before jbInit and updateDisplay, which use both without null checks.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.gui.plugins.cut.common.ICelerraWizard;
import com.emc.celerra.jaxb.LanguagePackage;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.common.ISiwConstants;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @summary Final screen of the upgrade wizard.
 */
public class CulhamFinishStep extends JNfxWizardStep {
	/**
	 * Set only through setDataModel, which casts, so any other data model type fails there with a
	 * ClassCastException.
	 */
	private CulhamFileUpgradeWizardData _data = null;
	
	private JNfxResourceManager _rscMgr = null;
	
    private WizardNavigator _wizardNavigator = null;
    
    private List<String> _upgradeResults = new ArrayList<String>();
    
    /**
     * Written by updateDisplay and read by getNext, so it stays false if getNext runs before the
     * screen has been shown.
     */
    private boolean _continueUpgradeBlock = false;

    /**
     * build the ui to be displayed
     * 
     * @throws Exception
     */
    protected void jbInit() throws Exception {
        setLayout(new BorderLayout());
        
        // Cached here because updateDisplay and getNext use the navigator without checking it for
        // null.
        _wizardNavigator = _data.getWizardNavigator();
    }

    public void updateDataModel(boolean movingForward) {
    }

    public void updateDisplay() {
        // Clearing both the panel and the result lines keeps a repeat visit to this step from
        // showing every entry twice.
        removeAll();
        
        _upgradeResults.clear();
        
        boolean _isUpgradePkgSelected = _data.isSelectedUpgradePack();
        List<LanguagePackage> langPkgs = _data.getSelectedLanguagePacks();
        // A null list and an empty list both count as no language packs selected.
        boolean _isLangPkgSelected = ((langPkgs != null) && (langPkgs.size() != 0));
        
        if (_isUpgradePkgSelected) {
        	// The from and to versions fill placeholders 0 and 1 of the resource pattern.
        	String fileSwPkgInfo = MessageFormat.format(_rscMgr.getString("WIZARD_FINAL_STEP_FILE_SW_INFO"),
        			_data.getSummaryUpgradetasksResponse().getFromVersion(),
        			_data.getSummaryUpgradetasksResponse().getToVersion());
        	_upgradeResults.add(fileSwPkgInfo);
        	
        	// The reboot warning appears only with an upgrade pack, never for a language-pack-only
        	// install.
        	if (!_data.isRebootNow()) {
    	    	_upgradeResults.add(_rscMgr.getString("REBOOT_LATER_WARNING"));
    	    }
        }

    	if (_isLangPkgSelected) {     		
    		String langSwPkgPattern = _rscMgr.getString("WIZARD_FINAL_STEP_LANG_PKG_INFO");
    		StringBuffer langList = new StringBuffer();
    		for (LanguagePackage langPack : langPkgs) {
    			// Each pack's label key comes from its locale id in upper case, so an id of ab
    			// looks up LANG_PKG_TEXT_AB, and each label is followed by an HTML line break.
    			langList.append(_rscMgr.getString("LANG_PKG_TEXT_" + langPack.getLocale().getId().toUpperCase())).append("<br>");
    		}
    		String langPkgInfo = MessageFormat.format(langSwPkgPattern, langList.toString());
    		
    		_upgradeResults.add(langPkgInfo);
    	}        
        
        //prepare ui to be displayed
        String[] upgradeInfoArray = _upgradeResults.toArray(new String[0]);
        
        String upgradeInfoList = ResourceUtil.formatAsUnorderedList(upgradeInfoArray);
    	String installationInfo = ResourceUtil.concateHtmlString(new String[]{_rscMgr.getString("WIZARD_FINISH_STEP_HEADER"), upgradeInfoList});
    	
        // With an upgrade pack and not file-only, the block instruction shows. With an upgrade
        // pack and file-only, the compatibility reminder shows. With language packs only, both
        // flags are false and the warning label stays empty with no icon.
        _continueUpgradeBlock = (_isUpgradePkgSelected && !_data.isFileUpgradeOnly());
        boolean installFileUpgradePackageOnly = (_isUpgradePkgSelected && _data.isFileUpgradeOnly());

        JLabel warningLabel = new JLabel();
        warningLabel.setVerticalTextPosition(JLabel.TOP);
        if (_continueUpgradeBlock) {
        	warningLabel.setText(_rscMgr.getString("WIZARD_FINSH_STEP_UPGRADE_BLOCK_INSTRUCTION"));
        	warningLabel.setIcon(ISiwConstants.WARNING_ICON);

        } else if (installFileUpgradePackageOnly) {
            warningLabel.setText(MessageFormat.format(_rscMgr.getString("WIZARD_FINSH_STEP_UPGRADE_FILE_ONLY_REMINDER"),
            		CulhamUpgradeConstants.getVNXSwCompatibilityArticleId()));
        	warningLabel.setIcon(ISiwConstants.WARNING_ICON);

        }

        JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.add(new JLabel(installationInfo), BorderLayout.NORTH);
        topPanel.add(warningLabel, BorderLayout.CENTER);

        add(topPanel, BorderLayout.NORTH);
        // When the block upgrade follows, only Next is enabled, so the user cannot finish here.
        // Otherwise only Finish is enabled.
        if (_continueUpgradeBlock) {
        	add(new JLabel(_rscMgr.getString("WIZARD_FINSH_STEP_UPGRADE_BLOCK_NEXT_LABEL")), BorderLayout.SOUTH);
        	//make block software packages upgrade wizard activate
        	_wizardNavigator.setNextEnabled(true);      	
        	_wizardNavigator.setFinishEnabled(false);
        	
        } else {
        	add(new JLabel(_rscMgr.getString("WIZARD_FINSH_STEP_CLOSE_TEXT")), BorderLayout.SOUTH);
        	_wizardNavigator.setNextEnabled(false);
        	_wizardNavigator.setFinishEnabled(true);
        }

        // Cancel is disabled in both cases, because the install has already happened by this
        // screen.
        _wizardNavigator.setCancelEnabled(false);
    }

    /**
     * @return this step is the last screen
     */  
    public String getNext(boolean setStep) {
    	// With setStep false, nothing is published or handed off. The method just returns null
    	// like every other path.
    	if (setStep) {
    		 INaviToolCallback callback = _data.getNaviToolCallback();
             // A null callback, or a run that does not continue to block, falls through to the
             // scope message branch instead.
             if ((callback != null) && _continueUpgradeBlock) {
            	JNfxWizard wizardDlg = _data.getJNfxWizard();
            	if (wizardDlg instanceof ICelerraWizard) {
            		ICelerraWizard celerraWizard = (ICelerraWizard)wizardDlg;
            		celerraWizard.setCancelSource(1);            		
            	}
            	
            	IFxScope scope = _data.getScope();
            	// instanceof is false for null as well, so a missing scope takes this path too,
            	// and the log records either the class name or null.
            	if (!(scope instanceof IMergedScope)) {
            		_data.log("The target scope is not VNX scope: "+ ((scope == null) ? "null" : scope.getClass().getName()));
            		JNfxMessageBox.showErrorMessage(SIWUtility.formatWithServiceProvider(_rscMgr.getString("WIZARD_FINSH_STEP_START_BLOCK_FAILED_MSG")), "");
            		return null;
            	}

            	// The completion info gets this step's own result list object, not a copy, so a
            	// later updateDisplay that clears it would also empty what the callback holds.
            	CulhamFileUpgradeCompletionInfo fileUpgCompletionInfo = new CulhamFileUpgradeCompletionInfo(wizardDlg, new CulhamSubsystem(scope));
            	fileUpgCompletionInfo.setCulhamFileUpgradeResults(_upgradeResults);
            	callback.notifyComplete(true, fileUpgCompletionInfo);

            } else {
		        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
		        // If no message service is registered, the step logs the problem and returns
		        // without publishing anything.
		        if (msgService == null) {
		            _data.log("Failed to get message service");
		            return null;
		        }             
		        // The message carries the data model's scope so listeners can tell which system
		        // finished its upgrade.
		        msgService.publishMessage(new FxMessage("ScopeService", 16L, _data.getScope()));	
		        _data.log("The target scope finished software upgrade, scope change message is sent.");
            }
        }           
            	
        // Always null, so no wizard step comes after this one.
        return null;
    }
    
    public void setDataModel(JNfxWizardData data) {
        // Unchecked cast: the wizard must supply a CulhamFileUpgradeWizardData here.
        _data = (CulhamFileUpgradeWizardData)data;        
    }
    
    public JNfxWizardData getDataModel() {
        return _data;
    }

    public void setResources(JNfxResourceManager resources) {
    	// Needed before any resource lookup in updateDisplay or getNext, both of which use it
    	// without a null check.
    	_rscMgr = resources;		
    }

}
