/*
 * Lists the storage systems that have a defined target map entry for the host chosen on the
 * previous page, and records the rows the user selects in the `FailoverWizardData`.
 * `updateDisplay` formats the instruction with the stored host name and rebuilds the table. While
 * building it, `_arrayCheck` both adds the table rows and compacts `_subSystems` so that row i
 * maps to `_subSystems[i]`. `updateDataModel` turns the selected rows into subsystems and sets
 * `_validData`, which `getNext` turns into an "invalid" option for the state machine.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class SelectStorageSystemsStep extends JNfxWizardStep
{
    private JNfxVersionManager m_versionMgr = JNfxVersionManager.getInstance();
    /**
     * Holds one column of subsystem names; rows are added only by `_arrayCheck`.
     */
    JNfxTableModel tableModel = new JNfxTableModel();
    /**
     * After a check with matches, this holds only the matching subsystems in table row order,
     * padded with nulls; if nothing matched, it keeps the full list.
     */
    INaviObject[] _subSystems;

    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea jInstructionText = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    JNfxTable jTableSubs = new JNfxTable();
    Border border1;
    final JNfxResourceManager _rscMgr = new JNfxResourceManager("FailoverWizard");
    protected SubsystemFeatureCacheManager _subSystemMgr = null;

    protected void jbInit() throws Exception
    {
        try
        {
            jInstructionText.setEditable(false);
            jInstructionText.setOpaque(false);
            jInstructionText.setLineWrap(true);
            jInstructionText.setWrapStyleWord(true);
            String[] columnNames = { _rscMgr.getString("FAILOVER_WIZARD_STR_SUBSYS_HEADER") };
            tableModel.setHeader(columnNames);
            jTableSubs.setModel(tableModel);
            // 4 is `JTable.AUTO_RESIZE_ALL_COLUMNS`.
            jTableSubs.setAutoResizeMode(4);
            
            border1 = BorderFactory.createEmptyBorder(10, 0, 10, 0);

            this.setLayout(borderLayout1);
            jScrollPane1.getViewport().setBackground(Color.white);
            borderLayout1.setVgap(10);
            this.add(jInstructionText, BorderLayout.NORTH);
            this.add(jScrollPane1, BorderLayout.CENTER);
            jScrollPane1.getViewport().add(jTableSubs, null);

            Font curFont = jTableSubs.getFont();
            jInstructionText.setFont(curFont);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void updateDisplay()
    {
        // The resource text is a `MessageFormat` pattern, and the host name chosen on the previous
        // page is passed as argument 0.
        String unFormatted = _rscMgr.getString("WIZARD_SELECTSUBSYSTEMS_STEP_INSTRUCTION");
        MessageFormat unFormattedMessage = new MessageFormat(unFormatted);
        String formattedMessage = unFormattedMessage.format(
            new Object[] { ((FailoverWizardData)getDataModel()).getHostName() } );
        jInstructionText.setText(formattedMessage);
        
        // The table is rebuilt on every display, in either direction.
        _populateTable();
    }

    public void updateDataModel(boolean checkInput)
    {
    	FailoverWizardData wizardDataModel = (FailoverWizardData)getDataModel();
        // Starts valid and is cleared when no row is selected or reading the selection throws.
        _validData = true;
		try
		{
			int[] rowIdxs = jTableSubs.getSelectedRows();
			if (rowIdxs.length <= 0)
				_validData = false;
			else
			{
			    INaviObject[] subSystems = new INaviObject[rowIdxs.length];
	    		for( int i = 0; i < rowIdxs.length; i++ )
                {
               		// Row indexes map straight into `_subSystems` because `_arrayCheck` compacted
               		// it in row order; for example, rows 0 and 2 selected give `_subSystems[0]`
               		// and `_subSystems[2]`.
               		subSystems[i] = _subSystems[rowIdxs[i]];
                }
			      	
	    		wizardDataModel.setSubsystems(subSystems);
		        
			}
		}
		catch (Exception ex)
		{
			_validData = false;
			ex.printStackTrace();
		}
		// The error dialog appears only when input is checked, but `_validData` is set either way
		// and `getNext` reads it.
		if (checkInput)
		{
			if(!_validData)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString
                    ("WIZARD_SELECTSTORAGESYSTEMS_STEP_SELECT_NEEDED"),
                    _rscMgr.getString("WIZARD_SELECTSTORAGESYSTEMS_STEP_TITLE_NOSTORAGESYSTEMS"));
                return;
            }
		}
    }

    /** populates the table with the list of storage systems
     */
    private void _populateTable()
    {
        try
        {
            // Old rows are dropped before the subsystem list is reloaded, so the table and
            // `_subSystems` stay aligned.
            tableModel.removeAllRows();
            int newSize = 0;
            
            _subSystems = 
                TopLevelObjectManager.getInstance().getTopLevelObjectInstances
                ("EV_Subsystem");
            newSize = _arrayCheck(((FailoverWizardData)getDataModel()).getHostName());
            // A single match is preselected so the user can go on without clicking.
            if(jTableSubs.getRowCount() == 1)
            {
            	jTableSubs.setRowSelectionInterval(0, 0);
            }
            
            // When no storage system matches, an error is shown and the table stays empty.
            if (newSize <= 0)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString
                	("WIZARD_SELECTSTORAGESYSTEMS_STEP_NOSTORAGESYSTEMS"),
                    _rscMgr.getString("WIZARD_SELECTSTORAGESYSTEMS_STEP_TITLE_NOSTORAGESYSTEMS"));
                return;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            JNfxMessageBox.showErrorMessage(_rscMgr.getString
                ("WIZARD_SELECTSTORAGESYSTEMS_STEP_NOSTORAGESYSTEMS"),
                _rscMgr.getString("WIZARD_SELECTSTORAGESYSTEMS_STEP_TITLE_NOSTORAGESYSTEMS"));
        }
    }
    
    /**
     * returns the class protocol name of the next panel for this data model
     * 
     * @return Info for the next wizard step
     */
    public String getNext(boolean forward)
    {
    	FailoverWizardData wizardDataModel = (FailoverWizardData)getDataModel();
        String next = null;
        ArrayList options = new ArrayList();

        try
        {
            // The flag is reset as it is read, so the "invalid" option is sent only once per
            // failed update.
            if(!_validData)
            {
				_validData = true;
                options.add("invalid");
            }
            next = wizardDataModel.getStateMachine().getNext(forward, options);
        }
        catch(NullPointerException ex)
        {
        	// Only a `NullPointerException` is caught here, for example from a missing data model
        	// or state machine; `next` then stays null.
        	System.out.println("EmTypeStep: Error occurred in getNext()" + ex.getMessage());
            next = null;
        }
        
        return next;
    }
    
    /**
     * For each subsystem with a virtual array feature, the first target map entry with `IsDefined`
     * true whose first HBA port's `HostName` equals `hostName` adds the subsystem's `Name` as a
     * row and appends the subsystem to a compact array; `break` keeps it to one row per subsystem.
     * Example: with five subsystems where the second and fourth match, the rows are [S2, S4],
     * `_subSystems` becomes [S2, S4, null, null, null] and 2 is returned.
     */
    private int _arrayCheck(String hostName) 

    {
    	int index = 0;
        int subIndex = 0;
        FailoverWizardData wizardDataModel = (FailoverWizardData)getDataModel();
        
        INaviObject[] virtualPorts = null;
        _subSystemMgr = 
            SubsystemFeatureCacheManager.getInstance();
        INaviObject[] subSystems = new INaviObject[_subSystems.length];
        for (int k = 0; k < _subSystems.length; k++)
        {
        	try 
        	{
        		INaviObject navTME;
        		INaviObject virtualArrayFeatureInfo = 
        			_subSystemMgr.getSubsystemFeatureByName 
        			(_subSystems[k], "EV_VirtualArrayFeature");
        		INaviObject[] targetMapEntry = null;
        		if (virtualArrayFeatureInfo != null)
        		{
        		    targetMapEntry = 
                    	CIMAPI.NaviValuesToNaviObjects (
        				virtualArrayFeatureInfo.associators("EV_HasAllTMEs", "EV_TargetMapEntry",
        				new String[]{"SPPortID", "IsLoggedIn", "IsDefined"}) );
					for (int s = 0; s < targetMapEntry.length; s++)
					{
						navTME = targetMapEntry[s];
						virtualPorts = 
							CIMAPI.NaviValuesToNaviObjects (
							navTME.associators("EV_HasHostInitiatorPort", "EV_HBAPort",
									new String[]{"HostName"}) );
						  
						
						try 
						{
							boolean isLoggedIn = false;
							isLoggedIn = navTME.getPropertyByName("IsDefined").getValue().getAsBool();
							
							if((0 == hostName.compareTo
	    							(virtualPorts[0].getPropertyByName("HostName").getValue().getAsString())) && true == isLoggedIn)
	    					{
							    String subsName = _subSystems[k].
							        getPropertyByName("Name").getValue().getAsString();
							    tableModel.addRow(new Object[] {subsName});
		                        subSystems[index++] = _subSystems[k];
	    						break;
	    					}
						}
						catch (Exception ex) 
						{
			                // An entry with no HBA port or a missing property lands here; the
			                // error is logged and the next entry is tried.
			                JNfxLog.ERROR("Exception occured while checking for connected arrays",
	                                      "SelectStorageSystemsStep::_arrayCheck()");
	                        continue;		                
						}
					}
        		}
        	}
			catch (Exception ex) 
			{                
                // A failure on one subsystem is logged and the scan goes on with the next one.
                JNfxLog.ERROR("Exception occured while checking for connected arrays",
                              "SelectStorageSystemsStep::_arrayCheck()");
                continue;
			}
        }
        // With no match, `_subSystems` is left unchanged; the table is then empty, so no row can
        // index into it.
        if(index > 0)
        {
            this._subSystems = subSystems;
        }
        return index;
    }
}
