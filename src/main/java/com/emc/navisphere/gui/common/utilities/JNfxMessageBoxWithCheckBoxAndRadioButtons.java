/*
 * Shows a confirmation or styled warning box with an extra check box, optionally with radio
 * buttons under it, and turns the user's choice into a return code taken from an array the caller
 * supplies. The static entry points put the check box, tooltips, radio labels and code array into
 * static fields and then call a show method inherited from JNfxMessageBox. _showPane reads those
 * fields to build the panel, and item events on the check box switch the radio buttons on and off.
 * When the pressed button yields code 16, handleCheckBoxSelection maps the check box and radio
 * state to an entry of the code array.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultStyledDocument;

public class JNfxMessageBoxWithCheckBoxAndRadioButtons extends JNfxMessageBox  implements ItemListener
{
private FxPanel      _messagePanel = null;
private FxPanel      _mainPanel    = null;

/**
 * These fields are static and shared by every instance; each entry-point call overwrites them for
 * the box it is about to show.
 */
private static FxCheckBox			_checkBox	= null;
private static String 				_checkboxTooltip= null;
private static String []			_radioButtonTextArr = null;
private static JRadioButton []		_radioButtonArr = null;
private static String []			_radioButtonTooltipArr = null;
/**
 * Codes to return: entry i belongs to radio button i, and entry 0 is used when there are no radio
 * buttons.
 */
private static int[] 				_checkBoxStatusRetVal = null;
private static boolean 				_shouldIncludeRadioButtons = false;
private static ButtonGroup 			 _radioButtonGroup = null;

/**
 * Passes no radio labels, so this overload always shows a plain check box even when
 * includeRadioButtons is true.
 */
public static int showConfirmationMessageWithCheckboxes( 
         String          	title, 
         String          	message, 
         String			checkBoxString,
         String			checkboxTooltip,
         int[]          checkBoxStatus,
		 boolean		includeRadioButtons )
{
	return showConfirmationMessageWithCheckboxes(title, message, checkBoxString, checkboxTooltip,
			checkBoxStatus, includeRadioButtons, null, null);
}

public static int showConfirmationMessageWithCheckboxes( 
         String          	title, 
         String          	message, 
         String			checkBoxString,
         String			checkboxTooltip,
         int[]          	checkBoxStatus,
		 boolean		includeRadioButtons,
		 String []		radioButtonTextArr,
		 String [] 		radioButtonTooltipArr)
{
    JNfxMessageBoxWithCheckBoxAndRadioButtons msgBox =
        new JNfxMessageBoxWithCheckBoxAndRadioButtons();

	_checkBox = new FxCheckBox(checkBoxString);
 	_checkboxTooltip = checkboxTooltip;
 	_checkBoxStatusRetVal = checkBoxStatus;
	// Radio buttons appear only when they are asked for and labels are given, e.g. true with null
	// labels still gives a plain check box.
	_shouldIncludeRadioButtons = includeRadioButtons && radioButtonTextArr != null;
 	if(_shouldIncludeRadioButtons)
 	{
		if(radioButtonTextArr != null)
		{
				_radioButtonTextArr = radioButtonTextArr;
				// Holds empty slots only; the buttons themselves are created in _showPane.
				_radioButtonArr = new JRadioButton[_radioButtonTextArr.length];
		}
		// Must have at least as many entries as the labels, because _showPane reads a tooltip for
		// each label position.
		_radioButtonTooltipArr = radioButtonTooltipArr; 
	}
	return msgBox.showConfirmation(title, message, "");
}

public static int showStyledWarningMessageWithCheckboxes(DefaultStyledDocument styledDoc, 
				String           title,
				String			checkBoxString,
				String			checkboxTooltip,
				int[]           checkBoxStatus,
				boolean			includeRadioButtons,
				String []		radioButtonTextArr,
				String [] 		radioButtonTooltipArr,
				String			detailMessage)
{
  JNfxMessageBoxWithCheckBoxAndRadioButtons msgBox =
      new JNfxMessageBoxWithCheckBoxAndRadioButtons();

	_checkBox = new FxCheckBox(checkBoxString);
 	_checkboxTooltip = checkboxTooltip;
 	_checkBoxStatusRetVal = checkBoxStatus;
	_shouldIncludeRadioButtons = includeRadioButtons && radioButtonTextArr != null;
 	if(_shouldIncludeRadioButtons)
 	{
		if(radioButtonTextArr != null)
		{
			_radioButtonTextArr = radioButtonTextArr;
			_radioButtonArr = new JRadioButton[_radioButtonTextArr.length];   
		}
		_radioButtonTooltipArr = radioButtonTooltipArr; 
	}
	 
	return msgBox.showStyledWarning(styledDoc, title, "", null, detailMessage);
}

