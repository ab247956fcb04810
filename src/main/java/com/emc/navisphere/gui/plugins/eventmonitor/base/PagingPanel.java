/*
 * Edits the paging settings of one wizard step: the user pages either through a modem (phone
 * number, message number and four modem options) or by e-mail (to, cc, from, subject, server and
 * message text). updateDisplay copies the data model into the controls and takes a trimmed
 * snapshot of the loaded values. Key, radio and button listeners mark the parent dialog modified.
 * updateDataModel writes the controls back, validates them and refreshes the snapshot that
 * isPageDirty compares against. The modem options live in panel fields, not controls, and are
 * exchanged with a PagingOptionDlg opened by the More button. performResponseTest sends the
 * current settings to a host as a test page without writing the model.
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
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.PagingOptionDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateDlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**************************************************************************
 * PagingPanel
 *
 * The PagingPanel class is a panel for paging. It is used in the wizard.
 *
 ***************************************************************************/

public class PagingPanel extends JNfxWizardStep
{



    /**
     * Swing parts built by jbInit. jPanel1 (north) holds the modem radio button above the phone
     * and message-number rows plus the More button. jPanel2 (center) holds the e-mail radio button
     * above the five labelled e-mail fields and the scrolling message area.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JRadioButton jRadioModem = new JRadioButton();
    BorderLayout borderLayout3 = new BorderLayout();
    TitledBorder titledBorder1;
    Border border1;
    JRadioButton jRadioMail = new JRadioButton();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    TitledBorder titledBorder2;
    Border border2;
    Border border3;
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JLabel jLabelTo = new JLabel();
    JLabel jLabelServer = new JLabel();
    JLabel jLabelSubject = new JLabel();
    JLabel jLabelFrom = new JLabel();
    JLabel jLabelCc = new JLabel();
    JTextField jTextFieldTo = new JTextField();
    JTextField jTextFieldServer = new JTextField();
    JTextField jTextFieldSubject = new JTextField();
    JTextField jTextFieldFrom = new JTextField();
    JTextField jTextFieldCc = new JTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextAreaMessage = new JTextArea();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabelMessage = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabelPhone = new JLabel();
    JTextField jTextFieldPhone = new JTextField();
    JTextField jTextFieldMessage = new JTextField();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonMore = new JButton();
    Border border4;


    /**
     * Dialog that owns this step; it gets setModifiedFlag(true) on every edit. While it is null,
     * no modified flag is raised, and updateDataModel skips the setPaging(_bSelected) calls in its
     * incomplete-input branches.
     */
    private EmTemplateDlg _parent = null;

    /**
     * Modem options (port, dial command, message delay, init command). They have no controls of
     * their own: updateDisplay fills them from the model, the public setters can replace them, the
     * More dialog is seeded from them, and updateDataModel and performResponseTest read them.
     */
    private String _strPort = "";
    private String _strDialCmd = "";
    private String _strMsgDelay = "";
    private String _strInit = "";

    private boolean _isPageDirty = false;
    /**
     * Tells isPageDirty which half of the snapshot below is current. Only the fields for the mode
     * that was loaded or saved last are refreshed, so the other half may hold older values.
     */
    private boolean _isInitialSelectionRadioModem = false;
    /**
     * Trimmed copies of the model values as last loaded by updateDisplay or saved by
     * updateDataModel, used only by isPageDirty to detect edits.
     */
    private String _strOriginalPhone = "";
    private String _strOriginalPagingMessageNumber  = "";
    private String _strOriginalPort = "";
    private String _strOriginalDialCmd = "";
    private String _strOriginalMsgDelay = "";
    private String _strOriginalInit = "";
    private String _strOriginalPagingTo = "";
    private String _strOriginalPagingCc = "";
    private String _strOriginalPagingFrom = "";
    private String _strOriginalPagingServer = "";
    private String _strOriginalPagingSubject = "";
    private String _strOriginalPagingMessage = "";
    /**
     * Stays null until More is first pressed. After that it holds the most recent dialog, so
     * isPageDirty checks the modem options only once that dialog exists.
     */
    private PagingOptionDlg _optionDlg = null ;

    // ERROR MESSAGE
    protected   String  _strErrorMessage    = "" ;
    /**
     * Set by updateDataModel when any field of the selected mode was non-empty. It is reset to
     * false at the start of every call and read through isSelected.
     */
    protected boolean   _bSelected          = false ;

    Border border5;
    Border border6;
    Border border7;


    /**
     * Wizard navigator, fetched lazily by updateDisplay. The key listeners use it to re-enable the
     * Next button once the user types.
     */
    WizardNavigator _nav = null;

    /**
     * Guard so jbInit builds the components and adds the listeners only once, even if it is called
     * again.
     */
    private boolean _bInit = false;
/**
 *  PagingPanel
 *    constructor
 */

