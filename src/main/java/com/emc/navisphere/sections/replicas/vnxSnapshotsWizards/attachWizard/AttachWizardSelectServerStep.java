package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Select server step of the attach snapshot wizard.
 */

public class AttachWizardSelectServerStep extends JNfxWizardStep
{
  // resource manager
  private JNfxResourceManager _rscMgr = null;

  private WizardNavigator _nav = null;
  
  /**
   * Set only when the user rejects the uncheck-copy warning in updateDataModel. getNext then adds
   * the "invalid" flag, and on the next forward entry updateDisplay re-checks the copy box.
   */
  private boolean _isInvalidInput = false;

  private static boolean SINGLE_SELECTION_MODEL = true;  // only select a single server.
  /**
   * Initial capacity of the saved server list. The table is in single selection mode, so one
   * selected server is stored.
   */
  private static final int _selectedServerNum = 1;

  // file scope field
  private FilterTablePanel _filterTablePanel = new FilterTablePanel(new SelectServerListener(), SINGLE_SELECTION_MODEL);
  private SelectServerPageUtil _selectServerPageUtil = new SelectServerPageUtil();
  private BorderLayout _borderLayout1 = new BorderLayout();
  private BorderLayout _borderLayout2 = new BorderLayout();
  private BorderLayout _borderLayout3 = new BorderLayout();
  private BorderLayout _borderLayout4 = new BorderLayout();
  private BorderLayout _borderLayout6 = new BorderLayout();
  private BorderLayout _borderLayout7 = new BorderLayout();
  private BorderLayout _borderLayout8 = new BorderLayout();
  BorderLayout _borderLayout9 = new BorderLayout();
  private Border _border1;
  private Border _border2;
  private FxPanel _textPanel = new FxPanel();
  private FxPanel _troubleShootingPanel = new FxPanel();
  private FxPanel _linkPanel = new FxPanel();
  private FxPanel _instructionPanel = new FxPanel();
  private FxTextArea _instructionText = new FxTextArea();
  private JNfxHelpLink _troubleShootingLink = new JNfxHelpLink();
  private FxLabel _spaceLabel = new FxLabel();
  private FxPanel _southPanel = new FxPanel();
  private FxTextArea _noteLabel = new FxTextArea();
  private FxPanel _checkBoxPanel = new FxPanel();
  private FxCheckBox _createCopyBox = new FxCheckBox();
  private FxLabel _copyNameLabel = new FxLabel();
  private FxTextField _copyNameField = new FxTextField();
  private FxPanel _namePanel = new FxPanel();
  private String _snapshotName = "";
  final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();

  /**
   * Creates a new SelectServerStep object
   */
  public AttachWizardSelectServerStep(){
    super();
  }

