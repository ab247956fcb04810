/*
 * Builds a Swing page for a storage system properties dialog with a disk power savings checkbox, a
 * statistics logging checkbox and a titled help panel. The constructor ignores its dialog argument
 * and builds nothing, so the page stays empty until populateControls is called. populateControls
 * runs init, which creates the components and places them in a BorderLayout: the checkbox panel on
 * top, the help panel in the middle and the logging panel at the bottom.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class JNfxStorageSystemPropertiesPowerSettingsPage extends JPanel
{
    public JNfxStorageSystemPropertiesPowerSettingsPage(JNfxStorageSystemPropertiesDialog dialog)
    {
    }

    /// <summary>
    /// Creates the GUI components and lays out the page.
    /// </summary>
    private void init() throws Exception
    {
        setLayout(new BorderLayout());

        // Power savings checkbox //
        JCheckBox check = new JCheckBox("Enable Disk Power Savings");
        JCheckBox loggingCheck = new JCheckBox("Enable Power Saving Statistics Logging");
        JLabel helpText = null;
        // Prepare and add Help panel //
        JPanel helpPanel = new JPanel();
        helpPanel.setLayout(new BorderLayout());
        // The lines are joined with the platform line separator so that the same string can be
        // printed as it is and then turned into HTML line breaks for the label.
        String textStr = new String("1. Check the box Enable Disk Power Savings will spin down unused disks" +
                System.getProperty("line.separator") +
                " and all disks in RAID groups containning no bound LUNs." +
                System.getProperty("line.separator") +
                "2. Implement the power saving settings for LUNs within RAID groups." +
                " The" + System.getProperty("line.separator") + "power saving settings" +
                " for all LUNs within the RAID group must be set in order" +
                System.getProperty("line.separator") + "for the power savings to take effect" +
                System.getProperty("line.separator") +
                "3. Uncheck the box Enable Disk Power Savings will spin up all disks in the" +
                System.getProperty("line.separator") +
                "storage system. The power savings settings will be preserved." +
                System.getProperty("line.separator") +
                "4. The power savings configurations per LUN can be set in the LUN Properties" +
                System.getProperty("line.separator") + "dialog.");


        System.out.println(textStr);
        // JLabel renders <html> text as HTML, where raw newlines collapse into spaces, so each
        // separator is swapped for <br>; for example "...unused disks" + separator + " and all
        // disks" becomes "...unused disks<br> and all disks".
        helpText = new JLabel("<html>" + textStr.replace(System.getProperty("line.separator"), "<br>") + "</html>");
        helpPanel.add(helpText, BorderLayout.CENTER);
        // The help, checkbox and logging panels all use this same etched border, with a white
        // highlight and a gray shadow, each under its own title.
        helpPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Power Savings Help"));

        // Add the power savings check box to the page //
        JPanel checkPanel = new JPanel();
        JPanel loggingPanel = new JPanel();
        // LEADING alignment keeps each checkbox at the start edge of its row instead of centering
        // it.
        checkPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        checkPanel.add(check);
        checkPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Storage System Power Savings"));

        loggingPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        loggingPanel.add(loggingCheck);
        loggingPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Statistics Logging"));
        // NORTH and SOUTH get only their preferred heights, so the help panel in CENTER takes any
        // extra space when the dialog grows.
        add(checkPanel, BorderLayout.NORTH);
        add(helpPanel, BorderLayout.CENTER);
        add(loggingPanel, BorderLayout.SOUTH);
    }

    /// <summary>
    /// Populates the page with its controls.
    /// </summary>
    void populateControls()
    {
        try
        {
            // Exceptions from init are caught here and printed to standard error, so callers of
            // populateControls never see them, and any components added before the failure stay on
            // the page.
            init();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
