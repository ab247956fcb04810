/*
 * Builds and runs a wizard page for the phone "connect home" settings of an event monitor
 * template. These settings are a modem number, an optional explicit modem setup (COM port, modem
 * type, reset string, shared flag) and up to four destination/method rows. updateDisplay copies
 * values from the EmData model into the controls, and updateDataModel reads them back, checks them
 * and writes them to the model. Both also keep _notifs, the panel's notification list, aligned
 * with the four rows. performResponseTest sends the current entries to a host and picks one of
 * three remote test methods by CIMOM version and by whether notifications exist. The constructor
 * runs jbInit, which must finish before the other methods touch the controls or combo models.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.SerialDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * Wizard step whose working state is the Swing controls plus _notifs. Callers read the outcome of
 * the last updateDataModel through isSelected and getError.
 */
public class ConnectHomePanel extends JNfxWizardStep
{
  /**
   * Notification list behind the four destination rows. It is null until updateDisplay finds model
   * notifications, setConnectEMCNotifications supplies one, or _updateNotif creates an empty one
   * on first sync.
   */
  ConnectEMCNotifications _notifs = null;

  // Construct the panel
  public ConnectHomePanel()
  {
    // Any exception from building the UI is only printed, which can leave the panel partly built.
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  // Component initialization
  protected void jbInit() throws Exception
  {
    // don't bother loading twice
    if(_bInit == true)
      return;
    // The flag is set before building, so a second call returns at once. Without it, components
    // would be added again, every listener would fire twice, and each combo model would get its
    // seven methods appended a second time.
    _bInit = true;

    // Labels, mnemonics and the error texts used by updateDataModel come from this bundle.
    // performResponseTest uses the model's resources instead.
    rscMgr = new JNfxResourceManager("EmPropertyRsc");
    // Empty borders add padding given as top, left, bottom, right in pixels.
    border1 = BorderFactory.createEmptyBorder(0,15,0,20);
    border2 = BorderFactory.createEmptyBorder(0,0,5,0);
    border3 = BorderFactory.createEmptyBorder(0,0,5,0);
    border4 = BorderFactory.createEmptyBorder(0,0,5,0);
    border5 = BorderFactory.createEmptyBorder(5,0,0,0);
    border6 = BorderFactory.createEmptyBorder(0,10,0,0);
    border7 = BorderFactory.createEmptyBorder(0,5,0,10);
    border9 = BorderFactory.createEmptyBorder(5,10,0,0);
    border10 = BorderFactory.createEmptyBorder(0,0,0,5);
    border11 = BorderFactory.createEmptyBorder(0, 0, 0, 5);
    border12 = BorderFactory.createEmptyBorder(0, 10, 0, 0);
    border13 = BorderFactory.createEmptyBorder(0,0,5,0);
    border14 = BorderFactory.createEmptyBorder(0,0,5,0);
    border15 = BorderFactory.createEmptyBorder(10,0,0,0);
    border16 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    // Etched borders draw the titled frames. This one frames the explicit modem group (jPanel7),
    // and border17 frames the modem number panel (jPanel6).
    titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),rscMgr.getString("LABEL_USING_MODEM_NUMBER_STR"));
    border17 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),rscMgr.getString("LABEL_USING_IP_ADDR_STR"));
    border18 = BorderFactory.createEmptyBorder(5,5,0,0);
    border19 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
    border20 = BorderFactory.createEmptyBorder(0,10,0,0);
    this.setLayout(borderLayout1);
    jPanel9.setLayout(borderLayout6);
    jPanel2.setLayout(borderLayout2);
    jPanel4.setLayout(borderLayout3);
    jPanel7.setLayout(borderLayout4);
    jPanel12.setLayout(borderLayout5);
    jPanel11.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    gridLayout1.setRows(3);
    jLabelModemType.setText(rscMgr.getString("LABEL_MODEM_TYPE_STR"));
    jLabelComPort.setText(rscMgr.getString("LABEL_COM_PORT_STR"));
    jLabelResetString.setText(rscMgr.getString("LABEL_RESET_STRING_STR"));
    jPanel12.setBorder(border6);
    jPanel13.setLayout(gridLayout2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(3);
    // Default modem type. updateDataModel compares the field against this exact text, ignoring
    // case, to decide whether the user changed it, and clearControls restores it. All three copies
    // must stay identical.
    jTextFieldModemType.setText("MultiTech MultiModem 33.6 BA/PCS *");
    jPanel13.setBorder(border7);
    // Default reset string. It has the same three-way coupling as the modem type default: jbInit,
    // updateDataModel's comparison and clearControls.
    jTextFieldResetString.setText("AT #F1 Q0X1 .&D2 .&E4 .S7=60 S9=25 S10=100 S11=100");
    jPanel6.setLayout(borderLayoutB5);
    jPanel6.setBorder(border17);
    jPanel5.setLayout(borderLayout7);
    jPanel14.setLayout(gridLayout3);
    gridLayout3.setColumns(1);
    // Five rows: a header cell plus one cell per destination row. gridLayout4 and gridLayout5 use
    // the same shape so numbers, destinations and methods line up.
    gridLayout3.setRows(5);
    gridLayout7.setColumns(1);
    gridLayout7.setRows(1);
    jLabel6.setToolTipText("");
    // Row numbers for the four destination rows. jLabel5 stays empty and fills the header cell
    // above them.
    jLabel6.setText("4");
    jLabel7.setText("3");
    jLabel8.setText("2");
    jLabel9.setText("1");
    jPanel16.setLayout(borderLayout8);
    jLabel10.setText(rscMgr.getString("LABEL_CONNECT_TO_STR"));
    jPanel15.setLayout(gridLayout4);
    gridLayout4.setColumns(1);
    gridLayout4.setRows(5);
    jPanel18.setLayout(borderLayout9);
    jPanel17.setLayout(gridLayout5);
    jLabel11.setText(rscMgr.getString("LABEL_METHOD_STR"));
    gridLayout5.setColumns(1);
    gridLayout5.setRows(5);
    jPanel5.setBorder(border9);
    jPanel14.setBorder(border10);
    jPanel15.setBorder(border11);
    jPanel17.setBorder(border12);
    jPanel16.setBorder(border13);
    jPanel4.setBorder(border14);
    jPanel7.setBorder(titledBorder1);
    jLabelIsShared.setText(rscMgr.getString("LABEL_SHARED_STR"));
    jCheckBoxShared.setMnemonic(rscMgr.getString("MNEMONIC_S").toCharArray()[0]);
    // TAPI is the initial choice. With it selected, _displayControlByValue disables the explicit
    // modem fields and clears the COM port.
    jRadioButton1.setSelected(true);
    jRadioButton1.setText(rscMgr.getString("LABEL_CONNECT_HOME_TAPI"));
    jRadioButton1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
    	// Switching to TAPI unchecks the shared box before the enable states are refreshed.
    	// updateDataModel reads the checkbox even while it is disabled, so without this step a
    	// stale true would be saved.
    	jCheckBoxShared.setSelected(false);
        radioButtonModemConfig_actionPerformed(e);
      }
    });
    jRadioButton2.setText(rscMgr.getString("LABEL_CONNECT_HOME_EXPLICIT_MODEM_CONFIG"));
    jRadioButton2.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        radioButtonModemConfig_actionPerformed(e);
      }
    });

    // The local group makes the two radio buttons mutually exclusive.
    ButtonGroup buttonGroup1 = new ButtonGroup();

    jButton1.setFont(new java.awt.Font("Dialog", 1, 12));
    jButton1.setAlignmentY((float) 0.0);
    jButton1.setHorizontalAlignment(SwingConstants.LEFT);
    jButton1.setHorizontalTextPosition(SwingConstants.LEFT);
    jButton1.setMargin(new Insets(0, 14, 0, 14));
    jButton1.setText("Details...");
    jButton1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _detailButton_actionPerformed(e);
      }
    });

    jPanel3.setAlignmentX((float) 0.0);
    jPanel3.setAlignmentY((float) 0.0);
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);


    jPanel1.setLayout(gridLayout8);
    this.add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel11.add(jLabelComPort, null);
    jPanel11.add(jLabelModemType, null);
    jPanel11.add(jLabelResetString, null);
    jPanel12.add(jPanel13,BorderLayout.CENTER);
    jPanel12.add(jPanel11,BorderLayout.WEST);
    // Every editable control sends its key events to _keyPressed, which only raises the parent's
    // modified flag. Nothing is checked per keystroke; checks happen in updateDataModel and
    // performResponseTest.
    jTextFieldModemNum.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });

    jTextFieldComPort.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jTextFieldModemType.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jTextFieldResetString.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jCheckBoxShared.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    // Toggling the shared checkbox, by mouse or key, also marks the template modified through
    // _stateChanged.
    jCheckBoxShared.addChangeListener(new javax.swing.event.ChangeListener()
    {
      public void stateChanged(ChangeEvent ev)
      {
        _stateChanged(ev);
      }
    });

    jTextFieldConnect1.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jTextFieldConnect2.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jTextFieldConnect3.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jTextFieldConnect4.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });

    jComboBoxMethod1.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jComboBoxMethod2.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jComboBoxMethod3.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    jComboBoxMethod4.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        _keyPressed(e);
      }
    });
    // A mouse press on a method combo counts as a change, because choosing an entry with the mouse
    // raises no key event.
    jComboBoxMethod1.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        _mousePressed(e);
      }
    });
    jComboBoxMethod2.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        _mousePressed(e);
      }
    });
    jComboBoxMethod3.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent ev)
      {
        _mousePressed(ev);
      }
    });
    jComboBoxMethod4.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mousePressed(MouseEvent ev)
      {
        _mousePressed(ev);
      }
    });
    jPanel61.setBorder(border20);
    jPanel61.setLayout(gridLayout61);
    gridLayout61.setColumns(1);
    gridLayout61.setRows(3);
    jLabelModemNum1.setText(rscMgr.getString("LABEL_MODEM_NUMBER_STR"));
    jPanel61.add(jLabelModemNum1);
    jPanel62.setLayout(gridLayout62);
    // Sets the preferred width of the modem number field to 12 columns. The left-aligned flow
    // panel keeps it from stretching.
    jTextFieldModemNum.setColumns(12);
    jPanel621.setLayout(flowLayout621);
    flowLayout621.setAlignment(FlowLayout.LEFT);
    jPanel621.add(jTextFieldModemNum);
    jPanel62.add(jPanel621);
    jLableNull1.setText("");
    jPanel62.add(jLableNull1);
    // Final layout: jPanel2 holds the destination table (jPanel5) on top and jPanel4 below it.
    // jPanel4 holds the titled explicit modem group (jPanel7) above the modem number panel
    // (jPanel6).
    jPanel4.add(jPanel7, BorderLayout.NORTH);
    jPanel7.add(jPanel12, BorderLayout.CENTER);
    jPanel6.add(jPanel61, BorderLayout.WEST);
    jPanel6.add(jPanel62, BorderLayout.CENTER);
    jPanel13.add(jTextFieldComPort, null);
    jPanel13.add(jTextFieldModemType, null);
    jPanel13.add(jTextFieldResetString, null);
    // Inside the modem group, the radio buttons sit north, the labels west, the text fields in the
    // centre and the shared row south.
    jPanel12.add(jPanel111, BorderLayout.SOUTH);
    jPanel4.add(jPanel6, BorderLayout.CENTER);
    jPanel111.setBorder(border111);
    jPanel111.setLayout(borderLayout111);
    jPanel111.add(jLabelIsShared, BorderLayout.WEST);
    jPanel111.add(jCheckBoxShared, BorderLayout.CENTER);
    jPanel12.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jRadioButton1, null);
    jPanel1.add(jRadioButton2, null);
    jPanel2.add(jPanel5, BorderLayout.NORTH);
    // The destination table has row numbers on the west, destination fields in the centre and
    // method combos on the east, with the Details button underneath.
    jPanel5.add(jPanel14, BorderLayout.WEST);
    jPanel14.add(jLabel5, null);
    jPanel14.add(jLabel9, null);
    jPanel14.add(jLabel8, null);
    jPanel14.add(jLabel7, null);
    jPanel14.add(jLabel6, null);
    jPanel5.add(jPanel16,BorderLayout.CENTER);
    jPanel16.add(jPanel15, BorderLayout.CENTER);
    jPanel15.add(jLabel10, null);
    jPanel15.add(jTextFieldConnect1, null);
    jPanel15.add(jTextFieldConnect2, null);
    jPanel15.add(jTextFieldConnect3, null);
    jPanel15.add(jTextFieldConnect4, null);
    jPanel16.add(jPanel18,  BorderLayout.EAST);
    jPanel18.add(jPanel17, BorderLayout.WEST);
    jPanel17.add(jLabel11, null);
    jPanel17.add(jComboBoxMethod1, null);
    jPanel17.add(jComboBoxMethod2, null);
    jPanel17.add(jComboBoxMethod3, null);
    jPanel17.add(jComboBoxMethod4, null);
    jPanel5.add(jPanel3,BorderLayout.SOUTH);
    jPanel3.add(jButton1, null);

    //populate the combobox
    _initComboBox(_methodComboModel1);
    _initComboBox(_methodComboModel2);
    _initComboBox(_methodComboModel3);
    _initComboBox(_methodComboModel4);
    jComboBoxMethod1.setModel(_methodComboModel1);
    jComboBoxMethod2.setModel(_methodComboModel2);
    jComboBoxMethod3.setModel(_methodComboModel3);
    jComboBoxMethod4.setModel(_methodComboModel4);
  }

  /**
   * Disables every input, including the radio buttons and the details button.
   * _displayControlByValue re-enables them, the details button only with a CIMOM of at least 6.7.0.
   */
  public void disableDisplay()
  {
    // Labels keep their enabled state here. The COM port text is also left as it is, whereas
    // _displayControlByValue(false) clears it when TAPI is selected.
    jTextFieldModemNum.setEnabled(false);
    jTextFieldComPort.setEnabled(false);
    jTextFieldModemType.setEnabled(false);
    jTextFieldResetString.setEnabled(false);
    jCheckBoxShared.setEnabled(false);
    jTextFieldConnect1.setEnabled(false);
    jTextFieldConnect2.setEnabled(false);
    jTextFieldConnect3.setEnabled(false);
    jTextFieldConnect4.setEnabled(false);
    jComboBoxMethod1.setEnabled(false);
    jComboBoxMethod2.setEnabled(false);
    jComboBoxMethod3.setEnabled(false);
    jComboBoxMethod4.setEnabled(false);
    jRadioButton1.setEnabled(false);
    jRadioButton2.setEnabled(false);
    jButton1.setEnabled(false);
  }

  /**
   * Refreshes the controls from the model. The field values are written only when the model's
   * connect-home flag is on; otherwise the controls keep their current text and only their enable
   * states change.
   */
  public void updateDisplay()
  {
    // update control with the data model data
    //

    // work on a copy of the model's notifications
    EmData model = (EmData)getDataModel();
    ConnectEMCNotifications notifs = model.getConnectEMCNotifications();
    if(notifs != null)
    {
      // When the model has no notifications, _notifs keeps whatever it held before this call.
      _notifs = new ConnectEMCNotifications(notifs);
    }

    try
    {
      // Enable states are set before the values are written. _displayControls may clear the COM
      // port, and the model's COM port written below then still appears.
      _displayControls();
      //get the connect home data
      if(model.getEMCConnectHome())
      {
        //get the modem number
        String strModemNumber = model.GetPhoneModemNum();
        jTextFieldModemNum.setText(strModemNumber);

        String strComPort = model.GetPhoneComPort();
        // strip off the "com" part
        if(strComPort != null && strComPort.length() > 3)
        {
          String com = strComPort.substring(3);
          jTextFieldComPort.setText(com);
        }
        else
        {
          jTextFieldComPort.setText("");
        }

        boolean bShared = model.GetPhoneIsShared();
        jCheckBoxShared.setSelected(bShared);

        String s = model.GetPhoneModemType();
        // A null or empty modem type leaves the field's current text, such as the jbInit default,
        // in place. The reset string below follows the same rule.
        if (s != null && s.length() > 0)
        {
          s = s.trim();
          jTextFieldModemType.setText(s);
        }

        s = model.GetPhoneResetStr();
        if (s != null && s.length() > 0)
        {
          s = s.trim();
          jTextFieldResetString.setText(s);
        }

        // When a notification list exists, it decides the destination rows, and validation moves
        // entries of unknown type out of view. The flat destination list is used only when _notifs
        // is null.
        if(_notifs != null)
        {
          _updateNotifDisplay(true);
        }
        else
        {

          // The flat list alternates destination and method: [d1, m1, d2, m2, ...]. Row k is
          // filled only when the list holds at least 2k entries. With five entries, rows 1 and 2
          // are filled and the fifth entry is ignored. Missing rows keep their old text.
          ArrayList destMethList = model.GetPhoneDestMethList();
          int numOfDestMethElements = 0;

          //get the connect info
          if(destMethList != null)
          {
            numOfDestMethElements = destMethList.size();
            //populate the display
            if(numOfDestMethElements > 1)
            {
              String address = (String)destMethList.get(0);
              jTextFieldConnect1.setText(address);

              String method = (String)destMethList.get(1);
              // A method that is not in the combo list falls back to the first entry, Direct Dial.
              _setComboBoxMethod(_methodComboModel1,method);

            }
            if(numOfDestMethElements > 3)
            {
              String address = (String)destMethList.get(2);
              jTextFieldConnect2.setText(address);
              String method = (String)destMethList.get(3);
              _setComboBoxMethod(_methodComboModel2,method);
            }
            if(numOfDestMethElements > 5)
            {
              String address = (String)destMethList.get(4);
              jTextFieldConnect3.setText(address);
              String method = (String)destMethList.get(5);
              _setComboBoxMethod(_methodComboModel3,method);
            }
            if(numOfDestMethElements > 7)
            {
              String address = (String)destMethList.get(6);
              jTextFieldConnect4.setText(address);
              String method = (String)destMethList.get(7);
              _setComboBoxMethod(_methodComboModel4,method);
            }
          }
        }
      }
    }
    catch(Exception ex)
    {
      
      // Any failure, for example a list entry that is not a String, is only printed. The controls
      // may then be partly filled.
      System.out.println(
        "ConnectHomePanel: Error occurred in updateDisplay to get data");
    }
  }

  /**
   * Reads, checks and stores the page. The outcome is left in _validData, _bSelected and
   * _strErrorMessage. With bShowError false, nothing pops up and the accumulated text stays
   * available through getError.
   */
  public void updateDataModel(boolean bShowError)
  {
    //get a copy of the model
    EmData model = (EmData)getDataModel();

    new EmUtil();

    // The result fields are reset on every call, so messages from an earlier call do not pile up.
    _validData    = true;
    _strErrorMessage = "";
    _bSelected = false;

    // An upgraded pre 6.4 template keeps the modem in use but clears the
    // phone settings
    if(model.getEMCConnectHome() && model.getPhonePre64Flag())
    {
      model.setPhoneUseModem(true);
      model.SetPhoneDestMethList(null);
      model.SetPhoneModemNum(null);
      model.SetPhoneComPort(null);
      model.SetPhoneModemType(null);
      model.SetPhoneResetStr(null);
      model.SetPhoneIsShared(false);

      return;
    }

    // Unset the pre 6.4 flag
    model.setPhonePre64Flag(false);

    // get the destinations
    ArrayList destMethList = new ArrayList();

    // get the destination / method elments from panel
    boolean hasConnectElement = _getMethodsFromControl(destMethList);

    // Trimming means a field holding only spaces counts as a missing modem number.
    String modemNum = jTextFieldModemNum.getText().trim();

    // get the comport
    String comPort = jTextFieldComPort.getText().trim();
    String tempComPort = "";
    // The COM port must be exactly one digit. "3" is stored as "COM3". "12" or "COM3" is stored as
    // typed but marks the page invalid. An empty field stores an empty string without error.
    if(comPort != null && comPort.length() > 0)
    {
      char ch = comPort.charAt(0);

      // add "COM" if needed
      if (comPort.length() == 1 && Character.isDigit(ch))
      {
        // ComPort is a single number, so add "COM"
        tempComPort = "COM" + comPort;
      }
      else
      {
        tempComPort = comPort;
        _validData = false;
        _strErrorMessage += rscMgr.getString("COM_PROT_FORMAT_ERR_MSG");
      }
    }

    String modemType = jTextFieldModemType.getText();
    modemType = modemType.trim();

    String resetString = jTextFieldResetString.getText();
    resetString = resetString.trim();

    boolean bShared = jCheckBoxShared.isSelected();

    //set into the model
    model.SetPhoneDestMethList(destMethList);
    model.SetPhoneModemNum(modemNum);
    model.SetPhoneComPort(tempComPort);
    model.SetPhoneModemType(modemType);
    model.SetPhoneResetStr(resetString);
    model.SetPhoneIsShared(bShared);

    // The rows are synced into _notifs before the list is handed to the model, so the model
    // receives what is on screen.
    _updateNotifications();
    model.setConnectEMCNotifications(_notifs);

    // The page counts as selected when anything differs from the blank state: any destination row,
    // a modem number, or a modem type or reset string changed from the defaults. Editing only the
    // reset string makes it selected, and the missing modem number then raises an error.
    if(hasConnectElement)
      _bSelected |= true;
    // set the selected state
    if(modemNum != null && modemNum.length() > 0)
      _bSelected |= true;
    if(modemType != null && modemType.compareToIgnoreCase("MultiTech MultiModem 33.6 BA/PCS *")!=0)
      _bSelected |= true;
    if(resetString != null && resetString.compareToIgnoreCase("AT #F1 Q0X1 .&D2 .&E4 .S7=60 S9=25 S10=100 S11=100")!=0)
      _bSelected |= true;

    // Only one of these three messages is added. A missing modem number is checked first and makes
    // the page invalid even if nothing else was entered. Next comes a modem number without rows,
    // or a list that reports no notification. Last is the e-mail server check. _notifs is never
    // null here because _updateNotifications creates it.
    if(modemNum != null && modemNum.length() == 0)
    {
      _validData = false;
      _strErrorMessage += rscMgr.getString("MISSING_MODEM_NUM_ERR_MSG");
    }
    // make sure destination/method has some values
    else if(modemNum != null && modemNum.length() > 0 && (!hasConnectElement || !_notifs.hasNotification()))
    {
      _validData = false;
      _strErrorMessage += rscMgr.getString("MISSING_CONNECT_ERR_MSG");
    }
    else if(_notifs.hasNotification())
    {
      // The returned text is empty when there is nothing to report, and otherwise is appended as
      // the error.
      String err = _notifs.getEmailNoServerError();
      if(err.length() > 0)
      {
        _validData = false;
        _strErrorMessage += err;
      }
    }

    // Without a parent dialog, the model's connect-home and use-modem flags are left untouched.
    if(_parent != null)
    {
      model.setEMCConnectHome(_bSelected);
      model.setPhoneUseModem(_bSelected);
    }

    // After it has been shown, the message is cleared, so getError returns an empty string until
    // the next failing call.
    if(_validData == false && bShowError == true)
    {
      //show up an error message
      JNfxMessageBox.showMessage(_strErrorMessage,model.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE"));
      _strErrorMessage = "";
    }
  } //end of updateDataModel


  /**
   * Always reports changes, so callers treat this page as modified every time.
   */
  public boolean isPageDirty()
  {
    return true;
  }

  /**
   * Changing the modem mode re-evaluates which fields are usable and marks the template modified.
   */
  void radioButtonModemConfig_actionPerformed(ActionEvent e)
  {
    _displayControls();
    if(_parent != null)
      _parent.setModifiedFlag(true);
  }

  /**
   * Turns all controls off when any of three conditions holds: the CIMOM is older than 6.4.0, the
   * template is version 1, or the template is an upgraded pre 6.4 one with connect home on.
   * Otherwise everything is on, subject to the modem mode and the 6.7.0 check in
   * _displayControlByValue.
   */
  protected void _displayControls()
  {

    // check if we're use a CIMOM of at least 6.4.0
    //
    EmUtil util = new EmUtil();
    boolean bCimomValid = true;

    if(!util.IsCimomAtLeast("6.4.0"))
      bCimomValid = false;
    
    // template version 1 does not support connect home
    
    EmData data = (EmData)getDataModel();
    if(data.getTemplateVersion() == 1)
       bCimomValid = false;
    
    // Turn off everything if this is an upgraded pre 6.4 file
    if(data.getEMCConnectHome() && data.getPhonePre64Flag())
      bCimomValid = false;

    _displayControlByValue(bCimomValid);
  }

  /**
   * value is the master switch. The explicit modem fields also need the second radio button, and
   * the Details button also needs a CIMOM of at least 6.7.0. For example, with value true and TAPI
   * selected, the COM port, type, reset and shared controls are off and the rest are on.
   */
  private void _displayControlByValue(boolean value)
  {
    jComboBoxMethod1.setEnabled(value);
    jComboBoxMethod2.setEnabled(value);
    jComboBoxMethod3.setEnabled(value);
    jComboBoxMethod4.setEnabled(value);

    // check if we're manual modem configuration mode.
    //
    boolean jRadioButton2X = jRadioButton2.isSelected();
    // The clearing happens even when value is false, so disabling the page while TAPI is selected
    // also drops the COM port text.
    if(!jRadioButton2X)
      // clear the com port unless explicit modem settings are selected
      //
      jTextFieldComPort.setText(null);

    //  set controls to be enabled
    //
    boolean modemx = value && jRadioButton2X;
    jLabelComPort.setEnabled(modemx);
    jTextFieldComPort.setEnabled(modemx);
    jLabelModemType.setEnabled(modemx);
    jTextFieldModemType.setEnabled(modemx);
    jLabelResetString.setEnabled(modemx);
    jTextFieldResetString.setEnabled(modemx);
    jLabelIsShared.setEnabled(modemx);
    jCheckBoxShared.setEnabled(modemx);
    jLabelModemNum1.setEnabled(value);
    jRadioButton1.setEnabled(value);
    jRadioButton2.setEnabled(value);
    jTextFieldConnect1.setEnabled(value);
    jTextFieldConnect2.setEnabled(value);
    jTextFieldConnect3.setEnabled(value);
    jTextFieldConnect4.setEnabled(value);

    jTextFieldModemNum.setEnabled(value);

    // connectOK starts as value and is turned off for a CIMOM older than 6.7.0.
    boolean connectOK = value;
    
    if (!value)
    {
      connectOK = false;
    }
    else if (!(new EmUtil().IsCimomAtLeast("6.7.0")))
    {
      connectOK = false;
    }
    
    // The details button is disabled when the page is off or the CIMOM is older than 6.7.0.
    // Otherwise it is enabled.
    {
      jButton1.setEnabled(connectOK);
    }
  }

  /**
   * Restores the same defaults as jbInit. Each combo returns to index 0, Direct Dial. _notifs and
   * the radio buttons are not reset here.
   */
  public void clearControls()
  {
    //get a copy of the model
    EmData model = (EmData)getDataModel();

    //clear the phone data from the display
    jTextFieldModemNum.setText(null);

    jTextFieldComPort.setText(null);
    jTextFieldModemType.setText("MultiTech MultiModem 33.6 BA/PCS *");
    jTextFieldResetString.setText("AT #F1 Q0X1 .&D2 .&E4 .S7=60 S9=25 S10=100 S11=100");
    jCheckBoxShared.setSelected(false);

    jTextFieldConnect1.setText(null);
    jTextFieldConnect2.setText(null);
    jTextFieldConnect3.setText(null);
    jTextFieldConnect4.setText(null);
    jComboBoxMethod1.setSelectedIndex(0);
    jComboBoxMethod2.setSelectedIndex(0);
    jComboBoxMethod3.setSelectedIndex(0);
    jComboBoxMethod4.setSelectedIndex(0);
  }
  //class implementation
  public void setParent(EmTemplateDlg dlg)
  {
    _parent = dlg;
  }

  //private methods
  private void _initComboBox(DefaultComboBoxModel comboModel)
  {
    String[] list = new String[] {"Direct Dial", "UUNET WAN","UUNET SYM","UUNET JTO",
    "UUNET EQT","UUNET GEN","UUNET GRC"};

    for(int i=0;i<list.length;i++)
      comboModel.addElement(list[i]);
  }

  /**
   * Reflects the last updateDataModel call, false before the first one.
   */
  public boolean isSelected()
  {
    return _bSelected;
  }

  /**
   * Holds the accumulated message text, or an empty string once it has been shown or when the data
   * was valid.
   */
  public String getError()
  {
    return _strErrorMessage;
  }

  /**
   * getIndexOf returns -1 when the string is absent. "UUNET SYM" (index 2) is selected as given,
   * while "Foo", null or "" select element 0. The first entry takes the else branch, which leads
   * to the same selection.
   */
  private void _setComboBoxMethod(DefaultComboBoxModel comboModel,String str)
  {
    // find the string str in the support combo box element and set as current
    // selection if found, select the default

    if(comboModel.getIndexOf(str) > 0)
    {
      comboModel.setSelectedItem(str);
    }
    else
    {
      // select defaut element in case str is not found
      Object o = comboModel.getElementAt(0);
      comboModel.setSelectedItem(o);
    }
    return;
  }

  /**
   * This routine sends the information currently present in the control to the cimom,
   * where it will be used to send an email or phone home message accordingly
   * @param host host to run the test on
   */
  public void performResponseTest(String host)
  {
    // Rows are synced into _notifs first, so the 6.7.0 branch sends what is on screen.
    _updateNotifications();

    // get a copy of the model
    EmData model = (EmData)getDataModel();
    // This local shadows the field, so the keys below are read from the model's resources.
    JNfxResourceManager rscMgr = model.getResources();

    _strErrorMessage = "";

    SerialDlg dlg = new SerialDlg();
    String serial = "";

    try
    {
      // If the serial dialog throws, serial stays empty and the test goes on with it. Only Cancel
      // stops the test here, before any remote call.
      dlg.showModalWindow(null);
      if(dlg.getCanceled())
        return;
      serial = dlg.getSerial();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      EmUtil emUtil = new EmUtil();
      String strTitle = rscMgr.getString("TEST_CONNECT_HOME_TITLE");
      INaviObject emSaObject = emUtil.getEmSaByHostName(host);

      // No EmSa object for the host: the user is told, and nothing is sent.
      if(emSaObject == null)
      {
        // We couldn't get the EmSa object from
        // the CIM agent on the host
        MessageFormat form = new MessageFormat(rscMgr.getString("MSG_CONNECT_TEST_HOST2"));
        JNfxMessageBox.showErrorMessage(form.format(new Object[] {host}),rscMgr.getString("CONNECT_TEST_HOST_TITLE"));
        return;
      }

      // the setup for the call is different depending on if the host
      // is pre or post 6.4.  Get the version first
      JNfxVersionManager verMgr = JNfxVersionManager.getInstance();
      // Routing: a pre 6.4 host runs the legacy phone test. A 6.4 or newer host with no
      // notifications, or one older than 6.7.0, runs the destination list test. A 6.7.0 or newer
      // host with notifications runs the connect test.
      boolean bPre64 = !verMgr.IsCimomAtLeastVersion(emSaObject,"6.4.0");
      boolean bPre67 = !verMgr.IsCimomAtLeastVersion(emSaObject,"6.7.0");
      INaviValue result = null;

      // The message list is a single empty string.
      Value value1[] = new Value[1];
      value1[0] = new Value("");

      // Common parameters
      //

      Param responseName = new Param("responseName",rscMgr.getString("EMC_CONNECT_HOME_RESPONSE_NAME_STR"));
      Param commandLine  = new Param("commandLine",false);
      Param commandPath  = new Param("commandPath","");
      Param messageList = new Param("messageList",value1,"array");

      // execute the proper method and set the result object to determine if we succeeded or not
      if ( bPre64 )
      {
        // Pre 6.4 specific parameters
        //
        Param connectionDisabled = new Param("connectionDisabled",false);
        Param useModem = new Param("useModem",true);
        Param siteId = new Param("siteID","");
        Param to = new Param("to","");
        Param cc = new Param("cc","");
        Param smtpServer = new Param("smtpMailServer","");
        Param firstName = new Param("firstName","");
        Param lastName = new Param("lastName","");
        Param fromAddress = new Param("from","");
        // In the pre 6.4 path, the serial from the dialog goes out as the phone number, and none
        // of the panel's fields are sent.
        Param phoneNumber = new Param("phoneNumber",serial);

        result = emSaObject.executeMethod("PerformResponseClariiPhoneTest",new INaviActualParameter[]{responseName,
             commandLine, commandPath, messageList,
            connectionDisabled, useModem, siteId, to, cc,
            smtpServer, firstName, lastName, phoneNumber, fromAddress},new ParamArrayList());
      }
      else
      {
        String strModemNum = jTextFieldModemNum.getText().trim();
        String strComPort = jTextFieldComPort.getText().trim();
        String strModemType = jTextFieldModemType.getText().trim();
        String strModemReset = jTextFieldResetString.getText().trim();
        boolean checkShared = jCheckBoxShared.isSelected();

        ArrayList destList = new ArrayList();
        int numPhoneElements = 0;
        // Same modem number and COM port checks as updateDataModel, minus the notification and
        // e-mail checks. Any error stops the test before the remote call.
        _validData = true;
        boolean hasConnectElement = _getMethodsFromControl(destList);

        if(strModemNum != null && strModemNum.length() == 0)
        {
          _validData = false;
          _strErrorMessage += rscMgr.getString("MISSING_MODEM_NUM_ERR_MSG");
        }
        else if(strModemNum != null && strModemNum.length() > 0 && !hasConnectElement)
        {
          _validData = false;
          _strErrorMessage += rscMgr.getString("MISSING_CONNECT_ERR_MSG");
        }

        // get the comport
        String comPort = "";
        if(strComPort != null && strComPort.length() > 0)
        {
          char ch = strComPort.charAt(0);

          // add "COM" if needed
          if (strComPort.length() == 1 && Character.isDigit(ch))
          {
            // ComPort is a single number, so add "COM"
            comPort = "COM" + strComPort;
          }
          else
          {
            comPort = strComPort;
            _validData = false;
            _strErrorMessage += rscMgr.getString("COM_PROT_FORMAT_ERR_MSG");
          }
        }

        if(!_validData )
        {
          // display the error message
          String title = rscMgr.getString("CONNECT_TEST_HOST_TITLE") ;
          JNfxMessageBox.showErrorMessage(_strErrorMessage,title);
          return;
        }


        Param modemNum = new Param("modemNumber",strModemNum);
        Param connectPort = new Param("comPort",comPort);
        Param isShared = new Param("isShared",checkShared);
        Param modemType = new Param("modemType",strModemType);
        Param modemInitString = new Param("resetString",strModemReset);

        // The connect-back address is always sent empty.
        Param connBackIP = new Param("connBackIP","");
        Param serialNumber = null;

        // EMC Connect
        if(_notifs != null && _notifs.hasNotification() && !bPre67)
        {
          // Reached only for a host of at least 6.7.0; older hosts run the destination list test
          // below.
          if(!bPre67)
          {
            int size = _notifs.size();
            int index = 0;

            Param paramNull = new Param("");
            Param notifParam1 = paramNull;
            Param notifParam2 = paramNull;
            Param notifParam3 = paramNull;
            Param notifParam4 = paramNull;
            Param notifParam5 = paramNull;
            Param notifParam6 = paramNull;

            // At most six notifications are sent. Null slots are skipped and later entries move
            // up: slots [A, null, B] give notification1=A and notification2=B. Each carries six
            // values in order: retry, timeout, type, destination, method and mail server.
            for(int i=0; i < size && i < 6; i++)
            {
              ConnectEMCNotification notif = _notifs.getNotification(i);

              // skip blank notification
              if(notif == null) continue;
              Value[] mValues = {new Value(notif.getRetry()), new Value(notif.getTimeout()),new Value(notif.getType()),
                                    new Value(notif.getDestination()), new Value(notif.getMethod()), new Value(notif.getMailServer())};

              switch(index)
              {
                case 0:
                  notifParam1 = new Param("notification1",mValues,"String");
                  break;
                case 1:
                  notifParam2 = new Param("notification2",mValues,"String");
                  break;
                case 2:
                  notifParam3 = new Param("notification3",mValues,"String");
                  break;
                case 3:
                  notifParam4 = new Param("notification4",mValues,"String");
                  break;
                case 4:
                  notifParam5 = new Param("notification5",mValues,"String");
                  break;
                case 5:
                  notifParam6 = new Param("notification6",mValues,"String");
                  break;
                default:
                  break;
              }
              index++; // increment valid notif
            }

            // fill the remaining notification params with blanks
            for(int i=index;i < 6; i++)
            {
              String str = "";
              Value mValues[] = {new Value(str)};
              switch (i)
              {
                case 0:
                  notifParam1 = new Param("notification1",mValues,"String");
                  break;
                case 1:
                  notifParam2 = new Param("notification2",mValues,"String");
                  break;
                case 2:
                  notifParam3 = new Param("notification3",mValues,"String");
                  break;
                case 3:
                  notifParam4 = new Param("notification4",mValues,"String");
                  break;
                case 4:
                  notifParam5 = new Param("notification5",mValues,"String");
                  break;
                case 5:
                  notifParam6 = new Param("notification6",mValues,"String");
                  break;
                default:
                  break;
              }
            }

            // serial number parameter
            serialNumber = new Param("serialNum",serial);

            // some common parameters
            INaviActualParameter[] params = { responseName,commandLine,commandPath,messageList,
                               modemNum, connectPort, isShared, modemType, modemInitString,connBackIP,
                               notifParam1,notifParam2,notifParam3,notifParam4,notifParam5,notifParam6,serialNumber };

            // 6.7.0 code
            //
            result = emSaObject.executeMethod("PerformConnectEMCTest",params,
                                        new ParamArrayList());

          }
        }
        else
        {
          // Phone destination/method elements
          numPhoneElements = destList.size();

          Value mValue[] = new Value[numPhoneElements];

          //destinationAddressList is a string array with both destination address and method
          for(int i=0;i < destList.size();i++)
          {
            String str = (String)destList.get(i);
            mValue[i] = new Value(str);
          }

          // build up the parameters
          //
          Param destinationAddressList = new Param("_destMethList",mValue,"String");

          // serial number parameter
          Param serialNumber2 = new Param("serialNum",serial);

          result = emSaObject.executeMethod("PerformResponseClariiPhoneCoHoTest",new INaviActualParameter[]
                      {responseName,
                       commandLine, commandPath, messageList,
                      modemNum, connectPort, isShared,
              modemType, modemInitString, connBackIP, destinationAddressList,
              serialNumber2}, new ParamArrayList());
        }
      }


      // process the returned error, if any
      ErrorWrapper errorWrapper = new ErrorWrapper(result);
      boolean success = errorWrapper.getSuccess();

      if (success == true)
      {
        // Sucessful results, notify the user with a popup message box
        JNfxMessageBox.showMessage(rscMgr.getString("RESPONSE_TEST_SUCCESS_MSG"), strTitle);
      }
      else
      {
        // Error, notify the user
        JNfxMessageBox.showErrorMessage(result, strTitle);
      }

    }
    catch (NaviAPIException nae)
    {
      nae.printStackTrace();
      JNfxMessageBox.showErrorMessage(nae.toString(), rscMgr.getString("TEST_CONNECT_HOME_TITLE"));
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      JNfxMessageBox.showErrorMessage(ex.toString(), rscMgr.getString("TEST_CONNECT_HOME_TITLE"));
    }
  }

  /**
   *  This method gets the values for the destination/methods combo and text box
   *
   *  param: destList out
   *  return: if the fields are filled or not
   */
  private boolean _getMethodsFromControl(ArrayList destList)
  {
    // Blank rows are skipped and the rest are packed, so only row 3 filled gives [dest3, method3].
    // Row positions are not kept in the list.
    boolean hasConnectElement = false;

    // get the destinations
    String  destination1   = jTextFieldConnect1.getText().trim();
    String  destination2   = jTextFieldConnect2.getText().trim();
    String  destination3   = jTextFieldConnect3.getText().trim();
    String  destination4   = jTextFieldConnect4.getText().trim();

    // get the elements from panel
    if(destination1.length() > 0)
    {
      String method = jComboBoxMethod1.getSelectedItem().toString();
      if(method.length() > 0)
      {
        destList.add(destination1);
        destList.add(method);
        hasConnectElement |= true;
      }
    }

    if(destination2.length() > 0)
    {
      String method = jComboBoxMethod2.getSelectedItem().toString();
      if(method.length() > 0)
      {
        destList.add(destination2);
        destList.add(method);
        hasConnectElement |= true;
      }
    }

    if(destination3.length() > 0 )
    {
      String method = jComboBoxMethod3.getSelectedItem().toString();
      if(method.length() > 0)
      {
        destList.add(destination3);
        destList.add(method);
        hasConnectElement |= true;
      }
    }

    if(destination4.length() > 0 )
    {
      String method = jComboBoxMethod4.getSelectedItem().toString();
      if(method.length() > 0)
      {
        destList.add(destination4);
        destList.add(method);
        hasConnectElement |= true;
      }
    }
    return hasConnectElement;
  }


  //overrides for modified flag
  void _keyPressed(KeyEvent e)
  {
    if(_parent != null)
      _parent.setModifiedFlag(true);
  }

  void _stateChanged(ChangeEvent e)
  {
    if(_parent != null)
      _parent.setModifiedFlag(true);
  }

  void _mousePressed(MouseEvent e)
  {
    if(_parent != null)
      _parent.setModifiedFlag(true);
  }

  void _textValueChanged(TextEvent e)
  {
    if(_parent != null)
      _parent.setModifiedFlag(true);
  }

  //
  // EmcConnect functions
  //

   public ConnectEMCNotifications getConnectEMCNotifications()
   {
     return _notifs;
   }

   /**
    * Replaces the working list without redrawing the rows. The rows change only when
    * _updateNotifDisplay next runs.
    */
   public void setConnectEMCNotifications(ConnectEMCNotifications notifs)
   {
     _notifs = notifs;
   }

   /**
    * Writes the four rows into notification slots 0 to 3, one row per slot.
    */
   private void _updateNotifications()
   {
     int max = 4; // hardcode this.
     for(int i = 0;i < max;i++)
     {
       switch(i)
       {
         case 0:
           _updateNotif(jTextFieldConnect1,jComboBoxMethod1,i);
           break;
          case 1:
           _updateNotif(jTextFieldConnect2,jComboBoxMethod2,i);
           break;
          case 2:
           _updateNotif(jTextFieldConnect3,jComboBoxMethod3,i);
           break;
          case 3:
           _updateNotif(jTextFieldConnect4,jComboBoxMethod4,i);
           break;
       }
     }
   }

  /**
   * _detailButton_actionPerformed
   * Brings up the details panel
   * @param e ActionEvent
   */
  void _detailButton_actionPerformed(ActionEvent e)
  {
    try
    {
      _updateNotifications();
      ConnectEMCNotificationDetailsPanel dlg = new ConnectEMCNotificationDetailsPanel(this);
      dlg.showModalWindow(null);
      _updateNotifDisplay(false);
    }
    catch(Exception ex)
    {
      //do nothing...
    }
  }

   /**
    * Cases: an existing non-null slot with text keeps its retry, timeout, type and mail server and
    * takes the new destination and method. A null slot gets a new entry with blank other fields.
    * An empty field nulls the slot. A slot past the end is appended, and is null when blank. The
    * destination is taken untrimmed.
    */
   private void _updateNotif(JTextField textField,JComboBox combo,int index)
   {
     String destination = textField.getText();
     String method      = combo.getSelectedItem().toString();

     if(_notifs == null)
      _notifs = new ConnectEMCNotifications();

     if(_notifs.size() > index)
     {
       ConnectEMCNotification notif = _notifs.getNotification(index);

       if(destination.length() > 0)
       {
         if(notif != null)
         {
            notif.setDestination(destination);
            notif.setMethod(method);
         }
         else
         {
           notif = new ConnectEMCNotification("","","",destination,method,"");
           _notifs.setNotification(index,notif);
         }
       }
       else
       {
          // clear out the entry
          _notifs.setNotification(index,null);
       }
     }
     else
     {
       ConnectEMCNotification notif = null;
       if(destination.length() > 0 )
         notif = new ConnectEMCNotification("","","",destination,method,"");

       // _updateNotifications visits indexes 0 to 3 in order, so each append lands exactly at its
       // row index.
       _notifs.addNotification(notif);
     }
   }


  /**
   * This method updates the notification interface elements; when validating,
   * notifications of an unknown type are moved to the end instead of shown
   *
   */
  private void _updateNotifDisplay(boolean bValidate)
  {
    if(_notifs != null)
    {
      int size = _notifs.size();
      int num = 4 - size;

      // fill up the rest
      for(int i = num; i > 0; i--)
        _notifs.addNotification(null);

      for(int i=0;i<size && i < 4;i++)
      {
        ConnectEMCNotification notif = _notifs.getNotification(i);

        String destination = "";
        String method = "";
        if(notif != null)
        {
          String type = notif.getType();
          // Only an empty, Primary or Failover type is shown. For [Primary A, Other B, Failover
          // C], B is nulled and appended, giving [A, null, C, null, B]. The rows then show A,
          // blank, C, and row 4 is left as it was.
          if(bValidate && (type.compareTo("") != 0 && type.compareToIgnoreCase("Primary") != 0 &&
                           type.compareToIgnoreCase("Failover") != 0))
          {
            // reset to push all the nulls to the end
            _notifs.setNotification(i,null);
            // push the invalid notification to the end of the line
            _notifs.addNotification(notif);
          }
          else
          {
            destination = notif.getDestination();
            method = notif.getMethod();
          }
        }

        switch(i)
        {
          case 0:
           jTextFieldConnect1.setText(destination);
           _setComboBoxMethod(_methodComboModel1,method);
           break;
          case 1:
           jTextFieldConnect2.setText(destination);
           _setComboBoxMethod(_methodComboModel2,method);
           break;
          case 2:
           jTextFieldConnect3.setText(destination);
           _setComboBoxMethod(_methodComboModel3,method);
           break;
          case 3:
           jTextFieldConnect4.setText(destination);
           _setComboBoxMethod(_methodComboModel4,method);
           break;
        }
      } // end for
    } // end if != null
  }

 /*
  * Keeps track of user input and sets the modified flag
  */ 
  private class IPAddressKeyAdapter extends KeyAdapter
  {
    public void keyTyped(KeyEvent e)
    {
      if(_parent != null)
          _parent.setModifiedFlag(true);
    }
  }

  Border border1;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border2;
  Border border3;
  Border border4;
  Border border5;
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel61 = new JPanel();
  JPanel jPanel62 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel12 = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel11 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabelModemType = new JLabel();
  JLabel jLabelComPort = new JLabel();
  JLabel jLabelResetString = new JLabel();
  GridLayout gridLayout61 = new GridLayout();
  JPanel jPanel621 = new JPanel();
  FlowLayout flowLayout621 = new FlowLayout();
  /**
   * Stacks the modem number row over an empty label vertically. It is bound to jPanel62 when the
   * field is created.
   */
  BoxLayout gridLayout62 = new BoxLayout(jPanel62, BoxLayout.Y_AXIS);
  Border border6;
  JPanel jPanel13 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JTextField jTextFieldComPort = new JTextField();
  JTextField jTextFieldModemType = new JTextField();
  JCheckBox jCheckBoxShared = new JCheckBox();
  JTextField jTextFieldResetString = new JTextField();
  Border border7;
  BorderLayout borderLayoutB5 = new BorderLayout();
  Border border8;
  JLabel jLabelModemNum1 = new JLabel();
  JLabel jLableNull1 = new JLabel();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel14 = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  GridLayout gridLayout7 = new GridLayout();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JPanel jPanel16 = new JPanel();
  BorderLayout borderLayout8 = new BorderLayout();
  JTextField jTextFieldConnect1 = new JTextField();
  JTextField jTextFieldConnect2 = new JTextField();
  JLabel jLabel10 = new JLabel();
  JPanel jPanel15 = new JPanel();
  GridLayout gridLayout4 = new GridLayout();
  JTextField jTextFieldConnect3 = new JTextField();
  JTextField jTextFieldConnect4 = new JTextField();
  JPanel jPanel18 = new JPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  JComboBox jComboBoxMethod1 = new JComboBox();
  JComboBox jComboBoxMethod2 = new JComboBox();
  JComboBox jComboBoxMethod3 = new JComboBox();
  JComboBox jComboBoxMethod4 = new JComboBox();
  JPanel jPanel17 = new JPanel();
  JLabel jLabel11 = new JLabel();
  GridLayout gridLayout5 = new GridLayout();
  Border border9;
  Border border10;
  Border border11;
  Border border12;
  Border border13;
  Border border14;
  Border border15;
  Border border18;
  Border border19;
  Border border20;
  ButtonGroup group = new ButtonGroup();
  /**
   * Accumulates every error message from one check pass, in the order found.
   */
  protected String _strErrorMessage = "";
  /**
   * Set by updateDataModel when the page holds any non-default input.
   */
  protected boolean _bSelected = false;
  /**
   * Null until setParent is called. Without a parent, no modified flag is raised and the
   * connect-home flags are not written.
   */
  private EmTemplateDlg _parent = null;
  /**
   * One model per method combo, filled once in jbInit.
   */
  private DefaultComboBoxModel _methodComboModel1 = new DefaultComboBoxModel();
  private DefaultComboBoxModel _methodComboModel2 = new DefaultComboBoxModel();
  private DefaultComboBoxModel _methodComboModel3 = new DefaultComboBoxModel();
  private DefaultComboBoxModel _methodComboModel4 = new DefaultComboBoxModel();
  Border border16;TitledBorder titledBorder1;
  JTextField jTextFieldModemNum = new JTextField();
  JLabel jLabelIsShared = new JLabel();
  Border border17;
  JPanel jPanel111 = new JPanel();
  Border border111;
  BorderLayout borderLayout111 = new BorderLayout();
  /**
   * Created in jbInit. It stays null if that method fails before this line.
   */
  JNfxResourceManager rscMgr = null;
  JPanel jPanel1 = new JPanel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  GridLayout gridLayout8 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  JButton jButton1 = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Guards jbInit against running twice.
   */
  private boolean _bInit = false;
}
