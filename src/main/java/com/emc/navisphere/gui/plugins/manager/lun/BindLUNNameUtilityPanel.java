package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Lets the user choose between automatic LUN names and a typed base name, with an optional
 * starting number for the sequence when several LUNs are bound.
 */
public class BindLUNNameUtilityPanel extends JPanel
{
	private JNfxResourceManager _rscMgr = null ;
	
	public static final String NEW_LINE = System.getProperty( "line.separator" ) ;
	
	/**
	 * Compared against String.length(). Names reaching this check contain only characters 32 to
	 * 126, so each character is one byte.
	 */
	private static final int MAX_LUN_NAME_LENGTH_BYTES = 64;
	
	/**
	 * Trailing spaces widen the name label in the left-hand label column.
	 */
	private static final String USER_NAME_LABEL_SUFFIX="         ";
	
	private JNfxHelpLink _helpLink = null ;
	private JPanel _jPanelHelpLink = null;
	private JRadioButton _userNameRB = null;
	private JTextField _startingIDTextField = null;
	private JLabel _startingIDLabel = null;
	private JRadioButton _autoLUNNameRB = null;
	private ButtonGroup _rbGroup = null;
	private JLabel _userNameLabel = null;
	private JTextField _userNameTextField = null;
	
    
    //Version manager instance.
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance() ;
	
	
	
	private FxPanel _labelPanel = null ;
	private FxPanel _labelSubpanel1 = null ;
	private FxPanel _labelSubpanel2 = null ;
	
	private FxPanel _fieldPanel = null ;
	private FxPanel _fieldSubpanel1 = null ;
	private FxPanel _fieldSubpanel2 = null ;
	private FxPanel _topPanel = null ;
	private FxPanel _autoPanel = null ;
	private FxPanel _compPanel = null ;
	
	
	
	
	/**
	 * Shared by both radio buttons. Switching to automatic naming discards whatever was typed, so
	 * stale text cannot later feed into the names.
	 */
	private class RadioButtonsListener implements ActionListener
	{												
  		public void actionPerformed(ActionEvent actionEvent) 
  		{
			//If the user has selected auto lun name, clear and disable the input fields.
			if(_autoLUNNameRB.isSelected())
			{
				_userNameTextField.setText( "" ) ;
				_startingIDTextField.setText("");
				_userNameTextField.setEnabled(false);
				_startingIDTextField.setEnabled(false);
			}
			else
			{
				//If the user has selected user input then enable all the fields.
				_startingIDTextField.setEnabled(true);
				_userNameTextField.setEnabled(true);
			}
			
			
			// Tests the label's own visible flag. _hideStartingIDFields toggles the panels that
			// contain it, not the label itself.
			if (_startingIDLabel.isVisible()){
				_jPanelHelpLink.setVisible(true);
			} else {
				_jPanelHelpLink.setVisible(false);
			}
				
  		}
	}
	
	public BindLUNNameUtilityPanel()
	{
		_initialize();
		
	}
	
	/**
	 * Order matters: components must exist before layout, listeners and resetIDPanel touch them.
	 */
	private void _initialize() 
	{
		_initializeComponents();
		_layoutComponents();
		_addListeners();
		resetIDPanel();
	}
	
	/**
	 * Despite the name, true shows the fields. It toggles the starting ID label row and the panel
	 * holding the ID field and help link.
	 */
	private void _hideStartingIDFields(boolean flag)
	{
		_labelSubpanel2.setVisible(flag);
		_fieldSubpanel1.setVisible(flag);
	}
	
	private void _initializeComponents()
	{
		// Must be created first, because get_autoNameRadioButton and _getHelpLink read strings and
		// icons from it.
		_rscMgr = new JNfxResourceManager( "BindLUNNameUtilityPanel" ) ;

		_userNameRB = get_userNameRadioButton();
		
		_userNameLabel=new JLabel();
		_userNameLabel.setText(_rscMgr.getString("LUN_NAME")+ USER_NAME_LABEL_SUFFIX);
		

		_userNameTextField=get_userNamejTextField();

		_startingIDLabel=new JLabel();
		_startingIDLabel.setText(_rscMgr.getString("LUN_STARTING_ID"));
		_startingIDTextField=get_startingIDTextField();
		_autoLUNNameRB=get_autoNameRadioButton();
		
		_rbGroup=new ButtonGroup();
		_rbGroup.add(_userNameRB);
		_rbGroup.add(_autoLUNNameRB);
		
		//autoName should be always selected by default.
		_autoLUNNameRB.setSelected(true);
		
		_labelPanel = new FxPanel();
		_labelSubpanel1=new FxPanel();
		_labelSubpanel2=new FxPanel();
		_fieldPanel=new FxPanel();
		_fieldSubpanel1=new FxPanel();
		_fieldSubpanel2=new FxPanel();
		_topPanel=new FxPanel();
		_autoPanel=new FxPanel();
		_compPanel=new FxPanel();
		
	}
	
