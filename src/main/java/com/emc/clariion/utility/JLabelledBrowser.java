package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.File;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.EventListenerList;
import javax.swing.filechooser.FileFilter;

/**
 * This class implements a label, a text field, and a button that can be pressed
 * to browse for a file or directory.
 */
public class JLabelledBrowser extends JPanel {

    /**
     * Loaded once when the class is initialised. The resource must be on the classpath: a null URL
     * makes ImageIcon throw, and the class then fails to load.
     */
    private static final Icon ICON = new ImageIcon(JLabelledBrowser.class
            .getResource("/cap/images/browse.gif"));

    private Container _parent;

    private JTextField _text;

    private JFileChooser _browser;

    private JButton _button = new JButton();

    private EventListenerList _listenerList = new EventListenerList();

    private JLabel _label;

    private String _fileName;

    private String[] _extensions = null;

    private boolean _directoryOnly;

    /**
     * Constructor
     * 
     * @param parent is the parent container to this object
     * @param labelText is the text to display
     * @param filename is the file name or extension to filter for
     * @param toolTip is the tool tip that applies to both the JTextField and
     *        the JButton
     */
    public JLabelledBrowser(Container parent, String labelText,
            String filename, String toolTip) {
        // Defaults to a 50-column text field and to selecting files, not directories.
        this(parent, labelText, 50, filename, toolTip, false);
    }

    /**
     * Constructor
     * 
     * @param parent is the parent container to this object
     * @param labelText is the text to display
     * @param fileName is the directory name or extension to filter for
     * @param toolTip is the tool tip that applies to both the JTextField and
     *        the JButton
     * @param directoryOnly specifies wether or not this component
     *        should only browse for directories. If false then this component
     *        will only browse for files.
     */
    public JLabelledBrowser(Container parent, String labelText,
            String fileName, String toolTip, boolean directoryOnly) {
        this(parent, labelText, 50, fileName, toolTip, directoryOnly);
    }

