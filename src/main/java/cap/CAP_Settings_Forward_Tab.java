/*
 * Builds the file-forwarding settings tab, which edits a list of destination sites, the default
 * destination with its ID / case number, and the corporate repository with its directory. A single
 * DefaultComboBoxModel holds the working list of FTPSiteInfo entries. As that model's
 * ListDataListener, the panel copies each insertion, removal and change into the separate models
 * of three combo boxes, so edits go to the list and the combos follow. setValues reloads the list
 * and controls from CAP_Settings and CAP_FTPSettings, validateChanges checks the inputs, and
 * saveSettings writes the list, the chosen defaults and the repository back, then refreshes the
 * repository menu. The inner dialog adds or modifies one destination; it validates the fields and,
 * for user:password security, tests the login before changing the list.
 */
package cap;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.JLabelledPasswordField;
import com.emc.clariion.utility.JLabelledTextField;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Works as a tab of CAP_Settings_Dialog through its public setValues, validateChanges and
 * saveSettings methods. It listens both to its own working list, as a ListDataListener, and to the
 * destination combo, as an ItemListener.
 */
public class CAP_Settings_Forward_Tab extends JPanel implements CAP_Settings_DialogInterface, ListDataListener, ItemListener
{
  
  /**
   * Protocols accepted by the destination dialog, compared ignoring case, so "FTP" and "Http" both
   * pass; the same array also builds the error message.
   */
  public final static String[] SUPPORTED_PROTOCOLS = {"ftp", "http"};
  /**
   * Appears only in the invalid-URL message; the length limit itself is enforced by the regular
   * expression in isValidURL, whose 1 + 22 + 1 characters give the same maximum of 24.
   */
  public static final int URL_MAX_LENTH = 24; 
  
  /**
   * Working copy of the destination list, created lazily by __initFtpDestinationsAndCombos; the
   * three combos mirror it through the ListDataListener methods, so entries should be added,
   * removed and replaced here rather than in the combos.
   */
  private DefaultComboBoxModel				 _ftpList;
  
  /**
   * Browsing combo whose selection fills the read-only detail fields and picks the entry that
   * Modify and Delete act on.
   */
  private JComboBox					    _destListComboBox;
  private JComboBox                _corpReposComboBox;
  private JComboBox          _defaultDestComboBox;
  
  private JButton							_addDestButton;
  private JButton							_modifyDestButton;
  private JButton							_delDestButton;
  
  private JLabelledTextField	        _FFNameText;
  private JLabelledTextField	        _FFURLText;
  private JLabelledTextField	        _FFProtocolText;
  private JLabelledTextField	        _FFSecurityText;
  
  private JCheckBox                 _alwaysEnableFFCheckBox;
  
  /**
   * Owning dialog, used only to position the destination details dialog.
   */
  private CAP_Settings_Dialog _settingDlg;
  private JTextField _corpRepositoryDir;
  /**
   * ID / case number for the default destination; enabled only while the selected default
   * destination needs a destination directory.
   */
  private JTextField _defaultDir;
	
	public CAP_Settings_Forward_Tab(CAP_Settings_Dialog settingsDlg)
  {
	  _settingDlg = settingsDlg;
	  
	  try
    {
      // Construction errors are reported rather than thrown, so a failure here can leave the panel
      // partly built.
      _init();
    }
    catch(Exception e)
    {
      Logger.report(e);
    }
  }
  
  /**
   * Only SELECTED events are handled, so deselecting the previous entry does not clear the fields;
   * the cast expects the combo to hold FTPSiteInfo objects, as the mirrored list does.
   */
  public void itemStateChanged( ItemEvent e )
  {
    if(e.getStateChange() == ItemEvent.SELECTED)
    {
      FTPSiteInfo dest = (FTPSiteInfo) e.getItem();
      _FFNameText.setText(dest.getSiteName());
      _FFURLText.setText(dest.getSiteURL());
      _FFProtocolText.setText(dest.getProtocol());
      _FFSecurityText.setText(dest.getSecurityForViewing());
    }
  }
  
  public void intervalAdded( ListDataEvent e )
  {
	  int index0 = e.getIndex0();
      int index1 = e.getIndex1();
      
      // Walks the added range backwards and inserts each entry at index0, which rebuilds the
      // original order: for A, B, C added at 2..4, C goes in at 2, then B at 2 pushes C to 3, then
      // A at 2 gives A, B, C at 2..4.
      for(int i = index1; i >= index0; --i)
      {
        Object o = _ftpList.getElementAt(i);
        ((DefaultComboBoxModel)_destListComboBox.getModel()).insertElementAt(o, index0);
        ((DefaultComboBoxModel)_defaultDestComboBox.getModel()).insertElementAt(o, index0);
        ((DefaultComboBoxModel)_corpReposComboBox.getModel()).insertElementAt(o, index0);
      }
    
  }
  
