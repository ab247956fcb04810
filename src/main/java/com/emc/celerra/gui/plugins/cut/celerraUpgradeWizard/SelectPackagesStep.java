/*
 * Lets the user choose, with checkboxes, whether to apply the upgrade package and which language
 * packages to install, both found in the selected upgrade folder. The folder comes from the
 * location the user browsed to, or failing that from the repository XML for the host.
 * updateDisplay rebuilds the whole panel, recreating every checkbox unchecked, and a shared item
 * listener enables Next only while at least one box is checked. On a forward move getNext copies
 * the choices into the data model and logs them before asking the state machine for the next step.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import com.emc.celerra.jaxb.LanguagePackage;
import com.emc.celerra.jaxb.Locale;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CelerraRepositoryXMLHandler;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SelectPackagesStep extends JNfxWizardStep 
{
    private UpgradeWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Created only when the upgrade folder exists; getNext and the checkbox listener both read it.
     */
    private JCheckBox upgradeComp;
    /**
     * Holds the language checkboxes from the latest display, each named with its locale id;
     * getLangPacksComponet refills it and getNext reads the selection from it.
     */
    private List<JCheckBox> selectedLangComps = new ArrayList<JCheckBox>();
    private CheckBoxListener listener = new CheckBoxListener();
    
    protected void jbInit() throws Exception {
        setLayout(new BorderLayout());
    }
    
    public void setDataModel(JNfxWizardData model) {
        _data = (UpgradeWizardData)model;
    }
    
    public JNfxWizardData getDataModel() {
        return _data;
    }
    
    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }
    
    public void updateDataModel(boolean directForward) {
    }
    
    /**
     * The input list passed to the state machine is always empty. The selection is saved only when
     * setStep is true, and this path expects updateDisplay to have built upgradeComp.
     */
    public String getNext(boolean setStep) {
        ArrayList<String> userInputForNextStep = new ArrayList<String>();
        if (setStep) {
            _data.setSelectedUpgradePack(upgradeComp.isSelected());
            _data.log("User selected upgrade package to upgrade: " + upgradeComp.isSelected());
            
            // The language list is cleared first so a second forward pass does not add duplicates.
            // A LanguagePackage carrying only the locale id is then added for each checked box.
            _data.clearLanguagePacks();
            List<LanguagePackage> lpks = _data.getSelectedLanguagePacks();
            
            for (JCheckBox comp : selectedLangComps) {
                if (comp.isSelected()) {
                    Locale locale = new Locale();
                    locale.setId(comp.getName());
                    LanguagePackage langPack = new LanguagePackage();
                    langPack.setLocale(locale);

                    lpks.add(langPack);
                }                
            }
            
            // Builds the log text: with "fr" and "de" checked it logs "User had selected fr
            // package, de package to upgrade."; with none checked it logs "no language package".
            StringBuilder sb = new StringBuilder();
            for (LanguagePackage lp : lpks) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(lp.getLocale().getId()).append(" package");
            }
            if (sb.length() == 0) {
                sb.append("no language package");
            }
            _data.log("User had selected " + sb.toString() + " to upgrade.");
        }
        
        return _data.getStateMachine().getNext(setStep, userInputForNextStep);
    }
    
    public void updateDisplay() {
        removeAll();
        populateMainPanel();
    }
    
    private void populateMainPanel() {
        removeAll();
        
        JPanel mainPanel = buildMainPanel();
        add(mainPanel, BorderLayout.CENTER);
        
        JLabel nextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
        add(nextLabel, BorderLayout.SOUTH);
        
        // Next is left disabled because the rebuilt checkboxes all start unchecked; the checkbox
        // listener enables it later.
        enableNaviButtons();
        
        revalidate();
        repaint();
        
        // add the jfc tags
        mainPanel.setName("UG_SelectPkgStage_MainPanel_PNL_MainPanel");
        nextLabel.setName("UG_SelectPkgStage_MainPanel_LBL_NextLabel");
    }
    
    /**
     * Lays components out in one column, each on the next row. The vertical gap shrinks from 80
     * above the description to 20 before the upgrade checkbox, 10 before the language label and 5
     * before the language list, and the left indent grows from 20 to 30 for the list.
     */
    private JPanel buildMainPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        
        File file = getSelectedUpgradeFolder();
        
        JLabel descLbl = new JLabel(_rscMgr.getString("WIZARD_SELECT_PKG_STEP_DESCRIPTION"));
        descLbl.setName("UG_SelectPkgStage_MainPanel_LBL_Description");
        int topGap = 80;
        gbc.insets = new Insets(topGap, 0, 0, 0);
        mainPanel.add(descLbl, gbc);
        
        gbc.weightx = 0.0;
        int leftGap = 20;
        
        //upgrade package part
        if (file != null && new File(file.getAbsolutePath()).exists()) {
            String fileName = file.getName();
            int dotIndex = fileName.lastIndexOf('.');
            // The label's version text is the file name without its last extension: "upgrade.tgz"
            // gives "upgrade", and a name with no dot is used whole.
            String version = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);
            
            upgradeComp = new JCheckBox("<HTML><B>" + version + " " + 
                               _rscMgr.getString("UPGRADE_PKG_LABEL") +"</B><BR> </HTML>");
            upgradeComp.addItemListener(listener);
            topGap = 20;
            gbc.insets = new Insets(topGap, leftGap, 0, 0);
            mainPanel.add(upgradeComp, gbc);//checkbox for upgrade package

            JLabel langPackLabel = new JLabel(_rscMgr.getString("LANG_PKG_LABEL"));
            topGap /= 2;
            gbc.insets = new Insets(topGap, leftGap, 0, 0);
            mainPanel.add(langPackLabel, gbc);
            
            // language package part
            List<String> langList = CelerraFileHandler.getLanguagePackages(file.getAbsolutePath());
            // From here on, rows take spare height and fill both directions, so the language list
            // stretches; the blank label after it takes the remaining space.
            gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;
            topGap /= 2;
            leftGap = 30;
            gbc.insets = new Insets(topGap, leftGap, 0, 0);

            mainPanel.add(getLangPacksComponet(langList), gbc);
            mainPanel.add(new JLabel(""), gbc);//blank filler
        }
        return mainPanel;
    }
    
    private void enableNaviButtons(){
        WizardNavigator _wizardNavigator = getDataModel().getWizardNavigator();
        _wizardNavigator.setFinishEnabled( false );
        _wizardNavigator.setBackEnabled( true );
        _wizardNavigator.setCancelEnabled( true );
        
        _wizardNavigator.setNextEnabled( false );
    }
    
    /**
     * A browsed location takes priority. Otherwise the path comes from the repository XML for the
     * host's primary login; a null or empty path, or any exception (which is logged), yields null.
     */
    private File getSelectedUpgradeFolder() {
        File file = null;
        
        if (_data.getBrowsedUpgradePkgLocation() == null) {
            try {
               String host = _data.getCutHost().getPrimaryLogin().getHost();
               String path = new CelerraRepositoryXMLHandler(_data.getCutHost()).getUpgradePathFromRepositoryXml(host);
               if (path != null && !path.equals("")) { 
                   file = new File(path);
               }
            } catch (Exception e) {
                _data.log("getUpgradePathFromRepositoryXml Exception", e);
            }
        } else {
         //use user browsed path
           file = new File(_data.getBrowsedUpgradePkgLocation());
        }
        return file;
    }
    
    /**
     * Clears selectedLangComps so checkboxes from an earlier display stop counting. Each box's
     * text comes from the resource key "LANG_PKG_TEXT_" plus the upper-cased id, so "fr" reads
     * LANG_PKG_TEXT_FR. The final blank label takes all extra height and keeps the boxes at the
     * top of the scroll pane.
     */
    private JComponent getLangPacksComponet(List<String> langList) {
        JScrollPane scrollPane = null;
        JPanel panel = new JPanel(new GridBagLayout());
        scrollPane = new JScrollPane(panel,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        
   
        GridBagConstraints lpGbc = new GridBagConstraints();
        lpGbc.anchor = GridBagConstraints.FIRST_LINE_START;
        lpGbc.fill = GridBagConstraints.HORIZONTAL;
        lpGbc.weightx = 1.0;
        lpGbc.gridx = 0;
        lpGbc.gridy = GridBagConstraints.RELATIVE;
        
        int topGap = 5;
        int leftGap = 5;
        
        selectedLangComps.clear();
        
        for (String langId : langList) {
            JCheckBox langComp = new JCheckBox();
            langComp.setName(langId);
            langComp.setText(_rscMgr.getString("LANG_PKG_TEXT_" + langId.toUpperCase()));
            langComp.addItemListener(listener);
            lpGbc.insets = new Insets(topGap, leftGap, 0, 0);
            panel.add(langComp, lpGbc);
            
            selectedLangComps.add(langComp);
        }   
        lpGbc.fill = GridBagConstraints.BOTH;
        lpGbc.weighty = 1.0;
        
        panel.add(new JLabel(), lpGbc);
        
        return scrollPane;
    }
    
    /**
     * Enables Next as soon as the upgrade box or any language box is checked, and disables it only
     * when every box is clear.
     */
    private class CheckBoxListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            WizardNavigator _wizardNavigator = getDataModel().getWizardNavigator();
            
            if (upgradeComp.isSelected()) {
                _wizardNavigator.setNextEnabled(true);
                return;
            } else {
                for (JCheckBox check : selectedLangComps) {
                    if (check.isSelected()) {
                        _wizardNavigator.setNextEnabled(true);
                        return;
                    }
                }
                _wizardNavigator.setNextEnabled(false);
            }
        }
    }
}
