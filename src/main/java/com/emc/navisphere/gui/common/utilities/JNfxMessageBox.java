package com.emc.navisphere.gui.common.utilities;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.utilities.FxSwingUtilities;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.versionservice.IFxVersionService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultStyledDocument;

/**
 * This class provides a general purpose facility for issuing messages to the end user. It can be used as a modal dialog box,
 * such as to issue error messages, or as a modeless dialog box.
 */

public class JNfxMessageBox 
{  
	//MessageType
	/** message type constant */
	public static final int MESSAGE_TYPE_CONTINUE = 1;
	/** message type constant */
	public static final int MESSAGE_TYPE_CONFIRMATION = 2;
	/** message type constant */
	public static final int MESSAGE_TYPE_INFORMATIONAL = 3;

	//Message Box Icons
	/** message icon type constant */
	public static final int MESSAGE_ICON_INFORMATIONAL = 1;
	/** message icon type constant */
	public static final int MESSAGE_ICON_ERROR = 2;
	/** message icon type constant */
	public static final int MESSAGE_ICON_CONFIRMATION = 3;
	/** message icon type constant */
	public static final int MESSAGE_ICON_CONTINUE = 4;
	/** message icon type constant */
	public static final int MESSAGE_ICON_WARNING = 5;
	
    /**
     * These are title prefix selectors for _doPrependTitle. They are numbered independently of the
     * icon constants and are not meant to be passed as an icon type.
     */
    protected static final int MESSAGE_SUCCESS = 1;
    protected static final int MESSAGE_MESSAGE = 2;
    protected static final int MESSAGE_CONFIRM = 3;
    protected static final int MESSAGE_ERROR = 4;
	protected static final int MESSAGE_CONTINUE = 5;
    protected static final int MESSAGE_WARNING = 6; 

    /**
     * Holds -1 until a button stores its flag, and is reset to -1 when the dialog closes without a
     * button press.
     */
    protected int _buttonSelected = -1;
    /**
     * There is one option pane per instance. _showPane replaces its message and options on each
     * showing and keeps the newest dialog in _msgDialog for closeWindow.
     */
    protected FxOptionPane _optionPane = new FxOptionPane();
    protected JDialog _msgDialog = null;
    /**
     * Shared by all instances. It is set only once an application icon has been found.
     */
    private static Image _defaultIconImage = null;
    
    
    /**
     * The fallback minimum dialog size used when the caller's size is missing or not positive.
     */
    private static final int DEFAULT_WIDTH = 350;
    private static final int DEFAULT_HEIGHT = 195;
    
//----------------------------------------------------------------
    
	/**
	 * This static method provides a convenient method for displaying messages to the end user.
	 *
	 * @param message
     * @param title
     *
	 * @see JNfxMessageBox#show(String, String)
	 **/
	static public int showMessage(String message, String title)
	{
		// Each static helper creates a fresh instance, so the selected-button state is never
		// shared between dialogs.
		return (new JNfxMessageBox()).show(message, title);
	}
	
	/**
	 * This static method provides a convenient method for displaying messages to the end user.
	 *
	 * @param message
	 * @param title
	 * @param defaultWidth The minimum width of the dialog
	 * @param defaultHeight The minimum height of the dialog
	 **/
	static public int showMessage(String message, String title, int defaultWidth, int defaultHeight )
	{
		return (new JNfxMessageBox()).show(message, title, defaultWidth, defaultHeight);
	}	
	

	/**
	 * This static method provides a convenient method for displaying messages to the end user.
	 * The message box will be displayed with no buttons.
	 *
	 * @param message message to be displayed.
	 * @param title Title of the message box.
	 *
	 * @see JNfxMessageBox#show(String, String)
	 **/
	static public int showMessageWithNoButtons(String message, String title)
	{
		return (new JNfxMessageBox()).showWithNoButtons(message, title);
	}	

	/**
	 * Displays a text message in a dialog box that has a Yes and a No button.
	 *
	 * @param	messageText message text that will be displayed.
	 * @param	messageTitle title of the message box
	 **/
     public static int showConfirmationMessage (String messageText, String messageTitle)
     {
        return (new JNfxMessageBox()).showConfirmation(messageText, messageTitle, null);
     }
         
    //--------------------------------------------------------------------

    /**
     * Displays a styled text message in a warning dialog box that has a Yes and a 
     * No button.  
     * 
     * @param messageDocument - The message document
     * @param messageTitle - The message box title
     * @param retDim - The minimum dimensions; 500x250 is used if null
     * @param buttonText - The text that will be displayed on the first button.
     */
    static public int showStyledWarningMessage(DefaultStyledDocument messageDocument, 
    									String messageTitle, 
    									Dimension retDim,
    									String buttonText)
    {
    	
    	// A null retDim is replaced by a 500x250 minimum size.
    	return (new JNfxMessageBox()).showStyledWarning(messageDocument, 
				messageTitle,
				null,
				(null != retDim) ? retDim : new Dimension(500,250),
				buttonText);
    }
    
    /**
     * This method formats a message box containing the styledDoc
     * and displays it.
     * 
     * @param	styledDoc a StyledDocument that will be used to construct
     * the text message. Style information must be set into the
     * document manually prior to calling this method.
     * @param	messageTitle title of the message box
     * @param   continueMsg text shown below the message; the default continue prompt is used if null
     * @param retDim minimum dimensions of the dialog
     * @param buttonText text of the first button
     **/
    protected int showStyledWarning
    	(
    		DefaultStyledDocument styledDoc, 
    		String messageTitle,
    		String continueMsg,
    		Dimension retDim,
    		String buttonText
    	)
    {
      JButton[]	buttonArray = new JButton[2];
      // 16 | 64 = 80, which places Yes in slot 0 and No in slot 1.
      _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
    
      // Only the label of the Yes button changes; clicking it still returns 16.
      buttonArray[0].setText( buttonText );
      
      return _showStyledText( styledDoc,
      						 _doPrependTitle(messageTitle, MESSAGE_WARNING),
				             true,
				             MESSAGE_ICON_WARNING, 
				             buttonArray,
				             true,
				             continueMsg,
				             retDim );      
    
    }
    
    //--------------------------------------------------------------------
    /**
     * Displays a text message in a dialog box that has a Yes and a No button.  
     * 
     * @param	messageText message text
     * @param	messageTitle title of the message box
     * @param   continueToMsg text shown below the message; the default continue prompt is used if null
     **/
     public static int showConfirmationMessageWithConfString (String messageText, String messageTitle,
		 											   String continueToMsg)
     {
        return (new JNfxMessageBox()).showConfirmation(messageText, 
			                                          messageTitle,
		 										       continueToMsg);
     }

    
    //--------------------------------------------------------------------
    /**
     * Displays a text message in a dialog box that has a Yes and a No button. This message box
     * displays an icon to indicate that this is a warning.  Particularly useful for displaying
     *  message which are not fatal but which the user should take note of.
     * 
     * @param	messageText message text
     * @param	messageTitle title of the message box
     **/
     public static int showWarningMessage (String messageText, String messageTitle)
     {
        return (new JNfxMessageBox()).showWarning(messageText, 
			                                          messageTitle);
     }

    
     //------------------------------------------------------------------------------------------
    public static int showWarningMessage (String messageText, String messageTitle, int defaultWidth,
                                            int defaultHeight )
    {
        
        JNfxMessageBox box = new JNfxMessageBox();
        
        // A non-positive size is logged and replaced, so a width of 0 becomes 350 and a height of
        // -1 becomes 195.
        if(defaultWidth <= 0)
        {
            JNfxLog.ERROR("Invalid width: " + defaultWidth,"JNfxMessageBox");
            defaultWidth = DEFAULT_WIDTH;
        }
        
        if(defaultHeight <= 0)
        {
            JNfxLog.ERROR("Invalid height" + defaultHeight,"JNfxMessageBox");
            defaultHeight = DEFAULT_HEIGHT;
        }
        
        return box.showWarning(messageText, 
		                                            messageTitle,
		                                            defaultWidth,
		                                            defaultHeight );
    }
    
    //    ------------------------------------------------------------------------------------------------------------
    
    /**
     * Displays a text message in a dialog box that has a Yes and a No button. This message box
     * displays an icon to indicate that this is a warning.  Particularly useful for displaying
     *  message which are not fatal but which the user should take note of.
     * 
     * @param	messageText message text
     * @param	messageTitle title of the message box
     * @param   txn text shown below the message; the default continue prompt is used if null
     **/
    public static int showWarningMessage (String messageText, String messageTitle, String txn)
    {
       return (new JNfxMessageBox()).showWarning(messageText, 
		                                          messageTitle,
		                                          txn);
    }
    
