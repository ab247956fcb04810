/*
 * Builds a panel with a warning icon and an opt-in checkbox on top and a warning text area below,
 * where the option only counts as chosen once the user confirms a dialog. The checkbox listener
 * keeps _bIsOffline in step with the box: selecting it shows a confirmation, any answer other than
 * 16 clears the box again, and clearing the box resets the flag. isChecked reports the flag rather
 * than the box itself.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

//The GUI panel for disruptive upgrade checkbox
public class OfflineUpgradeOption extends JPanel
{
    //is the SP offline?
    private boolean _bIsOffline = false;

    //Resource manager
    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
                                          "SWInstallationWizard");

    //UI Components
    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout offlinePanelBorderLayout = new BorderLayout();
    BorderLayout offlineTextPanelBorderLayout = new BorderLayout();
    BorderLayout iconPanelBorderLayout = new BorderLayout();

    JPanel offlinePanel = new JPanel();
    JPanel iconPanel = new JPanel();
    JPanel offlineTextPanel = new JPanel();

    JLabel jOfflineLabel = new JLabel();
    JLabel jIconLabel = new JLabel();

    JTextArea jOfflineWarningText = null;

    JCheckBox offlineCheckBox = null;

    public OfflineUpgradeOption()
    {
        setLayout(thisBorderLayout);
        offlinePanel.setLayout(offlinePanelBorderLayout);
        iconPanel.setLayout(iconPanelBorderLayout);
        offlineTextPanel.setLayout(offlineTextPanelBorderLayout);

        // A fixed height of 40 for the icon and checkbox row keeps that row from taking extra
        // vertical space in the NORTH slot of the outer BorderLayout.
        offlinePanel.setPreferredSize(new Dimension(425, 40));

        jIconLabel.setPreferredSize(new Dimension(20, 20));
        jIconLabel.setOpaque(true);
        jIconLabel.setIcon(_rscMgr.getIcon("POST_INSTALL_TASKS_WARNING_ICON"));
        jIconLabel.setOpaque(false);

        jOfflineWarningText = BlendedTextArea.create(this);
        jOfflineWarningText.setText(_rscMgr.getString("WIZARD_OFFLINE_WARNING"));
        jOfflineWarningText.setPreferredSize(new Dimension(70, 40));
        jOfflineWarningText.setMinimumSize(new Dimension(70, 40));

        offlineTextPanel.add(jOfflineWarningText, BorderLayout.CENTER);
        iconPanel.add(jIconLabel, BorderLayout.CENTER);

        offlineCheckBox = new JCheckBox(_rscMgr.getString("WIZARD_OFFLINE_OPTION_TITLE"));
        offlineCheckBox.setVisible(true);
        offlineCheckBox.setSelected(false);
        // The dialog message and title are captured as final strings by the anonymous listener,
        // and the title reuses the checkbox's own label.
        addCheckedActionListener(_rscMgr.getString("WIZARD_OFFLINE_DLG_MSG"), 
                                 _rscMgr.getString("WIZARD_OFFLINE_OPTION_TITLE"));
      
        offlinePanel.add(offlineCheckBox, BorderLayout.CENTER);
        offlinePanel.add(iconPanel, BorderLayout.WEST);

        add(offlinePanel, BorderLayout.NORTH);
        add(offlineTextPanel, BorderLayout.CENTER);
    }

    /**
     * checked or not?
    */
    public boolean isChecked()
    {
        return _bIsOffline;
    }

    /**
     * adds action listener for the checkbox: when an item is selected, if the
     * checkbox is 'checked', the user is prompted with a confirmation before
     *  proceeding.
    */
    private void addCheckedActionListener(final String warningMsg, final String warningTitleMsg)
    {
        offlineCheckBox.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    // Events from any source other than this checkbox are ignored.
                    if (ae.getSource() != offlineCheckBox)
                    {
                        return;
                    }
                    
                    if (offlineCheckBox.isSelected())
                    {
                        // If the flag is already set, there is no second prompt, so the dialog
                        // appears once per transition from cleared to selected.
                        if (!_bIsOffline)
                        {
                            int nResult =
                                JNfxMessageBox.showConfirmationMessage2(warningMsg,
                                                                       warningTitleMsg);
                            // 16 is the confirmation result code
                            if (16 == nResult)
                            {
                                _bIsOffline = true;
                            }
                            else
                            {
                                // Declining puts the box back to cleared. setSelected does not
                                // fire an ActionEvent, so this line does not re-enter the
                                // listener.
                                offlineCheckBox.setSelected(false);
                                _bIsOffline = false;
                            }
                        }
                    }
                    else
                    {
                        // Clearing the box needs no confirmation and simply resets the flag.
                        _bIsOffline = false;
                    }
                }
            });
    }
}
