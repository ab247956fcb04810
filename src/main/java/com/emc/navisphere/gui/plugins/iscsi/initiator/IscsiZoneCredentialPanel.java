/*
 * Builds a Swing form where the user enters a user name, a password with a confirmation copy, and
 * an ASCII or hex password type, laid out as four label/input rows. The constructor loads label
 * text from the "IscsiInitiatorRsc" resources and creates every component through onInit; every
 * other method works on those component fields, so it relies on onInit having run.
 * populateControls fills the form from an IscsiZone, and the getters and passwordsMatch read it
 * back. The listener methods attach one listener to all five inputs, and setEnabled switches every
 * label and input at once.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class IscsiZoneCredentialPanel extends JPanel{
  
  private static final int    ROWS            = 4;
  private static final int    COLS            = 2;
  private static final int    HGAP            = 5;
  private static final int    VGAP            = 5;
  
  private static JNfxResourceManager _rscMgr  = null;
  
  // Credential fields on panel:
  private JLabel              _userNameLabel   = null;
  private JTextField          _userNameField   = null;
  private JLabel              _passwordLabel   = null;
  private JPasswordField      _passwordField   = null;
  private JLabel              _confirmLabel    = null;
  private JPasswordField      _confirmField    = null;
  private JRadioButton        _asciiRadioButton = null;
  private JRadioButton        _hexRadioButton  = null;
  private JLabel              _passwordTypeLabel = null;
  // End credential fields.

  //////////////////////////////////////////////////////////////////////
  // Constructor
  //////////////////////////////////////////////////////////////////////
  public IscsiZoneCredentialPanel() {
    // onInit reads every label text from this manager, so it must be set first; the field is
    // static, so each new panel replaces the instance shared by all panels.
    _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
    // Any exception from building components is logged and swallowed, so construction still
    // returns; component fields that onInit did not reach stay null.
    try {
      onInit();
    }
    catch (Exception e) {
      JNfxLog.ERROR("Caught exception: " 
                        + e.getMessage(), "IscsiZoneCredentialPanel constructor");
    }
  }
  
  private void jbInit() throws Exception{
    onInit();
  }
  
  // Set properties of all components:
  public void onInit() {
    // Each row y places a label at gridx 0 (LabelConstraints) and its input at gridx 1
    // (FieldConstraints); position comes from these constraints, not from the order of add calls.
    Object      params = null;
    String      labelText;
    
    this.setLayout(new GridBagLayout());
    
    // userName text field:
    _userNameField = new JTextField("");
    this.add(_userNameField, new FieldConstraints(1,0));

    // label for _userNameField:
    labelText = _rscMgr.getString("INITIATOR_CREDS_USER_NAME_LABEL_TEXT");
    _userNameLabel = new JLabel(labelText);
    _userNameLabel.setLabelFor(_userNameField);
    this.add(_userNameLabel, new LabelConstraints(0,0));
    
    // password text field:
    _passwordField = new JPasswordField("");
    // The password fields copy the empty user-name field's preferred size so all three text inputs
    // ask for the same size.
    _passwordField.setPreferredSize(_userNameField.getPreferredSize());
    this.add(_passwordField, new FieldConstraints(1,1));      
    
    // label for _passwordField:
    labelText = _rscMgr.getString("INITIATOR_CREDS_PASSWORD_LABEL_TEXT");
    _passwordLabel = new JLabel(labelText);
    _passwordLabel.setLabelFor(_passwordField);
    this.add(_passwordLabel, new LabelConstraints(0,1));
    
    // confirmation text field
    _confirmField = new JPasswordField("");
    _confirmField.setPreferredSize(_userNameField.getPreferredSize());
    this.add(_confirmField, new FieldConstraints(1,2));
    
    // label for _confirmField:
    labelText = _rscMgr.getString("INITIATOR_CREDS_CONFIRM_LABEL_TEXT");
    _confirmLabel = new JLabel(labelText);
    _confirmLabel.setLabelFor(_confirmField);
    this.add(_confirmLabel, new LabelConstraints(0,2));
        
    // radio buttons for password type (ascii or hex)
    labelText = _rscMgr.getString("INITIATOR_CREDS_ASCII_PASSWORD_RADIO_BUTTON_TEXT");
    _asciiRadioButton = new JRadioButton(labelText);
    labelText = _rscMgr.getString("INITIATOR_CREDS_HEX_PASSWORD_RADIO_BUTTON_TEXT");
    _hexRadioButton = new JRadioButton(labelText);
    
    // The group makes the two buttons mutually exclusive; neither is selected until
    // setPasswordIsHex runs.
    ButtonGroup passwordTypeGroup = new ButtonGroup();
    passwordTypeGroup.add(_asciiRadioButton);
    passwordTypeGroup.add(_hexRadioButton);
    
    // ASCII sits at WEST and hex takes the remaining CENTER width; the whole subpanel fills the
    // single grid cell of row 3.
    JPanel p = new JPanel();
    p.setLayout(new BorderLayout());
    p.add(_asciiRadioButton, BorderLayout.WEST);
    p.add(_hexRadioButton, BorderLayout.CENTER);
    this.add(p, new FieldConstraints(1,3));
    
    //Label for the radio button group:
    labelText = _rscMgr.getString("INITIATOR_CREDS_PASSWORD_TYPE_LABEL_TEXT");
    _passwordTypeLabel = new JLabel(labelText);
    // The type label points at the subpanel holding both buttons, not at either button.
    _passwordTypeLabel.setLabelFor(p);
    this.add(_passwordTypeLabel, new LabelConstraints(0,3));
  }
  
  /**
   * zone must be non-null; the same password goes into both fields, so a freshly populated form
   * passes passwordsMatch.
   */
  public void populateControls(IscsiZone zone){
    setUserNameField(zone.getUserName());
    setPasswordField(zone.getPassword());
    setConfirmField(zone.getPassword());
    setPasswordIsHex(!zone.isAsciiPassword());
  }
    
  public void setUserNameField(String name){
    _userNameField.setText(name);
  }
  
  public String getUserNameField(){
    return _userNameField.getText();
  }

  /**
   * Inside a ButtonGroup, deselecting a selected button does nothing, so the state comes from the
   * setSelected(true) call: for isHex false, hex is left as it was and selecting ASCII then clears
   * hex.
   */
  public void setPasswordIsHex(boolean isHex){
    _hexRadioButton.setSelected(isHex);
    _asciiRadioButton.setSelected(!isHex);
  }
  
  // Returns true if password is type "hex", false if type is "ascii".
  public boolean getPasswordIsHex(){
    // If neither button is selected, for example before populateControls, this returns false, so
    // that state is treated as ASCII.
    return _hexRadioButton.isSelected();
  }
  
  public void setPasswordField(String password){
    _passwordField.setText(password);
  }
  
  /**
   * Returns the password from _passwordField as a String.
   * This method should only be used for comparison to another password.
   * The string returned by this method is not protected like the char[] version.
  **/
  public String getPasswordField(){
    return new String(_passwordField.getPassword());
  }
  
  public void setConfirmField(String password){
    _confirmField.setText(password);
  }
  
  /**
   * Check whether the passwords in _passwordField and _confirmField match.
   * A char by char comparison is used.
   */
  public boolean passwordsMatch(){
    // Starts as true, so two empty fields match.
    boolean matched = true;
    
    char pwdChars[]  = _passwordField.getPassword();
    char confChars[] = _confirmField.getPassword();
        
    // A length mismatch decides at once: "abc" against "abcd" is false without comparing any
    // characters.
    if (pwdChars.length != confChars.length) {
      matched = false;
    }
    else {
      // Stops at the first differing character; for "abc" against "abd" that is index 2.
      for (int i = 0; i < pwdChars.length; i++)
        if (pwdChars[i] != confChars[i]) {
          matched = false;
          break;
        }
    }
    
    // clear secret arrays:
    for (int i = 0; i < pwdChars.length; i++)
      pwdChars[i] = 0;
    // Both arrays are zeroed before returning, whatever the result, so these copies of the secret
    // are not left in memory.
    for (int i = 0; i < confChars.length; i++)
      confChars[i] = 0;
    
    return matched;
  }
  
  /**
   * Overrides JPanel's setEnabled without calling super, so the panel's own enabled flag is not
   * changed; only the child components are.
   */
  @Override
  public void setEnabled(boolean enabled){
    _userNameLabel.setEnabled(enabled);
    _userNameField.setEnabled(enabled);
    _passwordLabel.setEnabled(enabled);
    _passwordField.setEnabled(enabled);
    _confirmLabel.setEnabled(enabled);
    _confirmField.setEnabled(enabled);
    _passwordTypeLabel.setEnabled(enabled);
    _asciiRadioButton.setEnabled(enabled);
    _hexRadioButton.setEnabled(enabled);
    
    // Adjust background color of the password fields:
    _passwordField.setBackground(_userNameField.getBackground());
    // After the enabled change, both password fields take the user-name field's current
    // background, so all three inputs share one look.
    _confirmField.setBackground(_userNameField.getBackground());
  }

  /**
   * One listener is registered on all five inputs; text fields fire on Enter and radio buttons
   * fire on click, so the listener should check the event source.
   */
  public void addActionListener(ActionListener l){
    _userNameField.addActionListener(l);
    _passwordField.addActionListener(l);
    _confirmField.addActionListener(l);
    _hexRadioButton.addActionListener(l);
    _asciiRadioButton.addActionListener(l);
  }

  /**
   * Removal needs the same listener instance that was added.
   */
  public void removeActionListener(ActionListener l){
    _userNameField.removeActionListener(l);
    _passwordField.removeActionListener(l);
    _confirmField.removeActionListener(l);
    _hexRadioButton.removeActionListener(l);
    _asciiRadioButton.removeActionListener(l);
  }

  /**
   * The same focus listener goes to all five inputs, so it gets focus events from each of them.
   */
  public void addFieldFocusListener(FocusListener l){
    _userNameField.addFocusListener(l);
    _passwordField.addFocusListener(l);
    _confirmField.addFocusListener(l);
    _hexRadioButton.addFocusListener(l);
    _asciiRadioButton.addFocusListener(l);
  }

  public void removeFieldFocusListener(FocusListener l){
    _userNameField.removeFocusListener(l);
    _passwordField.removeFocusListener(l);
    _confirmField.removeFocusListener(l);
    _hexRadioButton.removeFocusListener(l);
    _asciiRadioButton.removeFocusListener(l);
  }

  
  
// <!-- Layout classes -->
  private class LabelConstraints extends GridBagConstraints {
    /**
     * Width 1 with weightx 0 keeps the label column at its preferred width when the panel is
     * resized.
     */
    public LabelConstraints(int x, int y) {
      super(x, y,                    // gridx, gridy
            1, 1,                    // gridwidth, gridheight
            0.0, .5,                 // weightx, weighty
            GridBagConstraints.LINE_START, // anchor
            GridBagConstraints.HORIZONTAL, // fill
            new Insets(2,2,2,2),     // insets
            0, 0);                   // ipadx, ipady
    }
  }
  
  /**
   * Width 2 with weightx 1 gives the input column all extra horizontal space; with HORIZONTAL
   * fill, each field stretches to that width.
   */
  private class FieldConstraints extends GridBagConstraints {
    public FieldConstraints(int x, int y) {
      super(x, y,                    // gridx, gridy
            2, 1,                    // gridwidth, gridheight
            1.0, .5,                 // weightx, weighty
            GridBagConstraints.LINE_START, // anchor
            GridBagConstraints.HORIZONTAL, // fill
            new Insets(2,2,2,2),     // insets
            0, 0);                   // ipadx, ipady
    }
  }
  
// end Layout classes -->

}