    //----------------------------------------------------------------
    /**
     * Displays a text message in a dialog box that has a Yes and a No button, without
     * the continue prompt below the message.
     * 
     * @param	messageText message text
     * @param	messageTitle title of the message box
     **/
     public static int showConfirmationMessage2 (String messageText, String messageTitle)
     {
        return (new JNfxMessageBox()).showConfirmation2(messageText, 
			                                          messageTitle);
     }
         //----------------------------------------------------------------
    /**
     * Displays a text message in a dialog box that has a Yes, Yes To All and a No button.  
     * Particularly useful for displaying confirmation message when performing an
     * operation on multiple items.
     * 
     * @param	messageText message text
     * @param	messageTitle title of the message box
     **/
     public static int showYesAllConfirmationMessage (String messageText, String messageTitle)
     {
        return (new JNfxMessageBox()).showYesAllConfirmation(messageText, 
			                                          messageTitle);
     }

     // ------------------------------------------------------------------------------

	/**
	 * Displays a text message in a dialog box that has a Yes, Yes To All and a No button,
	 * followed by the continue prompt.
	 *    
	 * @param	messageText message text
	 * @param	messageTitle title of the message box
	 **/
	 public static int showContinueMessage (String messageText, String messageTitle)
	 {
	    return (new JNfxMessageBox()).showContinue(messageText, 
			                                     messageTitle);
	 }
	
	 
	//------------------------------------------------------------------------------
	/**
	 * Displays a text message in a dialog box that has a Yes and a No button,
	 * followed by the continue prompt.
	 *    
	 * @param	messageText message text
	 * @param	messageTitle title of the message box
	 **/
	 public static int showContinueMessage2 (String messageText, String messageTitle)
	 {
	    return (new JNfxMessageBox()).showContinue2(messageText, 
			                                     messageTitle);
	 }

         
  // ------------------------------------------------------------------------------------

	/**
	 * Displays a text message in a dialog box that has a Retry, Ignore and a Cancel button. 
	 *    
	 * @param	messageText message text
	 * @param	messageTitle title of the message box
	 **/
	 public static int showRetryErrorMessage (String messageText, String messageTitle)
	 {
	    return (new JNfxMessageBox()).showWithRetryError(messageText, 
			                                     messageTitle, true);
	 }

	 
// ----------------------------------------------------------------
    /**
     * This static method provides a convenient method for displaying error messages to the end user.
     *
     * @param message
     * @param messageTitle
     **/
    static public int showErrorMessage(String message, String messageTitle)
    {
        return (new JNfxMessageBox()).showError(message, messageTitle, true);
    }
	
    // ---------------------------------------------------------------------------------
	/**
	 * This static method provides a convenient method for displaying error messages to the end user
	 * in a non-modal dialog
	 * @param message
	 * @param messageTitle
	 **/
	 static public int showModelessErrorMessage(String message, String messageTitle)
	 {
	     return (new JNfxMessageBox()).showError(message, messageTitle, false);
	 }

	// ---------------------------------------------------------------------------------
	/**
	 * Displays the error contained in the given value without an additional message.
	 * @param objectWithErrors
	 * @param messageTitle
	 **/
	 public static  boolean showErrorMessage (INaviValue objectWithErrors, String messageTitle)
	    {
	        return (new JNfxMessageBox()).showError(objectWithErrors, "", messageTitle);
	    }
	    
// ----------------------------------------------------------------
    /**
     * This static method provides a convenient method for displaying error messages to the end user.
     *
     * @param objectWithErrors
     * @param messageDetailInfo - message shown before the error text
     * @param title
     */
     static public boolean showErrorMessage(INaviValue objectWithErrors, String messageDetailInfo, String title )
     {
        return (new JNfxMessageBox()).showError(objectWithErrors, messageDetailInfo, title);
     }
     
    //----------------------------------------------------------------------

      
    static public boolean showErrorMessage(INaviObject errorObject, String messageTitle) {
    	return showErrorMessage(errorObject, null, messageTitle);
    }
 	//----------------------------------------------------------------------
    // user supplies error messages for each err object, or just one message for the first error object
    public static  boolean showErrorMessage (INaviObject errorObject, String messageInfo, String title)
    {
        return (new JNfxMessageBox()).showError(errorObject,  messageInfo, title);
    }
    
    //----------------------------------------------------------------
	/**
	 * Displays a list of error text messages in a dialog box that has an OK button.
	 *
	 * @param   errorObjects an array of NaviObjects - typically containing EV_ERROR classes
	 * @param   messageInfo messages placed before the error text of the corresponding object
	 * @param	messageTitle title to use for result message
	 * @return true if all objects report success
	 **/
	 public static  boolean showErrorMessage (INaviObject[] errorObjects, String[] messageInfo, String messageTitle)
	 {
	    return (new JNfxMessageBox()).showError(errorObjects, messageInfo, messageTitle);
	 }	
    
    //--------------------------------------------------------------------------------
    public static  boolean showMultiErrorMessage(INaviValue[] errorMultiObjects, 
                                                 String[] messageInfo,
                                                 String messageTitle )
    {
        return (new JNfxMessageBox()).showMultiError(errorMultiObjects, messageInfo, messageTitle); 

    }

    /**
     * Shows an internal error message, optionally including the given text.
     * 
     * @param message - The text that will be shown in brackets after the internal error text.
     */
    public static void showInternalErrorMessage( String message )
    {
    	StringBuffer buf = new StringBuffer(40);
    	   	
    	JNfxResourceManager resource = JNfxResourceManager.getInstance();    	  
    	
    	// When no resource manager is available, nothing is shown at all.
    	if ( resource != null )    	    
    	{
    	    buf.append(resource.getString( "JNFX_STR_INTERNAL_ERROR" ));

    	    if ( message != null && message.length() > 0 )
    	    {    	    
    	        buf.append(" [");
    	        buf.append( message );
    	        buf.append("]");
    	    }
    		
    	    
    	    // Two platform line breaks separate the error text from the follow-up note.
    	    String linebreak = System.getProperty("line.separator");
    	    
    	    buf.append(linebreak);
    	    buf.append(linebreak);
    	    buf.append(resource.getString( "JNFX_STR_INTERNAL_ERROR_NO_OBJECT" ));
    	    
    	    // The dialog is shown modal, with no buttons and no continue prompt.
    	    String title = resource.getString("JNFX_STR_INTERNAL_ERROR_TITLE");
    	    
    	    (new JNfxMessageBox())._show(buf.toString(), title, 
    	                                 false, MESSAGE_ICON_ERROR, null, null); 	
    	}
    }
    
	
    /**
     * This method shows a message that instructs a user to refresh
     * the navigation tree and includes progress images in the
     * message text.
     * 
     * @param message
     * @param messageTitle
     */
    static public int showMessageWithRefreshNote(String message, String messageTitle)
    {
        JNfxResourceManager rs = new JNfxResourceManager("Framework");
        JNfxRefreshMsgBoxDoc doc = new JNfxRefreshMsgBoxDoc();
       
        String startupString = message;
        
        if(startupString != null)
            doc.appendMessage(startupString);
        
        // The document is built as: message, object 0, two line breaks, first refresh text, object
        // 1, second refresh text. Resource strings that are missing are skipped.
        doc.appendObject(0);
        
        String linebreak = System.getProperty("line.separator");            
        
        doc.appendMessage(linebreak);
        doc.appendMessage(linebreak);
        
        startupString = rs.getString("JNFX_STR_REFRESH_MESSAGE1");
        
        if(startupString != null)
            doc.appendMessage(startupString);
        
        doc.appendObject(1);
        
        startupString = rs.getString("JNFX_STR_REFRESH_MESSAGE2");
        
        if(startupString != null)
            doc.appendMessage(startupString);
        
        // The dialog is modal with no buttons and no continue prompt. MESSAGE_TYPE_CONTINUE (1)
        // selects the information icon.
        return (new JNfxMessageBox())._showRefresh(doc, 
                                        messageTitle, 
                                        false, 
                                        MESSAGE_TYPE_CONTINUE, 
                                        null, 
                                        true,
                                        null);
    }
    
    // ---------------------------------------------------------------------

	/**
	 * Displays a message in a modal dialog box with an OK button.
	 *
	 * @param message
     * @param title
     * @return the flag of the button the user clicked, or -1 if the dialog was closed
	 **/
	public int show(String message, String title)
	{
		JButton[] buttonArray;

		buttonArray = new JButton[1];
        _formButtonArray(buttonArray, 1); // OK
		
		// MESSAGE_TYPE_CONTINUE is 1, the same value as MESSAGE_ICON_INFORMATIONAL, so this dialog
		// shows the information icon.
		return _show(message, _doPrependTitle(title, MESSAGE_MESSAGE), false, JNfxMessageBox.MESSAGE_TYPE_CONTINUE, buttonArray, null);
		

	}
	
