/*
 * Opens a detail file when a link in the download table is clicked. execute accepts only a
 * CatalogFile and, on a background worker, downloads it through DownloadImpl into the save
 * directory, then opens the local copy. On Windows names without a "9", the copy is opened with
 * cmd's start command; on other systems it goes to FxBrowserLauncher. Any other argument to
 * execute is ignored.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.IOException;

public class DetailsAccessor implements LinkCommand
{
	private JNfxResourceManager _rscMgr = new JNfxResourceManager( "DownloadTool" );
	private String _saveDir;

	private DownloadImpl _downloadImpl;

	/**
	 * Switch labels for _openFile's choice between the cmd start path and the browser launcher.
	 */
	private final int WINDOWS_NT = 5;
	private final int OTHER      = -1;

	private final String WINDOWS = "Windows";
	private final String WINDOWS9X = "9";

	private final String CMD = "cmd.exe";

	private final String OSNAME = "os.name";
	
	public DetailsAccessor( String saveDir, String sysId )
	{
		_saveDir = saveDir;
		_downloadImpl = new DownloadImpl( _saveDir, sysId, _rscMgr.getString( "MESSAGE_ON_LOGINSCREEN" ) );
	}

	/**
	 * Downloads detail file to local dir.
	 * @return the path of the downloaded file, null on failure to download
	 */
	private String _getDetailFile( CatalogFile detailFile )
	{
		String detailFileLink = null;
		Downloadable aDownloadable = new Downloadable( detailFile );
					
		if ( _downloadImpl.download( aDownloadable ) )
		{
			// The returned path is the save directory joined with the file name, the same
			// directory DownloadImpl was built with.
			detailFileLink = _saveDir + File.separatorChar + detailFile.getName();
		}
		
		return detailFileLink;
	}

	private void _openFile( String fName )
	{
		int osType = OTHER;
		String osName           = System.getProperty( OSNAME );
		String windowsPrintName = null;
		// For example "Windows 10" has no "9" and takes the cmd path, while "Windows 98" stays
		// OTHER and goes to the browser launcher, as does any non-Windows name.
		if( osName.startsWith( WINDOWS ) )
		{
			if ( osName.indexOf( WINDOWS9X ) == -1 )
			{
				osType = WINDOWS_NT;
				windowsPrintName = CMD;
			}
		}
		String fileToOpen = null;
		try
		{
			File f = new File( fName );
			// Resolves the path to canonical form first; if that fails, an error dialog is shown
			// and nothing is opened.
			fileToOpen = f.getCanonicalPath();
		}
		catch( IOException e )
		{
			JNfxLog.ERROR( "Exception: " + e, "DetailsAccessor._openFile()" );
			JNfxMessageBox.showErrorMessage( _rscMgr.getString( "OPEN_FILE_ERROR_MSG" ), _rscMgr.getString( "OPEN_FILE_ERROR_TITLE" ) );
			return;
		}
		
		switch ( osType )
		{
			case WINDOWS_NT:
			{
				try
				{
					String fullCommand = "file:///" + fileToOpen;
					// The empty quoted argument is the window title start expects first, so the
					// file URL is not taken as the title; waitFor holds the worker thread until
					// cmd exits.
					Runtime.getRuntime().exec( new String[]{windowsPrintName, "/c", "start", "\"\"", fullCommand} ).waitFor();
				}
				catch ( InterruptedException ie )
				{
					JNfxLog.ERROR( "Exception: " + ie, "DetailsAccessor._openFile()" );
					JNfxMessageBox.showErrorMessage( _rscMgr.getString( "OPEN_FILE_ERROR_MSG" ), _rscMgr.getString( "OPEN_FILE_ERROR_TITLE" ) );
				}
				catch ( IOException ioe )
				{
					JNfxLog.ERROR( "Exception: " + ioe, "DetailsAccessor._openFile()" );
					JNfxMessageBox.showErrorMessage( _rscMgr.getString( "OPEN_FILE_ERROR_MSG" ), _rscMgr.getString( "OPEN_FILE_ERROR_TITLE" ) );
				}
				break;
			}
			case OTHER:
			{
				try
				{
					FxBrowserLauncher.openURL( fileToOpen );
				}
				catch ( IOException e )
				{
					JNfxLog.ERROR( "Exception: " + e, "DetailsAccessor._openFile()" );
					JNfxMessageBox.showErrorMessage( _rscMgr.getString( "OPEN_FILE_ERROR_MSG" ), _rscMgr.getString( "OPEN_FILE_ERROR_TITLE" ) );
				}
			}
			break;
		}
	}
	
	public void execute( final Object file )
	{
		if( file instanceof CatalogFile )
		{
			FxCoreSwingWorker worker = new FxCoreSwingWorker()
			{
				public Object doInBackground()
				{
					// The wait cursor spans both the download and the open; a failed download
					// gives null and skips the open.
					JNfxRunEnvironment.setWaitCursor( true );
					String fileToOpen = _getDetailFile( (CatalogFile) file );

					if( fileToOpen != null )
					{
						_openFile( fileToOpen );
					}
					JNfxRunEnvironment.setWaitCursor( false );
					return null;
				}
			
				public void done()
				{
				}
			};
			worker.execute();
		}
	}
}
