/*
 * Wizard step that takes a firmware file, chosen through a Browse dialog or typed into a text
 * field, and on a forward move parses it and finds the disks it applies to. _crackFirmwareFile
 * opens the file into the shared _raf field and reads the fixed header. It then reads either a
 * trailer at an offset given in the header or a legacy trailer at the end of the file, storing
 * vendor, product, revision, TLA and reboot flag in the wizard data. _getMatchingDisks compares
 * every subsystem disk against those values and stores first-pass and second-pass disk lists.
 * getNext reports the outcome to the state machine as an error list.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * SelectFirmwareFilenameStep represents the
 * <em>select firmware file name</em> step of the Disk Firmware Upgrade wizard.
 * This step allows the user to specify the name of the firmware file to be used
 * for the firmware upgrade. It also performs validations to make sure that the
 * firmware file is valid and any disk matching the TLA of the firmware file is
 * found.
 * 
 */
public class SelectFirmwareFilenameStep extends JNfxWizardStep
{
	private JNfxResourceManager _rscMgr         = null;
	/**
	 * Shared wizard data, assigned only in jbInit, so every other method relies on jbInit having
	 * run first.
	 */
	private DiskFirmwareUpgradeWizardData _data = null;
	/**
	 * Set by _getMatchingDisks when some disk had the file's TLA and was not stopped by a fatal
	 * mismatch, even if no disk was finally selected; getNext reads it to choose between two error
	 * messages.
	 */
	private boolean _hasDisksForFW              = false;
	private DiskFWHelper _helper                = null;
	
	JPanel northPanel                     = new JPanel();
	JPanel centerPanel                    = new JPanel();
	BorderLayout borderLayout1            = new BorderLayout();
	JTextArea instructionText             = new JTextArea();
	BorderLayout borderLayout2            = new BorderLayout();
	BorderLayout borderLayout3            = new BorderLayout();
	JPanel jPanel1                        = new JPanel();
	JTextField firmwareFileTextField      = new JTextField();
	JButton browseButton                  = new JButton();
	BorderLayout borderLayout4            = new BorderLayout();
    /**
     * Scratch formatter, replaced before each parse error message is shown.
     */
    MessageFormat serviceProviderMsgFormat = null;
    /**
     * Built by a field initializer, so the service provider name is read once when the step is
     * created; it supplies argument {0} for the error messages of the file-parsing methods.
     */
    Object[] serviceProviderformatArgs     = 
    { 
    		RegCustomdata.getInstance().getServiceProviderName()  
    };
    /**
     * Open handle to the firmware file while _crackFirmwareFile runs. _getString, _readFWTrailer
     * and _readLegacyTrailer read from its current position, so they depend on the order of reads
     * in _crackFirmwareFile. It is closed afterwards but not reset to null.
     */
    RandomAccessFile _raf              = null;

    /**
     * Compared against the first four bytes read with readInt, which is big-endian, so the file
     * must start with the bytes 0x76 0x54 0x32 0x10.
     */
    public static final int HEADER_MARKER           = 0x76543210;
    public static final int HEADER_MARKER_SIZE      = 4;
    public static final int IMAGE_SIZE              = 4;
    
    /**
     * Header fields after the marker and image length, in file order: vendor (8 bytes at offset
     * 8), product (16 at 16), revision (4 at 32), an unused int (36), trailer offset (2 at 40) and
     * flags (1 at 42).
     */
    public static final int VENDOR_ID_SIZE          = 8;
    /**
     * Only this many leading characters of the product IDs are compared when matching disks,
     * because _wildCardCompare stops at its max argument.
     */
    public static final int PRODUCT_NON_CHECKSUM_SIZE = 8;
    public static final int PRODUCT_ID_SIZE         = 16;

    public static final int FIRMWARE_REV_SIZE       = 4;
    public static final int TRAILER_OFFSET_SIZE     = 2;
    public static final int FLAGS_SIZE              = 1;