	private void _layoutComponents()
	{
		this.setLayout(new BorderLayout());
		
		_labelSubpanel1.setLayout(new BorderLayout());
		_labelSubpanel2.setLayout(new BorderLayout());
		_labelPanel.setLayout(new BorderLayout());
		
		_fieldSubpanel1.setLayout(new BorderLayout(0,1));
		_fieldSubpanel2.setLayout(new BorderLayout());
		_fieldPanel.setLayout(new BorderLayout(0,5));
		
		_topPanel.setLayout(new BorderLayout());
		_autoPanel.setLayout(new BorderLayout());
		_compPanel.setLayout(new BorderLayout());
		
		_labelSubpanel1.add(_userNameRB,BorderLayout.WEST);
		_labelSubpanel1.add(_userNameLabel,BorderLayout.CENTER);
		
		_labelSubpanel2.add(new JLabel(""),BorderLayout.WEST);
		_labelSubpanel2.add(_startingIDLabel,BorderLayout.EAST);
		
		_labelPanel.add(_labelSubpanel1,BorderLayout.NORTH);
		_labelPanel.add(_labelSubpanel2,BorderLayout.SOUTH);	
		
		_fieldSubpanel1.setPreferredSize(new java.awt.Dimension(120, 21));
		_fieldSubpanel1.add(_startingIDTextField, BorderLayout.WEST);
		_fieldSubpanel1.add(_getHelpLink(), BorderLayout.CENTER);
		 
		
		_fieldSubpanel2.add(_fieldSubpanel1,BorderLayout.WEST);		
		_fieldSubpanel2.add(new JLabel(),BorderLayout.CENTER);
		
		_fieldPanel.add(_userNameTextField,BorderLayout.CENTER);
		_fieldPanel.add(_fieldSubpanel2,BorderLayout.SOUTH);
		
		_topPanel.add(_labelPanel,BorderLayout.WEST);
		_topPanel.add(_fieldPanel,BorderLayout.CENTER);
		
		_autoPanel.add(_autoLUNNameRB,BorderLayout.WEST);	
		_autoPanel.add(new JLabel(),BorderLayout.CENTER);
		
		_compPanel.add(_topPanel, BorderLayout.NORTH);
		_compPanel.add(_autoPanel,BorderLayout.SOUTH);
		
		this.add(_compPanel, BorderLayout.CENTER);
	
	}
	
	
	private void _addListeners()
	{
		RadioButtonsListener radioButtonsListener = new RadioButtonsListener();
		_autoLUNNameRB.addActionListener(radioButtonsListener);
		_userNameRB.addActionListener(radioButtonsListener);		
	}
	
	
	/**
	 * Every call adds another link to the same panel, so it is called once, during layout.
	 */
	private JPanel _getHelpLink()
	{

		if(_jPanelHelpLink ==null )
		{
			 _jPanelHelpLink = new JPanel();
			
		}
		ImageIcon helpIcon=_rscMgr.getIcon("HELP_ICON");

		_helpLink = new JNfxHelpLink("",helpIcon);
		_helpLink.setHelpTopic(_rscMgr.getString("SELECT_LUN_NAME_STARTING_NUM_HELP_ID"));

        _jPanelHelpLink.add( _helpLink ) ;		

		return _jPanelHelpLink;


	}
	

	private JRadioButton get_userNameRadioButton()
	{
		if( _userNameRB == null )
		{
			_userNameRB = new JRadioButton() ;
		}
		return _userNameRB ;
		
	}
	
	private JTextField get_userNamejTextField()
	{
		if( _userNameTextField == null )
		{
			_userNameTextField = new JTextField() ;
		}
		return _userNameTextField ;
	
	}
	
