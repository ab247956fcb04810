/*
 * Builds the password-entry area of the change-default-password dialog. It has a header with a
 * message and an expand/collapse icon button. Only while the owning dialog's details flag is true
 * does it add a grid pairing labels with a fixed username and two password fields. The button
 * flips that flag on the dialog, removes every child, runs initialize again and repacks the
 * enclosing window. The dialog reads the typed passwords through the two getters, which return
 * empty arrays when no field was ever built.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPasswordField;

public class ChangeDefaultPasswordPanel extends FxPanel {

    FxPanel mainPanel = null;
    FxPanel leftPanel = null;
    FxPanel rightPanel = null;
    FxPanel jPanel1 = null;
    FxLabel _enterPwd = null;
    FxLabel _reEnterPwd = null;
    ChangeDefaultPasswordDialog _dialog = null;
    FxLabel usernameLbl = null;
    FxLabel username = null;
    JPasswordField _txtPassname = null;
    JPasswordField _txtReEnterPassname = null;
    GridLayout gridLayout1 = null;
    GridLayout gridLayout2 = null;
    /**
     * Shown only as the username label's value; nothing here reads it back or sends it anywhere.
     */
    private final String DEFAULT_DOMAIN_USERNAME = "sysadmin";
    private FxResourceBundle _rscMgr = null;
    private FxLabel defaultChangePwdMsg = null;

    public ChangeDefaultPasswordPanel(ChangeDefaultPasswordDialog dialog) {
        _dialog = dialog;
    }

    /**
     * Creates every child afresh on each call, so a rebuild must call unInitialize first to drop
     * the previous children.
     */
    public void initialize() {
        super.initialize();
        this.setLayout(new BorderLayout());
        _rscMgr = FxResourceBundle.getBundle("Directory");
        FxPanel headerPanel = new FxPanel(new FlowLayout(FlowLayout.LEFT));
        usernameLbl = new FxLabel(_rscMgr.getString("USERNAME_TEXT"));
        username = new FxLabel(DEFAULT_DOMAIN_USERNAME);
        defaultChangePwdMsg = new FxLabel();
        defaultChangePwdMsg.setText(_rscMgr.getString("CHANGE_DEFAULT_PASSWORD_TEXT"));
        FxButton rolloverButtonWithImage = new FxButton();
        ImageIcon rolloverIcon = _rscMgr.getIconFromKey("UP_ROLLOVER_ICON");
        ImageIcon downIcon = _rscMgr.getIconFromKey("DOWN_ROLLOVER_ICON");
        rolloverButtonWithImage.setIcon(rolloverIcon);
        // Up icon while expanded, down icon while collapsed.
        if (!_dialog.isDetailsVisible()) {
            rolloverButtonWithImage.setIcon(downIcon);
        }
        rolloverButtonWithImage.setFocusPainted(false);
        rolloverButtonWithImage.setBorderPainted(false);
        rolloverButtonWithImage.setContentAreaFilled(false);
        rolloverButtonWithImage.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent actionEvent) {
                expandActionPerformed();
            }
        });
        headerPanel.add(defaultChangePwdMsg);
        headerPanel.add(rolloverButtonWithImage);
        if (_dialog.isDetailsVisible()) {
            // Zero rows with one column makes each grid stack its three components in a single
            // column, so each label lines up with its value row by row across the two grids.
            gridLayout1 = new GridLayout();
            gridLayout2 = new GridLayout();
            gridLayout1.setColumns(1);
            gridLayout1.setRows(0);
            gridLayout2.setColumns(1);
            gridLayout2.setRows(0);

            mainPanel = new FxPanel();

            leftPanel = new FxPanel();
            rightPanel = new FxPanel();
            jPanel1 = new FxPanel();
            leftPanel.setLayout(gridLayout1);
            rightPanel.setLayout(gridLayout2);

            _enterPwd = new FxLabel(_rscMgr.getString("ENTER_PASSWORD_TEXT"));
            _reEnterPwd = new FxLabel(_rscMgr.getString("REENTER_PASSWORD_TEXT"));


            _txtPassname = new JPasswordField();

            // 180 by 20 pixels sets the field's preferred size; GridLayout gives every cell the
            // largest preferred size in its grid, so this also sizes that column.
            _txtPassname.setPreferredSize(new Dimension(180, 20));

            _txtReEnterPassname = new JPasswordField();
            _txtReEnterPassname.setPreferredSize(new Dimension(180, 20));
            leftPanel.add(usernameLbl, null);
            leftPanel.add(_enterPwd, null);
            leftPanel.add(_reEnterPwd, null);

            rightPanel.add(username, null);
            rightPanel.add(_txtPassname, null);
            rightPanel.add(_txtReEnterPassname, null);
            jPanel1.setLayout(new BorderLayout());
            jPanel1.add(leftPanel, BorderLayout.WEST);
            jPanel1.add(rightPanel, BorderLayout.CENTER);

            mainPanel.setLayout(new FlowLayout());
            mainPanel.add(jPanel1);
            add(mainPanel, BorderLayout.CENTER);
        }
        this.add(headerPanel, BorderLayout.NORTH);
    }

    public void unInitialize() {
        // Clears the children before the superclass teardown so the next initialize starts from an
        // empty panel.
        this.removeAll();
        super.unInitialize();
    }

    public void expandActionPerformed() {
        // The flag is flipped before rebuilding so initialize sees the new state.
        _dialog.setDetailsVisible(!_dialog.isDetailsVisible());
        unInitialize();
        initialize();
        // Looks three containers above the dialog. Only when that one is a JDialog is it packed,
        // resizing the window to fit the shown or hidden fields; otherwise only validate and
        // repaint run.
        if (_dialog.getParent() != null) {
            Container c = _dialog.getParent().getParent();
            if (c != null && c.getParent() != null && c.getParent() instanceof JDialog) {
                JDialog dlg = (JDialog) c.getParent();
                dlg.pack();
            }
        }
        _dialog.validate();
        _dialog.repaint();
    }

    protected char[] getPasswordText() {
        char[] passText = new char[0];
        // Null until the panel is first expanded. Collapsing does not clear the reference, so text
        // typed before collapsing is still returned.
        if (_txtPassname != null) {
            passText = this._txtPassname.getPassword();
        }
        return passText;
    }

    protected char[] getReEnterPasswordText() {
        char[] reEnterPassText = new char[0];
        // Same rule as getPasswordText: an empty array before the first expand, the last field's
        // text afterwards.
        if (_txtReEnterPassname != null) {
            reEnterPassText = this._txtReEnterPassname.getPassword();
        }
        return reEnterPassText;
    }
}
