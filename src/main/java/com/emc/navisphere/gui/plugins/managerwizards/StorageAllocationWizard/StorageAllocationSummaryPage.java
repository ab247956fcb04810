/*
 * Final page of the storage allocation wizard: it shows a read-only summary of the choices made
 * earlier, lets the user save that text, and runs the allocation when Finish is pressed. Each
 * forward display builds a list of label/value pairs from the wizard data keys, then formats them
 * into the text area. Each entry is built inside its own try, so a missing or wrongly typed value
 * logs an error and drops only that entry. The Save As button writes out the text as currently
 * displayed. updateDataModel does nothing; onFinishTask calls performAllocation and turns its
 * status code into a results message.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class StorageAllocationSummaryPage extends JNfxWizardStep {

    //***************************************************************************************
    //** Fields:
    //***************************************************************************************
    JNfxResourceManager       _rscMgr              = null;
    boolean                   _isInvalidInput      = false;

    //** Background panel:
    JScrollPane _summaryScrollPane                 = new JScrollPane();    
    BorderLayout _mainLayout                       = new BorderLayout();

    JTextArea _instructionText                     = new JTextArea();
    /**
     * Filled only by _setSummaryText; Save As writes out its current contents.
     */
    JTextArea _summaryText                         = new JTextArea();
    Border _border;
    JPanel                                _summaryPanel     = new JPanel();     
    BorderLayout                          _summaryLayout    = new BorderLayout();

    JButton                           saveAsButton  = new JButton();
    JPanel                                southPanel        = new JPanel();
    BorderLayout                          _southLayout      = new BorderLayout();
    
    /**
     * Handles the file dialog and the write for Save As; this page only supplies the text and
     * itself.
     */
    WizardFileChooserHelper _helper                 = new WizardFileChooserHelper();

    //***************************************************************************************
    //** End Fields
    //***************************************************************************************

    //***************************************************************************************
    //** Methods:
    //***************************************************************************************

 
    private void _onSaveAsButton() {
           // Saves exactly what is on screen, which is the summary built on the last forward
           // visit.
           String saveStr =  _summaryText.getText();
           _helper.onSaveAs(saveStr,this);
    }
       
    //***************************************************************************************
    //** Component Initialization Methods:
    //***************************************************************************************

    /**
     * Initialize the UI and late-inits
     */
    protected void jbInit() {

                    // Obtain handles to resources:
                    _rscMgr = new JNfxResourceManager("StorageAllocationSummaryPage");
            // The button label comes from the shared file chooser bundle, not from this page's
            // bundle.
            JNfxResourceManager fcRscMgr = new JNfxResourceManager("WizardFileChooser");                
                
            // Set global and _summaryText characteristics:
            _border = BorderFactory.createEmptyBorder(5,0,5,0);
            this.setLayout(_mainLayout);
            _summaryText.setOpaque  (false);
            _instructionText.setOpaque  (false);
            _summaryPanel.setOpaque (false); 
            _summaryScrollPane.setOpaque (false);
            southPanel.setOpaque(false);
            // The stuff between Welcome and next screen instruction
            _instructionText.setBorder(_border);
            _instructionText.setFont  (this.getFont());
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setText(getDescription());
            // The Summary box:
            _summaryText.setFont      (this.getFont());
            _summaryText.setEditable(false);
            _summaryText.setLineWrap(true);
            _summaryText.setWrapStyleWord(true);
            // Summary text panel:
            _summaryPanel.setLayout(_summaryLayout); 
            // The text area is not opaque, so this light gray panel is the background seen behind
            // the summary.
            _summaryPanel.setBackground  (Color.lightGray);
            _summaryPanel.add(_summaryText, BorderLayout.CENTER);
            // Summary Scroll Panel:
            _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

            // The text area sits inside the panel in the viewport, so a long summary makes the
            // pane scroll.
            _summaryScrollPane.getViewport().add(_summaryPanel);
            _summaryScrollPane.setBackground  (Color.lightGray);

            this.add(_instructionText,   BorderLayout.NORTH);
            this.add(_summaryScrollPane, BorderLayout.CENTER);
            
            southPanel.setLayout(_southLayout);
            saveAsButton.setText(fcRscMgr.getString("WIZARD_FILE_DIALOG_SAVE_AS_TITLE"));
            saveAsButton.setMnemonic('S');
            southPanel.add(saveAsButton, BorderLayout.EAST);

            FileSelectionButtonListener _fsbListener = new FileSelectionButtonListener();
            saveAsButton.addActionListener(_fsbListener);
                
            this.add(southPanel, BorderLayout.SOUTH);
    }

    public void updateDisplay() {
                    
             // Refresh the summary when moving forward onto this page
             if (isDirectionForward()) {
                 // Moving forward onto the page rebuilds the summary from the current wizard data;
                 // the text is not rebuilt on any other display.
                 _setSummaryText(_getSummaryText());
             }

    }


    /** 
     * Sets the summary text to display in the text area
     */
    private void _setSummaryText(LabelValuePair[] labelValPairs) {
        
        // _getSummaryText never returns null, so an empty list of entries reaches the loop below
        // and leaves the text area empty.
        if (labelValPairs == null) return;

        StringBuffer summaryBuff = new StringBuffer(100);

        // Each pair fills the label and value slots of SUMMARY_ITEM_FORMAT and is followed by two
        // NEW_LINEs. With 3 pairs that gives three items, each followed by a blank line.
        MessageFormat mf = new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
        for (int i = 0; i < labelValPairs.length; i++) {
            Object[] args = new Object[] {labelValPairs[i].sbLabel.toString(), 
                                          labelValPairs[i].sbValue.toString()};
            summaryBuff.append(mf.format(args));
            summaryBuff.append(WizardUtilities.NEW_LINE);
            summaryBuff.append(WizardUtilities.NEW_LINE);
        }
        
        _summaryText.setText(summaryBuff.toString());

        // Moves the caret to the start so the text is shown from its top rather than its end.
        _summaryText.setCaretPosition(0);

    }


    /** 
     * Obtains the current summary page text information
     */
    private LabelValuePair[] _getSummaryText() {
        
        ArrayList labelValList = new ArrayList(10);

        // This cast and the reads below sit outside every try, so a wrong data model type or a
        // value of the wrong type under a key stops the whole method.
        StorageAllocationWizardData wizardData = (StorageAllocationWizardData)getDataModel();

        JEV_RAIDGroup rgObj = 
            (JEV_RAIDGroup) wizardData.getWizardData("RAIDGroup");
        JNaviProvision_ThinPool poolObj = (JNaviProvision_ThinPool)
            wizardData.getWizardData("ThinPoolObj");
        JEV_SPSubsystem ssObj = (JEV_SPSubsystem)
            wizardData.getWizardData("storage system");

        // Expected to hold one name per LUN, in order; the LUN block below reads it by index.
        ArrayList lunNameList = (ArrayList)wizardData.getWizardData("LUNNameList");
     
        Long raidType = (Long)wizardData.getWizardData("RAIDType");

        Integer numLUNs = (Integer)wizardData.getWizardData("numLUNs");
        String capacityStr = (String)wizardData.getWizardData("strCapacity");
        String unitsStr = (String)wizardData.getWizardData("strUnits");

       // Servers :
        ArrayList servers = (ArrayList)wizardData.getWizardData("servers");

        Long capacity = (Long)wizardData.getWizardData("capacity");       
       
        //Folder Name : 
        String folderName = (String)wizardData.getWizardData("NewFolder");
        JNavi_Folder navi_Folder = (JNavi_Folder)wizardData.getWizardData("Folder");
        
        // Do the formatting here:
       try {
             
            // servers is null when the select server page was not set to assign, so no Servers
            // entry appears. For hosts a and b the value is
            // NEW_LINE+indent+"a"+NEW_LINE+indent+"b", so every host starts on its own indented
            // line below the label.
            if(servers != null)                
                {
                       LabelValuePair lvPair = new LabelValuePair();
                  lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_SERVERS"));
                  StringBuffer sb = new StringBuffer();
                  for(int i=0; i<servers.size(); i++)
                  {                          
                           JEV_Server server = (JEV_Server)servers.get(i);
                    sb.append(WizardUtilities.NEW_LINE);
                  sb.append(_rscMgr.getString("SUMMARY_INDENT"));
                           sb.append(server.HostName());
                  }
                  lvPair.sbValue = sb;
                  labelValList.add(lvPair);
            }
       } catch(Exception e) {
        JNfxLog.handleException(e, "processing servers in StorageAllocationSummaryPage._getSummaryText()");
       }  

        try {
       
            LabelValuePair lvPair = new LabelValuePair();
            lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_STORAGE_SYSTEM"));
            // If no storage system was stored, ssObj is null; the exception is caught before add,
            // so the entry is left out.
            lvPair.sbValue.append(ssObj.Name());
            labelValList.add(lvPair);
       } catch(Exception e) {
        JNfxLog.handleException(e, "processing storage systems in StorageAllocationSummaryPage._getSummaryText()");
       }

        
       try {
            // With numLUNs 3, the labels are SUMMARY_LUN_NAME_LABLE_FMT filled with
            // (SUMMARY_LUN_NAME, "1"), then "2", then "3", and the values are list entries 0, 1
            // and 2. If the list is shorter, the exception ends the loop, but the entries already
            // added stay.
            if (numLUNs.intValue() > 1) {
                int ii = 1;
                int lstIndx = 0;
                while (ii <= numLUNs.intValue()) {
                   LabelValuePair lvPair = new LabelValuePair();
                   String[] args = new String[] {_rscMgr.getString("SUMMARY_LUN_NAME"), 
                                                 String.valueOf(ii)};

                   MessageFormat mf = new MessageFormat(_rscMgr.getString("SUMMARY_LUN_NAME_LABLE_FMT"));

                   lvPair.sbLabel.append(mf.format(args));
                   lvPair.sbValue.append((String)lunNameList.get(lstIndx));
                   labelValList.add(lvPair);

                   ii++;
                   lstIndx++;
                }
            } else {
                   // numLUNs 0 or 1 both land here and show only list entry 0; a null numLUNs
                   // throws above and the LUN entries are left out.
                   LabelValuePair lvPair = new LabelValuePair();
                   lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_LUN_NAME"));
                   lvPair.sbValue.append((String)lunNameList.get(0));
                   labelValList.add(lvPair);
            }
        } catch(Exception e) {
            JNfxLog.handleException(e, "processing LUN name in StorageAllocationSummaryPage._getSummaryText()");
       }

       try {
            LabelValuePair lvPair = new LabelValuePair();
            lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_RAID_TYPE"));
            // When a thin pool was chosen, raidType is read as an enumerated value; otherwise it
            // is read as a bitmap, so the same number can give different text.
            if (null != poolObj) {
                lvPair.sbValue.append(JNfxConversions.getEnumRAIDTypeAsString(raidType.longValue()));
            } else {
                lvPair.sbValue.append(JNfxConversions.getBitmapRAIDTypeAsString(raidType.longValue()));    
            }
            labelValList.add(lvPair);
       } catch(Exception e) {
            JNfxLog.handleException(e, "processing RAID Type in StorageAllocationSummaryPage._getSummaryText()");
       }

       try {
            LabelValuePair lvPair = new LabelValuePair();
              
            // With more than one LUN the label says the capacity is per LUN. The shown value comes
            // from the stored capacity and units strings, not from a number.
            if (numLUNs.intValue() > 1) {
                lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_CAPACITY_EACH_LUN"));
            } else { 
                lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_CAPACITY"));
            }

            String[] labels = new String[] {capacityStr, unitsStr};

            MessageFormat mf = new MessageFormat(_rscMgr.getString("SUMMARY_CAPACITY_FMT"));
            lvPair.sbValue.append(mf.format(labels));
            labelValList.add(lvPair);
       } catch(Exception e) {
            JNfxLog.handleException(e, "processing capacity in StorageAllocationSummaryPage._getSummaryText()");
       }

       try {
            LabelValuePair lvPair = new LabelValuePair();
            lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_NUM_LUNS"));
            lvPair.sbValue.append(numLUNs.toString());
            labelValList.add(lvPair);
       } catch(Exception e) {
            JNfxLog.handleException(e, "processing number of LUNs in StorageAllocationSummaryPage._getSummaryText()");
       }

       try {   
            LabelValuePair lvPair = new LabelValuePair();
            lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_RAID_GROUP"));
          
            // A missing CreatingRGLUN flag throws and drops this entry. If neither a RAID group
            // nor a pool applies, the entry is still added with an empty value.
            if( ((Boolean)wizardData.getWizardData("CreatingRGLUN")).booleanValue()   
                        && null != rgObj ) {
                   lvPair.sbValue.append(_rscMgr.getString("SUMMARY_RAID_GROUP_PREFIX"));
                   lvPair.sbValue.append(" ");
                   lvPair.sbValue.append(String.valueOf(rgObj.RAIDGroupID()));
            } else if (null != poolObj) {
                   lvPair.sbValue.append(poolObj.niceName());
            }    
            labelValList.add(lvPair);
       } catch(Exception e) {
            JNfxLog.handleException(e, "processing RAID group ID in StorageAllocationSummaryPage._getSummaryText()");
       }
       
    
       try {
            // A new folder name takes precedence over an existing folder object; with neither set,
            // no folder entry appears.
            if(folderName != null)
            {
                LabelValuePair lvPair = new LabelValuePair();
                lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_FOLDER_NAME"));
              lvPair.sbValue.append(folderName);
                labelValList.add(lvPair);
            }
            else if(navi_Folder != null)
            {
                LabelValuePair lvPair = new LabelValuePair();
                lvPair.sbLabel.append(_rscMgr.getString("SUMMARY_FOLDER_NAME"));
              lvPair.sbValue.append(String.valueOf(navi_Folder.folderName()));
                labelValList.add(lvPair);
            }
        } catch(Exception e) {
            JNfxLog.handleException(e, "processing Folder Name in StorageAllocationSummaryPage._getSummaryText()");
       }


        // The entries stay in the order they were added, so the summary always reads servers,
        // storage system, LUN names, RAID type, capacity, LUN count, RAID group, folder.
        LabelValuePair [] labelValPairs = 
            (LabelValuePair [])labelValList.toArray(new LabelValuePair[0]);

        return labelValPairs;
        
    }


    /** 
     *  Nothing to process from the UI on this page
     */
    public void updateDataModel(boolean directionForward) {

        // We do not update the dataModel here; the real updating is
        // done in the onFinishTask method.

    }


    @Override
    public String getNext(boolean directionForward) {

        // Defers to the base step's navigation; this page adds no arguments.
        return super.getNext(directionForward);
    }                                                                                                                                                           
   

    /**
     * Executes when the Finish task is selected from the UI
     */
    @Override
    public void onFinishTask() {
        
       // The allocation runs here, not in updateDataModel. Any status other than 0, 1 or 2 leaves
       // the results document unchanged.
       StorageAllocationWizardData wizardData = 
           (StorageAllocationWizardData)getDataModel();

       JNfxWizardResultsDocument resultsDocument =
           wizardData.getResultsDocument();

       // 0 = success, 1 = completed with errors, 2 = aborted
       int allocationStatus =
           wizardData.performAllocation();
           
       if ( allocationStatus == 1){

          // Completed-with-errors and aborted both pass 2 as the last argument; success passes 0.
          resultsDocument.updateResultWithMessage(wizardData.getResources().
                      getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS"), 
                      0,
                      0,
                      2);

       } else if (allocationStatus == 0) {

          resultsDocument.updateResultWithMessage(wizardData.getResources().
                  getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"), 
                  0,
                  0,
                  0);
           
       } else if (allocationStatus == 2) {

          resultsDocument.updateResultWithMessage(wizardData.getResources().
                  getString("RESULTS_OPERATION_ABORTED"), 
                  0,
                  0,
                  2);

       }
                  

    }
    

    //**************************** Inner Classes **************************************
    private class LabelValuePair {
       /**
        * Labels and values grow as text is appended; the servers entry replaces sbValue with its
        * own buffer.
        */
       public StringBuffer sbLabel = new StringBuffer(10);
       public StringBuffer sbValue = new StringBuffer(10);
    }
    
    /**
     * Routes the Save As button click to _onSaveAsButton.
     */
    private class FileSelectionButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
           _onSaveAsButton();
        }
    }    

}
