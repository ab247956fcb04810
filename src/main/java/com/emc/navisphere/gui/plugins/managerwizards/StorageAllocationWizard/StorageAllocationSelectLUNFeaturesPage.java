/*
 * Shows a wizard step with a thin checkbox, a dedup checkbox and a help link, sets their state
 * from the chosen storage system, and records both choices in the wizard data. jbInit builds the
 * layout and caches the data model in _data. It has to run before updateDisplay or
 * updateDataModel, which both read _data. updateDisplay reads the "storage system" entry and uses
 * its CIMOM version and thin feature to decide which boxes are visible, checked and enabled.
 * getNext leaves the choice of the next page entirely to the state machine.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The page where we request information about the new LUN's.
 */
public class StorageAllocationSelectLUNFeaturesPage extends JNfxWizardStep
{
    private BorderLayout _borderLayout1 = new BorderLayout();



    protected JNfxHelpLink	_troubleshootingLink = null;

   JPanel _linkPanel = new JPanel();
   GridLayout _linkGridLayout = new GridLayout();
   private JPanel _checkBoxPanel = new JPanel();
    private JCheckBox _thinLUNCheckBox = new JCheckBox();
    private JCheckBox _dedupLUNCheckBox = new JCheckBox();


    
    /**
     * Resource Manager
     */
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Wizard data model, cast from getDataModel in jbInit; it stays null until jbInit runs.
     */
    StorageAllocationWizardData _data = null;
	/**
	 * One shared version manager for all instances, used for every CIMOM version check in
	 * updateDisplay.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();


    /**
     * Initialize page
     */
    protected void jbInit()
    {
        try
        {
       _rscMgr = new JNfxResourceManager("StorageAllocationWizard");

            _data = (StorageAllocationWizardData)getDataModel();
            setLayout(_borderLayout1);
            _checkBoxPanel.setLayout(new BorderLayout());
            
            // The checkBoxPanel
            JPanel checkLiftPanel = new JPanel();
            checkLiftPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            _thinLUNCheckBox.setText(_rscMgr.getString("SELECT_LUN_TYPE_THIN_LABEL")+"   ");
            // The mnemonic resource must have at least one character, otherwise indexing [0]
            // throws and the catch below skips the rest of the layout.
            _thinLUNCheckBox.setMnemonic((_rscMgr.getString("SELECT_LUN_TYPE_THIN_MNEMONIC_2")).toCharArray()[0]);
            checkLiftPanel.add(_thinLUNCheckBox);
            _dedupLUNCheckBox.setText(_rscMgr.getString("SELECT_LUN_TYPE_DEDUP"));
            _dedupLUNCheckBox.setMnemonic((_rscMgr.getString("SELECT_LUN_TYPE_DEDUP_MNEMONIC_3")).toCharArray()[0]);
            // A dedup LUN is always thin
            _dedupLUNCheckBox.addActionListener(new ActionListener() {
            	// Checking dedup forces thin on and locks it. Unchecking dedup only unlocks thin
            	// and leaves it checked, so the user must clear thin separately.
            	public void actionPerformed(ActionEvent e) {

            		if (_dedupLUNCheckBox.isSelected()) {
            			_thinLUNCheckBox.setSelected(true);
            			_thinLUNCheckBox.setEnabled(false);
            		}
            		else {
            			_thinLUNCheckBox.setEnabled(true);
            		}
            	}
            });
            
            checkLiftPanel.add(_dedupLUNCheckBox);
            _checkBoxPanel.add(checkLiftPanel, BorderLayout.WEST);

            ImageIcon hlpIcon = _rscMgr.getIcon("HELP_ICON");
            // The link has empty text, so only the help icon shows.
            _troubleshootingLink = new JNfxHelpLink("",hlpIcon);
            _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_THIN_LUN_TYPE_HELP_ID"));
			

     _linkPanel.setLayout(_linkGridLayout);
     _linkPanel.add(_troubleshootingLink);
     _checkBoxPanel.add(_linkPanel, BorderLayout.CENTER);
     _checkBoxPanel.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("SELECT_LUN_FEATURES")));
            this.add(_checkBoxPanel, BorderLayout.NORTH);
        }
        catch(Exception e)
        {
            // The exception is only logged, so a failure part way leaves the page partly built but
            // still shown.
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "StorageAllocationSelectLUNFeaturesPage.jbinit()",e);
        }
    }

    public void updateDisplay() {
        JEV_SPSubsystem subsysData = (JEV_SPSubsystem)
            _data.getWizardData("storage system");

        if (subsysData == null) {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Invalid storage system", "ManagerWizardSelectRAIDGroupPage._populateTable()");
        }

        // On a CIMOM older than 6.30.0 the thin box is forced on and locked, and the dedup box
        // is hidden.
        if(!_versionManager.IsCimomAtLeastVersion(subsysData.getNaviObject(), "6.30.0")) 
        {
        	_thinLUNCheckBox.setSelected(true);
        	_thinLUNCheckBox.setEnabled(false);
        	_dedupLUNCheckBox.setVisible(false);
        }
        else 
        {
        	// Thin starts unchecked here. On the Rockies version or later it then follows the thin
        	// feature's IsTLUAsDefaultEnabled value.
        	_thinLUNCheckBox.setSelected(false);
        	
        	if(_versionManager.IsCimomAtLeastRockiesVersion(subsysData.getNaviObject()))
        	{
        		 try
        		 {
        			 JNaviProvision_ThinFeature tf = subsysData.getThinFeature();
        	            // If getThinFeature returns null or throws, the box stays unchecked from
        	            // the line above.
        	            if ( tf != null) _thinLUNCheckBox.setSelected(tf.IsTLUAsDefaultEnabled());
        		 }
        		 catch(Exception e)
        		 {
        			 FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "StorageAllocationSelectLUNFeaturesPage.updateDataModel()",e);
        		 }
        	}
        	_thinLUNCheckBox.setEnabled(true);
			// Dedup is offered only on the Rockies version or later with deduplication enabled.
			// For example, a 6.30.0 CIMOM below Rockies hides it, and so does an exception from
			// the feature query.
			if (_versionManager.IsCimomAtLeastRockiesVersion(subsysData.getNaviObject())) {
				JNaviProvision_ThinFeature tf = subsysData.getThinFeature();
				try {
					if (tf != null && tf.IsDeduplicationEnabled()) {
						_dedupLUNCheckBox.setVisible(true);
					} else {
						_dedupLUNCheckBox.setVisible(false);
					}
				} catch (Exception e) {
					_dedupLUNCheckBox.setVisible(false);
		            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "Invalid storage system", "ManagerWizardSelectRAIDGroupPage._populateTable()");

				}

				// The dedup selection survives a return to this page, so the thin lock set by the
				// listener is applied again after thin was re-enabled above.
				if (this._dedupLUNCheckBox.isSelected()) {
					this._thinLUNCheckBox.setSelected(true);
					this._thinLUNCheckBox.setEnabled(false);
				}
			} else {
				_dedupLUNCheckBox.setVisible(false);
			}

        }
    }

    /**
     * Save the thin and dedup selections to the wizard data
     * @param successfullyClosed true if :finish: was successfully executed. false otherwise.
     */

    public void updateDataModel(boolean successfullyClosed)
    {
        // On a cancel nothing is written, so earlier values in the wizard data stay as they were.
        if(successfullyClosed)
        {
               if (_thinLUNCheckBox.isSelected()) {
                    // "CreatingThinLUN" is the same key the LUN type page writes, so whichever
                    // page saves later sets the value.
                    _data.putWizardData("CreatingThinLUN",  new Boolean(true));
            } else {
                _data.putWizardData("CreatingThinLUN",  new Boolean(false));
            }
               if (_dedupLUNCheckBox.isSelected()) {
                    _data.putWizardData("CreatingDedupLUN",  Boolean.TRUE);
            } else {
                _data.putWizardData("CreatingDedupLUN",  Boolean.FALSE);
            }
        }
    }
    
    /**
     * Point to the next logical page
     */
    public String getNext(boolean newPageIsOnwardPage)
    {
        try
        {
            // The list stays empty, so the state machine gets no branch choice from this page.
            ArrayList choices = new ArrayList(1);
            String treeKey = getDataModel().getStateMachine().getNext(newPageIsOnwardPage, choices); 
            
            return treeKey;
        }
        catch(NullPointerException e) 
        {
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "StorageAllocationSelectLUNFeaturesPage.getNext()",e);
            
        }
        // Reached only after a NullPointerException was logged; the caller then gets no next page
        // key.
        return null;
    }

    /**
     * Call when the wizard is destroyed.
     */
    public void onDestroy(){
			// Needs jbInit to have created the link; before that the field is null.
			_troubleshootingLink.onDestroy();
    }

}