	private JTextField get_startingIDTextField()
	{
		if( _startingIDTextField == null )
		{
			_startingIDTextField = new JTextField( new ValidateDocument(0,9999999), "", 8 ) ;
			_startingIDTextField.setPreferredSize(new java.awt.Dimension(60, 20));
		}
		
		return _startingIDTextField;
	}
	
	
	private JRadioButton get_autoNameRadioButton()
	{
		if( _autoLUNNameRB == null )
		{
			_autoLUNNameRB = new JRadioButton( _rscMgr.getString("LUN_AUTO_ASSIGN_NAME") ) ;
		}
		
		return _autoLUNNameRB;
	}
	
	
	/**
	 * Leaves any typed name in place and only disables its field.
	 */
	public void resetIDPanel()
	{
		_autoLUNNameRB.setSelected(true);
		_startingIDTextField.setText( "" ) ;
		_userNameTextField.setEnabled(false);
		_startingIDTextField.setEnabled(false);
		_hideStartingIDFields(false);//Hide the fields
	}
	
	
	/**
	 * Checks the lun name to be typed by the user.Checks for special conditions like empty name,
	 * unprintable  ASCII chars, name length etc.
	 * i)If no name typed by user, shows appropriate error message
	 * ii)If the name consists of special unprintable characters, shows appropriate error message.
	 * @param count number of LUNs to be created
	 * @return Error String
	 */
	private String _isValidName(int count)
	{
		String sout= new String("");
		String userName=_getLUNNameFromText();
		
		if (userName == null || userName.length() == 0)
		{
			sout= _rscMgr.getString("LUN_ATTRIBUTES_NAME_ERR_INAVLID_ALL_WHITESPACE");
		}
		
		
		// On success this else-if chain skips the length checks, so those checks only ever see
		// printable ASCII.
		if(containsNonPrintableCharacter(userName))
		{
			sout=_rscMgr.getString("LUN_ATTRIBUTES_NAME_ERR_INAVLID_NONPRINTABLECHAR");
		}
		else if (count > 1)
		{
			int startSeq= _getSeqNumber();
			String seqString=String.valueOf(count + startSeq - 1);
			
			// name plus one separator char plus seqString
			int length = userName.length() + seqString.length() + 1;
			if (length > MAX_LUN_NAME_LENGTH_BYTES)
			{
				MessageFormat format = new MessageFormat(_rscMgr.getString("LUN_ATTRIBUTES_NAME_ERR_TOO_LONG_WITH_SEQ_NUMS"));
				int maxNameLength = MAX_LUN_NAME_LENGTH_BYTES - seqString.length() -1;
				Integer maxLengthObj = new Integer(maxNameLength);
				sout=format.format(new Object[]{maxLengthObj});
			}
		} 
		else 
		{
			if (userName.length()>MAX_LUN_NAME_LENGTH_BYTES)
			{
				sout= _rscMgr.getString("LUN_ATTRIBUTES_NAME_ERR_INAVLID_EXCEEDS_LENGTH");
			}
		}
		
		return sout;
	}
	
	
	
	public ArrayList<String> getLUNNames(int numLUNs)
	{		
		// Automatic naming yields an empty list. The starting number is -1 when its field is
		// blank.
		if (_userNameRB.isSelected())
		{	
			return getCustomLUNNames(_getLUNNameFromText(),_getSeqNumber(),numLUNs,_rscMgr.getString("LUN_NAME_FMT"));
		}
			
		return new ArrayList<String>();
	}
	
	
	/**
	 * A single LUN needs no starting number, so this check only runs when there is more than one.
	 */
	private String _isValidSeqNum(int numLUNs)
	{
		String returnVal=new String("");
		
		if (numLUNs > 1)
		{
			//if greater than 1 lun, start id cannot be null
			if(_getSeqNumber()<0)
				returnVal=_rscMgr.getString("LUN_ATTRIBUTES_SEQ_NUMBER_NULL_ERROR");
		}
				
		return returnVal;
		
	}
	
	/**
	 * Checks the name and sequence number typed by the user before creating the luns.
	 * @param count
	 * @return Err String
	 */
	public StringBuffer areLUNNamesValid(int count) 
	{		
		StringBuffer sb= new StringBuffer(20);
		if (_userNameRB.isSelected())
		{
			sb.append(_isValidName(count));
			String errTxt= _isValidSeqNum(count);
			
			if(sb.length() > 0){
				sb.append(NEW_LINE);
				sb.append(NEW_LINE);
			}
			sb.append(errTxt);
		} 
		
		return sb;
	}
	
	
	/**
	 * Gets the user lun name  typed in the text box and returns the same.
	 * @return LunName String
	 */
	private String _getLUNNameFromText()
	{
		String lunName=_userNameTextField.getText();
		if (lunName!=null && lunName.length()>0)
		{
			lunName=lunName.trim();
		}
		return lunName;
	}
	
	/**
	 * Obtains  the sequence number typed in the Text Box.
	 * @return int The Sequence Number, or -1 if none could be parsed
	 */
	private int _getSeqNumber()
	{
		int seqNum=-1;
		if (_startingIDTextField.getText()!=null)
		{
			String seqNo=_startingIDTextField.getText().toString();
			try
			{
				Integer seqInt=Integer.valueOf(seqNo);
				seqNum=seqInt.intValue();		
			}catch(NumberFormatException nfe){}
		}
		return seqNum;
	}
	
