package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.plaf.FileChooserUI;
import javax.swing.plaf.basic.BasicFileChooserUI;

/**
* A file chooser that automatically updates the folder name in the filename text box
* when its state is changed.
*/
public class EmFileChooser extends JFileChooser{

  /*** setCurrentDirectory( File dir )
  * Set the current directory, and update the box at the same time.
  * @param dir The directory to set as current.
  */
  public void setCurrentDirectory( File dir) {
    // The parent call runs even for null, so JFileChooser applies its own default directory; only
    // the text box update is skipped.
    super.setCurrentDirectory(dir);
    if( dir == null ) return;
    updateFolderName( dir );
  }

  /*** setSelectedFile( File file )
  * Set the selected file, and update the text box at the same time.
  * @param file The file to select.
  */
  public void setSelectedFile( File file ) {
    super.setSelectedFile(file);
    if( file == null ) return;
    updateFolderName( file );
  }

  /*** updateFolderName( File dir )
  * Update the text box with the full pathname of dir.
  * @param dir The file or directory pathname to set in the box.
  */
  private void updateFolderName( File dir ) {
    String sep = System.getProperty( "file.separator" );
    String folderName = dir.getPath();
    FileChooserUI ui = this.getUI();
    // Only BasicFileChooserUI offers setFileName; with other look-and-feels the text box is left
    // unchanged.
    if ( ui instanceof BasicFileChooserUI )
      ((BasicFileChooserUI)ui).setFileName(folderName);
  }

} // EmFileChooser