    public PagingPanel()
    {
        // Any exception from jbInit, including one from an empty mnemonic resource string, is only
        // printed, so the panel can be left partly built.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**************************************************************************
     * jbInit
     *
     *  This method is used to initialize the panels thru the following class:
     *
     *    borderFactory
     *    titleBorder
     *    jRadioModem
     *    jRadioMail
     *    panel (many panels with borders)
     *    label (many labels with text)
     *    textbox (many textboxes with the keyListeners)
     *    textarea (the message textarea with the textwraps)
     *    buttongroups
     *
     * @exception Exception
     */
    protected void jbInit() throws Exception
    {
        // On a second call this returns at once. Without the guard the components would be added
        // twice and every listener would fire twice.
        if( _bInit == false )
            _bInit = true;
        else
            return;

        // Load the message from resource manager
        JNfxResourceManager rsc = new JNfxResourceManager("EmPropertyRsc");

        // Empty borders give horizontal padding around the whole panel (10 px each side) and a
        // small right gap after the label columns (7 and 5 px).
        border5 = BorderFactory.createEmptyBorder(0,10,0,10);
        border6 = BorderFactory.createEmptyBorder(0,0,0,7);
        border7 = BorderFactory.createEmptyBorder(0,0,0,5);

        // Etched titled borders with empty titles frame the modem and e-mail sections. Each is
        // wrapped in a compound border that adds 5 px of vertical padding inside the frame.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"");
        border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5,0,5,0));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"");
        border2 = BorderFactory.createCompoundBorder(titledBorder2, BorderFactory.createEmptyBorder(5,0,0,0));
        border3 = BorderFactory.createEmptyBorder(5,0,0,0);
        border4 = BorderFactory.createEmptyBorder(5,0,0,5);

        this.setLayout(borderLayout1);

        jPanel1.setLayout(borderLayout2);

        // Modem is the default selection until updateDisplay or clearControls sets the mode from
        // data.
        jRadioModem.setSelected(true);
        jRadioModem.setText(rsc.getString("LABEL_PAGING_USE_MODEM_STR"));
        // The mnemonic is the first character of the resource string. An empty string would throw
        // ArrayIndexOutOfBoundsException and abort the rest of jbInit.
        jRadioModem.setMnemonic((rsc.getString("MNEMONIC_S")).toCharArray()[0]);

        jPanel3.setLayout(borderLayout3);
        jPanel3.setBorder(border1);

        jRadioMail.setText(rsc.getString("LABEL_PAGING_USE_EMAIL_STR"));
        jRadioMail.setMnemonic((rsc.getString("MNEMONIC_E")).toCharArray()[0]);

        jPanel2.setLayout(borderLayout4);

        jPanel6.setLayout(borderLayout5);
        jPanel6.setBorder(border2);
        jPanel2.setBorder(border3);

        jPanel7.setLayout(borderLayout6);

        jPanel9.setLayout(gridLayout3);
        // Five rows, one per e-mail field in the order To, Cc, From, Subject, Server. The label
        // grid (gridLayout3) and the field grid (gridLayout4) must keep the same count so each
        // label lines up with its field.
        gridLayout3.setRows(5);
        gridLayout3.setColumns(1);

        jPanel10.setLayout(gridLayout4);
        gridLayout4.setRows(5);
        gridLayout4.setColumns(1);

        jLabelTo.setText(rsc.getString("LABEL_TO_STR"));
        jLabelServer.setText(rsc.getString("LABEL_SMTP_SERVER_STR"));
        jLabelSubject.setText(rsc.getString("LABEL_SUBJECT_STR"));
        jLabelFrom.setText(rsc.getString("LABEL_FROM_STR"));
        jLabelCc.setText(rsc.getString("LABEL_CC_STR"));

        jPanel8.setLayout(borderLayout7);

        jScrollPane1.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(gridLayout2);
        // Two rows for the Phone and Message Number labels. gridLayout1 does the same for their
        // two text fields.
        gridLayout2.setRows(2);
        gridLayout2.setColumns(1);
        jLabelMessage.setText(rsc.getString("LABEL_MESSAGE_NUMBER_STR"));
        gridLayout1.setRows(2);
        gridLayout1.setColumns(1);
        jLabelPhone.setToolTipText("");
        jLabelPhone.setText(rsc.getString("LABEL_PHONE_NUMBER_STR"));
        jPanel5.setLayout(gridLayout1);
        jPanel11.setLayout(borderLayout8);
        jPanel12.setLayout(flowLayout1);
        jButtonMore.setMargin(new Insets(2, 12, 2, 12));
        jButtonMore.setMnemonic((rsc.getString("MNEMONIC_M")).toCharArray()[0]);
        jButtonMore.setText(rsc.getString("LABEL_More_STR"));
        // Opens the modem-options dialog; see jButtonMore_actionPerformed.
        jButtonMore.addActionListener(new ActionListener()
                                      {
                                          public void actionPerformed(ActionEvent e)
                                          {
                                              jButtonMore_actionPerformed(e);
                                          }
                                      }
        );
        // Right-aligns the More button under the modem fields with no gaps around it.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        jPanel12.setBorder(border4);

        /*********************************
         **********************************
         ** textbox - key listeners
         **********************************
         *********************************/
        jTextFieldPhone.addKeyListener(
            new KeyAdapter()
            {
                // keyPressed fires for every key, including arrows and Tab, so even moving the
                // caret marks the parent modified and enables Next. Enabling Next is skipped until
                // updateDisplay has fetched the navigator. The same body is repeated for each text
                // field and for the message area.
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);

                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);
                }
            });

        jTextFieldMessage.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });

        jTextFieldTo.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });

        jTextFieldCc.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });
        jTextFieldFrom.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });
        jTextFieldSubject.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });
        jTextFieldServer.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });
        jTextAreaMessage.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    _keyPressed(e);
                    // enable the next button
                    if(_nav != null)
                        _nav.setNextEnabled(true);

                }
            });

        // Wraps the message text at word boundaries so it never scrolls sideways inside its scroll
        // pane.
        jTextAreaMessage.setWrapStyleWord(true);
        jTextAreaMessage.setLineWrap(true);
        this.setBorder(border5);
        jPanel4.setBorder(border6);
        jPanel9.setBorder(border7);

        // Add all components to their parents and grandparents
        this.add(jPanel1, BorderLayout.NORTH);
        // Nesting order sets the visual layout: the modem fields sit in the center of the titled
        // jPanel3, and the More button sits below them in jPanel12.
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel11, java.awt.BorderLayout.CENTER);
        jPanel11.add(jPanel4, BorderLayout.WEST);
        jPanel4.add(jLabelPhone, null);
        jPanel4.add(jLabelMessage, null);
        jPanel11.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jTextFieldPhone, null);
        jPanel5.add(jTextFieldMessage, null);

        jPanel3.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(jButtonMore, null);
        jPanel1.add(jRadioModem, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jRadioMail, BorderLayout.NORTH);
        jPanel2.add(jPanel6, BorderLayout.CENTER);
        // The e-mail field grid sits at the top of jPanel6, and the message area fills the space
        // below it through jPanel8.
        jPanel6.add(jPanel7, BorderLayout.NORTH);
        jPanel7.add(jPanel9, BorderLayout.WEST);
        jPanel9.add(jLabelTo, null);
        jPanel9.add(jLabelCc, null);
        jPanel9.add(jLabelFrom, null);
        jPanel9.add(jLabelSubject, null);
        jPanel9.add(jLabelServer, null);
        jPanel7.add(jPanel10, BorderLayout.CENTER);
        jPanel10.add(jTextFieldTo, null);
        jPanel10.add(jTextFieldCc, null);
        jPanel10.add(jTextFieldFrom, null);
        jPanel10.add(jTextFieldSubject, null);
        jPanel10.add(jTextFieldServer, null);
        jPanel6.add(jPanel8, BorderLayout.CENTER);
        jPanel8.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextAreaMessage, null);

        // Group the buttons
        ButtonGroup buttonGroup1 = new ButtonGroup();
        // The ButtonGroup makes the two radio buttons mutually exclusive, so exactly one mode is
        // selected once either has been set.
        buttonGroup1.add(jRadioModem);
        buttonGroup1.add(jRadioMail);

        // Add listeners to the radio buttons
        jRadioModem.addActionListener(new ActionListener()
                                      {
                                          // Radio changes re-enable the matching controls and mark
                                          // the parent modified.
                                          public void actionPerformed(ActionEvent e)
                                          {
                                              jRadioModem_actionPerformed(e);
                                          }
                                      });
        jRadioMail.addActionListener(new ActionListener()
                                     {
                                         public void actionPerformed(ActionEvent e)
                                         {
                                             jRadioMail_actionPerformed(e);
                                         }
                                     });

    }


    /**************************************************************************
     * _displayControls
     *
     *  This method enables the modem controls or the email controls
     *  depending on the selected radio button
     */
    protected void _displayControls()
    {
        // The modem controls and the More button are enabled only when the modem radio is
        // selected. The e-mail fields and the message area get the opposite value, so the message
        // text can be edited only in e-mail mode.
        boolean bEnable = jRadioModem.isSelected();
        jTextFieldPhone.setEnabled(bEnable);
        jLabelPhone.setEnabled(bEnable);
        jTextFieldMessage.setEnabled(bEnable);
        jLabelMessage.setEnabled(bEnable);
        jButtonMore.setEnabled(bEnable);

        bEnable = !bEnable;
        jTextFieldTo.setEnabled(bEnable);
        jLabelTo.setEnabled(bEnable);
        jTextFieldCc.setEnabled(bEnable);
        jLabelCc.setEnabled(bEnable);
        jTextFieldFrom.setEnabled(bEnable);
        jLabelFrom.setEnabled(bEnable);
        jTextFieldServer.setEnabled(bEnable);
        jLabelServer.setEnabled(bEnable);
        jTextFieldSubject.setEnabled(bEnable);
        jLabelSubject.setEnabled(bEnable);
        jTextAreaMessage.setEnabled(bEnable);
    }
