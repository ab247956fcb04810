/*
 * Dialog that edits up to six entries of a ConnectEMCNotifications collection held by a
 * ConnectHomePanel. There are four connection rows, each with a destination, a method, a fixed
 * Primary or Failover label, a retry and a timeout, and two email rows that also have a type and a
 * mail server. The constructor builds the widgets and fills them with defaults. It then overwrites
 * them with the parent's current entries through updateDisplay, and only after that attaches edit
 * listeners and clears the modified flag. On OK, onOk reads the six rows back into a new
 * collection in the same row order updateDisplay uses. It hands that collection to the parent only
 * when the collection reports no error.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Row map used throughout, in the order destination, method, retry, timeout, type label: row 0 is
 * jTextField17, jComboBox7, jTextField13, jTextField9, jTextField1; row 1 is 18, 6, 14, 10, 2; row
 * 2 is 19, 5, 15, 11, 3; row 3 is 110, 8, 16, 12, 4. Email rows, in the order address, method,
 * type combo, retry, timeout, mail server: row 4 is jTextField114, jComboBox10, jComboBox15,
 * jTextField118, jTextField20, jTextField24; row 5 is 113, 11, 14, 117, 121, 23.
 */
public class ConnectEMCNotificationDetailsPanel extends JNfxDialog {
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel2 = new JPanel();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    TitledBorder titledBorder3;
    /**
     * Method choices shared by the four connection-row combos; none of them is "Email", so
     * _setDefault gives these rows retry 2 and timeout 1200.
     */
    String _mMethods[] = {"Direct Dial",
        "UUNET WAN",
        "UUNET SYM",
        "UUNET JTO",
        "UUNET EQT",
        "UUNET GEN",
        "UUNET GRC"};
    /**
     * Sole method choice for both email-row combos, so those combos always show "Email" and
     * _setDefault gives them retry 3 and timeout 300.
     */
    String _fMethods[] = {"Email"};
    /**
     * Type choices for the two email-row type combos; _setDefaultValues selects "onFailure" in
     * jComboBox15 only, while jComboBox14 keeps its initial selection.
     */
    String _fTypes[] = {"onAllFailure",
        "onFailure",
        "onSuccess/onFailure",
        "onSuccess"};
    JPanel jPanel10 = new JPanel();

