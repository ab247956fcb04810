/*
 * Builds a panel with a two-column table of SP ports and their loop ID values, and a button that
 * opens a change dialog. The constructor takes the utility and port list from the parent dialog
 * and then lays out the components. The table stays empty until onSelected runs populateData on
 * the first selection. For each port of type 1, populateData reads the value either from the port
 * wrapper or from the utility, depending on the subsystem's CIMOM version. The change dialog gets
 * this panel and reads the utility and port list back through the two getters.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/********************************************************************
 ** Title:       SP Properties ALPA Tab class (SpPropertiesAlpaTab.java)
 ** Description: Contains the layout and other functions required for the
 **              ALPA tab of the SP Properties dialog.
 **
 ********************************************************************/
public class SpPropertiesAlpaTab extends JPanel
  implements ActionListener {
  ///////////////////////////////////////////////////////////////////
  // PRIVATE MEMBERS
  ///////////////////////////////////////////////////////////////////
  private JNfxTable      _alpaTabTable           = new JNfxTable();
  /**
   * Shared by the table; populateData clears and refills its rows as a whole.
   */
  private JNfxTableModel _alpaTabTableModel      = new JNfxTableModel();
  /**
   * Set after the first load so later selections do not reload; calling populateData directly
   * still refreshes the table.
   */
  private boolean        _isInitialized          = false; 

  private JNfxResourceManager _rscMgr              = null;
  private SpPropertiesDialog  _spDlg               = null;
  private SpPropertiesUtility _spUtil              = null;
  private SubsystemInfo       _subsysInfo          = new SubsystemInfo();
  /**
   * Shared with the parent dialog; populateData uses each port's position in this list as the
   * index passed to getFrontEndId.
   */
  private SPPort.List         _spPorts             = null;

  private IFxCoreLogger _logger                    = null;

  JScrollPane jsp;
  JPanel tablePanel = new JPanel();
  TitledBorder titledBorder1;
  Border border1;
  JPanel butPanel = new JPanel();
  JButton changeButton ;
  JPanel p1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();


  /**
   ** Constructor
   */
  public SpPropertiesAlpaTab(SpPropertiesDialog spDlg) {
    // The logger is set up before the try so the catch can use it; a null dialog is logged and
    // leaves the panel with no components at all.
    _getLogger();
    try {
      if (spDlg == null) {
        throw new IllegalArgumentException("ALPA Tab creation Failed");
      }
      _spDlg = spDlg;
      _spUtil = spDlg.spUtil;
      _spPorts = spDlg.spPorts;
      // Must come after _spUtil is assigned, because _subsystemTypeCanChangeAlpa reads it while
      // the button is built.
      jbInit();
    }
    catch(Exception e) {
      _logger.exception(e);
    }
  }
    
  private IFxCoreLogger _getLogger() {
    if (_logger == null) {
      FxCoreLogManager.getInstance();
      _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }
    return _logger;
  }
    
  /**
   ** Component initialization.
   **
   ** @throws Exception
   */
  private void jbInit() throws Exception {
    _rscMgr = new JNfxResourceManager("SPProperties");
    
    // Populate table headers
    String[] headers = new String[2];
    headers[0] = _rscMgr.getString("SP_STR_ALPA_PAGE_PORT_LABEL");
    headers[1] = _rscMgr.getString("SP_STR_ALPA_PAGE_SCSI_ID_LABEL");
    // Column order is port first, then ID, and every row added in populateData follows that order.
    _alpaTabTableModel.setHeader(headers);
    _alpaTabTable.setModel(_alpaTabTableModel);
    _setTableProperties();

    jsp = new JScrollPane(_alpaTabTable);
    jsp.getViewport().setBackground(Color.white);    
    tablePanel.setLayout(new BorderLayout());
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString("SP_STR_ALPA_PAGE_CURRENT_SETTING_LABEL"));    
    border1 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(5, 5, 5, 5));
    tablePanel.setBorder(border1);
    this.setLayout(borderLayout1);
    p1.setLayout(borderLayout2);

    tablePanel.add(jsp);
    butPanel.setLayout(new BorderLayout());
    changeButton = new JButton(_rscMgr.getString("SP_STR_ALPA_PAGE_CHANGE_BUTTON_LABEL")) ;
    char mne = (_rscMgr.getString("SP_STR_ALPA_PAGE_CHANGE_BUTTON_MNEMONIC")).charAt(0);
    changeButton.setMnemonic(mne);
    
    // Disabled when either SubsystemInfo check matches; the listener is still attached, but a
    // disabled button fires no action events.
    if (!_subsystemTypeCanChangeAlpa()) {
      changeButton.setEnabled(false);
    } else {
      changeButton.setEnabled(true);
    }
   
    changeButton.addActionListener(this);
    butPanel.add(changeButton, BorderLayout.EAST);

    p1.add(tablePanel,BorderLayout.CENTER);
    p1.add(butPanel,BorderLayout.SOUTH);
    this.add(p1,BorderLayout.CENTER);
  }

  /**
   ** This will populate with the required data. It is called when the tab is 
   ** selected for the first time.
   */
  public void onSelected() {
    // Runs the load only once and shows a wait cursor on the parent dialog while it runs.
    if (!_isInitialized && (_spDlg != null)) {
      _spDlg.setWaitCursor(true);
      populateData();
      _spDlg.setWaitCursor(false);
      _isInitialized = true;
    }
  }

  /**
   ** Set data into the table.
   */
  public void populateData() {
    // Without a utility the table keeps whatever rows it already had.
    if (_spUtil == null) {
      return;
    }
    
    // Clear all rows before repopulating the table
    _alpaTabTableModel.removeAllRows();
    
    for (int x = 0; x < _spPorts.size(); x++) {
      // -1 remains in the row when the wrapper call throws, so the table then shows "-1" for that
      // port.
      long alpa = -1;
      SPPort port = _spPorts.get(x);
      // Ports of any other type are skipped, so a table row index need not equal the port index x;
      // for example, if port 0 is skipped, port 1 becomes row 0.
      if (port.getPortType() == 1) {
        // Get the alpa
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                     _spUtil.getSubSystem(), "6.22.20")) {
          try {
            alpa = port.getPortWrapper().PreferredLoopID();
          } catch (Exception e) {
            _logger.error("Exception occured : " + e.getMessage(), "SpPropertiesAlpaTab", "populateData()");
          }
        } else {
          // x counts every port in _spPorts, including skipped ones, not just the rows added so
          // far.
          alpa = _spUtil.getFrontEndId(x);
        }
        _alpaTabTableModel.addRow(new Object[] 
				  {port.getDisplayedPortID(), Long.toString(alpa)});
	  }
    }
  }
	
  /**
   ** Set properties of the ALPA tab table.
   */
  private void _setTableProperties() {
    _alpaTabTable.setReadOnly();
    _alpaTabTable.setRowHeight(20);
    _alpaTabTable.setAutoResizeMode(JNfxTable.AUTO_RESIZE_ALL_COLUMNS);
  }
    
 /**
   ** Handler for button clicks for the SP Properties ALPA tab.
   **
   ** @param event ActionEvent
   */
  public void actionPerformed(ActionEvent event) {
    try {
      // The dialog is given this panel so it can reach the utility and the port list through the
      // getters below.
      SPPropertiesAlpaChangeDlg aDlg = new SPPropertiesAlpaChangeDlg(this);
		  // Opens modally with the SP object as the only element of the array.
		  aDlg.showModalWindow(new INaviObject[] { _spUtil.getSP() });
    }catch(Exception e){
        e.printStackTrace(); 
        _logger.error("Navisphere Manager exception caught.");
        _logger.exception(e);
      }
  }
  
  public SpPropertiesUtility getSpPropertiesUtility() {
    return _spUtil;
  }
    
  public SPPort.List getSpPortList() {
    return _spPorts;
  }

  /**
   * Returns false when the subsystem matches either SubsystemInfo check, which keeps the change
   * button disabled.
   */
  private boolean _subsystemTypeCanChangeAlpa() {
    if (SubsystemInfo.isPiranhaSubsys(_spUtil.getSubSystem()) ||
      SubsystemInfo.isBigfootSubsys(_spUtil.getSubSystem())) {
      return false;
    }else {
      return true;
    }   
  }
}