  /**
   * The description must be set before it is copied into _instructionText below, because that text
   * is read once through getDescription().
   */
  protected void jbInit() throws Exception{

    _rscMgr = getResources();
    WizardData wizardData = getDataModel();

    // If "SnapObject" is missing or its property cannot be read, the exception is swallowed.
    // _snapshotName then stays empty and the description is not set here.
    try{
      // Format the description with the name of the snapshot being attached.
      MessageFormat msgFmt = new MessageFormat(_rscMgr.getString("SELECT_PRODUCTION_SERVER_DESCRIPTION"));
      _snapshotName = ((INaviObject) wizardData.getWizardData("SnapObject")).getPropertyValueByName("ElementName");
      // An empty string fills the second format argument.
      setDescription(msgFmt.format(new Object[] {_snapshotName, ""}));

    } catch (Exception ex)
    { /* nothing to do */ }

    this.setLayout( _borderLayout1 );

    _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

    _border2 = BorderFactory.createEmptyBorder(10, 0, 10, 0);

    _instructionText.setBorder(_border1);
    _instructionText.setFont(this.getFont());
    _instructionText.setOpaque(false);
    _instructionText.setEditable(false);
    _instructionText.setLineWrap(true);
    _instructionText.setWrapStyleWord(true);
    _instructionText.setText(getDescription());
    _spaceLabel.setText("  ");
    _instructionPanel.setLayout(_borderLayout6);
    _instructionPanel.add(_instructionText,
                                BorderLayout.CENTER);
    _instructionPanel.add(_spaceLabel,
                                BorderLayout.SOUTH);

    _troubleShootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
    _troubleShootingLink.setHelpTopic(_rscMgr.getString("SELECT_PRODUCTION_SERVER_HELP_ID"));
    _linkPanel.setLayout(_borderLayout4);
    _linkPanel.add(_troubleShootingLink, BorderLayout.WEST);
    _troubleShootingPanel.setLayout(_borderLayout3);
    _troubleShootingPanel.add(_linkPanel, BorderLayout.CENTER);

    _textPanel.setLayout(_borderLayout2);
    _textPanel.add(_instructionPanel, BorderLayout.NORTH);
    _textPanel.add(_troubleShootingPanel, BorderLayout.CENTER);
    // A component has only one parent, so this moves _spaceLabel out of _instructionPanel and into
    // _textPanel's south slot.
    _textPanel.add(_spaceLabel, BorderLayout.SOUTH);

    // Set the filter table border title and hook up its refresh button

    String sfttTitle = new JNfxResourceManager("SelectServerPageWizards").getString("SELECT_SERVER_FILTER_TABLE_BORDER");
    _filterTablePanel.setBorderTitle(sfttTitle);
    _filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);

    _noteLabel.setText(_rscMgr.getString("COPY_SNAPSHOT_NOTE"));
    _noteLabel.setBorder(_border2);
    _noteLabel.setFont(this.getFont());
    _noteLabel.setOpaque(false);
    _noteLabel.setEditable(false);
    _noteLabel.setLineWrap(true);
    _noteLabel.setWrapStyleWord(true);

    _createCopyBox.setLabel(_rscMgr.getString("COPY_SNAPSHOT_CHECKBOX_LABEL"));
    // The copy box starts checked, so Next stays disabled until a copy name is typed.
    _createCopyBox.setSelected(true);
    _createCopyBox.addActionListener(new checkBoxActionListener());

    _copyNameLabel.setText(_rscMgr.getString("COPY_SNAPSHOT_NAME_LABEL"));

    _namePanel.setBorder(_border1);
    _namePanel.setLayout(_borderLayout9);
    _namePanel.add(_copyNameLabel, BorderLayout.WEST);
    _namePanel.add(_copyNameField, BorderLayout.CENTER);

    _checkBoxPanel.setBorder(_border1);
    _checkBoxPanel.setLayout(_borderLayout8);
    _checkBoxPanel.add(_createCopyBox, BorderLayout.NORTH);
    _checkBoxPanel.add(_namePanel, BorderLayout.CENTER);

    _southPanel.setLayout(_borderLayout7);
    _southPanel.add(_noteLabel, BorderLayout.NORTH);
    _southPanel.add(_checkBoxPanel, BorderLayout.CENTER);

    _copyNameField.addKeyListener(new NameFieldKeyListener());
    _copyNameField.setToolTipText(_rscMgr.getString("COPY_SNAPSHOT_NAME_FIELD_TOOLTIP"));

    this.add(_textPanel, BorderLayout.NORTH);
    this.add(_filterTablePanel, BorderLayout.CENTER);
    this.add(_southPanel, BorderLayout.SOUTH);

