package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardResultsDocument;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * Summary step of the attach snapshot wizard. It summarizes the items selected in
 * the previous steps and lets the user save the summary text.
 */


public class AttachWizardSummaryStep extends JNfxWizardStep
{
  // resource manager
  JNfxResourceManager _rscMgr = null;

  private boolean _isInvalidInput = false;

  // border
  private Border border1;

  // container panels and scrollers
  private JScrollPane _summaryScrollPane = new JScrollPane();
  private BorderLayout borderLayout1 = new BorderLayout();

  // the summary text with instructions
  private BorderLayout borderLayout2 = new BorderLayout();
  private BorderLayout borderLayout3 = new BorderLayout();

  // summary text field
  private FxTextArea _instructionText = new FxTextArea();
  private FxTextArea _summaryText = new FxTextArea();
  private FxPanel _summaryPanel = new FxPanel();

  // save button action links
  private FxButton saveAsButton = new FxButton();
  private FxPanel saveAsPanel = new FxPanel();
  private FxLabel finishText = new FxLabel();

  // helper class for saving the summary text
  private WizardFileChooserHelper _helper = new WizardFileChooserHelper();

  /**
   * Constructor
   */
  public AttachWizardSummaryStep()
  {
    super();
  }

  /**
   *  Add and layout all gui components.
   */
  protected void jbInit() throws Exception
  {
    _rscMgr = this.getResources();

    // create a border
    border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

    // setup the main container for this wizard step
    this.setLayout(borderLayout1);

    // the instruction/description text
    _instructionText.setBorder(border1);
    _instructionText.setFont(this.getFont());
    _instructionText.setOpaque(false);
    _instructionText.setEditable(false);
    _instructionText.setLineWrap(true);
    _instructionText.setWrapStyleWord(true);
    _instructionText.setText(getDescription());

    // the summary text content
    _summaryText.setFont(this.getFont());
    _summaryText.setOpaque(false);
    _summaryText.setEditable(false);
    _summaryText.setLineWrap(true);
    _summaryText.setWrapStyleWord(true);

    // create a panel for containing the summary text component
    _summaryPanel.setLayout(borderLayout2);
    _summaryPanel.setBackground(Color.lightGray);
    _summaryPanel.add(_summaryText, BorderLayout.CENTER);

    // add the summary content panel to a scrolled panel
    _summaryScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    _summaryScrollPane.getViewport().add(_summaryPanel);
    _summaryScrollPane.setBackground(Color.lightGray);

    // Setup the save as button actions link
    borderLayout3.setVgap(5);
    saveAsPanel.setLayout(borderLayout3);
    saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
    saveAsPanel.add(saveAsButton, BorderLayout.EAST);
    saveAsPanel.add(finishText, BorderLayout.NORTH);

    // add event listener for the Save As button actions link
    FileSelectionButtonListener listener = new FileSelectionButtonListener();
    saveAsButton.addActionListener(listener);

    // layout page
    this.add(_instructionText, BorderLayout.NORTH);
    this.add(_summaryScrollPane, BorderLayout.CENTER);
    this.add(saveAsPanel, BorderLayout.SOUTH);

  }

  /**
   * Null impl - nothing to save
   */
  public void updateDataModel(boolean commitData)
  { /** not used */ }

  /**
   * Refresh the panel components with data from the data model.
   */
  public void updateDisplay()
  {
    // Generate the summary output into the summary text JTextArea
    if (isDirectionForward())
    {
      // The summary is rebuilt only on forward entry, from the data saved by the earlier steps.
      this._setSummaryText(this._getSummaryText());
      
        this.finishText.setText(
                 _rscMgr.getString("SUMMARY_FINISH_TEXT_SNAPSHOT"));
    }
  }

  /**
   * Performs the attach operation and records its result in the results document.
   */
  @Override
  public void onFinishTask()
  {
    // The data model must be an AttachWizardData, or this cast throws.
    AttachWizardData wizardData = (AttachWizardData)getDataModel();
    JNfxWizardResultsDocument results = wizardData.getResultsDocument();

    int i = 0;

    // Any result other than 0, 1 or 2 leaves the results document unchanged.
    int resultMode = wizardData.performSnapshotAttachOperation();

    // 2 = failed, 0 = successful, 1 = completed with errors
    if(resultMode == 2){
      results.updateResultWithMessage(wizardData.getResources().getString("RESULTS_OPERATION_FAILED"), 0, 0, 2);
    } else if(resultMode == 0){
      // The name saved by the select server step is used, not the copy name.
      String originalSnapName = (String) wizardData.getWizardData("originalSnapName");
      MessageFormat mf = new MessageFormat(_rscMgr.getString("RESULTS_OPERATION_COMPLETED_SUCCESSFULLY"));
      results.updateResultWithMessage(mf.format(new Object[] {originalSnapName}), 0, 0, 0);
    }else if(resultMode == 1){
      // This case passes the same numeric arguments as the failed case. Only the message differs.
      results.updateResultWithMessage(wizardData.getResources().getString("RESULTS_OPERATION_COMPLETED_WITH_ERRORS"), 0, 0, 2);
    }

  }