    /**
     * Constructor
     * 
     * @param parent is the parent container to this object
     * @param labelText is the text to display
     * @param width is the width of the text field
     * @param fileName is the file name or extension to filter for
     * @param toolTip is the tool tip that applies to both the JTextField and
     *        the JButton
     * @param directoryOnly specifies wether or not this component
     *        should only browse for directories. If false then this component
     *        will only browse for files.
     */
    public JLabelledBrowser(Container parent, String labelText, int width,
            String fileName, String toolTip, boolean directoryOnly) {
        super();
        _parent = parent;
        _fileName = fileName;
        _directoryOnly = directoryOnly;
        _text = new JTextField(width);
        // Pressing Enter in the text field notifies this panel's listeners, with the field's text
        // as the action command.
        _text.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                _fireActionPerformed();
            }
        });
        _button.setIcon(ICON);
        String btnToolTip = "Browse";
        // A null or empty tool tip leaves the plain "Browse" text.
        if (toolTip != null && toolTip.length() > 0)
            btnToolTip += " for " + toolTip;
        _button.setToolTipText(btnToolTip);
        _button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                _browseButtonAction();
            }
        });
        _label = new JLabel(labelText);
        _label.setLabelFor(_text);
        JPanel t = new JPanel();
        int space = 5;
        t.setLayout(new FlowLayout(FlowLayout.LEADING));
        t.add(_label);
        t.add(Box.createHorizontalStrut(space));
        t.add(_text);
        t.add(Box.createHorizontalStrut(space));
        t.add(_button);
        setLayout(new BorderLayout());
        add(t, BorderLayout.CENTER);
        // Set before the chooser below is built. As a system property it applies to the whole JVM,
        // not just this panel.
        System.setProperty("swing.disableFileChooserSpeedFix", "true");
        // A null fileName opens the chooser at the user's default directory.
        _browser = new JFileChooser(_fileName == null ? null : new File(_fileName));
        // With the accept-all filter off, only the filter installed here and those added through
        // setFilters() are offered.
        _browser.setAcceptAllFileFilterUsed(false);
        _browser.setDialogTitle(toolTip == null ? "" : toolTip);
        // Directory mode installs no file filter, so the file name and extensions play no part in
        // what is listed.
        if (_directoryOnly) {
            _browser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else {
            _browser.setFileFilter(new FileFilter() {

                /**
                 * @param f
                 * @return boolean
                 */
                public boolean accept(File f) {
                    return _acceptFile(f);
                }

                /**
                 * @return String
                 */
                public String getDescription() {
                    return _getFileDescription();
                }
            });
        }
        // Goes through the override below, which also sets the dialog title when toolTip is
        // non-null.
        setToolTipText(toolTip);
    }

    /**
     * This method adds a listener to this browser. If the user confirms the
     * text field then all of the listeners will be called.
     * 
     * @param l the object that is to receive the event notification
     */
    public synchronized void addActionListener(ActionListener l) {
        _listenerList.add(ActionListener.class, l);
    }

    /**
     * This method returns all of the action listeners of this browser.
     * 
     * @return A list of all of the listeners.
     */
    public synchronized ActionListener[] getActionListeners() {
        return _listenerList
                .getListeners(ActionListener.class);
    }

    /**
     * This method retrieves the contents of the text box
     * 
     * @return contents of the text box
     */
    public String getText() {
        return _text.getText();
    }

    /**
     * This method removes a listener from this browser.
     * 
     * @param l the object that is no longer to receive the event notification
     */
    public synchronized void removeActionListener(ActionListener l) {
        _listenerList.remove(ActionListener.class, l);
    }

    /**
     * This method enables or disables the text field and browse button
     * 
     * @param state enables the object id true or disables if false.
     */
    public void setEnabled(boolean state) {
        _button.setEnabled(state);
        _text.setEditable(state);
        _text.setEnabled(state);
    }

    /**
     * Set the file name to filter for
     * 
     * @param fileName
     */
    public void setFileName(String fileName) {
        // Changes matching and the filter description only. The chooser's starting directory, set
        // in the constructor, stays as it was.
        _fileName = fileName;
    }

    /**
     * This method is here to set the mode that the JFileChooser is to operate
     * 
     * @param mode is the new file selection mode.
     */
    public void setFileSelectionMode(int mode) {
        _browser.setFileSelectionMode(mode);
    }

    /**
     * This method is here to set the filters that this browser is to use
     * 
     * @param filters is a list of te new filters
     */
    public void setFilters(BrowserFilter[] filters) {
        // Filters are added to those already present, not swapped in.
        for (int i = 0; i < filters.length; i++) {
            _browser.addChoosableFileFilter(filters[i]);
        }
    }

    /**
     * This method sets the label that is displayed in front of the text box
     * 
     * @param labelText as reset
     */
    public void setLabel(String labelText) {
        _label.setText(labelText);
    }

    /**
     * This method displays the text to the user
     * 
     * @param text to be displayed
     */
    public void setText(String text) {
        _text.setText(text);
    }

    /**
     * This method sets the tool tip that applies to all of the components of
     * this panel
     * 
     * @param toolTip
     */
    public void setToolTipText(String toolTip) {
        super.setToolTipText(toolTip);
        _label.setToolTipText(toolTip);
        _text.setToolTipText(toolTip);
        // A null tool tip leaves the current dialog title in place.
        if (toolTip != null) _browser.setDialogTitle(toolTip);
    }

    /**
     * This method sends an event to all of the listeners to signify an action
     * has occurred in this browser.
     */
    protected void _fireActionPerformed() {
        int modifiers = 0;
        // Modifiers are copied from the event being dispatched, so listeners see keys such as
        // Shift held during Enter or the browse click.
        AWTEvent currentEvent = EventQueue.getCurrentEvent();
        if (currentEvent instanceof InputEvent) {
            modifiers = ((InputEvent) currentEvent).getModifiers();
        } else if (currentEvent instanceof ActionEvent) {
            modifiers = ((ActionEvent) currentEvent).getModifiers();
        }
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                _text.getText(), EventQueue.getMostRecentEventTime(), modifiers);
        Object[] listeners = _listenerList.getListenerList();
        // The list holds (class, listener) pairs, so i steps by 2 starting from the last pair, and
        // the most recently added listener hears first. An exception from one listener is reported
        // and the rest still run.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class) {
                try {
                    ((ActionListener) listeners[i + 1]).actionPerformed(e);
                } catch (Exception ex) {
                    Logger.report(ex);
                }
            }
        }
    }

    /*
     * Accept all directories, the configured file name and files with one of
     * the configured extensions.
     */
    private boolean _acceptFile(File f) {
        // Directories always pass so that the user can navigate through them.
        if (f.isDirectory()) {
            return true;
        }
        // The configured name matches regardless of case, whatever its extension.
        if (_fileName != null && _fileName.length() > 0
                && f.getName().equalsIgnoreCase(_fileName)) return true;
        if (_extensions != null) {
            // _getExtension() lowercases and strips the dot, so entries in _extensions must be
            // lowercase and have no dot, e.g. "txt".
            String extension = _getExtension(f);
            for (int i = 0; i < _extensions.length; i++) {
                if (extension.equals(_extensions[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * Shows the file chooser and puts the selected path into the text field.
     */
    private void _browseButtonAction() throws HeadlessException {
        // parent must not be null. showOpenDialog() is modal, so the wait cursor stays until the
        // dialog closes.
        _parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (_text.getText().length() > 0) {
            File file = new File(_text.getText());
            // A typed path that exists becomes the chooser's starting location.
            if (file.exists()) _browser.setCurrentDirectory(file);
        }
        int result = _browser.showOpenDialog(_parent);
        if (result == JFileChooser.APPROVE_OPTION) {
            File temp = _browser.getSelectedFile();
            _text.setText(temp.getAbsolutePath());
            // Re-fires the text field's action, so picking a file notifies listeners just as
            // pressing Enter does.
            _text.postActionEvent();
        }
        _parent.setCursor(Cursor.getDefaultCursor());
    }

    /*
     * Get the extension of a file.
     */
    private static String _getExtension(File f) {
        String ext = null;
        String s = f.getName();
        // "report.TXT" gives "txt". ".profile" (dot at index 0) and "name." (dot last) both give
        // "".
        int i = s.lastIndexOf('.');
        if (i > 0 && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        }
        if (ext == null) {
            return "";
        }
        return ext;
    }

    /*
     * Get the description of this browser
     */
    private String _getFileDescription() {
        if (_directoryOnly) return "Directory" + _fileName;
        // A non-null file name wins over extensions. null is returned when neither is set.
        if (_fileName != null) return "File " + _fileName;
        if (_extensions == null) return null;
        // Extensions {"txt", "log"} produce "*.txt,*.log".
        String output = "";
        for (int i = 0; i < _extensions.length; i++) {
            if (i != _extensions.length - 1) {
                output += "*." + _extensions[i] + ",";
            } else {
                output += "*." + _extensions[i];
            }
        }
        return output;
    }
}