/**************************************************************************
 * isPageDirty
 *
 *  This method checks if the page is dirty
 *    (similar to updateDataModel - but simpler)
 *
 *  it assumes that radio buttons have been initialy set
 *
 *  It checks to see if any information displayed has been
 *  modified. It does not check for errors.
 *  If so, it returns true.
 *
 * @return the flag
 */
public  boolean isPageDirty()
{

    // check if anything has been modified
    // if it was originaly radioModem

    if(_isInitialSelectionRadioModem)
    {
        // A mode switch alone counts as a change, before any field is compared.
        if (jRadioMail.isSelected()) return true;

        // Field text is trimmed before comparison against the trimmed originals. For example, an
        // original phone of "12345 " is stored as "12345", so typing " 12345" is not a change. In
        // modem mode the message area is not compared.
        if (!(jTextFieldPhone.getText().trim().equals(_strOriginalPhone)) ||
            (!jTextFieldMessage.getText().trim().equals(_strOriginalPagingMessageNumber)))
            return true;

        // if the option dlg was displayed
        if(_optionDlg != null)
        {
            // The option values come straight from the dialog without trimming, while the
            // originals were trimmed when stored. The comparison runs only if More was pressed
            // since the panel was built.
            if (!_optionDlg.getPort().equals(_strOriginalPort) ||
                !_optionDlg.getDialCmd().equals(_strOriginalDialCmd) ||
                !_optionDlg.getMessageDelay().equals(_strOriginalMsgDelay) ||
                !_optionDlg.getInitCommand().equals(_strOriginalInit))
            {
                return true;
            }
        }

    }
    else // radio email
    {
        // Likewise, leaving e-mail mode counts as a change.
        if (jRadioModem.isSelected()) return true;

        // All six e-mail values, the message area included, are compared after trimming both
        // sides.
        if (!(jTextFieldTo.getText().trim().equals(_strOriginalPagingTo.trim())) ||
            (!jTextFieldCc.getText().trim().equals(_strOriginalPagingCc.trim())) ||
            (!jTextFieldFrom.getText().trim().equals(_strOriginalPagingFrom.trim())) ||
            (!jTextFieldServer.getText().trim().equals(_strOriginalPagingServer.trim())) ||
            (!jTextFieldSubject.getText().trim().equals(_strOriginalPagingSubject.trim())) ||
            (!jTextAreaMessage.getText().trim().equals(_strOriginalPagingMessage.trim())))

            return true;
    }

    return false;
}
/**************************************************************************
 * updateDisplay
 *
 *  This method is used to update the display from the data model.
 */
