package com.emc.services.debugservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxEditorPane;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxSplitPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

/**
 * This panel is added to the debug service and responsible for rendering the
 * Logging UI   
 */
final public class FxLogConfigurationEditor extends FxPanel implements IFxDebugPanel, KeyListener, ActionListener
{

	
	
	/**
	 * configedited marks editor text that has not been applied. index is the last accepted combo
	 * entry, restored when the user declines a switch.
	 */
	private boolean 		 configedited;
	private int				 index;
	private FxPanel 		 _mainPane;
	private BorderLayout 	 _mainLayout;
	private FxScrollPane 	 _scrollPane;
	private FxButton 		 _applyButton;
	private FxPanel 		 _jPanelButtons;
	private String			 _userHome; /* Path of the user defined configuration file */
	private File			 _file; /* User Defined Configuration File */
	private FxEditorPane 	 _editorpane;
	private FxLabel			 _label;
	private FxComboBox 		 _comboBox; /* To Allow the User to make a selection of log configuration templates. */
	private FxSplitPane 	 _topPane;
	private String 			 _comboBoxText;

	public FxLogConfigurationEditor()
	{
	}
	/**
	 * All fields are built here rather than in the constructor, so an unInitialize and initialize
	 * cycle rebuilds them.
	 */
	public void initialize()
	{
		super.initialize();
		// Do Init 
		configedited = false;
		index 			 = 0;
		_mainPane 		 = new FxPanel();
		_mainLayout 	 = new BorderLayout();
		_scrollPane 	 = new  FxScrollPane();
		_applyButton 	 = new FxButton("Apply Configuration File to Logger");
		_jPanelButtons	 = new FxPanel();
		// Full path of the user-defined file (log directory plus file name). The File object is
		// only used to test whether it exists.
		_userHome 		 = _getUserHome();
		_file 			 = new File(_userHome);
		_editorpane 	 = new FxEditorPane();
		_label 			 = new FxLabel("Select Configuration Templates ");
		_comboBox 		 = new FxComboBox();
		_topPane 		 = new FxSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		_comboBoxText 	 = "Current Configuration Loaded into the Log Manager";
		_label 			 = new FxLabel("Select Configuration Templates ");
		
		// Set the Layout
		this.setLayout(new BorderLayout());
		
		// Must run after the fields above exist, since it wires them together and registers
		// listeners.
		_jbInit();
		File[] lst = null;
		try
		{
			lst = FxServiceFactory.getInstance()
				.getServiceClassLoader()
					.getConfigDirectoryList("logging");
		}
		catch(Exception e)
		{ 
			FxCoreLogManager.getCoreLogger(this).exception("Init Error", e);
		}
		// If listing fails, lst stays null and the combo box is not filled. The editor still shows
		// the current configuration set in _jbInit.
		if(null != lst)
		{
			String[] fileNames = new String[lst.length];
			for(int i = 0; i < lst.length; i ++)
			{
				fileNames[i] = lst[i].getName();
			}
			initializeComboBox(fileNames);
		}
	}
	
	/**
     * Un-Initializes the on screen Configuration Editor.
	*/	
    public void unInitialize()
    {
    	super.unInitialize();
    	removeAll();
    	_label 			 = null;
    	_mainPane 		 = null;
		_mainLayout 	 = null;
		_scrollPane 	 = null;
		_applyButton 	 = null;
		_jPanelButtons	 = null;
		_userHome 		 = null;
		_file 			 = null;
		_editorpane 	 = null;
		_comboBox 		 = null;
		_topPane 		 = null;
		_comboBoxText 	 = null;
    }

