/*
 * Provides a standard panel whose button area holds two mutually exclusive radio buttons, one to
 * retrieve the backup file and one to skip it. Their labels come from the CBEActivationWizard
 * resources, and the retrieve choice starts selected. buildButtonPanel creates both buttons and
 * stores them in the fields. setButtonActionListener then attaches one listener to both, so it
 * must run only after buildButtonPanel; before that the fields are null and addActionListener
 * throws a NullPointerException.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEStandardPanel;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CBERetrieveBackupFileRadioButtonPanel extends CBEStandardPanel {

  /**
   * Both button fields stay null until buildButtonPanel assigns them, and each later call to that
   * method replaces them.
   */
  private  JRadioButton _retrieveBackupFile           = null;
  private  JRadioButton _noBackupFileRetrieval        = null;

	/**
	 * Shared by every instance, and looked up by key for each radio button label.
	 */
	public static JNfxResourceManager rscMgr = new JNfxResourceManager( "CBEActivationWizard");	    

	public CBERetrieveBackupFileRadioButtonPanel(){
		 super();
	 }
  
  /**
   * The superclass receives the icon, text, button label and action, so this subclass adds only
   * its own button area.
   */
  public CBERetrieveBackupFileRadioButtonPanel(ImageIcon icon, String textStr, String buttonStr, ActionListener executeAction)
  {
	  
     super(icon, textStr, buttonStr, executeAction);
  }
  
  @Override
  protected JPanel buildButtonPanel()
  {
	  JPanel buttonPanel = new JPanel();

	  String retrieveStr = rscMgr.getString("RETRIEVE_RADIO_BUTTON");
	  _retrieveBackupFile = new JRadioButton(retrieveStr);      
	  // Preselecting gives the group a choice from the start; once a button in a ButtonGroup is
	  // selected, the user can switch the choice but cannot clear it.
	  _retrieveBackupFile.setSelected(true);                                    
	    //Set the component name
	  _retrieveBackupFile.setName("backupRetrievalRadioButton");
	  
	  String noRetrieveStr = rscMgr.getString("NO_RETRIEVE_RADIO_BUTTON");	  
	  _noBackupFileRetrieval = new JRadioButton(noRetrieveStr); 
	  
	    //Set the component name
	  _noBackupFileRetrieval.setName("noBackupRetrievalRadioButton");

	  //added both radio buttons in the group 
      ButtonGroup execChoiceButtonGroup = new ButtonGroup();
      // Grouping keeps exactly one choice selected once one is set; selecting the other button
      // clears this one.
      execChoiceButtonGroup.add(_retrieveBackupFile);
      execChoiceButtonGroup.add(_noBackupFileRetrieval);
      
      //Left-align the radio buttons
      _retrieveBackupFile.setAlignmentX(Component.LEFT_ALIGNMENT);
      _noBackupFileRetrieval.setAlignmentX(Component.LEFT_ALIGNMENT);
      
      //Add to the button panel so we can return it.

      buttonPanel.add(_retrieveBackupFile);
      buttonPanel.add(_noBackupFileRetrieval);    
      
      //Stack the radio buttons in one column
      buttonPanel.setLayout(new GridLayout(2,1));
      
    // A new panel and new buttons are built on each call, so listeners added before a rebuild stay
    // on the old buttons.
    return buttonPanel;
  }
  
  @Override
  public void setButtonActionListener(ActionListener actionListener){
	  // One listener serves both buttons, so it has to tell the choices apart by the event source
	  // or by the component names set above.
	  _retrieveBackupFile.addActionListener(actionListener);
	  _noBackupFileRetrieval.addActionListener(actionListener);
	  
  }
  
  
}