public void updateDisplay()
{
    // The navigator is fetched only on the first call. Next starts disabled and is re-enabled by
    // the first key press in any field.
    if(_nav == null)
    {
        _nav =  getDataModel().getWizardNavigator();
        if(_nav != null)
        {
            _nav.setNextEnabled(false);
        }
    }

    // extract the information from the data model
    EmData model = (EmData) this.getDataModel();
    // Stays true if reading the mode throws, so _displayControls then shows the modem controls.
    boolean bModem = true;

    try
    {
        bModem = model.getPagingUseModem();
        jRadioModem.setSelected(bModem);
        jRadioMail.setSelected(!bModem);

        // Modem options are loaded in both modes, so switching to modem and saving keeps them.
        _strPort = model.getPagingPort();
        _strDialCmd = model.getPagingDialCmd();
        _strMsgDelay = model.getPagingMsgDelay();
        _strInit = model.getPagingInit();

        // Only the selected mode's fields are loaded. The other mode's controls keep whatever text
        // they already had, and updateDataModel ignores that text.
        if(bModem)
        {
            jTextFieldPhone.setText(model.getPagingPhoneNumber());
            jTextFieldMessage.setText(model.getPagingMessageNumber());
        }
        else
        {
            jTextFieldTo.setText(model.getPagingTo());
            jTextFieldCc.setText(model.getPagingCc());
            jTextFieldFrom.setText(model.getPagingFrom());
            jTextFieldServer.setText(model.getPagingServer());
            jTextFieldSubject.setText(model.getPagingSubject());
        }

        // The message area is loaded in both modes, although _displayControls leaves it editable
        // only in e-mail mode.
        jTextAreaMessage.setText(model.getPagingMessage());

        // save the original values so later changes can be detected
        if(bModem)
        {
            // The snapshot is refreshed for the loaded mode only. This must match what isPageDirty
            // compares, or a freshly loaded page would look dirty.
            _isInitialSelectionRadioModem = true;
            _strOriginalPhone = model.getPagingPhoneNumber().trim();
            _strOriginalPagingMessageNumber = model.getPagingMessageNumber().trim();
            _strOriginalPort = model.getPagingPort().trim();
            _strOriginalDialCmd = model.getPagingDialCmd().trim();
            _strOriginalMsgDelay = model.getPagingMsgDelay().trim();
            _strOriginalInit = model.getPagingInit().trim();
        }
        else
        {
            _isInitialSelectionRadioModem = false;
            _strOriginalPagingTo = model.getPagingTo().trim();
            _strOriginalPagingCc = model.getPagingCc().trim();
            _strOriginalPagingFrom = model.getPagingFrom().trim();
            _strOriginalPagingServer = model.getPagingServer().trim();
            _strOriginalPagingSubject = model.getPagingSubject().trim();
            _strOriginalPagingMessage = model.getPagingMessage().trim();
        }

    }
    catch (Exception e)
    {
        // Any failure while reading the model is only logged. The controls and the snapshot can be
        // left partly updated, and _displayControls still runs below.
        System.out.println("PagingPanel: Error occurred in updateDisplay to get data" );
    }

    // Runs last, so the enabled state reflects the mode set above.
    _displayControls();
}
/**************************************************************************
 * updateDataModel
 *
 *  This method is used to update the data model from the display
 *
 * @param bShowError show a message box if the data is invalid
 */
