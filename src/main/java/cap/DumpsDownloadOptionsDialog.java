/*
 * Collects the target SP addresses, a local download folder and optional FTP forwarding settings,
 * then hands the validated choices to DumpsDownloadFilesDialog. The constructor resolves a profile
 * and calls init, which builds the panels and restores the saved forwarding choices from
 * CAP_Settings. Pressing Next runs isInputValuesValid in the button's worker. That method fills
 * _isValid, _errorsList, _downloadFileHM and _info. _doNextButtonActions then reads these fields
 * to either open the file dialog or show the errors. The dialog is modal and disposes itself
 * before opening the next one.
 */
package cap;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import cap.utility.SPSelectionPanel;

import com.emc.clariion.arrayComms.ArrayAccessCheck;
import com.emc.clariion.arrayComms.ArrayAgentInfo;
import com.emc.clariion.arrayComms.ManageFilesList;
import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.IButtonWorker;
import com.emc.clariion.utility.JWorkerButton;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class DumpsDownloadOptionsDialog extends JDialog {

	/**
	 * Starts as ".", is replaced by the archive path in init and by the trimmed text field during
	 * validation. Next then extends it with the array serial number folder.
	 */
	private String 					_downloadPath 			= ".";
	private SpCollectParams			_profile				= null;
	private JWorkerButton			_nextButton				= null;
	private JButton					_cancleButton			= null;
	private SPSelectionPanel 		_targetSPs				= null;
	private JTextField				_pPathTextField			= null;
	private JButton					_clearButton			= null;
	private JFrame		 			_parent					= null;
	/**
	 * Cleared and refilled on each validation, and shown only when validation fails and the list
	 * is non-empty.
	 */
	private Vector<String>			_errorsList				= null;
	/**
	 * Keyed by file name, so a file with the same name on both SPs keeps only the SP B entry,
	 * because SP B is scanned second.
	 */
	private HashMap<String, NavicliFile> 		_downloadFileHM			= null;
	/**
	 * Set from a successful array access check and reset to null when the check fails; Next uses
	 * it only to pick the serial number folder.
	 */
	private ArrayAgentInfo			_info					= null;
	private boolean  				_isValid 				= false;
	private JCheckBox 				_fileForwardCB 			= null;
	private JComboBox 				_destNameCombo 			= null;
	private JTextField 				_idCaseNumJTextField	= null;
	private FTPSiteInfo             _destSite               = null;
	/**
	 * Static, so it is shared by every instance; addToFileHashMap reports each file name match
	 * result through it.
	 */
	public static Debuggable		_debug					= new Debuggable(DumpsDownloadOptionsDialog.class,false);
	/**
	 * Constructor for buttons to call
	 * @param owner
	 * @param spaIp
	 * @param spbIp
	 */
	public DumpsDownloadOptionsDialog(JFrame owner,String spaIp, String spbIp){
		super(owner);
		_parent = owner;
		// Looks up a stored profile for the address pair; when none exists, a fresh default
		// SpCollectParams is used instead.
		_profile = Profiles.getProfile(spaIp,spbIp);

		if(_profile == null){
			 _profile = new SpCollectParams();
		}

		//Override with the info passed in if it is valid...
		if(spaIp !=null && spaIp.length() !=0 && utils.isValidAddress(spaIp)){
			_profile.setSpAIp(spaIp);;
		}

		if(spbIp !=null && spbIp.length() !=0 && utils.isValidAddress(spbIp)){
			_profile.setSpBIp(spbIp);;
		}
		// init must run after _profile is set, because the SP selection panel reads its display
		// addresses.
		init();
	}

	/**
	 * Performs the 'Clear' button action.
	 */
	private void _doClearButtonActions(){
		// Only the SP selections and the path are reset; the forwarding checkbox, destination and
		// ID field keep their values.
		_targetSPs.clear();
		_pPathTextField.setText("");


	}

	/**
	 * Performs the 'File Forward CheckBox' button action.
	 */
	private void _doFileForwardCBActions(){
		// After enabling both controls, doDestNameCombActions may disable the ID field again when
		// the chosen destination needs no directory.
		if(_fileForwardCB.isSelected()){
			_destNameCombo.setEnabled(true);
			_idCaseNumJTextField.setEnabled(true);
			_idCaseNumJTextField.setBackground(Color.white);
			doDestNameCombActions();
		}
		else{
			_destNameCombo.setEnabled(false);
			_idCaseNumJTextField.setEnabled(false);
			_idCaseNumJTextField.setBackground(Color.lightGray);
		}
	}

	/**
	 * Performs the 'Next' button action.
	 * @throws HeadlessException
	 */
	private void _doNextButtonActions() throws HeadlessException{
		// _isValid holds the result of the last isInputValuesValid run stored by the Next button's
		// worker.
		if(_isValid){
			dispose();
			// Stores the forwarding choice in CAP_Settings so the next init restores it.
			CAP_Settings.setFtpEnableForward(_fileForwardCB.isSelected());
			if (_fileForwardCB.isSelected()){
               FTPSiteInfo destination = (FTPSiteInfo) _destNameCombo.getSelectedItem();
               if (destination != null){
                    CAP_Settings.setDefaultDestination(destination.getSiteName());
               }
               // A blank ID leaves the previously saved default directory unchanged.
               String idCaseNum = _idCaseNumJTextField.getText().trim();
               if ((idCaseNum != null) && (idCaseNum.length() != 0)){
               	CAP_Settings.setDefaultDestinationDir(idCaseNum);
               }
            }
			/**
			 * Add the serial number of the array as the last folder to put files underneath...
			 */
			if(_info !=null){
				String serialNo = null;
				serialNo = _info.getSerialNo();
				// For example, archive path "/data/cap" and serial "ABC123" give
				// "/data/cap/ABC123"; mkdirs also creates any missing parent folders.
				File download = new File(_downloadPath,serialNo);
				if(!download.exists()){
					download.mkdirs();
				}
				_downloadPath = download.getAbsolutePath();
			}
			// The current combo selection replaces the default loaded in init, or null disables
			// forwarding downstream.
			_destSite = _fileForwardCB.isSelected() ? (FTPSiteInfo) _destNameCombo.getSelectedItem() : null;
			// The ID text is passed untrimmed here, while the saved default above is trimmed.
			DumpsDownloadFilesDialog ddfd = new DumpsDownloadFilesDialog(_parent,_downloadFileHM,_profile,_downloadPath,false,_destSite, _idCaseNumJTextField.getText());
			ddfd.setVisible(true);
		}
		else if(_errorsList.size() >0){
			SPSelectionPanel.displayErrors(_parent,_errorsList);
		}
	}

	/**
	 * Initialize the dialog, add listeners, set properties.
	 */
	private void init(){
		setTitle("Download Dumps and SPCollect Dialog");
		setSize(new Dimension(400,300));
		setModal(true);
		if(_parent !=null){
			setLocationRelativeTo(_parent);
		}

		// Must run before _createOptionsPanel, which copies _downloadPath into the path field.
		_downloadPath = CAP_Settings.getArchivePath();
		_errorsList = new Vector<String>();
		_downloadFileHM = new HashMap<String,NavicliFile>();
		Container cp = getContentPane();
        cp.setLayout(new BoxLayout(cp,BoxLayout.PAGE_AXIS));
        _targetSPs = new SPSelectionPanel(_profile.getSPAipForDisplay(),_profile.getSPBipForDisplay());
        _targetSPs.setAlignmentX(LEFT_ALIGNMENT);
        cp.add(_targetSPs);
        cp.add(_createOptionsPanel());
        cp.add(_createFileForwardPanel());
        cp.add(Box.createVerticalGlue());
        cp.add(_createButtonsPanel());
        cp.add(Box.createRigidArea(new Dimension(0,5)));
        // pack sizes the dialog to the added components, overriding the earlier setSize.
        pack();
        _fileForwardCB.setSelected(CAP_Settings.isFtpEnableForward());
        // Components exist at this point, so the saved forwarding state can be applied to them.
        _destNameCombo.setModel(CAP_FTPSettings.getFTPDestNoSYRModel());
        _idCaseNumJTextField.setEnabled(_fileForwardCB.isSelected());
        String destinationName = CAP_Settings.getDefaultDestination();
        // The saved default is selected only when a site with that name is found; otherwise the
        // combo keeps its model's own selection.
        if ((destinationName != null) && (destinationName.length() > 0)){
           // _destSite starts here from the saved default destination; Next replaces it with the
           // current selection, or null when forwarding is off.
           _destSite = CAP_FTPSettings.getFTPSiteByName(destinationName);
           if (_destSite != null){
              _destNameCombo.setSelectedItem(_destSite);
           }
        }
        _idCaseNumJTextField.setText(CAP_Settings.getDefaultDestinationDir());
        // The ID field's state follows the destination first; when forwarding is off, the else
        // branch below disables it anyway.
        doDestNameCombActions();
        if(_fileForwardCB.isSelected()){
            _destNameCombo.setEnabled(true);
            _idCaseNumJTextField.setEnabled(true);
            _idCaseNumJTextField.setBackground(Color.white);
            doDestNameCombActions();
        }else {
            _destNameCombo.setEnabled(false);
            _idCaseNumJTextField.setEnabled(false);
            _idCaseNumJTextField.setBackground(Color.lightGray);
        }
        _fileForwardCB.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				_doFileForwardCBActions();

			}});

        // Listeners are added after the restore above, so the setSelectedItem call made while
        // restoring does not trigger them.
        _destNameCombo.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				doDestNameCombActions();

			}});
	}

	/**
	 * Creates the options panel.
	 * @return
	 */
	private JPanel _createOptionsPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(BorderFactory.createTitledBorder("Download Dumps Options"));
		panel.setAlignmentX(LEFT_ALIGNMENT);

		// One constraints object is reused and changed per column: the label in column 0, and the
		// text field in column 1 with weightx 1 so it takes the extra width.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LINE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 5, 5, 5);
		c.gridx = 0;

		JLabel pathLabel = new JLabel("Download Path:");
		panel.add(pathLabel, c);

		c.gridx = 1;
		c.weightx = 1;

		_pPathTextField = new JTextField(20);
		_pPathTextField.setText(_downloadPath);
		panel.add(_pPathTextField, c);

		c.gridx = 2;
		c.weightx = 0;

		JButton browse = new JButton("Browse");
		browse.setMnemonic('B');
		browse.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				browseAction();
			}
		});

		panel.add(browse);

		return panel;
	}

	/**
	 * Performs the browse button action.
	 */
	private void browseAction() {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Choose the output directory");
		// The chooser opens at whatever the path field currently holds, which may be the archive
		// path or a typed path.
		chooser.setCurrentDirectory(new File(_pPathTextField.getText()));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// The accept-all filter is removed, so the only filter offered accepts directories.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.addChoosableFileFilter(new FileFilter() {
			public boolean accept(File file) {
				return file.isDirectory();
			}

			public String getDescription() {
				return "Directory";
			}
		});

		int result = chooser.showOpenDialog(this);

		// Cancelling leaves the field unchanged; the chosen path is checked only later by
		// isInputValuesValid.
		if (result == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getAbsolutePath();
			_pPathTextField.setText(path);
		}
	}

	/**
	 * Creates the file forwarding panel.
	 * @return
	 */
	private JPanel _createFileForwardPanel(){
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("File Forwarding Options "));
		// Two rows: the checkbox with the destination combo, then the ID label with its field.
		panel.setLayout(new GridLayout(2,1));
		panel.setAlignmentX(LEFT_ALIGNMENT);
		JPanel destPanel = new JPanel();
		destPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		_fileForwardCB = new JCheckBox("Enable File Forwarding. ");
		destPanel.add(_fileForwardCB);
		// Created empty; init installs the model from CAP_FTPSettings after layout.
		_destNameCombo = new JComboBox();

		destPanel.add(_destNameCombo);

		JPanel idPanel = new JPanel();

		idPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		_idCaseNumJTextField = new JTextField(20);
		JLabel idCaseLabel = new JLabel("ID /Case Number: ");
		idPanel.add(idCaseLabel);
		idPanel.add(_idCaseNumJTextField);

		panel.add(destPanel);
		panel.add(idPanel);

		return panel;
	}

	/**
	 * Creates the button panel.
	 * @return
	 */
	private JPanel _createButtonsPanel(){
		JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.LINE_AXIS));
        buttonPanel.setAlignmentX(LEFT_ALIGNMENT);
        buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));
        _clearButton = new JButton("Clear");
        _clearButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				_doClearButtonActions();
			}});
        buttonPanel.add(_clearButton);
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));
        _nextButton = new JWorkerButton("Next");
        _nextButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				_doNextButtonActions();
			}});
        _nextButton.setWorker(new IButtonWorker(){

			public void onButtonPress() {
			}

			// Stores the validation result that _doNextButtonActions checks.
			public void onPerformWork() {
				_isValid = isInputValuesValid();
			}});
        buttonPanel.add(_nextButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));
        _cancleButton = new JButton("Cancel");
        _cancleButton.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				// Closes without writing any forwarding settings to CAP_Settings.
				dispose();

			}});
        buttonPanel.add(_cancleButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));

		return buttonPanel;
	}

	/**
	 * Enables the ID/case number field when the selected destination needs a destination directory.
	 */
	private void doDestNameCombActions() {
		// Assumes the combo model holds FTPSiteInfo items, as installed in init.
		FTPSiteInfo dest = (FTPSiteInfo) _destNameCombo.getSelectedItem();
		if (dest.needsDestDir()){
			_idCaseNumJTextField.setEnabled(true);
			_idCaseNumJTextField.setBackground(Color.white);
		}else{
			_idCaseNumJTextField.setEnabled(false);
			_idCaseNumJTextField.setBackground(Color.lightGray);
		}
	}

	/**
	 * Verifies input values.
	 * @return
	 */
    private boolean isInputValuesValid() {
    	// The path field wins over the archive path, and surrounding spaces are dropped before the
    	// existence check below.
    	_downloadPath = _pPathTextField.getText().trim();
    	// Both the errors and the file map are cleared so that results from an earlier Next press
    	// do not carry over.
    	_errorsList.clear();
    	_downloadFileHM.clear();
    	boolean result = false;
    	// validateAddresses appends its own messages to _errorsList.
    	result = _targetSPs.validateAddresses(_errorsList);
    	if(result){
    		//Need to check that we can access the array(s)
    		String spAAddress = _targetSPs.getSPAAddress().trim();
    		String spBAddress = _targetSPs.getSPBAddress().trim();
    		// A blank side does not overwrite the profile's existing address for that SP.
    		if(spAAddress.length() > 0)
                _profile.setSpAIp(spAAddress);
			if(spBAddress.length() > 0)
                _profile.setSpBIp(spBAddress);
    		ArrayAccessCheck serialCheck = new ArrayAccessCheck(_profile,spAAddress,spBAddress);

            // On success the agent info is kept, and files are gathered from each SP whose address
            // is non-empty.
            if(serialCheck.validate(this)){
            	_info = serialCheck.getAgentInfo();
            	if(spAAddress.length() > 0)
            		addToFileHashMap(spAAddress);
            	if(spBAddress.length() > 0)
            		addToFileHashMap(spBAddress);
            	// Array access alone is not enough: finding no matching files also fails
            	// validation.
            	if(_downloadFileHM.size() == 0){
            		_errorsList.add(new String("No files to download."));
            		result = false;
            	}
            }
            else {
            	_info = null;
            	result = false;
            }
    	}
    	/**
    	 * Validate the download path.
    	 */
    	if(_downloadPath ==null || _downloadPath.length() ==0 || !(new File(_downloadPath)).exists()){
    		result = false;
    		_errorsList.add(new String("Download Path is not valid!"));

    	}

		if (_fileForwardCB.isSelected()){
           FTPSiteInfo dest = (FTPSiteInfo) _destNameCombo.getSelectedItem();
           // Only an exactly empty string fails here; a whitespace-only ID passes, though Next
           // trims it before saving.
           if(dest.needsDestDir() && _idCaseNumJTextField.getText().equals("")){

             result = false;
             _errorsList.add(new String("ID/Case Number can not be empty"));
           }

           // Authentication is tried only for sites not named "SYR" (case-insensitive) and only
           // when all else passed. A failure does not fail validation; it unchecks forwarding, so
           // Next continues with a null destination.
           if(!dest.getSiteName().equalsIgnoreCase("SYR") && result){
        	   if (!dest.isAuthenticationValid(_parent)){
        		   Logger.report("Unable to authenticate with FTP site. FTP forwarding disabled.");
        		   _fileForwardCB.setSelected(false);
        	   }
           }
        }
    	return result;
	}

	/**
	 * Adds the SPCollect and dump files found on the given SP to the map of files to download.
	 * @param sPIp
	 */
	private void addToFileHashMap(String sPIp) {
		// Lists the files on one SP using the current profile.
		ManageFilesList getArrayFilesCmd = new ManageFilesList(_profile, sPIp);
		try{
			// On failure only a log line is written and the map is untouched, so an all-failed run
			// ends in the caller's empty-map error.
			if(getArrayFilesCmd.runCommand()){
				Vector files = getArrayFilesCmd.getFileVector();
				for(int i=0;i < files.size();i++){
					NavicliFile file = (NavicliFile) files.elementAt(i);
					String filename = file.getName();
					//Check the file name before adding to the hash map.
					//Only spcollect and sp dump files are listed.
					Pattern spcPtn = ZipProcess.spcPattern;
					// matches() requires the whole file name to fit the ZipProcess SPCollect or
					// dump pattern, not just part of it.
					Matcher m1= spcPtn.matcher(filename);
					Pattern dumpPtn = ZipProcess.dmpFilePattern;
					Matcher m2 = dumpPtn.matcher(filename);
					if (m1.matches() || m2.matches()){
						_debug.debugMessage(sPIp + ":" + filename +" MATCHED");
						// put replaces any earlier entry with the same name.
						_downloadFileHM.put(file.getName(),file);					}
					else{
						_debug.debugMessage(sPIp + ":" + filename +" Not matched");
					}
				}
			}
			else{
				Logger.report(getArrayFilesCmd.getDisplayCmd() + " failed. ");
			}
		}
		catch (InterruptedException e){
			// The interruption is logged and swallowed, so validation goes on with whatever the
			// map already holds.
			Logger.report(getArrayFilesCmd.getDisplayCmd() + " intterupted. ");
		}
	}
}
