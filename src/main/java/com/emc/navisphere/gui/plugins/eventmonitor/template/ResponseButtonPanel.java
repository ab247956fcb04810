/*
 * Provides the row of Use Default Message, Test and Clear buttons shown at the bottom of each
 * response tab, with labels and mnemonics read from the EmPropertyRsc resources. Each button
 * passes its action on to the tab set through setTabPanel, and that tab must be set before any
 * button is clicked because the handlers call into it. Clear asks for confirmation before the tab
 * clears itself. Test lets the user pick a host and passes it to the tab's response test, and
 * Default Message asks the tab to use its default text. Owning tabs show, hide, enable or disable
 * single buttons through the setters.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.SelectDlg;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * ResponseButton panel consists of the buttons that common to all event-specific panels
 */

public class ResponseButtonPanel extends JPanel
{
    private JNfxResourceManager rscMgr = null;
    /**
     * Target of the button actions; it stays null until setTabPanel is called.
     */
    private EmAbstractTab _tabPanel = null;
    JPanel jPanel1 = new JPanel();
    JButton jButtonDefaultMsg = new JButton();
    JButton jButtonTest = new JButton();
    JButton jButtonClear = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();

    public ResponseButtonPanel()
    {
        try
        {
            // Any exception while building the buttons is printed and ignored, leaving the panel
            // with whatever was set up before the failure.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // Labels, mnemonics and the test dialog strings come from EmPropertyRsc.
        rscMgr = new JNfxResourceManager("EmPropertyRsc");

        this.setLayout(flowLayout1);
        // The buttons keep their own widths (cells as wide as the widest made the row wider than the
        // tab, which cut off the start of the first button); the outer FlowLayout aligns them right.
        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        jButtonDefaultMsg.setText(rscMgr.getString("LABEL_USE_DEFAUT_MSG_STR"));
        // The first character of the resource string becomes the mnemonic key.
        jButtonDefaultMsg.setMnemonic(rscMgr.getString("MNEMONIC_U").toCharArray()[0]);
        jButtonDefaultMsg.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonDefaultMsg_actionPerformed(e);
            }
        });
        jButtonTest.setMnemonic(rscMgr.getString("MNEMONIC_T").toCharArray()[0]);
        jButtonTest.setText(rscMgr.getString("LABEL_TEST_STR"));
        jButtonTest.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonTest_actionPerformed(e);
            }
        });
        jButtonClear.setMargin(new Insets(2, 12, 2, 12));
        jButtonClear.setMnemonic(rscMgr.getString("MNEMONIC_L").toCharArray()[0]);
        jButtonClear.setText(rscMgr.getString("LABEL_CLEAR_STR"));
        jButtonClear.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonClear_actionPerformed(e);
            }
        });
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.add(jPanel1, null);
        // The order of adding fixes the left-to-right order of the buttons: default message, test,
        // clear.
        jPanel1.add(jButtonDefaultMsg, null);
        jPanel1.add(jButtonTest, null);
        jPanel1.add(jButtonClear, null);
    }
    //Clear the all data in the current tab
    void jButtonClear_actionPerformed(ActionEvent e)
    {
        JNfxResourceManager rsc = new JNfxResourceManager("EmPropertyRsc");
        String message = rsc.getString("MSG_CLEAR_DATA_STR");
        // The class name is checked by its suffix. For an SnmpTab the prompt has only the clear
        // text. For any other tab, such as PhoneTab, whose class string ends in PhoneTab, the
        // default message note is appended on a new line.
        if (!_tabPanel.getClass().toString().endsWith(
                "SnmpTab"))
        {
            message = message + "\n" + rsc.getString("MSG_DEFAULT_MSG_STR");
        }

        int result =
                JNfxMessageBox.showConfirmationMessage(
                        message,
                        rsc.getString("CLEAR_DATA_TITLE"));

        // 16: confirmation answered with yes
        if (result == 16)
        {
            _tabPanel.clearControls();
        }
    }

    //Test the Response with selected Managed Host
    void jButtonTest_actionPerformed(ActionEvent e)
    {
        try
        {
            // The hosts offered for testing are fetched from EmUtil by type and passed to the
            // selection dialog.
            String[] testHosts =
                    (new EmUtil()).getEMHostsByType(2);

            JNfxResourceManager rsc =
                    new JNfxResourceManager("EmPropertyRsc");
            String appTitle = rsc.getString("SELECT_HOST_TITLE");
            SelectDlg selWindow =
                    new SelectDlg(
                            testHosts,
                            appTitle,
                            "SELECT_HOST_HELP_STR");

            selWindow.showModalWindow(null);
            // The selection is read after the dialog is shown. A cancelled dialog does nothing,
            // while OK with no host shows an error instead of running a test.
            String testHost = selWindow.getSelection();
            if (selWindow.isOk())
            {
                if (testHost != null)
                {
                    _tabPanel.testResponse(testHost);
                }
                else
                {
                    JNfxMessageBox.showErrorMessage(
                            rsc.getString("MSG_INVALID_TEST_HOST"),
                            rsc.getString("ERR_SELECT_TEST_HOST_TITLE"));
                }
            }
        }
        catch (Exception err)
        {
            // A failure while loading hosts, showing the dialog or running the test is only
            // printed, so the user sees no error.
            err.printStackTrace();
        }

    }

    //Use the default message of the current tab
    void jButtonDefaultMsg_actionPerformed(ActionEvent e) {
        _tabPanel.useDefaultMessage();
    }
    public void setTabPanel(EmAbstractTab tab)
    {
        this._tabPanel = tab;
    }

    public void setVisibleDefaultMsgButton(boolean bVisible) {
        jButtonDefaultMsg.setVisible(bVisible);
    };

    public void setVisibleClearButton(boolean bVisible) {
        jButtonClear.setVisible(bVisible);
    };

    public void setVisibleTestButton(boolean bVisible) {
        jButtonTest.setVisible(bVisible);
    };
    public void setEnableDefaultMsgButton(boolean bEnable) {
        jButtonDefaultMsg.setEnabled(bEnable);
    };
    public void setEnabledClearButton(boolean bEnable) {
        jButtonClear.setEnabled(bEnable);
    };
}