public void updateDataModel( boolean bShowError )
{
    // get the data model
    EmData model = (EmData) this.getDataModel();
    // Errors collect in _strErrorMessage as concatenated strings. Each EmUtil check contributes
    // its result (expected to be empty when the value passes), and the final length decides
    // _validData.
    EmUtil util = new EmUtil();
    boolean bModem = true;
    // Validity, the error text and the selection flag are reset on every call, so each result
    // reflects only the current controls.
    _validData = true;

    _strErrorMessage = "" ;
    _bSelected = false;

    // The mode is captured once here. The snapshot refresh after the try block uses it even if the
    // try block fails partway.
    bModem = jRadioModem.isSelected();
    String strPhoneNumber = "";
    String strMsgNumber = "";
    String strTo = "";
    String strServer   = "";
    String strCc   = "";
    String strFrom   = "";
    String strSubject = "";



    // load the page data into the data model
    model.setPagingUseModem(jRadioModem.isSelected());

    try
    {
        // save the information into the data model based on the selection
        if ((jRadioModem.isSelected()))
        {
            // Modem values are trimmed before they are stored and validated. The four option
            // strings come from the panel fields, not from controls.
            strPhoneNumber = jTextFieldPhone.getText().trim();
            strMsgNumber = jTextFieldMessage.getText().trim();
            model.setPagingPhoneNumber(strPhoneNumber);
            model.setPagingMessageNumber(strMsgNumber);

            model.setPagingPort(_strPort);
            model.setPagingDialCmd(_strDialCmd);
            model.setPagingMsgDelay(_strMsgDelay);
            model.setPagingInit(_strInit);

            // validate the data
            if(strPhoneNumber.length() != 0)
            {
                // A non-empty phone number makes paging active, and the phone number is checked as
                // a dial string. The message number is then required and checked too. For example,
                // phone "12345" with an empty message number stores the data, calls
                // setPaging(true), and fails with the empty-message-number text.
                _bSelected |= true;

                // validate the dial string
                _strErrorMessage +=
                    util.isDialStringValid(model.getResources().getString("LABEL_PHONE_NUMBER_STR"), strPhoneNumber);
                if(strMsgNumber.length() != 0)
                {
                    _bSelected |= true;
                    _strErrorMessage +=
                        util.isDialStringValid(model.getResources().getString("LABEL_MESSAGE_NUMBER_STR"), strMsgNumber);
                }
                else
                    _strErrorMessage += model.getResources().getString("WIZARD_MSG_EMPTY_PAGING_MESSAGE_NUMBER_STR");

                model.setPaging(true);

                // With a phone number present, validity depends only on whether any check added
                // text.
                if(_strErrorMessage.length() > 0)
                    _validData = false;
                else
                    _validData = true;
            }
            else // phone number is empty
            {
                // With no phone number the step is always invalid. A message number alone still
                // marks the page as selected. For example, message number "42" with no phone
                // number gives _bSelected true, setPaging(true) and the empty-phone error.
                if(strMsgNumber.length() != 0)
                {
                    model.setPaging(true);
                    _bSelected |= true;
                }
                else
                    _bSelected |= false;

                // When a parent is set, the model's paging flag follows _bSelected, so a page with
                // both fields empty turns paging off.
                if (_parent != null)
                    model.setPaging(_bSelected);

                _strErrorMessage += model.getResources().getString("WIZARD_MSG_EMPTY_PAGING_PHONE_NUMBER_STR");
                _validData = false;
            }

        }// if modem
        else   // email selected
        {
            // E-mail fields are trimmed, but the message area is stored as typed.
            strTo = jTextFieldTo.getText().trim();
            strServer = jTextFieldServer.getText().trim();
            strCc = jTextFieldCc.getText().trim();
            strFrom = jTextFieldFrom.getText().trim();
            strSubject = jTextFieldSubject.getText().trim();

            model.setPagingTo(strTo);
            model.setPagingCc(strCc);
            model.setPagingFrom(strFrom);
            model.setPagingSubject(strSubject);
            model.setPagingServer(strServer);
            model.setPagingMessage(jTextAreaMessage.getText());

            // validate the data
            if(strTo.length() != 0)
            {
                _bSelected |= true;
                _strErrorMessage += util.verifyStringLength(model.getResources().getString("PAGING_TO_STR"),strTo);
            }
            if(strCc.length() != 0)
            {
                _bSelected |= true;
                _strErrorMessage += util.verifyStringLength(model.getResources().getString("PAGING_CC_STR"),strCc);
            }
            if(strFrom.length() != 0)
            {
                _bSelected |= true;
                _strErrorMessage += util.verifyStringLength(model.getResources().getString("PAGING_FROM_STR"),strFrom);
            }
            if(strSubject.length() != 0)
            {
                _bSelected |= true;
                _strErrorMessage += util.verifyStringLength(model.getResources().getString("PAGING_SUBJECT_STR"),strSubject);
            }
            if(strServer.length() != 0)
            {
                _bSelected |= true;
                _strErrorMessage += util.verifyStringLength(model.getResources().getString("PAGING_SERVER_STR"),strServer);
                _strErrorMessage += util.constinasWhitespace(model.getResources().getString("PAGING_SERVER_STR"),strServer);

            }


            // To and Server are both required. If either is empty the step is invalid whatever
            // else was filled in. For example, To filled with Server blank gives _bSelected true,
            // setPaging(true) when a parent is set, and the empty-field error.
            if(strTo.length() == 0 || strServer.length() == 0)
            {
                // dont permit; no to or server entered
                if (_parent != null)
                    model.setPaging(_bSelected);

                _strErrorMessage += model.getResources().getString("WIZARD_MSG_EMPTY_EMAIL_FIELD_STR");
                _validData = false;
            }
            else
            {
                // With both required fields present, paging is switched on and validity depends
                // only on the accumulated check results.
                model.setPaging(true);

                // no error
                if(_strErrorMessage.length() == 0)
                    _validData = true;
                else
                    _validData = false;

            }

        }// else email selected


        // The message box is shown only when the caller asks for it, and the text is then cleared,
        // so getError returns "" afterwards. With bShowError false the text stays for getError.
        if (! _validData)
        {
            if (bShowError)
            {
                JNfxMessageBox.showMessage(
                    _strErrorMessage,
                    model.getResources().getString("WIZARD_MSG_ERROR_INPUT_TITLE")
                );

                // clear errors after they are handled
                _strErrorMessage = "";
            }
        }


    }
    catch (Exception e)
    {
        // Exceptions while saving are only logged, and _validData keeps whatever value it had
        // reached.
        System.out.println( "PagingPanel: Error occurred in updateDisplay to save data" );
    }

    // set the original fields - for the case things are not changed

    if(bModem)
    {
        // The snapshot is taken from the model just written, so isPageDirty reports false until
        // the user edits again. It runs even after an exception in the try block.
        _isInitialSelectionRadioModem = true;
        _strOriginalPhone = model.getPagingPhoneNumber().trim();
        _strOriginalPagingMessageNumber = model.getPagingMessageNumber().trim();
        _strOriginalPort = model.getPagingPort().trim();
        _strOriginalDialCmd = model.getPagingDialCmd().trim();
        _strOriginalMsgDelay = model.getPagingMsgDelay().trim();
        _strOriginalInit = model.getPagingInit().trim();
    }
    else
    {
        _isInitialSelectionRadioModem = false;
        _strOriginalPagingTo = model.getPagingTo().trim();
        _strOriginalPagingCc = model.getPagingCc().trim();
        _strOriginalPagingFrom = model.getPagingFrom().trim();
        _strOriginalPagingServer = model.getPagingServer().trim();
        _strOriginalPagingSubject = model.getPagingSubject().trim();
        _strOriginalPagingMessage = model.getPagingMessage().trim();
    }

    // clear dirty flag
    _isPageDirty = false;
}



