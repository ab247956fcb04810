package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableButtonMouseListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;

/**
 * Final page; it shows the results document, a summary, the issue table and a Save As button.
 */
public class HAStorageSystemResultPage extends JNfxWizardStep
{

  /**************************************************************************
  *                       Private Variables
  **************************************************************************/
  private JNfxTable _HAIssuesTable                 = new JNfxTable(false);
  private JNfxTableModel _HAIssuesTableModel       = new JNfxTableModel();
  private String[] _HAIssuesTableHeaders            = null;
  JEV_SPSubsystem _subsystem                      = null;
  private JNfxResourceManager _rscMgr             = null;
  private boolean _columnsSized                   = false;

  // Private data
  WizardNavigator _nav                            = null;
  private String _strSysName                      = "";
  private String _strSysActiveIP                  = "";


  /**************************************************************************
  *                       Private Swing Variables
  **************************************************************************/
  JScrollPane _HAVIssuesScrollPane = new JScrollPane();
  BorderLayout _borderLayout1 = new BorderLayout();
  JTextArea _summaryText = new JTextArea();

  Border _border1;
  JPanel _controlPanel = new JPanel();
  BorderLayout _borderLayout2 = new BorderLayout();
  JPanel _topPanel = new JPanel();
  BorderLayout _borderLayout4 = new BorderLayout();
  JPanel _helpPanel = new JPanel();
  BorderLayout _borderLayout5 = new BorderLayout();
  JNfxHelpLink helpLink = new JNfxHelpLink();
  JPanel _linkPanel = new JPanel();
  BorderLayout _borderLayout6 = new BorderLayout();
  JButton _saveAsButton = new JButton();
  JPanel _saveAsPanel = new JPanel();
  BorderLayout layout4 = new BorderLayout();
  WizardFileChooserHelper _helper = new WizardFileChooserHelper();
  JTextPane _textPane = new JTextPane();
  JScrollPane _scrollPane = new JScrollPane();
  BorderLayout layout1 = new BorderLayout();

  /*******************************************************************************************************
  * Purpose:  Builds the result page showing the operation results and the storage system issues.
  *
  * Algorithm: - Set up the instance variables
  *            - Set up the layout.
  *            - Set up the save as button and its event handler
  *            - Initialize the issues table
  *
  * Entry:  Nothing
  * Exit:   Nothing
  ********************************************************************************************************/
  protected void jbInit()
  {
    setLayout(layout1);
    // The data model must be an HAWizardData, because its resources are used for every label
    // below.
    HAWizardData dataModel = (HAWizardData) getDataModel();


    // Set some instance variables
    _rscMgr =  dataModel.getResources();

    // Set some layout stuff
    _summaryText.setOpaque(false);
    _controlPanel.setOpaque(false);
    _topPanel.setOpaque(false);
    _helpPanel.setOpaque(false);
    helpLink.setOpaque(false);
    _linkPanel.setOpaque(false);
    _HAVIssuesScrollPane.setOpaque(false);

    _topPanel.setOpaque(false);
    _helpPanel.setOpaque(false);
    _linkPanel.setOpaque(false);
    _saveAsPanel.setOpaque(false);
    _textPane.setOpaque(false);

    _border1 = BorderFactory.createEmptyBorder(5,0,5,0);
    _summaryText.setBorder(_border1);
    _summaryText.setFont(getFont());
    _summaryText.setOpaque(false);
    _summaryText.setEditable(false);
    _summaryText.setLineWrap(true);
    _summaryText.setWrapStyleWord(true);
    _controlPanel.setLayout(_borderLayout2);
    _topPanel.setLayout(_borderLayout4);
    _helpPanel.setLayout(_borderLayout5);
    // Set up the help button.
    // Change link text and help topic ID accordingly
    // when step is reused for a different purpose.
    helpLink.setLinkText(_rscMgr.getString("STORAGE_SYSTEM_HAVISSUES_HELP_LINK"));
    helpLink.setHelpTopic(_rscMgr.getString("SELECT_RAID_GROUP_HELP_ID"));

    _borderLayout4.setVgap(10);
    _linkPanel.setLayout(_borderLayout6);

    // Add the top panel
    _controlPanel.add(_topPanel, BorderLayout.NORTH);

    // Add the associated issues table
    _HAVIssuesScrollPane.getViewport().setBackground(_HAIssuesTable.getBackground());
    _HAVIssuesScrollPane.getViewport().add(_HAIssuesTable);
    _topPanel.add(_summaryText, BorderLayout.NORTH);

    _helpPanel.add(_linkPanel, BorderLayout.CENTER);
    _linkPanel.add(helpLink, BorderLayout.WEST);
    _saveAsPanel.setLayout(layout4);
    _saveAsButton.setText(_rscMgr.getString("HAVISSUES_SAVE_AS_BUTTON"));
    // The mnemonic is the first character of the resource string, so that string must not be
    // empty.
    _saveAsButton.setMnemonic(_rscMgr.getString("HAVISSUES_STR_SAVE_MNEMONIC").charAt(0));
    // Save As stays disabled until updateDisplay finds status 0 outside finish processing.
    _saveAsButton.setEnabled(false);
    _saveAsPanel.add(_saveAsButton, BorderLayout.EAST);
    FileSelectionButtonListener buttonListener = new FileSelectionButtonListener();
    _saveAsButton.addActionListener(buttonListener);

    _textPane.setStyledDocument(dataModel.getResultsDocument());
    _textPane.setOpaque(false);
    _textPane.setEditable(false);
    _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    layout1.setVgap(10);

    setBorder(BorderFactory.createEmptyBorder(1,0,1,0));
    this.add(_scrollPane, BorderLayout.NORTH);
    this.add(_controlPanel, BorderLayout.CENTER);
    _controlPanel.add(_HAVIssuesScrollPane, BorderLayout.CENTER);
    this.add(_saveAsPanel, BorderLayout.SOUTH);

    // Initialize the table
    _initializeTable();

  }