    /**
     * Created in jbInit from the EmPropertyRsc bundle and used for every titled border, header
     * label and the button text; it stays null until jbInit runs.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Owner of the notification collection: updateDisplay reads from it and onOk writes to it, so
     * it must be non-null before either runs.
     */
    private ConnectHomePanel _parent = null;
    JPanel jPanel1 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel17 = new JPanel();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel14 = new JLabel();
    GridLayout gridLayout3 = new GridLayout();
    JTextField jTextField110 = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField19 = new JTextField();
    JPanel jPanel7 = new JPanel();
    JTextField jTextField18 = new JTextField();
    JTextField jTextField17 = new JTextField();
    JComboBox jComboBox8 = new JComboBox(_mMethods);
    JComboBox jComboBox7 = new JComboBox(_mMethods);
    JComboBox jComboBox6 = new JComboBox(_mMethods);
    JComboBox jComboBox5 = new JComboBox(_mMethods);
    JLabel jLabel7 = new JLabel();
    JPanel jPanel9 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField2 = new JTextField();
    /**
     * jTextField1 to jTextField4 are read-only and hold the Primary or Failover label, yet onOk
     * still reads their text as the type of rows 0 to 3.
     */
    JTextField jTextField1 = new JTextField();
    JLabel jLabel6 = new JLabel();
    JPanel jPanel8 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
    JTextField jTextField16 = new JTextField();
    JTextField jTextField15 = new JTextField();
    JTextField jTextField14 = new JTextField();
    JTextField jTextField13 = new JTextField();
    JLabel jLabel4 = new JLabel();
    GridLayout gridLayout6 = new GridLayout();
    JPanel jPanel6 = new JPanel();
    JTextField jTextField12 = new JTextField();
    JTextField jTextField11 = new JTextField();
    JTextField jTextField10 = new JTextField();
    GridLayout gridLayout7 = new GridLayout();
    JTextField jTextField9 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel19 = new JPanel();
    JLabel jLabel112 = new JLabel();
    JLabel jLabel111 = new JLabel();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel18 = new JPanel();
    JLabel jLabel113 = new JLabel();
    JTextField jTextField114 = new JTextField();
    JTextField jTextField113 = new JTextField();
    JLabel jLabel8 = new JLabel();
    GridLayout gridLayout8 = new GridLayout();
    JPanel jPanel11 = new JPanel();
    JComboBox jComboBox11 = new JComboBox(_fMethods);
    JLabel jLabel9 = new JLabel();
    JComboBox jComboBox10 = new JComboBox(_fMethods);
    GridLayout gridLayout9 = new GridLayout();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JPanel jPanel16 = new JPanel();
    JLabel jLabel10 = new JLabel();
    JPanel jPanel15 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JTextField jTextField24 = new JTextField();
    JTextField jTextField23 = new JTextField();
    JTextField jTextField20 = new JTextField();
    JComboBox jComboBox15 = new JComboBox(_fTypes);
    JComboBox jComboBox14 = new JComboBox(_fTypes);
    JPanel jPanel21 = new JPanel();
    JPanel jPanel20 = new JPanel();
    JTextField jTextField121 = new JTextField();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    GridLayout gridLayout13 = new GridLayout();
    GridLayout gridLayout12 = new GridLayout();
    GridLayout gridLayout10 = new GridLayout();
    JLabel jLabel11 = new JLabel();
    JTextField jTextField118 = new JTextField();
    JTextField jTextField117 = new JTextField();
    JPanel jPanel14 = new JPanel();
    GridLayout gridLayout11 = new GridLayout();
    JPanel jPanel22 = new JPanel();
    BorderLayout borderLayout22 = new BorderLayout();
    JPanel jPanel23 = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    JButton jButton1 = new JButton();

