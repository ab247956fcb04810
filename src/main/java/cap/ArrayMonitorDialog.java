/*
 * Lets the user pick the two storage processor addresses to monitor, either by typing them into
 * the SP selection panel or by choosing a saved profile whose SPA and SPB display addresses are
 * copied into that panel. A caller uses getSpParams, which shows the dialog modally and, once it
 * closes, turns the panel's addresses into collection parameters. OK validates the addresses
 * through the panel and only then disposes with _launch set, while Cancel disposes with _launch
 * cleared, so the caller gets null unless validation passed.
 */
package cap;

import cap.utility.SPSelectionPanel;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ArrayMonitorDialog extends JDialog {

    //
    // Fields

    private JLabelledComboBox _profileCombo = new JLabelledComboBox("Select profile");
    private SPSelectionPanel _targetSP = new SPSelectionPanel();
    private JButton _okButton = new JButton("OK");
    private JButton _cancleButton = new JButton("Cancel");

    /**
     * Set to true only on the OK path after the addresses validate, and to false by Cancel;
     * getSpParams reads it after the modal dialog stops showing.
     */
    private boolean _launch = false;


    // Constructors

    public ArrayMonitorDialog(JFrame topFrame, CapProfile currentProfile) {
        super(topFrame);

        try {
            setTitle("Monitor Storage Processor Dialog");

            // The combo lists whatever Profiles.getProfiles returns; choosing an entry fires the
            // listener added in setupEventHandlers, which fills the address fields.
            _profileCombo.setModel(new DefaultComboBoxModel(Profiles.getProfiles()));

            // Setup the general layout for the panel.
            Container contentPane = getContentPane();
            contentPane.setLayout(new BorderLayout());
            contentPane.add(_targetSP, BorderLayout.NORTH);
            contentPane.add(getProfilePanel(), BorderLayout.CENTER);
            contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

            // Set the size and position of the dialog.
            pack();
            // pack runs first so the dialog has its final size when it is placed next to the
            // frame; with no frame the default location is kept.
            if (topFrame != null) {
                setLocationRelativeTo(topFrame);
            }
            // Listeners are attached only after the layout is built; an exception while building
            // is logged and skips the remaining steps.
            setupEventHandlers();

        } catch (Exception ex) {
            Logger.report(ex);
        }
    }


    // Public methods.

    /**
     * Returns the IP addresses to execute CAP against, if the dialog was
     * accepted, otherwise null.
     *
     * @return null, if the dialog is canceled, the target information otherwise.
     */
    public SpCollectParams getSpParams() {

        // Modal display makes setVisible block until OK or Cancel disposes the dialog, so _launch
        // is settled by the time it is read below.
        this.setModal(true);
        setVisible(true);

        SpCollectParams spParams = null;

        if (_launch) {

            spParams = new SpCollectParams();

            spParams.setSpAIp(_targetSP.getSPAAddress());
            spParams.setSpBIp(_targetSP.getSPBAddress());
        }

        return spParams;
    }


    // Private methods

    private void setupEventHandlers() {

        _profileCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(final ItemEvent e) {

                // A selection change also fires a DESELECTED event for the previous item; only the
                // newly selected item is used, and items that are not CapProfile objects are
                // ignored.
                if (e.getStateChange() == ItemEvent.SELECTED) {

                    Object obj = e.getItem();
                    if (obj instanceof CapProfile) {

                        CapProfile profile = (CapProfile) obj;

                        _targetSP.setSPAAddress(profile.getSPAipForDisplay());
                        _targetSP.setSPBAddress(profile.getSPBipForDisplay());
                    }
                }
            }
        });

        _okButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {

                _validateIPAddress(_targetSP.getSPAAddress(), _targetSP.getSPBAddress());
            }
        });

        _cancleButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {

                dispose();
                _launch = false;
            }
        });
    }

    private void _validateIPAddress(final String ipA, final String ipB) throws HeadlessException {

        ArrayList<String> errorList = new ArrayList<String>();

        // validateAddresses fills errorList with the problems it finds; on failure the dialog
        // stays open and all messages are shown together, so the user can correct them and press
        // OK again.
        boolean isValidAddress = _targetSP.validateAddresses(errorList);

        if (isValidAddress) {

            dispose();
            _launch = true;

        } else {

            // Display a message box with all of the errors in it.
            SPSelectionPanel.displayErrors(this, errorList);
        }
    }

    private JPanel getProfilePanel() {

        JPanel panel = new JPanel();

        panel.setName("Profile Selection");
        panel.setBorder(BorderFactory.createTitledBorder("Profile Selection"));
        panel.setLayout(new GridLayout(1, 1, 5, 5));

        panel.add(_profileCombo);

        return panel;
    }

    private JPanel getButtonPanel() {
        JPanel panel = new JPanel();

        panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
        panel.add(Box.createRigidArea(new Dimension(5, 0)));
        panel.add(Box.createHorizontalGlue());
        panel.add(Box.createRigidArea(new Dimension(5, 0)));
        panel.add(_okButton);
        panel.add(Box.createRigidArea(new Dimension(5, 0)));
        panel.add(_cancleButton);
        panel.add(Box.createRigidArea(new Dimension(5, 0)));

        return panel;
    }

}