/**
 * Passes no radio labels, so only the check box is shown.
 */
public static int showStyledWarningMessageWithCheckboxes(DefaultStyledDocument styledDoc, String title,
                        String checkBoxString, String checkBoxTooltip, int[] checkboxStatusArr,
                        boolean includeRadioButtons, String detailMessage)
{
       return showStyledWarningMessageWithCheckboxes(styledDoc, title,
                checkBoxString,checkBoxTooltip,checkboxStatusArr,
                includeRadioButtons,null,null, detailMessage);
 } 


/**
 * Builds the dialog from _optionPane: the scrolling message, the check box area when showContinue
 * is set and checkBoxText is non-null, and the icon. It then shows the dialog modally or not and
 * returns the button code, routing code 16 through the check box mapping.
 */
protected int _showPane( JScrollPane messageScrollPane,  
                      String                title, 
                      boolean               showContinue, 
                      int                   messageType,
                      JButton[]             buttons,
                      boolean               modal,
			String		checkBoxText,
                      Dimension             preferredSize,
                      Border				border )
{
    JPanel                      iconPanel = new JPanel();               
    JLabel                      iconLabel = new JLabel();   
    ImageIcon                   icon;   

    JNfxResourceManager rm = new JNfxResourceManager("Framework");
    // The dialog is parented to the top-most window, and the title is set afterwards.
    _msgDialog = _optionPane.createDialog(FxSwingUtilities.getTopMostWindow(), null);
    _msgDialog.setTitle(title);

    _mainPanel = new FxPanel(new BorderLayout());

    // Uses the caller's border if given, otherwise a raised etched border.
    if (border != null)
    	messageScrollPane.setBorder(border);
    else
    	messageScrollPane.setBorder(
					new EtchedBorder(EtchedBorder.RAISED));
    
    // With an empty border, the scroll pane and its viewport are made transparent so the panel
    // background shows through.
    if (border instanceof EmptyBorder) {
    	messageScrollPane.getViewport().setOpaque(false);
			messageScrollPane.setOpaque(false);	
    }
    
    _messagePanel = new FxPanel(new BorderLayout());
    _messagePanel.add(messageScrollPane, BorderLayout.CENTER);

    if (showContinue)
    {
        JLabel continueLabel = null;
        // A non-null checkBoxText only turns the check box area on; the check box keeps the label
        // it was created with in the entry point.
        if((null != checkBoxText))
        {
                String checkBoxStr = checkBoxText;
                FxPanel checkboxPanel = new FxPanel(new BorderLayout());
                FxPanel checkBoxRowPanel = null;
		FxPanel radioButtonPanel = null;
        FxPanel innerCheckBoxPanel = new FxPanel(new BorderLayout());
        // Starts unchecked each time, so the radio buttons created below all begin disabled.
        _checkBox.setSelected(false);
		_checkBox.setToolTipText(_checkboxTooltip);
        _checkBox.addItemListener(this);
       if(_shouldIncludeRadioButtons)
	    {
                    checkBoxRowPanel = new FxPanel();
                    radioButtonPanel = new FxPanel();
    	            radioButtonPanel.setLayout(new BoxLayout(radioButtonPanel,BoxLayout.Y_AXIS));

		            // The button group lets only one radio button be selected at a time.
		            _radioButtonGroup = new ButtonGroup();
                    for(int i = 0; i < _radioButtonTextArr.length; i++)
		            {
		            	_radioButtonArr[i] = new JRadioButton(_radioButtonTextArr[i]);
		            	_radioButtonArr[i].setEnabled( _checkBox.isSelected() );
                        _radioButtonArr[i].setToolTipText(_radioButtonTooltipArr[i]);
			_radioButtonGroup.add(_radioButtonArr[i]);
                                radioButtonPanel.add(_radioButtonArr[i]);
		            }		
                    checkBoxRowPanel.setLayout(new BoxLayout(checkBoxRowPanel, BoxLayout.X_AXIS));
                    // The 30-pixel strut indents the radio column under the check box.
                    checkBoxRowPanel.add(Box.createRigidArea(new Dimension(30, 0)));
                    checkBoxRowPanel.add(radioButtonPanel);
       		        innerCheckBoxPanel.add(_checkBox, BorderLayout.NORTH);
                    innerCheckBoxPanel.add(checkBoxRowPanel, BorderLayout.SOUTH);
                }
                else
                {
                    innerCheckBoxPanel.add(_checkBox, BorderLayout.NORTH);
                }
                continueLabel = new FxLabel(rm.getString("JNFX_MESSAGE_BOX_CONTINUE"));
                checkboxPanel.add(innerCheckBoxPanel,BorderLayout.NORTH);
                checkboxPanel.add(continueLabel, BorderLayout.SOUTH);
                _messagePanel.add(checkboxPanel, BorderLayout.SOUTH);
        }
        else
        {
                // Falls back to a fixed text when the resource string is missing.
                String continueStr = rm.getString("JNFX_MESSAGE_BOX_CONTINUE");
                continueLabel = new JLabel();
                continueLabel.setText((null == continueStr) ? "Continue??" : 
						continueStr);
                _messagePanel.add( continueLabel, BorderLayout.SOUTH );
        }
  }
   
  iconPanel = new JPanel();

  icon = _getIcon(messageType, rm);
  iconLabel.setIcon(icon);
  iconPanel.add(iconLabel);
  
  _mainPanel.add(_messagePanel, BorderLayout.CENTER);

  // The icon column is added only when _getIcon returns an icon.
  if ( null != icon )
  {
      _mainPanel.add(iconPanel, BorderLayout.WEST);

  }
   
  _msgDialog.setResizable(true);
  // Without a preferred size the dialog is at least 650 by 250 pixels.
  if (preferredSize == null)
    	_msgDialog.setMinimumSize( (new Dimension(650,250)) );
  else
  	_msgDialog.setMinimumSize(preferredSize);

  _msgDialog.setModal(modal);

  // When buttons are given, the array must have at least one entry, because its first button
  // receives focus.
  if (null != buttons)
  {
      buttons[0].requestFocus();
  }

  _optionPane.setMessage(_mainPanel);

  _optionPane.setOptions(buttons);
  // DEFAULT_OPTION has the value -1, the same as PLAIN_MESSAGE, so the option pane draws no icon
  // of its own and the one in iconPanel is the only icon shown.
  _optionPane.setMessageType(JOptionPane.DEFAULT_OPTION);
  _optionPane.setOptionType(JOptionPane.DEFAULT_OPTION);
  // For a modal dialog this call blocks until the dialog is closed.
  _msgDialog.setVisible(true);


  // A null value means the dialog was closed without pressing a button, so the result becomes
  // CLOSED_OPTION.
  if (_optionPane.getValue() == null)                                     
  {                                                                               
        _buttonSelected =  JOptionPane.CLOSED_OPTION;                                   
        closeWindow();
  }
  // Only code 16 is mapped through the check box state; any other code is returned unchanged.
  if(_buttonSelected == 16)
  {
   	return handleCheckBoxSelection( );
  }
  else
  {
     	return _buttonSelected;
   }
}