	/**
	 * Displays a message in a modal dialog box with an OK button and the given minimum size.
	 *
	 * @param message
     * @param title
	 * @param defaultWidth
	 * @param defaultHeight
     *
	 * @see JNfxMessageBox#show(String, String)
	 **/
	public int show(String message, String title, int defaultWidth, int defaultHeight)
	{
        JButton[] buttonArray;
        Dimension dim;

        buttonArray = new JButton[1];
		_formButtonArray( buttonArray, 1 ); // OK
		// Same replacement of non-positive sizes as in the static showWarningMessage.
		if(defaultWidth <= 0)
		{
		    JNfxLog.ERROR("Invalid width: " + defaultWidth,"JNfxMessageBox");
		    defaultWidth = DEFAULT_WIDTH;
		}
        
        if(defaultHeight <= 0)
        {
            JNfxLog.ERROR("Invalid height" + defaultHeight,"JNfxMessageBox");
            defaultHeight = DEFAULT_HEIGHT;
        }        

        dim = new Dimension(defaultWidth, defaultHeight);
		return _show(message, 
                     _doPrependTitle(title, MESSAGE_MESSAGE), 
		                     false,
		                     MESSAGE_TYPE_CONTINUE, 
		                     buttonArray,
		                     true,
		                     null,
		                     dim);		
	}
	/**
	 * This method of show is identical to the others, but does not put anything in the buttonBar of the dialog box.
	 *
	 * @param message
	 * @param title
	 **/
	public int showWithNoButtons(String message, String title)
	{
		// No buttons are shown, so the dialog can only end through the window's close control,
		// which yields -1.
		return _show(message, _doPrependTitle(title, MESSAGE_MESSAGE), false, JNfxMessageBox.MESSAGE_TYPE_CONTINUE, null, null);
	}

    //-----------------------------------------------------------------------------------------------------------
    
	/**
	 * Displays a message with an OK button, modal or modeless.
	 **/
	public int show(String message, String title, boolean modal )
	{
		JButton[] buttonArray;
		
		buttonArray = new JButton[1];
        _formButtonArray( buttonArray, 1 ); // OK
                          		
		return _show(message, _doPrependTitle(title, MESSAGE_MESSAGE), false, JNfxMessageBox.MESSAGE_TYPE_CONTINUE, buttonArray, modal, null );
	}		
	/**
	 * Displays a confirmation dialog box with a Yes and a No button. The dialog
	 * is modal and will not return until the operator has responded to it.
	 *
	 * @param message
     * @param title
	 * @param continueToMsg text shown below the message; the default continue prompt is used if null
     * @return  integer containing the button flag/mask corresponding to the button the user clicked
	 **/
    public int showConfirmation (String message, String title,
    							 String continueToMsg)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[2];
        _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
        