/**************************************************************************
 * jRadioModem_actionPerformed
 *
 *  This method displays the paging controls and sets the modified flag
 *   in the parent
 *
 * @param e
 */
void jRadioModem_actionPerformed(ActionEvent e)
{
    // The radio handlers refresh the enabled controls to the new mode and tell the parent
    // something changed.
    _displayControls();
    if (_parent != null)
        _parent.setModifiedFlag(true);
}
/**************************************************************************
 * jRadioMail_actionPerformed
 *
 *  This method displays the email controls and sets the modified flag
 *   in the parent
 *
 * @param e
 */
void jRadioMail_actionPerformed(ActionEvent e)
{
    _displayControls();
    if (_parent != null)
        _parent.setModifiedFlag(true);
}
/**************************************************************************
 * jButtonMore_actionPerformed
 *
 *  This method displays the PagingOptionDlg and sets the modified flag
 *   in the parent
 *
 * @param e
 */
void jButtonMore_actionPerformed(ActionEvent e)
{

    // A fresh dialog is built on each press and seeded from the panel's current option values. It
    // is kept in _optionDlg for isPageDirty and is given this panel through setPagingPanel.
    _optionDlg = new PagingOptionDlg();

    _optionDlg.setPagingPanel(this);

    _optionDlg.setPort(_strPort);
    _optionDlg.setDialCmd(_strDialCmd);
    _optionDlg.setMessageDelay(_strMsgDelay);
    _optionDlg.setInitCommand(_strInit);

    try {
        // showModalWindow blocks until the dialog closes. A failure is only logged.
        _optionDlg.showModalWindow(null);
    }
    catch (Exception ex)
    {
        System.out.println("PagingPanel: Error occurred in jButtonMore_actionPerformed" );
    }
    // The parent is marked modified whenever the dialog was opened, even if nothing in it changed.
    if (_parent != null)
        _parent.setModifiedFlag(true);

}
/**************************************************************************
 * useDefaultMessage
 *
 *  This method puts the default message from the data model into the
 *  message area if the message area is enabled.
 */
public void useDefaultMessage()
{
    // The message area is enabled only in e-mail mode, so in modem mode this does nothing.
    if (jTextAreaMessage.isEnabled())
    {
        EmData model = (EmData) getDataModel();
        jTextAreaMessage.setText( model.getDefaultMessage() );
    }
}

/**
 * Resets the page to an empty modem selection: all text fields are cleared (setText(null) empties
 * a Swing text component), and the message area gets the model's default message. The modem option
 * fields and the isPageDirty snapshot are left as they were.
 */
public void clearControls()
{

    EmData model = (EmData) getDataModel();

    jRadioModem.setSelected(true);
    jRadioMail.setSelected(false);

    jTextFieldPhone.setText(null);
    jTextFieldMessage.setText(null);

    jTextFieldTo.setText(null);
    jTextFieldCc.setText(null);
    jTextFieldFrom.setText(null);
    jTextFieldServer.setText(null);
    jTextFieldSubject.setText(null);

    jTextAreaMessage.setText( model.getDefaultMessage() );

    // Refreshes the enabled state for the forced modem mode, then marks the parent modified.
    _displayControls();
    if (_parent != null)
        _parent.setModifiedFlag(true);
}

/**************************************************************************
 * _keyPressed
 *
 *  This method sets the modified flag in the parent
 *
 * @param e  passed so it can be called from keypressed
 */