  public void intervalRemoved( ListDataEvent e )
  {
	  
	  int index0 = e.getIndex0();
      int index1 = e.getIndex1();
      
      // Removes at index0 once per removed entry, because each removal shifts the following
      // entries down; a removal of 1..3 takes out position 1 three times.
      for(int i = index0; i <= index1; ++i)
      {
    	  ((DefaultComboBoxModel)_destListComboBox.getModel()).removeElementAt(index0);
    	  ((DefaultComboBoxModel)_defaultDestComboBox.getModel()).removeElementAt(index0);
    	  ((DefaultComboBoxModel)_corpReposComboBox.getModel()).removeElementAt(index0);
      }
         
  }
  
  /**
   * Replaces each changed entry in the three combos with the current object from the working list
   * by removing it and reinserting it at the same index.
   */
  public void contentsChanged( ListDataEvent e )
  {
	  int index0 = e.getIndex0();
      int index1 = e.getIndex1();
      
      // DefaultComboBoxModel reports a selection change as a contents change with both indexes at
      // -1; that carries no entries to copy, so it is skipped.
      if(index0 == -1  && index1 == -1)
        return;
      
      for(int i = index0; i <= index1; ++i)
      {
        Object o = _ftpList.getElementAt(i);
        ((DefaultComboBoxModel)_destListComboBox.getModel()).removeElementAt(i);
        ((DefaultComboBoxModel)_defaultDestComboBox.getModel()).removeElementAt(i);
        ((DefaultComboBoxModel)_corpReposComboBox.getModel()).removeElementAt(i);
        
        ((DefaultComboBoxModel)_destListComboBox.getModel()).insertElementAt(o, i);
        ((DefaultComboBoxModel)_defaultDestComboBox.getModel()).insertElementAt(o, i);
        ((DefaultComboBoxModel)_corpReposComboBox.getModel()).insertElementAt(o, i);
      }
    
  }
  
  /**
   * Writes the tab's state to CAP_Settings and CAP_FTPSettings; it does no validation of its own,
   * which validateChanges provides.
   */
  public void saveSettings()
  {
    
    CAP_Settings.setFtpEnableForward(_alwaysEnableFFCheckBox.isSelected());
    
    FTPSiteInfo selectedCorpRepos = (FTPSiteInfo)_corpReposComboBox.getSelectedItem();
    CAP_Settings.getCorpRepository();
    // The repository is stored by site name; the cast and call expect an entry to be selected in
    // the repository combo.
    CAP_Settings.setCorpRepository(selectedCorpRepos.getSiteName());
    if(selectedCorpRepos.needsDestDir())
    {
      //Only store the Corporate Repository Directory if the selected repository needs one
      String altSYRIdCase = _corpRepositoryDir.getText().trim();
      CAP_Settings.setCorporateRepositoryDir(altSYRIdCase);
    }
    
    // Copies the working list in display order, so additions, modifications and deletions made on
    // this tab reach CAP_FTPSettings only at this point.
    ArrayList array = new ArrayList<FTPSiteInfo>();
   
    for(int i = 0; i < _ftpList.getSize(); ++i)
    {
      array.add(_ftpList.getElementAt(i));
    }
    
    CAP_FTPSettings.setFTPDestList(array);
    
    //Save the selected ID
    FTPSiteInfo dest = (FTPSiteInfo)_defaultDestComboBox.getSelectedItem();
    // The default destination and its ID are saved only when forwarding is always enabled, which
    // _setSelectedDefaultDestAndID checks.
    if(dest != null)
      _setSelectedDefaultDestAndID(dest);
      
    
    //update the corporate Repository dest on the menu
    CorporateRepository.getInstance().adjustMenu();
    
  }
  
  public void setValues()
  {
    _showValuesFromSettings();
  }
  
  public boolean validateChanges()
  {
    return _validateForwardSettingsInput();
  }
  
  /**
   * Reloads the tab from stored settings; it runs once from _init and again on each setValues, so
   * every step has to tolerate a repeated run.
   */
  private void _showValuesFromSettings()
  {
    // Refilling the working list also refills all three combos through the list listeners.
    __initFtpDestinationsAndCombos();
    // Removing before adding keeps exactly one registration of this item listener, however often
    // the values are reloaded.
    _destListComboBox.removeItemListener(this);
    _destListComboBox.addItemListener(this);
    // Selecting the first entry fires itemStateChanged, which fills the detail fields.
    _destListComboBox.setSelectedIndex(0);
    // _init attaches the combo action listeners before it calls this method, so these selections
    // also run _enableAltSYRSiteIDCaseAccordingly and _enableDefaultdirAccordingly.
    _corpReposComboBox.setSelectedItem(CAP_FTPSettings.getCorpRepositorySiteInfo());
    _defaultDestComboBox.setSelectedItem(CAP_FTPSettings.getDefaultFTPSiteInfo());
    
    if(CAP_Settings.isFtpEnableForward())
    {
      _alwaysEnableFFCheckBox.setSelected(true);
      _defaultDestComboBox.setEnabled(true);
    }
    else
    {
      _alwaysEnableFFCheckBox.setSelected(false);
      _defaultDestComboBox.setEnabled(false);
    }
    
    // Runs after the default destination is selected, so the stored ID / case number is shown for
    // it; the combo's own listener only re-applies the field's current text.
    _enableDefaultdirAccordingly(CAP_Settings.getDefaultDestinationDir());
    
    FTPSiteInfo corpRepository = CAP_FTPSettings.getCorpRepositorySiteInfo();
    // The directory field follows the stored repository: when a directory is needed it is enabled,
    // white and filled with the saved directory; otherwise it is disabled, cleared and grey.
    if(corpRepository.needsDestDir())
    {
      _corpRepositoryDir.setEnabled(true);
      _corpRepositoryDir.setBackground(Color.white);
      if(CAP_Settings.getCorporateRepositoryDir() != null && CAP_Settings.getCorporateRepositoryDir().length() != 0)
      {
        _corpRepositoryDir.setText(CAP_Settings.getCorporateRepositoryDir());
      }
    }
    else
    {
      _corpRepositoryDir.setEnabled(false);
      _corpRepositoryDir.setText("");
      _corpRepositoryDir.setBackground(Color.lightGray);
    }
    
  }
  
