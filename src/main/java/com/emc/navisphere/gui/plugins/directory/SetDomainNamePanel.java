/*
 * Panel with a labelled text field where the user edits a domain name; the set domain name dialog
 * uses it to validate the entry, build a confirmation message and read the new name. The
 * constructor builds the layout, then fills the field with the starting name. That name is also
 * kept in _defaultDomainName as the baseline for spotting a change. After a successful change the
 * dialog calls updateDomainName, so later confirmations compare against the newly applied name.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class SetDomainNamePanel extends JNfxPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JNfxDialog _parentDlg = null;
    JNfxResourceManager _rscMgr = null;
    CIMAPI _cimapi = null;
    String _defaultDomainName = null;
    JTextField jDomainName = new JTextField();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * border2 is set on the panel in jbInit, giving 5 pixels of space at the top and left.
     */
    Border border1, border2;

    public SetDomainNamePanel(JNfxDialog parent, CIMAPI cimapi, String defaultDomainName)
    {
        // The steps run in this order because jbInit creates the resource manager and layout that
        // the later steps use. An exception is only printed, which can leave the panel partly
        // built.
        try
        {
            _parentDlg = parent;
            _cimapi = cimapi;
            _defaultDomainName = defaultDomainName;
            jbInit();
            _initializeControls();
            _populateControls();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Build the panel layout
     *
     */
    void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("Directory");
        border1 = BorderFactory.createEmptyBorder(5,5,5,5);
        border2 = BorderFactory.createEmptyBorder(5,5,0,0);
        this.setLayout(borderLayout1);
        jDomainName.setToolTipText("");
        jDomainName.setMargin(new Insets(0, 2, 0, 0));
        jDomainName.setText("");
        jPanel1.setLayout(borderLayout2);
        jLabel1.setText(_rscMgr.getString("SET_DOMAIN_DOMAIN_NAME_LABEL"));
        this.setBorder(border2);
        borderLayout2.setHgap(5);
        // The label sits west and the field center in a nested panel placed north, so the field
        // stretches across the width while the row stays at the top.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1, BorderLayout.WEST);
        jPanel1.add(jDomainName, BorderLayout.CENTER);
    }

    /**
     * If the domain name has been changed, build a message to inform the
     * user of the new domain name.
     *
     */
    public String buildConfirmationString()
    {
        String msg = "";
        // The comparison is case-sensitive, so changing "Sales" to "sales" counts as a change. An
        // unchanged name returns an empty string, which the dialog treats as nothing to confirm,
        // and then nothing is applied.
        if (jDomainName.getText().compareTo(_defaultDomainName) != 0)  // a change has been made
        {
            String errorMessage = _rscMgr.getString("SET_DOMAIN_NAME_CONFIRMATION");
            Object[] params = {jDomainName.getText()};
            msg = new MessageFormat(errorMessage).format(params);
        }

        return msg;
    }

    /**
     * Retrieve panel text
     *
     */
    public String getDomainName()
    {
        return jDomainName.getText();
    }

    /**
     * Validate the domain name entered by the user
     *
     */
    public boolean validateData()
    {
        boolean isDataValid = true;

        // On failure the error is shown and focus goes back to the field; the dialog then skips
        // confirmation and apply.
        if (!_isDomainNameValid())
            isDataValid = false;

        // If the domain name is invalid, show error dialog
        if (!isDataValid)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SET_DOMAIN_NAME_INVALID_DOMAIN_NAME"),
                                            _rscMgr.getString("DIRECTORY_DIALOG_SET_DOMAIN_NAME_TITLE"));
            // Restore focus to Domain Name
            jDomainName.requestFocus();
        }

        return isDataValid;
    }

    /**
     * Domain name must be 1 to 256 letters, digits or underscores
     *
     */
    private boolean _isDomainNameValid()
    {
        boolean isValid = true;
        String str = jDomainName.getText();
        int len = str.length();

        // An empty field or a 257-character name fails here, and the loop below never runs because
        // it stops once isValid is false.
        if (len < 1  ||  len > 256)
            isValid = false;

        for (int i = 0; i < len && isValid; i++)
        {
            char ch = str.charAt(i);
            // Only ASCII letters, digits and underscore pass, so accented letters fail too. For
            // "dept-01" the check fails at the hyphen, index 4, and the loop ends.
            if (ch >= 'a' && ch <= 'z')
                continue;
            if (ch >= 'A' && ch <= 'Z')
                continue;
            if (ch >= '0' && ch <= '9')
                continue;
            if (ch == '_')
                continue;

            isValid = false;
        }

        return isValid;
    }

    private void _initializeControls()
    {
    }

    /**
     * Align fields to show currently saved values
     *
     */
    private void _populateControls()
    {
        _populateDomainName();
    }

    /**
     * Show the name of the default Domain
     *
     */
    private void _populateDomainName()
    {
        CIMAPI.getInstance();
        // The field starts with the name passed to the constructor, the same value used as the
        // change baseline.
        jDomainName.setText(_defaultDomainName);
    }

    /**
     * Remember the given domain name as the current one
     *
     */
    public void updateDomainName(String domainName)
    {
        // Only the baseline changes; the field keeps what the user typed, which already equals the
        // applied name.
        _defaultDomainName = domainName;
    }
}
