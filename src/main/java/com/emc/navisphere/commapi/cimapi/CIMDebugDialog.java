/*
 * Builds a single debug panel that shows CIM request text in a scrolling text area and holds the
 * file path for a CIM-XML log. getInstance creates the panel empty; its widgets appear only when
 * initialize runs jbInit, and unInitialize removes them again. Text sent before initialize is
 * dropped by the null checks. Two buttons clear the text and dump indications through
 * IndicationManager, and a checkbox with a text field sets the log path.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.services.indicationManager.IndicationManager;
import com.emc.services.debugservice.IFxDebugPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CIMDebugDialog extends FxPanel implements IFxDebugPanel {
    /**
     * Holds the one panel handed out by getInstance; destroy resets it so the next call builds a
     * new panel.
     */
    static CIMDebugDialog _instance = null;

    protected String _title = "CIM API Debug Window";
    protected JTextArea _jTextAreaResult = null;

    protected JFileChooser _CIMLogFileChooser = null;
    protected String _CIMLogFilePath = "";

    protected JTextField _fileTextField = null;
    protected JCheckBox _writeToFile = null;

    /**
     * Counted in characters of the text area's content: 5 * 1024 * 1024 = 5,242,880.
     */
    int MAX_TEXT_SIZE = 5 * 1024 * 1024; // max text size = 5MB, the text is cleared beyond it

    /**
     * constructs the panel
     */
    private CIMDebugDialog(Frame parent, String title, boolean modal) {

        // Only the layout and title are set here; the widgets are built later by jbInit, called
        // from initialize.
        try {

            setLayout(new BorderLayout());

            this._title = title;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }// end constructor CIMDebugDialog

    /**
     * Puts the text area in a scroll pane at the centre and, along the bottom, the file-path panel
     * followed by the Dump Indications and Clear buttons; each call creates new widgets and
     * replaces _jTextAreaResult.
     */
    void jbInit() throws Exception {
        _jTextAreaResult = new JTextArea();

        JPanel mainPanel = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
        JPanel buttonPanel = new JPanel();
        JPanel contentPanel = new JPanel();
        JScrollPane jScrollPane1 = new JScrollPane();
        BorderLayout borderLayout2 = new BorderLayout();
        JButton jButtonClear = new JButton();
        JButton jButtonIndicationDump = new JButton();

        mainPanel.setLayout(borderLayout1);
        mainPanel.setPreferredSize(
                new Dimension(300, 200));

        jButtonClear.setMnemonic('L');
        jButtonClear.setText("Clear");
        jButtonIndicationDump.setMnemonic('I');
        jButtonIndicationDump.setText("Dump Indications");
        jButtonClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _jButtonClear_actionPerformed(e);
            }
        });
        jButtonIndicationDump.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _jButtonIndicationDump_actionPerformed(e);
            }
        });
        buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        contentPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        contentPanel.setLayout(borderLayout2);
        add(mainPanel);
        mainPanel.add(buttonPanel, java.awt.BorderLayout.SOUTH);
        buttonPanel.add(getFileChooserPanel());

        buttonPanel.add(jButtonIndicationDump, null);
        buttonPanel.add(jButtonClear, null);

        mainPanel.add(contentPanel,
                BorderLayout.CENTER);
        contentPanel.add(jScrollPane1,
                BorderLayout.CENTER);
        jScrollPane1.getViewport().add(_jTextAreaResult, null);
    }// end method Jbinit

    protected JPanel getFileChooserPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        _writeToFile = new JCheckBox("Write to file: ");
        _fileTextField = new JTextField(10);
        _fileTextField.setText(_CIMLogFilePath);
        _fileTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // Deselecting fires the item listener at once and blanks the path. The typed
                // text becomes the path when the box is checked again.
                _writeToFile.setSelected(false);
            }
        });
        // set the filepath to "" as soon as the file choose checkbox is
        // disabled.
        _writeToFile.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {

                // Checking the box copies the field's text into the path and unchecking blanks it,
                // so getCIMXMLLogPath returns "" unless the box is checked.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    _CIMLogFilePath = _fileTextField.getText();
                } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _CIMLogFilePath = "";
                }
            }
        });
        panel.add(_writeToFile, BorderLayout.WEST);
        panel.add(_fileTextField, BorderLayout.CENTER);
        return panel;
    }// end getFileChooserPanel()

    public String getCIMXMLLogPath() {
        return (_CIMLogFilePath);
    }

    /**
     * Builds the panel on the first call and returns the same one until destroy is called.
     */
    public static CIMDebugDialog getInstance() {
        if (_instance == null) {
            _instance = new CIMDebugDialog(null, "CIM API Debug Window", false);
        }
        return _instance;
    }

    /**
     * Does nothing until jbInit has created the text area.
     */
    public synchronized void setData(String Text) {
        if (this._jTextAreaResult != null) {
            this._jTextAreaResult.setText(Text);
        }
    }

    public synchronized void addSeparator() {
        if (this._jTextAreaResult != null) {
            this._jTextAreaResult.append("______________________________________________________________________\n");
        }
    }

    /**
     * After appending, the whole text is cleared once it passes MAX_TEXT_SIZE, including what was
     * just added: at 5,242,000 characters, adding 1,000 gives 5,243,000 and leaves the area empty.
     */
    public synchronized void addData(String Text) {
        if (this._jTextAreaResult != null) {
            this._jTextAreaResult.append(Text);
            if (this._jTextAreaResult.getText().length() > MAX_TEXT_SIZE) {
                _jTextAreaResult.setText("");
            }
        }
    }

    private synchronized void _jButtonClear_actionPerformed(ActionEvent e) {
        setData("");
    }

    /**
     * Only drops the static reference; the panel and its widgets are left as they are.
     */
    public synchronized void destroy() {
        _instance = null;
    }

    private synchronized void _jButtonIndicationDump_actionPerformed(ActionEvent e) {
        IndicationManager.getInstance().dumpIndications();
    }

    public void initialize() {
        super.initialize();
        try {
            // Widgets are built each time the panel is initialized; a failure is printed and can
            // leave the panel partly built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unInitialize() {
        super.unInitialize();
        // Removes every child component, but _jTextAreaResult keeps its reference, so later
        // addData calls still append to the detached area.
        removeAll();
    }

    public String getName() {
        return _title;
    }

}// end CIMDebugDialog
