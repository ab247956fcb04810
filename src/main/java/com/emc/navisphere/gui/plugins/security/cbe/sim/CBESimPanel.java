/*
 * Builds a Swing control panel that lets a tester switch a simulation mode on and off and choose
 * the outcomes, error codes, retry counts and durations that CBEUtilities should report instead of
 * real results. The panel holds no state of its own: every button, text field and combo box
 * handler writes straight into static fields of CBEUtilities, so any code reading those fields
 * sees the latest click. initialize stacks nine sub-panels vertically, and three of them nest a
 * further builder. Counts and seconds are read from text fields when a button is pressed, and
 * error codes are parsed from the selected hex string when a combo box fires.
 */
package com.emc.navisphere.gui.plugins.security.cbe.sim;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CBESimPanel extends FxPanel {
    /**
     * Standalone launcher: it calls initialize before pack so the frame is sized to the finished
     * sub-panels, and closing the window exits the JVM.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame("CBE Data Simulator");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        FxPanel xfPan = new CBESimPanel();
        xfPan.initialize();
        f.getContentPane().add(xfPan);
        f.pack();
        f.setVisible(true);
    }

    /**
     * Builds all of the content, so it must run before the panel is shown; the add order fixes the
     * top-to-bottom order of the sections under the Y_AXIS BoxLayout.
     */
    public void initialize() {

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(buildTurnOnOffPanel());
        add(buildActivationPanel());
        add(buildSuccessPanel());
        add(buildGetActivationErrorCodePanel());
        add(buildBackupKeySuccessPanel());
        add(buildBackupKeyErrorCodePanel());
        add(buildFileDownloadSuccessPanel());
        add(buildFileDownloadFailurePanel());
        add(buildAckBackupReceivedPanel());

    }

    @Override
    public void unInitialize() {
        // Drops every child component; calling initialize again afterwards rebuilds the sections
        // with new components, so text fields return to their default values.
        removeAll();

    }

    /**
     * Two buttons choose whether the simulated enable-encryption call succeeds or faults, and the
     * combo box picks the code used for that fault; unlike its siblings this section has no titled
     * border.
     */
    public JPanel buildActivationPanel() {
        JButton goodButton = new JButton("Simulate Activate Success");
        JButton badButton = new JButton("Simulate Activate Failure");
        goodButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                // Both handlers also force simulation mode on, so pressing either one enables
                // simulation without using the switch panel above.
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingEnableEncryptionFault = false;

            }

        });
        badButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingEnableEncryptionFault = true;

            }

        });
        // The listener is attached after the items are added, so filling the list writes nothing
        // to CBEUtilities; SIM_ACTIVATE_ENCRYPTION_ERROR_CODE is written only once the user
        // selects an entry.
        final JComboBox activateEncryptionError = new JComboBox();
        activateEncryptionError.addItem(new String("0x71400000"));
        activateEncryptionError.addItem(new String("0x7140800E"));
        activateEncryptionError.addItem(new String("0x7140EEEE"));
        activateEncryptionError.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The selected item is always one of the strings added above, and
                // convertHexStringToInt turns its "0x" form into an int.
                CBEUtilities.SIM_ACTIVATE_ENCRYPTION_ERROR_CODE = convertHexStringToInt(activateEncryptionError.getSelectedItem().toString());

            }

        });

        JPanel activationPanel = new JPanel();
        activationPanel.add(goodButton);
        activationPanel.add(badButton);
        activationPanel.add(activateEncryptionError);
        return activationPanel;
    }

    /**
     * Sets how many activation-status calls the simulation runs before reporting success; the text
     * field starts at 3.
     */
    public JPanel buildSuccessPanel() {
        JPanel successPanel = new JPanel();
        successPanel.setBorder(new TitledBorder("Successful Activation Status"));
        final JButton simButton = new JButton("Sim Number of Success");
        final JTextField numberSuccessField = new JTextField("3");
        numberSuccessField.setColumns(6);
        successPanel.add(simButton);
        successPanel.add(numberSuccessField);
        simButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The button is disabled as soon as it is pressed and re-enabled by the document
                // listener below on any edit of the count, so the same value cannot be submitted
                // twice in a row without touching the field.
                simButton.setEnabled(false);
                String textValue = numberSuccessField.getText();
                // Empty or non-decimal text makes this throw NumberFormatException; the flags
                // below are then left unchanged, and because the button is already disabled it
                // stays disabled until the text is edited.
                int numberSuccess = new Integer(textValue).intValue();
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingActivationStatusFault = false;
                CBEUtilities.simTotalActivationStatusSuccessCallsRequired = numberSuccess;
                // Resetting the tried counter to 0 restarts the count, so a new value of 3 applies
                // to the next three calls rather than continuing from an earlier run.
                CBEUtilities.simNumActivationStatusCallTried = 0;
            }

        });

        // Every kind of document change, whether insert, remove or attribute change, routes to
        // react, which only re-enables the button.
        numberSuccessField.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent arg0) {
                react();
            }

            public void removeUpdate(DocumentEvent arg0) {
                react();
            }

            public void insertUpdate(DocumentEvent arg0) {
                react();
            }

            public void react() {
                simButton.setEnabled(true);
            }
        });

        return successPanel;
    }

    /**
     * Failure counterpart of buildSuccessPanel: same disable-until-edited button, but it sets the
     * fault flag and the failure total instead. It appears only nested inside the activation error
     * code section.
     */
    public JPanel buildFailurePanel() {
        JPanel failurePanel = new JPanel();
        final JButton simButton = new JButton("Sim Number of Update before final failure");
        final JTextField numberFailureField = new JTextField("3");
        numberFailureField.setColumns(6);
        failurePanel.add(simButton);
        failurePanel.add(numberFailureField);

        simButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                simButton.setEnabled(false);
                String textValue = numberFailureField.getText();
                int numberFail = new Integer(textValue).intValue();
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingActivationStatusFault = true;
                CBEUtilities.simTotalActivationStatusFailureCallsRequired = numberFail;
                // Success and failure modes share simNumActivationStatusCallTried, so pressing
                // either button resets the count for both.
                CBEUtilities.simNumActivationStatusCallTried = 0;
            }

        });
        numberFailureField.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent arg0) {
                react();

            }

            public void removeUpdate(DocumentEvent arg0) {
                react();

            }

            public void insertUpdate(DocumentEvent arg0) {
                react();

            }

            public void react() {
                simButton.setEnabled(true);
            }

        });
        return failurePanel;
    }

    /**
     * Pairs the error code reported by a faulting activation-status call with the failure-count
     * controls, which are nested by calling buildFailurePanel.
     */
    public JPanel buildGetActivationErrorCodePanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder("Get Activation Status Error Code"));
        final JComboBox activationStatusErrorCodes = new JComboBox();
        activationStatusErrorCodes.addItem(new String("0x71408003"));
        activationStatusErrorCodes.addItem(new String("0x7140800E"));
        activationStatusErrorCodes.addItem(new String("0x7140800F"));
        activationStatusErrorCodes.addItem(new String("0x71408011"));
        activationStatusErrorCodes.addItem(new String("0x7140800D"));
        activationStatusErrorCodes.addItem(new String("0x7140801B"));
        activationStatusErrorCodes.addItem(new String("0x71408014"));
        activationStatusErrorCodes.addItem(new String("0x7140801D"));
        // As with the other combo boxes, nothing is written until the user selects an entry.
        activationStatusErrorCodes.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                CBEUtilities.simActivationStatusErrorCode = convertHexStringToInt(activationStatusErrorCodes.getSelectedItem().toString());

            }

        });

        panel.add(activationStatusErrorCodes);
        panel.add(buildFailurePanel());
        return panel;

    }

    /**
     * Sets how many backup key calls are simulated before success. Unlike the activation panels,
     * this button is never disabled, so each press re-reads the field and resets the tried counter
     * to 0.
     */
    public JPanel buildBackupKeySuccessPanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder("Successful Backup Key API Call"));
        final JButton runSuccessBackupKeyButton = new JButton("# of BackupKey Calls");
        final JTextField numberBackupKeyField = new JTextField("3");
        numberBackupKeyField.setColumns(6);

        panel.add(runSuccessBackupKeyButton);
        panel.add(numberBackupKeyField);

        runSuccessBackupKeyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String textValue = numberBackupKeyField.getText();
                // A non-integer entry throws NumberFormatException here, before any CBEUtilities
                // field is written.
                int numberFail = new Integer(textValue).intValue();
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingBackupKeyFault = false;
                CBEUtilities.simTotalBackupKeySuccessTrialsRequired = numberFail;
                CBEUtilities.simNumBackupKeyCallHaveTried = 0;
            }

        });

        return panel;
    }

    /**
     * Failure counterpart of buildBackupKeySuccessPanel; both write simNumBackupKeyCallHaveTried,
     * so either button restarts the shared count. It appears only nested inside the backup key
     * error code section.
     */
    public JPanel buildBackupKeyFailurePanel() {
        JPanel failurePanel = new JPanel();
        final JButton runFailureBackupKeyButton = new JButton("Number of backup key calls before final failure");
        final JTextField numberBackupKeyField = new JTextField("3");
        numberBackupKeyField.setColumns(6);
        failurePanel.add(runFailureBackupKeyButton);
        failurePanel.add(numberBackupKeyField);
        runFailureBackupKeyButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String textValue = numberBackupKeyField.getText();
                int numberFail = new Integer(textValue).intValue();
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingBackupKeyFault = true;
                CBEUtilities.simBackupKeyFailureTrialsRequired = numberFail;
                CBEUtilities.simNumBackupKeyCallHaveTried = 0;
            }

        });

        return failurePanel;
    }

    /**
     * Combines the code returned by a faulting simulated backup key call with the failure-count
     * controls built by buildBackupKeyFailurePanel.
     */
    public JPanel buildBackupKeyErrorCodePanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder("Backup Key Error Code"));
        final JComboBox backupKeyErrorCode = new JComboBox();

        backupKeyErrorCode.addItem(new String("0x71408003"));
        backupKeyErrorCode.addItem(new String("0x7140800E"));
        backupKeyErrorCode.addItem(new String("0x7140800F"));
        backupKeyErrorCode.addItem(new String("0x71408011"));
        backupKeyErrorCode.addItem(new String("0x7140800D"));
        backupKeyErrorCode.addItem(new String("0x7140801B"));
        backupKeyErrorCode.addItem(new String("0x71408014"));
        backupKeyErrorCode.addItem(new String("0x7140801D"));
        backupKeyErrorCode.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String selectedItem = backupKeyErrorCode.getSelectedItem().toString();
                // Echoes the chosen string to standard output before it is parsed.
                System.out.println("selected item " + selectedItem);
                CBEUtilities.simBackupKeyErrorCode = convertHexStringToInt(selectedItem);

            }

        });

        panel.add(backupKeyErrorCode);

        panel.add(buildBackupKeyFailurePanel());
        return panel;

    }

    /**
     * Sets how many seconds a simulated successful download lasts; no counter is involved, only
     * the duration and the cleared failure flag.
     */
    public JPanel buildFileDownloadSuccessPanel() {
        JPanel failurePanel = new JPanel();
        failurePanel.setBorder(new TitledBorder("Simulate File download from Array"));
        final JButton runSuccessButton = new JButton("# of seconds download");
        final JTextField downloadSuccessField = new JTextField("3");
        downloadSuccessField.setColumns(6);
        failurePanel.add(runSuccessButton);
        failurePanel.add(downloadSuccessField);
        runSuccessButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String textValue = downloadSuccessField.getText();
                int numberFail = new Integer(textValue).intValue();
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingFileDownloadFailure = false;
                CBEUtilities.simFileDownloadSuccessDurationSecond = numberFail;
            }

        });

        return failurePanel;
    }

    /**
     * Sets the seconds that pass before a simulated download fails. Its text field shares a name
     * with the success panel's but is a separate component, so the two panels keep independent
     * values.
     */
    public JPanel buildFileDownloadFailurePanel() {
        JPanel failurePanel = new JPanel();
        final JButton runFailureButton = new JButton("# of Seconds before download failure");
        failurePanel.setBorder(new TitledBorder("Simulate Download failure from Array"));
        final JTextField downloadSuccessField = new JTextField("3");
        downloadSuccessField.setColumns(6);
        failurePanel.add(runFailureButton);
        failurePanel.add(downloadSuccessField);
        runFailureButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String textValue = downloadSuccessField.getText();
                int numberFail = new Integer(textValue).intValue();
                CBEUtilities.isSimulationMode = true;
                CBEUtilities.isSimulatingFileDownloadFailure = true;
                CBEUtilities.simFileDownloadFailureDurationSecond = numberFail;
            }

        });

        return failurePanel;
    }

    /**
     * Integer.decode reads a "0x" or "#" prefix as hex, a leading 0 as octal and anything else as
     * decimal, so "0x1F" gives 31; unparseable text, or a hex value above Integer.MAX_VALUE such
     * as 0x80000000, throws NumberFormatException instead of wrapping negative.
     */
    private static int convertHexStringToInt(String hexString) {
        return Integer.decode(hexString).intValue();
    }

    /**
     * Integer.toHexString writes lower-case digits with no "0x" prefix and treats negatives as
     * unsigned, so 31 gives "1f" and -1 gives "ffffffff".
     */
    private static String convertIntToHexString(int intValue) {
        return Integer.toHexString(intValue);
    }

    /**
     * A single button toggles CBEUtilities.isSimulationMode, keeping its current mode in the
     * button's action command rather than in a field.
     */
    private JPanel buildTurnOnOffPanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder("Simulation Switch"));
        final JButton turnOnOffSim = new JButton("Turn on Simulation");
        turnOnOffSim.setActionCommand("ON");

        turnOnOffSim.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                // "ON" means this click turns simulation on; the command then flips to "OFF" and
                // the label changes, so clicks alternate. The label and command follow only this
                // button's clicks, so if another handler here has already turned simulation on,
                // the first click here still reports turning it on.
                if (arg0.getActionCommand().equals("ON")) {
                    CBEUtilities.isSimulationMode = true;
                    turnOnOffSim.setText("Simulation is turned on. Click to turn off");
                    turnOnOffSim.setActionCommand("OFF");
                } else if (arg0.getActionCommand().equals("OFF")) {
                    CBEUtilities.isSimulationMode = false;
                    turnOnOffSim.setText("Simulation is turned off. Click to turn on");
                    turnOnOffSim.setActionCommand("ON");
                }

            }

        });

        panel.add(turnOnOffSim);
        return panel;
    }

    /**
     * Groups the acknowledge-failure button with the error code choice for the acknowledgement of
     * a received keystore.
     */
    private JPanel buildAckBackupReceivedPanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder("Ack Keystore Received Error Code"));

        panel.add(buildAckKeystoreFailurePanel());
        panel.add(buildAckKeystoreReceivedErrorCodePanel());
        return panel;

    }

    public JPanel buildAckKeystoreFailurePanel() {
        JPanel clientKeystoreAcknowledgePanel = new JPanel();

        final JButton ackButton = new JButton("Ack Failure Error Code");
        ackButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent arg0) {
                CBEUtilities.isSimulationMode = true;
                // No text field is read here, so this fault has no count or duration; pressing the
                // button only sets simulation mode and the acknowledgement fault flag.
                CBEUtilities.isSimulatingAckKeystoreBackupFault = true;

            }

        });
        clientKeystoreAcknowledgePanel.add(ackButton);

        return clientKeystoreAcknowledgePanel;
    }

    /**
     * Offers three codes for a simulated failed keystore acknowledgement; selecting one prints it
     * and stores the parsed value in simAckBackupKeyErrorCode.
     */
    public JPanel buildAckKeystoreReceivedErrorCodePanel() {
        JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder("Simulate Ack Keystore Received Failure"));
        final JComboBox ackKeystoreReceivedErrorCode = new JComboBox();

        ackKeystoreReceivedErrorCode.addItem(new String("0x71408003"));
        ackKeystoreReceivedErrorCode.addItem(new String("0x71408016"));
        ackKeystoreReceivedErrorCode.addItem(new String("0x7140801D"));

        ackKeystoreReceivedErrorCode.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String selectedItem = ackKeystoreReceivedErrorCode.getSelectedItem().toString();
                System.out.println("selected item " + selectedItem);
                CBEUtilities.simAckBackupKeyErrorCode = convertHexStringToInt(selectedItem);

            }

        });

        panel.add(ackKeystoreReceivedErrorCode);

        return panel;
    }

}
