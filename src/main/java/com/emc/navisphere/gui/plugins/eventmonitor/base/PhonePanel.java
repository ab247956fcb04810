/*
 * Wizard step that edits six notification settings (To, CC, From, SMTP server, serial or phone
 * number, site ID) as text fields. updateDisplay copies the EmData values into the fields and
 * records trimmed originals; updateDataModel writes the fields back, checks them through EmUtil,
 * builds an error message and re-baselines the originals. isPageDirty compares the live fields
 * with those originals. performResponseTest sends the current field text to a remote event-monitor
 * object found by host name and reports the outcome in a message box. Key presses in any field
 * mark the owning dialog as modified once setParent has supplied it.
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
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PhonePanel extends JNfxWizardStep
{

    BorderLayout borderLayout1 = new BorderLayout();

    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    JPanel jPanel9 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel16 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout9 = new GridLayout();

    JTextField jTextFieldServer = new JTextField();
    JTextField jTextFieldSerial = new JTextField();
    JTextField jTextFieldSiteID = new JTextField();    
    JTextField jTextFieldFrom = new JTextField();

    JLabel jLabelServer = new JLabel();
    JLabel jLabelSerial = new JLabel();
    JLabel jLabelSiteID = new JLabel();
    JPanel jPanel15 = new JPanel();
    GridLayout gridLayout10 = new GridLayout();
    JLabel jLabelFrom = new JLabel();
    JLabel jLabelTo = new JLabel();
    JTextField jTextFieldTo = new JTextField();
    /**
     * Error text that updateDataModel builds up; it is emptied again after being shown in a
     * dialog.
     */
    protected String _strErrorMessage = "";
    /**
     * After updateDataModel, true when at least one of To, CC, From or Server is non-empty.
     */
    protected boolean  _bSelected = false;

    private EmTemplateDlg  _parent = null;
    JLabel jLabelCC = new JLabel();
    JTextField jTextFieldCC = new JTextField();
    private boolean _bInit = false;
    /**
     * Sticky: once isPageDirty sets it, it stays true for the panel's life, because no method here
     * resets it, not even a save.
     */
    private boolean _isPageDirty = false;
    /**
     * Trimmed field values from the last load or save; isPageDirty compares the live text against
     * these six values.
     */
    private String _strOriginalCc = "";
    private String _strOriginalTo = "";
    private String _strOriginalFrom = "";
    private String _strOriginalServer = "";
    private String _strOriginalSerial = "";
    private String _strOriginalSiteID = "";

    public PhonePanel()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    protected void jbInit() throws Exception
    {
        // Prevents a repeat call from adding listeners twice and adding the components twice.
        if (_bInit)
            return;
        _bInit = true;

        JNfxResourceManager rscMgr = new JNfxResourceManager("EmPropertyRsc");

        border1 = BorderFactory.createEmptyBorder(5,0,0,0);
        // Etched border with a white highlight and a grey shadow, titled from the resource bundle.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),rscMgr.getString("EMAIL_OPT_STR"));
        border2 = BorderFactory.createEmptyBorder(0,0,0,5);
        this.setLayout(borderLayout1);

        jPanel2.setBorder(titledBorder1);
        jPanel2.setLayout(borderLayout7);
        jPanel9.setLayout(borderLayout4);
        jPanel8.setLayout(borderLayout2);
        jPanel16.setLayout(gridLayout9);
        // Six rows by one column, one row per text field; the label grid below uses the same shape
        // so each label lines up with its field.
        gridLayout9.setRows(6);
        gridLayout9.setColumns(1);
        jLabelServer.setText(rscMgr.getString("LABEL_SMTP_SERVER_STR"));
        jLabelSiteID.setText(rscMgr.getString("LABEL_SITE_ID_OP_STR"));
        jPanel15.setLayout(gridLayout10);
        jLabelSerial.setText(rscMgr.getString("LABEL_SERIAL_STR"));
        gridLayout10.setRows(6);
        gridLayout10.setColumns(1);
        jLabelFrom.setText(rscMgr.getString("LABEL_FROM_STR"));
        jLabelTo.setText(rscMgr.getString("LABEL_TO_STR"));
        jLabelCC.setText(rscMgr.getString("LABEL_CC_STR"));

        // Nesting: this → jPanel9 (center) → jPanel2 (north) → jPanel8 (north), fields in the
        // center and labels on the west. The NORTH placements keep the rows at their preferred
        // height instead of stretching them.
        this.add(jPanel9, BorderLayout.CENTER);
        jPanel9.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jPanel8,BorderLayout.NORTH);
        jPanel8.add(jPanel16, BorderLayout.CENTER);

        // Each of the six fields forwards its key presses to _keyPressed, so typing in any field
        // marks the dialog modified.
        jTextFieldTo.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event)
            {
                _keyPressed(event);
            }
        });

        jTextFieldCC.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event)
            {
                _keyPressed(event);
            }
        });

        jTextFieldFrom.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event)
            {
                _keyPressed(event);
            }
        });

        jTextFieldServer.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event)
            {
                _keyPressed(event);
            }
        });


        jTextFieldSerial.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event)
            {
                _keyPressed(event);
            }
        });


        jTextFieldSiteID.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent event)
            {
                _keyPressed(event);
            }
        });

        // The order the fields are added fixes their rows and must match the label order below, or
        // the labels will sit beside the wrong fields.
        jPanel16.add(jTextFieldTo, null);
        jPanel16.add(jTextFieldCC, null);
        jPanel16.add(jTextFieldFrom, null);
        jPanel16.add(jTextFieldServer, null);
        jPanel16.add(jTextFieldSerial, null);
        jPanel16.add(jTextFieldSiteID, null);
        jPanel8.add(jPanel15, BorderLayout.WEST);
        jPanel15.add(jLabelTo, null);
        jPanel15.add(jLabelCC, null);
        jPanel15.add(jLabelFrom, null);
        jPanel15.add(jLabelServer, null);
        jPanel15.add(jLabelSerial, null);
        jPanel15.add(jLabelSiteID, null);
        ButtonGroup bgEmailPhone = new ButtonGroup();
    }

    public void updateDisplay()
    {
        EmData data = (EmData) getDataModel();

        try
        {
            jTextFieldTo.setText(data.getPhoneTo());
            jTextFieldCC.setText(data.getPhoneCC());
            jTextFieldSerial.setText(data.getPhoneNumber());
            String strSiteID = data.getPhoneSiteID();
            // When the stored site ID is null or "XXXX", the field is not touched and keeps
            // whatever text it already had.
            if ( strSiteID != null && strSiteID.compareTo("XXXX") != 0 )
                jTextFieldSiteID.setText( strSiteID );
            jTextFieldFrom.setText(data.getPhoneFrom());
            jTextFieldServer.setText(data.getPhoneServer());
            
            // Taken after the fields are filled, so isPageDirty compares against the loaded model.
            // A null getter makes trim throw, and the catch below leaves the remaining originals
            // unchanged. "XXXX" is taken as the empty site ID it stands for.
            _strOriginalCc = data.getPhoneCC().trim();
            _strOriginalTo = data.getPhoneTo().trim();
            _strOriginalFrom = data.getPhoneFrom().trim();
            _strOriginalServer = data.getPhoneServer().trim();
            _strOriginalSerial = data.getPhoneNumber().trim();
            _strOriginalSiteID = strSiteID.compareTo("XXXX") != 0 ? strSiteID.trim() : "";
        }

        catch ( Exception e )
        {
            System.out.println("PhonePanel: Error occurred in updateDisplay to get data");
        }
    }

    public void updateDataModel(boolean showErrorDialog)
    {
        EmData data = (EmData) getDataModel();
        EmUtil utility = new EmUtil();

        _strErrorMessage = "";
        // Cleared first, then each non-empty field ORs in true, so the result reflects only this
        // call's input.
        _bSelected = false;
        _validData = true;

        try
        {
            //collect the data from screen first
            String strTo = jTextFieldTo.getText().trim();
            String strCC = jTextFieldCC.getText().trim();
            String strFrom = jTextFieldFrom.getText().trim();
            String strServer = jTextFieldServer.getText().trim();
            String strAnonymous = "";
            String strFirst = "";
            String strLast = "";
            String strSerial = jTextFieldSerial.getText().trim();
            String strSiteID = jTextFieldSiteID.getText().trim();
                        
            //save the phone info in data model - regardless
            data.setPhoneTo(strTo);
            data.setPhoneCC(strCC);
            data.setPhoneFrom(strFrom);
            data.setPhoneServer(strServer);                                                        
            // An empty site ID is stored as "XXXX", the same value updateDisplay skips when it
            // fills the field, so the field loads back empty.
            if ( strSiteID.length() < 1 )
                data.setPhoneSiteID("XXXX");
            else
                data.setPhoneSiteID(strSiteID);

            // strFirst and strLast are empty at this point, so the else branch runs and the
            // customer first and last names are stored empty.
            if ( strFirst.length() != 0 && strLast.length() != 0 )
            {
                data.setPhoneCustomerFirst(strFirst);
                data.setPhoneCustomerLast(strLast);
            }
            else
            {
                data.setPhoneCustomerFirst( strAnonymous );  // Anonymous
                data.setPhoneCustomerLast("");
            }

            // The serial field's text is stored as the model's phone number.
            data.setPhoneNumber(strSerial);

            // Each check's returned text is appended to _strErrorMessage; the data counts as valid
            // only if the total message is still empty later on.
            if ((strTo.length() != 0))
            {
                _bSelected |= true;
                _strErrorMessage += utility.verifyStringLength(data.getResources().getString("PHONE_TO_STR"),strTo);
                _strErrorMessage += utility.checkValidDelimiter(data.getResources().getString("PHONE_TO_STR"),strTo);
            }
            if ((strCC.length() != 0))
            {
                _bSelected |= true;
                _strErrorMessage += utility.verifyStringLength(data.getResources().getString("EMAIL_CC_STR"),strCC);
                _strErrorMessage += utility.checkValidDelimiter(data.getResources().getString("EMAIL_CC_STR"),strCC);
            }
            
            if (strFrom.length() != 0)
            {
                _bSelected |= true;
                _strErrorMessage += utility.verifyStringLength(data.getResources().getString("PHONE_FROM_STR"),strFrom);
            }

            // Runs whether or not From is empty; an empty From has no space, so nothing is added
            // for it.
            if ( strFrom.indexOf(' ') != -1 ) //if space in From email id
               _strErrorMessage += data.getResources().getString("ERR_FROM_EMAIL_FORMAT"); //append error string

            if ((strServer.length() != 0))
            {
                _bSelected |= true;
                _strErrorMessage += utility.verifyStringLength(data.getResources().getString("PHONE_SERVER_STR"),strServer);
            }

            // To and Server are both required. For example, To "a@b" with an empty Server appends
            // the empty-fields message and marks the data invalid, even though the values were
            // already written to the model above.
            if ((strTo.length() > 0) && (strServer.length() > 0))
            {
                data.setPhone(true);
                if (_strErrorMessage.length() == 0)
                {
                    _validData = true;
                }
                else
                {
                    _validData = false;
                }
            }
            else
            {
                _strErrorMessage += data.getResources().getString("WIZARD_MSG_EMPTY_EMAIL_HOME_STR");
                _validData = false;
                // The phone flag is cleared only when a parent dialog is attached; otherwise it
                // keeps its previous value.
                if (null != _parent )
                    data.setPhone(false);
            }

            // After the dialog is shown the message is cleared, so getError returns "" afterwards;
            // a caller that wants the text must pass false.
            if (!_validData && showErrorDialog)
            {
                JNfxMessageBox.showMessage(_strErrorMessage, data.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE"));
                _strErrorMessage = "";
            }

           // Re-baselines from the model just written, so isPageDirty compares against the saved
           // state. The site ID is the one typed, not the "XXXX" stored for an empty one.
           _strOriginalCc = data.getPhoneCC().trim();
           _strOriginalTo = data.getPhoneTo().trim();
           _strOriginalFrom = data.getPhoneFrom().trim();
           _strOriginalServer = data.getPhoneServer().trim();
           _strOriginalSerial = data.getPhoneNumber().trim();
           _strOriginalSiteID = strSiteID;

        }
        catch ( Exception e )
        {
            System.out.println("PhonePanel: Error occurred in updateDisplay to save data");
        }
    }

    /**
     * Both sides are trimmed, so adding or removing only leading or trailing spaces does not count
     * as a change.
     */
    public boolean isPageDirty()
    {
        if ( !_strOriginalTo.equals( jTextFieldTo.getText().trim() ) ||
            !_strOriginalCc.equals( jTextFieldCC.getText().trim() ) ||
            !_strOriginalFrom.equals( jTextFieldFrom.getText().trim() ) ||
            !_strOriginalServer.equals( jTextFieldServer.getText().trim() ) ||
            !_strOriginalSerial.equals( jTextFieldSerial.getText().trim() ) ||
            !_strOriginalSiteID.equals( jTextFieldSiteID.getText().trim() ) )
            _isPageDirty = true;
        
        return _isPageDirty;
    }
    
    /**
     * Empties all six fields and marks the dialog modified; the data model and the stored
     * originals stay as they were.
     */
    public void clearControls()
    {
        EmData data = (EmData) getDataModel();
        jTextFieldTo.setText(null);
        jTextFieldCC.setText(null);
        jTextFieldSiteID.setText(null);
        jTextFieldFrom.setText(null);
        jTextFieldSerial.setText(null);
        jTextFieldServer.setText(null);
        if ( null != _parent )
            _parent.setModifiedFlag(true);
    }

    /**
     * Every key counts, arrows and Tab included, whether or not the text changes.
     */
    void _keyPressed(KeyEvent event) 
    {
        if (null != _parent )
            _parent.setModifiedFlag(true);
    }

    public void setParent( EmTemplateDlg parent )
    {
        _parent = parent;
    }

    // phone test command
    public void performResponseTest(String strNameEmEventMonitorSA)
    {
        // The test uses the live field text, not the saved model, so unsaved edits can be tried
        // before they are written.
        EmData data = (EmData) getDataModel();
        JNfxResourceManager rscMgr = data.getResources();
        try
        {
            EmUtil utility = new EmUtil();
            String strMsgTitle = rscMgr.getString("TEST_PHONE_TITLE");

            // Finds the remote object by host name; if there is none, the host name is put into
            // the {0} slot of the resource text and the test stops there.
            INaviObject naviCommObject = utility.getEmSaByHostName(strNameEmEventMonitorSA);
            if (naviCommObject == null)
            {
                String str = rscMgr.getString("MSG_CONNECT_TEST_HOST2");
                MessageFormat msgFormat = new MessageFormat(str);
                String strMsg = msgFormat.format(new Object[]{strNameEmEventMonitorSA});

                JNfxMessageBox.showErrorMessage(strMsg, rscMgr.getString("CONNECT_TEST_HOST_TITLE"));
                return;
            }
            INaviValue navVal =null;
            // The message list sent is a one-element array that holds an empty string.
            Value[] valArray = new Value[1];
            valArray[0] = new Value("");
            navVal = null;

            Param paramResponseName      = new Param("responseName", "ClariiPhone");
            Param paramCommandLine       = new Param("commandLine", false);
            Param paramCommandPath       = new Param("commandPath", "");
            Param paramMessageList       = new Param("messageList", valArray, "array");
            String strTo = jTextFieldTo.getText().trim();
            String strCC = jTextFieldCC.getText().trim();
            String strFrom = jTextFieldFrom.getText().trim();
            String strSiteID = jTextFieldSiteID.getText().trim();
            String strSerial = jTextFieldSerial.getText().trim();
            String strServer = jTextFieldServer.getText().trim();
            String strFirst = "";
            String strLast = "";
            // Requires To, Server and the serial or phone number, which is one field more than
            // updateDataModel requires.
            if ((strTo.length() == 0) || (strServer.length() == 0) || (strSerial.length() == 0))
            {
                JNfxMessageBox.showErrorMessage(data.getResources().getString("WIZARD_MSG_EMPTY_EMAIL_HOME_STR"), strMsgTitle);
                return;
            }

            // Fixed for the test: connection disabled set to true and modem use set to false; the
            // first and last names are sent empty.
            Param paramDisableConnection = new Param("connectionDisabled", true );
            Param paramUseModem          = new Param("useModem",           false );
            Param paramSiteID            = new Param("siteID",             strSiteID );
            Param paramTo                = new Param("to",                 strTo );
            Param paramCC                = new Param("cc",                 strCC );
            Param paramSMTPServer        = new Param("smtpMailServer",     strServer );
            Param paramFirstName         = new Param("firstName",          strFirst );
            Param paramLastName          = new Param("lastName",           strLast );
            Param paramFrom              = new Param("from",               strFrom );
            Param paramPhoneNumber       = new Param("phoneNumber",        strSerial );

            // The remote method gets these parameters by name in this order; its returned value is
            // then wrapped to read the success flag.
            navVal = naviCommObject.executeMethod( "PerformResponseClariiPhoneTest",
                    new INaviActualParameter[] {paramResponseName,
                            paramCommandLine,
                            paramCommandPath,
                            paramMessageList,
                            paramDisableConnection,
                            paramUseModem,
                            paramSiteID,
                            paramTo,
                            paramCC,
                            paramSMTPServer,
                            paramFirstName,
                            paramLastName,
                            paramPhoneNumber,
                            paramFrom},
                    new ParamArrayList());

            ErrorWrapper retCodeWrap = new ErrorWrapper(navVal);
            if (retCodeWrap.getSuccess())  // Successful
            {
                JNfxMessageBox.showMessage(rscMgr.getString("RESPONSE_TEST_SUCCESS_MSG"), strMsgTitle);
            }
            else                           //unsuccessful: show the returned error
            {
                // On failure the returned value itself is passed to the message box, which shows
                // the error it carries.
                JNfxMessageBox.showErrorMessage(navVal, strMsgTitle);
            }
        }
        catch (NaviAPIException naviEx)
        {
            naviEx.printStackTrace();
            JNfxMessageBox.showErrorMessage(naviEx.toString(), rscMgr.getString("TEST_PHONE_TITLE"));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            JNfxMessageBox.showErrorMessage(ex.toString(), rscMgr.getString("TEST_PHONE_TITLE"));
        }
    }

    public String getError()
    {
        return _strErrorMessage;
    }

    public boolean isSelected()
    {
        return _bSelected;
    }

    void jTextFieldSiteID_keyTyped(KeyEvent event) {

    }

    void jTextFieldSiteID_keyPressed(KeyEvent event) {

    }

    void jTextFieldSiteID_keyReleased(KeyEvent event) {

    }

    void jTextFieldTo_keyTyped(KeyEvent event) {

    }

    void jTextFieldTo_keyPressed(KeyEvent event) {

    }

    void jTextFieldTo_keyReleased(KeyEvent event) {

    }

    /**
     * Returns "" for null and any other string unchanged.
     */
    private String _nullToBlank(String str)
    {
        if (null == str)
            return "";
        else
            return str;
    }
    
    /**
     * These getters return the live field objects, so callers can read or change them directly;
     * setText does not raise key events, so changes made that way do not mark the dialog modified.
     */
    public JTextField getJTextFieldServer()
    {
        return jTextFieldServer;
    }

    public JTextField getJTextFieldSerial()
    {
        return jTextFieldSerial;
    }

    public JTextField getJTextFieldSiteID()
    {
        return jTextFieldSiteID;
    }

    public JTextField getJTextFieldFrom()
    {
        return jTextFieldFrom;
    }

    public JTextField getJTextFieldTo()
    {
        return jTextFieldTo;
    }

    public JTextField getJTextFieldCC()
    {
        return jTextFieldCC;
    }



}