  private void _initializeTable()
  {
    try
    {
      // Add the column header
      _HAIssuesTableHeaders = new String[3];
      _HAIssuesTableHeaders[0] = _rscMgr.getString("HAVISSUES_STR_HEADER_LEVEL");
      _HAIssuesTableHeaders[1] = _rscMgr.getString("HAVISSUES_STR_HEADER_ISSUES");
      _HAIssuesTableHeaders[2] = _rscMgr.getString("HAVISSUES_STR_HEADER_CORRECTION");
      _HAIssuesTableModel.setHeader(_HAIssuesTableHeaders);

      // Set the model and event handlers, etc.
      _HAIssuesTable.setModel(_HAIssuesTableModel);
      // Hide "Correction" column
      _HAIssuesTable.hideColumn(2);

      // Add an event handler
      _HAIssuesTable.addMouseListener(new JNfxTableButtonMouseListener(_HAIssuesTable));
      // resize the last column only
      _HAIssuesTable.setAutoResizeMode(3);

      // use helper routine to set up sorting - this sets the table to be sortable
      _HAIssuesTable.setTableSortable();
    }
    catch (Exception e)
    {
      JNfxLog.handleException(e, "HAVIssuesStorageSystemPage._initializeTable");
    }
  }


  /**
   * Take the data from the data model, interpret them and show them to the user on screen
   *
   **/
  public void updateDisplay()
  {
    // This moves the results text back to its start each time the page is shown.
    _textPane.setCaretPosition(0);
    // Set tasks that are done only the first time through here.
    if (null == _nav)
    {
      this._nav = getDataModel().getWizardNavigator();
    }

    HAWizardData data = (HAWizardData) this.getDataModel();
    _subsystem = (JEV_SPSubsystem) data.getWizardData("storage system");
    // A missing subsystem is only logged here; _updateSummary then fails inside its own catch, and
    // the summary keeps its previous strings.
    if (_subsystem == null)
    {
      JNfxLog.ERROR("Invalid storage system", "HAVIssuesConfirmStorageSystemPage._updateDisplay()");
    }

    // set up column widths
    if (false == _columnsSized)
    {
      // Widths are set once, from the scroll pane width at first display. For example, a width of
      // 550 gives an issue column of (550 - 50) * 0.4 = 200.
      int nWidth = this._HAVIssuesScrollPane.getWidth();
      int nLevelWidth = 50;
      int nIssueWidth = (int) ((nWidth - nLevelWidth) * 0.4);
      _HAIssuesTable.setColWidth(0, nLevelWidth);
      _HAIssuesTable.setColWidth(1, nIssueWidth);

      // Set this flag so we don't compute columns more than once
      _columnsSized = true;
    }


    // Disable Cancel, Next buttons
    this._nav.setCancelEnabled(false);
    this._nav.setNextEnabled(false);

    // Update the summary text
    _updateSummary();

    // While Finish is running, Finish, Save As and Back are off too; Cancel and Next were already
    // disabled above.
    if (getWizardPanel().isProcessingFinishButton())
    {
      // disable finish button during processing
      getDataModel().getWizardNavigator().setFinishEnabled(false);
      // disable save as button during processing
      _saveAsButton.setEnabled(false);
      //disable back button during processing
      getDataModel().getWizardNavigator().setBackEnabled(false);
    }
    else
    {
      // unsort column display
      _HAIssuesTableModel.setSortableColumn(-1, true);
      _updateSummary();
      int result = data._storageSystemStatus;
      // Only status 0 refills the table and allows saving. For other statuses, rows from an
      // earlier fill stay in the table.
      if (result == 0)
      {
        _populateIssues();
        _saveAsButton.setEnabled(true);
      }
      else
      {
        _saveAsButton.setEnabled(false);
      }
      getDataModel().getWizardNavigator().setFinishEnabled(true);
    }

    // Add Text Pane
    _scrollPane.getViewport().add(_textPane, 0);
  }

