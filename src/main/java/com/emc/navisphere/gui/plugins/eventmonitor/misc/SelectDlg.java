/*
 * Shows a combo box of strings for the user to pick one. The choices come either from a
 * constructor or, with the title-only constructor, from the profile names that EmUtil reads in
 * onRequestData; onReceivedData then adds those names to the box. jbInit builds the layout and
 * picks the button set. onOk records the picked item, which getSelection and isOk expose
 * afterwards.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class SelectDlg extends JNfxDialog
{
  JPanel jPanel1 = new JPanel();
  JComboBox jComboBox1 = null;
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1;
  
  private static final int DIALOG_WIDTH = 450;
  private static final int DIALOG_HEIGHT = 100;
  
  private List _hostlist = null;
  private String _strSelected = null;
  private String [] _choices;
  private String _strTitle;
  private String _strHelpId = "";
  /**
   * Set to true only when onOk accepts the current selection.
   */
  private boolean _bOk = false;
  /**
   * True only when the three-argument constructor gets a non-empty help id; jbInit then shows the
   * help button set and looks up the F1 link.
   */
  private boolean _bHelp = false;
  private JNfxResourceManager _rscMgr = null;
  /**
   * jbInit reads this once, so setEditState only affects the combo box if called before onInit.
   */
  private boolean _bEditable = false;
  /**
   * Set only by the title-only constructor; it gates both the profile-name fetch and the later
   * filling of the combo box.
   */
  private boolean _getChoices = false;
    
  /**
   * Constructor
   */
  public SelectDlg(String [] choices, String title)
  {
    try
    {
      _choices = choices;
      _strTitle = title;
    }
    catch(Exception e)
    {
      JNfxLog.DEBUG("Exception occurred", "SelectDlg::Constructor()");
    }
  }
  
  /**
   * Constructor
   */
  public SelectDlg(String [] choices, String title, String helpId)
  {
    try
    {
      _choices  = choices;
      _strTitle = title;
      _strHelpId = helpId;
      
      if(_strHelpId != null && _strHelpId.length() != 0)
      {
        _bHelp = true;
      }
    }
    catch(Exception e)
    {
      JNfxLog.DEBUG("Exception occurred", "SelectDlg::Constructor()");
    }
  }
  
  /**
   * Constructor
   */
  public SelectDlg(String title)
  {
    // No choices are stored here, so _choices stays null until onRequestData loads the profile
    // names.
    _strTitle = title;
    _getChoices = true;
  }
  
  /** 
   * dialog initialization
   */
  public void onInit()
  {
    try
    {
      jbInit();   
    }
    catch(Exception e)
    {
      JNfxLog.DEBUG("Exception occurred", "SelectDlg::onInit");
    }
  }
  
  private void jbInit()
    throws Exception
  {
    _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    
    setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
    
    // A null or empty array gives an empty box; index 0 is selected only when an item exists,
    // since selecting it in an empty JComboBox throws IllegalArgumentException.
    if(_choices != null)
    {
      if(_choices.length > 0)
      {
        jComboBox1 = new JComboBox(_choices);
        jComboBox1.setSelectedIndex(0);
      }
      else
      {
        jComboBox1 = new JComboBox();
      }
    }
    else
        jComboBox1 = new JComboBox();
    
    setTitle(_strTitle);
    // get the image to use as this dialog's icon
    ImageIcon icon = _rscMgr.getIcon("DEFAULT_ICON_STR");
    if(icon != null)
      setTitleIcon(icon);
        
    // create the border for the control area
    border1 = BorderFactory.createEmptyBorder(20,20,20,20);
    
    jPanel1.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
        
    // At most three rows show in the open list before it scrolls.
    jComboBox1.setMaximumRowCount(3);
    jComboBox1.setEditable(_bEditable);
    
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jComboBox1, BorderLayout.SOUTH);
    
    // 
    // define which buttons to show, and possibly initialize the help 
    //
    if(_bHelp)
    {
      this.showButtons(11);
      
      // The help id is a resource key; the link text itself comes from the EventMonitorRsc bundle.
      String helpLink = _rscMgr.getString(_strHelpId);
      if(helpLink != null)
      {
        setF1HelpLink(helpLink);
      }
      else
      {
        System.out.println("MonitorPropertiesDlg: Could not initialize help.");
      }
    }
    else
    {
      this.showButtons(3);
    }
  }
  
  /** 
   * process user's ok choice
   */
  public boolean onOk()
  {
    // An empty string blocks the OK by returning false and leaves _bOk unchanged; a null item, as
    // from an empty non-editable box, is still accepted, so getSelection can return null while
    // isOk is true.
    _strSelected = (String)jComboBox1.getSelectedItem();
    if(_strSelected != null && _strSelected.length() == 0)
    {
      return false;
    }
    _bOk = true;
    return true;
  }
  
  public String getSelection()
  {
    return _strSelected;
  }

  public void onRequestData()
  {
    if(_getChoices)
    {
      EmUtil util = new EmUtil();
      try
      {
        // On failure an error box is shown and _choices keeps its earlier value, null for the
        // title-only constructor, which makes onReceivedData close the dialog.
        _choices = util.getProfileNamesInDB();
      }
      catch(Exception e)
      {
        String errorTitle = _rscMgr.getString("ERR_READ_TEMPLATES_TITLE");
        JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERR_READ_TEMPLATES"), errorTitle);
        JNfxLog.DEBUG("Exception occurred", "EventMonitorActions::actionPerformed()");
        setWaitCursor(false);
        return;
      }
    }
  }

  public void onReceivedData()
  {
    if(_getChoices)
    {
      // A failed or empty fetch leaves nothing to choose, so the dialog is closed instead of shown
      // empty.
      if(_choices == null)
      {
        closeWindow();
        return;
      }
      _populateControls();
    }
  }

  public boolean isOk()
  {
    return _bOk;
  }
  
  public void onHelp()
  {
    JNfxHelp helpManager = JNfxHelp.getInstance();
    if(null != helpManager)
    {
      helpManager.showHelpForComponent(this);
    }
    else
    {
      System.out.println("SelectDlg: Error in onHelp, no Help Manager");
    }
  }
  
  public void setEditState(boolean bEditable)
  {
    _bEditable = bEditable;
  }
  
  private void _populateControls()
  {
    if(_choices != null && _choices.length > 0)
    {
      for(int i = 0; i < _choices.length; ++i)
      {
        // Items are appended to whatever the box already holds; nothing is cleared first.
        jComboBox1.addItem(_choices[i]);
      }
      jComboBox1.setSelectedIndex(0);
    }
  }

}// end class
