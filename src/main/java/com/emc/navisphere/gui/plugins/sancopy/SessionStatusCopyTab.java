package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel for one copy session; it needs setObjects before any refresh or action method runs.
 */
public class SessionStatusCopyTab extends JPanel {
    
    /**
     * Lookup for the "DataMover" resources, created at the start of jbInit; every label, title,
     * button text and status text is read through it.
     */
    public JNfxResourceManager _rscMgr = null;
    /** reference to the parent dialog */
    private SessionStatusDialog _parentDialog = null;
    /**
     * Version manager passed in by setObjects; nearly every version gate in this class calls it,
     * so it must be set before the first refresh.
     */
    JNfxVersionManager _versionManager = null;
    
    /**
     * Session objects supplied by setObjects; they stay null or empty until then, and most refresh
     * paths dereference _jevSubsystem and _jevCopyDesc without checking.
     */
    private JEV_Subsystem _jevSubsystem = null;
    private String        _strSubsysName = "";
    private JNaviSC_SCFeature  _jevDmfFeature = null;
    private JNaviSC_SCCopyDescriptor _jevCopyDesc = null;
    private String        _strCopyDescName = "";
    /**
     * Set only after a start or start-without-mark call for which _processResults returns true;
     * hasSessionStarted reports it.
     */
    private boolean       _bSessionStarted = false;
    
    public FxCoreSwingWorker workerThread = null;
    
    /** the orig. throttle val */
    private int           _intOrigThrottleVal = 0;
    /**
     * Filled by _getPerformanceData (bandwidth divided by 1024, latency divided by 1000) and read
     * later by _populatePerformanceControls, so the fetch and the display can run at different
     * times.
     */
    private double         _dEffectiveBandwidth = 0;
    private double         _nMeasuredLatency = 0;
    
    /** flag to let the parent pane know if the page is dirty */
    public boolean _bIsPageDirty = false;
    /**
     * Cleared while code sets the throttle combo itself, so the shared listener does not treat
     * those changes as user edits and mark the page dirty.
     */
    private boolean _bProcessListenerEvents = true;
    /**
     * Taken from the parent dialog at construction and changed by setEngMode; it decides whether
     * the start-without-mark button is placed on the panel.
     */
    private boolean _engineeringMode = false;
    
    /**
     * Records whether _buttonStartNoMark has already been added to _panelButtons, so repeated show
     * or hide calls add or remove it only once.
     */
    boolean _bStartNoMarkButtonOnPanel = false;

    /**
     * These equal the option indexes that _confirmBulkCopyType returns, because the first option
     * in its array is new destinations only and the second is all destinations.
     */
    private static final int NEWDESTINATIONSONLY = 0;
    private static final int ALLDESTINATIONS     = 1;

    /**
     * Copy-type code that onStartNoMark passes to Activate for all destinations on 6.24.0 or
     * later; the new-destinations-only path there passes the literal 2.
     */
    private static final int SANCOPY_NOMARK_ALL = 3;
        
    /**Progress panel border and layout*/
    private Border _progressJPanelBorder;
    /**
     * Installed on _progressJPanel first and then replaced by borderLayout3 in jbInit, so
     * borderLayout3 is the layout in effect.
     */
    private BorderLayout _progressJPanelBorderLayout = new BorderLayout();
    
      /**
       * Components and layouts of the tab; jbInit sets them up and nests them.
       */
      BorderLayout borderLayout1 = new BorderLayout();
      JLabel _blockCopiedLabel = new JLabel();
      JProgressBar jProgressBar1 = new JProgressBar();
      JPanel _progressJPanel = new JPanel();
      JPanel _panelprevSessionInfo = new JPanel();
      BorderLayout blocksCopiedLayout;
      JPanel _panelBlocksCopied = new JPanel();
      JPanel _panelMain = new JPanel();
      JLabel _blockCopiedNameJLabel = new JLabel();
      /**
       * All five buttons stay null until _createAndinit_buttons runs inside jbInit.
       */
      JButton _buttonStartNoMark = null;
      JPanel jPanelStatusDetails = new JPanel();
      TitledBorder titledBorder1;
      BorderLayout borderLayout4 = new BorderLayout();
      BorderLayout borderLayout3 = new BorderLayout();
      BorderLayout borderLayout6 = new BorderLayout();
      BorderLayout borderLayout5 = new BorderLayout();
      JPanel jPanelGridRightDetails = new JPanel();
      JScrollPane jScrollPaneStatusDetails = new JScrollPane();
      JPanel jPanelActionButtons = new JPanel();
      JButton _buttonResume = null;
      BorderLayout borderLayout7 = new BorderLayout();
      JButton _buttonPause = null;
      JButton _buttonStart = null;
      JPanel _panelButtons = new JPanel();
      GridLayout gridLayout1 = new GridLayout();
      JButton _buttonAbort = null;
      JTextArea jTextAreaStatusDetails = new JTextArea();
      JPanel jPanelGeneralSessionStatus = new JPanel();
      JLabel _sessionGeneralInfoJLabel = new JLabel();
      JLabel _sessionGeneralStatusLabel = new JLabel();
      TitledBorder titledBorder2;

      BorderLayout borderLayout2 = new BorderLayout();
      BorderLayout borderLayout9 = new BorderLayout();
      JPanel jPanelLinkThrottleGridLeft = new JPanel();
      JLabel jLabelLatency = new JLabel();
      JLabel _activeSessionThrottleJLabel = new JLabel();
      BorderLayout borderLayout8 = new BorderLayout();
      JPanel jPanelLinkThrottleInfo = new JPanel();
      GridLayout gridLayout3 = new GridLayout();
      GridLayout gridLayout2 = new GridLayout();
      /**
       * Holds the items "1" to "10", so the selected index is always the throttle value minus one.
       */
      JComboBox _activeThrottleJCombo = new JComboBox();
      JLabel jLabelBandwidth = new JLabel();
      JTextField jTextFieldBandwidth = new JTextField();
      JPanel jPanelLinkThrottleRight = new JPanel();
      JTextField jTextFieldLatency = new JTextField();

