/*
 * Last step of the upgrade wizard. On its first display it builds, once, a summary of the result:
 * the elapsed upgrade time, the time file access was unavailable, the chosen packages, and links
 * to the upgrade log, release notes and documentation. Which rows appear depends on whether an
 * upgrade package was selected, whether the reboot was deferred and whether a captive system is in
 * a domain. Every updateDisplay leaves only Finish and Back enabled. onFinishTask publishes a
 * scope message through the message service when the wizard finishes.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.jaxb.LanguagePackage;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.LearnMoreLabel;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigInteger;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class FinishStep extends JNfxWizardStep {
        private JNfxResourceManager _rscMgr = null;
        private WizardNavigator _wizardNavigator;
        private UpgradeWizardData _data = null;
        private boolean m_initialized = false;
        
        protected void jbInit(){
        }
                
	/**
	 * Looks up the message service by name; if none is found it logs and returns without sending
	 * anything. Otherwise it publishes one message to "ScopeService" carrying the wizard's scope.
	 */
	public void onFinishTask() 
        {
			IFxMessageService msgService =
				(IFxMessageService) FxServiceFactory.getService("MessageService");
			
			if (msgService == null) {
				_data.log("Failed to get message service");
				return;
			}
			
			msgService.publishMessage(new FxMessage(
					"ScopeService",
					16L,
					_data.getScope()));
			_data.log("The target scope finished software upgrade, scope change message is sent.");
        } 


        /**
         * Builds the layout: a GridBagLayout north panel with rows 0 to 4, the link panel in
         * CENTER and the close text in SOUTH. It is called once from updateDisplay, so _data and
         * _rscMgr must already be set.
         */
        private void init()
        {
    		_data.log("Upgrade Wizard Finish step");
    		this.setLayout(new BorderLayout());
                
            JPanel npanel = new JPanel();
            npanel.setLayout(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            JLabel jDescriptionLabel = new JLabel();
            
            String strDescription = null;
            // With an upgrade package, the description names the target version, or "Unknown" when
            // no summary response exists. A language-pack-only run uses a separate text without a
            // version.
            if (_data.isSelectedUpgradePack()){
                strDescription = _rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION");
                MessageFormat msgFormat = new MessageFormat(strDescription);
                String s = (_data.getSummaryUpgradetasksResponse() == null ? "Unknown" : _data.getSummaryUpgradetasksResponse().getToVersion());
                Object[] msgArgs = {s};
                strDescription = msgFormat.format(msgArgs);
            }
            else {
                strDescription = _rscMgr.getString("WIZARD_FINISH_STEP_DESCRIPTION_LANGPKG_ONLY");
            }
            
            jDescriptionLabel.setText(strDescription);
            
            //create north panel
            c.anchor = GridBagConstraints.FIRST_LINE_START;
            // The same constraints object is reused for every row, so anchor, fill, insets and
            // weightx carry over to later rows unless changed. Row 4 keeps the WEST anchor
            // whenever row 3 set it.
            c.gridx = 0;
            c.gridy = 0;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.insets = new Insets(10,0,0,20);
            c.weightx = 0.5;

            npanel.add(jDescriptionLabel, c);
            
            c.gridx = 0;
            c.gridy = 1;
            npanel.add(getTopPanel(),c);
            
            // call pnl which says what packages have been selected
            c.gridx = 0;
            c.gridy = 2;
            npanel.add(getSelectedPkgPanel(),c);
            
            // The reboot warning appears only when an upgrade package was chosen and the reboot
            // was deferred.
            if(!_data.isRebootNow() && _data.isSelectedUpgradePack() ){
            	c.anchor = GridBagConstraints.WEST;
            	c.gridx = 0;
            	c.gridy = 3;
            	c.fill = GridBagConstraints.HORIZONTAL;
            	JLabel jRebootLabel = new JLabel(_rscMgr.getString("REBOOT_LATER_WARNING"));
            	npanel.add(jRebootLabel, c);
            }
            
            // The domain message needs all four conditions. gridy 4 is used even when row 3 is
            // absent, and GridBagLayout gives an empty row no height.
            if (_data.isSelectedUpgradePack() && _data.isCelerraSystem() && _data.getCutHost().isCaptive() && CutServiceUtils.isCelerraInDomain(_data.getCutHost())) {
            	JLabel jDomainMsgLabel = new JLabel();
	            String domainMsg = _rscMgr.getString("WIZARD_FINISH_STEP_DOMAIN_MSG");
	            jDomainMsgLabel.setText(domainMsg);
	            c.gridx = 0;
	            c.gridy = 4;
	            npanel.add(jDomainMsgLabel,c);
            }

            
    		this.add(npanel, BorderLayout.NORTH);
                
    		//create center panel
    		this.add(getCenterPanel(), BorderLayout.CENTER);
                
    		JLabel finishLabel = new JLabel(_rscMgr.getString("WIZARD_FINSH_STEP_CLOSE_TEXT"));
            this.add(finishLabel, BorderLayout.SOUTH);
                
                    /* set the name for the jlabel */
            jDescriptionLabel.setName("UG_Finish_MainPanel_LBl_DescriptionLabel");
            npanel.setName("UG_Finish_MainPanel_PNL_NorthPanel");
            
        }
        

    	/**
    	 * Joins the selected package names with ", ": the upgrade label first if chosen, then one
    	 * name per language pack, looked up under LANG_PKG_TEXT_ plus the upper-cased locale id.
    	 * Example: an upgrade plus packs with ids "ja" and "zh" gives the UPGRADE_PKG_LABEL text,
    	 * then the LANG_PKG_TEXT_JA and LANG_PKG_TEXT_ZH texts.
    	 */
    	private JPanel getSelectedPkgPanel(){
    		//combine all names into a string
    		JLabel selectPkgLbl = new JLabel();
    		StringBuilder pks = new StringBuilder();
    		if (_data.isSelectedUpgradePack()){
    			pks.append(_rscMgr.getString("UPGRADE_PKG_LABEL"));
    		}
    		for (LanguagePackage langPack : _data.getSelectedLanguagePacks()){
    			// The separator is added only when something precedes it, so a language-only
    			// selection does not start with a comma.
    			if (pks.length() > 0){
    				pks.append(", ");
    			}
    			pks.append(_rscMgr.getString("LANG_PKG_TEXT_" + langPack.getLocale().getId().toUpperCase()));
    		}
    		
    		StringBuilder sb = new StringBuilder();
            // Wrapping the text in <html> makes the JLabel render it as HTML.
            sb.append("<html>");
            sb.append(_rscMgr.getString("SELECT_PKG_LABEL"));
    		sb.append(pks.toString());
            sb.append("</html>");
            selectPkgLbl.setText(sb.toString());

            JPanel selectPkgPnl = new JPanel(new BorderLayout());
            selectPkgPnl.add(selectPkgLbl);

          ///////////////Set components name/////////////////////////
            selectPkgLbl.setName("UG_Finish_SelectedPkgPanel_LBL_SelectedPkgs");

    		return selectPkgPnl;

    	}
    
        /**
         * Builds a 3-by-2 grid of label and value pairs: status, elapsed upgrade time and, with an
         * upgrade package, the time file access was unavailable. Without an upgrade package the
         * third row is left empty.
         */
        private JPanel getTopPanel()
        {
                /* status string */
                JLabel jDescriptionLabel2 = new JLabel();
                jDescriptionLabel2.setText(_rscMgr.getString("UPGRADE_FINISH_STATUS_LABEL"));

                JLabel jDescriptionLabel2Val = new JLabel();
                
                jDescriptionLabel2Val.setText(_rscMgr.getString("UPGRADE_FINISH_STATUS_VALUE"));
                
                /* time string */
                JLabel jDescriptionLabel3 = new JLabel();
                jDescriptionLabel3.setText(_rscMgr.getString("UPGRADE_FINISH_TIME_LABEL"));
                
                /* time file access unavailable string */
                JLabel jDescriptionLabel4 = new JLabel();
                jDescriptionLabel4.setText(_rscMgr.getString("UPGRADE_FINISH_TIMEFILEACCESSUNAVAILABLE_LABEL"));
                
                /* time file access unavailable value */
                JLabel jDescriptionLabel4Val = new JLabel();
                // The value is passed straight to formatMinute, so it is taken as minutes.
                jDescriptionLabel4Val.setText(formatMinute(_data.getTimeFileAccessUnavailable()));
                
                JLabel jDescriptionLabel3Val = new JLabel();
                BigInteger actualUpgradeTime = (_data.getSummaryUpgradetasksResponse() == null ? null : _data.getSummaryUpgradetasksResponse().getUpgradeTimeElapsed()); 
                int upgradeTimeMin = 0;
                int upgradeTimeHr = 0;
                // The elapsed value is treated as seconds and split into hours and minutes,
                // dropping leftover seconds. Example: 3725 gives 62 minutes, which becomes 1 hour
                // and 2 minutes. A missing summary leaves both at 0.
                if (actualUpgradeTime != null) {
                    upgradeTimeMin = actualUpgradeTime.intValue()/60;
                    upgradeTimeHr = (upgradeTimeMin / 60);
                    upgradeTimeMin = upgradeTimeMin - (upgradeTimeHr * 60);
                }
                                
                String updateTimeText = "";

                // Under an hour shows only minutes, so a missing time shows 0 minutes. Whole hours
                // omit the minutes; otherwise both appear, e.g. formatHour(1) + " " +
                // formatMinute(2).
                if ( upgradeTimeHr == 0) {
                   updateTimeText = formatMinute(upgradeTimeMin);
                } 
                else {
                   if( upgradeTimeMin == 0) {
                     updateTimeText = formatHour(upgradeTimeHr);
                   } 
                   else {
                    updateTimeText = formatHour(upgradeTimeHr) + " " + formatMinute(upgradeTimeMin);
                  }
                }

                jDescriptionLabel3Val.setText(updateTimeText);
                // The same label and value also go to the wizard log.
                _data.log(_rscMgr.getString("UPGRADE_FINISH_TIME_LABEL") +" "+updateTimeText);
                
                // Three rows, two columns, a 40-pixel horizontal gap and no vertical gap;
                // components fill the cells left to right, row by row.
                GridLayout gridLayout1 = new GridLayout(3, 2, 40, 0);
                JPanel _labelPanel = new JPanel(gridLayout1);
                _labelPanel.add(jDescriptionLabel2);
                _labelPanel.add(jDescriptionLabel2Val);
                _labelPanel.add(jDescriptionLabel3);
                _labelPanel.add(jDescriptionLabel3Val);
                if ( _data.isSelectedUpgradePack() ) {
                   _labelPanel.add(jDescriptionLabel4);
                   _labelPanel.add(jDescriptionLabel4Val);
                   
                }    

                //set component names
                jDescriptionLabel2.setName("UG_Finish_TopPanel_LBL_FinishStatus");
                jDescriptionLabel2Val.setName("UG_Finish_TopPanel_LBL_FinishStatusValue");
                jDescriptionLabel3.setName("UG_Finish_TopPanel_LBL_FinishTime");
                jDescriptionLabel3Val.setName("UG_Finish_TopPanel_LBL_FinishTimeValue");
                jDescriptionLabel4.setName("UG_Finish_TopPanel_LBL_FinishTimeFileAccessUnavailable");
                jDescriptionLabel4Val.setName("UG_Finish_TopPanel_LBL_FinishTimeFileAccessUnavailableValue");
                _labelPanel.setName("UG_Finish_MainPanel_PNL_TopPanel");

                return _labelPanel;
		}

        /**
         * Builds a column of links: upgrade log, release notes, documentation and, for a Celerra
         * system with an upgrade package, a domain login help link. Each sits on its own row, with
         * 10 pixels above from the second row on.
         */
        private JPanel getCenterPanel()
           {
                   String upgradelogfilepath = _data.getCutHost().getCelWizardData().getLogPath();
                   JLabel jDescriptionLink1 = LearnMoreLabel.create(_rscMgr.getString("UPGRADE_LOG_LINK"),
                   upgradelogfilepath);
                   JLabel jDescriptionLink2 = new JLabel();
                   // Without a summary response there is no target version, so the package path
                   // and the release notes location both stay null, and null is passed to
                   // createLocalReleaseNotes.
                   String pathToUpgFolder = _data.getSummaryUpgradetasksResponse() == null ? null : CelerraFileHandler.getUpgradePackagePath(_data.getCutHost(), 
		                   _data.getSummaryUpgradetasksResponse().getToVersion(),
		                              _data.getLogger());
                   
                   String releaseNotesLocation = null;
                   if (pathToUpgFolder != null)
                   	releaseNotesLocation = CelerraFileHandler.getReleaseNotesLocalPath(pathToUpgFolder,_data.getLogger());
                   String rnm = _rscMgr.getString("RELEASE_NOTES_MSG");
                   jDescriptionLink2 = LearnMoreLabel.createLocalReleaseNotes(_rscMgr.getString("RELEASE_NOTES_LINK"),
                		               releaseNotesLocation);
                   jDescriptionLink2.setToolTipText(rnm);
                   JLabel learnMoreLabel = com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel.create(_rscMgr.getString("DOCUMENTATION_LINK") + " " + _rscMgr.getString("LEARN_MORE_TEXT"), 
                           						        "SA_LM_ACCESS_DOCUMENTATION_HELP");
                                
                   JPanel _linkPanel = new JPanel();
                   _linkPanel.setLayout(new GridBagLayout());
                   GridBagConstraints c = new GridBagConstraints();  
                   c.gridx = 0;
                   c.gridy = 0;
                   c.gridwidth = 1;
                   _linkPanel.add(jDescriptionLink1,c);
                   c.gridx = 0;
                   c.gridy = 1;
                   c.gridwidth = 1;
                   // insets is the same Insets object for every later row, so this top inset of 10
                   // also stays for rows 2 and 3.
                   c.insets.top = 10;
                   _linkPanel.add(jDescriptionLink2,c);
                   c.gridx = 0;
                   c.gridy = 2;
                   c.insets.top = 10;
                   _linkPanel.add(learnMoreLabel,c);   

                   if(_data.isSelectedUpgradePack() && _data.isCelerraSystem() ) {
                	   JLabel DomainLearnMoreLabel = com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel.create(_rscMgr.getString("DOMAIN_LEARNMORE_LINK"), 
                           					"SA_LM_LOGIN_AFTER_UPGRADE_HELP");
                   
                       c.gridx = 0;
                       c.gridy = 3;
                       c.insets.top = 10;
                       _linkPanel.add(DomainLearnMoreLabel,c);
                   }
                   
                   //set components names
                   jDescriptionLink1.setName("HC_Finish_CenterPanel_LBL_UpgradeLogLink");
                   jDescriptionLink2.setName("HC_Finish_CenterPanel_LBL_ReleaseNotesLink");
                   _linkPanel.setName("UG_Finish_MainPanel_PNL_CenterPanel");

                   return _linkPanel;
	}
        
        public void setResources(JNfxResourceManager resources){
            _rscMgr = resources;
        }
        
        /**
         * The panel is built only once, but the navigator buttons are reset on every display:
         * Finish and Back on, Next and Cancel off.
         */
        public void updateDisplay(){
        	if (!m_initialized){
        		m_initialized = true;
        		init();
        	}
        	_wizardNavigator = _data.getWizardNavigator();
        	_wizardNavigator.setFinishEnabled(true);
        	_wizardNavigator.setNextEnabled(false);
        	_wizardNavigator.setCancelEnabled(false);
        	_wizardNavigator.setBackEnabled(true);
        	
        }

        public void updateDataModel(boolean bDirectForward) 
        { 
            /*data model already set in setDataModel()
              nothing else we have to do here
             */
        } 

        public void setDataModel(JNfxWizardData model){
            _data = (UpgradeWizardData)model;
        }
        
        public JNfxWizardData getDataModel(){
            return _data;
        }
        
        /**
         * Any value above 1 uses the plural pattern; 0 and 1 use the singular one. The count fills
         * argument 0 of the pattern.
         */
        private String formatHour(int hour){
        	String hourPattern = _rscMgr.getString("UPGRADE_FINISH_TIME_UNIT_HOUR");
        	String hoursPattern = _rscMgr.getString("UPGRADE_FINISH_TIME_UNIT_HOURS");
        	if (hour > 1){
        		return MessageFormat.format(hoursPattern, hour);
        	}else{
        		return MessageFormat.format(hourPattern, hour);
        	}
        }
        
        /**
         * Same rule as formatHour: 0 and 1 take the singular minute pattern, larger values the
         * plural one.
         */
        private String formatMinute(int minute){
        	String minutePattern = _rscMgr.getString("UPGRADE_FINISH_TIME_UNIT_MINUTE");
        	String minutesPattern = _rscMgr.getString("UPGRADE_FINISH_TIME_UNIT_MINUTES");
        	if (minute > 1){
        		return MessageFormat.format(minutesPattern, minute);
        	}else{
        		return MessageFormat.format(minutePattern, minute);
        	}
        }
}
