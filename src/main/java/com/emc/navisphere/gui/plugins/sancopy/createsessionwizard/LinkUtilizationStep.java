/*
 * Wizard step where the user picks or types the link bandwidth for a SAN Copy session. The
 * constructor builds the Swing layout and loads strings from the DataMover resource bundle.
 * updateDisplay fills the editable combo once, and adds the faster link entries only when the
 * launching subsystem's type, its CIMOM version and a DataMoverHelper bandwidth check allow them.
 * When moving forward, updateDataModel parses and validates the chosen text and stores the number
 * in DmWizardData. It records the outcome in a flag that getNext turns into an "invalid" decision
 * for the wizard's state machine.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class LinkUtilizationStep extends JNfxWizardStep
{
	/**
	 * Resource bundle for labels, combo entries and messages; it is created in jbInit and both
	 * updateDisplay and _validateLinkBandwidth depend on it.
	 */
	public JNfxResourceManager _rscMgr = null;
	
    /**
     * Result of the last forward validation; it starts true, so getNext sends an empty decision
     * list until a forward update has failed.
     */
    boolean _bLinkBandwidthValid = true;

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance ();
    
	BorderLayout borderLayout2 = new BorderLayout();
	GridLayout panelBottomCtrDataGridLayout = new GridLayout();
	GridLayout panelBottomCtrUnitsGridLayout = new GridLayout();
 	BorderLayout borderLayout6 = new BorderLayout();
   
	JPanel jPanelMain = new JPanel();
    JPanel jPanelMainInst = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel panelBottomCtrLbl = new JPanel();
    JPanel panelBottomCtrUnits = new JPanel();
    JComboBox jComboBoxBandwidth = new JComboBox();
    GridLayout gridLayoutCombo = new GridLayout();
    JLabel _linkBWJLabel = new JLabel();
    JLabel _bwUnitsJLabel = new JLabel();
	GridLayout panelBottomCtrLblGridLayout = new GridLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel panelBandwidth = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	GridLayout gridLayoutUnint = new GridLayout();
	JPanel jPanelMainBandwidth = new JPanel();
	JPanel panelBottomCtrData = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
    JTextArea jTextAreaInstruction = new JTextArea();
    
    public LinkUtilizationStep()
    {
        try
        {
        	// jbInit must run first because it creates _rscMgr and the components; if it throws,
        	// the exception is logged, _initializeControls is skipped and the step is left partly
        	// built.
        	jbInit();
        	_initializeControls();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR ("Exception occurred in constructor: " + ex.getMessage (),
                    "LinkUtilizationStep()");
        }
    }
    
    protected void jbInit () throws Exception
    {
        _rscMgr = new JNfxResourceManager ("DataMover");

        // New panels and grid layouts replace the ones made by the field initializers before any
        // are configured or added, so only these new instances appear in the layout.
        this.panelBottomCtrDataGridLayout = new GridLayout();
        this.panelBottomCtrUnitsGridLayout = new GridLayout();
        this.panelBottomCtrLbl = new JPanel();
        this.panelBottomCtrUnits = new JPanel();
        this.panelBottomCtrLblGridLayout = new GridLayout();
        this.panelBandwidth = new JPanel();
        this.panelBottomCtrData = new JPanel();
        this.panelBottomCtrDataGridLayout.setColumns (1);
        this.panelBottomCtrDataGridLayout.setHgap (5);
        this.setLayout (borderLayout6);
        this.panelBottomCtrUnitsGridLayout.setColumns (1);
        this.panelBottomCtrUnitsGridLayout.setHgap (5);
        this.jPanelMainInst.setLayout (borderLayout7);
        this.jPanelMain.setLayout (borderLayout4);
        this.panelBottomCtrLbl.setLayout (panelBottomCtrLblGridLayout);
        this.panelBottomCtrUnits.setLayout (gridLayoutUnint);
        this.gridLayoutCombo.setColumns (1);
        this.gridLayoutCombo.setHgap (5);
        this.gridLayoutCombo.setVgap (5);
        this._linkBWJLabel.setText (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_LINK_BANDWIDTH"));
        this._linkBWJLabel.setHorizontalTextPosition (SwingConstants.LEFT);
        this._linkBWJLabel.setHorizontalAlignment (SwingConstants.LEFT);
        this._linkBWJLabel.setRequestFocusEnabled (false);
        this._bwUnitsJLabel.setText (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_MBPS"));
        this._bwUnitsJLabel.setHorizontalTextPosition (SwingConstants.LEFT);
        this._bwUnitsJLabel.setHorizontalAlignment (SwingConstants.LEFT);
        this._bwUnitsJLabel.setRequestFocusEnabled (false);
        this.panelBottomCtrLblGridLayout.setColumns (1);
        this.panelBottomCtrLblGridLayout.setHgap (5);
        this.panelBottomCtrLblGridLayout.setVgap (5);
        this.panelBandwidth.setLayout (borderLayout1);
        this.borderLayout1.setHgap(5);
        this.borderLayout1.setVgap(5);
        this.gridLayoutUnint.setColumns (1);
        this.gridLayoutUnint.setHgap (5);
        this.gridLayoutUnint.setVgap (5);
        this.jPanelMainBandwidth.setLayout (borderLayout5);
        this.panelBottomCtrData.setLayout (gridLayoutCombo);
 		
        jTextAreaInstruction.setBackground(Color.lightGray);
        jTextAreaInstruction.setFont(new Font("Dialog", 1, 12));
        jTextAreaInstruction.setBorder(null);
        jTextAreaInstruction.setEditable(false);
        jTextAreaInstruction.setText(_rscMgr.getString ("DM_LINKUTILIZATION_STEP_INSTRUCTION"));
        jTextAreaInstruction.setLineWrap(true);
        jTextAreaInstruction.setWrapStyleWord(true);
        this.borderLayout7.setHgap(5);
        this.borderLayout7.setVgap(5);

        this.borderLayout6.setHgap(5);
        this.borderLayout6.setVgap(5);
        
        this.borderLayout5.setHgap(5);
        this.borderLayout5.setVgap(5);
        
        // Editable, so the user can type any value instead of picking a listed one; whatever text
        // is shown must later parse as a double in _validateLinkBandwidth.
        jComboBoxBandwidth.setEditable (true);
        
		// The step holds jPanelMain at NORTH, with the instruction text above the bandwidth row;
		// that row puts the label WEST, the combo CENTER and the units label EAST.
		this.add (jPanelMain, BorderLayout.NORTH);
		jPanelMain.add (jPanelMainInst, BorderLayout.NORTH);
		jPanelMainInst.add(jTextAreaInstruction, BorderLayout.CENTER);
		jPanelMain.add(jPanelMainBandwidth, BorderLayout.CENTER);
		jPanelMainBandwidth.add(panelBandwidth, BorderLayout.SOUTH);
        panelBandwidth.add(panelBottomCtrLbl, BorderLayout.WEST);
        panelBottomCtrLbl.add(_linkBWJLabel, null);
        panelBandwidth.add(panelBottomCtrData, BorderLayout.CENTER);        
        panelBottomCtrData.add(jComboBoxBandwidth, null);        
        panelBandwidth.add(panelBottomCtrUnits, BorderLayout.EAST);
        panelBottomCtrUnits.add(_bwUnitsJLabel, null);
    }
    
    public void updateDisplay ()
    {
        // Navi object of the launching subsystem, used below for the type check and both CIMOM
        // version checks.
        INaviObject inoObj = ((DmWizardData) this.getDataModel ()).wSubsystemDMFLaunchedFrom.getNaviObject ();

        // Entries are added only while the combo is empty, so later visits to this step neither
        // duplicate the list nor rebuild it.
        if (jComboBoxBandwidth.getItemCount () <= 0)
        {
        	// populate link bandwidth
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_T1"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_ETHER"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_T3"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_FETHER"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_OC3"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_OC12"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_FIBRE_1"));
            jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_FIBRE_2"));

            JEV_Subsystem subsystem = ((DmWizardData) this.getDataModel ()).wSubsystemDMFLaunchedFrom;
            
            // Each threshold is a factor times 1024 (4 * 1024 = 4096, 8 * 1024 = 8192, 10 * 1024 =
            // 10240) and is passed with the subsystem to validateBandwidthForDropDown before its
            // entry is added.
            double max4GbBandwidth = 4 * 1024;
            double max8GbBandwidth = 8 * 1024;
            double max10GbBandwidth = 10 * 1024;

            // The FIBRE_4 entry needs an expandable-or-beyond subsystem and a passing 4096 check;
            // if it is left out, the later checks still run on their own.
            if (JEV_Subsystem.IsExpandableOrBeyond (inoObj)
            	&& DataMoverHelper.validateBandwidthForDropDown(subsystem, max4GbBandwidth))
            {
            	jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_FIBRE_4"));
            }
            
            String cimomVersionString = "6.28.20";

            // Optional entries are appended after the eight fixed ones in this order, so their
            // positions shift when an earlier one is skipped; FIBRE_8 needs CIMOM at least 6.28.20
            // and the 8192 check.
            if (_versionManager.IsCimomAtLeastVersion (inoObj, cimomVersionString)
            	&& DataMoverHelper.validateBandwidthForDropDown(subsystem, max8GbBandwidth))
            {
            	jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_FIBRE_8"));
            }

            cimomVersionString = "6.29.0";

            // ISCSI_10 needs CIMOM at least 6.29.0 and the 10240 check, whether or not FIBRE_8 was
            // added.
            if (_versionManager.IsCimomAtLeastVersion (inoObj, cimomVersionString)
            	&& DataMoverHelper.validateBandwidthForDropDown(subsystem, max10GbBandwidth))
            {
            	jComboBoxBandwidth.addItem (_rscMgr.getString ("DM_SESSION_PROPERTIES_STR_BW_ISCSI_10"));
            }
        }
    }
    
    public void updateDataModel (boolean bForward)
    {
        DmWizardData data = (DmWizardData) this.getDataModel ();
        
        // Only forward moves validate and store; going back leaves the data model and
        // _bLinkBandwidthValid as they were.
        if (bForward)
        {
        // Validate link bandwidth
          if (_validateLinkBandwidth ())
          {
              _bLinkBandwidthValid = true;
              data.setLinkBandwidth (Double.parseDouble (jComboBoxBandwidth.getSelectedItem ().toString ()));
          }
          else
          {
              // The data model keeps its previous link bandwidth, and getNext reports the failure.
              _bLinkBandwidthValid = false;
          }
        }
    }
    
    private void _initializeControls()
    {
        _initLinkBWCombo ();
    }
    
    private void _initLinkBWCombo ()
    {        
    }
    
    @Override
    public String getNext(boolean bForward)
    {
        DmWizardData data = (DmWizardData) getDataModel();
        try
        {
            // Empty list when the bandwidth is valid, or the single decision "invalid" after a
            // failed forward validation.
            ArrayList decisions = new ArrayList();
  
            if (!_bLinkBandwidthValid)
                decisions.add("invalid");
            
            String next = data.getStateMachine().getNext(bForward, decisions);
            
            return next;
        } catch (NullPointerException e)
        {
            // A NullPointerException, for example when the data model or its state machine is
            // missing, is logged and null is returned as the next step name.
            JNfxLog.ERROR("Null Pointer Exception: " + e.getMessage(), "LinkUtilizationStep.getNext()");
        }
        return null;
    }
    
    /**
     * Validate link bandwidth
     */
    private boolean _validateLinkBandwidth ()
    {
        JEV_Subsystem subsys = ((DmWizardData) this.getDataModel ()).wSubsystemDMFLaunchedFrom;
        
        // Current combo text, typed or selected; for example "abc" fails parsing and returns false
        // after the error dialog, while "100" becomes 100.0 and goes to DataMoverHelper.
        String strLinkBandwidth = jComboBoxBandwidth.getSelectedItem ().toString ();
        double linkBandwidth = 0.0;
        
        try
        {
        	linkBandwidth = Double.parseDouble (strLinkBandwidth);
        }
        catch (NumberFormatException nfe)
        {
           // The dialog title comes from the DmPropertyRsc bundle, while the message comes from
           // the DataMover bundle held in _rscMgr.
           JNfxResourceManager jr = new JNfxResourceManager ("DmPropertyRsc");
           String title = jr.getString ("WIZARD_LINKUTILIZATION_STEP_TITLE");
           
           JNfxMessageBox.showErrorMessage (_rscMgr.getString ("DM_SESSION_PROPERTIES_ERR_INVALID_LINKBW"), title);
           return false;
        }
        
        // A number that parses is still checked by DataMoverHelper.validateLinkBandwidth for this
        // subsystem, and that result is returned as is.
        return new DataMoverHelper().validateLinkBandwidth (subsys, linkBandwidth);
    }
}
