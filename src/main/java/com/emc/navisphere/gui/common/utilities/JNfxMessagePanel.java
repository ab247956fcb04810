/*
 * Shows a panel built by the caller inside a scrolling message box, as a plain message, a
 * confirmation or an error prompt that offers to continue. Each static method creates a new
 * instance. The private helpers choose the message type, buttons and continue prompt, prepend a
 * title to the message text, wrap the panel in a JScrollPane and pass everything to the base
 * class's seven-argument _showPane.
 */
package com.emc.navisphere.gui.common.utilities;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JNfxMessagePanel extends JNfxMessageBox
{
 public static int showConfirmationMessage(JPanel contentPane, 
                                    String message)
  {
    JNfxMessagePanel msgBox = new JNfxMessagePanel();

    return msgBox._showConfirmation(contentPane, message);
  } 

 public static int showMessage(JPanel contentPane, 
                                    String message)
  {
    JNfxMessagePanel msgBox = new JNfxMessagePanel();

    return msgBox._show(contentPane, message);
  }

 public static int showErrorButContinue(JPanel contentPane, 
                                    String message)
  {
    JNfxMessagePanel msgBox = new JNfxMessagePanel();

    return msgBox._showErrorButContinue(contentPane, message);
  }


  private int _show(JPanel contentPane,    
                                        String message )
  {
    // A plain message has no buttons (null) and no continue prompt.
    int messageType = 1;
    boolean modal = true;
    boolean showContinue = false;
    message = _doPrependTitle(message, 2);
       
    return _show(contentPane, message, showContinue, messageType, null, modal);
  }

  private int _showConfirmation(JPanel contentPane,      
                                String message)
  {
    // Two slots are filled by the base class before the box is shown with a continue prompt.
    JButton[] buttons = new JButton[2];
    super._formButtonArray(buttons, 80);

    int messageType = 3;
    message = _doPrependTitle(message, 3);
    boolean modal = true;
    boolean showContinue = true;
   
    return _show(contentPane, message, showContinue, messageType, buttons, modal);
  }

  private int _showErrorButContinue(JPanel contentPane,      
                                String message)
  {
    JButton[] buttons = new JButton[2];
    super._formButtonArray(buttons, 80);

    int messageType = 2;
    message = _doPrependTitle(message, 4);
    boolean modal = true;
    boolean showContinue = true;
   
    return _show(contentPane, message, showContinue, messageType, buttons, modal);
  }


  /**
   * The message text with its prepended title arrives here as the title argument and is passed on
   * as the dialog title.
   */
  private int _show(JPanel contentPane,
                        String              title,
                        boolean             showContinue,
                        int                 messageType, 
		 			    JButton[]			buttons, 
                        boolean             modal)
  {
    // Scroll bars appear only when the panel is larger than the visible area.
    JScrollPane messageScrollPane = new JScrollPane(contentPane);
    messageScrollPane.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    messageScrollPane.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    return super._showPane(messageScrollPane, title, showContinue, messageType, 
                    buttons, modal, null );
  }

}