        return _show(message, 
                     _doPrependTitle(title, MESSAGE_CONFIRM), 
                     true,
                     JNfxMessageBox.MESSAGE_ICON_CONFIRMATION, 
                     buttonArray, 
                     continueToMsg  );
    }
    
    /**
     * This overloads the showConfirmation() method above and shows the default continue prompt.
     *
     * @param message
     * @param title
     * @return  integer containing the button flag/mask corresponding to the button the user clicked
     *
     * @see JNfxMessageBox#showConfirmation(String, String, String)
     **/
    public int showConfirmation (String message, String title)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[2];
        _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
        
        return _show(message, 
                     _doPrependTitle(title, MESSAGE_CONFIRM), 
                     true,
                     JNfxMessageBox.MESSAGE_ICON_CONFIRMATION, 
                     buttonArray, 
                     null );
    }

    /**
     * Displays a warning dialog box with a Yes and a No button.
     *
     * @param message
     * @param title
     * @return  integer containing the button flag/mask corresponding to the button the user clicked
     *
     * @see JNfxMessageBox#showConfirmation(String, String)
     **/
    public int showWarning (String message, String title)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[2];
        _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
        
        return _show(message, 
                     _doPrependTitle(title, MESSAGE_WARNING), 
                     true,
                     JNfxMessageBox.MESSAGE_ICON_WARNING, 
                     buttonArray, 
                     null );
    }

    public int showWarning (String message, String title, String continueToMsg)
    {
       JButton[] buttonArray;
       
       buttonArray = new JButton[2];
       _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
       return _show(message, 
                    _doPrependTitle(title, MESSAGE_WARNING), 
                    true,
                    JNfxMessageBox.MESSAGE_ICON_WARNING, 
                    buttonArray, 
			    	continueToMsg );
    }
   
    /**
     * Displays a warning message box with modal behavior and with the desired size.
     * 
     * @param message - The message string
     * @param title - The title of the message box
     * @param defaultWidth - The minimum width of the message box
     * @param defaultHeight - The minimum height of the message box.
     * 
     * @return the flag of the button the user clicked
     */
    public int showWarning (String message, String title, int defaultWidth, int defaultHeight)
    {
       JButton[] buttonArray;
       
       buttonArray = new JButton[2];
       _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
       // The sizes are passed on unchecked. Only the static showWarningMessage wrapper replaces
       // non-positive values.
       return _show(message, 
    		   		_doPrependTitle(title, MESSAGE_WARNING), 
                    true,
                    JNfxMessageBox.MESSAGE_ICON_WARNING, 
                    buttonArray, 
                    true,
                    null,
                    new Dimension(defaultWidth, defaultHeight) );
    }

	/**
	 * Displays a confirmation dialog box with a Yes and a No button and no continue prompt.
	 *
	 * @param messageText
     * @param messageTitle
	 **/
    public int showConfirmation2 (String messageText, String messageTitle)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[2];
        _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
        
        return _show(messageText, 
                     _doPrependTitle(messageTitle, MESSAGE_CONFIRM), 
                     false,
                     JNfxMessageBox.MESSAGE_ICON_CONFIRMATION, 
                     buttonArray, 
                     null);
    }
    
	/**
	 * Displays a confirmation dialog box with a Yes, Yes To All and a No button and no continue prompt.
	 *
	 * @param messageText
     * @param messageTitle
	 **/
    public int showYesAllConfirmation (String messageText, String messageTitle)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[3];
        // 16 | 32 | 64 = 112, giving the slot order Yes, Yes To All, No.
        _formButtonArray( buttonArray, 16 | 32 | 64 ); // Yes | Yes To All | No
        
        return _show(messageText, 
                     _doPrependTitle(messageTitle, MESSAGE_CONFIRM), 
                     false,
                     JNfxMessageBox.MESSAGE_ICON_CONFIRMATION, 
                     buttonArray, 
                     null);
    }
    
	/**
	 * Displays a continue dialog box with a Yes, Yes To All and a No button and the continue prompt.
	 *
	 * @param messageText
     * @param messageTitle
	 **/
    public int showContinue (String messageText, String messageTitle)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[3];
        _formButtonArray( buttonArray, 16 | 32 | 64 ); // Yes | Yes To All | No
        
        return _show(messageText, 
                     _doPrependTitle(messageTitle, MESSAGE_CONTINUE), 
                     true,
                     JNfxMessageBox.MESSAGE_ICON_CONTINUE, 
                     buttonArray, 
                     null);
    }
	/**
	 * Displays a continue dialog box with a Yes and a No button and the continue prompt.
	 *
	 * @param messageText
     * @param messageTitle
	 **/
    public int showContinue2 (String messageText, String messageTitle)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[2];
        _formButtonArray( buttonArray, 16 | 64 ); // Yes | No
        
        return _show(messageText, 
                     _doPrependTitle(messageTitle, MESSAGE_CONTINUE), 
                     true,
                     JNfxMessageBox.MESSAGE_ICON_CONTINUE, 
                     buttonArray, 
                     null);
    }

	/**
	 * Displays an error dialog box with a Retry, Ignore and a Cancel button.
	 *
	 * @param messageText
	 * @param messageTitle
	 * @param modal not used
	 **/
    public int showWithRetryError (String messageText, String messageTitle, boolean modal)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[3];
        // 512 | 256 | 2 = 770; Retry sits in slot 0 and therefore receives focus.
        _formButtonArray( buttonArray, 512 | 256 | 2 ); // Retry | Ignore | Cancel
        
        return _show(messageText, 
                     _doPrependTitle(messageTitle, MESSAGE_ERROR), 
                     false,
                     JNfxMessageBox.MESSAGE_ICON_ERROR, 
                     buttonArray, 
                     modal,
                     null);
    }

	/**
	 * Displays an error dialog box with an OK button, modal or modeless.
	 *
	 * @param messageText
	 * @param messageTitle
	 * @param modal
	 **/
    public int showError (String messageText, String messageTitle, boolean modal)
    {
        JButton[] buttonArray;
        
        buttonArray = new JButton[1];
        _formButtonArray( buttonArray, 1 ); // OK
        
        return _show(messageText, 
                     _doPrependTitle(messageTitle, MESSAGE_ERROR), 
                     false,
                     JNfxMessageBox.MESSAGE_ICON_ERROR, 
                     buttonArray, 
                     modal,
                     null);
    }
	
	   /**
     * Displays the error held by the given value. The caller may supply its own message
     * which is combined with the error text of the returned object.
     * @param errorObject
     * @param messageInfo
     * @param title
     * @return true if the call succeeded, false otherwise
     */
    public boolean showError(INaviValue errorObject, String messageInfo, String title )
    {
        String         detailInfo = null;
        boolean         isSuccess = true;
        int             typeToUse = MESSAGE_ICON_INFORMATIONAL;
        boolean             engMode = _getEngMode();
        String         lineBreak = System.getProperty("line.separator");
        
        JNfxResourceManager.getInstance();
        new JNfxResourceManager("ServerErrorMessages");
        
        // Build the message for the EV_ERROR; this only deals with a single Value object
        ErrorWrapper ew = new ErrorWrapper(errorObject);
        isSuccess = ew.getSuccess();
        
        if(true == isSuccess) 
        {
            detailInfo = JNfxResourceManager.getInstance().getString( "JNFX_STR_SUCCESS" );
            isSuccess = true;
        }
        else
        {
            // An EV_ERROR held inside the value is handed to the INaviObject overload, which shows
            // its own dialog. This method then returns false no matter what that dialog showed.
            if(ew.isEV_ERRORObject())
            {
                // the value holds an EV_ERROR object, let the NaviObject version display it
                showError(ew.getCIMObject(), messageInfo, title);
                return false;
            }
    
            String Why = ew.Why();
            String ErrorCode = null;
            String ecText = null;
            String sLine = lineBreak + "-----------------------------";
            String sLineLF = sLine + lineBreak;
                        
            //  Check the errcode if there's something to display
            ErrorCode = ew.ErrorCode();
                        
            if(ErrorCode != null)
            {
                try
                {    
                    // Integer.decode accepts decimal, "0x", "#" or leading-zero octal forms, and
                    // toHexString prints lowercase without leading zeros. So "255" and "0x00FF"
                    // both give "ff" and the key "0xff". A code outside the int range throws
                    // NumberFormatException, which the catch below handles.
                    String sect = Integer.toHexString( Integer.decode( ErrorCode ).intValue() );
                    String hex = "0x" + sect;
                    
                    ecText = _getErrorTextDescription(sect);

                    MessageFormat mf = null;
                    
                    mf = new MessageFormat(JNfxResourceManager.getInstance().getString("EW_STR_ERROR_CODE_FORMAT_ERR"));

                    // another check to see if the name lookup got a string other than the hex 
                    if(ecText != null && ecText.compareToIgnoreCase( hex) != 0 )
                    {
                        // The format pattern receives {0} = translated text and {1} = hex code.
                        detailInfo = mf.format(new Object[] {ecText, hex});
        
                        if(engMode)
                        {
                            // engineering mode also includes the "why" string
                            mf = null;
                            mf = new MessageFormat(JNfxResourceManager.getInstance().getString("EW_STR_WHY_STRING_FORMAT_ERR"));
                            // The why pattern receives {0} = text so far, {1} = separator line,
                            // {2} = Why. It is only used when a translation was found, because the
                            // other branch already shows Why.
                            detailInfo = mf.format(new Object[] {detailInfo, sLineLF, Why } );
                        } 
                    }
                    else
                    {
                        detailInfo = mf.format(new Object[] {Why, hex});
                    }
                } // try
                
                catch(java.lang.NumberFormatException nfe)
                {
                    // An error code that cannot be decoded falls back to the Why text alone, with
                    // no hex.
                    detailInfo = Why;
                }
            }
            else
            {
                detailInfo = Why;
            }
        }    //    end else 
        
        // When detailInfo stays null, for example with no error code and a null Why, no dialog
        // appears; the result is still returned.
        if(detailInfo!=null)
        {
        
            if (true == isSuccess)
            {
                title = _doPrependTitle(title, MESSAGE_SUCCESS);
            }
            else
            {
                title = _doPrependTitle(title, MESSAGE_ERROR);
            }

            MessageFormat mf1 = new MessageFormat(JNfxResourceManager.getInstance().getString("EW_STR_SHOW_ERR"));

            if(messageInfo == null)
                messageInfo = "";
                
            // put the caller's message in front of the error text
            if(messageInfo.trim().length() !=0)
            {
                detailInfo = mf1.format(new Object[] {messageInfo, detailInfo});
            }

            typeToUse = (false==isSuccess) ? MESSAGE_ICON_ERROR : MESSAGE_ICON_INFORMATIONAL;

            JButton[] buttonArray;
        
            buttonArray = new JButton[1];
            _formButtonArray( buttonArray, 1 ); // OK
        
            _show(detailInfo, title, false,  typeToUse, buttonArray, null);
        }
        
        return isSuccess;
        
    } // end showError( Single Value Object)
    
    // ----------------------------------------------------------------------------------------------------------
    /**
     * Displays the error held by the given object. An EV_MultiError object with extended
     * errors is shown as the list of its extended errors.
     * @param errorObject
     * @param messageInfo message placed before the error text
     * @param title
     * @return true if the call succeeded, false otherwise
     */
    public boolean showError(INaviObject errorObject, String messageInfo, String title )
    {
        // errorObject must not be null. An EV_MultiError without extended errors is shown like any
        // single error object.
        if( errorObject.getInstanceName().getClassName().equalsIgnoreCase("EV_MultiError") )
        {
            Value vtmp = new Value(errorObject);
            MultiErrorWrapper mew = new MultiErrorWrapper(vtmp);
	            
            if(mew.areExtendedErrorsUsed())
            {
                INaviObject[] extErr = mew.getExtendedErrorArrayAsNaviObjects();
                String [] messageInfoArray = new String[Array.getLength(extErr)];
            
                // Only the first extended error is preceded by the caller's message. The other
                // entries stay null, and _getErrorString skips null messages.
                messageInfoArray[0] = messageInfo;                    
                
                return showError(extErr, messageInfoArray, title);               
            }
            // no extended errors, continue as for a single error object
        }
        
        String[] detailInfo = new String[1];
        // detailInfo is a one-element out parameter that receives the text to show.
        boolean  isSuccess = _getErrorString(errorObject, messageInfo, detailInfo);
        
        if (true == isSuccess)
            title = _doPrependTitle(title, MESSAGE_SUCCESS);
        else
        	title = _doPrependTitle(title, MESSAGE_ERROR);
	             
        JButton[] buttonArray;
        
        buttonArray = new JButton[1];
        _formButtonArray( buttonArray, 1 ); // OK
        
        // The error icon is used on failure, the information icon on success.
        int typeToUse = (false==isSuccess) ? MESSAGE_ICON_ERROR : MESSAGE_ICON_INFORMATIONAL; 
        _show(detailInfo[0], title, false, typeToUse, buttonArray, null);
        
        return isSuccess;

    }
    
   

    /**
     * Displays the errors of all given objects in one dialog box.
     */
    public boolean showError(INaviObject[] errorObjects, String[] messageInfo, String messageTitle)
    {
        String detailInfo = "";
        int arLen = Array.getLength(errorObjects);
        String linebreak = System.getProperty("line.separator");
        String[] tmp = new String[1];
                    
        boolean isSuccess = true;
        
        for(int idx = 0; idx  < arLen; idx++)
        {
            // Entries after the first are separated by a blank line.
            if( idx > 0 ) // add extra space on 
                detailInfo += linebreak + linebreak;
            
            // messageInfo must be non-null and have at least as many entries as errorObjects;
            // individual entries may be null.
            boolean status = _getErrorString( errorObjects[idx], messageInfo[idx], tmp);
            
            detailInfo += tmp[0];
            
            // One failed entry makes the overall result false. An empty array shows empty text
            // under a success title.
            if(!status)
                isSuccess = false;
            
        } // for    

        if(true == isSuccess)
            messageTitle = _doPrependTitle(messageTitle, MESSAGE_SUCCESS);
        else
            messageTitle = _doPrependTitle(messageTitle, MESSAGE_ERROR);
        
        JButton[] buttonArray;
        
        buttonArray = new JButton[1];
        _formButtonArray( buttonArray, 1 ); // OK
        
        int typeToUse = (false==isSuccess) ? MESSAGE_ICON_ERROR : MESSAGE_ICON_INFORMATIONAL; 
        _show(detailInfo, messageTitle, false, typeToUse, buttonArray, null);
        
        tmp[0] = null;
        
        return isSuccess;
    }

    /**
     * Collects the text of all wrappers into one dialog. messageInfo may be null or hold null
     * entries. When given, it needs an entry for each wrapper.
     */
    public boolean showMultiError(MultiErrorWrapper[] errorMultiWrappers, String[] messageInfo, String messageTitle)
    {        

        boolean isSuccess = true;
        StringBuffer sb = new StringBuffer(50);
        String outputString = null;
        String lineBreak = System.getProperty("line.separator");
        final String MSG_KEY_VALUE_SEPARATOR = " - ";
        JNfxResourceManager rm = JNfxResourceManager.getInstance();
            
        // First, check to see if anything failed.   
        boolean anyErrors = _anyErrors(errorMultiWrappers);
                    
        // When nothing failed anywhere, only the success text is shown.
        if( !anyErrors )
        {
           sb.append(rm.getString("JNFX_STR_SUCCESS"));
                
           outputString = sb.toString();
        }
        else
        {
            // set once the message for the current wrapper has been written
            boolean mhdc = false;
            
            for(int idx = 0; idx < errorMultiWrappers.length; idx++)
            {
                mhdc = false;
                
                if(errorMultiWrappers[idx].areExtendedErrorsUsed())
                {
                    ExtendedErrorWrapper tmpArray[] = errorMultiWrappers[idx].getExtendedErrorArray();
                    
                    for(int arrIdx = 0; arrIdx < tmpArray.length; arrIdx++)
                    {
                        if(tmpArray[arrIdx].getSuccess() == false)
                        {
                            isSuccess = false;
                            
                            // mhdc makes the wrapper's message appear once, in front of its first
                            // failing extended error, rather than before each one.
                            if( false == mhdc )
                            {
                                if(messageInfo != null && messageInfo[idx] != null)
                                {
                                    sb.append(messageInfo[idx]);
                                    sb.append(MSG_KEY_VALUE_SEPARATOR);
                                }
                                mhdc = true;
                            }                        
                            // the extended error code and non-success string
                            sb.append(tmpArray[arrIdx].getExtendedErrorCodeAsString());
                            sb.append(lineBreak);
                            sb.append(tmpArray[arrIdx].Why());
                            sb.append(lineBreak);
                        }
                    }
                
                } // if using ext errors
                
                // Overall success check after extended err class check
                if(errorMultiWrappers[idx].getSuccess() == false)
                {
                    // An overall failure appends text from _getErrorString, which puts messageInfo
                    // in front again. A wrapper that fails both ways therefore shows its message
                    // twice.
                    isSuccess = false;
                    String singleMessageStr = null;
                    
                    if(messageInfo != null && messageInfo[idx] != null)
                            singleMessageStr = messageInfo[idx];
                    
                    String outText[] = new String[1];
                    _getErrorString(errorMultiWrappers[idx].getCIMObject(), 
                                                            singleMessageStr, outText);
                    sb.append(outText[0]);
                    sb.append(lineBreak);
                }                    
                
                // Rebuilt on every pass, so the text from the last pass is the one shown. Leading
                // line breaks are stripped so the dialog does not open with blank lines.
                outputString = sb.toString();
                int lineBreakLen = lineBreak.length();
                                
                // drop leading line breaks
                while(outputString.startsWith(lineBreak))
                {
                   outputString = outputString.substring(lineBreakLen);
                }
            } // for
    
        } // else              
         
        if(true == isSuccess)
                messageTitle = _doPrependTitle(messageTitle, MESSAGE_SUCCESS);
        else
            messageTitle = _doPrependTitle(messageTitle, MESSAGE_ERROR);

        JButton[] buttonArray;
        
        buttonArray = new JButton[1];
        _formButtonArray( buttonArray, 1 ); // OK
        
        int typeToUse = (false==isSuccess) ? MESSAGE_ICON_ERROR : MESSAGE_ICON_INFORMATIONAL; 
        _show(outputString, messageTitle, false, typeToUse, buttonArray, null);
        
        return isSuccess;
    }
        

    /**
     * Show the error message on the array of NaviValue Objects within a MultiError object, and if it is present,
     * also show the ExtendedError messages.
     * 
     * @param errorMultiObjects - Navi_Error objects corresponding to the results of a method call.
     * @param messageInfo - Error text per object, shown if an error was encountered in the output object.
     * @param messageTitle- title to use for result message
     * 
     * @return a boolean indicating whether all errors objects were success
     */
    
        public boolean showMultiError(INaviValue[] errorMultiObjects, String[] messageInfo, String messageTitle)
    {
        // errorMultiObjects must not be null; each value gets its own wrapper, in the same order
        // as messageInfo.
        MultiErrorWrapper[] errorMultiWrappers = new MultiErrorWrapper[errorMultiObjects.length];
        
        for(int idx =0; idx < errorMultiObjects.length; idx++)
        {
            errorMultiWrappers[idx] = new MultiErrorWrapper(errorMultiObjects[idx]);
        }
        
        return showMultiError(errorMultiWrappers, messageInfo, messageTitle); 
    }

    /**
     * Empty hook for subclasses.
     */
    public void fireChangeEvent ( )
    {
    }
    
	/**
	 * These hooks run from the button listeners before the dialog is disposed; subclasses override
	 * them to react to a choice.
	 */
	public void onOK()
	{}
	
	public void onYes()
	{}

	public void onYesToAll()
	{}

	public void onNo()
	{}
	
	public void onRetry()
	{}

	public void onIgnore()
	{}	 

	public void onCancel()
	{}
	
    public void closeWindow()
	{
        // Disposing the dialog is what ends the wait of a modal setVisible in _showPane.
        if(_msgDialog != null) _msgDialog.dispose();
	}
    
    public boolean equals(Object obj)
    {
        return false;
    }
