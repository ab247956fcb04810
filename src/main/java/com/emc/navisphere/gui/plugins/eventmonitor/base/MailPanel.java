/*
 * A wizard step panel for editing the email settings of an event template: To, Cc, From, Subject,
 * SMTP server and a message body. updateDisplay copies the values from the EmData model into the
 * widgets and keeps trimmed copies as originals. isPageDirty compares the widgets against those
 * originals, and updateDataModel writes the trimmed widget text back, validates it, sets the
 * model's email flag and refreshes the originals. Key presses in any field mark the parent dialog
 * modified and enable the navigator's Next button, which updateDisplay disables when it first gets
 * the navigator. performResponseTest checks the recipients and then asks a host-side object to
 * send a test mail with the current widget contents.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * MAIL Panel base
 */

public class MailPanel extends JNfxWizardStep{
	
	/**
	 * Built in jbInit from the "EmPropertyRsc" bundle and used only for labels and the mnemonic;
	 * performResponseTest reads its strings from the data model's resource manager instead.
	 */
	JNfxResourceManager rscMgr = null;
	
    /**
     * Nesting: jPanel1 sits north and holds the description label plus jPanel2, then jPanel4,
     * which has label column jPanel5 on the west and field column jPanel6 in the center. jPanel3
     * sits in the center and holds the message scroll pane and the default-message button panel.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelDescription = new JLabel();
    Border border1;
    Border border2;
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextAreaMessage = new JTextArea();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * The five text fields are added to jPanel6 in the same order as their labels go into jPanel5,
     * so both five-row grids line up row by row.
     */
    JTextField jTextFieldTo = new JTextField();
    JTextField jTextFieldCc = new JTextField();

    GridLayout gridLayout2 = new GridLayout();
    JTextField jTextFieldFrom = new JTextField();
    GridLayout gridLayout1 = new GridLayout();
    JTextField jTextFieldSubject = new JTextField();
    JTextField jTextFieldServer = new JTextField();

    JLabel jLabel5 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border3;
    Border border4;
    
    // jtf designated for _strCc field.		
	private String _strCc = "";
	
    //jtf designated for _strTo field.		
	private String _strTo = "";       
	
    //jtf designated for _strFrom field.		
	private String _strFrom = "";
    
    //jtf designated for _strSubject field.		
	private String _strSubject = "";
       
	
    //jtf designated for _strServer field.		
	private String _strServer = "";
	
	 //jtf designated for _strMessage field.		
	private String _strMessage = "";
	
    /*
     * Original (initialized) value from template model, 
     * which are to be used for update model
     */

    //jtf designated for _strCc field.		
	private String _strOriginalCc = "";
	
    //jtf designated for _strTo field.		
	private String _strOriginalTo = "";
    
    //jtf designated for _strFrom field.		
	private String _strOriginalFrom = "";
    
    //jtf designated for _strSubject field.		
	private String _strOriginalSubject = "";
       
    //jtf designated for _strServer field.		
	private String _strOriginalServer = "";
	
	 //jtf designated for _strMessage field.		
	private String _strOriginalMessage = "";
    
    // not allowed to have this address as recipients for email alert
    private static final String EMAIL_ALERT_ADDRESS = 
    	"emailalert@mailer.example";

    // Default message button component
    JButton _jButtonDefaultMsg = new JButton();
    
    //Flag if a page is dirty or not
    private boolean _isPageDirty = false;
	
    /**
     * Dialog that owns this page; while it is null, key presses flag nothing as modified and
     * updateDataModel leaves the model's email flag alone on bad input.
     */
    private EmTemplateDlg _parent = null;
    
    // Error message
    protected String _strErrorMessage = "";

    // true if something is selected; otherwise false
    protected boolean _bSelected = false;
    Border border5;
    Border border6;
    TitledBorder titledBorder1;
	
	// Panel that contains default message button
	private JPanel _jDefaultMessagePanel = new JPanel();
	
	// Fit panel
	private JPanel _jFitPanel = new JPanel();
	
	// Layout for default message panel and default message scroll pane
	private BorderLayout _defaultMessageLayout = new BorderLayout();
	
	/**
	 * Set on the first jbInit call so the components and listeners are never added twice, even if
	 * a subclass calls jbInit again.
	 */
	private boolean _bInit = false;
	