    /**
     * Marker of the formatted trailer; _readFWTrailer reads it little-endian, so on disk its bytes
     * appear as 0x69 0x76 0x61 0x4e.
     */
    public static final int FDF_TRAILER_MARKER                  = 0x4e617669;
    /**
     * Compared against the second byte of the legacy trailer; the first byte must be 0.
     */
    public static final int FDF_LEGACY_TRAILER_MARKER           = 0x0000007f;
    
    /**
     * Width of each TLA field in both trailer kinds; in the formatted trailer the TLA is followed
     * by a 24-byte revision.
     */
    public static final int FDF_TRAILER_TLA_SIZE                = 12;
    public static final int FDF_TRAILER_REVISION_SIZE           = 24;
    
    /**
     * Perform initialization tasks
     * 
     * <p>
     * The following operations are performed:
     * <ul>
     * <li>Create GUI layout</li>
     * <li>Fill in all text labels from the associated properties file</li>
     * <li>Add listeners for the controls available on this step</li>
     * </ul>
     */
    protected void jbInit()
    {
        // These must be fetched before anything else, since the rest of the step uses the data
        // model, helper and resources.
        _data = (DiskFirmwareUpgradeWizardData) getDataModel();
        _helper = _data.getHelper();
        _rscMgr = _data.getResources();
        setLayout(borderLayout1);

        // build and add the instruction text
        instructionText.setText(
            _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_INSTRUCTIONS"));
        _helper.setTextAreaAsStep(this, instructionText, true);

        // set the layout managers
        northPanel.setLayout(borderLayout2);
        centerPanel.setLayout(borderLayout3);

        // build the internal panel
        browseButton.setText(
            _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_BROWSE"));

        // set the listeners
        FileSelectionButtonListener buttonListener =
            new FileSelectionButtonListener();
        // Browse stores a File directly, while typing only updates the stored filename on each key
        // release; both paths adjust the Next button.
        browseButton.addActionListener(buttonListener);

        TextKeyAdapter textListener = new TextKeyAdapter();
        firmwareFileTextField.addKeyListener(textListener);

        // set the layout managers
        jPanel1.setLayout(borderLayout4);
        borderLayout4.setHgap(10);

        borderLayout3.setHgap(0);
        
        // fill in the UI components
        this.add(northPanel, BorderLayout.NORTH);
        this.add(centerPanel, BorderLayout.CENTER);
        northPanel.add(instructionText, BorderLayout.CENTER);
        // Placing the field-and-button row in the SOUTH of the center panel keeps it at its
        // preferred height below the instructions.
        centerPanel.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(firmwareFileTextField, BorderLayout.CENTER);
        jPanel1.add(browseButton, BorderLayout.EAST);
    }

    /**
     * Updates the appropriate value(s) in the data model class based on the
     * settings of the UI components of this step
     * 
     * @param bForward
     *            true if the user is moving forward from this step; false
     *            otherwise
     */
    public void updateDataModel(boolean bForward)
    {
    }

    /**
     * Updates the values of the UI components based on the current value in the
     * Data Model.
     * <p>
     * The Finish button is disabled. The Next button is enabled only if a
     * firmware file has been selected.
     */
    public void updateDisplay()
    {
        // Finish is never offered here. Next follows whether the data model currently holds a
        // file, so it reflects a choice made before the step was redisplayed.
        _data.getWizardNavigator().setFinishEnabled(false);

        if (_data.getFWFile() == null)
        	_data.getWizardNavigator().setNextEnabled(false);
        else
        	_data.getWizardNavigator().setNextEnabled(true);
        
    }

    /**
     * @return the name of the step to transition to based on criteria of this
     *         step
     * 
     * @param bForward
     *            true if forward transition is desired, false for backward
     *            transition
     */
    public String getNext(boolean bForward)
    {
        // Stays null on a backward move; only the forward path asks the state machine for the next
        // step.
        String next = null;

        if (bForward)
        {
			// Left empty on success. It holds "Invalid" when the file fails to parse, or "NoDisks"
			// when no disk was selected, and the state machine picks the next step from it.
			ArrayList errors = new ArrayList();

			// Verify the firmware file and ensure disks exist for the given TLA
            if (_crackFirmwareFile(_data.getFWFile()))
            {
            	// Validate that there are disks matching the tla
            	// and retrieve the list based on that check as well
            	if (_getMatchingDisks())
            		_data.setErrorMessage(null);
            	else 
            	{
            		// Two cases lead here: no disk has this TLA, or disks with it existed but none
            		// was kept, for example because the revision comparison excluded every one.
            		// _hasDisksForFW tells them apart.
            		String msg = _rscMgr.getString(
            			"WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_DISKS_WITH_THIS_TLA");
            		if (_hasDisksForFW)
                		msg = _rscMgr.getString(
                			"WIZARD_SELECTFIRMWAREFILENAME_STEP_DISKS_ALREADY_AT_FW_REV");            		            			
            		

                	MessageFormat formatter = new MessageFormat(msg);
                	// The arguments fill placeholders {0} to {5} as filename, product, TLA,
                	// vendor, firmware version and service provider name, in this order.
                	Object[] formatArgs = 
                    {  
                		_data.getFWFilename(),
                		_data.getProductID(),
                		_data.getTLA(),
                		_data.getVendorID(),
                		_data.getFirmwareVersion(),                		
                		RegCustomdata.getInstance().getServiceProviderName()  
                    };

                	String errMsg = formatter.format(formatArgs);
                	_data.setErrorMessage(errMsg);
                	errors.add("NoDisks");
            	}
            }
            else
            {
               errors.add("Invalid");
            }

            // The list is passed even when empty, which is the success case.
            next = _data.getStateMachine().getNext(bForward, errors);
        }

        return next;
    }

    /**
     * Handles the pressing of the Browse button.
     * <p>
     * Opens the File Selection window.
     */
    private void _onBrowseButton()
    {
		// The chooser helper fills this list and returns true only when a file was picked; the
		// chosen File is read from index 0.
		ArrayList results = new ArrayList();
		if (_helper.openFWFileChooser(results, this))
		{
			File file = (File) results.get(0);
			_data.setFWFile(file);
			// Shows the filename as the data model reports it, so the field matches what
			// validation will use.
			firmwareFileTextField.setText(_data.getFWFilename());
			_data.getWizardNavigator().setNextEnabled(true);
		}    	
    }

    private void _onFilenameTextEntered()
    {
       // Runs after every key release, so the data model always holds the trimmed current text;
       // input of only whitespace counts as empty and disables Next.
       String text = firmwareFileTextField.getText().trim();
       _data.setFWFilename(text);
       if (text.length() == 0)
           _data.getWizardNavigator().setNextEnabled(false);
       else
           _data.getWizardNavigator().setNextEnabled(true);
    }

    private class FileSelectionButtonListener implements ActionListener
    {
        /**
         * Called when the Browse button is pressed.
         */
        public void actionPerformed(ActionEvent e)
        {
            _onBrowseButton();
        }
    }
    
    // KeyListener for the firmware file name text field
      private class TextKeyAdapter extends KeyAdapter
      {
         public void keyReleased(KeyEvent e)
         {
            _onFilenameTextEntered();
         }
      }

    /**
     * Validates the chosen file and parses its header and one trailer into the data model,
     * returning true only when every required field was found. Each failure shows its own message
     * box and returns false. The name checks run before the file is opened, and later failures
     * close it. Any exception other than file-not-found, such as end of file while reading a fixed
     * field, is reported as a premature end of file.
     */
    private boolean _crackFirmwareFile(File file)
    {
        if (file == null)
        {
           JNfxLog.ERROR("invalide firmware file ", "SelectFirmwareFilenameStep._crackFirmwareFile()");
           return false;
        }

        boolean status = false;
        int fileHeader = 0;
       String fileExtn = ".FDF";
      try
      {
         // The extension check ignores case: "fw.fdf" and "FW.FDF" both pass, "fw.bin" does not.
         if (!file.getName().toUpperCase().endsWith(fileExtn))
         {
             serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NOT_FDF"));
             JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));			        	   
            return false;
         }
         // Names containing a space are rejected. This check and the one above return before the
         // file is opened, so nothing needs closing.
         if(file.getName().contains(" ") == true)
         {
             JNfxMessageBox.showErrorMessage(
                _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NOT_FORMAT"),
                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            return false;
         }

            _raf = new RandomAccessFile(file, "r");

         //read the firmware header
         fileHeader = _raf.readInt();
         // A file shorter than four bytes throws in readInt and ends in the premature end-of-file
         // message.
         if (fileHeader != HEADER_MARKER)
        {
            serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_INCORRECT_HEADER"));
            JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
        
            _cleanupFirmwareFile();
            return false;
        }

            //Firmware code image length.
         _raf.readInt();
         // The image length just read is discarded. _getString continues from the current
         // position, so these reads must stay in file order.
         String vendorID = _getString(VENDOR_ID_SIZE);
        // _getString trims, so a vendor field of only spaces or NUL bytes counts as missing.
        if(vendorID == null || vendorID.length() == 0)
        {
           serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_VENDOR"));
           JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            _cleanupFirmwareFile();
            return false;
            
        }   
        _data.setVendorID(vendorID);
        String productID = ""; 
        productID = _getString(PRODUCT_ID_SIZE);
        if(productID  == null || productID.length() == 0)
        {
           serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_PRODUCTID"));
           JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            _cleanupFirmwareFile();
            return false;
        }   
            _data.setProductID(productID);

            // Firmware revision from the header
          String fwvers = _getString(FIRMWARE_REV_SIZE);

            // This field is not used.
          _raf.readInt();

            // fdf trailer offset.
         short offsetTrailer = _raf.readShort();

            // file flags.
         byte flags = _raf.readByte();
            // Check the flags field to see if this is a system firmware or
            // not and set it accordingly
         boolean systemReboot = !(((flags >> 3) & 0x01) ==0x01);
             // Bit 3 of flags set means no system reboot. For flags 0x08, (0x08 >> 3) & 1 is 1, so
             // systemReboot is false; for flags 0x00 it is true.
             _data.setSystemReboot(systemReboot);
            
            // If this bit is set then this image is a formatted.
        boolean formatted = ((flags >> 4) & 0x01) == 1;

        // Bit 4 (0x10) selects the trailer kind. When it is set, TLA and revision come from the
        // trailer at the header's offset. Otherwise the header revision is used and the TLA comes
        // from the legacy trailer at the end of the file. Flags 0x18 set both bit 3 and bit 4.
        if (formatted)
            status = _readFWTrailer(offsetTrailer);
        else
        {
            // For unformatted firmware, use the firmware revision from the
            // FDF header.
            if (fwvers == null || fwvers.length() == 0)
            {
               serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_FIRMWARE_VERS"));
               JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                        _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                status = false;
            }
            else
            {
                // Stored before the trailer is read, so it stays set even if the legacy trailer
                // check fails.
                _data.setFirmwareVersion(fwvers);
                // Read TLA from legacy FDF trailer.
                status = _readLegacyTrailer();
            }
        }

      }
         catch (FileNotFoundException fnfE) 
      {
        // Thrown by the RandomAccessFile constructor when the file cannot be opened for reading;
        // nothing was read, so only the not-found message is shown.
        JNfxMessageBox.showErrorMessage(
                _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_FILE_NOT_FOUND"),
                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
        status = false;
      }    
        catch (Exception e)
        {
            // Closes before the message box is shown. The final close below runs again, which has
            // no effect on an already closed RandomAccessFile.
            _cleanupFirmwareFile();
            status = _prematureEOF();
        }

        // Reached on every path that did not return early, including both catch blocks.
        _cleanupFirmwareFile();

        return status;
    }

    /**
     * We know this isn't really a wildcard compare. We just want to complete
     * the comparison.
     */
    boolean _wildCardCompare(String name, String pPattern, int max)
    {
        // The name, a value from the firmware file, must be at least as long as the pattern, a
        // disk's value. Both are copied into max-byte buffers padded with 0. A '*' in the name,
        // which _getString makes from 0xFF bytes, puts the same byte into the pattern buffer, so
        // that position matches anything. Only the first max characters count. With max 8, "AB*D"
        // against "ABCD" gives equal buffers, while "ABCDE" against "ABCD" differs at index 4,
        // where E meets 0.
        if (name.length() < pPattern.length())
            return false;

        // Pad the strings out with null's so that when compared, they don't
        // match
        byte pBuf[] = new byte[max];
        byte pPat[] = new byte[max];
        for (int i = 0; i < max; i++)
        {
            if (i < name.length())
            {
                // The cast keeps only the low 8 bits of each char, so non-ASCII characters compare
                // by that byte alone.
                pBuf[i] = (byte) name.charAt(i);
                // a '*' in the name matches any character of the pattern
                if (name.charAt(i) == '*')
                {
                    pPat[i] = '*';
                    continue;
                }
            }
            else
                pBuf[i] = 0;

            if (i < pPattern.length())
                pPat[i] = (byte) pPattern.charAt(i);
            else
                pPat[i] = 0;
        }

        return Arrays.equals(pBuf, pPat);
    }

    private boolean _readLegacyTrailer() throws Exception
    {
        long fileLength = _raf.length();

        // Read the TLA number from the last 104 bytes of file.
        byte[] trailerBytes = new byte[92 + 12];
        // A file shorter than 104 bytes gives a negative seek position, which throws an
        // IOException that _crackFirmwareFile reports as a premature end of file. For a 1000-byte
        // file the trailer starts at position 896.
        _raf.seek((fileLength - trailerBytes.length));
        _raf.read(trailerBytes);
        // Byte 0 must be 0 and byte 1 must equal FDF_LEGACY_TRAILER_MARKER; 0x7f fits in a signed
        // byte, so the byte compares directly with the int.
        if (trailerBytes[0] != 0)
        {
            serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_INCORRECT_TRAILER"));
            JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            return false;
        }
        
        if (trailerBytes[1] != FDF_LEGACY_TRAILER_MARKER)
        {
            serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_INCORRECT_TRAILER"));
            JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            return false;           
        }

            // identify the valid TLA
        String tla = null;
            // Three 12-byte TLA slots sit at trailer offsets 64, 76 and 88, and a slot whose first
            // byte is '?' is unused. Only one slot may be filled. If two or more are, ambiguous is
            // set; otherwise the last filled slot is the one chosen.
            boolean ambiguous = false;
        int tlaOffset = -1;
            // TLA followed by F/W version
            if(trailerBytes[64] !=  '?')
            {
                tlaOffset = 64;
            }
            // MASTER TLA followed by MASTER F/W version
            if(trailerBytes[76] != '?')
            {
                if (tlaOffset != -1)
            ambiguous = true;
                tlaOffset = 76;
            }
            // BACKUP TLA followed by BACKUP F/W version
            if(trailerBytes[88] != '?')
            {
                if (tlaOffset != -1)
            ambiguous = true;
                tlaOffset = 88;
            }

        // Ambiguous trailers are rejected before any TLA is stored.
        if (ambiguous)
        {
            serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_PRODUCTID"));
                    JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
               
            return false;
        }
        if (tlaOffset != -1)
        {
            // Remaining '?' padding inside the slot becomes spaces and is trimmed, so a slot
            // holding "ABC?????????" yields "ABC".
            tla =
                (new String(trailerBytes, tlaOffset, FDF_TRAILER_TLA_SIZE))
                    .replace('?', ' ')
                    .trim();
        }

        // Null means every slot started with '?'; empty means the chosen slot held only padding.
        if( tla == null || tla.length() == 0 )
        {
           serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_TLA"));
           JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
            return false;
        }
        _data.setTLA(tla);
        return true;
    }

    /**
     * Reads the formatted trailer at the absolute file position taken from the header. TLA and
     * revision are checked separately, so a file missing both shows two message boxes, and a valid
     * field is still stored when the other is missing.
     */
    private boolean _readFWTrailer(short offset) throws Exception
    {
        boolean retValue = true;

        // Go to the position where trailer begins
        _raf.seek(offset);

        byte[] encodedMarker = new byte[HEADER_MARKER_SIZE];
        _raf.read(encodedMarker);
        // Convert the marker from little endian.
        byte[] correctedBytes =
            new byte[] {
                    encodedMarker[3],
                    encodedMarker[2],
                    encodedMarker[1],
                    encodedMarker[0]};
        // The four marker bytes are stored little-endian, so they are reversed first. BigInteger
        // reads big-endian two's complement, so the on-disk bytes 0x69 0x76 0x61 0x4e become
        // 0x4e617669 and match. A reversed first byte of 0x80 or above makes the value negative,
        // and it fails the match.
        BigInteger markerValue = new BigInteger(correctedBytes);
        if (markerValue.longValue() != FDF_TRAILER_MARKER)
        {
           serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_INCORRECT_TRAILER"));
           JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));	    	
            retValue = false;
        }
        else
        {
            // Discard next 8 bytes
            _raf.readInt();
            // Together with the readInt above, skips the 8 bytes between the marker and the TLA
            // field.
            _raf.readInt();

            // Both fields are read before either is checked, so the file position moves past both
            // in every case.
            String tla = _getString(FDF_TRAILER_TLA_SIZE);
            String fwversion = _getString(FDF_TRAILER_REVISION_SIZE);

            if( tla == null || tla.length() == 0 )
            {
                serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_TLA"));
                JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                     _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                retValue = false;
            }
            else
                _data.setTLA(tla);

          if( fwversion == null || fwversion.length() == 0 )
          {
             serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_NO_FIRMWARE_VERS"));
             JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                     _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
             retValue = false;
          } 
          else
             _data.setFirmwareVersion(fwversion);
         }

        return retValue;
    }

