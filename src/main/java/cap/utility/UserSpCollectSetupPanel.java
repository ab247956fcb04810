/*
 * Wizard page that collects the SP A and SP B addresses of one array and an output directory for
 * SP collection, and checks them before the wizard moves on. putDataOnUi fills the fields from the
 * shared profile data and registers a worker with the wizard manager. When that worker runs,
 * checkErrors checks the addresses and the directory, matches them against the profile's known
 * arrays or checks the array live through ArrayAccessCheck, and leaves its message in _msg.
 * verifyInput refuses to advance while _msg is not blank, and getDataFromUi copies the chosen
 * array and the path into the profile.
 */
package cap.utility;

import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.arrayComms.ArrayAccessCheck;
import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.IButtonWorker;
import com.emc.clariion.utility.JLabelledTextField;
import com.emc.clariion.utility.utils;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/* This page asks for the SP addresses of the target array and the
 * output directory used for the SP collection.
 */
public class UserSpCollectSetupPanel extends CapWizardPanel
{    
    JButton browseWorking = new JButton("Browse");
    /**
     * putDataOnUi registers this worker with the wizard manager; only onPerformWork does anything,
     * and it stores the result of checkErrors in _msg for verifyInput to read.
     */
    IButtonWorker worker = new IButtonWorker() {
    	public void onButtonPress() {
    	}
    	
    	public void onPerformWork() {
    		_msg = checkErrors();
    	}
    };

    /**
     * Empty after a passing check; any non-blank text blocks the Next step in verifyInput.
     */
    private String _msg = "";

	private JLabelledTextField _outputPath = 
        new JLabelledTextField("Output Directory:", 25, 2, "Output directory base.");	

	/**
	 * Supplies the two SP address fields and the address validation used by verifyInput; it is
	 * built in makePanel.
	 */
	private SPSelectionPanel _spTarget;

	private JTextField _spAIp;
	private JTextField _spBIp;
	
	/**
	 * Known arrays from the profile; putDataOnUi loads it, getDataFromUi clears it, and
	 * checkErrors reloads it from the wizard data when it is null.
	 */
	private Vector vectorOfArrays = null;
	/**
	 * Array that checkErrors matched or checked live; getDataFromUi passes it to the profile only
	 * when it is set.
	 */
	private SpArrayInfo _spArray = null;

	/**
	 * This is static, so it is shared by every instance. It is 2 when both SP addresses
	 * are entered, and 1 otherwise.
	 */
	private static int _spCount = 1;
    /*
     * Constructor for the SP collection setup page.  
     * 
     * @param manager The "parent" manager that is shared accross all pages.
     * 
     * @param name The name of the page, when it is "pushed" on the top of stack.
     */
    public UserSpCollectSetupPanel(CapWizard manager, String name)
    {
        super(manager, name);
        // Builds the SP selection panel and the output row; the SP address fields stay null until
        // this runs.
        makePanel();
    }
	
	/* 
	 * This function saves the proper user selections to the data model
	 * thereby insulating the page's UI details from the remainder of
	 * the wizard flow.
     */
    public void getDataFromUi()
    {
        CapWizardProfileData wd = 
            (CapWizardProfileData)super.getWizardData();
        // Only a matched or live-checked array replaces the profile's SP info; otherwise the
        // profile keeps what it had.
        if (_spArray != null)
        	wd.setSpInfo(_spArray);
        wd.setPath(_outputPath.getText());
        CapProfile config = wd.getProfile();
        // Leaving this page always turns on SP collection in the profile.
        config.setCollectSpc(true);
        // Cleared so that the next check starts from the profile's current array list and does not
        // reuse an old selection.
        _spArray = null;
        vectorOfArrays = null;
    }
        