  /**
   * Description - Display the storage system issues in the JTable
   *
   **/
  void _populateIssues()
  {
    // The table is cleared first, so showing the page again does not add the rows twice.
    _HAIssuesTableModel.removeAllRows();
    HAWizardData data = (HAWizardData) this.getDataModel();
    ArrayList tableobjects = data._tableObjects;
    for(int sz = 0; sz < tableobjects.size(); sz++ )
    {
      Object[] objs = (Object[])tableobjects.get(sz);
      // Rows are added unchanged. Column 0 must hold a JNfxIconLabel, which the save routine
      // reads.
      _HAIssuesTableModel.addRow(objs);
    }
  }

  void _updateSummary()
  {
    try
    {
      // Store some strings
      ICimomCluster cimomCluster = null;
      cimomCluster = _subsystem.getInstanceName().getCimomCluster();
      if(null != cimomCluster)
      {
        _strSysActiveIP = WizardUtilities.getCIMOMAddresses(cimomCluster);
      }
      // Unlike the confirm page, the name is read even when there is no CIMOM cluster.
      _strSysName = _subsystem.getNaviObject().getPropertyValueByName("Name");
    }
    catch (Exception e)
    {
      JNfxLog.ERROR("Invalid storage system", "HAVIssuesConfirmStorageSystemPage._updateDisplay()");
    }

    _summaryText.setText(_descriptionOfData());
  }

  private String _descriptionOfData()
  {
    HAWizardData data = (HAWizardData) this.getDataModel();
    // The placeholders are {0} name, {1} active address and {2} report time, a different order
    // from the confirm page.
    String str = _rscMgr.getString("STORAGE_SYSTEM_ISSUES_DESCRIPTION");
    String date = data._reportGenerated;
    Object[] args = new Object[3];
    args[0] = _strSysName;
    args[1] = _strSysActiveIP;
    args[2] = date;
    MessageFormat msgForm = new MessageFormat(str);
    str = msgForm.format(args);
    return str;
  }

  private void _on_saveAsButton()
  {
    //save text pane content along with issues
    StringBuffer allData = new StringBuffer();
    // The file holds the summary, the results text, and then for each row a blank line with
    // "Severity: X." and "Issue: Y" lines ending in "\r\n".
    StringBuffer data    = new StringBuffer(_descriptionOfData());
    allData.append(data);
    allData.append(WizardUtilities.NEW_LINE);
    allData.append((_textPane.getText()));
    allData.append(WizardUtilities.NEW_LINE);

    //Get issue details  - Severity, Issue
    StringBuffer severity = new StringBuffer();
    StringBuffer issue = new StringBuffer();
    StringBuffer recommendedAction = new StringBuffer();
    Object[] objs = null;

    for (int i = 0 ; i < _HAIssuesTableModel.getRowCount() ; i++)
    {
      objs = _HAIssuesTableModel.getRow(i);
      // The severity label comes from the icon label text, not from the numeric severity.
      JNfxIconLabel image = (JNfxIconLabel) objs[0];
      String severityText = image.getText();
      allData.append(WizardUtilities.NEW_LINE);
      severity.append("Severity: ").append(severityText).append(".\r\n");
      allData.append(severity);
      issue.append("Issue: ").append(objs[1].toString()).append("\r\n");
      allData.append(issue);

      // The buffers are reset for each row, so each row appends only its own lines.
      severity.setLength(0);
      issue.setLength(0);
      recommendedAction.setLength(0);
    }
    // save the collected text through the file chooser helper
    _helper.onSaveAs(allData.toString(), this);
  }

  public void updateDataModel(boolean forward)
  {
    return;
  }

  public void onFinishTask()
  {
    // Close on finish is set before the base finish handling runs.
    setCloseOnFinish(true);
    super.onFinishTask();
  }

  private class FileSelectionButtonListener implements ActionListener{
    public void actionPerformed(ActionEvent e){
      _on_saveAsButton();
    }
  }
}
