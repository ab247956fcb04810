package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Editor.JNfxTextFieldCellEditor;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.Renderer.JNfxTextFieldCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Wizard step listing the chosen source LUNs with an editable mirror name and image LUN name for
 * each. On leaving it stores both maps, keyed by LU WWN, in the wizard data.
 */
public class MirrorviewConfigPage
  extends JNfxWizardStep implements TableModelListener
{
	// Table of the selected source LUNs.
    private	JNfxTable  _selectedLUNTable = new JNfxTable(false); 
    private JNfxTableModel _selectedLUNTableModel = new JNfxTableModel();
    private boolean _columnsSized = false;  

    private JNfxResourceManager _rscMgr = null;
    WizardNavigator             _nav    = null;
    
    // Set when input is invalid, and controls next navigation
    boolean _isInvalidInput = false;
    // Set when the invalid warning has been displayed to the user.
    //  It prevents repeated violation notification until the user
    //  corrects the input
    boolean _updateDisplayedError = false;
    
    JTextArea     _instructionText   = new JTextArea();
    BorderLayout  _borderLayout1 = new BorderLayout();
    Border _border1;
    JPanel         _textPanel       = new JPanel();
    JPanel         _buttonPanel     = new JPanel();
    JPanel        _controlPanel    = new JPanel();
    BorderLayout  _borderLayout5     = new BorderLayout();
    JScrollPane	  _lunScrollPane   = new JScrollPane();  
    BorderLayout  _borderLayout2     = new BorderLayout();
    BorderLayout  _borderLayout3     = new BorderLayout();
    JLabel        _spaceLabel        = new JLabel();
    JPanel       _troubleshootingPanel  = new JPanel();
    BorderLayout  _borderLayout7         = new BorderLayout();
    JNfxHelpLink    _troubleshootingLink   = new JNfxHelpLink();
    JPanel          _linkPanel             = new JPanel();
    BorderLayout    _borderLayout8         = new BorderLayout();
    private JNfxTextFieldCellEditor _tableEditor = new JNfxTextFieldCellEditor();

    
    //Template data 
    private ArrayList _checkedSourceLUs = null;
     private ArrayList _servers          = null;   
    /**
     * Values stored in _mirrorType and passed to MirrorviewHelper.getMirrorFeature.
     */
    final int ASYNC_MIRROR_TYPE = 0;
	final int SYNC_MIRROR_TYPE =  1;
	private int _mirrorType = ASYNC_MIRROR_TYPE;
	private int _luncount = 0;
	private int _maxMirrorNameLength = 0;
	private JEV_SPSubsystem _subsystem = null; 
    private JNavi_MirrorFeature _feature = null;
    
    
    
    //Default maximum mirror name length for asynchronous mirrors.
    final static protected int FAR_MAX_MIRROR_NAME_LENGTH =  35;
    //For Sync Mirrors the max length of mirror name cannot exceed 64 characters.
    final static protected int SYN_MAX_MIRROR_NAME_LENGTH =  64;
    final static protected String ELLIPSIS = "...";    
    
    protected JNfxVersionManager  _versionManager = JNfxVersionManager.getInstance();
    
	protected void jbInit()
	  {
		// Resources must be loaded before any of the strings below are looked up.
		_rscMgr = getResources();
		
		_border1 = BorderFactory.createEmptyBorder(5,0,5,0);
		setLayout(_borderLayout1);
		_instructionText.setBorder(_border1);
		_instructionText.setFont(getFont());
		_instructionText.setOpaque(false);
		_instructionText.setEditable(false);
		_instructionText.setLineWrap(true);
		_instructionText.setWrapStyleWord(true);
		_instructionText.setText(this.getDescription());
		_instructionText.setFocusable(false);
		
		// Set up the troubleshooting link
		_troubleshootingPanel.setLayout(_borderLayout7);
		_troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
		_troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_CONFIG_HELP_ID"));
		_linkPanel.setLayout(_borderLayout8);
		_linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
		_troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);
		
		_buttonPanel.add(_troubleshootingPanel, BorderLayout.CENTER);
		
		_textPanel.setLayout(_borderLayout3);
		_controlPanel.setLayout(_borderLayout5);
		
		// Vertical gap between instructionsText and spaceLabel
		_borderLayout3.setVgap(3);
		
		_spaceLabel.setText(" ");
		    
		_textPanel.add(_instructionText , BorderLayout.NORTH);
		_textPanel.add(_spaceLabel,BorderLayout.SOUTH);
		add(_textPanel , BorderLayout.NORTH);
		
		_controlPanel.add(_buttonPanel, BorderLayout.NORTH);
		_controlPanel.add(_lunScrollPane, BorderLayout.CENTER);
		
		// Set the background of the JViewport to be the same as the JTable
		_lunScrollPane.getViewport().setBackground(_selectedLUNTable.getBackground());
		
		// Add the LU table to the scroll pane
		_lunScrollPane.getViewport().add(_selectedLUNTable);
	   
	    // Add the control panel to the wizard and fill it
		add(_controlPanel, BorderLayout.CENTER);
		// Runs last, after the scroll pane holds the table.
		_initializeTable(); 
	  
	  }
	  
	  private void	_initializeTable()
	  {
	  	try
	  	{
	  		String szSourceHeader = _rscMgr.getString("SOURCE_NAME");
	  		String szMirrorHeader = _rscMgr.getString("MIRROR_NAME");
	  		String szLUNHeader    = _rscMgr.getString("LUN_NAME");
	  		String szHeader[] = {szSourceHeader, szMirrorHeader, szLUNHeader};
	  		
			_selectedLUNTableModel.setHeader(szHeader);		
			_selectedLUNTable.setModel(_selectedLUNTableModel);
			_selectedLUNTable.setEnabled(true);
			_selectedLUNTable.setTableSortable();		
			 // Mirror name and image LUN name are editable, while the source name stays read-only.
			 _selectedLUNTableModel.setColumnEditable(1);
			 _selectedLUNTableModel.setColumnEditable(2);
			 // Table edits re-evaluate whether Next is enabled.
			 _selectedLUNTableModel.addTableModelListener(this);
			
			_selectedLUNTable.setRowHeight(25);
			_selectedLUNTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			_selectedLUNTable.setRowMargin(3);
			_selectedLUNTable.setShowHorizontalLines(true);
			_selectedLUNTable.setShowVerticalLines(true);
			// A keystroke goes straight into the cell editor component.
			_selectedLUNTable.setSurrendersFocusOnKeystroke(true);			
	  	}
	  	catch(Exception e)
	  	{
	  		JNfxLog.handleException(e, "MirrorviewConfigPage._initializeTable()");
	  	}
	  }
	  private void	_populateTable()
	  {
	  	try
	  	{
			_selectedLUNTableModel.removeAllRows();		
			//Make sure that the editor is reset
			_tableEditor.cancelCellEditing();		
			
	  		//Populate Each Row in the table with the LU name, Mirror Name and Image LU name
	  		int nTotal = _checkedSourceLUs.size();
	  		JEV_LU lu = null;
	  		String szLUName = null, szMirror = null, szImageLU = null;
	  		// Only the first server's host name is used for every row. An empty or missing server
	  		// list ends population in the outer catch, leaving the table empty.
	  		String szHostName = ((JEV_Server)(_servers.get(0))).HostName();
	   
	  		//Mirror names already used in this table
	  		Vector usedMirrorNamesTbl = new Vector();
	   
	  		//Unique Mirror name
			int endIndex = 0;
			StringBuffer aMirrorName;
	  		
	  		for( int i = 0; i < nTotal; i++)
	  		{
	  		
	  			// A failure on one LU skips only that row.
	  			try
	  			{
	  				lu 	    =(JEV_LU)_checkedSourceLUs.get(i);
					szLUName = lu.Name();
					szMirror = getMirrorName(szHostName , szLUName);
					// Computed after getMirrorName, which sets _maxMirrorNameLength. Eight
					// characters are kept free for "_" plus the counter, so with a limit of 35 at
					// most 27 characters of the name survive before the suffix.
					endIndex =  _maxMirrorNameLength - 8;
	  			
				  	//MirrorCLI will return an error if the Mirror Name is longer than the maximum mirror name length.
				  	//Truncate the name to leave room for the uniqueness modifier.
					int uniquenessModifier =0;
				
					// Each pass starts from the name the previous pass produced, so suffixes build
					// on each other. For example, "A" becomes "A_0", then "A_0_1".
					while(usedMirrorNamesTbl.contains(szMirror)){
					
						aMirrorName = new StringBuffer(_maxMirrorNameLength);
					
						//Truncate the name if needed and append "_" plus the uniqueness modifier:
						if ((szMirror.length()) < endIndex) {
							aMirrorName.append(szMirror);    
						} else {
							aMirrorName.append(szMirror.substring(0,endIndex));
						}
					
						aMirrorName.append("_");
						aMirrorName.append(Integer.toString(uniquenessModifier));
					
						szMirror = aMirrorName.toString();
					
						//Check that the newly assumed szMirror doesnt already exist. 
						if(MirrorviewHelper.isDuplicateMirrorName(_feature, szMirror)){
							// The candidate also clashes with a mirror that already exists on the
							// array, so the helper derives another name within the same length
							// limit.
							szMirror = MirrorviewHelper.uniqueMirrorNameGenerator(_feature, szMirror,_maxMirrorNameLength);
						} 
					
						uniquenessModifier++;
					
					}
					
				
					// Recorded only after it is unique, so a later row whose host and LUN give the
					// same name gets a suffix.
					usedMirrorNamesTbl.add(szMirror);
	  			
					szImageLU = getSecondaryLUNName(szHostName, szLUName);
										
					Object[] rowData = {
		                    szLUName,
		                    szMirror,
		                    szImageLU
		            		};
		            
		            _selectedLUNTableModel.addRow(rowData, lu);
	  			}
	  			catch(Exception e)
	  			{
	  				JNfxLog.handleException(e, "processing a server in MirrorviewConfigPage._populateTable()");
	  			}
	  		}
	  	}
	  	catch(Exception e)
	  	{
	  		JNfxLog.handleException(e, "MirrorviewConfigPage._populateTable()");
	  	}
	  	
	  }
	  
	  public void updateDisplay()
	  {
	  	// Initialize _nav at this point, since _nav is not
        // guaranteed to be ready when jbInit() is called.
        if (_nav==null) 
        	_nav = getDataModel().getWizardNavigator();
	  	// Widths, renderers and editors are set only on the first display, when the scroll pane
	  	// has its real width.
	  	if(false == _columnsSized)
	  	{
	  		//Set up the table
	  		int total = _lunScrollPane.getWidth();
			// Source takes 10% and the other two columns split the rest evenly. A width of 600
			// gives 60, 270 and 270.
			final int one = (int)(total * 0.1);
			final int two = (int)((total -one) * 0.5);
			final int three = (int)((total -one) * 0.5);
			_selectedLUNTable.setColWidth(0, one);
			_selectedLUNTable.setColWidth(1, two);
			_selectedLUNTable.setColWidth(2, three);	
			TableColumnModel tableColModel = _selectedLUNTable.getColumnModel();
			
			//MirrorName Cell
			TableColumn colAccessData = tableColModel.getColumn(1);
			colAccessData.setCellRenderer(new JNfxTextFieldCellRenderer());
			colAccessData.setCellEditor(_tableEditor);

			//Image Name Cell
			colAccessData = tableColModel.getColumn(2);
			colAccessData.setCellRenderer(new JNfxTextFieldCellRenderer());
			colAccessData.setCellEditor(_tableEditor);
			  
			_columnsSized = true;
	  	}
	  	
	   	// The table is rebuilt only when arriving forward and not straight after a failed
	   	// validation. Going back to this page, or redisplaying it after an error, keeps the user's
	   	// edits.
	   	if(true == isDirectionForward() && false == _updateDisplayedError)
	   	{
	   		//Populate the Table
	   		WizardData data = getDataModel();
	   		_checkedSourceLUs = (ArrayList)data.getWizardData("SourceLUs");
	   		_servers    	= (ArrayList)data.getWizardData("servers");
	   		_subsystem 		 = (JEV_SPSubsystem) this.getDataModel().getWizardData("storage system");
	   		
	   		String szMirrorType = (String) data.getWizardData("MirrorType");
	   		_luncount = 0;
	   		
	   		// MirrorType must be present, and it is compared with the localized resource string.
	   		// Any value other than the async one counts as sync.
	   		if (szMirrorType.equals(_rscMgr.getString("ASYNC_TYPE"))) {
	   			_mirrorType = ASYNC_MIRROR_TYPE;
	   		} else {
	   			_mirrorType = SYNC_MIRROR_TYPE;
	   		}
	   		
	   		if(null != _checkedSourceLUs)
	   			_luncount = _checkedSourceLUs.size();
	   		//Reset the sort column before populating
	   		_selectedLUNTableModel.setSortableColumn(-1,true);
	   		//Populate the Table
			_populateTable();
		    //Sort the Table by Mirror Name 	   
			  _selectedLUNTableModel.setSortableColumn(1,true);		
	   	}
	   	// Cleared here so that only the single redisplay after an error skips repopulation.
	   	_updateDisplayedError = false;
	   	  // If the next button should be enabled or not
        _nav.setNextEnabled(_shouldNextBeEnabled());
	  }
		/**
		 * Update the data model with values that the user
     	 * entered. 
		 */
		public void updateDataModel(boolean validate)
		{
		    //Initialize
		    // Indicate that WizardPanel.getNext() should return the
            // step that is indicated *if* one was indicated.
            _isInvalidInput = false;
            
            if (validate) 
            {
		        int selectedRow    = -1;
            	int selectedColumn = -1;
            
		        	selectedRow    = _selectedLUNTable.getEditingRow();
		            selectedColumn = _selectedLUNTable.getEditingColumn();
		            
		            //If User currently editing any cell, stop editing.
		            //By selection another cell, we are stopping the current editing of our desired cell.
		            //NOTE:When user enters value and Press TAB key to some cell, we can force editing off
		            //for current cell by using the code below.
		            if (_selectedLUNTable.getRowCount() > 0) {
		            int nextRow = ((selectedRow+1)%_selectedLUNTable.getRowCount());
		            int nextColumn = ((selectedColumn+1)%_selectedLUNTable.getColumnCount());
	            	_selectedLUNTable.editCellAt(nextRow, nextColumn);
		            //Set focus back to the cell that user was working with 
			        _selectedLUNTable.editCellAt(selectedRow, selectedColumn);
		            }
		        	
		        
			     // Check that the user's input is valid.
		        if (false == _validateFields()) 
		        {
		        	// _isInvalidInput makes getNext pass "invalid" to the state machine.
		        	// _updateDisplayedError stops the next updateDisplay from repopulating and
		        	// wiping what the user typed.
		        	_isInvalidInput = true;
		            _updateDisplayedError = true;
		            return;
		        }		
		        
		        
		        
		        WizardData data = getDataModel();
		        
		        int rowCount = _selectedLUNTableModel.getRowCount();
		        
		        Hashtable mirrorTbl =  new Hashtable();
		        Hashtable imageLUTbl = new Hashtable();
		        
		        JEV_LU lun = null;
		        for (int i=0; i < rowCount; i++){
		        	lun = (JEV_LU) _selectedLUNTableModel.getItemData(i);
		        	String wwn = null; 
		        	try {
		        		// Keys are lower-cased WWNs, so later lookups do not depend on case.
		        		wwn = lun.WWN().toLowerCase();
		        	} catch(Exception e) {
		        		JNfxLog.handleException(e, "MirrorviewConfigPage.updateDataModel()");
		        		continue;
		        	}
		        	
		        	// Columns 1 and 2 are mirror name and image LUN name, in header order.
		        	mirrorTbl.put(wwn, (String)_selectedLUNTableModel.getValueAt(i, 1));
		        	imageLUTbl.put(wwn, (String)_selectedLUNTableModel.getValueAt(i, 2));
		        }
		        
		        //Get currently selected mirror type
		        String szMirrorType = (String) data.getWizardData("MirrorType");
		        
		        //Set the new values in the dataModel
		        data.putWizardData("MirrorName", mirrorTbl);
				data.putWizardData("ImageLUNName", imageLUTbl);
				
		    }
		} 
		
		
		  /**
		   * Next is always enabled; bad input is caught in updateDataModel instead.
		   */
		  public boolean _shouldNextBeEnabled()
		  {
		      return true;
		  }
		  
		  /**
		   * Checks every row and collects all messages into one error box. Row numbers in messages
		   * start at 1.
		   */
		  public boolean    _validateFields()
		  {
		    	boolean bReturn = true, isNull = false;
		    	
		    	int nRowCnt = _selectedLUNTableModel.getRowCount();
		    	
		    	String szMirrorName = null, szLUName = null;
		    	String szUnavailable = _rscMgr.getString("UNAVAILABLE");
		    	
		    	Vector msg = new Vector();
		    	
		    	Vector enteredMirrorNames = new Vector();
		    	
		    	for(int i=0; i< nRowCnt; i++)
			   	{
			   		isNull = false;
			   		//mirror name
			   		szMirrorName = (String)_selectedLUNTableModel.getValueAt(i, 1);
			   		
			   		//If mirror name cell is empty
			   		if(szMirrorName.trim().equals(""))
			   		{
			   			String message = _rscMgr.getString("CONFIG_INVALID_MIRRORNAME_ENTRY");
			   			msg.add(new MessageFormat(message).format(
	                    				new Object[]{String.valueOf(i+1)}));
			   			bReturn = false;
			   			isNull = true;
			   		}
			   		
			   		//Image LUN Name field should not be empty
			   		szLUName = (String)_selectedLUNTableModel.getValueAt(i, 2);
			   		if(szLUName.trim().equals(""))
			   		{
			   			String message = _rscMgr.getString("CONFIG_INVALID_LUNNAME_ENTRY");
			   			msg.add(new MessageFormat(message).format(
	                    				new Object[]{String.valueOf(i+1)}));
			   			bReturn = false;
			   		}
			   		
			   		//check that mirror name is valid 
			   		if ((isNull == false) && (_isMirrorNameValid(szMirrorName) == false)) 
			   		{
			   			String message = _rscMgr.getString("CONFIG_INVALID_MIRRORNAME_LENGTH_ENTRY");
			   			msg.add(new MessageFormat(message).format(
	                    				new Object[]{String.valueOf(i+1),String.valueOf(_maxMirrorNameLength)}));
						bReturn = false;
			   		}
			   		// _feature is refreshed for each row. The duplicate check compares the name
			   		// against mirrors already on the array.
			   		_feature = MirrorviewHelper.getMirrorFeature(_subsystem, _mirrorType);
			   		if ((null != _feature) && (MirrorviewHelper.isDuplicateMirrorName(_feature, szMirrorName))) 
			   		{
			   			String message = _rscMgr.getString("CONFIG_DUPLICATE_MIRRORNAME_ENTRY");
			   			msg.add(new MessageFormat(message).format(
	                    				new Object[]{String.valueOf(i+1)}));
						bReturn = false;
			   		}
			   		
			   		//Check if the name has been already entered
			   		if(szMirrorName.length() > 0 && enteredMirrorNames.contains(szMirrorName.trim()))
			   		{
			   			String message = _rscMgr.getString("CONFIG_DUPLICATE_MIRRORNAME_ENTRY2");
			   			msg.add(new MessageFormat(message).format(
	                    				new Object[]{String.valueOf(i+1)}));
						bReturn = false;
			   		}
			   		else
			   		{
			   			enteredMirrorNames.add(szMirrorName.trim());
			   		}
			   	}
		   	
		    	
		   	if(false == bReturn)
		   	{
		   		String title = _rscMgr.getString("WIZARD_TITLE");
		   		int nTotal = msg.size();
		   		String szTotal = "";
		   		String endLine = "\n";
		   		
		   		for(int j=0; j<nTotal; j++)
		   		{
		   			szTotal += msg.get(j);
		   			szTotal += endLine;
		   		}
		   	 	JNfxMessageBox.showErrorMessage(szTotal,title); 
		   	}
		   	
			return bReturn;
		  }
		  
		  
		  
		  
		  //Method called when table data is changed
		  public void tableChanged(TableModelEvent e)
		  {
		  	try
		  	{
		  		if(_nav != null)
		  			_nav.setNextEnabled(_shouldNextBeEnabled());
		  	}
		  	catch(Exception oppss)
		  	{
		  		JNfxLog.handleException(oppss, "MirrorviewConfigPage.tableChanged()");
		  	}
		  }
		  
		  /** 
	         * This method returns the identity of the next 
	         * screen to show. Override this method to 
	         * indicate other branches of flow to take. 
	         * The default behavior just delegates to the 
	         * WizardData object.
	         */
		  public String getNext(boolean forward)
	        {
	            try {
	                ArrayList optionalConditions = new ArrayList(1);
	                // If we have an invalid input pass that condition to 
    	            // choose the next step
	                if (true == _isInvalidInput) 
    	                optionalConditions.add("invalid");
                	// The "invalid" condition lets the state machine choose a different step than
                	// the normal next one.
                	return getDataModel().getStateMachine().getNext(forward, optionalConditions);
            	}
            	catch(NullPointerException e)
            	{
            		JNfxLog.handleException(e, "MirrorviewConfigPage.getNext()");
            	}
            	// Reached only when the NullPointerException above was caught.
            	return null;
        	}
        /**
         * Clears the rows and releases the help link when the wizard is torn down.
         */
        public void onDestroy()
    	{
            _selectedLUNTableModel.removeAllRows();
            _troubleshootingLink.onDestroy();
	    }

        private String getMirrorName(String szHost, String szLUN) 
        {
        	String szFullmirrorName = null; 
        	 // Side effect: this sets _maxMirrorNameLength, which _populateTable and
        	 // _validateFields rely on.
        	 _maxMirrorNameLength =  (int)_getMaxMirrorNameLength();
        	//The mirror name may not be longer than the maximum mirror name length
        	int end = _maxMirrorNameLength -3;
        	StringBuffer sb = new StringBuffer(_maxMirrorNameLength);
        	sb.append((_rscMgr.getString("CONFIG_MIRROR_NAME")));
			sb.append(" ");
			sb.append(szHost);   
			sb.append(" ");
			sb.append(szLUN);
			
            if(sb.length() > _maxMirrorNameLength) {
            	szFullmirrorName = sb.substring(0,end).concat(ELLIPSIS);
            } else {
            	szFullmirrorName = sb.toString();
			} 
            
            //Check that the newly assumed szMirror doesnt already exist. 
			_feature = MirrorviewHelper.getMirrorFeature(_subsystem,_mirrorType);
			if(MirrorviewHelper.isDuplicateMirrorName(_feature, szFullmirrorName)){
				szFullmirrorName = MirrorviewHelper.uniqueMirrorNameGenerator(_feature, szFullmirrorName,_maxMirrorNameLength);
			}
            
            
            return szFullmirrorName;
        }
      
        private String getSecondaryLUNName(String szHost, String szLUN) 
        {
        	String szImageName 		= null;
        	String szImageReference = null;
        	String szImageSuffix 	= null;
        	
        	//The secondary LUN name has to be less than 64 characters
        	int imageNameLength = (szHost.length() + szLUN.length());
        	StringBuffer imageNameBuffer = new StringBuffer(imageNameLength);
        	imageNameBuffer.append(szHost);
        	imageNameBuffer.append(" ");
        	imageNameBuffer.append(szLUN);
        	
        	// When the host and LUN names together reach 55 characters,
    		// keep only their tail behind an ellipsis.
    		
    		StringBuffer sb = new StringBuffer(SYN_MAX_MIRROR_NAME_LENGTH);
        	sb.append((_rscMgr.getString("IMAGE_OF")));
			
            if(imageNameLength >= 55) {
            	sb.append(ELLIPSIS);
        		// Keeps the last 53 characters of host, space and LUN. A 20-character host and a
        		// 40-character LUN give a 60-character count, a 61-character buffer and a
        		// substring from index 8.
        		sb.append(imageNameBuffer.substring(imageNameLength-52));
        		szImageSuffix = sb.toString();
            } else {
            	sb.append(" ");
            	sb.append(imageNameBuffer.toString());  
            	szImageSuffix = sb.toString();
			} 
            
            return szImageSuffix;
        }
        
       /**
         * Method determines if a mirror name length is valid.
         * @param mirrorName The mirror name to check.
         * @return True if the mirror name is valid.
         *         False if the mirror name is invalid.
         */          
        protected boolean _isMirrorNameValid(String mirrorName)
        {
        	boolean isValidMirrorName = false;
        	// Empty names are invalid. Until getMirrorName has set the limit, it is 0 and every
        	// name fails.
        	if(mirrorName.length() > 0 && mirrorName.length() <= _maxMirrorNameLength) {
        		isValidMirrorName = true;
        	}
        	
        	return isValidMirrorName;
        	
        }
        /**
         * Method returns the maximum mirror name length, based on feature and CIMOM version.
         * @return long Maximum mirror name length
         */          
        protected long _getMaxMirrorNameLength()
        {
        	long rc = 0L;
        	
        	// On newer CIMOMs the limit comes from the feature. If that call throws, including
        	// when _feature is null, the per-type constant is used.
        	if (_versionManager.IsCimomAtLeastVersion(_subsystem.getNaviObject(), "6.24.0")) {
        		// Side effect: this also updates _feature.
        		_feature = MirrorviewHelper.getMirrorFeature(_subsystem,_mirrorType);
	        	try {
	        		// one less than the limit reported by the feature
	        		rc = _feature.MaxMirrorNameLength() - 1L;
	        	} catch (Exception ie) {
	        		if (_mirrorType == ASYNC_MIRROR_TYPE) {
	        			rc = FAR_MAX_MIRROR_NAME_LENGTH;	        		
	        		} else {
	        			rc = SYN_MAX_MIRROR_NAME_LENGTH	;        			
	        		}
					JNfxLog.handleException(ie, "MirrorviewConfigPage._getMaxMirrorNameLength()");
	        	}
	        } else {
        		if (_mirrorType == ASYNC_MIRROR_TYPE) {
        			rc = FAR_MAX_MIRROR_NAME_LENGTH;	        		
        		} else {
        			rc = SYN_MAX_MIRROR_NAME_LENGTH	;        			
        		}
        	}
        	
        	return rc;
        }
                
}
