package com.emc.navisphere.service.svcframework.utility;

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

//--------------------------------------------------------------------------
//                          CLASS DECLARATION
//--------------------------------------------------------------------------

/**
 * <code>JLabelledBrowser</code> class.
 */
public class JLabelledBrowser extends JPanel {

  //--------------------------------------------------------------------------
  //                                FIELDS
  //--------------------------------------------------------------------------

  /**
   * Image for the button that brings up a FileChooser.
   */
  private static final Icon ICON = new ImageIcon( JLabelledBrowser.class.
                                                  getResource("/cap/images/browse.gif") );

  /**
   * The parent of the FileChooser.
   */
  private Container _parent;

  /**
   * The TextField that contains the chosen filename.
   */
  private JTextField _text;

  /**
   * The button that brings up the FileChooser.
   */
  private JButton _button = new JButton();

  /**
   * List of listeners for this component.
   */
  private EventListenerList _listenerList =
    new EventListenerList();

  /**
   * The label for the TextField.
   */
  private JLabel _label;

  /**
   * The FileChooser used for browsing.
   */
  private JFileChooser _browser;

  /**
   * The name of the file that the filter is looking for.
   */
  private String _fileName;

  /**
   * Extensions the filter will accept, if set.
   */
  private String [] _extensions = null;

  /**
   * Whether the FileChooser should only accept directories or not.
   */
  private boolean _directoryOnly;

  //--------------------------------------------------------------------------
  //                              CONSTRUCTORS
  //--------------------------------------------------------------------------

  /**
   * Construct with default values for column size and allowing any file to
   * be chosen.
   *
   * @param parent      the parent to JLabelledBrowser.
   * @param label       text of the label to put before the JTextField.
   * @param fileName    the name of the file that the filter is looking for.
   * @param descText    the text to show for the FileFilter.
   */
  public JLabelledBrowser( Container parent,
                           String label,
                           String fileName,
                           String descText ) {
    // Uses 50 text columns and allows files as well as directories.
    this( parent, label, 50, fileName, descText, false );
  } // end JLabelledBrowser(Container, String, String, String)

  /**
   * Construct with default value for column size.
   *
   * @param parent      the parent to JLabelledBrowser.
   * @param label       text of the label to put before the JTextField.
   * @param fileName    the name of the file that the filter is looking for.
   * @param descText    the text to show for the FileFilter.
   * @param directoryOnly  whether the FileChooser should only accept
   *                        directories.
   */
  public JLabelledBrowser( Container parent,
                           String label,
                           String fileName,
                           String descText,
                           boolean directoryOnly ) {
    // Uses 50 text columns; directoryOnly decides below between a directories-only chooser and the
    // name filter.
    this( parent, label, 50, fileName, descText, directoryOnly );
  } // end JLabelledBrowser(Container, String, String, String, boolean)

