/*
 * Writes wizard output to a text file the user picks. save(Object[], JPanel) asks for a file
 * through a save dialog, then save(File, Object[]) writes a storage-system header followed by the
 * data items. The header holds the management IP, the name, the SP clock time and the serial
 * number. The resource manager and file chooser are built once in the constructor and reused by
 * every call. The subsystem passed to the constructor feeds the header, and a null subsystem means
 * no header is written. Failures to open or write the file show an error box instead of reaching
 * the caller.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ExportHelper
{
    //private variables
    private JNfxResourceManager _rscMgr = null;
    private JNfxFileChooser     _fileChooser = null;
    private JEV_SPSubsystem     _subSystem = null;

    public ExportHelper( JEV_SPSubsystem subSystem)
    {
        _subSystem = subSystem;
        // Must run before save or _getFile can be used, since both rely on _rscMgr and
        // _fileChooser, which start out null.
        _initialize();
    }

    private void _initialize()
    {
        _rscMgr = new JNfxResourceManager("BEBusResetWizard");
        _fileChooser = new JNfxFileChooser();
        _fileChooser.setMultiSelectionEnabled(false);
        _fileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY);
        _fileChooser.setDialogTitle( _rscMgr.getString("SAVE_AS"));//Save as
    }

    public void save( File file, Object[] data)
    {
        // The cursor is set even when file or data is null and is cleared at the end of the
        // method; IOExceptions are caught inside, so they do not skip the reset.
        JNfxRunEnvironment.setWaitCursor(true);        
        if (file != null && data != null )
        {
            FileWriter writer = null;
            try
            {
                // FileWriter truncates an existing file, so any overwrite confirmation has to
                // happen earlier, in _getFile.
                writer = new FileWriter( file );

                // _printHeader catches its own exceptions, so a failed header still lets the data
                // lines be written.
                _printHeader( writer );
                for ( int x=0; x<data.length; x++)
                {
                    // Null items are skipped without leaving a blank line; each written item ends
                    // with the platform line separator.
                    if ( data[x] != null)
                    {
                        String dataString = null;
                        if (data[x] instanceof JTextArea)
                        {
                            dataString = ((JTextArea) data[x]).getText();
                        }
                        else //everything else
                        {
                            dataString = data[x].toString();
                        }
                        writer.write( dataString );
                        writer.write( BackendBusWizardHelper.LINE_BREAK ); //next line
                    }
                }
            }
            catch ( IOException ioe)
            {
                // Content written before the failure stays in the file.
                JNfxMessageBox.showErrorMessage(  _rscMgr.getString( "INVALID_FILE_NAME"), _rscMgr.getString( "INVALID_FILE_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            finally
            {
                // Closing in finally releases the file handle after a write failure too; a close
                // failure is both logged and shown to the user.
                try
                {
                    if ( writer!=null)
                    {
                        writer.close();
                    }
                }
                catch (IOException e)
                {
                    JNfxLog.handleException(e, "ExportHelper.save()");
                    JNfxMessageBox.showErrorMessage(  _rscMgr.getString( "INVALID_FILE_NAME"), _rscMgr.getString( "INVALID_FILE_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
        JNfxRunEnvironment.setWaitCursor(false);
    }

    public void save( Object[] data, JPanel panel )
    {
        // Nothing is written when data or panel is null, or when the user cancels the dialog and
        // _getFile returns null.
        if (data != null && panel != null )
        {
            File file = _getFile(panel);
            if ( file != null)
            {
                save( file, data);
            }
        }
    }

    //get the SP system time as an ISO date time string
    private String _getDateTime()
    {
        // Stays empty when there is no subsystem, no SP, or any lookup throws, so the header line
        // then shows an empty time.
        String dateTime= ""; //$NON-NLS-1$
        if ( _subSystem != null )
        {
            try
            {
                JEV_SPDevice[] sp = _subSystem.EV_HasSP( BackendBusWizardHelper.SP_PROPERTIES );
                // Only the first SP is read. An empty array makes sp[0] throw, and the catch below
                // turns that into an empty time.
                if ( sp!=null && sp[0] != null)
                {
                    // The SP is asked to refresh SP_PROPERTIES, which include SystemTime, before
                    // that value is read.
                    sp[0].refreshProperties( BackendBusWizardHelper.SP_PROPERTIES);
                    dateTime = JNfxTime.getISODateTimeString( sp[0].SystemTime(), true, false);
                }
            }
            catch ( Exception e )
            {
                JNfxLog.ERROR(e.toString(), "ExportHelper::getDateTime" );//$NON-NLS-1$
            }
        }
        return dateTime;
    }

    //write the storage system header
    private void _printHeader ( FileWriter fileWriter )
    {
        try
        {
            if ( _subSystem != null )
            {
                //write the IP, name, time and date and serial number
                //Store System IP
                String replacement = BackendBusWizardHelper.getSubSystemIPString( _subSystem); //get the subsystem IP
                // Each header line is a resource pattern with one placeholder. With two management
                // hosts, the first host's full address and the text after the second host's last
                // dot are merged through the IP_CONCAT pattern.
                String ipAddress = MessageFormat.format( _rscMgr.getString( "SAVE_AS_STORAGE_SYSTEM_IP") , new Object[]{ replacement}); //storage system IP
                replacement = _subSystem.Name(); //get the subsystem name
                String name = MessageFormat.format( _rscMgr.getString( "SAVE_AS_STORAGE_SYSTEM_NAME") , new Object[]{ replacement}); //storage system name
                replacement = _getDateTime(); //get the subsystem date and time
                String dateTime = MessageFormat.format( _rscMgr.getString( "SAVE_AS_STORAGE_SYSTEM_DATE_TIME") , new Object[]{ replacement}); //storage system date and time
                replacement = _subSystem.Id(); //get the subsystem serial number
                String serialNum = MessageFormat.format( _rscMgr.getString( "SAVE_AS_STORAGE_SYSTEM_SERIAL_NUMBER") , new Object[]{ replacement}); //storage system serial number

                fileWriter.write( ipAddress );
                fileWriter.write( BackendBusWizardHelper.LINE_BREAK ); //next line
                fileWriter.write( name );
                fileWriter.write( BackendBusWizardHelper.LINE_BREAK ); //next line
                fileWriter.write( dateTime );
                fileWriter.write( BackendBusWizardHelper.LINE_BREAK ); //next line
                fileWriter.write( serialNum );
                fileWriter.write( BackendBusWizardHelper.LINE_BREAK ); //next line
                // The second separator leaves a blank line between the header and the data.
                fileWriter.write( BackendBusWizardHelper.LINE_BREAK ); //next line
            }
        }
        catch ( Exception e )
        {
            // A failure partway leaves a partial header in the file, and save still goes on to
            // write the data.
            JNfxLog.ERROR(e.toString(), "ExportHelper::printHeader" );//$NON-NLS-1$
        }
    }

    private File _getFile ( JPanel panel )
    {
        File file = null;
        if ( panel != null)
        {
            int userSelection = _fileChooser.showSaveDialog( panel);

            if ( JFileChooser.APPROVE_OPTION == userSelection) //approve option
            {
                // A blank name shows an error and reopens the dialog by recursion; this repeats
                // until the user enters a usable name or cancels.
                String fileName = _fileChooser.getSelectedFile().getName();
                if ( fileName == null || fileName.trim().equals(""))
                {
                    JNfxMessageBox.showErrorMessage(  _rscMgr.getString( "INVALID_FILE_NAME"), _rscMgr.getString( "INVALID_FILE_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
                    file =_getFile(panel);
                }
                else
                {
                    fileName = fileName.trim();
                    // The trimmed name part of the selection is kept, resolved against the
                    // selection's folder, or the chooser's current directory when it has none.
                    File parent = _fileChooser.getSelectedFile().getParentFile();
                    file = new File( parent != null ? parent : _fileChooser.getCurrentDirectory() , fileName);
                    // Any answer other than the decline keeps this file, which save then
                    // overwrites.
                    if ( file.exists() )
                    {
                        // 64: the user declined to replace the file
                        if ( JNfxMessageBox.showConfirmationMessage( _rscMgr.getString( "REPLACE_FILE_MESSAGE"), _rscMgr.getString( "REPLACE_FILE_TITLE")) == 64 ) //$NON-NLS-1$ //$NON-NLS-2$
                        {
                            // Reopens the dialog, so cancelling it now returns null and nothing is
                            // saved.
                            file = _getFile(panel);
                        }
                    }
                }
            }
        }
        // Null when panel is null or the dialog was not approved.
        return file;
    }
}