  //=============== Button Methods ========================
  /**
   * Handle save as button event
   */
  private void _onSaveAsButton()
  {
    String outputText = _summaryText.getText();
    // The text currently shown is saved, which is the text from the last forward entry.
    _helper.onSaveAs(outputText, this);
  }

  //=============== Summary Methods =====================
  /**
   * Build the summary label/value pairs from the wizard data
   *
   * @return LabelValuePair[] the array of all setting
   * label/value pairs
   */
  private LabelValuePair[] _getSummaryText()
  {
    // The order items are added here is the order they appear in the summary: server, snapshot,
    // copy.
    ArrayList list = new ArrayList(10);
    
    AttachWizardData wizardData = (AttachWizardData) getDataModel();
    
    // Get server name.
    ArrayList servers = (ArrayList) wizardData.getWizardData("servers");
    
    try
    {
      // With no "servers" entry the server line is left out.
      if(servers != null){
          LabelValuePair lvp = new LabelValuePair();
          lvp.sbLabel.append(_rscMgr.getString("SUMMARY_SERVER"));
          
          StringBuffer result = new StringBuffer();
          for(int i=0; i< servers.size(); i++){
            JEV_Server server = (JEV_Server)servers.get(i);
            // The first host name is written as is. Each later one starts on a new line with an
            // indent, so hosts "h1" and "h2" give "h1", NEW_LINE, indent, "h2".
            if(result.length() != 0){
              result.append(WizardUtilities.NEW_LINE);
              result.append(_rscMgr.getString("SUMMARY_INDENT"));
            }
            result.append(server.HostName());
          }
          
          lvp.sbValue = result;
          
          list.add(lvp);
      }
    }
    catch (Exception wizardDataEx)
    {
      FxCoreLogManager.getInstance();
      // A failure here drops only the server line. The snapshot and copy items are still built.
      FxCoreLogManager.getCoreLogger("SnapshotMountPointConfigurationWizardData").exception(wizardDataEx);
    }
    
    // Get snapshot name.
    try
    {
      String snapName = (String) wizardData.getWizardData("originalSnapName");
      
      LabelValuePair lvp = new LabelValuePair();
      lvp.sbLabel.append(_rscMgr.getString("SUMMARY_SNAPSHOT"));
      
      StringBuffer result = new StringBuffer();
      // A missing name appends the text "null", as StringBuffer does for a null String.
      result.append(snapName);
      
      lvp.sbValue = result;
      list.add(lvp);
    }
    catch (Exception wizardDataEx)
    {
      FxCoreLogManager.getInstance();
      FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(wizardDataEx);
    }
    
    // Get copy name.
    boolean copy = ((Boolean)wizardData.getWizardData("CreateCopy")).booleanValue();
    
    if(copy){
      try
      {
        String copyName = (String) wizardData.getWizardData("copyName");
        
        LabelValuePair lvp = new LabelValuePair();
        lvp.sbLabel.append(_rscMgr.getString("SUMMARY_COPY"));
        
        StringBuffer result = new StringBuffer();
        result.append(copyName);
        
        lvp.sbValue = result;
        list.add(lvp);
      }
      catch (Exception wizardDataEx)
      { 
        FxCoreLogManager.getInstance();
        FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(wizardDataEx);
      }
    }

    LabelValuePair[] summaryArr = (LabelValuePair[])list.toArray(new LabelValuePair[0]);
    return summaryArr;
  }


  //============= UI Mutator Methods ========================
  /**
   * Mutator for configuration report text
   * @param summaryItems the array of all setting
   * label/value pairs
   */
  private void _setSummaryText(LabelValuePair[] summaryItems)
  {
    // A null array leaves the previous summary text in place.
    if (summaryItems == null) return;

    // build the text of the summary
    StringBuffer sbSummary = new StringBuffer(100);
    MessageFormat formatter =
       new MessageFormat(_rscMgr.getString("SUMMARY_ITEM_FORMAT"));
    for (int i = 0; i < summaryItems.length; i++)
    {
      // Each item is formatted with the label as {0} and the value as {1}. Two line breaks follow,
      // leaving a blank line between items.
      sbSummary.append(formatter.format(new Object[] {
         summaryItems[i].sbLabel.toString(),summaryItems[i].sbValue.toString(),
      }
      ));
      sbSummary.append(WizardUtilities.NEW_LINE);
      sbSummary.append(WizardUtilities.NEW_LINE);
    }

    // set text to display
    _summaryText.setText(sbSummary.toString());
    // The caret is moved to the start so the scroll pane shows the top of the summary.
    _summaryText.setCaretPosition(0);
  }


  //===================== Listeners ============================
  /**
   * Handle button actions for file selection dialog
   */
  private class FileSelectionButtonListener implements ActionListener
   {
    public void actionPerformed(ActionEvent e)
    {
      _onSaveAsButton();
    }
  }

  //===================== Value Pair Class =====================
  /**
   * A small 'container' class used to bind a setting label/value.
   */
  private class LabelValuePair
  {
    /**
     * Constructor
     */
    public LabelValuePair()
    {
      // The sizes are only initial capacities, and both buffers start empty.
      sbLabel = new StringBuffer(10);
      sbValue = new StringBuffer(10);
    }

    /** The setting's label */
    public StringBuffer sbLabel;

    /** The setting's value or option */
    public StringBuffer sbValue;

  }

}