	/**
	 * When given a name, sequence number, and number of LUNs to be created,
	 * returns a list of Strings formatted from the name and sequence number
	 * for each LUN to be created.
	 * 
	 * @param name
	 *            name of newly created LUNs (may be empty)
	 * @param startingSequence
	 *            first sequence number
	 * @param numLUNs
	 *            number of new LUNs that are to be created
	 * @param _nameFormat
	 *            MessageFormat pattern applied to the name and sequence number
	 * @return list of formatted names, or just the name if only one LUN is created
	 */
	public ArrayList<String> getCustomLUNNames(String name, int startingSequence, int numLUNs,String _nameFormat)
	{
		ArrayList<String> lunList = new ArrayList<String>();
		int currentLun = startingSequence;
		if (numLUNs > 1)
		{
			for (int i = 0; i < numLUNs; i++)
			{
				StringBuffer sb = new StringBuffer();
				MessageFormat format = new MessageFormat(_nameFormat);
				// The number is passed as a String so MessageFormat prints its digits as-is,
				// without locale grouping such as "1,000".
				sb.append(format.format(new Object[] { name, String.valueOf(currentLun) }));
				
				lunList.add(sb.toString());
				currentLun++;
			}
		}
		else
		{	
			lunList.add(name);
		}
		
		return lunList;
	}
	
	/**
	 * To Hide/Show lun id fields on the basis of the numLuns
	 * @param numLUNs
	 */
	public void displaySequencePanel(int numLUNs)
	{
		if (numLUNs == 1)
			_hideStartingIDFields(false);//hide if only one lun
		else{
			_startingIDTextField.setText( "" ) ;	// resets the numbering if more than one lun.
			if (numLUNs > 1){
				_hideStartingIDFields(true);//Show if more than one Lun
			}
		}

	}
	
	
	/**
	 * Checks if the lunnames created are unique among the LUNs of the subsystem.
	 * If isRaidGroupSelected is set, only LUNs of the type matching the CIMOM version are compared.
	 * @param namesList
	 * @param isRaidGroupSelected
	 * @param numLUNs
	 * @param evcomObj
	 * @return Err String
	 */
	public String areLUNNamesUnique(ArrayList<?> namesList, boolean isRaidGroupSelected, int numLUNs, JEV_SPSubsystem evcomObj)
	{
		String errorMsg= new String("");
		
		try
		{
			JEV_LU[] lus = evcomObj.EV_HasLU(new String[] { _rscMgr.getString( "LUN_NAME" ) } );
			
			if ((lus != null) && (lus.length > 0) )
			{
				boolean stop = false;
				
				for ( int i = 0; ( i < lus.length ) && ( !stop ); i++ )
				{
					
					if ( isRaidGroupSelected )
					{
						// With a RAID group selected, a CIMOM at or above the checked version
						// compares only JEV_MLU entries; older ones compare only JEV_ThinLU
						// entries.
						if ( _versionManager.IsCimomAtLeastVersion( evcomObj.getNaviObject(), "6.30.0" ) )
						{
							if ( !(lus[i] instanceof JEV_MLU))
								continue;							
						}
						else
						{
							if(!(lus[i] instanceof JEV_ThinLU))
								continue;
						}
					}
					
				
								
					String luName = lus[i].Name();
					
					for ( int j = 0; j < numLUNs; j++ )
					{
						if ( ( (String)namesList.get( j ) ).compareToIgnoreCase( luName ) == 0 )
						{
							errorMsg = _rscMgr.getString( "LUN_ATTRIBUTES_DUPLICATE_LUN_NAME_WARNING" );
							stop=true;
							break;
						}
					}
				}	
				
			}
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(e.getMessage(),"BindLUNNameUtilityPanel.areLUNNamesUnique()");
		}
		
		return errorMsg;
	}
	
	
	/**
	 * Checks if the auto LUN name button is selected.
	 * @return boolean
	 */
	public boolean isAutoLUNNameButtonSelected()
	{
		if (_autoLUNNameRB.isSelected())
			return true;
		else 
			return false;
	}
		
	
	/**
	 * Answers true if passed in string has a non-printable character that
	 * consist of any character whose ascii value is not in the range of 32-126.
	 * 
	 * @param test
	 *            string to be checked
	 * @return true if string contains non-printable character, false otherwise.
	 */
	public static boolean containsNonPrintableCharacter(String test) 
	{
		char[] testChar = test.toCharArray();
		for (int i = 0; i < testChar.length; i++)
		{
			if ((testChar[i] < 32) || (testChar[i] > 126))
				return true;
		}
		return false;
	}
	
	/**
	 * Clears the sequence number and username field.
	 */
	protected void clear()
	{
		_startingIDTextField.setText( "" ) ;
		_userNameTextField.setText("");
	}
	
	
	/**
	 * Validates the fields .
	 * @see com.emc.navisphere.gui.common.utilities.JNfxValidateDocument
	 *
	 */
	private class ValidateDocument extends JNfxValidateDocument
	{
		ValidateDocument( int min, int max )
		{
			super( min, max, null ) ;
		}
		
		public void setDirtyFlag( boolean flag )
		{		
		}
		
		public boolean getProcessListener()
		{
			return false ;
		}
	}
}
