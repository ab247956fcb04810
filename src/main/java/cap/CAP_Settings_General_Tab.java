/*
 * A settings tab that edits the archive output directory, the paths of the classic and secure CLI
 * executables and of a capture tool, and a default collection mode chosen from three labelled
 * options. It follows the CAP_Settings_DialogInterface cycle: setValues copies the current
 * CAP_Settings values into the controls, validateChanges checks them, and saveSettings writes them
 * back. The mode combo shows labels while CAP_Settings stores a number, and _hashMap translates
 * between the two in both directions. Validation stops at the first problem and reports it in an
 * error dialog.
 */
package cap;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.utility.JLabelledBrowser;

import java.awt.FlowLayout;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CAP_Settings_General_Tab extends JPanel implements CAP_Settings_DialogInterface {


    private JLabelledBrowser _outputPathControl;
    private JLabelledBrowser _naviCliControl;
    private JLabelledBrowser _secureCliControl;
    private JLabelledBrowser _CelerraCaptureControl;
    private JComboBox _comboBox;
    private static final String NAVICLI = "navicli";
    private static final String SECCLI = "naviseccli";
    private static final String EXE = "exe";
    private static final String NAVICLI_EXE = "Classic navicli.exe";  
    private static final String SECCLI_EXE = "Secure naviSECCLI.exe";
    private static final String CIMOM = "CIMOM";
    /**
     * Maps each combo label to its mode number as a string: the secure CLI label to "0", CIMOM to
     * "1", the classic label to "2". Keys must match the combo items exactly, since saveSettings
     * looks up the selected item.
     */
    private HashMap _hashMap = new HashMap();
    
    
    /**
     * The same filter list is attached to all three executable browsers.
     */
    private BrowserFilter _cvsFilter = new BrowserFilter(".*.exe", "executable (*.exe)", EXE);
    private BrowserFilter[] _list = new BrowserFilter[]{_cvsFilter};

    public CAP_Settings_General_Tab () {
        setName("General");
        _hashMap.put(SECCLI_EXE, "0");
        _hashMap.put(CIMOM, "1");
        _hashMap.put(NAVICLI_EXE, "2");
        
        init();
    }

    
    public  void init () {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setBorder(BorderFactory.createTitledBorder("General Settings: "));
        
        _outputPathControl = new JLabelledBrowser(this, "Output Path",CAP_Settings.getArchivePath (),"Select Directory");    
        _outputPathControl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        _outputPathControl.setText(CAP_Settings.getArchivePath ());
        add(_outputPathControl);
        
        
        _naviCliControl = new JLabelledBrowser(this, "Navi CLI Path:",CAP_Settings.getNaviCliPath (),"Select Executable");        
        _naviCliControl.setFilters(_list);
        _naviCliControl.setText(CAP_Settings.getNaviCliPath ());
        add(_naviCliControl);

        _secureCliControl = new JLabelledBrowser(this, "SECURE Navi CLI Path:",CAP_Settings.getSecureCliPath (),"Select Executable");
        _secureCliControl.setFilters(_list);
        _secureCliControl.setText(CAP_Settings.getSecureCliPath ());
        add(_secureCliControl);
        
	_CelerraCaptureControl = new JLabelledBrowser(this, "Celerra Capture path:",CAP_Settings.getCelerraCapturePath (),"Select Executable");
    	_CelerraCaptureControl.setFilters(_list);
    	_CelerraCaptureControl.setText(CAP_Settings.getCelerraCapturePath ());
        add(_CelerraCaptureControl);        
	        JLabel _defaultLabel = new JLabel("Default mode:");
	        _comboBox = new JComboBox();
	        _comboBox.addItem(SECCLI_EXE);
	        _comboBox.addItem(CIMOM);
	        _comboBox.addItem(NAVICLI_EXE);
	        // Index 0 is only the initial choice; setValues selects the entry that matches the
	        // stored mode.
	        _comboBox.setSelectedIndex(0);
	        // adding the default mode panel
	        JPanel _defaultModePanel = new JPanel ();
	        _defaultModePanel.setLayout (new FlowLayout(FlowLayout.LEADING));
	        _defaultModePanel.add (_defaultLabel);
	        _defaultModePanel.add(Box.createHorizontalStrut(50));
	        _defaultModePanel.add (_comboBox);
	        add (_defaultModePanel);
	 
      
}

    
    public void setValues() {
        _outputPathControl.setText(CAP_Settings.getArchivePath ());
        _naviCliControl.setText(CAP_Settings.getNaviCliPath ());
        _secureCliControl.setText(CAP_Settings.getSecureCliPath ());
	      
        // Finds the label whose mapped number equals the stored mode, e.g. mode 1 selects CIMOM;
        // if no value matches, the combo keeps its previous selection. The values are distinct, so
        // at most one key matches whatever the map's iteration order.
        for (Iterator i = _hashMap.keySet().iterator(); i.hasNext();) {
	        String key = (String) i.next();
	
	        String value = (String)_hashMap.get(key);
	        // Select the combo box entry matching the saved default mode
	        if(Integer.parseInt(value) == CAP_Settings.getDefaultMode())
	        {
	        	_comboBox.setSelectedItem(key);
	        	break;
	        }
	     }
        _CelerraCaptureControl.setText(CAP_Settings.getCelerraCapturePath ());

    }

    
    /**
     * Only the output directory and the two CLI paths are checked, in that order; the capture tool
     * path and the mode are saved as entered. Each check shows its own error message, so one press
     * of OK reports at most one problem.
     */
    public  boolean validateChanges  () {
        // Output Path is a directory
        if (!_validDirectory(_outputPathControl.getText())) {
            return false;
        }

        // Navi CLI Path - check that the name of the executable contains
        // navicli and exe and that it exists.
        if (!_validExecutable(_naviCliControl.getText(), true)) {
            return false;
        }

        // Secured CLI Path.
        if (!_validExecutable(_secureCliControl.getText(), true)) {
            return false;
        }

        return true;
    }
    
    
    public void saveSettings () {
    	  CAP_Settings.setArchivePath(_outputPathControl.getText());
          CAP_Settings.setNaviCliPath(_naviCliControl.getText());
          CAP_Settings.setSecureCliPath(_secureCliControl.getText());
		  CAP_Settings.setCelerraCapturePath(_CelerraCaptureControl.getText());
              
        // The selected label is turned back into its number, e.g. the classic CLI label gives "2",
        // parsed to 2.
        CAP_Settings.setDefaultMode(Integer.parseInt(_hashMap.get(_comboBox.getSelectedItem()).toString()));
          
    }
    
    
    
    
    /**
     * Checks in order that the path exists, that it is a regular file, and then a name rule chosen
     * by which control holds the same text; each failure shows an error dialog and returns false.
     */
    private boolean _validExecutable (String path, boolean warnUser) {
        // Does the file exist.  If not, then inform the user and return false.
    	File file = new File(path);
        if (!file.exists()) {
        	String errorMsg = "Executable " + path + " does not exist";
            JOptionPane.showMessageDialog(this, errorMsg,"Validation Error ", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Is it a file - can't be a directory.
        if (!file.isFile()) {
        	String errorMsg = path + " can not be a directory.  Please select a valid executable";
            JOptionPane.showMessageDialog(this, errorMsg,"Validation Error ", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Check the name - if it's navicli or naviseccli then those executables
        // should have those names.
        if (path.equals(_naviCliControl.getText())) {
            if (!(_naviCliControl.getText().toLowerCase().contains(NAVICLI) && _naviCliControl.getText().toLowerCase().contains(EXE))) {
            	String errorMsg = path + " is not a valid path for Navicli.exe";
            	JOptionPane.showMessageDialog(this, errorMsg,"Validation Error ", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else if (path.equals(_secureCliControl.getText())) {
            if (!(_secureCliControl.getText().toLowerCase().contains(SECCLI) && _secureCliControl.getText().toLowerCase().contains(EXE))) {
            	String errorMsg = path + " is not a valid path for NaviSeccli.exe";
            	JOptionPane.showMessageDialog(this, errorMsg,"Validation Error ", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }

        // Everything went fine if we made it here.
        return true;
    }

    /**
     * Determine if the path specified is exists in the system.  If not, we want
     * to inform the user via the UI.
     *
     * @param path The path to validate.
     * @return - return true if the directory validated ok.
     */
    private boolean _validDirectory(final String path) {

        final File file = new File(path);
        boolean isDirectory = file.isDirectory();

        // A missing directory is created with mkdirs, so validation can create the output folder
        // and its parents as a side effect; the error is shown only if creation fails, for
        // instance when the path names an existing file.
        if (!isDirectory) {

            // Try to create the directory.
            isDirectory = file.mkdirs();

            if (!isDirectory) {
                final String errorMsg = path + " Does not exist and can not be created";
                JOptionPane.showMessageDialog(this, errorMsg, "Validation Error ", JOptionPane.ERROR_MESSAGE);
            }
        }

        return isDirectory;
    }

}
