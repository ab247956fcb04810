/*
 * Wraps one blade record for a row of the reboot table. It holds the row's checkbox state and
 * supplies its status cell, which is a progress bar until the blade's status is succeeded or
 * failed, then a label with an icon and text. updateDisplay runs on repeated calls. The first call
 * that sees running only records a local start time, and later calls turn the wall-clock time
 * since then into a percentage of the blade's estimated time.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.jaxb.Blade;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class PrimaryBlade
{
    /**
     * Start time comes from this object's clock, not from the blade data, so the bar restarts at
     * zero for a new instance.
     */
    private boolean    m_rebooting = false;
    private long       m_startTime;
    private Boolean    m_checkBox = false;
    private Blade      m_jaxbBlade;
    private JComponent m_statusComponent;
    private JLabel     m_statusLabel;
    private JProgressBar m_progressBar;
    private JNfxResourceManager m_resourceMgr;

    /**
     * Caps the bar at 95% so it never looks complete while the status is still running.
     */
    private static final int MAX_PERCENT = 95;

    public PrimaryBlade(Blade jaxbBlade, JNfxResourceManager resourceMgr)
    {
        m_jaxbBlade = jaxbBlade;
        m_resourceMgr = resourceMgr;
        m_progressBar = new JProgressBar();
        m_progressBar.setStringPainted(true);
        m_statusComponent = m_progressBar;
        m_statusLabel = new JLabel();
    }

    public Boolean getCheckBox()
    {
        return m_checkBox;
    }

    public void setCheckBox(boolean state)
    {
        m_checkBox = state;
    }

    public String getId()
    {
        return m_jaxbBlade.getId();
    }

    public String getName()
    {
        return m_jaxbBlade.getName();
    }

    public JComponent getStatusComponent()
    {
        return m_statusComponent;
    }

    public Blade getJaxbBlade()
    {
        return m_jaxbBlade;
    }

    public void setInitialCheckboxState()
    {
        // not_run, succeeded, failed and running start checked; any other status leaves the box as
        // it is.
        String status = m_jaxbBlade.getStatus();

        if (status.equalsIgnoreCase("not_run") || status.equalsIgnoreCase("succeeded")
                || status.equalsIgnoreCase("failed") || status.equalsIgnoreCase("running"))
        {
            setCheckBox(true);
        }
    }

    public boolean isCheckboxEditable()
    {
        // Editable unless the status is succeeded, failed or running, so a not_run blade starts
        // checked and can be cleared.
        String status = m_jaxbBlade.getStatus();

        if (!status.equalsIgnoreCase("succeeded") && !status.equalsIgnoreCase("failed")
                        && !status.equalsIgnoreCase("running"))
        {
            return true;
        }

        return false;
    }

    public void updateDisplay()
    {
        long currentTime = System.currentTimeMillis();
        String status = m_jaxbBlade.getStatus();

        if (status.equalsIgnoreCase("not_run"))
        {
            m_progressBar.setValue(0);
        }
        else if (status.equalsIgnoreCase("running"))
        {
            // The first running call shows 0% because it only records the start time.
            int percentCompleted = 0;

            if (!m_rebooting)
            {
                m_startTime = currentTime;
                m_rebooting = true;
            }
            else
            {
                // For example, 200 s estimated and 50 s since the first running call give 25%;
                // after 200 s the 100% result is capped to 95.
                int estimatedTime = m_jaxbBlade.getProgress().getTimeEstimated().intValue();
                int elapsedTime = (int) ((currentTime - m_startTime) / 1000);

                // Percent completed = elapsed time * 100 / estimated time
                percentCompleted = elapsedTime * 100 / estimatedTime;
                percentCompleted = Math.min(MAX_PERCENT, percentCompleted);
            }

            m_progressBar.setValue(percentCompleted);
            m_progressBar.setName( "UG_SMS_PrimaryBlade_PGB_ProgressBar");
        }
        else if (status.equalsIgnoreCase("succeeded") || status.equalsIgnoreCase("failed"))
        {
            ImageIcon icon = m_resourceMgr.getIcon("SUCCESS_ICON");
            String text = m_resourceMgr.getString("REBOOT_SUCCEEDED");

            if (status.equalsIgnoreCase("failed"))
            {
                icon = m_resourceMgr.getIcon("ERROR_ICON");
                text = m_resourceMgr.getString("REBOOT_FAILED");
            }

            m_statusLabel.setText(text);
            m_statusLabel.setIcon(icon);
            // The status cell is replaced by the label, so callers must call getStatusComponent
            // again after updateDisplay.
            m_statusComponent = m_statusLabel;
            
            m_statusLabel.setName( "UG_SMS_PrimaryBlade_LBL_StatusLabel");
            m_statusComponent.setName( "UG_SMS_PrimaryBlade_CPNT_StatusComponent");
        }
    }
}
