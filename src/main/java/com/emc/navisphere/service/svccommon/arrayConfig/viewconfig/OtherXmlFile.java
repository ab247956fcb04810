/*
 * Provides a chooser panel where the user types or browses for an array config xml or zip file,
 * and passes the chosen path to the base class through _setFileName. Typed text is checked when
 * the field loses focus and on each key typed, and only a path to an existing regular file is
 * passed on. Browsing opens a JFileChooser limited to xml and zip files, starting in a working
 * directory that every instance shares through a static field. When a zip is picked, its entries
 * are scanned, including nested zips, and the first SPA/SPB arrayconfig xml found is written to a
 * working location and used in place of the zip. The constructor sets the working directory and
 * the logger before calling _initialize.
 */
package com.emc.navisphere.service.svccommon.arrayConfig.viewconfig;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.navisphere.service.svccommon.utils.SVCFileFilter;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class OtherXmlFile extends ConfigFileChooser 
{
    private FxButton _browsebtn = null;
    private JTextField _fileNameArea = null;
    /**
     * Matches the whole entry name, ignoring case, so "spb_ArrayConfig.xml" matches but
     * "dir/SPA_arrayconfig.xml" does not; group 1 captures the bare name, which _extractFile uses
     * as the output file name.
     */
    public static final Pattern CommonXMLFilePattern    = Pattern.compile("\\A(SP[AB]_arrayconfig\\.xml)\\Z", Pattern.CASE_INSENSITIVE);
    /**
     * Matches any name ending in .zip, ignoring case and including folder prefixes, for example
     * "logs/a.ZIP".
     */
    public static final Pattern zipPattern    = Pattern.compile("\\A.*\\.zip\\Z", Pattern.CASE_INSENSITIVE);
    
    private static final String THIS_CLASS = "com.emc.navisphere.service.svccommon.arrayConfig.viewconfig.OtherXmlFile";
    private IFxCoreLogger _logger = null;

    private String _selectedFile = null;
    
    /**
     * Static, so the last folder browsed is shared by all instances, and each constructor resets
     * it to the default location.
     */
    private static String _workingDir = null;
    
    public OtherXmlFile(FxResourceBundle bundle)
    {
        super( bundle, "VIEW_OTHER_XML_TEXT" );
        _setWorkingDir(null);
        _logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
        _initialize();
    }

    protected FxPanel _getExtraContent()
    {
        FxPanel returnMe = new FxPanel();
        returnMe.setLayout(new BoxLayout(returnMe, BoxLayout.X_AXIS));
        _fileNameArea = new JTextField();
        _fileNameArea.addFocusListener(new FocusAdapter(){
            public void focusLost(FocusEvent e){
                _checkFileName(_fileNameArea.getText());
            }
        });
        // Key listeners get keyTyped before the field inserts the character, so this check sees
        // the text without the newest key; the focus listener above checks the final text.
        _fileNameArea.addKeyListener(new KeyAdapter(){
            public void keyTyped(KeyEvent e){
                _checkFileName(_fileNameArea.getText());
            }
        });
        
        returnMe.add(_fileNameArea);

        returnMe.add(Box.createHorizontalStrut(5)); // Add horizontal strut
        
        _browsebtn = new FxButton(_getBundle().getString("BROWSE"));
        _browsebtn.setToolTipText( _getBundle().getString( "BROWSE_FOR_FILE" ) );
        _browsebtn.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // The field shows what _selectFile returns: the picked file, or the earlier pick
                // if the dialog is cancelled.
                _fileNameArea.setText(_selectFile(_fileNameArea.getText()));
            }
        } );

        returnMe.add( _browsebtn );
        
        return returnMe;
    }
    
    /**
     * Only calls setEnabled when the state actually changes; the null checks cover calls made
     * before _getExtraContent has built the components.
     */
    protected void _setInternalComponents(boolean booEnabled)
    {
        if( _browsebtn != null )
        {
            if( _browsebtn.isEnabled() != booEnabled )
            {
                _browsebtn.setEnabled( booEnabled );
            }
        }
        if( _fileNameArea != null )
        {
            if( _fileNameArea.isEnabled() != booEnabled )
            {
                _fileNameArea.setEnabled( booEnabled );
            }
        }
    }
    
    /**
     * Empty text is ignored, and a path that is missing or names a directory leaves the current
     * file name as it was.
     */
    private void _checkFileName(String newFileName){        
        if(newFileName.length() > 0){
            File newFile = new File(newFileName);
            if(newFile.isFile())
                _setFileName(newFileName);
        }
    }
    
    /** Lets the user pick an xml or zip file; from a zip file the array config xml is extracted.
     * @param currentFile  not used
     * @return the path of the file last picked in the chooser
     */
    private String _selectFile(String currentFile)
    {
        System.setProperty("swing.disableFileChooserSpeedFix","true");
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.setCurrentDirectory(new File(_workingDir));      
        // A new chooser with the accept-all filter removed has no filters, so the combined xml/zip
        // filter is added here.
        if(fc.getChoosableFileFilters().length == 0){
            ArrayList filterTypes = new ArrayList();
            filterTypes.add("xml");
            filterTypes.add("zip");
            FileFilter filter = new SVCFileFilter(_getBundle().getString("ARRAY_CONFIG_FILES_TEXT"), filterTypes);
            fc.addChoosableFileFilter(filter);
        }
        if(fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
            String selectedFileName = fc.getSelectedFile().getAbsolutePath();
            // The zip path itself is kept for the text field, while _setFileName below gets the
            // extracted xml path.
            _selectedFile = selectedFileName;
            // The test is case-sensitive and has no dot, so "a.ZIP" is treated as a plain file and
            // "backupzip" is opened as a zip.
            if(selectedFileName.endsWith("zip")){
                try{
                    File zippedFile = new File(selectedFileName);
                    String projectPath = SMSRepositoryUtility.getWorkingLocation("CXF"); 
                    File tmpDir = new File(projectPath);
                    // A null result, from no matching entry or a read error, leaves
                    // selectedFileName as the zip path.
                    File extractedFile = _extractFile(zippedFile, CommonXMLFilePattern, tmpDir);
                    if(extractedFile != null){
                        selectedFileName = extractedFile.getAbsolutePath();
                    }
                }catch(Exception e){
                    _logger.log(FxCoreLevel.ERROR, e.getMessage());
                }
            }
            // Saved after every approved pick so the next dialog opens in the same folder.
            _setWorkingDir(fc.getCurrentDirectory().getAbsolutePath());
            _setFileName(selectedFileName);
        }
        return _selectedFile;
    }
    
    /**
     * Null selects the default CXF location from SMSRepositoryUtility.
     */
    private synchronized void _setWorkingDir(String wDir){
        if(wDir == null)
            wDir = SMSRepositoryUtility.getLocation("CXF",""); 
        _workingDir = wDir;
    }
    
    /**
     * Reads entries in order and returns the first one whose name matches regex, saved in
     * outputDir; entries ending in .zip are searched as nested archives from the same stream.
     * Returns null if nothing matches or on an IOException.
     */
    private File _extractFile(ZipInputStream zis, 
                                Pattern regex, 
                                File outputDir)
    {

        ZipEntry entry;
        try
        {
            while ((entry = zis.getNextEntry()) != null)
            {            
                String entryName = entry.getName();          
                Matcher xmlFileMatcher = regex.matcher(entryName);
                if (xmlFileMatcher.matches()) {
                    try {
                        File matchedFile = null;
                        // With a capture group, only the captured name is kept; without one, the
                        // full entry name, folders included, is placed under outputDir.
                        if(xmlFileMatcher.groupCount() > 0)
                            matchedFile = new File(outputDir, xmlFileMatcher.group(1));
                        else
                            matchedFile = new File(outputDir, entryName);
                        // zis is at the matched entry, so _saveFile copies exactly that entry's
                        // bytes.
                        File saveFile = _saveFile(matchedFile.getParentFile(), zis,  matchedFile.getName());
                        return saveFile;
                    }catch(SecurityException se){
                        _logger.log(FxCoreLevel.ERROR, "Unable to log in" + se.getMessage());
                    }                        
                }
                if(_isZipFile(entryName)){
                    // The inner stream reads the nested archive from the current outer entry and
                    // is not closed, because closing it would also close zis; if nothing matches,
                    // the outer getNextEntry skips the rest of that entry.
                    ZipInputStream innerZis = new ZipInputStream(zis);
                    File matchedFile = _extractFile(innerZis, regex, outputDir);
                    if(matchedFile != null)
                        return matchedFile;
                }
            }
            
         
            //end of zip file
        } 
        catch (IOException e1)
        {
            _logger.log(FxCoreLevel.ERROR, "Unable to read File" + e1.getMessage());
        }
        return null;
    }
    
    /**
     * Copies the rest of the current entry in 1 KB chunks until read signals the end of the entry;
     * returns null if the copy hits an IOException.
     */
    private File _saveFile(File outputDir, ZipInputStream zis, String fileName){
        // Open the output file
        byte[] buffer = new byte[1024];
        File newFile = new File(outputDir, fileName);
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(newFile);
            
            // Transfer bytes from the ZIP file to the output file
            int len; 
            while ((len = zis.read(buffer, 0, 1024)) > 0) { 
                fos.write(buffer, 0, len); 
            }
        }catch(IOException ioe){
            newFile = null;
            _logger.log(FxCoreLevel.ERROR, "Unable to read File" + ioe.getMessage());
        }finally{
            try{
                fos.close();
                // closeEntry moves zis past the entry that was just copied.
                zis.closeEntry();
            }catch(Exception e){
                _logger.log(FxCoreLevel.ERROR, e.getMessage());
            }
        }  
        return newFile;
    }


    
    /**
     * Opens the zip as a stream, searches it with the stream overload and then closes it.
     * FileNotFoundException is caught before IOException because it is a subclass. Returns null on
     * failure.
     */
    private File _extractFile(File zipfile,
                            Pattern regex,
                            File outputDir){
        File fileFound = null;
        try
        {

            FileInputStream fis = new FileInputStream(zipfile);
            ZipInputStream zis = new ZipInputStream(fis);
            fileFound = _extractFile(zis, regex, outputDir);
            zis.close();
            
        }
        catch (FileNotFoundException e)
        {
            _logger.log(FxCoreLevel.ERROR, "FileNotFoundException Occured" + e.getMessage());
        }                
        catch (IOException e1)
        {
            _logger.log(FxCoreLevel.ERROR, "Unable to read File" + e1.getMessage());
        }
        return fileFound;
    }
    
    private boolean _isZipFile(String name){
        Matcher zipFileMatcher = zipPattern.matcher(name); 
        // Because of the \A and \Z anchors, find here works like a full match.
        return zipFileMatcher.find();
    }
}
