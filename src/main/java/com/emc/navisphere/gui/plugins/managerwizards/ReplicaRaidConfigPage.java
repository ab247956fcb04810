/*
 * A wizard step that lets the user pick a destination RAID group or thin pool for each selected
 * source LU, then stores the choices in the wizard data model. Each time the user moves forward
 * onto the page, `_populateTable` reads the source LUs and the "Secondary" subsystem from the
 * wizard data and loads that subsystem's RAID groups and thin pools. It builds one table row per
 * LU with the suggested destination, plus a per-row list of allowed pools that feeds a shared
 * combo-box editor. When the user leaves, `updateDataModel` validates the rows and may show
 * warning dialogs. It then publishes a map from lower-case LU WWN to destination pool object under
 * "StoragePool". The "New RAID Group" button opens a pool-creation dialog and reloads the table
 * afterwards.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxComboBoxCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class ReplicaRaidConfigPage extends JNfxWizardStep implements TableModelListener
{
    /**
     * Two-column table: column 0 shows the source LU name with its current pool, and column 1
     * shows the destination pool name as a plain string that `_computeStoragePool` later maps back
     * to an object.
     */
    private JNfxTable _selectedRaidTypeTable       = new JNfxTable(false);
    private JNfxTableModel _selectedRaidTypeTableModel = new JNfxTableModel();
    /**
     * Set once in `updateDisplay`, so column widths are computed only the first time the page is
     * shown.
     */
    private boolean _columnsSized                  = false;
    /**
     * Set by `_populateTable` when no usable destination data exists, which makes every row show
     * UNAVAILABLE. It is cleared again at the end of that method so the next population starts
     * fresh.
     */
    private boolean _RGUnavailable                 = false;
    /**
     * Capacity is counted in 512-byte blocks; together with `BYTES_PER_GB` this converts block
     * counts to gigabytes.
     */
    private static final double BYTES_PER_BLOCK    = 512.0; 
    private static final double BYTES_PER_GB       = 1024.0 * 1024.0 * 1024.0;
    /**
     * Becomes true the first time the new-pool dialog is opened and is never reset, so
     * "createRGDlgInvoked" is written to the wizard data only once.
     */
    private boolean _createRAIDGroupDlgInvoked     = false;
    private JNfxResourceManager _rscMgr            = null;

    WizardNavigator _nav                           = null;  
    /**
     * Set when `updateDataModel` rejects the page; `getNext` turns it into an "invalid" token for
     * the state machine.
     */
    boolean _isInvalidInput                        = false;
    /**
     * Set together with `_isInvalidInput` so the next `updateDisplay` does not repopulate the
     * table and wipe the user's choices after a failed validation.
     */
    boolean _updateDisplayedError                  = false;
    
    JTextArea _instructionText = new JTextArea();
    BorderLayout _borderLayout1 = new BorderLayout();
    Border _border1;
    JPanel _textPanel = new JPanel();
    JButton _newRAIDGroupButton = new JButton();
    JPanel _buttonPanel = new JPanel();
    JPanel _controlPanel = new JPanel();
    BorderLayout _borderLayout5 = new BorderLayout();
    JScrollPane _lunScrollPane = new JScrollPane();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    JLabel _spaceLabel = new JLabel();

    JPanel _troubleshootingPanel = new JPanel();
    BorderLayout _borderLayout7 = new BorderLayout();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JPanel _linkPanel = new JPanel();
    BorderLayout _borderLayout8 = new BorderLayout();
    /**
     * Renderer for column 1. `_populateRenderer` fills it with every known RAID group and thin
     * pool name, with the UNAVAILABLE label last.
     */
    private JNfxComboBoxCellRenderer _raidGCellRenderer =
                                           new JNfxComboBoxCellRenderer();   
    /**
     * Single combo box installed as the editor for column 1. Its items are rebuilt per row by
     * `_populateRAIDGroupComboBox` so it only offers pools valid for the selected LU.
     */
    private JComboBox jComboBoxRaidG = new JComboBox();
    /**
     * Mirrors the combo box items so membership can be checked with `contains` before adding or
     * removing entries.
     */
    private Vector jComboContents = new Vector();
    private String strFilterOut = "";
    /**
     * List of String[] in the same order as the source LUs, so the entry at row i holds the pool
     * IDs allowed for LU i. It is filled in `_populateTable` and read by row index.
     */
    private ArrayList filteredList = null;


    /**
     * RAID groups and thin pools of the secondary subsystem, reloaded by every `_populateTable`
     * call. Both the renderer names and the reverse lookup in `_computeStoragePool` are derived
     * from them.
     */
    private JEV_RAIDGroup _rgList[] = null;
    private JNaviProvision_ThinPool _thinPools[] = null;
    /**
     * Source LUs taken from the "SourceLUs" wizard entry. The table rows are added in this list's
     * order.
     */
    private ArrayList _checkedSourceLUs = null;


    final int ASYNC_MIRROR_TYPE = 0;
    final int SYNC_MIRROR_TYPE  = 1;


    /**
     * The "Secondary" subsystem from the wizard data. It is assigned in `_populateTable`, so the
     * new-pool button and `_isPoolProvisioingSupported` depend on that method having run first.
     */
    JEV_SPSubsystem _subsystem = null;

    /* The wizard name */
    protected String _wizardName = null;

    

    /**
     * Builds the page layout: instruction text on top, then the new-pool button and
     * troubleshooting link, with the table in a scroll pane below. `_initializeTable` reads the
     * wizard name, so the data model must already be attached when this runs.
     */
    protected void jbInit()
    {
        // Get resource manager
        _rscMgr = getResources();

        // Create border
        _border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        this.setLayout(_borderLayout1);
        _instructionText.setBorder(_border1);
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());
        // The button's listener opens the pool-creation dialog and then repopulates the table.
        _newRAIDGroupButton.setText(_rscMgr.getString("NEW_RAID_GROUP_BTN_LABEL"));
        _buttonPanel.setLayout(_borderLayout2);
        _buttonPanel.add(_newRAIDGroupButton, BorderLayout.EAST);
        _newRAIDGroupButton.addActionListener(new NewRGActionListener() );

        _troubleshootingPanel.setLayout(_borderLayout7);
        _troubleshootingLink.setLinkText
                        (_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic
                        (_rscMgr.getString("SELECT_RAIDCONFIG_HELP_ID"));
        _linkPanel.setLayout(_borderLayout8);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        _troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);

        _buttonPanel.add(_troubleshootingPanel, BorderLayout.CENTER);
        _textPanel.setLayout(_borderLayout3);
        _controlPanel.setLayout(_borderLayout5);
        _borderLayout3.setVgap(3);
        _spaceLabel.setText(" ");
        _textPanel.add(_instructionText, BorderLayout.CENTER);
        _textPanel.add(_spaceLabel, BorderLayout.SOUTH);
        this.add(_textPanel, BorderLayout.NORTH);
        _controlPanel.add(_buttonPanel, BorderLayout.NORTH);
        _controlPanel.add(_lunScrollPane, BorderLayout.CENTER);
        // Matching the viewport colour to the table keeps the area below the last row the same
        // colour as the rows.
        _lunScrollPane.getViewport().setBackground
                                      (_selectedRaidTypeTable.getBackground());
        _lunScrollPane.getViewport().add(_selectedRaidTypeTable);
        this.add(_controlPanel, BorderLayout.CENTER);
        jComboBoxRaidG.setEnabled(true);
        // Swing fires "comboBoxChanged" when the combo selection changes. On that event the combo
        // items are narrowed to the pools allowed for the currently selected row.
        jComboBoxRaidG.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) 
            {
                if (e.getActionCommand().equalsIgnoreCase
                                     (new String("comboBoxChanged")))
                {
                    _updateAvailableRGIdComboBox();
                }
            }
        });
        _initializeTable(); 
    }


    //---------------------------------------------------
    private void _updateAvailableRGIdComboBox ()
    {
        // Determine row selected
        int currentSelectedRow = _selectedRaidTypeTable.getSelectedRow();
        if (-1 != currentSelectedRow)
        {	
            // both the rows and the SelectedStrings has 
            // the same no. of strings. Accessing them at 
            // the same index to populate the ComboBox.
            _populateRAIDGroupComboBox
                ((String[])filteredList.get(currentSelectedRow));
        }
    }

    
 

    //---------------------------------------------------
    private void _initializeTable()
    {
        try
        {
            _wizardName = (String)((WizardData) getDataModel()).getWizardData(
                                                                 "wizard name");

            String[] headers = 
                    {
                        _rscMgr.getString("SOURCE_NAME_HEADER"),
                        _rscMgr.getString("RAID_GROUP_HEADER"),
                    };
            _selectedRaidTypeTableModel.setHeader(headers);
            _selectedRaidTypeTable.setModel(_selectedRaidTypeTableModel);
            _selectedRaidTypeTable.setEnabled(true);
            // The table is made sortable here, but `updateDisplay` and the new-pool listener turn
            // sorting off while rows are being added.
            _selectedRaidTypeTable.setTableSortable();
            _selectedRaidTypeTableModel.addTableModelListener(this);
 
            // The following code sets up the table look and feel.
            _selectedRaidTypeTable.setRowHeight(25);
            _selectedRaidTypeTable.
                  setAutoResizeMode(JNfxTable.AUTO_RESIZE_LAST_COLUMN);
            _selectedRaidTypeTable.setRowMargin(3);
            _selectedRaidTypeTable.setShowHorizontalLines(true);
            _selectedRaidTypeTable.setShowVerticalLines(true);
            _selectedRaidTypeTable.setSurrendersFocusOnKeystroke(true);
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e,"MirrorviewConfigPage._initializeTable()");
        }
    }


    //---------------------------------------------------
    private void _populateRenderer()
    {
        String temp = null;
        int size = 0;
        
        if (null != _rgList)
        {
            size = _rgList.length;
            for (int i = 0; i < size; i++)
            {
                // Uses the same naming helper as `_computeStoragePool`, so a displayed name can be
                // turned back into its RAID group object.
                temp = RAIDConfigHelper.computeRAIDGroupName(_rgList[i]);
                _raidGCellRenderer.addItem(temp);
            }
        }
        if (null != _thinPools)
        {
        	try 
            {
                size = _thinPools.length;
                for (int i = 0; i < size; i++)
                {
            	    temp = _thinPools[i].niceName();
                    _raidGCellRenderer.addItem(temp);
                }
            } 
            catch (Exception e) 
            {
                JNfxLog.handleException(e, "MirrorviewConfigPage._populateRenderer()");
            }
        }
        _raidGCellRenderer.addItem(_rscMgr.getString("UNAVAILABLE"));
    }

    //---------------------------------------------------
    private void _populateRAIDGroupComboBox(String[] _selectedRG)
    {
        Vector v = new Vector(); 
        String strTemp = null;
        int iLength = 0;
        if (null != _selectedRG && _selectedRG.length > 0)
        {
            iLength = _selectedRG.length;
            for(int i = 0; i < iLength; ++i)
            {
                strTemp = _selectedRG[i].toString();
                strTemp = RAIDConfigHelper.computeStoragePoolName(_selectedRG[i], _thinPools);            	
                // Empty names are left out of `v`, so the removal pass below drops them from the
                // combo again even though they may have been added just after.
                if (strTemp.length() != 0)
                	v.add( strTemp );
                if(!(jComboContents.contains(strTemp)))
                {
                    jComboBoxRaidG.addItem(strTemp);
                    jComboContents.add(strTemp);
                }
            }
            // Drop combo entries that are not valid for this row.
            for( int i = 0; i < jComboContents.size(); ++i)
            {
            	strTemp = (String) jComboContents.get(i);
                if( v.contains(strTemp)== false)
                {
                	jComboContents.remove(strTemp); 
                	jComboBoxRaidG.removeItem(strTemp);
                	// Removing shifts later entries down one place, so the index is stepped back
                	// to re-examine the same position.
                	--i;
                }
            }
        }                
    }


    //---------------------------------------------------
    private JEV_Object _computeStoragePool(String name)
    {
        if (name.startsWith("RAID Group "))
        {
	       if (null != _rgList)
	       {
	      	   int size = _rgList.length;
	           for (int i = 0; i < size; i++)
	           {
	               String temp = RAIDConfigHelper.computeRAIDGroupName(_rgList[i]);
	        
	       	       if (temp.equals(name))
	               {
		              return _rgList[i];
	      	       }
	            }
	       }
        }
        else
        {
           if (null != _thinPools)
        	{
               try
               {
               	  // For example, "Thin Pool  Pool 1" becomes "Pool 1" before the nice-name
               	  // comparison. A name without that prefix is compared unchanged.
               	  String poolName = name.replaceFirst("Thin Pool  ", "");
                  int size = _thinPools.length;
                  for (int i = 0; i < size; i++)
                  {
              	     if (_thinPools[i].niceName().equals(poolName))
                     {
                        return _thinPools[i];
                     }
                  }
               }
               catch (Exception e)
               {
                  JNfxLog.handleException(e, "ReplicaRaidConfigPage._computeStoragePool()");
                  return null;
               }
            }
        }
        return null;
    }


    //---------------------------------------------------
    private String _getSizeString(JEV_LU lun)
    {
        String size = _rscMgr.getString("STR_NA");
        
        try
        {
            if(lun.ObjectType() != 193L)
            {
                double rawSize =  lun.Capacity() * BYTES_PER_BLOCK /
                                                         BYTES_PER_GB ;
                DecimalFormat df = new DecimalFormat("##0.000");
                StringBuffer sizeBuf = new StringBuffer("");
                df.format(rawSize, sizeBuf, new FieldPosition(0));
                sizeBuf.append(_rscMgr.getString("GB"));
                size = sizeBuf.toString();
            }
        }
        catch(Exception e)
        {
            JNfxLog.DEBUG("Cannot get Name Property for LU.",
                                  "StorageAssignmentSelectLUsPage");
        }
        
        return size;
    }


 
    
    //---------------------------------------------------
    private void _populateTable()
    {
        try
        {
            _selectedRaidTypeTableModel.removeAllRows();

            jComboBoxRaidG.removeAllItems();
            jComboContents.clear();
            _selectedRaidTypeTable.getColumnModel().
                                   getColumn(1).setCellRenderer(_raidGCellRenderer);
            
            // One row is added per selected source LU.
            JEV_LU lun              = null;
            int sourceLUListSize    = _checkedSourceLUs.size();
            String sourceName       = null;
            String destRaidGroup    = null;
            int raidGroupSize       = 0;
            int currentRow          = 0;

            String[] raidGroupSelected = null;
            String[] raidGroupIDs = null;


            _subsystem = (JEV_SPSubsystem) ((WizardData)getDataModel()).
                                                          getWizardData("Secondary");
 
            // For "MirrorviewWizard", thin pools are loaded only when
            // `_isPoolProvisioingSupported` allows them. Other wizard names always load both RAID
            // groups and thin pools.
            if (_wizardName.equals("MirrorviewWizard"))
            {          
               _rgList = WizardLUNAllocationUtility.getRAIDGroupList(_subsystem);

               if (_isPoolProvisioingSupported())
               {
                  _thinPools =  WizardLUNAllocationUtility.getAllThinPoolObjs(_subsystem);
               }
            }
            else if (!_wizardName.equals("MirrorviewWizard")) 
            {
	           _rgList = WizardLUNAllocationUtility.getRAIDGroupList(_subsystem);
	           _thinPools =  WizardLUNAllocationUtility.getAllThinPoolObjs(_subsystem);
            }

            // populate renderer and the filtered storage pool lists.
            if ( (null != _rgList  && _rgList.length > 0) ||
                 (null != _thinPools && _thinPools.length > 0)
               )
            {
                _populateRenderer();
                
                if (_wizardName.equals("MirrorviewWizard"))
                {
                   filteredList = RAIDConfigHelper.computeFilteredImageRaidGroupsForLUs
                                   (_checkedSourceLUs, _subsystem);
                }
                else
                {
                   filteredList = RAIDConfigHelper.computeFilteredCloneRaidGroupsForLUs
                                   (_checkedSourceLUs, _subsystem);   
                }
                    
            }
            // Suggested pool IDs are computed only when the allowed lists cover every source LU,
            // because both arrays are read by row index below.
            if (null != filteredList &&
                filteredList.size() == sourceLUListSize)
            {
                if (_wizardName.equals("MirrorviewWizard"))
                {
                     raidGroupIDs = RAIDConfigHelper.
                                    computeImageRaidGroupsForLUs
                                    (_checkedSourceLUs, _subsystem);
                }
                else
                {
                    raidGroupIDs = RAIDConfigHelper.
                                    computeCloneRaidGroupsForLUs
                                   (_checkedSourceLUs, _subsystem);    
                }
                  
            }
            // If pools or suggestions are missing, or if either array is shorter than the LU list,
            // every row falls back to UNAVAILABLE. This avoids indexing past the end of
            // `raidGroupIDs` or `filteredList`.
            if ((null == _rgList && null == _thinPools) ||
                 null == raidGroupIDs ||
                 null == filteredList ||
                 filteredList.size() < sourceLUListSize ||
                 raidGroupIDs.length < sourceLUListSize
               )
            {
                _RGUnavailable = true;
            }
             
            for ( currentRow = 0; currentRow < sourceLUListSize; currentRow++)
            {
                try 
                {                
                    lun            = (JEV_LU) _checkedSourceLUs.get(currentRow);
                    sourceName     = lun.Name();

                    if (_RGUnavailable)
                    {
                        destRaidGroup = _rscMgr.getString("UNAVAILABLE");	
                    }
                    else if (raidGroupIDs[currentRow].equals("-1"))
                     {
                        destRaidGroup = _rscMgr.getString("UNAVAILABLE");
                    }
                    else
                    {
                       destRaidGroup = RAIDConfigHelper.computeStoragePoolName
                                                        (raidGroupIDs[currentRow], _thinPools);
                       raidGroupSelected = (String[])filteredList.get(currentRow);
       
                       if (null != raidGroupSelected && raidGroupSelected.length > 0)
                       {
                                // `raidGroupSize` holds the number of choices for this row and
                                // decides below whether the cell is editable. It is only
                                // reassigned when the row's list is non-empty.
                                raidGroupSize = raidGroupSelected.length;
                       }

                       _populateRAIDGroupComboBox(raidGroupSelected);
                    }

                    // Builds the pool part of column 0. Object type 296 is read as `JEV_ThinLU`
                    // and type 312 as `JEV_DLU`, each taking the first associated thin pool's nice
                    // name. Other types except 267 read the "RAIDGroupID" property. Type 267 and
                    // any lookup error leave both values unset.
                    String poolName = "";
                    int dluRaidGroupId = -1;

                    try
                    {
                       if (lun.ObjectType() != 267L)
                       {
                          if (lun.ObjectType() == 296L)
                          {
                             JNaviProvision_ThinPool[] pool = ((JEV_ThinLU)(Object)lun).NaviProvision_ThinPoolHasThinLUs(new String[] {"niceName"});
                   	         if (null != pool)
                   	         {
                                poolName = pool[0].niceName();
                             }
                          }
                          else if (lun.ObjectType() == 312L) 
                          {
                             JNaviProvision_ThinPool[] pool = ((JEV_DLU)(Object)lun).NaviProvision_ThinPoolHasDLUs(new String[] {"niceName"});
                
                             if (null != pool)
                             {
                                poolName = pool[0].niceName();
                             }
                          }
                          else
                          {
                             INaviValue propValue = LunUtility.getPropertyValue(lun.getNaviObject(), "RAIDGroupID");                        
                             if (null != propValue)
                             {
                                dluRaidGroupId = propValue.getAsInt();
                             }
                          }
                       }
                    } 
                    catch(Exception e) 
                    {
                        // ignored, the pool part is left empty
                    }

                    StringBuffer _poolBuffer = new StringBuffer();  
                    // A RAID-group-based LU gets the RAID_GROUP label, a space and the ID, for
                    // example the label followed by " 4" for ID 4. Thin-pool LUs get the pool
                    // name. When neither is set, STR_NA is used instead.
                    if (dluRaidGroupId >= 0)
                    {
                       _poolBuffer.append(_rscMgr.getString("RAID_GROUP"));
                       _poolBuffer.append(" ");
                       _poolBuffer.append(Integer.toString( dluRaidGroupId));
                    }
 
                    if (lun.ObjectType() == 296L ||
                        lun.ObjectType() == 312L)
                    {
                       _poolBuffer.append(poolName);
                    }

                    if (dluRaidGroupId < 0 && 
                        poolName.matches(""))
                    {
                       _poolBuffer.append(_rscMgr.getString("STR_NA"));
                    }
               
                    String sourceNameAndPoolName = null;
                
                    String strLunNameFormat = _rscMgr.getString("LUN_NAME_FORMAT");

                    // Format the details string
                    Object params [] = new Object[] {sourceName, _poolBuffer};
                    // LUN_NAME_FORMAT receives the LU name as {0} and the pool text as {1}.
                    // `_validateCloneWizardStoragePool` later parses this string back apart by
                    // position.
                    MessageFormat format = new MessageFormat(strLunNameFormat);
                    sourceNameAndPoolName = format.format(params);

                    Object data[] = null;

                    data = new Object[]
                         { 
	                           sourceNameAndPoolName,
	                           destRaidGroup,
                         };
  
                    // The LU object is stored as the row's item data, which `updateDataModel` and
                    // `_validateFields` read back with `getItemData`.
                    _selectedRaidTypeTableModel.addRow(data, lun);
                    // A cell becomes editable only when a real suggestion exists and there is more
                    // than one allowed pool. A single choice stays fixed.
                    if( !_RGUnavailable && 
                        !raidGroupIDs[currentRow].equals("-1") &&
                        raidGroupSize > 1)
                        {
                        _selectedRaidTypeTableModel.setCellEditable
                                                    (currentRow, 1);
                        }
	        }// inner try : end.
	        catch (Exception e)
	        {
	     	    JNfxLog.handleException(e, "processing a server in ReplicaRaidConfigPage._populateTable()");
	        }
        } // for_loop :  ends
        
	// The shared combo box becomes the editor for column 1 in every row. Its items are adjusted
	// per row by the selection listener.
	_selectedRaidTypeTable.setColumnEditor(1, jComboBoxRaidG);

     }// outer try : ends 
     catch(Exception e)
     {
     	JNfxLog.handleException(e, "ReplicaRaidConfigPage._populateTable()");
     }			
    // Reset outside the try blocks so the flag is cleared even when population fails.
    _RGUnavailable = false;	
    }

 
   /////
   private boolean _isPoolProvisioingSupported()
   {
      JNfxVersionManager verMgr = JNfxVersionManager.getInstance();

      boolean result = false;
      if (verMgr.IsCimomAtLeastVersion(_subsystem.getNaviObject(), "6.30.0"))
      {
         result= true;
      }
      else
      {
         JNavi_MirrorFeature mirrorView = ((JEV_Subsystem)((WizardData)getDataModel()).
                    getWizardData("storage system")).GetAnyRMFeature();
         try
         {
            if (mirrorView.IsThinSupported())
            {
               result= true; 
            }
         } 
         catch (Exception e)
         {
            JNfxLog.handleException(e, "ReplicaRaidConfigPage._isPoolProvisioingSupported()");
         }
      }
      return result;
   }


    //---------------------------------------------------
    public void updateDisplay() 
    {
       if (_nav == null) {
           _nav = getDataModel().getWizardNavigator();
       }

        if (false == _columnsSized)
        {
            int tableWidth = _lunScrollPane.getWidth();
            int width1     = (int) (0.6 * tableWidth);
            int width2     = (int) (0.4 * tableWidth);

            _selectedRaidTypeTable.setColWidth(0, width1);
            _selectedRaidTypeTable.setColWidth(1, width2);

            _columnsSized = true;
        }

        // This will get the selected LUs and will populate the JTable.
        if (true == isDirectionForward() && !_updateDisplayedError)
        {
            
            _checkedSourceLUs = (ArrayList) ((WizardData)getDataModel()).
                                                    getWizardData("SourceLUs");

            // Sortable is disabled till the table is populated.
            _selectedRaidTypeTableModel.setSortableColumn(-1, true); 

            // populate the table.
            _populateTable();

            // Sortable is enabled after the table is populated.
            _selectedRaidTypeTableModel.setSortableColumn(0, true);

            // Selects the first row so the combo editor is narrowed for it. This call expects at
            // least one row in the table.
            _selectedRaidTypeTable.setRowSelectionInterval(0, 0);
        }

        _updateDisplayedError = false;
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }


    /**
     * When `boolChange` is true, the page validates and then writes a Hashtable from lower-case
     * WWN to destination pool object under "StoragePool". Rows whose WWN cannot be read or whose
     * destination string matches no pool are left out of the map. A failed validation, or a
     * declined thin-destination warning, marks the page invalid and returns without writing the
     * map.
     */
    public void updateDataModel(boolean boolChange)
    {
        _isInvalidInput = false;

        if (boolChange)
        {
            if (!_validateFields())
            {
                _isInvalidInput = true;
                _updateDisplayedError = true;
                return;
            }
            // put all the data from page in to main model.
            WizardData model = getDataModel();
            
            JEV_LU   lun         = null;
            String   lunWWN      = null;
            boolean isThin       = false;
 
            String selectedConfig = null;

            // Map to store the key:value pairs 
            // of WWNs of source LUNs and the 
            // storage pools.
            Hashtable storagePoolWizMap = null;        
            JEV_Object destStoragePool =  null;

            int totalRows = _selectedRaidTypeTableModel.getRowCount();
        
            // Get raid group selected and put it in to Main wizard model          
            storagePoolWizMap = new Hashtable();
            
            for ( int current = 0; current < totalRows ; current++)
            {
                	
            	lun = (JEV_LU)_selectedRaidTypeTableModel.getItemData(current);
            	lunWWN = null;
            	try 
                {
                	lunWWN = lun.WWN().toLowerCase();
                } 
                catch (Exception e) 
                {
                	// do nothing, WWN property is not available.
                }
    	        selectedConfig = (String)_selectedRaidTypeTableModel.getValueAt(current, 1);
                destStoragePool = _computeStoragePool(selectedConfig);
	            // `isThin` is never reset inside the loop, so a single thin-pool destination in
	            // any row is enough to trigger the warning below.
	            if (destStoragePool instanceof JNaviProvision_ThinPool)
                {
                    isThin = true;
                }
                if (null != lunWWN && null != destStoragePool)
                {
                    storagePoolWizMap.put(lunWWN, destStoragePool);
                }
            }

            // Only "MirrorviewWizard" shows the thin-destination warning. A reply of 64 from the
            // message box is handled as refusal and keeps the user on the page.
            if (isThin && _wizardName.equals("MirrorviewWizard"))
            {
               String strWizard = _rscMgr.getString("WIZARD_TITLE");

               int warningReply = 
                JNfxMessageBox.showWarningMessage(_rscMgr.getString("THIN_DESTINATION_WARNING"),
	                                                                              strWizard);
               if (warningReply == 64) {
                   _isInvalidInput = true;
                   _updateDisplayedError = true;
            	   return;
               }
            }
            model.putWizardData("StoragePool", storagePoolWizMap);
        }
    }

    /**
     * Always returns true, so Next stays enabled whatever the table holds.
     */
    public boolean _shouldNextBeEnabled()
    {
        return true;
    }

     
    /**
     * Checks every row: any destination equal to UNAVAILABLE adds a message with the 1-based row
     * number, and then all messages plus a closing line appear in one error dialog. If all rows
     * pass and the wizard is "LocalReplicaConfigWizard", it collects warnings for LUNs sent to
     * thin pools below CIMOM 6.30.0 and for Fibre Channel sources sent to pools without Fibre
     * Channel drives. It finishes with the same-pool check.
     */
    public boolean _validateFields() 
    {
        boolean result = true;
    	// get the table count 
        int totalServers = _selectedRaidTypeTableModel.getRowCount();
        String LunRGid = null;
        String strIncompleteEntires =   _rscMgr.getString("UNAVAILABLE");
        String strFCDriveType         = _rscMgr.getString("DISK_STR_DRIVE_TYPE_FIBRE_CHANNEL");

        Vector returnValue = new Vector();
        String strError = null;
    	
    	for(int current = 0; current < totalServers ; current++)
        {
    		LunRGid = (String)_selectedRaidTypeTableModel.getValueAt(current, 1);

    		if(LunRGid.equals(strIncompleteEntires) == true)
    		{
    			strError = _rscMgr.getString("CONFIG_INVALID_RAIDGROUP_ENTRY");
                // Example: a failure on the third row produces the message with "3" substituted.
                Object childParams[] = new Object[] {String.valueOf(current+1) };

                MessageFormat format = new MessageFormat(strError);
                returnValue.add(format.format(childParams));
               	result = false;
            }
        }
    	
        if(false == result)
        {
       	    String wizName = _rscMgr.getString("WIZARD_TITLE");
          
            int  mSize = returnValue.size();

            String strFinalError = "";
            String strNewlineChar = "\n";

            for(int current = 0; current < mSize; ++current)
            {
           	    strFinalError = strFinalError + returnValue.get(current);
           	    strFinalError += strNewlineChar;
            }
            strFinalError = strFinalError + _rscMgr.getString("CONFIG_SECONDARY_DOESNOT_HAVE_ENOUGH_LUNS");
            strFinalError += strNewlineChar;
            
            JNfxMessageBox.showErrorMessage(strFinalError, wizName);
        }
        else
        {
           // The wizard name is re-read here because this method can run without
           // `_initializeTable`'s value being current.
           _wizardName = (String)getDataModel().getWizardData("wizard name");
   	       StringBuffer buf = new StringBuffer();
   	       if (_wizardName != null && _wizardName.compareTo("LocalReplicaConfigWizard") == 0)
   	       {
           	   int  itemToBeConfigured = _selectedRaidTypeTableModel.getRowCount();
   	           
           	   for (int current = 0; current < itemToBeConfigured; ++current)
               {
           		   try 
                   {
           			   JEV_LU itemObj = (JEV_LU)_selectedRaidTypeTableModel.getItemData(current);
           			   String selectedStorageGroupName = (String)_selectedRaidTypeTableModel.getValueAt(current, 1);
           			   JEV_Object destStorage = _computeStoragePool(selectedStorageGroupName);

	                 	   // Both warning kinds share one buffer. The header is taken from
	                 	   // whichever kind matches first, and every later name of either kind is
	                 	   // appended after a comma. An LU that matches both is listed twice.
	                 	   if ((Object)itemObj instanceof JEV_LUN && destStorage instanceof JNaviProvision_ThinPool)
                       {
	                 		   if (true != JNfxVersionManager.getInstance().IsCimomAtLeastVersion(destStorage.getNaviObject(), "6.30.0"))
	                        {
	                 			   if (buf.length() > 0)
	                 				   buf.append(_rscMgr.getString("CONFIG_STR_COMMA"));
	                 			   else
	                                   buf.append(_rscMgr.getString("CONFIG_CLONE_WARNING_THIN_DEST_LUN"));
	                 			   buf.append(itemObj.Name());
	                 		   }
	                 	   }
                             // If drive type is Fibre Channel and the type of raid group user select doesn't have Fibre Channel. 
                             // then display warning message.
                           String strDest = DiskUtils.getDriveTypesAsString(destStorage.getNaviObject());
                           // A destination reporting "N/A" for drive types is never flagged.
                           if ( strDest.equals("N/A") == false &&
                                        DiskUtils.getDriveTypesAsString(itemObj.getNaviObject()).contains(strFCDriveType) &&
                                        strDest.contains(strFCDriveType) == false
                              )
                           {
                            
                              if (buf.length() > 0)
                              {
                                 buf.append(_rscMgr.getString("CONFIG_STR_COMMA"));
                              }
                              else
                              {
                                 buf.append(_rscMgr.getString("CONFIG_STR_WARNING_FC_ATA"));
                              }
                              buf.append(itemObj.Name());
                           }
                       }
	                     catch (Exception e) { }
               }
    		   }

    		   if (buf.length() > 0)
               {
                       String wizName = _rscMgr.getString("WIZARD_TITLE");
            	       // A reply of 64 to the combined warning fails validation, just like the
            	       // other warning dialogs on this page.
            	       if (JNfxMessageBox.showWarningMessage(buf.toString(), wizName) == 64)
                       {
                           result = false;
                       }
               }
        }
        if (true == result)
    	    result = _validateCloneWizardStoragePool();
    	return result;
    }
    
 
    //---------------------------------------------------
    public void tableChanged (TableModelEvent e)
    {
        try 
        {
            if (null != _nav)
            {
                _nav.setNextEnabled(_shouldNextBeEnabled());
            }
        } 
        catch (Exception ex) 
        {
            JNfxLog.handleException
                    (ex,"ReplicaRaidConfigPage.tableChanged()");
        }
    }
    
    //---------------------------------------------------
    public String getNext(boolean isDirForward)
    {
        try
        {
            ArrayList objectVect = new ArrayList(1);
            
            if(true == _isInvalidInput)
                objectVect.add("invalid");
            
            return getDataModel().getStateMachine().getNext(isDirForward,objectVect);
        } 
        catch (NullPointerException nullPtrException)
        {
            JNfxLog.handleException
                    (nullPtrException,"ReplicaRaidConfigPage.getNext()");
            return null;
        }
    }

    //---------------------------------------------------
    public void onDestroy()
    {
        _selectedRaidTypeTableModel.removeAllRows();
        _troubleshootingLink.onDestroy();
    }


    /////
    private boolean _validateCloneWizardStoragePool() 
    {
	boolean result = true;
        _wizardName = (String)getDataModel().getWizardData("wizard name");
	    
        if("LocalReplicaConfigWizard".equals(_wizardName))
        {        
        	// Warn when a destination pool equals the source LU's own pool.
        	String strSelectedLUN;
        	String strSelectedCombo;
        	String strSourceLUN;

            int iTotalRows = _selectedRaidTypeTableModel.getRowCount();
            boolean status = false;
 
            for (int i = 0; i < iTotalRows; i++)
            {
        	    strSelectedLUN = (String)_selectedRaidTypeTableModel.getValueAt(i, 0); 

        	    if(strSelectedLUN != null)
        	    {
                	    try 
                	    {
                        	    // The source LU is taken by row index from `_checkedSourceLUs`,
                        	    // which relies on row i still holding LU i.
                        	    JEV_LU lu = (JEV_LU)_checkedSourceLUs.get(i);
                            strSourceLUN = lu.Name();
                            // Strips the leading source name and the last character, trims, then
                            // removes the first "[". Example: a cell "L1 [RAID Group 3]" with
                            // source "L1" gives " [RAID Group 3" after the substring, then "RAID
                            // Group 3". That result is compared case-insensitively with the
                            // destination string.
                            strSelectedLUN = strSelectedLUN.substring(strSourceLUN.length(), 
                                                                      strSelectedLUN.length() -1);
                            strSelectedLUN = strSelectedLUN.trim();
                            strSelectedLUN = strSelectedLUN.replaceFirst("\\[", "");

                        	    strSelectedCombo = (String)_selectedRaidTypeTableModel.getValueAt(i, 1);
        	     
                        	    if(strSelectedLUN.equalsIgnoreCase(strSelectedCombo))
                        	    {
                        	    	 status = true;
                                     // One match is enough to show the warning, so the scan stops
                                     // at the first match.
                                     break;
                            }
                        } 
                        catch (Exception e) 
                        {
                	        JNfxLog.handleException
                    (e, "processing a server in ReplicaRaidConfigPage._validateCloneWizardStoragePool()"  + 
                                                         " row "              + i  +
                                                         " ,Source lun:"      + (String)_selectedRaidTypeTableModel.getValueAt(i, 0) +
                                                         " ,destination pool name:"   + (String)_selectedRaidTypeTableModel.getValueAt(i, 1) );
                        }                    	
                    } 
            }  /*  for ends  */   

            if(status == true)
            {
                String strWizard = _rscMgr.getString("WIZARD_TITLE");
                int warningReply =  
                JNfxMessageBox.showWarningMessage(_rscMgr.getString("CLONE_WARNING_SAME_POOL"),
	                                                                              strWizard);
                if (warningReply == 64) 
                {
                       result = false;
                }
            } 			
        } 

        return result;
    }


    
    /**
     * Handles the new-pool button. It records the first use in the wizard data, opens the
     * pool-creation dialog modally for the secondary subsystem, and then rebuilds the table so
     * newly created pools appear. The wait cursor is cleared after the try block, so exceptions
     * caught there still restore it.
     */
    private class NewRGActionListener implements ActionListener
    {
        public void actionPerformed (ActionEvent event)
        {

            setWaitCursor(true);
            
            try 
            {
                if (false == _createRAIDGroupDlgInvoked)
                {
                    _createRAIDGroupDlgInvoked = true;
                    Boolean val = new Boolean(_createRAIDGroupDlgInvoked);
                    getDataModel().putWizardData("createRGDlgInvoked", val);
                }

                INaviObject subsystem = null;

                subsystem = _subsystem.getNaviObject();
                INaviObject[] arrSP = new INaviObject[] { subsystem  };

                
                JNfxVersionManager verMgr = JNfxVersionManager.getInstance();
                CreateStoragePoolDialog dialog;

                // CIMOM 6.30.0 or later uses the default dialog constructor. Older versions use
                // the (0, true) form.
                if (verMgr.IsCimomAtLeastVersion(subsystem, "6.30.0")) 
                {
                   dialog = new CreateStoragePoolDialog();
                } 
                else 
                {
                   dialog = new CreateStoragePoolDialog(0, true);
                }

                dialog.showModalWindow(arrSP);

                // As in `updateDisplay`, sorting is turned off during repopulation. It is
                // re-enabled on column 1 here rather than column 0.
                _selectedRaidTypeTableModel.setSortableColumn(-1, true); 
                _populateTable();
                _selectedRaidTypeTableModel.setSortableColumn(1, true);
            } 
            catch (Exception e) 
            {
                JNfxLog.handleException(e,"ReplicaRaidConfigPage.NewRGActionListener.actionPerformed");
            }
            
            setWaitCursor(false);
        }
    };    

}