/**
     * Static method to get the translated text of the error contained within an EV_ERROR object.
     * @param errorObject -  the Navi_Error object containing the EV_ERROR string to display
     * @param returnOnlyTextBool - not used
     * @param detailInfo - receives the message text in its first element
     * @return false if no error was present; otherwise true if the error code could be decoded
     */
    public static boolean getTranslationErrorString(INaviObject errorObject, boolean returnOnlyTextBool, String[] detailInfo )
    {
        // Wraps the object in a Value and applies the same rules as the INaviValue overload.
        return getTranslationErrorString(new Value(errorObject), returnOnlyTextBool, detailInfo);
    }
    

    /**
     * Fills the first element of detailInfo with the error text followed by the hex error code in brackets.
     * @param errorObject
     * @param returnOnlyTextBool not used
     * @param detailInfo
     * @return false if no error was present; otherwise true if the error code could be decoded
     */
    public static boolean getTranslationErrorString(INaviValue errorObject, boolean returnOnlyTextBool, String[] detailInfo )
    {
        
        boolean errsPresent = true;
        StringBuffer sb = new StringBuffer(40);
        String Why = null;
        String lineBreak = System.getProperty("line.separator");
        String sLine = lineBreak + "-----------------------------";
        String sLineLF = sLine + lineBreak;
        String ErrorCode = null;
        String ecText = null;
        ErrorWrapper ew = new ErrorWrapper(errorObject);

        // If no error then nothing to do
        if(ew.getSuccess())
            return false;
        
        Why = ew.Why();
        
        //  Check the errcode if there's something to display
        ErrorCode = ew.ErrorCode();
        
        if(ErrorCode != null)
        {
            try
            {    
                // Same decoding as in showError: "255" and "0xff" both give sect "ff".
                String sect = Integer.toHexString( Integer.decode( ErrorCode ).intValue() );
                String hex = "0x" + sect;
                ecText = null;

                ecText = _getErrorTextDescription(sect);
                
                // translated string is present and its different than the hex
                
                if( ecText != null && ecText.compareToIgnoreCase( hex) != 0 )
                {
                    // A translated result reads as the text, a separator line, then "[0xff] "; Why
                    // is left out in this branch.
                    sb.append( ecText + sLineLF );
                }
                else
                    sb.append( Why ); // return the Why string

                // add the hex
                sb.append( "[" );
                sb.append( hex );
                sb.append( "] " );
                
            }
            catch(java.lang.NumberFormatException nfe)
            {
                sb.append( Why );
                // False here means no decodable error code, but detailInfo still receives the Why
                // text.
                errsPresent = false;
            }

        }
        else
        {
            // no error code info at this point
            sb.append( Why );
            errsPresent = false;
        }
        

        detailInfo[0] = sb.toString();
        
        return errsPresent;
    }
        
  private static String _getErrorTextDescription( String intAsHexString )
  {     
      JNfxResourceManager errorTextReader = new JNfxResourceManager("ServerErrorMessages");
      
      StringBuffer sbuf = new StringBuffer();        
      
      String classname = "0x";
      
      sbuf.append( classname );
      
      sbuf.append( intAsHexString );
      
      // The key is "0x" plus the lowercase hex, such as "0xff". The retry below uses "0xFF", and
      // the "0x" prefix stays lowercase in both tries.
      String ecText = errorTextReader.getString( sbuf.toString().trim() ); 
      
     // lookup returned the key itself, retry with an upper case hex code
     if(sbuf.toString().equals(ecText))
     {
         sbuf.setLength(0);
         sbuf.append( classname );
         sbuf.append( intAsHexString.toUpperCase());
         
         ecText = errorTextReader.getString( sbuf.toString().trim() ); 
     }
      
      return ecText;
  
  }
  
    //----------------------------------------------------------------    
	// Private methods to be hidden behind the other show methods
    //---------------------------------------------------------------
   /**
    * Builds the error text of an EV_ERROR, EV_MultiError, EV_ExtendedError or Navi_Error object,
    * preceded by messageInfo if given.
    * @param objWithError
    * @param messageInfo
    * @param outText receives the text in its first element
    * @return true if the object reports success, false otherwise or if it is no error object
    */
   private boolean _getErrorString(INaviObject objWithError, String messageInfo, String[] outText)
   {
       boolean engMode = _getEngMode();
       boolean isSuccess = false;
       StringBuffer sbuf = new StringBuffer(40);
       String lineBreak = System.getProperty("line.separator");
       JNfxResourceManager rm = JNfxResourceManager.getInstance();
       
       // Tag on any preceding information from the messageInfo
        if(null != messageInfo)
            sbuf.append(messageInfo);

        // The class name is compared without regard to case. Any class other than the four listed
        // leaves outText holding only messageInfo (or an empty string) and returns false.
        String ClassFound = objWithError.getInstanceName().getClassName();
        
        if(ClassFound.equalsIgnoreCase("EV_ERROR") ||
           ClassFound.equalsIgnoreCase("EV_MultiError") ||
           ClassFound.equalsIgnoreCase("EV_ExtendedError") ||
           ClassFound.equalsIgnoreCase("Navi_Error") )
        {
            Value tmpError = new Value(objWithError);

            ErrorWrapper ew = new ErrorWrapper(tmpError);                

            isSuccess = ew.getSuccess();
            
            if( isSuccess )
            {
                sbuf.append(rm.getString("JNFX_STR_SUCCESS"));
                isSuccess = true;
            }        
            else
            {
                String Why = null;
                String When = null, When_Msg = null;
                String Who = null, Who_Msg = null;
                String ErrorCode = null;
                String Where = null, Where_Msg = null;                

                // translated error text
                String ecText = null;
                String sLine = lineBreak + "-----------------------------";
                String sLineLF = sLine + lineBreak;
                
                Why = ew.Why();
            
                ErrorCode = ew.ErrorCode();

                //  Check the errcode if there's something to display
                if(ErrorCode != null)
                {
                    try
                    {    
                        String sect = Integer.toHexString( Integer.decode( ErrorCode ).intValue() );

                        String hex = "0x" + sect;

                        ecText = _getErrorTextDescription(sect);

                        // A translated code gives "text[0xff] ", followed in engineering mode by a
                        // separator line and Why. An untranslated one gives "Why[0xff] ".
                        if( ecText != null && ecText.compareToIgnoreCase( hex) != 0 )
                        {
                            sbuf.append( ecText );
                            sbuf.append("[");
                            sbuf.append(hex);
                            sbuf.append("] ");
                            
                            if(engMode)
                            {
                                // engineering mode also includes the "why" string after the error text
                                sbuf.append(sLineLF);
                                sbuf.append( Why );                                
                            }
                        }
                        else
                        {
                            sbuf.append( Why ); // return the Why string
                            sbuf.append("[");
                            sbuf.append(hex);
                            sbuf.append("] ");

                        }
                    }
                    catch(java.lang.NumberFormatException nfe)
                    {
                        sbuf.append( Why ); 
                    }
                }
                else
                {
                    // no error code info at this point
                    sbuf.append( Why ); 
                }

                // Engineering mode adds another separator, a blank line, and then labelled When,
                // Where and Who lines. A label ending in "??" means its resource was not found.
                if(engMode)
                {
                    sbuf.append( sLineLF );

                    When = ew.When();
                    When_Msg = rm.getString("JNFX_STR_WHEN");
                    if(null == When_Msg) When_Msg = "When??";

                    sbuf.append(lineBreak);
                    sbuf.append(lineBreak);
                    sbuf.append( When_Msg );
                    sbuf.append( When );
                   
                    Where = ew.Where();
                    Where_Msg = rm.getString("JNFX_STR_WHERE");
                    if(null == Where_Msg) Where_Msg = "Where??";

                    sbuf.append( lineBreak );
                    sbuf.append( Where_Msg );
                    sbuf.append( Where );
                    
                    Who = ew.Who();
                    Who_Msg = rm.getString("JNFX_STR_WHO");
                    if(null == Who_Msg) Who_Msg = "Who??";

                    sbuf.append( lineBreak );
                    sbuf.append( Who_Msg );
                    sbuf.append( Who );
                }
            } // not success        

        } // end of if contains EV_Error class object
        
        outText[0] = sbuf.toString();
                
        return isSuccess;
    }

    // go through the array and determine if ANY errors are present, either in
    // the multi-error wrapper itself or in one of its extended errors
    private boolean _anyErrors( MultiErrorWrapper[] errorMultiWrappers )
    {
        // Stops at the first failure found. A wrapper's extended errors are only examined when the
        // wrapper itself reports success. A null array counts as no errors.
        boolean anyErrorsPresent = false;
        
        if(null != errorMultiWrappers)
        {
            for(int ndx = 0; !anyErrorsPresent && ndx < errorMultiWrappers.length; ndx++)
            {
                // check success overall first
                if(errorMultiWrappers[ndx].getSuccess() == false)
                {
                    anyErrorsPresent = true;
                }
                else
                {                
                    // now check the array of Extended Error wrappers
                    ExtendedErrorWrapper tmpArray[] = errorMultiWrappers[ndx].getExtendedErrorArray();

                    if( tmpArray != null )
                    {      
                        for(int arrNdx = 0; !anyErrorsPresent && arrNdx < tmpArray.length; arrNdx++)
                        {
                            if(tmpArray[arrNdx].getSuccess() == false)
                                anyErrorsPresent = true;
                        }
                    }
                }
            } // loop through array
        }
        
        return anyErrorsPresent;
    }
	
    private boolean _getEngMode( )
    {
        // When no mode service is registered, engineering mode is off. The mode is read on every
        // call, so a change takes effect with the next dialog.
        IFxModeService modeService = (IFxModeService)FxServiceFactory.getService("ModeService");
        
        if (null != modeService)
        {          

            if ( modeService.getMode("ENG_MODE").isModeActive() )
                return true;
        }

        return false;
    }
    
    /* Returns the title prefix for the message type given by the 2nd parm, followed by
     * ": " and the given title if that is not empty
     */
    protected String _doPrependTitle(String messageTitle, int msgType)
    {
        // Example: MESSAGE_WARNING with the title "Save" gives the warning prefix, then ": Save".
        // A null or empty title gives the prefix alone. A type not listed leaves the prefix empty,
        // giving ": Save".
        StringBuffer ssb = new StringBuffer(60);

        String titleParam = "";
        
        String valueSeparator = ": ";
        
        JNfxResourceManager rm = JNfxResourceManager.getInstance();
        
        switch (msgType)
        {
        case MESSAGE_SUCCESS:
            titleParam = rm.getString("JNFX_STR_SUCCESS");
            break;
        case MESSAGE_ERROR:
            titleParam = rm.getString("JNFX_STR_ERROR");
            break;
        case MESSAGE_CONFIRM:
            titleParam = rm.getString("JNFX_STR_CONFIRM");
            break;
        case MESSAGE_MESSAGE:
            titleParam = rm.getString("JNFX_STR_MESSAGE");
            break;
        case MESSAGE_CONTINUE:
			titleParam = rm.getString("JNFX_STR_CONTINUE");
			break;
        case MESSAGE_WARNING:
            titleParam = rm.getString("JNFX_STR_WARNING");
            break;
        default:
            break;
        }
        
        ssb.append(titleParam);
        
        // Assume if the messageTitle is NULL or an empty String ("")
        // then there was no intention of creating a title

        if( null == messageTitle || 
            0 == messageTitle.compareTo("") )
            
        {
            return ssb.toString();
        }
        
        ssb.append(valueSeparator);
        ssb.append(messageTitle);
        
        return ssb.toString();
    }


    /**
     *  Form the array by adding OK, Cancel etc as requested.
     * @param buttonArray - array to contain all the buttons that will be appended
     * @param dtype - bitmask of the buttons to add: 1 OK, 16 Yes, 32 Yes To All, 64 No,
     *  512 Retry, 256 Ignore, 2 Cancel. The clicked button's flag becomes the return value of show.
     */
    
    protected void _formButtonArray(JButton[] buttonArray, int dtype)
	{
        
    	JNfxResourceManager rm = JNfxResourceManager.getInstance();
        
        // buttonDex is the next free slot. Slot order follows the order of the checks below, not
        // the bit values or the order of the caller's mask. For example, 512 | 256 | 2 = 770 gives
        // Retry, Ignore, Cancel, and 16 | 64 = 80 gives Yes, No.
        int buttonDex = 0;

        /*
         * The first button in the dialog is the one that is "set" as the active one from the user's perspective. 
         * Start with that one, then add others.
         */
        
		if(0 != (1 & dtype))
        {
            String okText = rm.getString("JNFX_OK_BUTTON_TEXT");
            String okMneumonic = rm.getString("JNFX_OK_BUTTON_MNEMONIC");
			JButton tmpButton = new JButton();
			
            // A missing text resource gives a placeholder label ending in "??" and a fixed default
            // mnemonic. A mnemonic resource that is present uses only its first character, so it
            // must not be an empty string.
            tmpButton.setText(okText==null ? "OK??" : okText);
            tmpButton.setMnemonic(okMneumonic==null ? 'O' : okMneumonic.charAt(0));

			// The array must be exactly as long as the number of bits set in dtype. A shorter
			// array makes Array.set throw. A longer one leaves null slots at the end, and those
			// are handed to the option pane as options.
			Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;
            
            tmpButton.addActionListener( new ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
					// Every listener follows the same order: record the flag, run the subclass
					// hook, then dispose the dialog. A hook therefore already sees _buttonSelected
					// set, and runs while the dialog is still open.
					_buttonSelected = 1;
					onOK();
                    closeWindow();
				}
            } );
		}
		if(0 != (16 & dtype))
        {
            String yesText = rm.getString("JNFX_YES_BUTTON_TEXT");
            String yesMneumonic = rm.getString("JNFX_YES_BUTTON_MNEMONIC");

			JButton tmpButton = new JButton();
            
			tmpButton.setText(yesText==null ? "Yes??" : yesText );
            tmpButton.setMnemonic(yesMneumonic==null ? 'Y' : yesMneumonic.charAt(0));

			Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;

            tmpButton.addActionListener( new ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
					_buttonSelected = 16;
					onYes();
                    closeWindow();
				}
            } );
		}
        if(0 != (32 & dtype))
        {
            String yesToAllText = rm.getString("JNFX_YES_TO_ALL_BUTTON_TEXT");
            String yesToAllMneumonic = JNfxResourceManager.getInstance().getString("JNFX_YES_TO_ALL_BUTTON_MNEMONIC");

            JButton tmpButton = new JButton();
            
            tmpButton.setText(yesToAllText==null ? "Yes To All??" : yesToAllText.toString());
            tmpButton.setMnemonic(yesToAllMneumonic==null ? 'e' : yesToAllMneumonic.charAt(0));

            Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;

            tmpButton.addActionListener( new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    _buttonSelected = 32;
                    onYesToAll();
                    closeWindow();
                }
            } );
        }
        
		if(0 != (64 & dtype))
        {
            String noText = rm.getString("JNFX_NO_BUTTON_TEXT");
            String noMneumonic = rm.getString("JNFX_NO_BUTTON_MNEMONIC");

			JButton tmpButton = new JButton();
            
            tmpButton.setText(noText==null ? "No??" : noText.toString());
            tmpButton.setMnemonic(noMneumonic==null ? 'N' : noMneumonic.charAt(0));

			Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;

            tmpButton.addActionListener( new ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
					_buttonSelected = 64;
					onNo();
                    closeWindow();
				}
            } );


		}
        
		if(0 != (512 & dtype))
        {
            String retryText = rm.getString("JNFX_RETRY_BUTTON_TEXT");
            String retryMneumonic = rm.getString("JNFX_RETRY_BUTTON_MNEMONIC");

			JButton tmpButton = new JButton();
            
            tmpButton.setText(retryText==null ? "Retry??" : retryText.toString());
            tmpButton.setMnemonic(retryMneumonic==null ? 'R' : retryMneumonic.charAt(0));

			Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;

            tmpButton.addActionListener( new ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
					_buttonSelected = 512;
					onRetry();
                    closeWindow();
				}
            } );
		}
        
		if(0 != (256 & dtype))
        {
            String ignoreText = rm.getString("JNFX_IGNORE_BUTTON_TEXT");
            String ignoreMneumonic = JNfxResourceManager.getInstance().getString("JNFX_IGNORE_BUTTON_MNEMONIC");

			JButton tmpButton = new JButton();
            
            tmpButton.setText(ignoreText==null ? "Ignore??" :  ignoreText.toString());
            tmpButton.setMnemonic(ignoreMneumonic==null ? 'I' : ignoreMneumonic.charAt(0));

			Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;

            tmpButton.addActionListener( new ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
					_buttonSelected = 256;
					onIgnore();
                    closeWindow();
				}
            } );
		}
        
		if(0 != (2 & dtype))
        {
            String cancelText = rm.getString("JNFX_CANCEL_BUTTON_TEXT");
            String cancelMneumonic = rm.getString("JNFX_CANCEL_BUTTON_MNEMONIC");

			JButton tmpButton = new JButton();
            
            tmpButton.setText( cancelText==null ? "Cancel??" : cancelText.toString());
            tmpButton.setMnemonic(cancelMneumonic==null ? 'C' : cancelMneumonic.charAt(0));

			Array.set(buttonArray, buttonDex, tmpButton);
            buttonDex++;

            tmpButton.addActionListener( new ActionListener()
			{
                public void actionPerformed(ActionEvent e)
				{
					_buttonSelected = 2;
					onCancel();
                    closeWindow();
				}
            } );

		}
	}

	/**
	 * Shows a modal text message box.
	 *
	 * @param message
     * @param title
     * @param isPreview - whether the continue prompt is shown below the message
     * @param msgType  icon type
     * @param buttonArray contains the buttons to display, or null
     * @param continueToMsg continue prompt; the default one is used if null
	 **/
	
	private int _show( String message,
                       String title,
                       boolean isPreview,
                       int msgType,
                       JButton[] buttonArray, 
                       String continueToMsg)
	{
		// This form is always modal.
		return _show(message, title, isPreview, msgType, buttonArray, true, continueToMsg);   
	}
	
       
	/**
	 * Shows a text message box.
	 *
	 * @param message
     * @param title
     * @param showContinue - whether the continue prompt is shown below the message
     * @param messageType  icon type
     * @param buttonArray contains the buttons to display, or null
     * @param isModal
     * @param continueToMsg continue prompt; the default one is used if null
	 **/
       private int _show( String message,
                          String title,
                          boolean showContinue,
                          int messageType,
                          JButton[] buttonArray, 
                          boolean isModal,
                          String continueToMsg)
       {
          int rowSize;
          rowSize = _calculateNumberOfRows(message);
          // The row count comes from the message length, and 30 is the column count used for the
          // preferred width.
          JTextArea viewPane = new JTextArea(rowSize,30);
          viewPane.setBackground(Color.white);
          viewPane.setAutoscrolls(true);
          viewPane.setEditable(false);
          viewPane.setLineWrap(true);
          viewPane.setWrapStyleWord(true);
          viewPane.setText(message);
          // Uses a label's font so the message looks like label text rather than like an edit
          // field.
          viewPane.setFont( (new JLabel()).getFont() );
          // Moves the caret to the start so a long message opens scrolled to its beginning.
          viewPane.setCaretPosition(0);
          // Non-opaque text, scroll pane and viewport let the dialog background show through
          // behind the message.
          viewPane.setOpaque(false);
          
          JScrollPane scrollPane = new JScrollPane(viewPane);
          scrollPane.setOpaque(false);
          scrollPane.getViewport().setOpaque(false);
          
          return _showPane(scrollPane, title, showContinue, messageType, buttonArray, isModal, continueToMsg);
       }
    
       /**
	 	* Shows a text message box with the given minimum size.
	 	*
	 	* @param message
     	* @param title
     	* @param showContinue - whether the continue prompt is shown below the message
     	* @param messageType  icon type
     	* @param buttonArray contains the buttons to display, or null
     	* @param isModal
     	* @param continueToMsg continue prompt; the default one is used if null
     	* @param dim minimum size of the dialog
	 	**/
       private int _show( String message,
                          String title,
                          boolean showContinue,
                          int messageType,
                          JButton[] buttonArray, 
                          boolean isModal,
                          String continueToMsg, 
                          Dimension dim)
       {
          int rowSize;
          rowSize = _calculateNumberOfRows(message);
          JTextArea viewPane = new JTextArea(rowSize,30);
          viewPane.setBackground(Color.white);
          viewPane.setAutoscrolls(true);
          viewPane.setEditable(false);
          viewPane.setLineWrap(true);
          viewPane.setWrapStyleWord(true);
          viewPane.setText(message);
          viewPane.setFont( (new JLabel()).getFont() );
          viewPane.setCaretPosition(0);
          viewPane.setOpaque(false);
          
          JScrollPane scrollPane = new JScrollPane(viewPane);
          scrollPane.setOpaque(false);
          scrollPane.getViewport().setOpaque(false);
          
          return _showPane(scrollPane, title, showContinue, messageType, buttonArray, isModal, continueToMsg, dim);
       }


    private int _showRefresh(JNfxRefreshMsgBoxDoc doc,
                        String title,
                        boolean showContinue,
                        int messageType,
                        JButton[] buttonArray, 
                        boolean modal,
                        String continueToMsg)
    {
        JTextPane text = new JTextPane();
        text.setStyledDocument(doc);
        text.setOpaque(false);
        text.setEditable(false);

        JScrollPane scrollPane = new JScrollPane(text);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        return _showPane(scrollPane, title, showContinue, messageType, buttonArray, modal, continueToMsg);
    
    }
    
	/**
	 * Shows a message box holding a styled document, without a border around the text.
	 **/
       private int _showStyledText(DefaultStyledDocument styledDoc,
                                   String title,
                                   boolean showContinue,
                                   int messageType,
                                   JButton[] buttonArray, 
                                   boolean modal,
                                   String continueToMsg,
                                   Dimension styledDims)
       {
           JTextPane text = new JTextPane();
           text.setBorder(BorderFactory.createEmptyBorder());
           text.setStyledDocument(styledDoc);
           text.setOpaque(false);
           text.setEditable(false);
           
           JScrollPane scrollPane = new JScrollPane(text);
           return _showPane(scrollPane, 
                            title, 
                            showContinue, 
                            messageType, 
                            buttonArray, 
                            modal, 
                            continueToMsg, 
                            styledDims, 
                            BorderFactory.createEmptyBorder());   
       
       }
       
	/**
	 * showPane- consolidation of logic between _showStyledText, _show, and _showRefresh
	 **/
       protected int _showPane(JScrollPane pane, 
                               String title, 
                               boolean showContinueToOperation, 
                               int msgType, 
                               JButton[] buttonArray, 
                               boolean modal, 
                               String continueTo)
       {
           return _showPane(pane,
                            title,
                            showContinueToOperation,
                            msgType,
                            buttonArray,
                            modal,
                            continueTo,                            
                            new Dimension(DEFAULT_WIDTH,DEFAULT_HEIGHT),
                            null);
       }
       
       protected int _showPane(JScrollPane pane, 
                               String title, 
                               boolean showContinueToOperation, 
                               int msgType, 
                               JButton[] buttonArray, 
                               boolean modal, 
                               String continueTo,
                               Dimension minDims)
       {
           return _showPane(pane,
                            title,
                            showContinueToOperation,
                            msgType,
                            buttonArray,
                            modal,
                            continueTo,                            
                            minDims,
                            null);
       }
       
	/**
	 * showPane- consolidation of logic between _showStyledText, _show, and _showRefresh
	 *
	 * @param pane the scroll pane holding the message
     * @param title
     * @param showContinueToOperation - whether the continue prompt is shown below the message
     * @param msgType  icon type
     * @param buttonArray contains the buttons to display, or null
     * @param modal
     * @param continueTo continue prompt; the default one is used if null
     * @param dims minimum size of the dialog
     * @param border border of the pane; an etched border is used if null
     * @return the flag of the button the user clicked, or -1 if the dialog was closed
	 **/
       protected int _showPane(JScrollPane pane, 
                               String title, 
                               boolean showContinueToOperation, 
                               int msgType, 
                               JButton[] buttonArray, 
                               boolean modal, 
                               String continueTo,
                               Dimension dims,
                               Border border)
                               
       {

           JNfxResourceManager rm = new JNfxResourceManager("Framework");

           Window topMostWindow = FxSwingUtilities.getTopMostWindow();
           if (topMostWindow != null && topMostWindow.isDisplayable())
           {
               // Parenting the dialog to the top-most displayable window keeps it with the
               // application window.
               _msgDialog = _optionPane.createDialog(topMostWindow, null);
           }
           else
           {
               // An ownerless dialog gets the application icon, taken from the version service,
               // for its title bar.
               _msgDialog = _optionPane.createDialog(null);
               _msgDialog.setIconImage(_getDefaultIconImage());
           }
           
    	   _msgDialog.setTitle(title);

		   JPanel showPanel = new JPanel();
           showPanel.setLayout(new BorderLayout());
           
           // insert just the scrollpane
           pane.getViewport().setOpaque(false);
           pane.setOpaque(false);
           
           // A null border gives the lowered etched frame; styled warnings pass an empty border
           // instead.
           if(border==null)
           {
               pane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
           }
           else
           {
               pane.setBorder(border);
           }
           
           JPanel msgPanel = new JPanel();
           msgPanel.setLayout(new BorderLayout());
           msgPanel.add(pane, BorderLayout.CENTER);
           
       if(showContinueToOperation)
          {
              // add the continueMsg string to the end
              String appendString = null;
              
              // The caller's prompt wins over the resource text. If both are missing, the label
              // reads "Continue??".
              if(continueTo != null)
                  appendString = continueTo;
              else
                  appendString = rm.getString("JNFX_MESSAGE_BOX_CONTINUE");
               
              JLabel appendLabel = new JLabel();
              appendLabel.setOpaque(false);
              appendLabel.setText(appendString == null ? "Continue??" : appendString);
              msgPanel.add(appendLabel, BorderLayout.SOUTH);
          }
                    
          msgPanel.setOpaque(false);
          
          // insert a label here for the image
          JPanel iconPanel = new JPanel();
          JLabel iconLabel = new JLabel();
          ImageIcon icon = _getIcon(msgType, rm);
          iconLabel.setIcon(icon);
          iconPanel.add(iconLabel);
          iconPanel.setOpaque(false);
          iconLabel.setOpaque(false);
          
          showPanel.setOpaque(false);

          showPanel.add(msgPanel, BorderLayout.CENTER);
          
          // When _getIcon returns null, the icon column is left out entirely.
          if(icon != null)
              showPanel.add(iconPanel, BorderLayout.WEST);
              
          _msgDialog.setResizable(true);
          // dims is only a minimum; the dialog stays resizable beyond it.
          _msgDialog.setMinimumSize(dims);
          _msgDialog.setModal(modal);

          // The first button in the array receives focus. That is why _formButtonArray fills slots
          // in a fixed order: OK, Yes, Yes To All, No, Retry, Ignore, Cancel. When buttonArray is
          // not null it must hold at least one button.
          if ( null != buttonArray )
            buttonArray[0].requestFocus();
		
          _optionPane.setMessage(showPanel);
          _optionPane.setOptions(buttonArray);
          // -1: plain message and default option type, no icon of the option pane itself
          _optionPane.setMessageType(-1);
		_optionPane.setOptionType(-1);
			
        // For a modal dialog this call blocks until a button listener or the window's close
        // control disposes it, so _buttonSelected holds its final value when the call returns. For
        // a modeless dialog it returns at once, before any click, so the value returned is
        // whatever _buttonSelected held before showing.
        _msgDialog.setVisible(true);
        
        // dialog closed without a button
        if ( null == _optionPane.getValue() )
        {
            _buttonSelected = -1;
            closeWindow();
        }
        
        return _buttonSelected;
    }
    
    static protected int _calculateNumberOfRows(String str)
    {
        // A null message gets the same 3-row minimum as a short one.
        if(str == null) return 3;
        
        final int numChars = 60;
        int rows = 0;
        int lastCrIdx = 0;
        boolean stillWorking = true;
        
        // Walks the text one line at a time. Example with "\n" as separator and "ab\ncd": the
        // first pass covers 0..2 and adds 1 row, the second covers 3..5 and adds 1 row, and then
        // ndx passes the length. The total of 2 is raised to the minimum of 3.
        for(int ndx = 0; stillWorking && ndx <= str.length(); ndx = lastCrIdx + 1)
        {
            
            // ndx restarts one character after the separator's start. With a two-character
            // separator such as "\r\n", the second character is therefore counted into the next
            // line.
            lastCrIdx = str.indexOf(System.getProperty("line.separator"), ndx);
            
            if(lastCrIdx < 0)
                lastCrIdx = str.length();
            
            // calculate on this line...
            try
            {
                int lastRowChars = (lastCrIdx - ndx);
                // Gives one row per started block of 60 characters plus one. Lines of 0 to 59
                // characters take 1 row, 60 to 119 take 2, and a line of exactly 60 already takes
                // 2.
                rows += (lastRowChars / numChars) +1;
            }
            catch(Exception e)
            {
                stillWorking = false;
                JNfxLog.ERROR("Error while calculating rows for message", "JNfxMessageBox");
            }
        }

        // Keeps the text area between 3 and 10 rows tall; longer messages scroll inside the scroll
        // pane.
        if(rows < 3) rows = 3;
        if(rows > 10) rows = 10;
        
        return rows;
    }
    
    protected ImageIcon _getIcon(int msgType, JNfxResourceManager rm)
    {
        String resourceName = null;
             
        switch(msgType)
        {
        case MESSAGE_ICON_INFORMATIONAL:
            resourceName = "JNFX_ICON_MESSAGE_BOX_INFORMATION";
            break;
        case MESSAGE_ICON_ERROR:
            resourceName = "JNFX_ICON_MESSAGE_BOX_ERROR";
            break;
        case MESSAGE_ICON_CONFIRMATION:
        case MESSAGE_ICON_CONTINUE:
            resourceName = "JNFX_ICON_MESSAGE_BOX_QUESTION";
            break;
        case MESSAGE_ICON_WARNING:
            resourceName = "JNFX_ICON_WARNING_32";
            break;
        default:
            break;
        }
        
        // A type not listed passes a null resource name.
        return rm.getIcon(resourceName);
    }
    
    //---------------------------------------------------------------------------------------------------
    
    private static Image _getDefaultIconImage()
    {
        // The icon is cached only once found, so the version service is asked again on each call
        // until it supplies one.
        if (_defaultIconImage == null)
        {
            IFxVersionService versionService = (IFxVersionService)FxServiceFactory.getService("VersionService");
            
            if (versionService != null)
            {
                ImageIcon icon = versionService.getApplicationVersion().getApplicationIcon();
                if (icon != null) _defaultIconImage = icon.getImage();
            }
        }
        
        return _defaultIconImage;
    }

}