    public void putDataOnUi(CapWizardData inWizardData, boolean reset)
    {
        // The worker is registered each time the page is shown, so the wizard runs checkErrors for
        // this page.
        this.getWizardManager().setWorkerAction(worker);

    	CapWizardProfileData wd =
            (CapWizardProfileData)inWizardData;
        // A reset blanks both address fields but keeps the output path, which is set below in both
        // branches.
        if (reset) {
        	_spAIp.setText(""); 
            _spBIp.setText("");
        } else {
        	vectorOfArrays = wd.getSpArrays();
        	String spAIp = wd.getSpAIp();
        	String spBIp = wd.getSpBIp();
        	// A known array is looked up only when both addresses are present; otherwise the raw
        	// values are shown.
        	if (spAIp != null && spAIp.length() > 0 &&
        			spBIp != null && spBIp.length() > 0) {
        		//look for array
        		int vCount = vectorOfArrays.size();
        		for (int i = 0; i < vCount; i++) {
        			SpArrayInfo obj = (SpArrayInfo)vectorOfArrays.get(i);
        			// On a match, the array's own stored addresses are shown, Next is enabled and
        			// the method returns early.
        			if (obj.equals(spAIp, spBIp)) {
            			_spAIp.setText(obj.getSpAip()); 
                        _spBIp.setText(obj.getSpBip());
                        _outputPath.setText(wd.getPath());
                		wd.setEnableNext(true);
            			return;
        			}
        		}
        	}
        		
           	_spAIp.setText(spAIp); 
            _spBIp.setText(spBIp);
        }
        _outputPath.setText(wd.getPath());
		wd.setEnableNext(true);
    }
    
    public boolean verifyInput(boolean displayWarning)
    {
    	ArrayList<String> arrayOfErrors = new ArrayList<String>();
    	// Errors from the selection panel are shown only when displayWarning is set, and any
    	// message left by the worker still blocks the step.
    	boolean allowNext = _spTarget.validateAddresses(arrayOfErrors);
    	if (displayWarning) {
    		SPSelectionPanel.displayErrors(this, arrayOfErrors);
    	}
    	if (_msg.trim().length() > 0)
    		return false;
    	return allowNext;
    }
    
    private void actionBrowseWorkingDir()
    {
        JFileChooser fc = browse(_outputPath.getText(),
                                 "Choose the output directory");
        // Limits the chooser to directories, and the filter below also hides plain files from the
        // list.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new FileFilter()
        {
            public boolean accept(File file)
            {
                return file.isDirectory();
            }

            public String getDescription()
            {
                return "Directory";
            }

        });