    /**
     * Reads sizeToRead bytes from the current position, turns each 0xFF byte into '*' for
     * _wildCardCompare, and decodes with the platform default charset. trim removes leading and
     * trailing spaces and control characters, including NUL padding. Returns null only when
     * sizeToRead is not positive.
     */
    private String _getString(int sizeToRead) throws Exception
    {
        String str = null;
        if (sizeToRead > 0)
        {
            // read the bytes
            byte[] bVendorID = new byte[sizeToRead];
            _raf.read(bVendorID);

            // Make 0xFF bytes into '*'
            for (int i = 0; i < bVendorID.length; i++)
            {
                // -1 is the byte 0xFF read as a signed value.
                if ((int) bVendorID[i] == -1)
                    bVendorID[i] = '*';
            }

            str = new String(bVendorID);
            str = str.trim();
        }
        return str;
    }

    /**
     * Closes the shared handle if one was ever opened. Failures are only logged, so callers still
     * return their own status.
     */
    private void _cleanupFirmwareFile()
    {
        try
        {
            if (_raf != null)
                _raf.close();
        }
        catch (Exception e)
        {
           JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"SelectFirmwareFilenameStep._cleanupFirmwareFile()");
        }
    }

   /**
    * Shows the premature end-of-file message and always returns false, so callers can use its
    * result directly as the parse status.
    */
   private boolean _prematureEOF()
   {
       serviceProviderMsgFormat = new MessageFormat(_rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_PREMATURE_EOF"));
       JNfxMessageBox.showErrorMessage(serviceProviderMsgFormat.format(serviceProviderformatArgs),
                                       _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
       return false;
   }

    /**
     * Check to make sure there are disks that match the TLA of the firmware file.
     * 
     * @return false if there are no disks that match the TLA of the firmware file.
     */
   boolean _getMatchingDisks()
   {
      // Collects the disks whose TLA equals the file's TLA and which the revision comparison does
      // not exclude, then splits them into passes. Returns false on a null disk array, on any
      // exception, or when nothing was collected; otherwise returns true with the pass lists
      // stored in the data model.
      ArrayList disksArrayList = new ArrayList();
      
      // Track whether matching disks exist in slots 0-1 and in slots 2-3
      // of bus 0, enclosure 0.
      boolean atLeastOneDiskWithSuffixOneGiven = false;
      boolean atLeastOneDiskWithSuffixTwoGiven = false;
      
      // Reset on each call so that an earlier run's result does not affect getNext's choice of
      // message.
      _hasDisksForFW = false;
       
      try
      {
      	// True until the first product or vendor mismatch; used only so that the first non-fatal
      	// mismatch is logged once.
      	boolean status = true;
         JEV_DiskDevice[] disks = _data.getSubsystem().GetAllDisks();
         String selectedDiskTLA = _data.getTLA();
         String selectedDiskProduct = _data.getProductID();
         String selectedDiskVendor  = _data.getVendorID();
         
         if( disks == null )
         {
             JNfxLog.ERROR("Exception occurred","SelectFirmwareFilenameStep._getMatchingDisks()");
            return false;
         }
         
         for(int diskIx = 0; diskIx < disks.length; diskIx++)
         {
            // The TLA comparison is exact after trimming: case and inner spaces must match.
            String tmpTLA = disks[diskIx].TLANumber().trim();
            String tmpProduct = disks[diskIx].Product().trim();
            String tmpVendor = disks[diskIx].Vendor().trim();
            
            tmpTLA = tmpTLA.trim();
               
            if(tmpTLA.compareTo(selectedDiskTLA) == 0)
            {
                // Only the first non-fatal product/vendor mismatch is reported
                if(_wildCardCompare(selectedDiskProduct, tmpProduct, PRODUCT_NON_CHECKSUM_SIZE) == false
                        || _wildCardCompare(selectedDiskVendor, tmpVendor, VENDOR_ID_SIZE) == false)
                {
                      // firstMismatch takes status before it is cleared, so it is true only for
                      // the first mismatching disk in this scan.
                      boolean firstMismatch = status;
                      status = false;
                      String msg = _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_TLA_PDCT_VENDOR_MISMATCH");
                      MessageFormat formatter = new MessageFormat(msg);
                      // Placeholders {0} to {4} describe the firmware file, and {5} to {9}
                      // describe the disk: name, TLA, product, vendor and product revision.
                      Object[] formatArgs = 
                      {
                         _data.getFWFilename(),
                         selectedDiskTLA,
                         selectedDiskProduct,
                         selectedDiskVendor,
                         _data.getFirmwareVersion(),
                         disks[diskIx].Name(),
                         tmpTLA,
                         tmpProduct,
                         tmpVendor,
                         disks[diskIx].ProductRevision()
                      };
   
                      tmpProduct = tmpProduct.trim();
                      tmpVendor = tmpVendor.trim();
                
                      // The first space-separated token of each product is compared with the same
                      // 8-character limit. A vendor mismatch or a mismatch in this token is fatal,
                      // while other product differences only give a warning.
                      String[] tmpProdTokens = tmpProduct.split(" ");
                      String[] manufOfSelectProdToken = selectedDiskProduct.split(" ");
                      boolean fatalMismatch = false;
                      if(_wildCardCompare(selectedDiskVendor, tmpVendor, VENDOR_ID_SIZE) == false)
                         fatalMismatch = true;
                      else if(tmpProdTokens.length == 0)
                         fatalMismatch = true;
                      else if(manufOfSelectProdToken.length == 0)
                         fatalMismatch = true;
                      else if(_wildCardCompare(manufOfSelectProdToken[0], tmpProdTokens[0], PRODUCT_NON_CHECKSUM_SIZE) == false)
                         fatalMismatch = true;
      
                      String errMsg = formatter.format(formatArgs);
                      // A fatal mismatch shows the message and ends the whole scan. Disks
                      // collected before it are kept, so the method can still return true.
                      if( fatalMismatch )
                      {
                         JNfxMessageBox.showErrorMessage(errMsg,
                                        _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                         break;
                      }
                      if (firstMismatch)
                         JNfxLog.WARNING(errMsg, _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                }
            
               // Reached for each disk with a matching TLA and no fatal mismatch, whether or not
               // its revision later excludes it.
               _hasDisksForFW = true;   
               String tmpFWRev = disks[diskIx].ProductRevision();             
               // When DiskFWHelper.compareFirmwareRevisions returns true for the file's version
               // and this disk's revision, the disk is left out.
               if (DiskFWHelper.compareFirmwareRevisions(_data.getFirmwareVersion(), tmpFWRev))		
                  continue;                  
               disksArrayList.add(disks[diskIx]);
               
               // Once both slot groups have been seen, the location lookups are skipped for the
               // remaining disks.
               if (!atLeastOneDiskWithSuffixOneGiven || !atLeastOneDiskWithSuffixTwoGiven )
               {
                  long diskBus = disks[diskIx].BusAsInteger();
                  long diskEnclosure = disks[diskIx].PrefixAsInteger();
                  // Only bus 0 with prefix 0 counts: slots 0-1 set the first flag and slots 2-3
                  // the second.
                  if (diskBus == 0 && diskEnclosure == 0)
                  {
                     long diskSlot = disks[diskIx].SuffixAsInteger();
                     if(diskSlot == 0 || diskSlot == 1)
                     {
                        atLeastOneDiskWithSuffixOneGiven = true;
                     }
                     else if(diskSlot == 2 || diskSlot == 3)
                     {
                        atLeastOneDiskWithSuffixTwoGiven = true;
                     }
                  }
               }
            }
         }
      }
      catch( Exception e )
      {
         JNfxMessageBox.showErrorMessage(
            _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_ERROR_MATCHING_DISKS"),
                _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
          JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"SelectFirmwareFilenameStep._getMatchingDisks()");
         return false;
      }
      if (disksArrayList.size() == 0)
      {
         return false;        	
      }

      // Split the disks into two passes when both slot groups are present
      if (atLeastOneDiskWithSuffixOneGiven && atLeastOneDiskWithSuffixTwoGiven)
      {
         // With both groups present, disks at bus 0, prefix 0, slots 2-3 go to the second pass,
         // and all others, slots 0-1 included, go to the first. Matches at (bus, prefix, slot)
         // (0,0,1), (0,0,2) and (1,0,5) give a first pass of (0,0,1) and (1,0,5) and a second pass
         // of (0,0,2).
         ArrayList disksForFirstPass = new ArrayList();
         ArrayList disksForSecondPass = new ArrayList();
         for (int i = 0; i < disksArrayList.size(); i++) 
         {
            JEV_DiskDevice diskDevice = (JEV_DiskDevice) disksArrayList.get(i);
            // The location is read again here. An exception at this point discards both lists and
            // returns false, leaving the data model's pass lists unchanged.
            try
            {
               long diskBus = diskDevice.BusAsInteger();
               long diskEnclosure = diskDevice.PrefixAsInteger();
               long diskSlot = diskDevice.SuffixAsInteger();

               if (diskBus == 0 && diskEnclosure==0 && ((diskSlot == 2) || (diskSlot == 3)))
               {
                  disksForSecondPass.add(diskDevice);                        
               }
               else
               {
                  disksForFirstPass.add(diskDevice);                        
               }

            }
            catch (Exception e)
            {
               JNfxMessageBox.showErrorMessage(
                       _rscMgr.getString("WIZARD_SELECTFIRMWAREFILENAME_STEP_ERROR_MATCHING_DISKS"),
                       _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"SelectFirmwareFilenameStep._getMatchingDisks()");
               return false;
            }
         }
         _data.setFirstPassDisks(disksForFirstPass);
         _data.setSecondPassDisks(disksForSecondPass);
      }
      else 
      {
         // With one slot group or none present, every collected disk goes to the first pass and
         // the second pass is null. Matches at (0,0,2) and (1,0,5) set only the slots 2-3 flag, so
         // both land in the first pass.
         _data.setFirstPassDisks(disksArrayList);
         _data.setSecondPassDisks(null);
      }
      return true;
   }
}
