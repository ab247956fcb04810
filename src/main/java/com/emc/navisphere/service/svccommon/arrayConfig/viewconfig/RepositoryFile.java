/*
 * Provides a chooser panel that lists array config XML files from a repository service in a combo
 * box, optionally only those for the system in the current scope. _getExtraContent reads the scope
 * id, adds a filter checkbox only when an id exists, and fills the combo through _addItems, which
 * queries the repository and collects items in a filter callback. Index 0 of the combo always
 * holds a prompt string. Picking a later entry passes that file's path to _setFileName, and going
 * back to the prompt clears it. _selIdx keeps the last index so the name is cleared only when the
 * selection actually changes.
 */
package com.emc.navisphere.service.svccommon.arrayConfig.viewconfig;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.navisphere.service.svccommon.smsRepository.SMSException;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;

public class RepositoryFile extends ConfigFileChooser
{

    private FxComboBox _repositorySelectionComboBox = null;
    private FxCheckBox  _onlyShowSelectedSystemChkBx = null;
    /**
     * Stays empty when the scope has no id, and in that case no filter checkbox is created.
     */
    private String _systemId = "";
    private String _promptString = "";    
    /**
     * Starts at -1, so the first event at the prompt index 0 counts as a change and clears the
     * file name.
     */
    private int     _selIdx = -1;

    
    public RepositoryFile(FxResourceBundle bundle)
	{
		super( bundle,"VIEW_REPOSITORY_XML_TEXT" );
		// Read here so _addItems can put it at index 0 of the combo.
		_promptString = _getBundle().getString("INITIAL_PROMPT");
		_initialize();
	}

    protected void _setInternalComponents(boolean booEnabled)
    {
        if( _onlyShowSelectedSystemChkBx != null )
        {
            if( _onlyShowSelectedSystemChkBx.isEnabled() != booEnabled )
            {
                _onlyShowSelectedSystemChkBx.setEnabled( booEnabled );
            }
        }
        if( _repositorySelectionComboBox != null )
        {
            if( _repositorySelectionComboBox.isEnabled() != booEnabled )
            {
                _repositorySelectionComboBox.setEnabled( booEnabled );
            }
        }

    }
    