    /**
     * Get the user-friendly alias name of this object.
     * 
     * @return Name of the object.
     */
    public String getName()
    {
    	return "Logging";
    }
	private void _jbInit()
	{		
		// Typing in the editor marks the configuration edited through keyTyped.
		_editorpane.addKeyListener(this);
		_scrollPane.getViewport().add(_editorpane);
		_mainLayout.setVgap(5);
		_mainPane.setLayout(_mainLayout);
		_jPanelButtons.add(_applyButton, null);
		_mainPane.add(_jPanelButtons,BorderLayout.SOUTH);
		_mainPane.add(_scrollPane, BorderLayout.CENTER);
		_topPane.add(_label);
		_topPane.add(_comboBox);
		_topPane.setBorder(BorderFactory.createTitledBorder("Configuration Templates"));
		_scrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder("Currently Selected Configuration"));
		_mainPane.add(_topPane, BorderLayout.NORTH);
		// Apply stays disabled until the text is typed into or a file is loaded.
		_applyButton.setEnabled(false);
		_editorpane.setText(FxCoreLogManager.getInstance().getCurrentConfiguration());
		_applyButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					_applyButtonActionPerformed(e);
		}
			});
		
		// Add a listener to the combo-Box
		_comboBox.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e)
					{
						_comboboxActionPerformed(e);
								  
		}
			});
		
		this.add(_mainPane);
    
	}
	
	private String _getUserHome()
	{
		return FxCoreLogManager.getInstance().getLogFileDir()
			+ FxCoreLogManager.getInstance().getUserDefinedFileName();
	}
	
	@Override
	public void keyTyped(KeyEvent arg0)
	{
		// Any typed key counts as an edit; the text is not compared with what was loaded.
		_applyButton.setEnabled(true);
		configedited = true;
	}

	
	@Override
	public void keyPressed(KeyEvent arg0)
	{
		// Empty by Design
	}

	
	@Override
	public void keyReleased(KeyEvent arg0)
	{
		// Empty by Design
	}

	
	@Override
	public void actionPerformed(ActionEvent arg0)
	{
		// Empty by Design
	}
	private void _applyButtonActionPerformed(ActionEvent Event)
	{
		// Cleared before asking; the No branch sets it back.
		configedited = false;		
		int choice  = FxOptionPane.showConfirmDialog(_mainPane, "Do you " +
			  "want to apply the file to the Log Manager? BEWARE of any file " +
  					"output locations. It may be different than the current" +
  					" configuration.", "Confirm Action",JOptionPane.YES_NO_OPTION);
		if (choice ==JOptionPane.YES_OPTION)
		{
			String eText = _editorpane.getText();
			boolean  result = false;
			
			// Create Streams
			InputStream byteStream = null;
			BufferedInputStream _stream = null;
			
			try
			{
				// Read the Text as a Byte Array
				byteStream=new ByteArrayInputStream(eText.getBytes("UTF-8"));
				_stream = new BufferedInputStream(byteStream);
			}
			catch (UnsupportedEncodingException e)
			{
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
			
			// Apply the Config
			result = FxCoreLogManager.getInstance().loadConfig(_stream, false);
			try
			{
				byteStream.close();
				_stream.close();
			}
			catch(Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).exception("Close Error", e);
			}
			
			// Set the Button to Off
			_applyButton.setEnabled(false);
			// On failure the editor text is kept, so the user can correct and apply it again.
			if(!result)
			{
				configedited = true;
				FxOptionPane.showMessageDialog(
							_mainPane, "Configuration File Could Not Be Loaded");
			}	
		}
		else
		{
			configedited = true; // Return to old State
		}
	}
	
	/**
	 * If the user selects the user defined Configuration file, load that file
	 * into the editor pane. If the user selects one of the packaged
	 * configuration templates, load that template into the editor. If the user
	 * selects the current configuration entry after editing, ask before
	 * discarding the changes.
	 * @param Event The combo box action event.
	 */
	private void _comboboxActionPerformed(ActionEvent Event)
	{
		// -1 means nothing is selected, for example while the list is being cleared.
		if(_comboBox.getSelectedIndex()!= -1)
		{
			// Entries are the fixed current-configuration label, the user file path, or a template
			// name. The label must be tested first.
			if(_comboBox.getSelectedItem().equals(_comboBoxText))
			{
				if(configedited)
				{
					int choice = 
						FxOptionPane.showConfirmDialog(_mainPane, 
							"The Current File has been edited. Do you want " +
								"to Discard All Changes and Fallback to the " +
									"Current Configuration", 
									"Confirm Action",
									JOptionPane.YES_NO_OPTION);
					if(choice == JOptionPane.YES_OPTION)
					{	
						// Index 0 is always the fixed label, because initializeComboBox adds it
						// first.
						index = 0;
						_applyButton.setEnabled(false);
						_editorpane.setText(FxCoreLogManager.getInstance().getCurrentConfiguration());
						configedited = false;
					}
					else
					{
						_comboBox.setSelectedIndex(index);
					}
				}
				else
				{
					index = 0;
					_applyButton.setEnabled(false);
					_editorpane.setText(FxCoreLogManager.getInstance().getCurrentConfiguration());
					configedited = false;
				}
			}
			else if(_comboBox.getSelectedItem().equals(_userHome)
					&& _file != null
						&& _file.exists())
			{
				FileReader reader = null;
				try
				{
				int choice = this._reloadConfirmation();
				if((choice == JOptionPane.YES_OPTION))
				{
					reader = new FileReader(_userHome);
					_editorpane.read(reader, "text/plain");
					_applyButton.setEnabled(true);
				    // index changes only after the user accepts, so declining restores the
				    // previous entry.
				    index = _comboBox.getSelectedIndex();
				}
				else
				{
		    		_comboBox.setSelectedIndex(index); 
				}
				}
				catch (IOException  e)
				{
					FxOptionPane.showMessageDialog(_mainPane, 
							"Cannot Open the Configuration file. It may be " +
								"Corrupt or Locked by another Process", 
								"Cannot Open File", JOptionPane.INFORMATION_MESSAGE);
				}
				finally
				{
					try
					{
						if (null != reader)
						{
							reader.close();
						}
					}
					catch(IOException e)
					{
						FxCoreLogManager.getCoreLogger(this).exception("Reader Close Error",e);
					}
					reader = null;
				}
			}	
			else
			{
			
			// The User wants to try to read File from the package 
			int choice = this._reloadConfirmation();
			if(choice  == JOptionPane.YES_OPTION)
			{
				_applyButton.setEnabled(true);
				// Template names come from the "logging" config directory list and are loaded from
				// the same folder through the service class loader.
				String filePath = "config/logging/"+
					_comboBox.getSelectedItem();
				InputStream _stream = FxServiceFactory.getInstance()
					.getServiceClassLoader().getResourceAsStream(filePath);
				index = _comboBox.getSelectedIndex();
				try
				{
					// A missing resource gives a null stream; the failure is caught below and
					// reported to the user.
					_editorpane.read(_stream, "text/plain");
					_stream.close();
				}
				catch(Exception e)
				{
					_unreadableFileMessage();
				}
			}
			else
			{
				_comboBox.setSelectedIndex(index);
			}
			}	
		}
	}
	
	/**
	 * Ask User to confirm Reload. Make sure that they know about all changes
	 * made will be lost.
	 * @return The option chosen in the confirm dialog.
	 */
	private int _reloadConfirmation()
	{
		return FxOptionPane.showConfirmDialog(_mainPane, 
				"Do you want to reload this file from the template." +
					"All previously made changes will be lost", 
					"Confirm Action", 
					JOptionPane.YES_NO_OPTION);
	}
	
	/**
	 * Display an error if for some reason the chosen file stream cannot be opened
	 */
	private void _unreadableFileMessage()
	{
		FxOptionPane.showMessageDialog(_mainPane, 
				"Cannot Open the Configuration file. It may be Corrupt or" +
					" Locked by another Process", "Cannot Open File", 
					JOptionPane.INFORMATION_MESSAGE);
	}
	/**
	 * Order: the label at 0, the user file at 1 if it exists, then templates in directory-list
	 * order.
	 */
	private void initializeComboBox(String [] fileNames)
	{
		_comboBox.removeAllItems();
		_comboBox.addItem(_comboBoxText);
		if(_file != null && _file.exists())
		{
			_comboBox.addItem(_userHome);
		}
		for(int i=0; i<fileNames.length; i++)
		{
			_comboBox.addItem(fileNames[i]);
		}
		_editorpane.setText(FxCoreLogManager.getInstance().getCurrentConfiguration());
		// Records the combo's current selection as the entry to restore when a switch is declined.
		index = _comboBox.getSelectedIndex();
	}
}