    /**
     * cp is stored before jbInit because jbInit calls updateDisplay, which reads the parent's
     * collection. With a null cp that call throws, the exception is caught and printed here, and
     * the later steps of jbInit (listeners, modified flag, buttons, help link) never run.
     */
    public ConnectEMCNotificationDetailsPanel(ConnectHomePanel cp) {

        try {
            _parent = cp;
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Component initialization
     */
    private void jbInit() throws Exception {
        // Created first because every border title, header label and the button text below are
        // looked up through it.
        _rscMgr = new JNfxResourceManager("EmPropertyRsc");

        setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        // Three etched titled borders: the first frames the whole dialog, the second frames the
        // connection section (jPanel3), and the third frames the email section (jPanel10).
        titledBorder1 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                        new Color(134, 134, 134)),
                _rscMgr.getString("TITLE_CEMC_DETAILS"));
        titledBorder2 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                        new Color(134, 134, 134)),
                _rscMgr.getString("TITLE_CEMC_BASIC_NOTIFICATIONS"));
        titledBorder3 =
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                        new Color(134, 134, 134)),
                _rscMgr.getString("TITLE_CEMC_NOTIFICATIONS_ON_STATUS"));
        jPanel10.setBorder(titledBorder3);
        jPanel3.setLayout(borderLayout5);
        jPanel3.setBorder(titledBorder2);

        // Gaps of the dialog's own BorderLayout; only its NORTH slot is ever filled, with
        // jPanel22.
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(20);
        this.setBorder(titledBorder1);
        this.setToolTipText("");
        this.setTitle(_rscMgr.getString("TITLE_CEMC_DETAILS"));
        jPanel10.setLayout(borderLayout9);
        // Each column panel of the connection section is a one-column grid of five cells, a header
        // followed by one cell per row 0 to 3, so cells in side-by-side columns line up by row.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(5);
        jPanel17.setLayout(gridLayout1);
        // Labels 1 to 4 number the connection rows; jLabel14 is a blank cell in the header
        // position so each number sits beside its row.
        jLabel18.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel18.setText("4");
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setToolTipText("");
        jLabel18.setAlignmentY((float)0.0);
        jLabel17.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel17.setText("3");
        jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel17.setToolTipText("");
        jLabel17.setAlignmentY((float)0.0);
        jLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel16.setText("2");
        jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel16.setToolTipText("");
        jLabel16.setAlignmentY((float)0.0);
        jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel15.setText("1");
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setToolTipText("");
        jLabel15.setAlignmentY((float)0.0);
        jLabel14.setAlignmentY((float)0.0);
        jLabel14.setToolTipText("");
        jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel14.setText(" ");
        gridLayout3.setColumns(1);
        gridLayout3.setRows(5);
        jTextField110.setAlignmentX((float)0.0);
        jLabel5.setAlignmentY((float)0.0);
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel5.setText(_rscMgr.getString("LABEL_CONNECT_TO_STR"));
        jTextField19.setAlignmentX((float)0.0);
        jPanel7.setLayout(gridLayout3);
        jTextField18.setAlignmentX((float)0.0);
        jTextField17.setAlignmentX((float)0.0);
        jComboBox8.setAlignmentX((float)0.0);
        jComboBox7.setAlignmentX((float)0.0);
        jComboBox6.setAlignmentX((float)0.0);
        jComboBox5.setAlignmentX((float)0.0);
        jLabel7.setAlignmentY((float)0.0);
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel7.setText(_rscMgr.getString("LABEL_METHOD_STR"));
        jPanel9.setLayout(gridLayout4);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(5);
        jPanel1.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        // Row 0 shows Primary and rows 1 to 3 show Failover; these fields are not editable and
        // carry no listeners, but their text becomes each row's type in onOk.
        jTextField4.setText("Failover");
        jTextField4.setAlignmentX((float)0.0);
        jTextField4.setEditable(false);
        jTextField3.setText("Failover");
        jTextField3.setAlignmentX((float)0.0);
        jTextField3.setEditable(false);
        jTextField2.setText("Failover");
        jTextField2.setAlignmentX((float)0.0);
        jTextField2.setEditable(false);
        jTextField1.setText("Primary");
        jTextField1.setAlignmentX((float)0.0);
        jTextField1.setEditable(false);
        jLabel6.setAlignmentY((float)0.0);
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel6.setText(_rscMgr.getString("LABEL_CEMC_TYPE"));
        jPanel8.setLayout(gridLayout5);
        gridLayout5.setColumns(1);
        gridLayout5.setRows(5);
        jTextField16.setAlignmentX((float)0.0);
        jTextField15.setAlignmentX((float)0.0);
        jTextField14.setAlignmentX((float)0.0);
        jTextField13.setAlignmentX((float)0.0);
        jLabel4.setAlignmentY((float)0.0);
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel4.setText(_rscMgr.getString("LABEL_CEMC_RETRY"));
        gridLayout6.setColumns(1);
        gridLayout6.setRows(5);
        jPanel6.setLayout(gridLayout6);
        jTextField12.setAlignmentX((float)0.0);
        jTextField11.setAlignmentX((float)0.0);
        jTextField10.setAlignmentX((float)0.0);
        gridLayout7.setColumns(1);
        gridLayout7.setRows(5);
        jTextField9.setAlignmentX((float)0.0);
        jLabel3.setAlignmentY((float)0.0);
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel3.setText(_rscMgr.getString("LABEL_CEMC_TIMEOUT"));
        jPanel5.setLayout(gridLayout7);
        jLabel112.setAlignmentY((float)0.0);
        jLabel112.setToolTipText("");
        jLabel112.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel112.setText("1");
        jLabel112.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel111.setAlignmentY((float)0.0);
        jLabel111.setToolTipText("");
        jLabel111.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel111.setText("2");
        jLabel111.setHorizontalTextPosition(SwingConstants.CENTER);
        // The email section uses three-cell grids: a header plus the two email rows, numbered 1
        // and 2 by jLabel112 and jLabel111 below the blank jLabel113.
        gridLayout2.setColumns(1);
        gridLayout2.setRows(3);
        jPanel18.setLayout(gridLayout2);
        jLabel113.setText(" ");
        jLabel113.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel113.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel113.setToolTipText("");
        jLabel113.setAlignmentY((float)0.0);
        jTextField114.setAlignmentX((float)0.0);
        jTextField113.setAlignmentX((float)0.0);
        jLabel8.setAlignmentY((float)0.0);
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel8.setText(_rscMgr.getString("LABEL_CEMC_EMAIL_ADDRESS"));
        gridLayout8.setColumns(1);
        gridLayout8.setRows(3);
        jPanel11.setLayout(gridLayout8);
        jComboBox11.setAlignmentX((float)0.0);
        jLabel9.setAlignmentY((float)0.0);
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel9.setText(_rscMgr.getString("LABEL_METHOD_STR"));
        jComboBox10.setAlignmentX((float)0.0);
        gridLayout9.setColumns(1);
        gridLayout9.setRows(3);
        jPanel12.setLayout(gridLayout9);
        jPanel19.setLayout(borderLayout6);
        borderLayout4.setHgap(5);
        jLabel13.setAlignmentY((float)0.0);
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel13.setText(_rscMgr.getString("LABEL_CEMC_EMAIL_SERVER"));
        jLabel12.setAlignmentY((float)0.0);
        jLabel12.setToolTipText("");
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel12.setText(_rscMgr.getString("LABEL_CEMC_TIMEOUT"));
        jPanel16.setLayout(gridLayout13);
        jLabel10.setAlignmentY((float)0.0);
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel10.setText(_rscMgr.getString("LABEL_CEMC_TYPE"));
        jPanel15.setLayout(gridLayout12);
        jPanel13.setLayout(gridLayout10);
        jTextField20.setAlignmentX((float)0.0);
        jComboBox15.setAlignmentX((float)0.0);
        jComboBox14.setAlignmentX((float)0.0);
        jPanel21.setLayout(borderLayout8);
        jPanel20.setLayout(borderLayout7);
        jTextField121.setAlignmentX((float)0.0);
        gridLayout13.setColumns(1);
        gridLayout13.setRows(3);
        gridLayout12.setColumns(1);
        gridLayout12.setRows(3);
        gridLayout10.setColumns(1);
        gridLayout10.setRows(3);
        jLabel11.setAlignmentY((float)0.0);
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel11.setText(_rscMgr.getString("LABEL_CEMC_RETRY"));
        jTextField118.setAlignmentX((float)0.0);
        jTextField117.setAlignmentX((float)0.0);
        jPanel14.setLayout(gridLayout11);
        gridLayout11.setColumns(1);
        gridLayout11.setRows(3);
        borderLayout8.setHgap(5);
        // jPanel2 holds the connection section (jPanel3) in its center and the email section
        // (jPanel10) below it. jPanel3 puts the number, destination and method columns (jPanel1)
        // in the center and the type, retry and timeout columns (jPanel4) at the east.
        jPanel2.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel4, BorderLayout.EAST);
        jPanel4.add(jPanel8, BorderLayout.WEST);
        jPanel8.add(jLabel6, null);
        jPanel8.add(jTextField1, null);
        jPanel8.add(jTextField2, null);
        jPanel8.add(jTextField3, null);
        jPanel8.add(jTextField4, null);
        jPanel4.add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(jLabel4, null);
        jPanel6.add(jTextField13, null);
        jPanel6.add(jTextField14, null);
        jPanel6.add(jTextField15, null);
        jPanel6.add(jTextField16, null);
        jPanel4.add(jPanel5, BorderLayout.EAST);
        jPanel5.add(jLabel3, null);
        jPanel5.add(jTextField9, null);
        jPanel5.add(jTextField10, null);
        jPanel5.add(jTextField11, null);
        jPanel5.add(jTextField12, null);
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel7.add(jLabel5, null);
        jPanel7.add(jTextField17, null);
        jPanel7.add(jTextField18, null);
        jPanel7.add(jTextField19, null);
        jPanel7.add(jTextField110, null);
        // Combos are added in the order 7, 6, 5, 8, which matches rows 0 to 3 as updateDisplay,
        // onOk and _setDefaultValues address them.
        jPanel9.add(jLabel7, null);
        jPanel9.add(jComboBox7, null);
        jPanel9.add(jComboBox6, null);
        jPanel9.add(jComboBox5, null);
        jPanel9.add(jComboBox8, null);
        jPanel1.add(jPanel9, BorderLayout.EAST);
        jPanel1.add(jPanel7, BorderLayout.CENTER);
        jPanel1.add(jPanel17, BorderLayout.WEST);
        jPanel17.add(jLabel14, null);
        jPanel17.add(jLabel15, null);
        jPanel17.add(jLabel16, null);
        jPanel17.add(jLabel17, null);
        jPanel17.add(jLabel18, null);
        // In the email section, jPanel19 carries the number, address and method columns. jPanel20
        // at the east carries the type combos, then jPanel21 with the retry, timeout and mail
        // server columns.
        jPanel2.add(jPanel10, BorderLayout.SOUTH);
        jPanel10.add(jPanel19, BorderLayout.CENTER);
        jPanel11.add(jLabel8, null);
        jPanel11.add(jTextField114, null);
        jPanel11.add(jTextField113, null);
        jPanel12.add(jLabel9, null);
        jPanel12.add(jComboBox10, null);
        jPanel12.add(jComboBox11, null);
        jPanel19.add(jPanel12, BorderLayout.EAST);
        jPanel19.add(jPanel11, BorderLayout.CENTER);
        jPanel19.add(jPanel18, BorderLayout.WEST);
        jPanel18.add(jLabel113, null);
        jPanel18.add(jLabel112, null);
        jPanel18.add(jLabel111, null);
        jPanel10.add(jPanel20, BorderLayout.EAST);
        jPanel13.add(jLabel10, null);
        jPanel13.add(jComboBox15, null);
        jPanel13.add(jComboBox14, null);
        jPanel20.add(jPanel13, BorderLayout.WEST);
        jPanel20.add(jPanel21, BorderLayout.CENTER);
        jPanel15.add(jLabel12, null);
        jPanel15.add(jTextField20, null);
        jPanel15.add(jTextField121, null);
        jPanel21.add(jPanel16, BorderLayout.EAST);
        jPanel21.add(jPanel15, BorderLayout.CENTER);
        jPanel16.add(jLabel13, null);
        jPanel16.add(jTextField24, null);
        jPanel16.add(jTextField23, null);
        jPanel21.add(jPanel14, BorderLayout.WEST);
        jPanel14.add(jLabel11, null);
        jPanel14.add(jTextField118, null);
        jPanel14.add(jTextField117, null);
        jButton1.setText(_rscMgr.getString("BUTTON_CEMC_DEFAULT"));
        jPanel23.setLayout(borderLayout11);
        jPanel23.add(jButton1, BorderLayout.EAST);
        jPanel22.setLayout(borderLayout22);
        jPanel22.add(jPanel2, BorderLayout.CENTER);
        jPanel22.add(jPanel23, BorderLayout.SOUTH);
        // Putting jPanel22 in the NORTH slot keeps all content at its preferred height at the top,
        // with jPanel23 holding the default button at the right below it.
        this.add(jPanel22, BorderLayout.NORTH);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _defaultButton_actionPerformed(e);
            }
        });

        // Defaults are written first, then updateDisplay overwrites them with any stored entries,
        // so rows without an entry keep the defaults. Listeners are attached after both steps, and
        // the flag is cleared last so that loading does not count as an edit.
        _setDefaultValues();
        updateDisplay();
        _addListeners();

        /* Boolean to indicate if panel has been modified */
        setModifiedFlag(false);

        showButtons(11);
        // Help
        String m = "CONNECTEMC_DETAILS_STR_HELP";
        JNfxResourceManager rscMgr = new JNfxResourceManager("EventMonitorRsc");
        String helpTopicID = rscMgr.getString(m);
        if (helpTopicID != null) {
            setF1HelpLink(helpTopicID);
        } else {
            System.out.println("ConnectEMCNotificationDetailsPanel: Could not initialize help.");
        }
    }

    /**
     * Copies the parent's collection into the widgets by position: entry i goes to row i, where
     * rows 0 to 3 are connection rows and rows 4 and 5 are email rows. Entries past index 5 fall
     * through the switch, and rows without an entry keep their current contents. For example, a
     * collection of size 2 updates rows 0 and 1 and leaves rows 2 to 5 as they were. A null
     * collection changes nothing.
     */
    public void updateDisplay() {
        ConnectEMCNotifications cen = _parent.getConnectEMCNotifications();

        if (cen != null) {
            for (int i = 0; i < cen.size(); ++i) {
                ConnectEMCNotification cn = cen.getNotification(i);

                switch (i) {
                    case 0:
                        // Connection rows pass null for the type combo and the mail server, so
                        // _setNotif skips both, and the Primary or Failover label is never changed
                        // from the collection.
                        _setNotif(cn, jTextField17, jComboBox7, null, jTextField13, jTextField9, null);

                        break;
                    case 1:
                        _setNotif(cn, jTextField18, jComboBox6, null, jTextField14, jTextField10, null);
                        break;
                    case 2:
                        _setNotif(cn, jTextField19, jComboBox5, null, jTextField15, jTextField11, null);
                        break;
                    case 3:
                        _setNotif(cn, jTextField110, jComboBox8, null, jTextField16, jTextField12, null);
                        break;
                    case 4:
                        // Email rows pass every widget, including the type combo and mail server
                        // field that connection rows lack.
                        _setNotif(cn, jTextField114, jComboBox10, jComboBox15, jTextField118, jTextField20, jTextField24);
                        break;
                    case 5:
                        _setNotif(cn, jTextField113, jComboBox11, jComboBox14, jTextField117, jTextField121, jTextField23);
                        break;
                }
            }
        }
    }

    /**
     * Replaces the parent used by later updateDisplay and onOk calls; it does not refresh the
     * widgets, so updateDisplay must be called to show the new parent's entries.
     */
    public void setParent(ConnectHomePanel cp) {
        _parent = cp;
    }

    /**
     * Writes one entry into one row, and a null entry leaves the row untouched. Retry and timeout
     * values of exactly "0" are shown as empty fields, so an entry with retry "0" and timeout
     * "300" displays a blank retry and 300. Method and type are chosen with setSelectedItem, so on
     * these non-editable combos a value that is not among the choices leaves the previous
     * selection in place.
     */
    private void _setNotif(ConnectEMCNotification cn, JTextField dest, JComboBox method,
            JComboBox type, JTextField retry, JTextField timeout, JTextField mailserver) {
        if (cn != null) {
            dest.setText(cn.getDestination());
            method.setSelectedItem(cn.getMethod());

            if (type != null) {
                type.setSelectedItem(cn.getType());
            }

            String s = cn.getRetry();
            retry.setText(s.compareTo("0") == 0 ? "" : s);

            String timeoutStr = cn.getTimeout();
            timeout.setText(timeoutStr.compareTo("0") == 0 ? "" : timeoutStr);

            if (mailserver != null) {
                mailserver.setText(cn.getMailServer());
            }
        }
    }

    /**
     * Reads one row and appends it to cen. A row counts as filled when its destination text is
     * non-empty, so even a single space counts. A filled row's type comes from the type combo if
     * one is given, else from the prompt field's text, else it is empty; the mail server is empty
     * for rows without that field. An empty destination calls addNotification(null) instead, so
     * each row still makes exactly one call, in row order.
     */
    private void _addNotif(ConnectEMCNotifications cen, JTextField dest, JComboBox method,
            JComboBox type, JTextField retry, JTextField timeout, JTextField mailserver,
            JTextField prompt) {
        String d = dest.getText();

        String ty = "";
        if (d.length() > 0) {
            String me = method.getSelectedItem().toString();
            if (type != null) {
                ty = type.getSelectedItem().toString();
            } else if (prompt != null) {
                ty = prompt.getText();
            }
            String re = retry.getText();
            String to = timeout.getText();
            String mail = "";
            if (mailserver != null) {
                mail = mailserver.getText();
            }

            // Argument order is retry, timeout, type, destination, method, mail server, which
            // differs from the order of the columns on screen.
            cen.addNotification(re, to, ty, d, me, mail);
        } else {
            cen.addNotification(null);
        }
    }

    /**
     * Builds a fresh collection from the six rows instead of editing the parent's, so nothing
     * reaches the parent unless validation passes. If cen.getError returns a non-empty message,
     * that message is shown in an error box and false is returned, which leaves the parent's
     * collection as it was. Otherwise the new collection replaces the parent's and the base
     * class's onOk supplies the result.
     */
    public boolean onOk() {

        ConnectEMCNotifications cen = new ConnectEMCNotifications();

        // The loop and switch amount to six calls in fixed row order 0 to 5, the same order
        // updateDisplay uses to map entries back to rows.
        for (int i = 0; i < 6; ++i) {
            switch (i) {
                case 0:
                    // Connection rows pass their read-only Primary or Failover field as the
                    // prompt, and its text becomes the entry's type.
                    _addNotif(cen, jTextField17, jComboBox7, null, jTextField13, jTextField9, null, jTextField1);
                    break;
                case 1:
                    _addNotif(cen, jTextField18, jComboBox6, null, jTextField14, jTextField10, null, jTextField2);
                    break;
                case 2:
                    _addNotif(cen, jTextField19, jComboBox5, null, jTextField15, jTextField11, null, jTextField3);
                    break;
                case 3:
                    _addNotif(cen, jTextField110, jComboBox8, null, jTextField16, jTextField12, null, jTextField4);
                    break;
                case 4:
                    _addNotif(cen, jTextField114, jComboBox10, jComboBox15, jTextField118, jTextField20, jTextField24, null);
                    break;
                case 5:
                    _addNotif(cen, jTextField113, jComboBox11, jComboBox14, jTextField117, jTextField121, jTextField23, null);
                    break;
            }
        }

        // Checked only after all six rows are added, so the message covers the whole collection;
        // getError must return a non-null string for the length test.
        String err = cen.getError();
        if (err.length() != 0) {
            JNfxResourceManager rscMgr = new JNfxResourceManager("EmPropertyRsc");

            JNfxMessageBox.showErrorMessage(err, rscMgr.getString("CEMC_NOTIFICATION_ERROR_TITLE"));
            return false;
        }

        // The parent is updated before super.onOk runs, so it holds the new entries whatever the
        // base class does next.
        _parent.setConnectEMCNotifications(cen);
        return super.onOk();
    }

    /*
     * Launch the help
     */
    public void onHelp() {
        // Shows help for this dialog through the shared help manager; when no manager exists, only
        // a console message is printed.
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if (null != helpMgr) {
            helpMgr.showHelpForComponent(this);
        } else {
            System.out.println("ConnectEMCNotificationDetailsPanel: Error in onHelp, no Help Manager");
        }
    }

    /**
     * Any key press in a field with a listener marks the dialog modified, including keys that
     * change nothing, such as arrow keys.
     */
    void _keyPressed(KeyEvent e) {
        /* indicate that screen has been edited */
        setModifiedFlag(true);
    }

    /**
     * Any mouse press on a combo marks the dialog modified, even if the selection ends up
     * unchanged.
     */
    void _mousePressed(MouseEvent e) {
        /* indicate that screen has been edited */
        setModifiedFlag(true);
    }

    /**
     * Routes key presses on the given component to _keyPressed; each call adds one more listener,
     * so calling it twice for a field adds two.
     */
    private void _addKeyListener(Component field) {
        field.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                _keyPressed(e);
            }
        });
    }

    /**
     * Routes mouse presses on the given component to _mousePressed.
     */
    private void _addMouseListener(Component field) {
        field.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                _mousePressed(e);
            }
        });
    }

    /**
     * Every destination, address, retry, timeout and mail server field and every combo gets a key
     * listener. The read-only Primary and Failover fields get none.
     */
    private void _addListeners() {
        _addKeyListener(jTextField17);  // connect to string
        _addKeyListener(jComboBox7);  // method
        _addKeyListener(jTextField13);  // retry
        _addKeyListener(jTextField9);  // timeout
        _addKeyListener(jTextField18);  // connect to string
        _addKeyListener(jComboBox6);  // method
        _addKeyListener(jTextField14);  // retry
        _addKeyListener(jTextField10);  // timeout
        _addKeyListener(jTextField19);  // connect to string
        _addKeyListener(jComboBox5);  // method
        _addKeyListener(jTextField15);  // retry
        _addKeyListener(jTextField11);  // timeout
        _addKeyListener(jTextField110);  // connect to string
        _addKeyListener(jComboBox8);  // method
        _addKeyListener(jTextField16);  // retry
        _addKeyListener(jTextField12);  // timeout
        _addKeyListener(jTextField114);  // email address
        _addKeyListener(jComboBox10);  // method
        _addKeyListener(jComboBox15);  // type
        _addKeyListener(jTextField118);  // retry
        _addKeyListener(jTextField20);  // timeout
        _addKeyListener(jTextField24);  // email server
        _addKeyListener(jTextField113);  // email address
        _addKeyListener(jComboBox11);  // method
        _addKeyListener(jComboBox14);  // type
        _addKeyListener(jTextField117);  // email retry
        _addKeyListener(jTextField121);  // email timeout
        _addKeyListener(jTextField23);  // mail server

        // Only the eight combos get mouse listeners as well, since their selection can change by
        // mouse alone.
        _addMouseListener(jComboBox7);  // method
        _addMouseListener(jComboBox6);  // method
        _addMouseListener(jComboBox5);  // method
        _addMouseListener(jComboBox8);  // method
        _addMouseListener(jComboBox10);  // method
        _addMouseListener(jComboBox15);  // type
        _addMouseListener(jComboBox11);  // method
        _addMouseListener(jComboBox14);  // type
    } // _addListeners()

    /**
     * Fills a row's retry and timeout from its currently selected method: "Email" gives 3 and 300,
     * any other method gives 2 and 1200. With a null combo or no selection, the fields are left
     * alone. For example, a connection row showing "UUNET WAN" gets retry 2 and timeout 1200.
     */
    private void _setDefault(JComboBox method, JTextField retry, JTextField timeout) {
        if (method != null) {
            String m = (String)method.getSelectedItem();
            if (m != null) {
                if (m.compareTo("Email") == 0) {
                    retry.setText("3");
                    timeout.setText("300");
                } else {
                    retry.setText("2");
                    timeout.setText("1200");
                }
            }
        }
    }

    /**
     * Resets retry and timeout on all six rows and sets the first email type combo to onFailure.
     * Destinations, methods and the second type combo are left untouched. The values are written
     * with setText and setSelectedItem, which do not fire the key listeners, so this alone does
     * not set the modified flag.
     */
    private void _setDefaultValues() {
        // set Entry 1 - 0, textbox numbers 13,9
        _setDefault(jComboBox7, jTextField13, jTextField9);
        // set Entry 2 - 1, textbox numbers 14,10
        _setDefault(jComboBox6, jTextField14, jTextField10);
        // set Entry 3 - 2, textbox numbers 15,11
        _setDefault(jComboBox5, jTextField15, jTextField11);
        // set Entry 4 - 3, textbox numbers 16,12
        _setDefault(jComboBox8, jTextField16, jTextField12);
        // set Entry 5 - 4, textbox numbers 118,20
        jComboBox15.setSelectedItem("onFailure");  // set type to onFailure
        _setDefault(jComboBox10, jTextField118, jTextField20);
        // set Entry 6 - 5, textbox numbers 117,121
        _setDefault(jComboBox11, jTextField117, jTextField121);
    }

    /**
     * Handler for the default button; it only reapplies _setDefaultValues to the current method
     * selections.
     */
    private void _defaultButton_actionPerformed(ActionEvent e) {
        _setDefaultValues();
    }
}
