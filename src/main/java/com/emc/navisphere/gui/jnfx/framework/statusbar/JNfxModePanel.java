/*
 * Status-bar widget that shows the applet's current run mode as text, plus a flavour label in one
 * cluster case. init builds two labels, hides the panel, sets the flavour text when content is not
 * local and the root system reports cluster flavour 1, and registers with the applet as a mode
 * listener. Each modeChanged call turns the mode number into a string built from resource entries,
 * with simulation sub-mode text from _calculateSimulationString, and then shows the panel. unInit
 * removes the listener, so init must have run first to store the applet.
 */
package com.emc.navisphere.gui.jnfx.framework.statusbar;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.gui.common.utilities.JNfxApplet;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxModeListener;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

/**
 * This is status bar panel to show mode information: instrumentation,
 * engineering, debug and simulation mode.
 * 
 * 
 */

public class JNfxModePanel extends JNfxAbstractStatusbarWidget implements
        INfxModeListener {

    /**
     * Stored by init so that unInit removes this listener from the same applet.
     */
    private JNfxApplet _applet = null;

    private JNfxResourceManager _rscMgr = null;

    /**
     * Stays empty unless _setFlavour runs during init.
     */
    private JLabel _flavourLabel = null;

    private JLabel _modeLabel = null;

    /**
     * Initializes the class. Sets up the mode and flavour labels and registers
     * as mode listener.
     * 
     */
    public void init(String location, int position) {
        _position = position;
        _location = location;
        _rscMgr = JNfxResourceManager.getInstance();
        // With FlowLayout the labels sit centered in the order they are added, mode label first,
        // with 5-pixel gaps.
        this.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        _flavourLabel = new JLabel();
        _modeLabel = new JLabel();
        _modeLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        Font labelFont = _modeLabel.getFont();
        labelFont = labelFont.deriveFont(Font.BOLD);
        _modeLabel.setFont(labelFont);
        _modeLabel.setEnabled(true);
        this.add(_modeLabel, BorderLayout.CENTER);
        this.add(_flavourLabel, BorderLayout.WEST);
        // Hidden until the first modeChanged call makes it visible.
        this.setVisible(false);
        // Cluster flavour 1 is navi lite.
        if (JNfxRunEnvironment.isLocalContent() == false
                && ((NaviDomainMember) NaviDomain.getRootDomain()
                        .getRootSystem()).getCimomClusterFlavour() == 1) {
            _setFlavour();
        }
        // The cast goes through Object; init throws ClassCastException if the environment's applet
        // is not a JNfxApplet.
        _applet = (JNfxApplet) (Object) JNfxRunEnvironment.getApplet();
        _applet.addModeListener(this);
    }

    /**
     * Uninitializes the class.
     * 
     */
    public synchronized void unInit() {
        _rscMgr = null;
        _applet.removeModeListener(this);
    }

    /**
     * Changes the visible status of the labels when the mode changes.
     * The mode is a sum of flags: debug 1, engineering 2, simulation 4,
     * instrumentation 16.
     * 
     */
    public void modeChanged(int mode, ArrayList userSelection) {
        // Each case matches one exact sum of flags and appends the resource strings for its parts
        // to the mode prefix; the order of the parts varies by case.
        String showInstallation = _rscMgr.getString("JNFX_STR_MODE");
        String simulationStr = _rscMgr.getString("JNFX_STR_SIMULATION");
        switch (mode) {
        case 1:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_DEBUG");
            break;
        case 2:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_ENGINEERING");
            break;
        case 3:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_DEBUG")
                    + _rscMgr.getString("JNFX_STR_ENGINEERING");
            break;
        // Simulation alone: only modes 4, 5 and 7 append the simulation sub-mode through
        // _calculateSimulationString.
        case 4: {
            String stringAfterCalculated = _calculateSimulationString(userSelection);
            showInstallation = showInstallation + stringAfterCalculated;
        }
            break;
        // Example: 5 = debug 1 + simulation 4, giving the prefix, the simulation text with any
        // sub-mode, then the debug text.
        case 5: {
            String stringAfterCalculated = _calculateSimulationString(userSelection);
            showInstallation = showInstallation + stringAfterCalculated
                    + _rscMgr.getString("JNFX_STR_DEBUG");
        }
            break;
        // Modes 6 and 20 to 23 use the bare simulation text, with no sub-mode.
        case 6:
            showInstallation = showInstallation + simulationStr
                    + _rscMgr.getString("JNFX_STR_ENGINEERING");
            break;
        case 7: {
            String stringAfterCalculated = _calculateSimulationString(userSelection);
            showInstallation = showInstallation + stringAfterCalculated
                    + _rscMgr.getString("JNFX_STR_ENGINEERING")
                    + _rscMgr.getString("JNFX_STR_DEBUG");

        }
            break;
        // Modes 16 to 23 put the instrumentation text first, followed by the other flags' strings.
        case 16:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION");
            break;
        case 17:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + _rscMgr.getString("JNFX_STR_DEBUG");
            break;
        case 18:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + _rscMgr.getString("JNFX_STR_ENGINEERING");
            break;
        case 19:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + _rscMgr.getString("JNFX_STR_DEBUG")
                    + _rscMgr.getString("JNFX_STR_ENGINEERING");
            break;
        case 20:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + simulationStr;
            break;
        case 21:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + _rscMgr.getString("JNFX_STR_DEBUG") + simulationStr;
            break;
        case 22:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + simulationStr + _rscMgr.getString("JNFX_STR_ENGINEERING");
            break;
        case 23:
            showInstallation = showInstallation
                    + _rscMgr.getString("JNFX_STR_INSTRUMENTATION")
                    + _rscMgr.getString("JNFX_STR_DEBUG")
                    + _rscMgr.getString("JNFX_STR_ENGINEERING") + simulationStr;
            break;
        // Any other value, such as 0 or a sum that includes 8, clears the text but still shows the
        // panel.
        default:
            showInstallation = "";
            break;
        }
        // Shown even when the default branch left the text empty.
        this.setVisible(true);
        _modeLabel.setText(showInstallation);
    }

    /**
     * Sets the status of the label when it is a navi lite.
     * 
     */
    private void _setFlavour() {
        // The bold font is derived from the mode label's font, so both labels share family and
        // size; this needs the labels and _rscMgr that init creates beforehand.
        Font flavourFont = _modeLabel.getFont();
        flavourFont = flavourFont.deriveFont(Font.BOLD);
        _flavourLabel.setFont(flavourFont);
        _flavourLabel
                .setText(_rscMgr.getString("JNFX_NAVI_LITE_STATUSBAR_LABEL"));
    }

    /**
     * Calculate Simulation String after getting userSelection value.
     * 
     * @param userArrayList
     *            userSelection value set by the user.
     * @return simulationString calculated by different userSelection value.
     */
    private String _calculateSimulationString(ArrayList userArrayList) {
        // Starts from the plain simulation text and appends a sub-mode chosen by the list's first
        // element only. Example: a list whose first item is Integer 2 yields the simulation text
        // followed by the playback string.
        String simulationString = _rscMgr.getString("JNFX_STR_SIMULATION");
        try {
            // An empty list leaves the plain text.
            if (userArrayList.size() > 0) {
                // A null list or a non-Integer first element throws into the catch below, which
                // still returns the plain simulation text.
                Integer userSelection = (Integer) userArrayList.get(0);
                // Sub-mode strings come from a separate Simulation resource manager, created on
                // every call.
                JNfxResourceManager rscSimulation = new JNfxResourceManager(
                        "Simulation");

                // 1 learn, 2 playback, 3 append
                switch (userSelection.intValue()) {
                case 1:
                    simulationString += rscSimulation
                            .getString("SIMULATION_STR_LEARN");
                    break;

                case 2:
                    simulationString += rscSimulation
                            .getString("SIMULATION_STR_PLAYBACK");
                    break;

                case 3:
                    simulationString += rscSimulation
                            .getString("SIMULATION_STR_APPEND");
                    break;
                // Any other selection value adds nothing.
                default:
                    simulationString += "";
                    break;
                }
            }
        } catch (Exception e) {
            // Just catch all.
        }
        return simulationString;
    }
}
