package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

/*.RP*****************************************************************************
 * CLASS NAME: SelectGroupTemplateDlg.java
 *
 * DESCRIPTION:
 *  Displays the templates which apply to group monitoring
 *
 *****************************************************************************/
public class SelectGroupTemplateDlg extends JNfxDialog
{
  JPanel jPanel1 = new JPanel();
  JComboBox jComboBox1 = new JComboBox();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border1;
  
  private static final int PREFERRED_DIALOG_WIDTH = 450;
  private static final int PREFERRED_DIALOG_HEIGHT = 100;
  
  private String [] _choices;
  private JNfxResourceManager _rscMgr = null;
  private boolean _bEditable = false;
  private boolean _bPopulateFirst = true;
  
  private INaviObject _emSa = null;
  private String [] _profileNames = null;
      
  /**
   * Constructor
   */
  public SelectGroupTemplateDlg(INaviObject emSa)
  {
    // _emSa supplies the monitor version and host name, identifies the templates already in use,
    // and receives the chosen template in onOkTask.
    _emSa = emSa;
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
      JNfxLog.DEBUG("Exception occurred", "SelectGroupTemplateDlg::onInit()");
    }
  }
  
  /**
   * Sets up the actual dialog
   * Establishes the appropriate buttons for the dialog
   */
  private void jbInit()
    throws Exception
  {
    _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    
    setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
    setTitle(_rscMgr.getString("SELECT_TEMPLATE_TITLE"));
    ImageIcon icon = _rscMgr.getIcon("DEFAULT_ICON_STR");
    if(icon != null)
      setTitleIcon(icon);
        
    // create the border for the control area
    border1 = BorderFactory.createEmptyBorder(20,20,20,20);
    
    jPanel1.setLayout(borderLayout1);
    jPanel1.setBorder(border1);
        
    jComboBox1.setMaximumRowCount(3);
    jComboBox1.setEditable(_bEditable);
    
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jComboBox1, BorderLayout.SOUTH);
    
    this.showButtons(3);
  }

  /**
   * Retrieves the names of all templates in the database
   */
  public void onRequestData()
  {
    EmUtil util = new EmUtil();
    try
    {
      // On failure _profileNames stays null and onReceivedData closes the dialog.
      _profileNames = util.getProfileNamesInDB();
    }
    catch(NaviAPIException e)
    {
      String errorTitle = _rscMgr.getString("ERR_READ_TEMPLATES_TITLE");
      JNfxMessageBox.showErrorMessage(_rscMgr.getString("ERR_READ_TEMPLATES"), errorTitle);
      JNfxLog.DEBUG("Exception occurred", "SelectGroupTemplateDlg::onRequestData()");
      return;
    }
  }

  /**
   * Filters the templates offered in the dropdown: templates already used by
   * the monitor, templates of a different version and (outside engineering
   * mode) templates containing e-mail phone home are left out.
   * For an agent older than 6.6.0 a template in use is stopped after the user
   * confirms, otherwise the dialog is closed.
   */
  public void onReceivedData()
  {
    if(_profileNames == null)
    {
      closeWindow();
      return;
    }
    
    //check to see if _emSa is 6.2.0 or greater
    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
    String verstr = "1";
    String sa620 = "6.2.0";
    String version = "1";
    // Below 6.2.0 the version stays "1". A template below 6.2.0 also defaults to "1", so an old
    // monitor matches only templates whose version is "1".
    boolean sa620OrGreater = versionManager.IsCimomAtLeastVersion(_emSa, sa620);
    if(sa620OrGreater)
    {
      version = _emSa.getPropertyValueByName("Version");
    }
    
    // Starts with every template name. Names are removed below, and the remaining ones keep their
    // database order.
    Vector temp = new Vector();
    for(int i = 0; i < _profileNames.length; ++i)
    {
      temp.add(_profileNames[i]);
    }
    
    EmUtil util = new EmUtil();
    INaviObject [] profiles = util.getProfilesByID(null, _emSa, "all");
    
    // read the monitor's version again
    sa620OrGreater = versionManager.IsCimomAtLeastVersion(_emSa, sa620);
    version = "1";
    if(sa620OrGreater)
    {
      version = _emSa.getPropertyValueByName("Version");
    }
    
    // select the profiles we want to be associate with the dropdown
    for(int i = 0; i < _profileNames.length; ++i)
    {
      boolean bContained = false;
      if(null != profiles)
      {
        for(int j = 0; j < profiles.length; ++j)
        {
          if(profiles[j] == null)
            continue;
          
          String tempStr = profiles[j].getPropertyValueByName("ProfileName");
          if(_profileNames[i].compareTo(tempStr) == 0)
          {
            bContained = true;
            boolean bRemoteAgentAtLeast660 = false;
            String hostName = _emSa.getPropertyValueByName("HostName");
            String ipAddr = null;
            // The agent version is checked through the event server's address for the monitor's
            // host name. This happens once for each template already in use.
            ipAddr = util.getIPAddressFromEvserverByHostName(hostName);
            
            bRemoteAgentAtLeast660 = util.IsRemoteAgentAtLeast(ipAddr, "6.6.0");
            
            // the remote agent is older than 6.6.0
            if(!bRemoteAgentAtLeast660)
            {
              int iAnswer = JNfxMessageBox.showWarningMessage(_rscMgr.getString("MSG_OVERWRITE_GROUP_TEMPLATE_STR"), 
                _rscMgr.getString("MSG_OVERWRITE_GROUP_TEMPLATE_TITLE"));
              // Any answer other than 16 closes the dialog and ends the filtering. On 16 the monitor
              // stops using the template, the loop continues and the template is left out of the
              // dropdown.
              if(iAnswer != 16)
              {
                closeWindow();
                return;
              }
              else
              {
              util.stopUsingTemplate(_emSa, null, tempStr);
              }
            }
            // Only the first profile with a matching name is handled.
            break;
          }
        }
        if(bContained)
        {
          temp.remove(_profileNames[i]);
        }
      }

      // Every name is checked here, including names already removed above. Vector.remove does
      // nothing for a name that is no longer present.
      INaviObject groupTemp = util.getProfileByName(_profileNames[i]);
      String groupVersion = "1";
      verstr = "1";
      sa620 = "6.2.0";
      sa620OrGreater = versionManager.IsCimomAtLeastVersion(groupTemp, sa620);
      if(sa620OrGreater)
      {
        groupVersion = groupTemp.getPropertyValueByName("Version");
      }
      
      // A template is hidden when its version differs from the monitor's, or when it contains
      // e-mail phone home outside engineering mode.
      if((version.compareToIgnoreCase(groupVersion) != 0) ||
          (util.profileContainsEmailPhoneHome(groupTemp) && !super.getEngineeringMode()))
      {
        // these profiles are not selectable in the dropdown menu
        temp.remove(_profileNames[i]);
      }
    }
    
    String [] profileNames = new String[temp.size()];
    for(int i = 0; i < temp.size(); ++i)
    {
      profileNames[i] = (String) temp.get(i);
    }
    
    // _populateControls appends to the combo box, so this method should fill it only once.
    _choices = profileNames;
    _populateControls();
  }
  
  /**
   * Replaces the template on the SA
   */
  public void onOkTask() 
  {
	  super.setChangeEventFlag(false);
	  EmUtil util = new EmUtil();
      setWaitCursor(true);
  
      String profileName = (String)jComboBox1.getSelectedItem();
  
    // return if there is no profile to copy
    if(profileName == null || profileName.length() < 1)
    {
      setWaitCursor(false);
      return;
    }
    
    // The configuration is changed only after the template copy has succeeded.
    boolean bStatus = util.copyProfileToMonitor(profileName, _emSa);
  
    // return if the copy did not work
    if(!bStatus)
    {
      setWaitCursor(false);
      return;
    }
  
    // if there is some kind of error here, the config should unlock itself
    // in order to facilitate this, we should keep our own reference here:
    INaviObject copyOfEmConfig = null;
    
    // obtain a copy of the config object (note: it is locked automatically)
    try
    {      
      copyOfEmConfig = util.getCopyOfEmconfig(_emSa);
    }
    catch(NaviAPIException e)
    {
      String errorTitle = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
      JNfxMessageBox.showErrorMessage(
        _rscMgr.getString("MSG_MONITOR_BUSY_STR"), errorTitle);
      JNfxLog.ERROR("Exception occurred", "SelectGroupTemplateDlg::onOkTask()");
      setWaitCursor(false);
      return;
    }  
    
    
    try
    {
      //need to set what the storage system name to apply to
      util.executeCommand(copyOfEmConfig, "SetGroupTemplateName", "name", profileName);
      util.executeCommand(copyOfEmConfig, "SetDoesGroupTemplateExist", "doesExist", true);
      
      Param storageSystemNameParam = new Param("storageSystemName", "all");
      Param profileNameParam = new Param("profileName", profileName);
      copyOfEmConfig.executeMethod("AddMapping", 
        new INaviActualParameter [] {storageSystemNameParam, profileNameParam}, new ParamArrayList());
      
      
      INaviValue returnStatus;
    
      // tell the SA to save the config file information to disk    
      returnStatus = util.saveConfiguration(_emSa);
      
      String hostName = _emSa.getPropertyValueByName("HostName");
      // give the appropriate error
      String messageText = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE2");
      // The host name fills argument {0} of the ERR_SAVE_CONFIG_TITLE2 pattern. For example, host
      // "sp1" turns "Save failed on {0}" into "Save failed on sp1".
      MessageFormat messageFormat = new MessageFormat(messageText);
      String args[] = {hostName};
      String title = messageFormat.format(args);
    
      try
      {
        if(returnStatus != null)
        {
          ErrorWrapper errorHelper = new ErrorWrapper(returnStatus);
          
          if(!errorHelper.getSuccess())
          {
            JNfxMessageBox.showErrorMessage(returnStatus, title);
          }
          // The action message is posted whenever a status came back, even when the status reports
          // a failure.
          TemplateMessageHelper.postActionMessage(null);
        }
        // if there is any kind of error, manually unlock the config object
        // this operation will fail if the object is unlocked automatically
        else
        {
          // Without a status there is no way to tell whether the save released the lock, so the
          // copy is unlocked here.
          JNfxLog.DEBUG("Cannot get the status of saving configuration", "SelectGroupTemplateDlg::onOkTask()");
          if(copyOfEmConfig != null)
          {
            util.unlockConfig(copyOfEmConfig);
          } 
        } 
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception occurred", "SelectGroupTemplateDlg::onOkTask()");    
        if(copyOfEmConfig != null)
        {
          util.unlockConfig(copyOfEmConfig);
        } 
      }
    }
    // if there is any kind of error, manually unlock the config object
    // this operation will fail if the object is unlocked automatically
    catch(Exception e)
    {
      String errorTitle = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");
      JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), errorTitle);
      JNfxLog.DEBUG("Exception occurred", "SelectGroupTemplateDlg::onOkTask()");
      if(copyOfEmConfig != null)
      {
        util.unlockConfig(copyOfEmConfig);
      } 
    }
  
    setWaitCursor(false);
  }
  
  
  /**
   * _populateControls
   * piggyback into the drop down box
   *
   */
  private void _populateControls()
  {
    if(_choices != null && _choices.length > 0)
    {
      for(int i = 0; i < _choices.length; ++i)
      {
        jComboBox1.addItem(_choices[i]);
      }
      jComboBox1.setSelectedIndex(0);
    }
  }
}