        int returnVal = fc.showOpenDialog(this);
        // The field changes only when the user approves a choice, so cancelling keeps the old
        // path.
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            // Just display the location in the status field.
            String path = fc.getSelectedFile().getAbsolutePath();
            _outputPath.setText(path);
        }
    }

    private JFileChooser browse(String path, String title)
    {
        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle(title);
        // Opens the chooser at the path already typed in the field.
        fc.setCurrentDirectory(new File(path));
        return fc;
    }

    /**
     * Returns an empty string when the page may advance, or error text whose lines each start with
     * a newline and a tab. The checks run in this order: address validity, distinct addresses,
     * output directory, lookup among known arrays, and last a live check of the array.
     */
    private String checkErrors() {
    	boolean allowNext = true;
        String msg = "";
        String spAip = null;
        String spBip = null;
        _spArray = null;
        spAip = _spAIp.getText();
        spBip = _spBIp.getText();
        // getSPCount reads this value; it is 2 only when both fields are non-empty, so a filled SP
        // A with an empty SP B gives 1.
        _spCount = (spAip != null && spAip.length() > 0 &&
        		spBip != null && spBip.length() > 0) ? 2 : 1;
        // Only one of the two addresses has to be valid.
        if (utils.isValidAddress(spAip) || utils.isValidAddress(spBip)) {
        	//one of the IPs is valid. 
        	allowNext = true;
        } else {
        	msg += "\n\t- A valid IP must be specified for either SP A or SP B .";
        }

        if (allowNext) {
        	if (utils.areAddressesEqual(_spAIp.getText(), _spBIp.getText())) {
        		msg += "\n\t- The SP IP addresses must be different.";
        	}
        }
        
        String outputPath = _outputPath.getText();
        if (outputPath != null && outputPath.length() > 0) {
	        File f = new File(outputPath);
	        // Validation creates the directory if it is missing, even when another check on this
	        // page fails.
	        if (!f.exists() && !f.mkdirs())
	            msg += "\n\t- Failed to create output directory ("
	                + outputPath + ")";
        }

        // Any input error returns here, before the array list is read or the array is contacted.
        if (msg.length() > 0)
            return msg;

        CapWizardProfileData wd = 
            (CapWizardProfileData)this.getWizardData();
        if (vectorOfArrays == null)
        	vectorOfArrays = wd.getSpArrays();

    	String spAInfo = null;
    	String spBInfo = null;
    	int vCount = vectorOfArrays.size();
    	
    	for (int i = 0; i < vCount; i++) {
    		SpArrayInfo obj = (SpArrayInfo)vectorOfArrays.get(i);
        	//check to see if the IPs are in the list of known arrays
        	if (spAip != null && spAip.length() > 0 &&
        			spBip != null && spBip.length() > 0) {
				//user specified both SP IPs
				_spCount = 2;
        		// An exact match on the address pair reuses the known array, marks it displayed
        		// and passes without contacting the array.
        		if (obj.equals(spAip, spBip)) {
        			_spArray = obj;
        			_spArray.setIsDisplayed(true);
        			return "";
        		}
				spAInfo = obj.getSpAip();
				spBInfo = obj.getSpBip();
				// An entered address that belongs to a known array that did not match as a pair
				// means the pair is mixed; for example, one array's SP A entered with a new SP B
				// is rejected here.
				if (spAInfo != null && spBInfo != null &&
						(utils.areAddressesEqual(spAInfo, spAip)||
						 utils.areAddressesEqual(spAInfo, spBip)||
						 utils.areAddressesEqual(spBInfo, spAip)||
						 utils.areAddressesEqual(spBInfo, spBip))) {
					
					return "\n\t- The SP addresses are not from the same array.";
				}
        	}
    	}
		// Reached when no known array shares an entered address, or when only one address was
		// entered, so the array is checked live.
		return checkSerialNumber(wd, spAip, spBip);
    }

    private void makePanel() {
    	
    	// The address fields are taken from the selection panel, so its validation and this page
    	// read the same fields.
    	_spTarget = new SPSelectionPanel();
    	_spAIp = _spTarget.getSPATextField();
    	_spBIp = _spTarget.getSPBTextField();
    	
       
        JPanel t = new JPanel();
		t.setLayout(new BoxLayout(t,BoxLayout.X_AXIS));
        t.add(Box.createHorizontalBox());
        _outputPath.setLayout(new BoxLayout(_outputPath,BoxLayout.X_AXIS)); 
		browseWorking.setMnemonic('B');
		browseWorking.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionBrowseWorkingDir();
			}
		});
		t.add(_outputPath);
		t.add(Box.createHorizontalStrut(5));
		t.add(browseWorking);
		t.add(Box.createHorizontalStrut(5));
		JPanel pathsConfig = new JPanel();
		pathsConfig.setName("Path Configuration");
		pathsConfig.setBorder(BorderFactory.createTitledBorder(pathsConfig.getName()));
		pathsConfig.setLayout(new GridLayout(0, 1, 5, 5));
		pathsConfig.add(t);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(_spTarget);
		add(pathsConfig);
    }

    /**
     * Stores both addresses in the profile and checks them against the array; on failure it
     * returns the checker's message and leaves _spArray null.
     */
    private String checkSerialNumber(CapWizardProfileData wd, String spAip, String spBip) {
        CapProfile config = wd.getProfile();
        config.resetPorts(); //reset all the ports and set only necessary ones
        config.setSpAIp(spAip);
        config.setSpBIp(spBip);

        ArrayAccessCheck aac = new ArrayAccessCheck(config, spAip, spBip);
        if (!aac.validate(this)) {
        	return aac.getErrorMsg();
        }
		// On success, a new array entry is built from the check, marked displayed and put first in
		// the known list, so a later check finds it by exact match.
		_spArray = new SpArrayInfo(); 
		_spArray.setArrayInfo(aac);
		_spArray.setIsDisplayed(true);
		vectorOfArrays.add(0, _spArray);
		wd.setEnableNext(true);
		return "";
    }

    /**
     * Returns the value from the most recent checkErrors run on any instance, because the field is
     * static.
     */
    public static int getSPCount() {
    	return _spCount;
    }
}