void _keyPressed(KeyEvent e)
{
    // set the modified flag
    if (_parent != null)
        _parent.setModifiedFlag(true);
}

/**************************************************************************
 * setParent
 *
 *  This method sets the parent
 *
 * @param parent
 */
public  void setParent(EmTemplateDlg parent)
{
    // Marks the parent as modified on every user edit, and enables the setPaging(_bSelected) calls
    // in updateDataModel.
    _parent = parent ;
}


    /**************************************************************************
     * setPort
     *
     */
public void setPort(String strPort)
{
    // Public setters and getters for the modem options. Whatever they hold is what updateDataModel
    // stores in modem mode and what performResponseTest sends, and the More dialog is seeded from
    // it.
    _strPort = strPort;
}

/**************************************************************************
 * getPort
 *
 */
public String getPort()
{
    return _strPort;
}
/**************************************************************************
 * setDialCmd
 *
 */
public void setDialCmd(String strDialCmd)
{
    _strDialCmd = strDialCmd;
}

/**************************************************************************
 * getDialCmd
 *
 */
public String getDialCmd()
{
    return _strDialCmd;
}

/**************************************************************************
 * setMsgDelay
 *
 */
public void setMsgDelay(String strMsgDelay)
{
    _strMsgDelay = strMsgDelay;
}

/**************************************************************************
 * getMsgDelay
 *
 */
public String getMsgDelay()
{
    return _strMsgDelay;
}
/**************************************************************************
 * setInit
 *
 */
public void setInit(String strInit)
{
    _strInit = strInit;
}


/**************************************************************************
 * getInit
 *
 */