  /**
   * Returns false at the first failing check, after showing an error message; the repository
   * directory is checked first, then the default destination.
   */
  private boolean _validateForwardSettingsInput()
  {
    //Validate Corporate Repositories input (ID / Case number )
    if(!_isCorpReposSYR())
    {
      // A repository that needs a directory, or no repository selection at all, requires a
      // non-empty directory; trim turns whitespace-only input into empty.
      String id = _corpRepositoryDir.getText().trim();
      if(id == null || id.length() == 0)
      {
        String errorMsg = "Please specify coporate repository directory, i.e. ID / Case Number. ";
        JOptionPane.showMessageDialog(null, errorMsg, "Validation Error ", JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    
    //Validate if a valid ftp site is selected and valid ID if site need destDir
    if(_alwaysEnableFFCheckBox.isSelected())
    {
      FTPSiteInfo siteInfo = (FTPSiteInfo)_defaultDestComboBox.getSelectedItem();
      if(siteInfo == null)
      {
        String errorMsg = "Please select a valid destination. ";
        JOptionPane.showMessageDialog(null, errorMsg, "Validation Error ", JOptionPane.ERROR_MESSAGE);
        return false;
      }
      
      if(siteInfo.needsDestDir())
      {
        String destDir = _defaultDir.getText().trim();
        if(destDir == null || destDir.length() == 0)
        {
          String errorMsg = "Please specify ID / Case Number. ";
          JOptionPane.showMessageDialog(null, errorMsg, "Validation Error ", JOptionPane.ERROR_MESSAGE);
          return false;
        }
      }
    }
    
    return true;
    
  }
  
  /**
   * True only when a repository is selected and it needs no destination directory; with nothing
   * selected it returns false, so the directory is treated as required.
   */
  private boolean _isCorpReposSYR()
  {
    FTPSiteInfo getSelectedItem = (FTPSiteInfo) _corpReposComboBox.getSelectedItem();
    if(getSelectedItem == null)
      return false;
    
    return !getSelectedItem.needsDestDir();
  }
  
  /**
   * Stores the default destination name only while forwarding is always enabled; an empty ID, or a
   * destination that needs none, leaves the previously stored ID unchanged.
   */
  private void _setSelectedDefaultDestAndID(FTPSiteInfo dest)
  {
    if(_alwaysEnableFFCheckBox.isSelected())
    {
      CAP_Settings.setDefaultDestination(dest.getSiteName());
      if(dest.needsDestDir())
      {
        String defaultDestIdNum = _defaultDir.getText().trim();
        if(defaultDestIdNum != null && defaultDestIdNum.length() != 0)
          CAP_Settings.setDefaultDestinationDir(defaultDestIdNum);
      }
    }
  }
  
  /**
   * Builds the layout, wires the listeners and then loads the stored values; loading comes last
   * because it relies on every component and listener already existing.
   */
  private void _init()
  {
    setName("File Forwarding");
    
    setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    JPanel destListPanel = new JPanel();
    destListPanel.setBorder(BorderFactory.createTitledBorder("Destination List"));
    
    destListPanel.setLayout(new BoxLayout(destListPanel, BoxLayout.PAGE_AXIS));
    
    _destListComboBox = new JComboBox();
    _destListComboBox.setPreferredSize(new Dimension(40,20));
    
    JPanel destListComboBoxPanel = new JPanel();
    destListComboBoxPanel.setLayout(new BoxLayout(destListComboBoxPanel, BoxLayout.LINE_AXIS));
    destListComboBoxPanel.add(_destListComboBox);
    destListComboBoxPanel.add(Box.createRigidArea(new Dimension(10,0)));
    
    _addDestButton = new JButton("Add");
    destListComboBoxPanel.add(_addDestButton);
    destListComboBoxPanel.add(Box.createRigidArea(new Dimension(5,0)));
    
    _modifyDestButton = new JButton("Modify");
    destListComboBoxPanel.add(_modifyDestButton);
    destListComboBoxPanel.add(Box.createRigidArea(new Dimension(5,0)));
    
    _delDestButton = new JButton("Delete");
    destListComboBoxPanel.add(_delDestButton);
    
    destListComboBoxPanel.add(Box.createHorizontalGlue());
    
    destListPanel.add(destListComboBoxPanel);
    destListPanel.add(Box.createRigidArea(new Dimension(0,5)));
    
    JPanel detailPanel = new JPanel();
    detailPanel.setBorder(BorderFactory.createTitledBorder(" Details "));
    detailPanel.setLayout(new GridLayout(4,1));
    
    _FFNameText = new JLabelledTextField("Name:");
    _FFNameText.setEditable(false);
    detailPanel.add(_FFNameText);
    
    _FFURLText = new JLabelledTextField("URL:");
    _FFURLText.setEditable(false);
    detailPanel.add(_FFURLText);
    
    _FFProtocolText = new JLabelledTextField("Protocol:");
    _FFProtocolText.setEditable(false);
    detailPanel.add(_FFProtocolText);
    
    _FFSecurityText = new JLabelledTextField("Security:");
    _FFSecurityText.setEditable(false);
    detailPanel.add(_FFSecurityText);
    
    destListPanel.add(detailPanel);
    add(destListPanel);
    
    JPanel defaultFFPanel = new JPanel();
    defaultFFPanel.setBorder(BorderFactory.createTitledBorder(" Set Default actions"));
    defaultFFPanel.setLayout(new GridLayout(2,2));
     
    _alwaysEnableFFCheckBox = new JCheckBox("Always enable file forwarding");
    defaultFFPanel.add(_alwaysEnableFFCheckBox);
    
    _defaultDestComboBox = new JComboBox();
    defaultFFPanel.add(_defaultDestComboBox);
    defaultFFPanel.add(new JLabel("  ID / Case Number: "));
    
    _defaultDir = new JTextField();
    defaultFFPanel.add(_defaultDir);
    
    JPanel defaultCorpReposPanel = new JPanel();
    defaultCorpReposPanel.setBorder(BorderFactory.createTitledBorder("Corporate Repository"));
    
    defaultCorpReposPanel.setLayout(new GridLayout(2,2));
    defaultCorpReposPanel.add(new JLabel("Name"));
    defaultCorpReposPanel.add(new JLabel("Directory"));
    
    _corpReposComboBox = new JComboBox();
    defaultCorpReposPanel.add(_corpReposComboBox);
    _corpRepositoryDir = new JTextField();
    defaultCorpReposPanel.add(_corpRepositoryDir);
    
    // Pre-fills the repository directory; _showValuesFromSettings later sets or clears it again,
    // depending on the selected repository.
    String idNum = CAP_Settings.getCorporateRepositoryDir();
    if(idNum != null && idNum.length() != 0 )
      _corpRepositoryDir.setText(idNum);
    
    add(defaultFFPanel);
    add(defaultCorpReposPanel);
    
    add(Box.createRigidArea(new Dimension(0,5)));
    
    //Add Listeners
    _addDestButton.addActionListener(new ActionListener()
                                     {
                                       public void actionPerformed( ActionEvent e )
                                       {
                                         _performAdd();
                                       }
                                     });
    
    _modifyDestButton.addActionListener(new ActionListener()
                                        {
                                          public void actionPerformed( ActionEvent e )
                                          {
                                            _performModify();
                                          }
                                        });
    
    _delDestButton.addActionListener(new ActionListener()
                                     {
                                       public void actionPerformed( ActionEvent e )
                                       {
                                         _performDel();
                                       }
                                     });
    
    _corpReposComboBox.addActionListener(new ActionListener()
                                         {
                                           public void actionPerformed( ActionEvent e )
                                           {
                                             _enableAltSYRSiteIDCaseAccordingly();
                                           }
                                         });
    
    _alwaysEnableFFCheckBox.addActionListener(new ActionListener()
                                              {
                                                public void actionPerformed( ActionEvent e )
                                                {
                                                  _alwaysEnableFFCheckBoxAction(); 
                                                }
                                              });
    // Passing the field's current text keeps a typed ID when the user switches between
    // destinations that need one; choosing a destination that needs none clears it.
    _defaultDestComboBox.addActionListener(new ActionListener()
                                           {
                                             public void actionPerformed( ActionEvent e )
                                             {
                                               _enableDefaultdirAccordingly(_defaultDir.getText());
                                             }
                                           });
    
    _showValuesFromSettings();
  }
  
  /**
   * Ticking the box re-enables the destination combo and lets _enableDefaultdirAccordingly decide
   * on the ID field; unticking clears the ID, so it is not kept for a later tick.
   */
  private void _alwaysEnableFFCheckBoxAction()
  {
    boolean enabled = _alwaysEnableFFCheckBox.isSelected();
    _defaultDestComboBox.setEnabled(enabled);
    if(enabled)
      _enableDefaultdirAccordingly(_defaultDir.getText()); //enable or disable the default id/case number accordingly
    else
    {
        //Clear the default dir
        _defaultDir.setEnabled(false);
        _defaultDir.setEditable(false);
        _defaultDir.setText("");
    }
  }
  
  /**
   * When the selected default destination needs a directory, the ID / case number field is enabled
   * and filled with idCaseNum (empty for null). Otherwise it is disabled and emptied; with no
   * selection it is also disabled.
   */
  private void _enableDefaultdirAccordingly(String idCaseNum)
  {
FTPSiteInfo defaultDest = (FTPSiteInfo)_defaultDestComboBox.getSelectedItem();
    
    if(defaultDest != null && defaultDest.needsDestDir())
    {
      _defaultDir.setEnabled(true);
      _defaultDir.setEditable(true);
      if(idCaseNum != null)
        _defaultDir.setText(idCaseNum);
      else
          _defaultDir.setText("");
    }
    else
    {
      _defaultDir.setEnabled(false);
      _defaultDir.setEditable(false);
      _defaultDir.setText("");
    }
  }
  
  /**
   * Enables the repository directory only when the selected repository needs one and clears it
   * otherwise, so a directory from an earlier choice is not carried over.
   */
  private void _enableAltSYRSiteIDCaseAccordingly()
  {
    boolean enabled = !_isCorpReposSYR();
      
    _corpRepositoryDir.setEnabled(enabled);
    _corpRepositoryDir.setEditable(enabled);
    if(!enabled)
    {
      //Clear the corpRepo dir
      _corpRepositoryDir.setText("");
    }
  }
  
  /**
   * Creates the working list and its single listener registration on first use, and otherwise
   * empties it. It then adds the entries of CAP_FTPSettings' destination model; because the
   * working list is a separate model, edits do not alter that model until saveSettings stores the
   * list.
   */
  private void __initFtpDestinationsAndCombos()
  {
    // fill the shared list; its list data listener mirrors the entries into the combos
    if (_ftpList == null)
    {
       _ftpList = new DefaultComboBoxModel();
        _ftpList.addListDataListener(this);
    }
    else
    {
      _ftpList.removeAllElements();
    }
    
   DefaultComboBoxModel list = CAP_FTPSettings.getFTPDestModel();                   
   for (int i = 0; i < list.getSize(); i ++ )
      _ftpList.addElement( list.getElementAt(i) );
  }
  
  /**
   * Reselects either the last entry, for example after an addition, or the entry that was selected
   * on entry; with an empty combo the index is -1, which clears the selection.
   */
  private void _setDestListCombo(boolean selecteLastItem)
  {
    FTPSiteInfo selectedItem = (FTPSiteInfo) _destListComboBox.getSelectedItem();
    if(selecteLastItem)
    {
      //Select Last Item.
      _destListComboBox.setSelectedIndex(_destListComboBox.getItemCount()-1);
    }
    else
    {
      //Select the same one as before. 
      _destListComboBox.setSelectedItem(selectedItem);
    }
  }
  
  /**
   * Opens the details dialog empty, in add mode; the dialog is modal, so this call returns only
   * after it is closed.
   */
  private void _performAdd()
  {
    DestDetailsDlg destDetails = new DestDetailsDlg ("", "", "", "", true, -1);
    destDetails.setVisible(true);
  }
  
  /**
   * The default destination cannot be deleted; any other entry, after confirmation, is removed
   * from the working list, which removes it from all three combos through intervalRemoved.
   */
  private void _performDel()
  {
    FTPSiteInfo selectedSite = (FTPSiteInfo) _destListComboBox.getSelectedItem();
    if(selectedSite.isDefaultDest())
    {
      JOptionPane.showMessageDialog(null, "Can't delete default destination!");
      return;
    }
    
    int answer = JOptionPane.showConfirmDialog(null, "Are you sure you want to delete"
 ,"Destination Deletion Confirmation", JOptionPane.YES_NO_OPTION);
    // No and closing the dialog both leave the list unchanged.
    if(answer == JOptionPane.YES_OPTION)
    {
      _ftpList.removeElement(selectedSite);
      ((DefaultComboBoxModel)_destListComboBox.getModel()).removeElement(selectedSite);
    }
   
  }
  
  /**
   * Refuses the default destination, then opens the dialog in modify mode, pre-filled from the
   * detail fields, which itemStateChanged keeps in step with the selected entry.
   */
  private void _performModify()
  {
    FTPSiteInfo selectedSite = (FTPSiteInfo) _destListComboBox.getSelectedItem();
    if(selectedSite.isDefaultDest())
    {
      JOptionPane.showMessageDialog(null, "Can't Modify default destination!");
      return;
    }
    
    DestDetailsDlg destDetails = new DestDetailsDlg (_FFNameText.getText(), _FFURLText.getText(), _FFProtocolText.getText(), 
                                                      _FFSecurityText.getText(), false, _destListComboBox.getSelectedIndex());
    destDetails.setVisible(true);
  }
  
  /**
   * Modal add/modify dialog for one destination; it reads and changes the enclosing tab's working
   * list and destination combo directly.
   */
  class DestDetailsDlg extends JDialog implements ActionListener
  {
    private JButton __oKButton;
    private JButton __cancelButton;
    
    private JLabelledTextField __destNameText;
    private JLabelledTextField __destURLText;
    private JLabelledTextField __destProtocolText;
    private JLabelledComboBox __destSecurityCombo;
    private JLabelledTextField __destUserName;
    private JLabelledPasswordField __destPassword;
    private boolean __addDest; //If true, the DestDetailsDlg is Add, otherwise is modify
    
    /**
     * Security string built by validateDestDetailInput, either the query value or user:password,
     * and read by actionPerformed when it builds the site.
     */
    private String __destSecurityString    = "";
    
    /**
     * Message of the latest failed check, shown by actionPerformed.
     */
    private String __validationError = "";
    private int __selectedFtpSiteIndex = -1;
    
    /**
     * Creates the fields before _init lays them out; empty or null arguments leave the fields
     * blank. A non-empty Security other than the query value selects the UserName:Password entry.
     * Only name, URL and protocol are pre-filled.
     */
    public DestDetailsDlg(String destName, 
                          String destURL, 
                          String destProtocol, 
                          String Security,
                          boolean addDest,
                          int selectedFtpSiteIndex)
    {
      __oKButton                    = new JButton("OK");
      __cancelButton                = new JButton("Cancel");
      
      __destNameText                = new JLabelledTextField("Name");
      __destURLText                 = new JLabelledTextField("URL");
      __destProtocolText            = new JLabelledTextField("Protocol");
      __destSecurityCombo           = new JLabelledComboBox("Security");
      __destUserName                = new JLabelledTextField("UserName");
      __destPassword                = new JLabelledPasswordField("Password");
      
      _init();
      if(destName != null && destName.length() != 0 )
        __destNameText.setText(destName);
      if(destURL != null && destURL.length() != 0 )
        __destURLText.setText(destURL);
      if(destProtocol != null && destProtocol.length() != 0 )
        __destProtocolText.setText(destProtocol);
      
      __destSecurityCombo.addItem(FTPSiteInfo.SECURITY_QUERY);
      __destSecurityCombo.addItem("UserName:Password");
      
      if(Security != null && Security.length() != 0 )
      {
        if(Security.equalsIgnoreCase(FTPSiteInfo.SECURITY_QUERY))
        {
          __destSecurityCombo.setSelectedIndex(0);
        }
        else
        {
          __destSecurityCombo.setSelectedIndex(1);
        } 
      }
      
     // Aligns the user name and password fields with the security choice made above.
     setNamePwdFiledByComboAction();
     __addDest = addDest;
     __selectedFtpSiteIndex = selectedFtpSiteIndex;
    }
    
    /**
     * Handles Cancel, OK and changes of the security combo; after OK the dialog stays open
     * whenever validation or the login test fails.
     */
    public void actionPerformed( ActionEvent e )
    {
      Object source = e.getSource();
      if(source == __cancelButton)
      {
        dispose();
      }
      else if(source == __oKButton)
      {
        boolean result = validateDestDetailInput();
        if(result)
        {
          FTPSiteInfo site = new FTPSiteInfo();
          
          site.setSiteValues(__destNameText.getText().trim(), 
                             __destURLText.getText().trim(),
                             __destProtocolText.getText().trim(),
                             __destSecurityString,
                             false, ".");
          
          boolean valueGood = true;
          // Only user:password security is tested with a live connection before saving; the query
          // value is saved without a test.
          Matcher m = FTPSiteInfo.SECURITY_USER_PASSWORD_PATTERN.matcher(__destSecurityString);
          if(m.matches())
          {
            valueGood = FTP_Upload_Download.isConnectionGood(site);
            if(!valueGood)
            {
               String errorMsg = "Can't login to " + site.getSiteName() + " using specified username and password." ; 
              JOptionPane.showMessageDialog(null,errorMsg,  site.getSiteName() + " Login Error ", JOptionPane.ERROR_MESSAGE);
            }
          }
          
          if(valueGood)
          {
            if(__addDest)
            {
              // Appending to the working list fires intervalAdded, which appends the site to all
              // three combos.
              _ftpList.addElement(site);
            }
            else
            {
              // Replaces the entry at the combo's selected position, which matches the working
              // list because the combos mirror it; removing and then inserting keeps the site at
              // the same position.
              int index = _destListComboBox.getSelectedIndex();
              _ftpList.removeElementAt(index);
              _ftpList.insertElementAt(site, index);
              Logger.report("Handle Modify operation");
            }
            dispose();
          }
          
        }
        else
        {
          JOptionPane.showMessageDialog(null, __validationError, "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
      else if(source == __destSecurityCombo)
      {
        setNamePwdFiledByComboAction();
      }

    }
    
    /**
     * Sets up the modal dialog, positioned relative to the settings dialog; OK starts disabled
     * until the name field receives input.
     */
    private void _init()
    {
      setModal(true);
      setTitle("Destination Details");
      setSize(new Dimension(300,205));
      setLocationRelativeTo(_settingDlg);

      Container contentPane = getContentPane();

      JPanel mainPanel = new JPanel();

      mainPanel.setLayout(new GridLayout(6,1));

      mainPanel.add(__destNameText);
      mainPanel.add(__destURLText);
      mainPanel.add(__destProtocolText);
      mainPanel.add(__destSecurityCombo);
      mainPanel.add(__destUserName);
      mainPanel.add(__destPassword);

      JPanel buttonPanel = new JPanel();
      buttonPanel.add(__oKButton);
      buttonPanel.add(__cancelButton);

      contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.PAGE_AXIS)); 
      
      contentPane.add(mainPanel);
      contentPane.add(buttonPanel);

      __oKButton.addActionListener(this);
      __cancelButton.addActionListener(this);
      __destSecurityCombo.addActionListener(this);
      
      __oKButton.setEnabled(false);
  __destNameText.getDocument().addDocumentListener(new MyDocumentListener());
    }

    //OK is enabled upon any type into the text filed
    class MyDocumentListener implements DocumentListener
    {

      /**
       * Any insertion enables OK; deleting text never disables it again, so validation on OK still
       * has to catch an empty name.
       */
      public void insertUpdate( DocumentEvent e )
      {
        __oKButton.setEnabled(true);
      }

      public void removeUpdate( DocumentEvent e )
      {
      }

      public void changedUpdate( DocumentEvent e )
      {
        
      }
      
    }

    /**
     * Index 0 is the query entry added first in the constructor, which needs no credentials; index
     * 1 enables the user name and password fields.
     */
    private void setNamePwdFiledByComboAction()
    {
      if(__destSecurityCombo.getSelectedIndex() == 0)
      {
        __destUserName.setEnabled(false);
        __destPassword.setEnabled(false);
      }
      else
      {
        __destUserName.setEnabled(true);
        __destUserName.setBackground(Color.white);
        __destPassword.setEnabled(true);
        __destPassword.setBackground(Color.white);
      }
    }

    /**
     * Checks the inputs in order: security, site name, duplicate name, URL, then protocol. It
     * returns false at the first failure with __validationError set, and it stores
     * __destSecurityString for actionPerformed.
     */
    private boolean validateDestDetailInput()
    {
      boolean result = true;
      String siteName = __destNameText.getText().trim();
      String siteURL = __destURLText.getText().trim();
      String siteProtocol = __destProtocolText.getText().trim();

       if(__destSecurityCombo.getSelectedIndex() == 0)
       {
         __destSecurityString = FTPSiteInfo.SECURITY_QUERY;
       }
       else
       {
         String userName = __destUserName.getText().trim();
         char[] passwordCharArray = __destPassword.getPassword();
         String password = new String(passwordCharArray);

         if((userName == null || userName.length() == 0) ||
            (password == null || password.length() == 0))
         {
           __validationError =  "User Name or Password is empty. ";
           return false;
         }
         // For user bob and password x, the stored security string is bob:x, which isValidSecurity
         // then matches against the user:password pattern.
         __destSecurityString = userName + ":" + password; 
       }
       
       if(!isValidSecurity(__destSecurityString))
       {
         __validationError = "Security: " + __destSecurityString + " is not supported.";
         __validationError += "Supported Security are "+FTPSiteInfo.SECURITY_QUERY + " or " + " UserName:Password";
         return false;
       }
       
       if(!isValidSiteName(siteName))
       {
         __validationError = "Site Name is not valid, it can only contain Alphabetic, number and underscore.";
         return false;
       }
       
       //ADD: Validate no with same site name
       //MODIFY: Validate no with same site name except this site (diff index for JCombo)
       if(__addDest)
       {
         //ADD case
         for(int i = 0; i < _ftpList.getSize(); ++i)
         {
           // Names are compared ignoring case, so adding MySite fails when mysite is already
           // listed.
           FTPSiteInfo oneSite = (FTPSiteInfo)_ftpList.getElementAt(i);
           if(siteName.equalsIgnoreCase(oneSite.getSiteName()))
           {
             __validationError = siteName + " already Exist. ";
             return false;
           }  
         }
       }
       else
       {
         //Modify case.
         //Validate no with same site name except this site (diff index for JCombo)
         int selectedComboIndex = _destListComboBox.getSelectedIndex();
         
         for(int i = 0; i < _destListComboBox.getItemCount(); ++i)
         {
           // In modify mode each combo item's toString is compared, skipping the selected
           // position, so a site may keep its own name.
           String item = _destListComboBox.getItemAt(i).toString();
           if( i != selectedComboIndex  && (siteName.equalsIgnoreCase(item)) )
           {
               __validationError = siteName + " already Exist. ";
               return false;
           }
         }
         
         
       }

       // isInputEmpty sets its own message, which the next line replaces.
       if(isInputEmpty(siteURL, "Site URL"))
       {
         __validationError = "Site URL is empty.";
         return false;
       }
       
       // Protocol checks run only once the URL passes isValidURL; an invalid URL returns with the
       // length message.
       if(isValidURL(siteURL))
       {
         if(isInputEmpty(siteProtocol, "Site Protocol"))
         {
           __validationError = "Site Protocol is empty.";
           return false;
         }
         
         if(!isSupportedProtocol(siteProtocol))
         {
           // Builds a comma-separated list of SUPPORTED_PROTOCOLS and drops the trailing comma,
           // giving ftp,http.
           StringBuffer supportedProtocolSB = new StringBuffer();
           for(int i = 0; i < SUPPORTED_PROTOCOLS.length; ++i)
           {
             supportedProtocolSB.append(SUPPORTED_PROTOCOLS[i]);
             supportedProtocolSB.append(",");
           }
           
           if(supportedProtocolSB.length() > 0)
             supportedProtocolSB.deleteCharAt(supportedProtocolSB.length()-1);
           
           __validationError = siteProtocol + " protocol is not supported. ";
           __validationError += "Suppoted Protocols are " + supportedProtocolSB.toString() + ".";
           return false;
         }
       }
       else
       {
         __validationError = "Site URL is not valid or has more than " + URL_MAX_LENTH + " characters. ";  
         return false;
       }

      return result;
    }
    
    /**
     * Accepts anything utils.isValidAddress accepts. Otherwise the URL must be 2 to 24 characters
     * of letters, digits, '-' and '.', must begin and end with a letter or digit, must contain a
     * letter if it begins with a digit, and must never have two separators side by side.
     */
    private boolean isValidURL(String url)
    {
      boolean _isValid = false;
      if(utils.isValidAddress(url))
        return true;
      
      //An url is valid if it fully match the following substrings separated by dot ('.')
      //1. alphabetic (required)
      //2. numbers (optional)
      //3. dash '-'(optional)
      Pattern p = Pattern.compile("\\A[a-zA-Z0-9]([a-zA-Z0-9\\-\\.]{0,22})[a-zA-Z0-9]\\Z"); //First and last char can't be '.' or '-'
      Matcher m = p.matcher(url);
      
      
      if(m.matches())
      {
        int i = 1;
        // A URL starting with a digit is rejected if no later character is a letter: 123-45 fails,
        // while 1host passes this step.
        if(Character.isDigit(url.charAt(0)))
        {
          //url begins with number, must includes alphabetic
          
          while(!_isValid && i < url.length())
          {
            if(Character.isLetter(url.charAt(i)))
              _isValid = true;
            else
              ++i;
          }
          
          if(!_isValid && i >= url.length())
            return false;
        }
        
        // Each '-' or '.' is checked against the next character, which is then skipped. host-1.lab
        // passes, while a.-b and a--b fail; finishing the loop without a rejection makes the URL
        // valid.
        for(i = 1; i < url.length()-1; ++i) //Skip start char and end char
        {
          if(url.charAt(i) == '-' || url.charAt(i) == '.')
          {
            //dash can't follow by '.' or vise versa
            ++i;
            if(url.charAt(i) == '.' || url.charAt(i) == '-')
              return false;
          }
        }
        
        if(i >= url.length()-1)
        {
          _isValid = true;
        }
      }
      
      return _isValid;
    }
    
    
    
    /**
     * Matches the protocol against SUPPORTED_PROTOCOLS ignoring case; any other value returns
     * false.
     */
    private boolean isSupportedProtocol(String protocol)
    {
      for(int i = 0; i < SUPPORTED_PROTOCOLS.length; ++i)
      {
        if(protocol.equalsIgnoreCase(SUPPORTED_PROTOCOLS[i]) )
          return true;
      }
      return false;
    }

    /**
     * Treats only null or the exact empty string as empty; callers pass trimmed text.
     */
    private boolean isInputEmpty(String input, String msgSubject)
    {
      if(input == null || input.equals(""))
      {
        __validationError = msgSubject + " can't be empty. ";
        return true;
      }
      return false;
    }

    /**
     * Accepts the query value ignoring case, or any string matching the user:password pattern.
     */
    private boolean isValidSecurity(String security)
    {
      Matcher m = FTPSiteInfo.SECURITY_USER_PASSWORD_PATTERN.matcher(security);
      if(!security.equalsIgnoreCase(FTPSiteInfo.SECURITY_QUERY) && !m.matches())
       return false;
      else
        return true;
    }
    
    /**
     * Requires one or more letters, digits and underscores in any case: site_01 passes, while
     * my-site and an empty name fail.
     */
    private boolean isValidSiteName(String siteName)
    {
      Pattern p = Pattern.compile("[_a-z\\d]+", Pattern.CASE_INSENSITIVE);
      Matcher m = p.matcher(siteName);
      
      if(m.matches())
        return true;
      else
        return false;
    }

  };

}