	// Reference to wizard navigator
	WizardNavigator _nav = null;
    
    //Constructor
    public MailPanel() 
    {
        // Builds the whole component tree at construction time.
        try {
            jbInit();
        }
        catch (Exception e) {
            // The exception is only printed, so a failure leaves a partly built panel rather than
            // stopping construction.
            e.printStackTrace();
        }
    }

    //Component initialization
    protected void jbInit() throws Exception
    {
        // A second call returns at once, keeping a single copy of each child and listener.
        if ( _bInit )
        {
            return;
        }
        _bInit = true;
        rscMgr = new JNfxResourceManager("EmPropertyRsc");
        border1 = BorderFactory.createEmptyBorder(5,0,5,0);
        border2 = BorderFactory.createEmptyBorder(0,5,0,0);
        border3 = BorderFactory.createEmptyBorder(0,0,5,0);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),rscMgr.getString("LABEL_MSG_STR"));
        titledBorder1.setTitleColor(Color.black);
        border4 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(10,10,10,10));
        border5 = BorderFactory.createEmptyBorder(0,0,0,5);
        border6 = BorderFactory.createEmptyBorder(0,10,0,10);
        this.setLayout(borderLayout1);
        jLabelDescription.setBorder(border3);
        jLabelDescription.setText(rscMgr.getString("LABEL_EMAIL_INSTRUCTION_STR"));
        jPanel1.setLayout(borderLayout5);
        jPanel1.setBorder(border1);
        jPanel3.setLayout(borderLayout4);
        jTextAreaMessage.setLineWrap(true);
        // Each key press in the message area marks the parent dialog modified and turns Next back
        // on. The five text fields below get the same listener.
        jTextAreaMessage.addKeyListener(new java.awt.event.KeyAdapter() 
        {
            public void keyPressed(KeyEvent e) 
            {
                // Runs before Next is enabled, so the parent's modified flag is set even when no
                // navigator has been fetched yet.
                _keyPressed(e);
                
                if (_nav != null)
                {
                    _nav.setNextEnabled(true);
                }
            }
        });
        jTextAreaMessage.setWrapStyleWord(true);
        jPanel6.setLayout(gridLayout2);
        jPanel6.setBorder(border2);
        jPanel5.setLayout(gridLayout1);
        jPanel4.setLayout(borderLayout3);
        jPanel2.setLayout(borderLayout2);
        // Both grids have five rows, one column and 5-pixel gaps, so each label sits level with
        // its field.
        gridLayout2.setRows(5);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setVgap(5);
        gridLayout1.setRows(5);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setVgap(5);
        jLabel5.setText(rscMgr.getString("LABEL_EMAIL_TO_STR"));
        jLabel4.setText(rscMgr.getString("LABEL_CC_STR"));
        jLabel3.setText(rscMgr.getString("LABEL_FROM_STR"));
        jLabel2.setText(rscMgr.getString("LABEL_SUBJECT_STR"));
        jLabel1.setText(rscMgr.getString("LABEL_SMTP_SERVER_STR"));
        jPanel3.setBorder(border4);
        // Same listener as on the message area: any key press marks the page modified and enables
        // Next.
        jTextFieldTo.addKeyListener(new java.awt.event.KeyAdapter() 
        {
            public void keyPressed(KeyEvent e) 
            {
                _keyPressed(e);
                
                if (_nav != null)
                {
                    _nav.setNextEnabled(true);
                }
            }
        });
        jTextFieldCc.addKeyListener(new java.awt.event.KeyAdapter() 
        {
            public void keyPressed(KeyEvent e) 
            {
                _keyPressed(e);
                
                if (_nav != null)
                {
                    _nav.setNextEnabled(true);
                }
            }
        });
        jTextFieldFrom.addKeyListener(new java.awt.event.KeyAdapter() 
        {
            public void keyPressed(KeyEvent e) 
            {
                _keyPressed(e);
                
                if (_nav != null)
                {
                    _nav.setNextEnabled(true);
                }
            }
        });
        jTextFieldSubject.addKeyListener(new java.awt.event.KeyAdapter() 
        {
            public void keyPressed(KeyEvent e) 
            {
                _keyPressed(e);
                
                if (_nav != null)
                {
                    _nav.setNextEnabled(true);
                }
            }
        });
        jTextFieldServer.addKeyListener(new java.awt.event.KeyAdapter() 
        {
            public void keyPressed(KeyEvent e) 
            {
                _keyPressed(e);
                
                if (_nav != null)
                {
                    _nav.setNextEnabled(true);
                }
            }
        });
        jPanel5.setBorder(border5);
        this.setBorder(border6);
        // The form block goes north and keeps its preferred height, and the message frame takes
        // the center so it gets any extra space.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabelDescription, BorderLayout.NORTH);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jPanel5, BorderLayout.WEST);
        jPanel5.add(jLabel5, null);
        jPanel5.add(jLabel4, null);
        jPanel5.add(jLabel3, null);
        jPanel5.add(jLabel2, null);
        jPanel5.add(jLabel1, null);
        jPanel4.add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(jTextFieldTo, null);
        jPanel6.add(jTextFieldCc, null);
        jPanel6.add(jTextFieldFrom, null);
        jPanel6.add(jTextFieldSubject, null);
        jPanel6.add(jTextFieldServer, null);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        // The text area is the scroll pane's view, so long messages scroll instead of growing the
        // panel.
        jScrollPane1.getViewport().add(jTextAreaMessage, null);
        
        // Set the text of the default message button 
        _jButtonDefaultMsg.setText(rscMgr.getString("LABEL_USE_DEFAUT_MSG_STR"));
        
        // Set the mnemonic for the default message button
        _jButtonDefaultMsg.setMnemonic(rscMgr.getString("MNEMONIC_U").toCharArray()[0]); 
        
        // Set the action listener for the default message button
        _jButtonDefaultMsg.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // Only replaces the text in the area; the model keeps its old message until
            // updateDataModel runs.
            useDefaultMessage();
          }
        });
        
        // Initialize the default message panel
        _jDefaultMessagePanel.setLayout(_defaultMessageLayout);
        // The empty fit panel fills the center, so the button keeps its preferred width at the
        // left instead of stretching across.
        _jDefaultMessagePanel.add(_jButtonDefaultMsg, BorderLayout.WEST);
        _jDefaultMessagePanel.add(_jFitPanel, BorderLayout.CENTER);
       
        // Add the default message panel to the property page
        jPanel3.add(_jDefaultMessagePanel, BorderLayout.SOUTH);
    }    
   
            
  /** Updates the display from the data model
   *
   */  
  public void updateDisplay()
  {
    // Loads the model into the widgets and records trimmed originals for isPageDirty.
    EmData emData;
	// Get reference to the wizard navigator, and disable the navigation
	// button
    if (_nav == null)
    {
        // The navigator is fetched only once. Next is disabled at that point and stays off until a
        // key press in a field enables it.
        _nav = getDataModel().getWizardNavigator();
        if (_nav != null)
        {
          _nav.setNextEnabled(false);
        }
    }  
	
    // The data model must be an EmData, or this cast throws.
    emData = (EmData) getDataModel();
    try
    {
      // If a getter throws, only a console line is printed and the fields keep the values from the
      // previous call.
      _strCc = emData.getEmailCc();
      _strTo = emData.getEmailTo();
      _strFrom = emData.getEmailFrom();
      _strSubject = emData.getEmailSubject();
      _strServer = emData.getEmailServer();
      _strMessage = emData.getEmailMessage();
    }
    catch(Exception e){
        System.out.println("MailPanel: Error occurred in updateDisplay to get data");
    }

    // Make a copy of initialized, original value.
    _strOriginalCc = emData.getEmailCc().trim();
    // The originals are trimmed while the widgets get the untrimmed values. isPageDirty trims both
    // sides, so leading or trailing spaces alone never count as a change. These calls sit outside
    // the try, so a failure here is not caught.
    _strOriginalTo = emData.getEmailTo().trim();
    _strOriginalFrom = emData.getEmailFrom().trim();
    _strOriginalSubject = emData.getEmailSubject().trim();
    _strOriginalServer = emData.getEmailServer().trim();
    _strOriginalMessage = emData.getEmailMessage().trim();
    
    // modify the display
    jTextFieldCc.setText(_strCc);
    // setText does not fire key events, so loading values neither marks the page modified nor
    // enables Next.
    jTextFieldTo.setText(_strTo);
    jTextFieldFrom.setText(_strFrom);
    jTextFieldSubject.setText(_strSubject);
    jTextFieldServer.setText(_strServer);
    jTextAreaMessage.setText(_strMessage);
  }

  /**
   * Checks if the page is dirty or not
   */
  public boolean isPageDirty()
  {
    // The flag is sticky: once any trimmed field differs, it stays true even if the text is typed
    // back, until updateDataModel clears it. Example: original To "a@b" and field " a@b " compare
    // equal, so the page is not dirty.
    if ( (!jTextFieldTo.getText().trim().equals(_strOriginalTo.trim()))
        || (!jTextFieldServer.getText().trim().equals(_strOriginalServer.trim()))
        || (!jTextFieldCc.getText().trim().equals(_strOriginalCc.trim()))
        || (!jTextFieldFrom.getText().trim().equals(_strOriginalFrom.trim()))
        || (!jTextFieldSubject.getText().trim().equals(_strOriginalSubject.trim()))
        || (!jTextAreaMessage.getText().trim().equals(_strOriginalMessage.trim())))
    {
      _isPageDirty = true;
    }

    return _isPageDirty;
  }

  /** Updates the data model from the display
   *
  */
  
  public void updateDataModel( boolean showErrors)
  {
    // Writes the widgets to the model, validates them, and sets the model's email flag and
    // _validData from the result.
    EmData emData = (EmData) getDataModel();
    EmUtil util = new EmUtil();
    // _validData, the accumulated error text and the selection flag are all reset, so each call
    // reports only on the current input.
    _validData = true;
    _strErrorMessage = "";
    _bSelected = false;

    try{ // updateDataModel does not rais any exception
        // The model receives the trimmed values before any check runs, so invalid input is still
        // stored; only the email flag reflects validity.
        String to = jTextFieldTo.getText().trim();
        String srv = jTextFieldServer.getText().trim();
        String cc = jTextFieldCc.getText().trim();
        String from = jTextFieldFrom.getText().trim();
        String sub = jTextFieldSubject.getText().trim();
        emData.setEmailCc(cc);
        emData.setEmailTo(to);
        emData.setEmailFrom(from);
        emData.setEmailSubject(sub);
        emData.setEmailServer(srv);
        emData.setEmailMessage(jTextAreaMessage.getText().trim());
        
        // Each non-empty field sets _bSelected and appends its check results to one error string,
        // so several problems are reported together.
        if ( cc.length() != 0 )
        {
            _bSelected |= true;
            _strErrorMessage += util.verifyStringLength(
                    emData.getResources().getString("EMAIL_CC_STR"), cc);
            _strErrorMessage += util.checkValidDelimiter(
                    emData.getResources().getString("EMAIL_CC_STR"), cc);
        }
        
        if ( to.length() != 0 )
        {
            _bSelected |= true;
            _strErrorMessage += util.verifyStringLength(
                    emData.getResources().getString("EMAIL_TO_STR"), to);
            _strErrorMessage += util.checkValidDelimiter(
                    emData.getResources().getString("EMAIL_TO_STR"), to);
        }
        
        if ( from.length() != 0 ) 
        {
            _bSelected |= true;

            _strErrorMessage += util.verifyStringLength(
                    emData.getResources().getString("EMAIL_FROM_STR"), from);
            _strErrorMessage += util.checkValidDelimiter(
                    emData.getResources().getString("EMAIL_FROM_STR"), from);

        }
        
        if ( sub.length() != 0 )  
        {
            _bSelected |= true;
            
            _strErrorMessage += util.verifyStringLength(
                    emData.getResources().getString("EMAIL_SUBJECT_STR"), sub);
            
        }
        
        // The server is also checked for whitespace; neither it nor the subject gets the delimiter
        // check used on the address fields.
        if ( srv.length() != 0 ) 
        {
            _bSelected |= true;
            
            _strErrorMessage += util.verifyStringLength(
                    emData.getResources().getString("EMAIL_SERVER_STR"), srv);
            
            _strErrorMessage += util.constinasWhitespace(
                    emData.getResources().getString("EMAIL_SERVER_STR"), srv);

        }
        
        // Email is enabled only if To and the server are both non-empty and the server is a legal
        // IP address or host name. Example: To "x@y" with an empty server takes the else branch,
        // adds the empty-field message and marks the data invalid. An illegal host name takes that
        // same branch.
        if(to.length() !=0 && srv.length() !=0 &&  NetUtil.isLegalIpAddressOrHostName(srv))
        {
            // A forbidden recipient adds its message here, which makes the length test below fail.
            if (hasEmailAlertAddress(to, cc)) 
            {
                _strErrorMessage += 
                    emData.getResources().getString(
                            "WIZARD_MSG_NOT_ALLOWED_EMAIL_RECIPIENT_STR");
            }
            
          // Any message gathered above, including one from the Cc, From or Subject checks,
          // disables email and marks the data invalid.
          if(_strErrorMessage.length() == 0)
          {
            emData.setEmail(true);
            _validData = true;
          }
          else
          {
            emData.setEmail(false);
            _validData = false;
          }

        }
        else
        {
            // The email flag is cleared only when a parent dialog is set; without one the model
            // keeps its earlier flag.
            if(_parent != null) 
            {
                emData.setEmail(false);
            }
            
            _strErrorMessage += 
                emData.getResources().getString("WIZARD_MSG_EMPTY_EMAIL_FIELD_STR");
            _validData = false;
            
        }
        
        // The box appears only when the caller asks for it. The text is then cleared, so getError
        // returns an empty string afterward. With showErrors false, the message stays for
        // getError.
        if(!_validData && showErrors)
        {
          
          JNfxMessageBox.showMessage(
              _strErrorMessage,
              emData.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE"));
          _strErrorMessage = "";
        }
        
        // Make a copy of original value from model.
        _strOriginalCc = emData.getEmailCc().trim();
        // The originals are refreshed and the dirty flag is cleared even when validation failed,
        // so a saved page counts as clean until the next edit.
        _strOriginalTo = emData.getEmailTo().trim();
        _strOriginalFrom = emData.getEmailFrom().trim();
        _strOriginalSubject = emData.getEmailSubject().trim();
        _strOriginalServer = emData.getEmailServer().trim();
        _strOriginalMessage = emData.getEmailMessage().trim();
        _isPageDirty = false;
    }//try
    catch(Exception e){
        // Any exception only prints a line; _validData and the error text keep whatever was set
        // before the failure.
        System.out.println("MailPanel: Error occurred in updateDisplay to save data");
    }
  }

  /**
   * Shows or hides the button that loads the model's default message.
   */
  public void setVisibleDefaultMsgButton(boolean b){
      _jButtonDefaultMsg.setVisible(b);
  }
  
  /**
   * Sets default text for the message
   */
  public void useDefaultMessage(){
      // Reads the default text from the model. Because setText fires no key event, this does not
      // mark the page modified or enable Next.
      EmData emData = (EmData) getDataModel();
      
      // set the message to the default message
      jTextAreaMessage.setText(emData.getDefaultMessage());
  }
  
  /**
   * Blanks the five fields but fills the message area with the model's default message rather than
   * leaving it empty.
   */
  public void clearControls()
  {
    EmData emData = (EmData) getDataModel();
    
    //set to default element
    jTextFieldCc.setText(null);
    jTextFieldTo.setText(null);
    jTextFieldFrom.setText(null);
    jTextFieldSubject.setText(null);
    jTextFieldServer.setText(null);
    jTextAreaMessage.setText(emData.getDefaultMessage());

  }
  /**
   * Shared by every key listener; it only sets the parent's modified flag and does nothing when no
   * parent is set.
   */
  void _keyPressed(KeyEvent e)
  {
    if(_parent != null)
      _parent.setModifiedFlag(true);
  }

  //set parent window
  public void setParent(EmTemplateDlg parent)
  {
    // Must be called before editing for key presses to mark the dialog modified.
    _parent = parent;
  }
  
    /**
     * Asks the SA on the given host to perform a mail response test
     * and displays its result.
     */
    public void performResponseTest(String hostname) 
    {
    	// The dialog title is the TEST_EMAIL_TITLE pattern with the host name filled in, and every
    	// message box below uses it.
    	EmData emData = (EmData)getDataModel();
    	JNfxResourceManager rscMgr = emData.getResources();
    	String str_fmt = rscMgr.getString("TEST_EMAIL_TITLE");
    	MessageFormat msgForm = new MessageFormat(str_fmt);
    	String messageTitle = msgForm.format(new Object[] {hostname});
        
        // These checks use the raw text lengths, and a blank To or server stops the test before
        // any other check. The checks below use trimmed text.
        if (jTextFieldTo.getText().length() == 0 ||
                jTextFieldServer.getText().length() ==0)
        {
            JNfxMessageBox.showErrorMessage(
                    rscMgr.getString("WIZARD_MSG_EMPTY_EMAIL_FIELD_STR"), 
                    messageTitle);
            return;
        }
        
        String to = jTextFieldTo.getText().trim();
        String cc = jTextFieldCc.getText().trim();
        
        EmUtil util = new EmUtil();
        
        // The delimiter check on To runs first; its first error is shown and stops the test before
        // Cc is looked at.
        if (to.length() !=0)
        {
            String errorMsg = util.checkValidDelimiter(
                        emData.getResources().getString("EMAIL_TO_STR"), to);

            if (errorMsg != null && errorMsg != "")
            {
                JNfxMessageBox.showErrorMessage(errorMsg, 
                        messageTitle);
                return;
            }
        }
        
        if (cc.length() != 0)
        {
            String errorMsg = util.checkValidDelimiter(
                    emData.getResources().getString("EMAIL_CC_STR"), cc);

            if (errorMsg != null && errorMsg != "")
            {
                JNfxMessageBox.showErrorMessage(errorMsg, 
                        messageTitle);
                return;
            }
        
        }
        
        // The email alert address is not allowed as a recipient, neither in To nor in CC
        if (hasEmailAlertAddress(to, cc)) 
        {
            JNfxMessageBox.showErrorMessage(
                rscMgr.getString("WIZARD_MSG_NOT_ALLOWED_EMAIL_RECIPIENT_STR"), 
                messageTitle);

            return;
        }

        try
        {
            // A null result means no object is available for that host; the same connection error
            // as a NaviAPIException is shown.
            INaviObject nsa = util.getEmSaByHostName(hostname);

            if (nsa == null)
            {
                str_fmt = rscMgr.getString("MSG_CONNECT_TEST_HOST2");
                
                msgForm = new MessageFormat(str_fmt);
                
                JNfxMessageBox.showErrorMessage(
                        msgForm.format(new Object[] {hostname}), 
                        rscMgr.getString("CONNECT_TEST_HOST_TITLE"));
                return;
            }
            
            //get the message list, if JTextArea.getText() multiple line
            ArrayList messageList = util.GetMutipleLineOfMessage(jTextAreaMessage.getText());
            
            // Each string returned by GetMutipleLineOfMessage becomes one Value. For example, if
            // it returns two strings, the array holds two Values. A null list still sends one
            // empty Value, so the argument is never missing.
            Value[] valueArray = null;
            int i=0;
            
            //if messageList is'nt null put the valuearray according to message array list
            if (messageList != null)
            {
                valueArray = new Value[messageList.size()];
                for (; i < messageList.size(); i++)
                {
                    String v = (String)messageList.get(i);
                    valueArray[i] = new Value(v);
                } //end for
            }
            else
            {
                valueArray = new Value[1];
                valueArray[0] = new Value("");
            } //end if
            
            // These names and values are the arguments of PerformResponseEMailTest and are passed
            // in this order. Recipients, subject, server and sender are sent as raw, untrimmed
            // text, not the trimmed values checked above.
            Param responseParam = 
                new Param("responseName", "Email");
            Param commandLineParam = 
                new Param("commandLine", false);
            Param commandPathParam =
               new Param("commandPath", "");
            Param messageListParam = 
               new Param("messageList", valueArray, "array");
                      
            Param receiverAddress = 
                new Param("receiverAddress", jTextFieldTo.getText());
            Param ccReceivers = 
                new Param("CCReceivers", jTextFieldCc.getText());
            Param useFileParam = 
                new Param("useFile", false);
            Param subjectParam = 
                new Param("subject", jTextFieldSubject.getText());
            Param mailServerParam = 
                new Param("mailServer", jTextFieldServer.getText());
            Param senderParam =
                new Param("sender", jTextFieldFrom.getText());
                      
            // An empty list passed as the third argument of executeMethod.
            ParamArrayList emTestParams = new ParamArrayList();
            
            // Runs the test on the host and returns a value that ErrorWrapper reads to decide
            // success.
            INaviValue nv = nsa.executeMethod("PerformResponseEMailTest", new INaviActualParameter[] { responseParam, 
                commandLineParam, commandPathParam, messageListParam, 
                receiverAddress, ccReceivers, useFileParam, subjectParam,
                mailServerParam, senderParam }, emTestParams);

            //Check nv for errors
            ErrorWrapper ew = new ErrorWrapper(nv);
            
            // testing success?
            boolean bSuccess = ew.getSuccess();
            // The success flag comes from the returned value. A failure is shown using the
            // returned value itself.
            if (bSuccess)
            {
                // A success result shows a plain message; a failure passes the returned value
                // itself to the error box.
                JNfxMessageBox.showMessage(rscMgr.getString("RESPONSE_TEST_SUCCESS_MSG"), messageTitle);
            }
            else
            {
                // error display...
                JNfxMessageBox.showErrorMessage(nv, messageTitle);
            }
        }
        catch (NaviAPIException nee)
        {
            // An API failure is reported to the user as a connection problem with the host, using
            // the same text as the null case above.
            nee.printStackTrace();
            msgForm = new MessageFormat(rscMgr.getString("MSG_CONNECT_TEST_HOST2"));
            JNfxMessageBox.showErrorMessage(
                    msgForm.format(new Object[] {hostname}), 
                    rscMgr.getString("CONNECT_TEST_HOST_TITLE"));
        }
        catch (Exception e)
        {
            // Any other exception is only printed, so the user sees no message.
            e.printStackTrace();
        }

    }

    /**
     * Check if the given email recipients contain the email alert address 
     * 
     * @param recipS, mailing list of recipients
     * @param ccRecipS, mailing list of cc recipients
     * 
     * @return true if recipS or ccRecipS contains the email alert address
     */
    private boolean hasEmailAlertAddress(String recipS, String ccRecipS) 
    {
        // String.split never returns null, so the null checks below always pass. An empty string
        // gives one empty element, which cannot match. Example: "a@x, ALERT@..." in any letter
        // case matches after trimming.
        String[] recipients = recipS.split(",");
        String[] ccRecipients = ccRecipS.split(",");
        
        boolean bEmailAlertSubmitted = false;
        
        if (recipients != null)
        {
            for (String s : recipients)
            {
                if (s.trim().equalsIgnoreCase(EMAIL_ALERT_ADDRESS))
                {
                    bEmailAlertSubmitted = true;
                    break;
                }
            }
        }
        
        // The Cc list is scanned only if To had no match, and the first hit stops the loop.
        if (!bEmailAlertSubmitted && ccRecipients != null)
        {
            for (String r : ccRecipients)
            {
                if (r.trim().equalsIgnoreCase(EMAIL_ALERT_ADDRESS))
                {
                    bEmailAlertSubmitted = true;
                    break;
                }
            }            
        }
        return bEmailAlertSubmitted;
    }
    
  /**
   * Returns string error message.
   */
  public String getError()
  {
    // Holds the text from the last updateDataModel call, or an empty string if that call showed
    // its message box.
    return _strErrorMessage;
  }

  /**
   * Returns true if something is selected; otherwise false
   */
  public boolean isSelected()
  {
    // True when at least one of the five text fields was non-empty at the last updateDataModel
    // call; the message area is not counted.
    return _bSelected;
  }

/**
 * These getters return the live components, so callers can read or change the widgets directly,
 * bypassing the listeners and dirty tracking.
 */
public JTextField getJTextFieldCc()
{
	return jTextFieldCc;
}

public JTextField getJTextFieldTo()
{
	return jTextFieldTo;
}

public JTextField getJTextFieldFrom()
{
	return jTextFieldFrom;
}

public JTextField getJTextFieldSubject()
{
	return jTextFieldSubject;
}

public JTextField getJTextFieldServer()
{
	return jTextFieldServer;
}

public JTextArea getJTextAreaMessage()
{
	return jTextAreaMessage;
}

}//class