  /**
   * Construct the JLabelledBrowser.
   *
   * @param parent      the parent to JLabelledBrowser.
   * @param label       text of the label to put before the JTextField.
   * @param columnSize  the number of columns in the JTextField (passed to
   *                    JTextField).
   * @param fileName    the name of the file that the filter is looking for.
   * @param descText    the text to show for the FileFilter.
   * @param directoryOnly  whether the FileChooser should only accept
   *                        directories.
   */
  public JLabelledBrowser( Container parent,
                           String label,
                           int columnSize,
                           String fileName,
                           String descText,
                           boolean directoryOnly ) {

    // remember the parent
    _parent = parent;

    // remember the file name to filter on
    _fileName = fileName;

    // This flag is read again in _getFileDescription, so it must match the chooser mode chosen in
    // this constructor.
    _directoryOnly = directoryOnly;

    // create the TextField
    _text = new JTextField( columnSize );

    // handle the ActionEvents in the JTextfield by firing another one,
    // and allowing this JLabelledBrowser to masquerad as the source
    _text.addActionListener( new ActionListener() {
                               // Re-fires with this panel as the source. Listeners registered here
                               // then see Enter in the field, and also the event posted after a
                               // successful browse.
                               public void actionPerformed( ActionEvent e ) {
                                 _fireActionPerformed();
                               }
    } ); // End addActionListener

    // setup the button with the "browse" icon
    _button.setIcon( ICON );

    // set the tool tip
    String toolTip = "Browse";
    // With no description the tool tip is just "Browse"; with "logs" it becomes "Browse for logs".
    if (    descText != null
         && descText.length() > 0 )
      toolTip += " for " + descText;
    _button.setToolTipText( toolTip );

    // handle ActionEvents from the button
    _button.addActionListener( new ActionListener() {
                                 public void actionPerformed( ActionEvent e ) {
                                   _browseButtonAction();
                                 }
    } ); // End addActionListener

    // create the label
    _label = new JLabel( label );

    // set the label -> label handle mapping
    _label.setLabelFor(_text);

    // create a panel to hold the label and the JTextField
    JPanel panel = new JPanel();
    // The label, field and button sit on one row, left-aligned, at their natural sizes.
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));

    // add the label and label handle to the panel
    panel.add(_label);
    // These are 5-pixel gaps between the label, the field and the button.
    panel.add(Box.createHorizontalStrut(5));
    panel.add(_text);
    panel.add(Box.createHorizontalStrut(5));
    panel.add(_button);

    // The row goes in CENTER, so it gets all the space this panel is given.
    this.setLayout(new BorderLayout());
    // add the panel to the component
    this.add(panel, BorderLayout.CENTER);

    // disable the file chooser speed fix
    System.setProperty( "swing.disableFileChooserSpeedFix", "true" );

    // create the browser here to save time when showing the dialog
    _browser = new JFileChooser( _fileName == null ? null : new File( _fileName ) );

    // turn off the "All Files" filter that is on by default
    _browser.setAcceptAllFileFilterUsed( false );

    // set the dialog title
    _browser.setDialogTitle( descText == null ? "" : descText );

    // create a FileFilter that accepts only the file
    // named in _fileName, unless it is a directory
    if (_directoryOnly)
      _browser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
    else
      _browser.setFileFilter( new FileFilter() {
                                // The filter defers to _acceptFile on every call. A later
                                // setFileName therefore changes what the chooser shows without
                                // replacing the filter.
                                public boolean accept(File f) {
                                  return _acceptFile( f );
                                }
                                // The description is recomputed on each call, so it follows later
                                // changes to _fileName.
                                public String getDescription() {
                                  return _getFileDescription();
                                }
      } ); // End setFileFilter

    // set the tool tip
    this.setToolTipText( descText );

  } // End JLabelledBrowser(Container, String, int, String, String, boolean)

  //--------------------------------------------------------------------------
  //                               PUBLIC METHODS
  //--------------------------------------------------------------------------

  /**
   * Add the given ActionListener to the list of ActionListeners that listen
   * on this component.
   *
   * @param l         listener to add to the List.
   */
  public synchronized void addActionListener( ActionListener l ) {
    // EventListenerList keeps type/listener pairs; _fireActionPerformed reads them back in that
    // layout.
    _listenerList.add( ActionListener.class, l );
  } // end addActionListener()

  /**
   * Return the List of ActionListeners that listen on this component.
   *
   * @return          the List of the listeners.
   */
  public synchronized ActionListener [] getActionListeners() {
    return _listenerList.getListeners( ActionListener.class );
  } // end getActionListeners()

  /**
   * Return the contents of the JTextField.
   *
   * @return          the String contained in the TextField.
   */
  public String getText() {
    return _text.getText();
  } // end getText()

  /**
   * Remove the given ActionListener from the list of listener that listen
   * on this component.
   *
   * @param l         listener to remove from the List.
   */
  public synchronized void removeActionListener(ActionListener l) {
    _listenerList.remove( ActionListener.class, l );
  } // end removeActionListener()

  /**
   * Enable/Disable this JLabelledBrowser.
   *
   * @param state     true to enable, false to disable.
   */
  public void setEnabled( boolean state ) {
    // disable the button and the text field
    _button.setEnabled( state );
    // Both are cleared, so the field can neither be typed in nor focused. The label and this panel
    // itself are left unchanged.
    _text.setEditable( state );
    _text.setEnabled( state );
  } // end setEnabled()

  /**
   * Set the name of the file that the user will be restricted to choosing.
   *
   * @param fileName     the name of the file.
   */
  public void setFileName( String fileName ) {
    // Affects only what the filter accepts from now on. The chooser's starting directory, taken
    // from the name in the constructor, stays the same.
    _fileName = fileName;
  } // end setFileName()

  /**
   * Set the FileSelectionMode.
   *
   * @param selMode     the FileSelectionMode.
   */
  public void setFileSelectionMode( int selMode ) {
    // Overrides the mode set in the constructor; the name filter installed there stays in place.
    _browser.setFileSelectionMode(selMode);
  } // end setFileSelectionMode

  /**
   * Set the filters allowed on this browser.
   *
   * @param filters     a list of BrowserFilters that define which files
   *                    the user can select.
   */
  public void setFilters( BrowserFilter [] filters ) {
    // filters must not be null. Each entry is added to the chooser's existing choosable filters;
    // none are removed.
    int i;
    for (i=0; i<filters.length; i++)
      _browser.addChoosableFileFilter( filters[i] );
  } // end setFilters()

  /**
   * Set the text of the label.
   *
   * @param text     the text of the label.
   */
  public void setLabel( String text ) {
    _label.setText( text );
  } // end setLabel()

  /**
   * Set the text in the TextField.
   *
   * @param text    the text to put in the TextField.
   */
  public void setText(String text) {
    _text.setText(text);
  } // end setText

  /**
   * Set the tool tip of the components.
   *
   * @param text    the text of the tool tip.
   */
  public void setToolTipText( String text ) {
    // This runs at the end of the constructor, when _label, _text and _browser already exist. The
    // button keeps its own "Browse" tool tip.
    super.setToolTipText( text );
    _label.setToolTipText( text );
    _text.setToolTipText( text );
    // A null text clears the tool tips but leaves the last dialog title in place.
    if ( text != null )
      _browser.setDialogTitle( text );
  } // end setToolTipText

  //--------------------------------------------------------------------------
  //                             PROTECTED METHODS
  //--------------------------------------------------------------------------

  /**
   * Notify all of the listeners of an ActionEvent.
   */
  protected void _fireActionPerformed() {
    // Copies the Shift/Ctrl state of the key press or click that caused this event; it stays 0
    // when the current event has none.
    int modifier = 0;
    AWTEvent e = EventQueue.getCurrentEvent();
    if ( e instanceof InputEvent )
      modifier = ( (InputEvent) e ).getModifiers();
    else if (e instanceof ActionEvent )
      modifier = ( (ActionEvent) e ).getModifiers();
    // The command string is the field's text, so listeners get the chosen path from the event
    // itself.
    ActionEvent event =
      new ActionEvent( this,
                       ActionEvent.ACTION_PERFORMED,
                       _text.getText(),
                       EventQueue.getMostRecentEventTime(),
                       modifier );

    // get the currently listed EventListeners
    Object [] listeners = _listenerList.getListenerList();

    // notify each listener of the event
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      // Slots alternate type, listener. Walking from the end notifies the most recently added
      // listener first.
      if (listeners[i] == ActionListener.class) {
        try {
          ( (ActionListener) listeners[i+1] ).actionPerformed( event );
        } catch (Exception ex) {
          // One failing listener is logged and does not stop the remaining ones from being
          // notified.
          Logger.report( ex );
        }
      } // end if
    } // end for
  } // end _fireActionPerformed()

  //--------------------------------------------------------------------------
  //                             PRIVATE METHODS
  //--------------------------------------------------------------------------

  /**
   * Determine whether the <code>JFileChooser</code> should show the file,
   * or whether it should be ignored.
   *
   * @param f         the File to check.
   * @return          true if a directory, or if the file's name matches
   *                  _fileName or its extension is in _extensions;
   *                  false otherwise.
   */
  private boolean _acceptFile(File f) {

    // list all of the directory contents
    if (f.isDirectory()) return true;

    // check whether the name matches _fileName
    if (   _fileName != null
        && _fileName.length() > 0
        && f.getName().equalsIgnoreCase(_fileName) )
      return true;

    // Check whether the extension matches _extensions
    if (_extensions != null) {
      // Extensions come back lowercased, so _extensions entries must be lowercase to match. A name
      // without an extension yields "", which matches only an empty entry.
      String extension =  _getExtension(f);
      for (int i = 0; i < _extensions.length; i++)
        if (extension.equals(_extensions[i]))
          return true;
    }
    // Reached for non-directories when neither the name nor the extension matched.
    return false;
  } // end _acceptFile

  /**
   * Handle the actionPerformed event received when the <code>JButton</code>
   * is pressed.
   */
  private void _browseButtonAction() throws HeadlessException {

    // set the wait cursor
    _parent.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

    // set the current directory in the flie chooser
    if (_text.getText().length() > 0) {
      // JFileChooser uses the parent directory when this names a file. A path that doesn't exist
      // leaves the chooser in the directory it showed last time.
      File chooserFile = new File(_text.getText());
      if (chooserFile.exists())
        _browser.setCurrentDirectory(chooserFile);
    } // end if

    // show the dialog
    if (_browser.showOpenDialog(_parent) == JFileChooser.APPROVE_OPTION) {

      // get the file the user selected
      File file = _browser.getSelectedFile();

      // set the name of the selected file
      _text.setText( file.getAbsolutePath() );

      // notify all of any listening
      _text.postActionEvent();
    } // end if

    // reset the cursor
    _parent.setCursor( Cursor.getDefaultCursor() );
  } // End _browseButtonAction

  /**
   * Get the file's extension, which is the text after the last '.' in the
   * filename.  If no period,  or if the period is the last character,
   * then return an empty string.
   *
   * @return           the file's extension.
   */
  private static String _getExtension( File f ) {
    // Only the last path element is examined, never the directories above it.
    String filename = f.getName();
    int i = filename.lastIndexOf('.');
    // Requiring i > 0 gives dot-files no extension: ".profile" gives "", "name." gives "", and
    // "a.tar.GZ" gives "gz".
    if (i>0 && i<filename.length()-1) {
      return filename.substring(i+1).toLowerCase();
    }
    return "";
  } // End _getExtension

  /**
   * Return the descriptive text of the filter.  To do this, we check
   * whether it is a file or directory and what the start of the file
   * name and extension is if one has been requested.  If nothing has been
   * requested, then return null.
   *
   * @return           the description to show for this FileFilter.
   */
  private String _getFileDescription() {
    // is this a directory?
    if (_directoryOnly)
      return  "Directory" + _fileName;

    // is this a file?
    else if (_fileName != null)
      return  "File " + _fileName;

    // maybe the user had extension filter?
    else if (_extensions == null)
      return null;

    // try to put together the string from the extension
    else {
      // For {"txt", "log"} this builds "*.txt,*.log"; an empty array gives "".
      String ret = "";
      int i;
      for (i=0; i < _extensions.length; i++)
        if (i != (_extensions.length - 1))
          ret += "*." + _extensions[i] + ",";
        else
          ret += "*." + _extensions[i];
      return  ret;
    } // end if
  } // End _getFileDescription

} // end class JLabelledBrowser