    protected FxPanel _getExtraContent()
    {

        FxPanel returnMe = new FxPanel();

		returnMe.setLayout(new BoxLayout(returnMe, BoxLayout.Y_AXIS));

		// Get system id from current scope
		IFxScopeService fxscopeservice = (IFxScopeService)FxServiceFactory.getService( "ScopeService" );
		IFxScope scope = fxscopeservice.getCurrentScope();
		
        if(scope != null){
            Object scopeId = scope.getPropertyValue( "SCOPE_ID" );
            if( scopeId != null )
	        {
	            _systemId = scopeId.toString();
	        }
        }

        // The checkbox starts selected, so the first list shows only this system's files.
        if (_systemId != null && _systemId.length() > 0) {
            FxPanel tempPanel = new FxPanel(new BorderLayout());
		    tempPanel.add(Box.createHorizontalStrut(15), BorderLayout.LINE_START); // Add horizontal strut
		    _onlyShowSelectedSystemChkBx = new FxCheckBox(_getBundle().getString("FILTER_ON_SYSTEM_ID"));
            _onlyShowSelectedSystemChkBx.setSelected(true);

		    _onlyShowSelectedSystemChkBx.addActionListener(new ActionListener()
	        {
	            public void actionPerformed( ActionEvent e )
	            {
	                // Rebuilds the list; _addItems reads the checkbox state to choose between this
	                // system's files and all files.
	                _addItems(_systemId);
	            }
	        } );

		    tempPanel.add(_onlyShowSelectedSystemChkBx, BorderLayout.CENTER);
		    returnMe.add(tempPanel);
		    returnMe.add(Box.createVerticalStrut(6)); // Add vertical strut

        }

        _repositorySelectionComboBox = new FxComboBox();
		_addItems(_systemId);
		_repositorySelectionComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {

                int selIdx = _repositorySelectionComboBox.getSelectedIndex();
                // Index 0 is the prompt, so only higher indexes hold RepositoryXmlFile entries
                // that can be cast. For example, picking index 2 sets its path, and going from 2
                // back to 0 sets "".
                if (selIdx > 0) {
                    RepositoryXmlFile selectedItem = (RepositoryXmlFile)_repositorySelectionComboBox.getSelectedItem();
                    _setFileName(selectedItem.getFile());	
                }
                else {
                    if (selIdx != _selIdx) {
                        _setFileName("");
                    }
                }
                _selIdx = selIdx;

            }
        } );

		returnMe.add(_repositorySelectionComboBox);

        return returnMe;
    } // End of _getExtraContent()

    /**
     * Passes a filter whose matches callback collects items into xmlFileList as a side effect and
     * returns false. An item is kept if its plugin is "CXF", its serial number is non-empty, its
     * file exists, and either serialNo is empty or equals the serial number, ignoring case. Errors
     * on single items are logged and skipped; a query IOException is logged, and whatever was
     * collected is returned.
     */
    private Object[] _getRepositoryXmlFiles(final String serialNo) {

        final Vector xmlFileList = new Vector();

		INaviRepositoryFilter filter = new INaviRepositoryFilter() {
            public boolean matches(INaviRepositoryItem item) {
                String pluginName = item.getPluginName();
                String arraySerialNumber = item.getArraySerialNumber();
                if(pluginName.equalsIgnoreCase("CXF") && arraySerialNumber.length() > 0) {
                    RepositoryXmlFile arrayConfigXml = null;
					try
					{
                        
                        if (serialNo == null || serialNo.length()== 0) {
                            arrayConfigXml = new RepositoryXmlFile(item, true);
                        }
                        else if (serialNo.equalsIgnoreCase(arraySerialNumber)) {
                            arrayConfigXml = new RepositoryXmlFile(item, false);
                        }
						// Repository entries whose file is missing or is not a regular file are
						// left out.
						if(arrayConfigXml != null && arrayConfigXml.exists()) { // true if exists
						    xmlFileList.add(new RepositoryXmlFile(item, true));
						}
					}
					catch(Exception e)
					{
					    FxCoreLogManager.getCoreLogger(this).error("Unable to obtain XML file name from repository: " + e.getMessage());
					}
                }
                return false;
            } // End of matches()
        };
        
        try{
		    INaviRepository naviRepository = 
		        (INaviRepository)FxServiceFactory.getService( "Navisphere Repository" );
		    naviRepository.queryRepository( filter );
		} catch(IOException ioe){
		    FxCoreLogManager.getCoreLogger(this).error("Error while querying the repository:" + ioe.getMessage());
		}
		return xmlFileList.toArray();
    } // End of _getRepositoryXmlFiles()
    
    /**
     * Clears the combo, adds the prompt at index 0, then adds the repository files. With no
     * checkbox (no scope id), or with the box cleared, "" is passed and all CXF files are listed;
     * with the box ticked, only files whose serial number matches systemId are listed.
     */
    private void _addItems(String systemId) {
        if (_repositorySelectionComboBox.getItemCount() > 0 ) {
            _repositorySelectionComboBox.removeAllItems();
        }
        _repositorySelectionComboBox.addItem(_promptString);
        Object[] items = null;
        if (_onlyShowSelectedSystemChkBx != null && _onlyShowSelectedSystemChkBx.isSelected()) {
            items = _getRepositoryXmlFiles(systemId);
        }
        else {
            items = _getRepositoryXmlFiles("");
        }
        _repositorySelectionComboBox.addItems(items);
    }

    // Combo box entry for an array config XML file found in the
    // Navisphere Management repository.
    private class RepositoryXmlFile {
        File file = null;
        RepositoryXmlFile(INaviRepositoryItem item, boolean fileExist) throws SMSException {
			// Built from the item's "fileName" property; an SMSException thrown here reaches the
			// catch in the filter callback.
			file = new File(item.getProperty("fileName").toString());
        } // End of Constructor        

        boolean exists() {
            if(file.isFile() && file.exists())
                return true;
            return false;
            
        }

        String getFile() {
            return file.getAbsolutePath();
        }
        
        /**
         * The combo shows only the file name, so files with the same name in different folders
         * look the same.
         */
        public String toString() {
            return file.getName();
        } // End of toString()
    } // End of RepositoryXmlFile class

}