    // Only the header is set here. Rows are loaded by _populateTable on each forward entry.
    _initializeTable();
  }

  /*
   * Method that notifies the step that it is safe to update the step's data model. WizardData should be saved to the
   * datamodel only when 'save' is true.
   *
   * @param save - if true, the step saves data on the page to the data model.
   */
  public void updateDataModel(
    boolean save)
  {
    // Cleared on every call so that a rejection on an earlier pass does not carry over.
    _isInvalidInput = false;
    if(save){
      WizardData wizardData = getDataModel();
      JEV_Server selectObj = (JEV_Server) _filterTablePanel.getSelectObject();
      ArrayList<JEV_Server> array = new ArrayList<JEV_Server>(_selectedServerNum);
      array.add(selectObj);
      //Save selected EV_Server objects to wizard data bus, so it can be passed on to next step.
      wizardData.putWizardData("servers", array);
      wizardData.putWizardData("originalSnapName", _snapshotName);
      // The summary step unboxes this value, so it is always stored, whether or not save is
      // checked.
      wizardData.putWizardData("CreateCopy", new Boolean(_createCopyBox.isSelected()));
      if(_createCopyBox.isSelected()){
        // "copyName" is written only when copying. The summary step reads it only when
        // "CreateCopy" is true.
        wizardData.putWizardData("copyName", _copyNameField.getText());
      } else {
        boolean emcAllowAttach = false;
        INaviObject snapObj = (INaviObject) wizardData.getWizardData("SnapObject");
        
        try{
          // Any failure to read the property is logged, and the snapshot is treated as not
          // attachable.
          emcAllowAttach = snapObj.getPropertyByName("EMCAllowAttach").getValue().getAsBool();
        } catch (Exception e){
          FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(e);
        }
        
        String msg = null;
        String title = _rscMgr.getString("ATTACH_SNAPSHOT_TITLE");
        if(!emcAllowAttach){
          // un-attachable snapshot, has no "Create Copy" option.
          MessageFormat mf = new MessageFormat(_rscMgr.getString("UNCHECK_CREATE_COPY_WARNING"));
          msg = mf.format(new Object[] {_snapshotName});
        } else {
          msg = _rscMgr.getString("UNCHECK_CREATE_COPY_WARNING_ONATTACHABLESNAP");
        }
        
        int ret = JNfxMessageBox.showWarningMessage(msg, title);
  
        // 64 is the message box result that rejects the warning
        if (ret == 64){
          _isInvalidInput = true;
          return;
        }
      }
    }
    
  }

  /*
   * Updates the visual elements on this step using the contents of the wizard data model. Note that this method will be
   * called if this step is visited, but not necessarily every time.
   */
  public void updateDisplay(){

    // If the step is being entered by hitting the Next button (that is, the direction is forward),
    // restore the copy option after a rejected warning and reload the server table

    if(isDirectionForward()){
      // setSelected does not fire an ActionEvent, so checkBoxActionListener will not run. The name
      // field must be re-enabled here by hand.
      if (_isInvalidInput == true) {
        _createCopyBox.setSelected(true);
        _copyNameField.setEnabled(true);
      }
      
      // The server list is reloaded only when entering forward, never on Back.
      _populateTable();
    }

    // The navigator is fetched lazily and cached. The listeners below use the same pattern.
    if (_nav == null)
      _nav = this.getDataModel().getWizardNavigator();
    _nav.setNextEnabled(this.shouldNextBeEnabled());
  }

  /**
   *  This method handles button management for this wizard step.
   */
  public boolean shouldNextBeEnabled()
  {
    // Next needs a checked row. When copying, it also needs a non-empty copy name; any character
    // counts, including spaces.
    boolean enableNext = false;

    if(_filterTablePanel.getNumberOfRowsChecked() > 0){
      if(!_createCopyBox.isSelected()){
        enableNext =true;
      }else if(_copyNameField.getText().length() > 0){
        enableNext = true;
      }
    }

    return enableNext;
  }

  /**
   *  Returns the class name of the step that comes after this one in the sequence.
   *  @param isForward - true indicates that the wizard is moving forward (to the Next step):
   *                     false indicates that the wizard is moving backward (to the Back step)
   */
  @Override
  public String getNext(boolean isForward)
  {
    try{
      // Flags read by the state machine to pick the next step. Both may be present at once.
      ArrayList list = new ArrayList<String>(1);

      if( true == _isInvalidInput){
        list.add("invalid");
      }
      
      //This flag is used by the state machine to decide the next step class.
      if(true == _createCopyBox.isSelected()){
        list.add("CreateCopy");
      }

      String nextStepClassName= getDataModel().getStateMachine().getNext(isForward, list);
      return nextStepClassName;
    } catch (NullPointerException npe){
      return null;
    }
  }

  private void _initializeTable(){
    // The header and the row data in _populateTable use the same selection flag, so their columns
    // line up.
    final String[] headerStrings = _selectServerPageUtil.getHeader(SINGLE_SELECTION_MODEL);

    _filterTablePanel.setHeader(headerStrings);
    _filterTablePanel.initializeTable();
  }

  private void _populateTable(){
    (new FxCoreSwingWorker(){
      private JEV_Server[] allServers = null;
      private JEV_Server[] flareServers = null;
      private Vector rowData = null;

      public Object doInBackground(){
        allServers = _selectServerPageUtil.getMultiDomainServerList();
        ArrayList<JEV_Server> multiDomainFlareServers = new ArrayList<JEV_Server>();

        // Servers whose PollType() is 6 are left out. A server whose PollType() throws is logged
        // and also left out.
        if(allServers.length > 0){
          for(JEV_Server svr : allServers){
            try{
              // skip servers with poll type 6
              if(svr.PollType() != 6L){
                multiDomainFlareServers.add(svr);
              }
            } catch (Exception e){
              FxCoreLogManager.getInstance();
              FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(
                      FxCoreLevel.ERROR, "error validating the EV_Server object", e);
            }
          }
        }

        flareServers = multiDomainFlareServers.toArray(new JEV_Server[0]);
        rowData = _selectServerPageUtil.getRowData(flareServers, SINGLE_SELECTION_MODEL);
        return null;
      }


      // Runs on the event thread after doInBackground has built the rows. The table is then
      // filled, redrawn and its default selection applied, which can change whether Next is
      // enabled.
      public void done(){
        _filterTablePanel.populateTable(rowData);

        if (flareServers != null && flareServers.length > 0){
          // update the col for the Windows server's os name in background
          _selectServerPageUtil.updateOSNameInBackGround(flareServers,
                                                         _filterTablePanel.getTableModel(),
                                                         SINGLE_SELECTION_MODEL);
        }

        _filterTablePanel.fireTableDataChanged();
        _filterTablePanel.setDefaultSelection();
      }
    }).execute();
  }

  //================ Inner Classes =======================

  private class RefreshButtonListener implements ActionListener{
    public void actionPerformed(ActionEvent ae){
      _populateTable();
    }
  }

  /**
   * Listen to select change events in filter table
   */
  private class SelectServerListener implements JNfxSelectionPanelListener{
    /**
     * Never vetoes a selection change.
     */
    public boolean firePreChange(int selectedItem){
      return true;
    }

    /**
     * Next is re-evaluated on every selection change.
     */
    public void fireChange(){
      if(_nav == null){
        _nav = getDataModel().getWizardNavigator();
      }
      _nav.setNextEnabled(shouldNextBeEnabled());
    }
  }


  /**
   * Listen to select change events in the checkbox
   */
  private class checkBoxActionListener implements ActionListener{
    public void actionPerformed(ActionEvent ae){
      Object src = ae.getSource();

      if(src == _createCopyBox){

        if(_nav == null)
          _nav = getDataModel().getWizardNavigator();

        _nav.setNextEnabled(shouldNextBeEnabled());

        // The name field is editable only while copying. Its text is kept when it is disabled.
        _copyNameField.setEnabled(_createCopyBox.isSelected());

      } // if _createCopyBox is checked or not
    }
  }

  /**
   * Listen to text input on the text field
   */
  private class NameFieldKeyListener implements KeyListener{

    public void keyPressed(KeyEvent ke){}

    /**
     * By key release the typed character is already in the field, so shouldNextBeEnabled sees the
     * current text.
     */
    public void keyReleased(KeyEvent ke){

      //if EV_Server is selected and the copy name input is nonempty, then it is safe to enable the Next button.
      if(_nav == null)
        _nav = getDataModel().getWizardNavigator();

      _nav.setNextEnabled(shouldNextBeEnabled());
    }

    public void keyTyped(KeyEvent ke){}

  }

}
