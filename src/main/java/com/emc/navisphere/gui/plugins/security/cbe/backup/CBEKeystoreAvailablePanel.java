/*
 * Tells the user the keystore is available and offers Save As. The button opens a chooser limited
 * to writable directories. The chooser repeats until a directory passes a write test or the dialog
 * is left without approval. The panel then replaces itself with a CBEKeystoreAvailCheckingPanel
 * carrying the chosen path, and that panel polls for the file and retrieves it into the directory.
 */
package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class CBEKeystoreAvailablePanel extends CBEStandardPanel{

	private static final long serialVersionUID = -6047629375503055892L;

	private String _displayText = CBEUtilities.getResourceBundle().getString("KEYSTORE_AVAILABLE_NOTICE");
	private String _buttonText = CBEUtilities.getResourceBundle().getString("SAVE_AS");

	public CBEKeystoreAvailablePanel()
	{
		super();
		super.setTextStr(_displayText);
		super.setButtonStr(_buttonText);
		initGUI();
      
		// The listener is attached after initGUI has built the panel from the text and button
		// label.
		setButtonActionListener(new MyActionListener());
	}

	private class MyActionListener implements ActionListener{
		
		private String _chooseDirTitle = CBEUtilities.getResourceBundle().getString("CBE_CHOOSE_DIR_TITLE");
		private String _chooseBtnText = CBEUtilities.getResourceBundle().getString("CBE_CHOOSE_DIR_BUTTON_TEXT"); 
		
		@Override
		public void actionPerformed(ActionEvent e) {
			
			try
			{
					JNfxFileChooser saveDirChooser = new JNfxFileChooser();
				   
					// With the accept-all filter off, only the writable-directory filter below is
					// offered.
					saveDirChooser.setAcceptAllFileFilterUsed(false);
					saveDirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					saveDirChooser.setFileFilter(new BackupDirectoryFilter());
					
					saveDirChooser.setDialogTitle(_chooseDirTitle);
					saveDirChooser.setApproveButtonText(_chooseBtnText);


					UIManager.getLookAndFeel();

					// The returned option drives the loop below, and any result other than
					// approval ends the action.
					int actionDialog = saveDirChooser.showDialog(getThisPanel().getParent(), _chooseBtnText);

					boolean canWrite = false;

					//Stay in the dialog until a writable directory
					// is approved; leave if the dialog is not approved
					while(!canWrite)
					{
						// Cancel, close and error results all return here, leaving this panel in
						// place.
						if (JNfxFileChooser.APPROVE_OPTION != actionDialog)
						{
							return;
						}

						File dir =  saveDirChooser.getSelectedFile();

						// Probe writability with a uniquely named temporary file
						String tempFileName = "tmp"+System.currentTimeMillis();
						// The name is "tmp" followed by the current time in milliseconds, so it is
						// unlikely to clash with an existing file.
						File tmpF = new File(dir, tempFileName);

						try
						{
							// Creating the file throws IOException when the directory cannot be
							// written, and that moves control to the catch block.
							tmpF.createNewFile();
							tmpF.delete();
							canWrite = true;
							saveDirChooser.getSelectedFile().getAbsolutePath();
						}
						catch (IOException exception)
						{
							//Tell the user that choosing that directory
							//will not work and let them choose another
							String accessDeniedMessage  = CBEUtilities.getResourceBundle().getString("ACCESS_DENIED_MESSAGE");
							String  accessDeniedTitle    = CBEUtilities.getResourceBundle().getString("ACCESS_DENIED_TITLE");
							// Reports the failure and then reopens the chooser, whose result is
							// checked on the next loop pass.
							JOptionPane.showMessageDialog(getThisPanel().getParent(), 
									accessDeniedMessage, 
									accessDeniedTitle, 
									JOptionPane.ERROR_MESSAGE  );


							canWrite = false;
							
							// Reopening in the rejected directory keeps the user's place in the
							// tree.
							saveDirChooser.setCurrentDirectory(dir);
							actionDialog = saveDirChooser.showDialog(getThisPanel().getParent(), _chooseBtnText);
						}
						finally
						{
							//Delete the file now if it was created
							tmpF.delete();

						}

					}  

					// Becomes the destination directory passed to the checking panel.
					final String dirNameString = saveDirChooser.getSelectedFile().getPath();
					// The swap is queued, so it runs after this listener has returned.
					SwingUtilities.invokeLater(new Runnable(){
						@Override
						public void run() {
							final CBEKeystoreAvailCheckingPanel keystoreAvailCheckingPanel = new CBEKeystoreAvailCheckingPanel();
							keystoreAvailCheckingPanel.setDirNameString(dirNameString);
							// The checking panel starts its polling task on its first
							// componentResized event, that is, once it has been laid out in the
							// container.
							getThisPanel().swapWith(keystoreAvailCheckingPanel);
							
						}
					});

		  
			}
			catch(Exception exception)
			{

			}
			
		
		}
		
		//Only shows writable directories
		private class BackupDirectoryFilter extends FileFilter
		{    
			@Override
			public boolean accept(java.io.File file) 
			{

				// A file passes only when both checks hold, so files and read-only directories are
				// hidden.
				if (file.isDirectory() && file.canWrite()) 
					return true;
				else
					return false;
			}
			public String getDescription() 
			{
				// The description label is read from the ALL_FILES resource key.
				return  CBEUtilities.getResourceBundle().getString("ALL_FILES" );
			}    

		}      
     
	}
	

  
}