/**
 * Example: with codes {5, 7} and radios A and B, a checked box with B selected returns 7; with no
 * radios a checked box returns 5; an unchecked box, or a checked one with no radio selected,
 * returns 16.
 */
protected int handleCheckBoxSelection( )
{
  int returnVal = 16;
   
  if(_checkBox.isSelected() && _shouldIncludeRadioButtons)
  {         
       for(int i = 0; i < _radioButtonArr.length; i++)
       {
       	if(_radioButtonArr[i].isSelected())
       	{
       		returnVal =  _checkBoxStatusRetVal[i];
       		break;
       	}
       }
  }
  else if(_checkBox.isSelected() && !_shouldIncludeRadioButtons)
  {
     returnVal =  _checkBoxStatusRetVal[0];
  }    
  
  return returnVal;
}

/**
 * Checking the box selects the first radio button and unchecking it clears the group, so a checked
 * box normally always has one choice; then every radio button is enabled or disabled to match the
 * box.
 */
public void itemStateChanged(ItemEvent e) 
{
      if (_shouldIncludeRadioButtons)
      {
          if (e.getStateChange() == ItemEvent.SELECTED) 
		{
			_radioButtonArr[0].setSelected(true); // by default select the first item
          }
          else if (e.getStateChange() == ItemEvent.DESELECTED) 
		{
	     	_radioButtonGroup.clearSelection();	
		}
         	_enableRadioButtons();
      } // should include radio buttons to enable them
}

private void _enableRadioButtons()
{
     for (int i=0;i<_radioButtonArr.length;i++)
	{
	 	_radioButtonArr[i].setEnabled( _checkBox.isSelected() );
	}

}  
}