public String getInit()
{
    return _strInit;
}
    /**************************************************************************
     * performResponseTest
     *
     */
    public void performResponseTest(String strHost)
    {
        // The dialog title is the TEST_PAGE_TITLE resource formatted with the host as argument
        // {0}, and every message box below reuses it.
        EmData dataModel  = (EmData) getDataModel() ;
        JNfxResourceManager resource = dataModel.getResources();

        String strFormat = resource.getString("TEST_PAGE_TITLE");
        MessageFormat msgHost = new MessageFormat(strFormat);
        String title = msgHost.format(new Object[] { strHost });

        try {

            EmUtil emUtil = new EmUtil();
            // If no object is found for the host, an error naming the host is shown and nothing is
            // sent.
            INaviObject obj = emUtil.getEmSaByHostName(strHost);
            if (obj == null) {
                String strFormat2 = resource.getString(
                    "MSG_CONNECT_TEST_HOST2"
                );
                MessageFormat msgHost2 = new MessageFormat(strFormat2);
                JNfxMessageBox.showErrorMessage(
                    msgHost2.format(new Object[] { strHost }), title);
                return;
            }

            //set the message in array to call test program

            ArrayList message = emUtil.GetMutipleLineOfMessage(jTextAreaMessage.getText());
            Param messageList = null;
            Value[] lsMessage = null;
            if(message != null)
            {
                // create lsMessage with correct size
                lsMessage = new Value[message.size()];
                String str = "";
                for(int i=0; i < message.size(); i++)
                {
                    str = (String) message.get(i);
                    lsMessage[i] = new Value(str);
                }
            }
            else
            {
                // set the message to zero length if it is empty
                lsMessage = new Value[1];
                lsMessage[0] = new Value("");
            }
            // Both branches pass the same 17 parameters in the same order to
            // PerformResponsePageTest. The mode not in use gets empty strings, so the call shape
            // is the same either way.
            Param responseName = new Param("responseName", "Paging");
            Param commandLine = new Param("commandLine", false);
            Param commandPath = new Param("commandPath", "");
            messageList = new Param("messageList", lsMessage, "array");


            INaviValue response = null;
            Param useModem = null;
            Param phoneNumber = null ;
            Param callbackNumber = null ;
            Param useFile = null;
            Param receiverAddress = null;
            Param ccReceivers = null;
            Param subject = null;
            Param mailServer = null;
            Param from = null;
            Param comPort = null;
            Param dialCommand = null;
            Param messageDelay = null;
            Param initCommand = null;

            if (jRadioModem.isSelected())
            {
                String leftSide = new String("");
                String rightSide = new String("");
                String strMsg = new String("{0}{1}");

                // Both missing-field messages are joined through "{0}{1}". Any non-empty result
                // aborts the test. For example, an empty phone with message "7" gives just the
                // empty-phone text. These checks use the untrimmed text, unlike updateDataModel.
                if(jTextFieldPhone.getText().length() == 0)
                    leftSide = resource.getString("WIZARD_MSG_EMPTY_PAGING_PHONE_NUMBER_STR");

                if(jTextFieldMessage.getText().length() == 0)
                    rightSide = resource.getString("WIZARD_MSG_EMPTY_PAGING_MESSAGE_NUMBER_STR");

                Object[] values = {leftSide, rightSide};
                strMsg = new MessageFormat(strMsg).format(values);

                if(strMsg.length() != 0)
                {
                    JNfxMessageBox.showErrorMessage(strMsg, title);
                    return;
                }

                useModem = new Param("useModem",true);
                phoneNumber = new Param("phoneNumber", jTextFieldPhone.getText());
                callbackNumber = new Param("callbackNumber", jTextFieldMessage.getText());
                // The modem options go through _createParam, so an option that is null is sent as
                // "" instead of failing.
                comPort = _createParam("COMPort", _strPort);
                dialCommand = _createParam("dialCommand", _strDialCmd);
                messageDelay = _createParam("messageDelay", _strMsgDelay);
                initCommand = _createParam("initCommand", _strInit);
                receiverAddress = new Param("receiverAddress", "");
                ccReceivers = new Param("CCReceivers", "");
                useFile = new Param("useFile", false);
                subject = new Param("subject", "");
                mailServer = new Param("mailServer", "");
                from = new Param("from", "");


                response = obj.executeMethod(
                        "PerformResponsePageTest",
                        new INaviActualParameter[] {
                            responseName,
                            commandLine,
                            commandPath,
                            messageList,
                            useModem,
                            phoneNumber,
                            callbackNumber,
                            comPort,
                            dialCommand,
                            messageDelay,
                            initCommand,
                            receiverAddress,
                            ccReceivers,
                            useFile,
                            subject,
                            mailServer,
                            from
                        },
                        new ParamArrayList()
                    );


            }
            else // email option -mail must be used
            {
                // To and Server are required, as in updateDataModel. Here they are checked on
                // untrimmed text and reported with showMessage, not showErrorMessage.
                if (jTextFieldTo.getText().length() == 0 ||
                    jTextFieldServer.getText().length() == 0)
                {
                    JNfxMessageBox.showMessage(
                        resource.getString("WIZARD_MSG_EMPTY_EMAIL_FIELD_STR"),
                        title
                    );
                    return;
                }
                useModem = new Param("useModem",false);

                phoneNumber = new Param("phoneNumber", "");
                callbackNumber = new Param("callbackNumber", "");
                comPort = new Param("COMPort", "");
                dialCommand = new Param("dialCommand", "");
                messageDelay = new Param("messageDelay", "");
                initCommand = new Param("initCommand", "");

                // The e-mail values are sent exactly as typed, untrimmed. The modem-only
                // parameters are blanked.
                receiverAddress = new Param("receiverAddress", jTextFieldTo.getText());
                ccReceivers = new Param("CCReceivers", jTextFieldCc.getText());
                useFile = new Param("useFile", false);
                subject = new Param("subject", jTextFieldSubject.getText());
                mailServer = new Param("mailServer", jTextFieldServer.getText());
                from = new Param("from", jTextFieldFrom.getText());


                response = obj.executeMethod(
                        "PerformResponsePageTest",
                        new INaviActualParameter[] {
                            responseName,
                            commandLine,
                            commandPath,
                            messageList,
                            useModem,
                            phoneNumber,
                            callbackNumber,
                            comPort,
                            dialCommand,
                            messageDelay,
                            initCommand,
                            receiverAddress,
                            ccReceivers,
                            useFile,
                            subject,
                            mailServer,
                            from
                        },
                        new ParamArrayList()
                    );

            }

            // ErrorWrapper reads the success flag from the response. On failure the raw response
            // object goes to showErrorMessage to build its text.
            ErrorWrapper wrapper = new ErrorWrapper( response );
            if(wrapper.getSuccess())  // if successfull
            {
                String msg = resource.getString(
                    "RESPONSE_TEST_SUCCESS_MSG"
                );
                JNfxMessageBox.showMessage(msg, title);
            }
            else
            {
                JNfxMessageBox.showErrorMessage( response, title);
            }


        }
        catch (NaviAPIException e)
        {
            // Exceptions are printed and shown to the user.
            e.printStackTrace();
            // Both exception paths print the stack trace and show the exception text under the
            // same title. The model is not changed in either case.
            JNfxMessageBox.showErrorMessage(e.toString(), title);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JNfxMessageBox.showErrorMessage(e.toString(), title);
        }
    }

    /**************************************************************************
     * getError
     *
     * This method returns the error message
     *
     */
    public String getError()
    {
        // Holds the text from the last updateDataModel. It is "" if that call showed the error in
        // a message box.
        return _strErrorMessage ;
    }


    /**************************************************************************
     * isSelected
     *
     * This method returns whether any paging field has been filled in
     *
     */
    public boolean isSelected()
    {
        // Reflects the last updateDataModel call: true if any field of the selected mode was
        // non-empty, even when validation failed.
        return _bSelected ;
    }


    private Param _createParam(String name, String strValue)
    {
        Param param = null ;
        // A null value becomes an empty-string parameter, so the call always receives a string for
        // each modem option.
        if (strValue != null)
        {
            param = new Param( name, strValue );
        }
        else
        {
            param = new Param( name, "" );
        }

        return param ;
    }
    /**************************************************************************
     * public get Methods
     *
     * These methods return the text fields of the panel
     */
    public JTextField getJTextFieldPhone()
    {
        // These accessors return the live text fields, not copies of their text, so a caller's
        // edits appear on the page directly.
        return jTextFieldPhone;
    }
    public JTextField getJTextFieldMessage()
    {
        return jTextFieldMessage;
    }
    public JTextField getJTextFieldTo()
    {
        return jTextFieldTo;
    }
    public JTextField getJTextFieldCc()
    {
        return jTextFieldCc;
    }
    public JTextField getJTextFieldFrom()
    {
        return jTextFieldFrom;
    }
    public JTextField getJTextFieldServer()
    {
        return jTextFieldServer;
    }
    public JTextField getJTextFieldSubject()
    {
        return jTextFieldSubject;
    }



}
