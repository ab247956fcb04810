/*
 * Shows a small Swing panel that takes a user name, a password and a version choice, then on OK
 * closes the owning frame and runs CatGen with those three values on a SwingWorker thread. The OK
 * button and Enter in the password field share the "ok" action command, so both reach the same
 * branch of actionPerformed. main builds a test frame on the event dispatch thread and moves focus
 * back to the user-name field each time the window is activated.
 */
package com.emc.navisphere.gui.plugins.siw.catgen;

import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class CatGenInvoker extends JPanel implements ActionListener {
    private static String OK = "ok";

    private static String HELP = "help";

    public String className = "CatGenInvoker.";

    private JFrame controllingFrame;

    private JPasswordField passwordField;

    private JTextField userName;

    /**
     * Filled from the password field only when OK is handled, then read by the worker thread after
     * the frame is gone.
     */
    String passwd = "";

    String[] coluVersions = { "COLU-3", "COLU-4.5", "COLU-5", "COLU-ALL" };

    /**
     * Its selected item is passed to CatGen as text; the constructor selects index length - 1,
     * which is 3 for these four entries, "COLU-ALL".
     */
    JComboBox versionList = new JComboBox(coluVersions);

    public CatGenInvoker(JFrame f) {
        setLayout(new BorderLayout());

        // Create a label.
        JLabel userNameLabel = new JLabel("User Name:");

        // Create the username text field for entering the username.
        userName = new JTextField(10);

        JPanel loginBorder = new JPanel(new FlowLayout(FlowLayout.LEFT));
        loginBorder.add(userNameLabel);
        loginBorder.add(userName);
        userName.setText("user@mail.example");

        controllingFrame = f;

        // Create a password field.
        passwordField = new JPasswordField(10);
        passwordField.setEchoChar('*');
        // Giving the field the OK command makes Enter here act like the OK button.
        passwordField.setActionCommand(OK);
        passwordField.addActionListener(this);

        passwordField.setText("PASSWORD_PLACEHOLDER");

        // Associate the label with the password field.
        JLabel passwordLabel = new JLabel("Password: ");
        passwordLabel.setLabelFor(passwordField);
        JComponent buttonPane = createButtonPanel();

        JPanel passwordBorder = new JPanel(new FlowLayout());
        passwordBorder.add(passwordLabel);
        passwordBorder.add(passwordField);

        // Finalize.
        versionList.setSelectedIndex(coluVersions.length - 1);

        add(loginBorder, BorderLayout.NORTH);
        add(passwordBorder, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.EAST);
        add(versionList, BorderLayout.SOUTH);
    }

    protected JComponent createButtonPanel() {
        // GridLayout(0, 1) means one column with as many rows as there are buttons.
        JPanel p = new JPanel(new GridLayout(0, 1));
        JButton okButton = new JButton("OK");

        okButton.setActionCommand(OK);
        okButton.addActionListener(this);

        p.add(okButton);

        return p;
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        // OK button pressed
        if (OK.equals(cmd)) {
            // The password is copied into passwd before dispose, because the worker reads it only
            // later.
            char[] charpwd = passwordField.getPassword();
            passwd = new String(charpwd);
            controllingFrame.dispose(); // close this login dialog
            SwingWorker worker = new SwingWorker() {
                public Object construct() {
                    try {
                        // Runs off the event thread; the CatGen object is discarded, and any
                        // exception is only logged. The "" + prefix turns the selected item into a
                        // String, giving "null" if nothing is selected.
                        new CatGen(userName.getText(), passwd, "" + versionList.getSelectedItem());

                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception in SwingWorker: " + e, className + ".actionPerformed()");
                    }
                    return null;
                }

                // Nothing is done on the event thread once CatGen returns, so no message or UI
                // change follows.
                public void finished() {

                }
            };
            worker.start();
        }

    }

    protected void resetFocus() {
        userName.requestFocusInWindow();
    }

    // Create a frame for testing
    private static void createAndShowGUI() {
        // Make sure we have nice window decorations.
        JFrame.setDefaultLookAndFeelDecorated(true);

        // Create and set up the window.
        JFrame frame = new JFrame("COLU-Browser");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Set up the content pane.
        CatGenInvoker mainContent = new CatGenInvoker(frame);
        mainContent.setOpaque(true);
        frame.setContentPane(mainContent);

        frame.addWindowListener(new WindowAdapter() {
            // Each activation, not only the first, returns focus to the user-name field.
            public void windowActivated(WindowEvent we) {

                mainContent.resetFocus();
            }
        });
        // Display the window.
        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        // The frame is built on the event dispatch thread, as Swing components must be.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }

}