  /**
   * Reads the engineering mode from the parent before jbInit, so the start-without-mark button's
   * placement can be decided later without asking the dialog again.
   */
  public SessionStatusCopyTab(SessionStatusDialog parentDialog) {
    _parentDialog = parentDialog;
    _engineeringMode = _parentDialog.getEnginMode();
    try{
        // When setup throws, the error is only logged and the panel is left partly built.
        jbInit();
    }catch (Exception ex){
        JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  " SessionStatusCopyTab.SessionStatusCopyTab");
    }
  }

  /**
   * Creates the resource lookup and buttons, sets up the borders, progress bar and text area, then
   * nests the panels; buttons must exist before they are added to _panelButtons.
   */
  private void jbInit() throws Exception {
      // Has to come first, since the borders, labels and buttons below all read their text through
      // it.
      _rscMgr = new JNfxResourceManager ( "DataMover" );
      titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("DM_SESSION_STATUS_STR_SESSION_STATUS"));
      borderLayout5.setHgap(5);
      // Runs before the buttons are added to _panelButtons, because adding a null component to a
      // Swing container throws.
      _createAndinit_buttons();
      String progressTitle = _rscMgr.getString("DM_SESSION_STATUS_STR_PROGRESS");
      // Titled etched border with an inner empty border of 10 pixels on the top, left and right
      // and none at the bottom.
      _progressJPanelBorder = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),progressTitle), BorderFactory.createEmptyBorder(10,10,0,10));
      blocksCopiedLayout = new BorderLayout();
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("DM_SESSION_STATUS_STR_STATUS_DETAILS"));
      this.setLayout(borderLayout1);
      jProgressBar1.setPreferredSize(new Dimension(200, 20));
      // The painted string is what lets the "unknown" and "not available" texts set in
      // _setProgressBarValue show on the bar.
      jProgressBar1.setStringPainted(true);
      jProgressBar1.setValue(0);
      jProgressBar1.setMinimum(0);
      jProgressBar1.setMaximum(100);
      _progressJPanel.setLayout(_progressJPanelBorderLayout);
      _progressJPanel.setBorder(_progressJPanelBorder);
      _progressJPanel.setPreferredSize(new Dimension(440, 100));
      // Replaces the layout set two lines above, so the progress panel uses borderLayout3 with its
      // vertical gap of 10.
      _progressJPanel.setLayout(borderLayout3);
      _panelprevSessionInfo.setLayout(borderLayout4);
      _panelBlocksCopied.setLayout(blocksCopiedLayout);
      // Hidden until _setProgressBarValue meets an unknown percentage and shows the blocks-copied
      // count instead.
      _panelBlocksCopied.setVisible(false);
      _panelMain.setLayout(borderLayout6);
      _blockCopiedNameJLabel.setText(_rscMgr.getString("DM_SESSION_STATUS_BLOCKS_COPIED"));
      jPanelStatusDetails.setLayout(borderLayout5);
      borderLayout1.setVgap(10);
      borderLayout4.setHgap(5);
      borderLayout3.setVgap(10);
      jPanelGridRightDetails.setLayout(borderLayout9);
      jScrollPaneStatusDetails.setBorder(titledBorder1);
      jPanelActionButtons.setLayout(borderLayout7);
      _panelButtons.setLayout(gridLayout1);
      gridLayout1.setVgap(10);
      jTextAreaStatusDetails.setEditable(false);
      jTextAreaStatusDetails.setText("");
      jTextAreaStatusDetails.setColumns(1);
      jTextAreaStatusDetails.setLineWrap(true);
      jTextAreaStatusDetails.setRows(2);
      jTextAreaStatusDetails.setWrapStyleWord(true);
      jTextAreaStatusDetails.setAutoscrolls(true);
      _sessionGeneralStatusLabel.setText("");
      jPanelGridRightDetails.setBorder(titledBorder2);
      jPanelGeneralSessionStatus.setLayout(borderLayout2);
      
      jPanelLinkThrottleGridLeft.setLayout(gridLayout2);
      jLabelLatency.setText(_rscMgr.getString("DM_SESSION_STATUS_MEASURED_LATENCY"));
      jLabelLatency.setVisible(false); //set visible after validation of the cimom version
      _activeSessionThrottleJLabel.setText(_rscMgr.getString("DM_SESSION_STATUS_CHANGE_THROTTLE"));
      _activeSessionThrottleJLabel.setEnabled(false);
      jPanelLinkThrottleInfo.setLayout(borderLayout8);
      // Both throttle grids are three rows by one column, so the left labels and right fields line
      // up row by row in the order they are added.
      gridLayout3.setColumns(1);
      gridLayout3.setHgap(10);
      gridLayout3.setRows(3);
      gridLayout3.setVgap(5);
      gridLayout2.setColumns(1);
      gridLayout2.setHgap(10);
      gridLayout2.setRows(3);
      gridLayout2.setVgap(5);
      jLabelBandwidth.setText(_rscMgr.getString("DM_SESSION_STATUS_EFFECTIVE_BANDWIDTH"));
      // Both performance labels begin hidden, and only _populatePerformanceControls makes them
      // visible.
      jLabelBandwidth.setVisible(false);  //set visible after validation of the cimom version
      jPanelLinkThrottleRight.setLayout(gridLayout3);
      borderLayout2.setHgap(5);
      borderLayout8.setHgap(5);
      borderLayout9.setHgap(5);      
      _panelprevSessionInfo.add(jPanelStatusDetails,  BorderLayout.NORTH);
      _panelMain.add(_progressJPanel, BorderLayout.CENTER);
      _panelMain.add(_panelprevSessionInfo, BorderLayout.NORTH);
      _progressJPanel.add(jProgressBar1,  BorderLayout.NORTH);
      _progressJPanel.add(_panelBlocksCopied, BorderLayout.CENTER);
      _panelBlocksCopied.add(_blockCopiedNameJLabel, BorderLayout.WEST);
      _panelBlocksCopied.add(_blockCopiedLabel, BorderLayout.CENTER);
      _progressJPanel.add(jPanelActionButtons, BorderLayout.SOUTH);
      jPanelActionButtons.add(_panelButtons, BorderLayout.NORTH);
      _panelButtons.add(_buttonStart, null);
      _panelButtons.add(_buttonPause, null);
      _panelButtons.add(_buttonResume, null);
      _panelButtons.add(_buttonAbort, null);
      this.add(_panelMain,  BorderLayout.NORTH);
      jPanelStatusDetails.add(jPanelGridRightDetails, BorderLayout.SOUTH);
      jPanelGridRightDetails.add(jScrollPaneStatusDetails,  BorderLayout.CENTER);
      jPanelGridRightDetails.add(jPanelGeneralSessionStatus,  BorderLayout.NORTH);
      jPanelGeneralSessionStatus.add(_sessionGeneralStatusLabel, BorderLayout.NORTH);
      jPanelGeneralSessionStatus.add(_sessionGeneralInfoJLabel,  BorderLayout.CENTER);
      jPanelGridRightDetails.add(jPanelLinkThrottleInfo, BorderLayout.SOUTH);
      // The order bandwidth, latency, throttle here must match the label order added to
      // jPanelLinkThrottleGridLeft below, or labels would sit beside the wrong fields.
      jPanelLinkThrottleRight.add(jTextFieldBandwidth, null);
      jPanelLinkThrottleRight.add(jTextFieldLatency, null);
      jPanelLinkThrottleRight.add(_activeThrottleJCombo, null);
      jPanelLinkThrottleInfo.add(jPanelLinkThrottleGridLeft, BorderLayout.WEST);
      jPanelLinkThrottleInfo.add(jPanelLinkThrottleRight, BorderLayout.CENTER);
      jPanelLinkThrottleGridLeft.add(jLabelBandwidth, null);
      jPanelLinkThrottleGridLeft.add(jLabelLatency, null);
      jPanelLinkThrottleGridLeft.add(_activeSessionThrottleJLabel, null);
      // Places the status text inside the titled scroll pane, so long status strings scroll
      // instead of growing the panel.
      jScrollPaneStatusDetails.getViewport().add(jTextAreaStatusDetails, null);
  }
 
  /**
   * Stores the session objects and names; requestData, updateControls, update and the button
   * handlers all depend on it being called first.
   */
  public void setObjects(JEV_Subsystem jevSub,
		                     String subsysName,
		                     JNaviSC_SCFeature dmService,
		                     JNaviSC_SCCopyDescriptor jevCopyDescriptor,    
		                     String copyDescriptorName,
                           JNfxVersionManager versionManager){
    _jevSubsystem = jevSub;
    _strSubsysName = subsysName;
    _jevDmfFeature = dmService;
    _jevCopyDesc = jevCopyDescriptor;    
    _strCopyDescName = copyDescriptorName;
    _versionManager = versionManager;
  }

  /**
   * Caches bandwidth and latency only for incremental copies when the version is 6.6.0 or later,
   * then sets the button state from the current session status.
   */
  public void requestData(){
      try{
          if ((_versionManager.IsCimomAtLeastVersion (_jevSubsystem.getNaviObject(), "6.6.0")) && (_jevCopyDesc.isIncrementalCopy() == true)){
              _getPerformanceData();
          }
      }catch (Exception ex){
          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab.requestData");
      }

    // Outside the try, so the buttons are still set when the version check or the performance
    // fetch throws.
    _setButtonState();
  }

  /**
   * Fills the visible controls from the descriptor with listener events off, so the throttle combo
   * can be repositioned without dirtying the page.
   */
  public void updateControls(){
    _bProcessListenerEvents = false;
    // The bandwidth and latency fields are hidden first and shown again only when the version and
    // incremental check below passes.
    jTextFieldBandwidth.setVisible(false);
    jTextFieldLatency.setVisible(false);
    jTextFieldBandwidth.setVisible(false);
    jTextFieldLatency.setVisible(false);

    try{
        if ((_versionManager.IsCimomAtLeastVersion (_jevSubsystem.getNaviObject(), "6.6.0")) && (_jevCopyDesc.isIncrementalCopy() == true)){
            // Shows the values cached by the most recent _getPerformanceData call; it does not
            // fetch them itself.
            _populatePerformanceControls();
        }
    }catch (Exception ex){
        JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab.updateControls");
    }
    
    _populateThrottle();      
    _setProgressBarValue();
    _showHideStartNoMarkButton(_engineeringMode);
    // Turned back on only at the end, after _populateThrottle has set the combo, so the
    // programmatic selection does not count as an edit.
    _bProcessListenerEvents = true;
  }
  
  /**
   * Refreshes the two performance properties under names chosen by server version and caches them
   * scaled in the fields.
   */
  private void _getPerformanceData()
    {
    if (_versionManager.IsCimomAtLeastVersion(_jevCopyDesc.getNaviObject(),"6.24.0"))
    {
        _jevCopyDesc.refreshProperties( new String[]
            {"effectiveBandwidth", "measuredLatency"});
    }
    else
    {
        _jevCopyDesc.refreshProperties( new String[]
            {
            "EffectiveBandwidth", "MeasuredLatency"});
        }

        try 
        {
          // Example: an effective bandwidth of 2048 is stored as 2.0 and a latency of 1500 as 1.5;
          // when a read throws, the fields keep their previous values.
          _dEffectiveBandwidth = _jevCopyDesc.effectiveBandwidth() / 1024.0;
          _nMeasuredLatency    = _jevCopyDesc.measuredLatency() / 1000.0;
        } 
        catch (Exception e) 
        {
        JNfxLog.ERROR ("Exception occurred: " + e.getMessage(),   "SessionStatusCopyTab._getPerformanceData");
        }

    }
  
  /**
   * Shows both performance labels and fields, formatting bandwidth with the default-locale
   * NumberFormat and latency with String.valueOf.
   */
  private void _populatePerformanceControls()
    {
      jLabelBandwidth.setVisible( true );
      NumberFormat nFormatter = NumberFormat.getInstance();
      // Allows at most three fraction digits, so a bandwidth of 1.23456 shows as 1.235, while
      // latency keeps every digit that String.valueOf prints.
      nFormatter.setMaximumFractionDigits(3);
      String bandwidth = nFormatter.format(_dEffectiveBandwidth);
      jTextFieldBandwidth.setText(bandwidth);
      jTextFieldBandwidth.setVisible( true );
      jLabelLatency.setVisible( true );
      jTextFieldLatency.setText(String.valueOf(_nMeasuredLatency));
      jTextFieldLatency.setVisible( true );
    }
  
  /**
   * Reads the current throttle from the descriptor, selects it in the combo and stores it as the
   * baseline for hasThrottleChanged.
   */
  private void _populateThrottle() {
      try {
          if (_jevCopyDesc != null) {
              if (_versionManager.IsCimomAtLeastVersion(_jevCopyDesc.getNaviObject(),"6.24.0")){
                  _jevCopyDesc.refreshProperties(new String[]{"currentThrottle"});
              }else{
                  _jevCopyDesc.refreshProperties(new String[]{"ThrottleValue"});
              }
              long throttleValue = _jevCopyDesc.currentThrottle();
              // Example: a throttle of 5 selects index 4 (item "5"); 0 or less selects index 0; a
              // value above 10 makes JComboBox throw IllegalArgumentException, which is logged and
              // leaves the baseline unchanged.
              int intVal = new Long ( throttleValue ).intValue();
              if ( intVal > 0 ){
                  _activeThrottleJCombo.setSelectedIndex( intVal - 1 );
              }else{
                  _activeThrottleJCombo.setSelectedIndex( 0 );
              }
              
              // Baseline read by hasThrottleChanged and restored by _setButtonState when the
              // throttle cannot be changed.
              _intOrigThrottleVal = intVal;
          }
          
      } catch(Exception ex) {
          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab._populateThrottle");
      }
  }
  
  /**
   * Refreshes length, status, blocks copied and percentage, sets the progress bar from them, then
   * fills the status labels and text.
   */
  private int _setProgressBarValue(){ 
      int percentComplete = 0;
      try{            
          if (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(),"6.24.0")){
              // Same four properties either way; only the property names differ between 6.24.0 and
              // earlier servers.
              _jevCopyDesc.refreshProperties(new String[]{"length", "sessionStatus", "blocksCopiedCount", "percentComplete"});
          }else{
              _jevCopyDesc.refreshProperties(new String[]{"CopyLength", "CopySessionStatus", "PercentComplete", "TransferCount"});
          }
          
          long copyLength = _jevCopyDesc.length();
          long transferCount = 0;
          
          percentComplete =  (int) _jevCopyDesc.percentComplete();          
          long sessionStatus = _jevCopyDesc.sessionStatus();
          // Narrowed to int for the comparison below; every status code this class tests is below
          // Integer.MAX_VALUE, so the narrowing keeps those values.
          int sessionStatusInt = new Long ( sessionStatus ).intValue();
          
          long tcount =_jevCopyDesc.blocksCopiedCount();
          
          //a percentComplete of 1000 means unknown: show "unknown"
          // on the progress bar and show the blocks copied count instead
          if (percentComplete == 1000){
              jProgressBar1.setString( _rscMgr.getString("DM_SESSION_STR_UNKNOWN"));
              jProgressBar1.setValue(0);
              _panelBlocksCopied.setVisible(true);
               _blockCopiedLabel.setText( String.valueOf( tcount ));       
          }else if( (tcount > copyLength) && (sessionStatusInt != 1) ){
              jProgressBar1.setString( _rscMgr.getString("DM_NOTAVAIL"));
          }else{
              // Normal case: the bar shows the percentage, and its range of 0 to 100 was set in
              // jbInit.
              jProgressBar1.setValue( percentComplete );
          }

          // Reached only when nothing above threw, so a failed refresh leaves the status labels as
          // they were.
          _populatePreviousSessionInfo();
      }catch( Exception ex ){
          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab._setProgressBarValue()");
      }
      
      // Returns 0 when the refresh or the length read throws before percentComplete is set.
      return percentComplete;
  }
  
  /**
   * Refreshes the status properties, then fills the general status label, the completion-time
   * label for status 1 and the status detail text.
   */
  private void _populatePreviousSessionInfo(){
      if( _versionManager.IsCimomAtLeastVersion(_jevCopyDesc.getNaviObject(),"6.24.0" )){
          _jevCopyDesc.refreshProperties( 
                  new String[]{"sessionStatus", "SessionStatusString", "percentComplete", "completionTime", "SourceFailureStatus"} );
      }else{
          _jevCopyDesc.refreshProperties( 
                  new String[]{"CopySessionStatus", "PercentComplete", "CompletionTime", "SessionStatusString", "SessionStatus", "SourceFailureStatus"} );
      }
      // Stays 0 when the read fails, so the general label then shows the text
      // _getSessionStatusString gives for 0.
      long sessionStatus = 0;
      
      try{
          sessionStatus = _jevCopyDesc.sessionStatus();
      }catch (Exception ex){
          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab._populatePreviousSessionInfo(), CopySessionStatus");
      }
      
      int sessionStatusInt = new Long ( sessionStatus ).intValue();
      String generalFormatString = _rscMgr.getString("DM_SESSION_STATUS_LABEL");
      MessageFormat generalFormatter = new MessageFormat( generalFormatString );
      
      // Puts the translated status name into placeholder {0} of the resource pattern.
      String generalInfoText = generalFormatter.format(new Object[]{_getSessionStatusString(sessionStatusInt)});
      
      _sessionGeneralInfoJLabel.setVisible( true );
      
      if (_jevCopyDesc != null){
          // Only status 1, which _getSessionStatusString names completed, shows a completion time;
          // for every other status that label is hidden.
          if ( (sessionStatusInt == 1) ){
              
              _sessionGeneralStatusLabel.setVisible( true );
              
              String completionLabelText = "";
              String completeSuccessString = _rscMgr.getString("DM_SESSION_STATUS_COMPLETE_SUCCESS") + " ";
              
              try{
                  long completionTime = _jevCopyDesc.completionTime();
                  
                  String completionLabelStr = _rscMgr.getString("DM_SESSION_STATUS_LABEL_COMPLETION_TIME");
                  MessageFormat completionLabelFormatter = new MessageFormat(completionLabelStr);

                  String formatedTime = "";                  
                  if (null != _jevSubsystem){
                      // A completion time of 0 leaves formatedTime empty, so the label pattern is
                      // filled with an empty string.
                      if (completionTime != 0L){
                          // This check uses the shared JNfxVersionManager instance, not
                          // _versionManager; 6.24.0 and later get the ISO file-time format, older
                          // servers the "MM/dd/yyyy hh:mm:ss a" pattern.
                          if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(),"6.24.0")){
                              formatedTime = JNfxTime.getISOFormattedFileTime(completionTime, false);
                          }else{
                              formatedTime = ( new JNfxTime() ).getFormattedDateString(completionTime, "MM/dd/yyyy hh:mm:ss a");
                          }
                      }
                  }else{
                      JNfxLog.ERROR( "Subsystem object was null", "SessionStatusCopyTab::_getMarkedTimeAsString"); 
                  }
                  
                  completionLabelText = completionLabelFormatter.format( new Object[]{formatedTime} );
                  
              }catch (Exception ex){
                  JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  " SessionStatusCopyTab._populatePreviousSessionInfo(), updating completion time");
              }
              
              // When reading or formatting threw, completionLabelText is still empty and the label
              // is shown blank.
              _sessionGeneralStatusLabel.setText(completionLabelText);
              
          }else{
              _sessionGeneralStatusLabel.setVisible( false );
          }
          
          if (generalInfoText.length() > 0){
              _sessionGeneralInfoJLabel.setText( generalInfoText );
          }else{
              _sessionGeneralInfoJLabel.setVisible( false );
          }
          try{
              
              Object refreshedProperties = null;
              
              String sessionStatusString = _jevCopyDesc.sessionStatusString();
              // Status 2 always shows the not-started text; otherwise the server's exact string
              // "Success" is swapped for the resource text and any other string is shown as
              // received.
              if( sessionStatusInt == 2 ){       
                  sessionStatusString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_NOTSTARTED");
              }else{
                  if( sessionStatusString.equals("Success")){
                      sessionStatusString = _rscMgr.getString("DM_SESSION_STATUS_SUCCESS_STRING");
                  }
              }
              jTextAreaStatusDetails.setText( sessionStatusString );
              // Moves the caret to the start so the scroll pane shows the beginning of a long
              // status text.
              jTextAreaStatusDetails.setCaretPosition(0);
          }catch (Exception ex){
              JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab._populatePreviousSessionInfo(), SessionStatusString");
          }
      }
  }
  
  /**
   * Turns a numeric session status into resource text; each listed code has its own key, both
   * autorecovery codes share one key, and any other code gets the unknown key.
   */
  private String _getSessionStatusString(int status){
      // This starting value is always overwritten, since the default branch also assigns a string.
      String rString = _rscMgr.getString("DM_SESSION_STR_UNKNOWN");
      switch( status ){
      
          case 0:{
             rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_SUCCESS");
             break;
          }
          
          case 1:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_COMPLETED");
              break;
          }
          
          case 2:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_NOTSTARTED");
              break;
          }
          
          case 1898577933:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_QUEUED");
              break;
          }
          
          case 1898577940:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_ACTIVE");
              break;
          }
          
          case 1898577941:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_PARTIALLYACTIVE");
              break;
          }
          
          case 1898577942:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_PAUSED");
              break;
          }
          
          case 1898577943:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_PARTIALLYPAUSED");
              break;
          }
          
          case 1898577944:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_ABORTED");
              break;
          }
          
          case 1898577945:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_FAILED");
              break;
          }
          
          case 1898577946:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_PARTIALLYFAILED");
              break;
          }
          
          case 1898577948:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_INVALID");
              break;
          }
          
          case 1898577963:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_AUTORECOVERY");
              break;
          }
          
          case 1898577967:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_AUTORECOVERY");
              break;
          }          
          
          case 1898610739:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_HALTEDONREBOOT");
              break;
          }
          
          case 1898627093:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_BADBLOCK");
              break;
          }
          
          case 1898627125:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_INITIAL_COPY_REQ");
              break;
          }
          
          case 1898627142:{
              rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_INCONSISTENT");
              break;
          }
          
         default:{ 
             rString = _rscMgr.getString("DM_SESSIONS_SUMMARY_SESSION_UNKNOWN"); 
         }
      }
      
      return rString; 
  }
    
 
  /**
   * Creates the five buttons, fills the throttle combo, sets mnemonics from resources and attaches
   * one shared listener to the buttons and the combo.
   */
  private void _createAndinit_buttons(){
    _buttonStart = new JButton( _rscMgr.getString("DM_SESSION_STATUS_BUTTON_START") );
    _buttonPause = new JButton( _rscMgr.getString("DM_SESSION_STATUS_BUTTON_PAUSE") );
    _buttonResume = new JButton( _rscMgr.getString("DM_SESSION_STATUS_BUTTON_RESUME") );
    _buttonAbort = new JButton( _rscMgr.getString("DM_SESSION_STATUS_BUTTON_STOP") );    
    _buttonStartNoMark = new JButton( _rscMgr.getString("DM_SESSION_STATUS_BUTTON_STARTNOMARK") );

    //add the throttle values 
    for(int i=1; i < 11; i++){
        // Items "1" to "10" in order, which is why the rest of the class converts between throttle
        // value and index with a shift of one.
        _activeThrottleJCombo.addItem( Integer.toString(i));
    }
    //set the button mnemonic
    String stringMnemonic = _rscMgr.getString ( "DM_SESSION_STATUS_MNEMONIC_S" );
    // Each mnemonic is the first character of its resource string and is skipped when the lookup
    // returns null.
    if ( null != stringMnemonic )
      _buttonStart.setMnemonic ( stringMnemonic.charAt (0) );
    stringMnemonic = _rscMgr.getString ( "DM_SESSION_STATUS_MNEMONIC_P" );
    if ( null != stringMnemonic )
      _buttonPause.setMnemonic ( stringMnemonic.charAt (0));
    stringMnemonic = _rscMgr.getString ( "DM_SESSION_STATUS_MNEMONIC_T" );
    if ( null != stringMnemonic )
      _buttonAbort.setMnemonic ( stringMnemonic.charAt (0));
    stringMnemonic = _rscMgr.getString ( "DM_SESSION_STATUS_MNEMONIC_R" );
    if ( null != stringMnemonic )
      _buttonResume.setMnemonic ( stringMnemonic.charAt (0));
       
    stringMnemonic = _rscMgr.getString ( "DM_SESSION_STATUS_MNEMONIC_N" );
    if ( null != stringMnemonic )
      _buttonStartNoMark.setMnemonic( stringMnemonic.charAt(0) );
    
    //add listeners to the buttons
    JButton[] buttons = { _buttonStart, 
                            _buttonPause, 
                            _buttonResume , 
                            _buttonAbort};
    
    // A single listener instance serves all five buttons and the throttle combo; actionPerformed
    // tells them apart by the event source.
    StandardButtonListener buttonListener = new StandardButtonListener();
    _buttonResume.addActionListener( buttonListener );
    _buttonStart.addActionListener( buttonListener );
    _buttonAbort.addActionListener( buttonListener );
    _buttonPause.addActionListener( buttonListener );
    _buttonStartNoMark.addActionListener( buttonListener );
    _activeThrottleJCombo.addActionListener( buttonListener );
  }

  /**
   * Dispatches by identity of the event source; a button click calls its handler, and a combo
   * change marks the page and the parent dialog modified only while _bProcessListenerEvents is
   * true.
   */
  private class StandardButtonListener implements ActionListener{
      @Override
      public void actionPerformed(ActionEvent e){
          Object source = e.getSource();
          if ( source == _buttonStart ){
              onStart();
          }else if( source == _buttonResume ) {
              onResume();
          }else if (source == _buttonAbort){
              onAbort();
          }else if (source == _buttonPause ){
              onPause();
          }else if(source == _buttonStartNoMark){
              onStartNoMark();
          }else if (source == _activeThrottleJCombo){
              // False while updateControls or _setButtonState move the combo themselves, so only
              // user selections set the dirty flags.
              if ( _bProcessListenerEvents == true ){
                  _bIsPageDirty = true;
                  _parentDialog.setModifiedFlag ( true );
              }
          }
      }
  }
 
  /**
   * Reads the status once and enables each button and the throttle controls according to the
   * matching predicate for that status.
   */
  private void _setButtonState() {
    long sessionStatus = _getSessionStatusInt();
    
    // Everything is disabled first, so a button stays enabled only when its predicate accepts the
    // current status.
    _buttonStart.setEnabled(false);
    _buttonPause.setEnabled(false);
    _buttonResume.setEnabled(false);
    _buttonAbort.setEnabled(false);
    _buttonStartNoMark.setEnabled(false);
    
    if ( _canBeStarted( sessionStatus ) ){
        _buttonStart.setEnabled(true);      
    }
    
    if ( _canBeStartedWithNoMark( sessionStatus ) ){
        _buttonStartNoMark.setEnabled(true);
    }
    if ( _canBePaused( sessionStatus ) ){
        _buttonPause.setEnabled(true);
    }

    if ( _canBeResumed( sessionStatus ) ){
        _buttonResume.setEnabled(true);
    }

    if ( _canBeStopped( sessionStatus ) ){
        _buttonAbort.setEnabled(true);
    }
    
    // Throttle changes are allowed only for the five statuses in _canThrottleBeChanged; otherwise
    // any pending edit is discarded.
    if( _canThrottleBeChanged( sessionStatus ) ){
        _activeSessionThrottleJLabel.setEnabled( true );
        _activeThrottleJCombo.setEnabled( true );
    }else{
        _activeSessionThrottleJLabel.setEnabled( false );
        _activeThrottleJCombo.setEnabled( false );
        _parentDialog.setModifiedFlag( false );//if for some reason throttle
                                                   //cannot be changed, set
                                                   //the previous value
        _bProcessListenerEvents = false;
        // Restores the original throttle with events off; an original value of 0 gives index -1,
        // which clears the combo selection.
        _activeThrottleJCombo.setSelectedIndex( _intOrigThrottleVal - 1 );
        _bProcessListenerEvents = true;
        // Cleared together with the parent's modified flag, so a discarded throttle edit no longer
        // counts as a change.
        _bIsPageDirty = false;                                                   
    }
    
  }
  
  /**
   * Refreshes and returns the session status; when the refresh or read throws it returns 0, which
   * _canBeStarted and _canBeStartedWithNoMark both accept as a startable status.
   */
  private long _getSessionStatusInt(){
      long rValue = 0;
      try{
          if (_versionManager.IsCimomAtLeastVersion(_jevCopyDesc.getNaviObject(),"6.24.0")){
              _jevCopyDesc.refreshProperties(new String[]{"sessionStatus"});
          }else{
              _jevCopyDesc.refreshProperties(new String[]{"CopySessionStatus"});
          }
          rValue = _jevCopyDesc.sessionStatus();
      }catch (Exception ex){
          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),   "SessionStatusCopyTab._getSessionStatusInt(), CopySessionStatus");
      }
      return rValue;
  }
  
  /**
   * Refreshes and reads whether the session is marked; it returns false when the read throws.
   */
  private boolean _isMarked(){
      boolean markStatus = false;
      try{
          if (_versionManager.IsCimomAtLeastVersion(_jevCopyDesc.getNaviObject(),"6.24.0")){
              _jevCopyDesc.refreshProperties(new String[]{"isMarked"});
          }else{
              _jevCopyDesc.refreshProperties(new String[]{"IsMarked"});
          }
          markStatus = _jevCopyDesc.isMarked();
      }catch (Exception ex){
          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab._isMarked()");
      }
      
      return markStatus;
  }
  
  /**
   * Stores the new mode and adds or removes the start-without-mark button at once.
   */
  public void setEngMode( boolean bVal ){
      _engineeringMode = bVal;
      _showHideStartNoMarkButton( _engineeringMode );
  }
  
  /**
   * Adds the start-without-mark button only for incremental copies on 6.6.0 or later and removes
   * it when hidden, using the flag to avoid duplicates.
   */
  private void _showHideStartNoMarkButton(boolean bShow){
      if(bShow && !_bStartNoMarkButtonOnPanel){
          if (_versionManager.IsCimomAtLeastVersion (_jevSubsystem.getNaviObject(), "6.6.0")){
              try{
                  if (_jevCopyDesc.isIncrementalCopy() == true){
                      // Appended after the four standard buttons, so it becomes the fifth cell of
                      // the button grid.
                      _panelButtons.add( _buttonStartNoMark, null );
                      _bStartNoMarkButtonOnPanel = true;
                  }
              }catch (Exception ex){
                  JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),   "SessionStatusCopyTab._showHideStartNoMarkButton()");
              }         
          }
      }else if((bShow == false) &&( _bStartNoMarkButtonOnPanel == true)){
          _panelButtons.remove(_buttonStartNoMark);
          _bStartNoMarkButtonOnPanel = false;
      }
      // Visibility is applied on every call, even when the add above was skipped.
      _buttonStartNoMark.setVisible ( bShow );
  }
  
   /**
    * Returns false at once for a descriptor that is not user-created; otherwise the status
    * decides, and a failed session counts only when its source failure status is non-empty.
    */
   private boolean _canBeStarted(long sessionStatus){
     boolean rValue = false;     
                            
     /* First, check whether the descriptor is user-created;
      * one that is not can't be started from here.
      */ 
     JNaviSC_SCCopyDescriptor  copyDesc = JNaviSC_SCCopyDescriptorFactory.Create( _jevCopyDesc.getNaviObject());
     // The descriptor is rebuilt from the same object through the factory; a null result or a
     // failed isUserCreated read skips this check and falls through to the status tests.
     if (null != copyDesc)
     {
        try
        {
            if (!copyDesc.isUserCreated())
            {
                return false;
            }
        }
        catch (Exception ex)
        {
           JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(), 
            "SessionStatusCopyTab._canBeStarted");
        }
     }
     
     // Finished, never-started and halted statuses can be started again.
     if( (sessionStatus == 0 /*success, dm*/) || 
         ( sessionStatus == 1 /*completed, snap and dm*/) || 
         ( sessionStatus == 2 /*not started, snap and dm*/) || 
         ( sessionStatus == 1898577944L /*stopped, dm*/) || 
         ( sessionStatus == 1898627093L /*bad block, dm*/) || 
         ( sessionStatus == 1898610739L /*halted on reboot, dm*/) || 
         ( sessionStatus == 1898627125L /*initial copy required, dm*/) || 
         ( sessionStatus == 1898627142L /*inconsistent, dm*/) ){
         rValue = true;
     }
     
     // Failed sessions need the extra source-failure check below; the property name is chosen by
     // version as elsewhere.
     if( sessionStatus == 1898577945L /*failed*/ ) {
         //a failed session can be started again only if the source failed
         String [] strPropName = null;
         
         if(_versionManager.IsCimomAtLeastVersion (_jevCopyDesc.getNaviObject(), "6.24.0")){
            strPropName = new String[]{"sourceFailureStatus"};
         }
         else{
             strPropName = new String[]{"SourceFailureStatus"};
         }
         
             if ( null != _jevCopyDesc  ){
                 try{
                     _jevCopyDesc.refreshProperties( strPropName );
                     String srcFailureStatusString = null;
                     srcFailureStatusString = _jevCopyDesc.sourceFailureStatus();
                    // Any non-empty source failure text makes the failed session startable; an
                    // empty string leaves it false.
                    if ( srcFailureStatusString.length() != 0 ){
                       rValue = true;
                 }
             }catch ( Exception ex ){
                 JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),   "SessionStatusCopyTab._canBeStarted()" );
             }            
         }
     }
     return rValue;
  }

  /**
   * Allows start without marking for finished, failed, stopped and halted statuses, and only when
   * _isMarked reports the session unmarked.
   */
  private boolean _canBeStartedWithNoMark(long sessionStatus){
     boolean rValue = false;     
         
     if( (sessionStatus == 0 /*success, dm*/) || 
         ( sessionStatus == 1 /*completed, snap and dm*/) || 
         ( sessionStatus == 2 /*not started, snap and dm*/) || 
         ( sessionStatus == 1898577945L /*failed*/ )||
         ( sessionStatus == 1898577946L /*partially failed*/ ) || 
         ( sessionStatus == 1898577944L /*stopped*/ ) || 
         ( sessionStatus == 1898627093L /*bad block*/ ) || 
         ( sessionStatus == 1898610739L /*halted on reboot*/ ) || 
         ( sessionStatus == 1898627125L /*initial copy required*/ )|| 
         ( sessionStatus == 1898627142L /*inconsistent*/ ) ){         
         
         // _isMarked is read only for the listed statuses; because it yields false on a failed
         // read, such a failure still leaves this button enabled.
         if( false == _isMarked() ){
             rValue = true;
         }
     }
     return rValue;
  }
  
  /**
   * True for the active, partially active, paused, partially paused and queued statuses.
   */
  private boolean _canBeStopped(long sessionStatus){
     boolean rValue = false;    
     if( (sessionStatus == 1898577940L /*active*/ ) || 
         ( sessionStatus == 1898577941L /*partially active*/ ) || 
         ( sessionStatus == 1898577942L /*paused*/ ) ||
		 ( sessionStatus == 1898577943L /*partially paused*/ ) ||
         ( sessionStatus == 1898577933L /*queued*/ ) ){
         rValue = true;
     }
     return rValue;
  }
    
  /**
   * Only the active, partially active and queued statuses can be paused; paused ones go to
   * _canBeResumed instead.
   */
  private boolean _canBePaused(long sessionStatus){
     boolean rValue = false;     
     if( 
         ( sessionStatus == 1898577940L /*active*/ ) || 
         ( sessionStatus == 1898577941L /*partially active*/ ) ||
         ( sessionStatus == 1898577933L /*queued*/ ) ){
         rValue = true;
     }
     return rValue;
  }
  
  /**
   * Paused, stopped, failed and halted statuses enable Resume; onResume then picks Resume or
   * Restart by status.
   */
  private boolean _canBeResumed(long sessionStatus){
     boolean rValue = false;     
     if( ( sessionStatus == 1898577942L /*paused*/ ) ||
         ( sessionStatus == 1898577943L /*partially paused, dm*/) || 
         ( sessionStatus == 1898577944L /*stopped, dm*/) || 
         ( sessionStatus == 1898577945L /*failed, dm*/) || 
		 ( sessionStatus == 1898577946L /*partially failed*/ ) ||
         ( sessionStatus == 1898627093L /*bad block*/ ) ||
         ( sessionStatus == 1898610739L /*halted on reboot*/ ) ){
         rValue = true;
     }
     return rValue;
  }
  
  /**
   * Accepts the same five statuses as _canBeStopped.
   */
  private boolean _canThrottleBeChanged(long sessionStatus){
     boolean rValue = false;    
     if( (sessionStatus == 1898577940L /*active*/ ) || 
         ( sessionStatus == 1898577941L /*partially active*/ ) || 
         ( sessionStatus == 1898577942L /*paused*/ ) ||
		 ( sessionStatus == 1898577943L /*partially paused*/ ) ||
         ( sessionStatus == 1898577933L /*queued*/ ) ){
         rValue = true;
     }
     return rValue;
  }
  
    /**
     * After the confirmation returns 16, starts the session with the call that suits the server
     * version; on success it disables Start and records that the session started.
     */
    public void onStart(){
        if ( 16 == _confirmStartCopySession() ){

            if ( _jevCopyDesc != null ) {
                String[] strOutParam = { "" };
                long tmp = 0;
                JNavi_Error error = null;
                
                try{
                    // Below 6.6.0 the plain start call is used, 6.24.0 and later use Activate, and
                    // versions in between use the incremental start with false.
                    boolean bStartSessionOld = (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0") ? false : true);
                    if (bStartSessionOld == true) {
                        error = _jevCopyDesc.StartCopySession( strOutParam);
                    } else if (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.24.0")){
                        // Activate gets false, a copy type of 0 and a one-element array holding 0.
                        error = _jevCopyDesc.Activate(false, tmp, new long[]{ tmp });
                    }else {
                        error = _jevCopyDesc.StartCopySessionIncremental( strOutParam, false );

                    }
                }catch (Exception ex){
                    JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab.onStart()");
                }
                
                // A null error, as when the call above threw, shows the exception dialog and
                // leaves Start enabled.
                if (_processResults( error,  
                               _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE"), 
                               _rscMgr.getString("DM_SESSION_START_STR_RESULTS"),
                               _rscMgr.getString("DM_SESSIONS_START_STR_EXCEPTION"))) { 
                    _buttonStart.setEnabled(false);
                    _bSessionStarted = true;
            }
        }
    }
  }
  /** Start incremental copy session without marking */     
    public void onStartNoMark(){
        // Returns before any dialog when there is no descriptor.
        if(_jevCopyDesc == null) return;

        String[] strOutParam = { "" };
        long tmp = 0;
        JNavi_Error error = null;
        
        // Returns the chosen option index (0 or 1), or a negative value when the dialog is closed
        // without a choice, which the check below rejects.
        int copyType = _confirmBulkCopyType();
        int copyTypeEnum = 0;
        
        if(copyType >= 0){
            if ( 16 == _confirmStartCopySession() ){
                 
                // On servers below 6.6.0 nothing further happens, even after the user has
                // confirmed.
                if( _versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.6.0") ) {
                   
                    if(copyType == NEWDESTINATIONSONLY){
                        copyTypeEnum = 0;
                    }else if(copyType == ALLDESTINATIONS){
                        copyTypeEnum = 1;
                    }else{
                        return;
                    }

                    try{                      
                        // On 6.24.0 and later the choice is remapped for Activate: new
                        // destinations only becomes 2 and all destinations becomes
                        // SANCOPY_NOMARK_ALL (3); older servers receive 0 or 1 through
                        // StartCopySessionIncrementalA.
                        if (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.24.0")){
                            if (copyType == NEWDESTINATIONSONLY){
                                copyTypeEnum = 2;
                            }else if (copyType == ALLDESTINATIONS){
                                copyTypeEnum = SANCOPY_NOMARK_ALL;
                            }
                            error = _jevCopyDesc.Activate(false, copyTypeEnum, new long[]{ tmp });
                        }else{
                            error = _jevCopyDesc.StartCopySessionIncrementalA( strOutParam, copyTypeEnum, false );
                        }

                    }catch (Exception ex){
                        JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab.onStartNoMark()");
                    }
                
                    // Both start buttons are disabled only when _processResults reports the result
                    // dialog was accepted.
                    if (_processResults( error,  
                                        _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE"), 
                                        _rscMgr.getString("DM_SESSION_START_STR_RESULTS"),
                                        _rscMgr.getString("DM_SESSIONS_MARK_STR_EXCEPTION"))) { 

                        _buttonStart.setEnabled(false);
                        _buttonStartNoMark.setEnabled(false);
                        _bSessionStarted = true;
                    }
                }
            }
        }
 }
  
 /**
  * After the confirmation returns 16, aborts the session and disables Stop when _processResults
  * returns true.
  */
 public void onAbort(){
    if ( 16 == _confirmAbortCopySession() ){
      if ( _jevCopyDesc != null )  {
           String[] strOutParam = { "" };
           JNavi_Error error = null;
           try{
               error = _jevCopyDesc.Abort();
           }catch (Exception ex){
               JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(), "SessionStatusCopyTab.onAbort()");
           }
           
            // With a null exception title, a null error shows no dialog and the method returns
            // false, so Stop stays enabled.
            if (_processResults( error,  
                               _rscMgr.getString("DM_SESSION_STOP_DIALOG_TITLE"), 
                               _rscMgr.getString("DM_SESSION_STOP_STR_RESULTS"),
                               null)) { 
               _buttonAbort.setEnabled(false);
            }
        }
    }
  }

  /** Resume the copy session 
    jevCopyDesc.Resume 
    jevCopyDesc.Restart*/
  public void onResume(){
      // Reads the status again instead of trusting the state the button was enabled in, since it
      // picks which call to make.
      long sessionStatus = _getSessionStatusInt();
      int sessionStatusInt = new Long ( sessionStatus ).intValue();
      
      String title = _rscMgr.getString("DM_SESSION_RESUME_DIALOG_TITLE");
      String resultTitle = _rscMgr.getString("DM_SESSION_RESUME_STR_RESULTS");
      String exceptionTitle = _rscMgr.getString("DM_SESSIONS_RESUME_STR_EXCEPTION");
          
      // Stopped, failed, partially failed, invalid and halted sessions are restarted; paused and
      // partially paused sessions are resumed; any other status does nothing.
      switch(sessionStatusInt){
          case 1898577944: /*stopped*/
          case 1898577945: /*failed*/
		  case 1898577946: /*partially failed*/
          case 1898577948: /*invalid*/
          case 1898610739:{ /*halted on reboot*/
              //confirm the resume
              if ( _confirmResumeCopySession() == 16  ){
                  
                  if (_jevCopyDesc != null){
                      String[] strOutParam = { "" };
                      JNavi_Error error = null;
                      try{
                          // Restart gets false and a one-element array holding 0.
                          error = _jevCopyDesc.Restart(false, new long []{0});
                      }catch (Exception ex){
                          JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab.onResume()");
                      }
                      if (_processResults( error,  
                                           title, 
                                           resultTitle,
                                           exceptionTitle)){
                          _buttonResume.setEnabled(false);
              }
          }
          }
          break;
        }
		
        case 1898577943: /*partially paused*/
        case 1898577942:{ /*paused*/
            if (_confirmResumeCopySession() == 16  ){  
                if (_jevCopyDesc != null){
                    String[] strOutParam = { "" };
                    JNavi_Error error = null;
                    try{
                        // Resume takes no arguments; Resume is disabled only when _processResults
                        // returns true.
                        error = _jevCopyDesc.Resume();
                    }catch (Exception ex){
                        JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab.onResume()");
                    }
                    
                    if (_processResults( error,  title, resultTitle, exceptionTitle)){
                        _buttonResume.setEnabled(false);
                    }
                }
            }
          break;
                 
        }
        }   
  }

  /** Pause the session*/
  public void onPause(){
      
    // After the confirmation returns 16, pauses the session and disables Pause on success; like
    // onAbort, a null error shows nothing.
    if ( 16 == _confirmPauseCopySession() ){
      if ( _jevCopyDesc != null )  {
            String[] strOutParam = { "" };
            JNavi_Error error = null;
            try{
                error = _jevCopyDesc.Pause();
            }catch (Exception ex){
                JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(), "SessionStatusCopyTab.onPause()");
            }
            
            if (_processResults( error,  
                               _rscMgr.getString("DM_SESSION_PAUSE_DIALOG_TITLE"), 
                               _rscMgr.getString("DM_SESSION_PAUSE_STR_RESULTS"),
                               null)){
               _buttonPause.setEnabled(false);
            }
 
      }
    }
  }
 
 /**
  * Fills the title with the subsystem and descriptor names as {0} and {1} and the warning with the
  * descriptor name; callers proceed only when the result is 16.
  */
 private int _confirmStartCopySession() {
   String title = _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE2");
   title = (new MessageFormat(title)).format(new Object []{_strSubsysName, _strCopyDescName});
    
   String confirmString = _rscMgr.getString("DM_SESSION_START_STR_WARNING_SESSION");
   confirmString = (new MessageFormat(confirmString)).format( new Object [] {_strCopyDescName} );
   return JNfxMessageBox.showConfirmationMessage(confirmString, title);
 }
 
 /**
  * Asks which destinations to copy to, showing only the two option strings, with new destinations
  * only selected by default.
  */
 private int _confirmBulkCopyType() {
   String title = _rscMgr.getString("DM_SESSION_START_DIALOG_TITLE2");
   title = (new MessageFormat(title)).format(new Object []{_strSubsysName, _strCopyDescName});
    
   Object[] rstr = { _rscMgr.getString("DM_SESSION_START_NOMARK_NEWDESTSONLY"),
                     _rscMgr.getString("DM_SESSION_START_NOMARK_ALLDESTS")};
   
   // showOptionDialog returns the index of the chosen option, so 0 and 1 match NEWDESTINATIONSONLY
   // and ALLDESTINATIONS.
   return JOptionPane.showOptionDialog((java.awt.Component)(this),
                                 _rscMgr.getString("DM_SESSION_START_NOMARK_COPYTYPE_QUESTION"), // question
                                 title,
                                 JOptionPane.YES_NO_CANCEL_OPTION,
                                 JOptionPane.QUESTION_MESSAGE,
                                 null, // icon
                                 rstr,
                                 rstr[0]);
 }
 
 /**
  * Same title and warning formatting as the start confirmation, with the stop resource strings.
  */
 private int _confirmAbortCopySession() {
   String title = _rscMgr.getString("DM_SESSION_STOP_DIALOG_TITLE2");
   title = (new MessageFormat(title)).format(new Object []{_strSubsysName, _strCopyDescName});
    
   String confirmString = _rscMgr.getString("DM_SESSION_STOP_STR_WARNING_SESSION");
   confirmString = (new MessageFormat(confirmString)).format( new Object [] {_strCopyDescName} );
   return JNfxMessageBox.showConfirmationMessage(confirmString, title);
 }
 
 /**
  * Same formatting with the resume resource strings; onResume uses it for both the Resume and
  * Restart paths.
  */
 private int _confirmResumeCopySession() {
   String title = _rscMgr.getString("DM_SESSION_RESUME_DIALOG_TITLE2");
   title = (new MessageFormat(title)).format(new Object []{_strSubsysName, _strCopyDescName});
    
   String confirmString = _rscMgr.getString("DM_SESSION_RESUME_STR_WARNING_SESSION");
   confirmString = (new MessageFormat(confirmString)).format( new Object [] {_strCopyDescName} );
   return JNfxMessageBox.showConfirmationMessage(confirmString, title);
 }
 
 /**
  * Same formatting with the pause resource strings.
  */
 private int _confirmPauseCopySession() {
   String title = _rscMgr.getString("DM_SESSION_PAUSE_DIALOG_TITLE2");
   title = (new MessageFormat(title)).format(new Object []{_strSubsysName, _strCopyDescName});
    
   String confirmString = _rscMgr.getString("DM_SESSION_PAUSE_STR_WARNING_SESSION");
   confirmString = (new MessageFormat(confirmString)).format( new Object [] {_strCopyDescName} );
   return JNfxMessageBox.showConfirmationMessage(confirmString, title);
 }
 
  /**
   * Shows the outcome of a session operation; it returns true only when an error object was
   * returned and showErrorMessage returns true, after polling the subsystem.
   */
  private boolean _processResults(JNavi_Error error, 
                              String title, 
                              String resultsDialogTitle,
                              String exceptionDialogTitle) {
    boolean rVal =  false;

    if (error != null)
    {
      // Results are titled "subsystem - descriptor: title".
      String dialogTitle = _strSubsysName + " - " + _strCopyDescName;
      String msgTitle = dialogTitle + ": " + title;
      if ( JNfxMessageBox.showErrorMessage( error.getNaviObject(), resultsDialogTitle, msgTitle) ){ 
              //poll the subsystem and all of its features
              try{                  
                  // Polls the subsystem and its features so later refreshes see the new session
                  // state; a failure here is logged but the method still returns true.
                  _jevSubsystem.Poll(true, true, 
                          new String [] {""}, new String [] {""});      
                  // On 6.24.0 and later the copy feature found through DataMoverHelper is polled
                  // as well.
                  if (_versionManager.IsCimomAtLeastVersion(_jevSubsystem.getNaviObject(), "6.24.0")){
                      JNaviSC_SCFeature scFeature = JNaviSC_SCFeatureFactory.Create(DataMoverHelper.getSCFeature(_jevSubsystem));
                      scFeature.Poll(true);
                  }
              }catch (Exception ex){
                  JNfxLog.ERROR ("Exception occurred: " + ex.getMessage(),  "SessionStatusCopyTab._processResults()");
              }

              rVal = true;
          }
      }else if (exceptionDialogTitle != null){
        JNfxMessageBox.showErrorMessage(exceptionDialogTitle, title);
      }
    return rVal;
  }
    
  /**
   * Periodic refresh: button state and progress always update, but performance values and the
   * other controls are reloaded only while the page is not dirty, so a pending throttle edit is
   * not overwritten.
   */
  public void update(){
      _setButtonState();
      _setProgressBarValue();
      if (!_bIsPageDirty) {
          // Unlike requestData, this fetch is not gated on version or incremental copy, while
          // updateControls below still shows the values only when that gate passes.
          _getPerformanceData();
          updateControls();
      }
  }
    
  /**
   * Example: with a baseline of 5 and item "5" selected, index 4 plus 1 equals 5, so no change is
   * reported; selecting "7" reports a change.
   */
  public boolean hasThrottleChanged(){
    if ((_activeThrottleJCombo.getSelectedIndex() + 1) != _intOrigThrottleVal){
        return true;
    }
    return false;
  }

  /**
   * True only after a start or start-without-mark for which _processResults returned true.
   */
  public boolean hasSessionStarted(){
    if (_bSessionStarted){
        return true;
    }
    return false;
  }
}
