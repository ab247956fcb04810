/*
 * Holds the properties of one thin LUN and converts them between XML elements and fields in both
 * directions. getThinLUNsField clears and returns the thin LUN list of the object it receives as
 * parent. Its ThinLUN sub-field builds a fresh CapThinLun, whose leaf fields parse each element's
 * text into the matching setter. The LUN is appended to the list only when its element ends. The
 * two generateXML methods write the same element names back out: a ThinLUNs wrapper around one
 * ThinLUN element for each non-null entry.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.StringParsers;
import com.emc.clariion.utility.XmlField;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class contains information about a single ThinLUN
 */
public class CapThinLun
{
	// XML constants
	public static final String XML_THINLUNS						  = "ThinLUNs";
	/**
	 * Each constant names one XML element and is used both by a leaf field in getThinLUNField and
	 * by the instance generateXML, so changing a value changes what is read and what is written
	 * together.
	 */
	public static final String XML_THINLUN                        = "ThinLUN";
	public static final String XML_NUMBER                         = "Number";
	public static final String XML_NAME                           = "Name";
	public static final String XML_UID                            = "UID";
	public static final String XML_RAIDTYPE                       = "RAIDType";
	public static final String XML_DISKTYPE                       = "DiskType";
	public static final String XML_CURRENTOWNER                   = "CurrentOwner";
	public static final String XML_DEFAULTOWNER                   = "DefaultOwner";
	public static final String XML_ALLOCATIONOWNER                = "AllocationOwner";
	public static final String XML_AUTOASSIGN                     = "AutoAssign";
	public static final String XML_AUTOTRESPASS                   = "AutoTrespass";
	public static final String XML_USERCAPACITY_B                 = "UserCapacityBlock";
	public static final String XML_USERCAPACITY_GB                = "UserCapacityGB";
	public static final String XML_CONSUMEDCAPACITY_B             = "ConsumedCapacityBlock";
	public static final String XML_CONSUMEDCAPACITY_GB            = "ConsumedCapacityGB";
	public static final String XML_STATE                          = "State";
	public static final String XML_STATUS                         = "Status";
	public static final String XML_RECOVERYSTATE                  = "RecoveryState";
	public static final String XML_RECOVERYDATASTATE              = "RecoveryDataState";
	/**
	 * The element names Faulted and Transitioning differ from the isFaulted and isTransitioning
	 * field and accessor names; the XML always uses the constant's value.
	 */
	public static final String XML_ISFAULTED                      = "Faulted";
	public static final String XML_ISTRANSITIONING                = "Transitioning";
	public static final String XML_CURRENTOPERATION               = "CurrentOperation";
	public static final String XML_CURRENTOPERATIONSTATUS         = "CurrentOperationStatus";
	public static final String XML_CURRENTOPERATIONPERCENTCOMPLETE= "CurrentOperationPercentComplete";
	public static final String XML_OFFSET                         = "Offset";
	
	// Recovery state patterns
	public static final String RECOVERY_STATE_RECOVERY_REQUIRED = "(?i)recovery\\s*required"; 
	/**
	 * The three recovery-state patterns are case-insensitive regular expressions in which \\s*
	 * allows any run of whitespace, including none, between words; under String.matches, "Action
	 * Required", "ACTION   REQUIRED" and "actionrequired" all match the action pattern, and
	 * "Unrecoverable" matches the last one.
	 */
	public static final String RECOVERY_STATE_ACTION_REQUIRED   = "(?i)action\\s*required";
	public static final String RECOVERY_STATE_UNRECOVERABLE     = "(?i)unrecoverable";

	/**
	 * -1 marks a number not yet read, and the text fields default to "Unknown"; generateXML writes
	 * these defaults back out for any element the source lacked.
	 */
	private int    _number = -1; 
	private String _name   = "Unknown";
	private String _uid    = "Unknown";
	
	private String _raidType = "Unknown";
	private String _diskType   = "Unknown";

	/**
	 * Owners are single characters defaulting to 'X'; the leaf fields reduce the element text to
	 * one character with StringParsers.parseChar.
	 */
	private char _currentOwner    = 'X';
	private char _defaultOwner    = 'X';
	private char _allocationOwner = 'X';

	private boolean _autoAssign   = false;
	private boolean _autoTrespass = false;
	
	/**
	 * Capacity is kept twice, as a block count in a long and as gigabytes in a float; each is set
	 * from its own element and nothing here derives one from the other.
	 */
	private long  _userCapacityBlocks         = -1;
	private float _userCapacityGB             = -1;
	private long  _consumedCapacityBlocks     = -1;
	private float _consumedCapacityGB         = -1;
	private String _state                     = "Unknown";
	private String _status                    = "Unknown";
	private String _recoveryState             = "Unknown";
	private String _recoveryDataState         = "Unknown";
	/**
	 * Flags default to false, so a LUN whose XML omits Faulted or Transitioning is reported as
	 * neither.
	 */
	private boolean _isFaulted                = false;
	private boolean _isTransitioning          = false;
	private String _currentOperation          = "Unknown";
	private String _currentOperationStatus    = "Unknown";
	/**
	 * Percent complete is held as text, so it is stored and written back exactly as read, with no
	 * numeric parsing.
	 */
	private String _currentOperationPercentComplete = "Unknown";

	private int _offset = -1;


	/**
	 * Constructor
	 */
	public CapThinLun()
	{

	}

	/**
	 * Field initializers run after super() and before setNumber, so the given number replaces the
	 * -1 default while every other field keeps its default.
	 */
	public CapThinLun( int number )
	{
		super();
		setNumber( number );
	}


	// Accessors
	public void setName( String name )
	{
		_name = name;
	}

	public String getName()
	{
		return _name;
	}

	public void setNumber( int number )
	{
		_number = number;
	}

	public int getNumber()
	{
		return _number;
	}

	public void setUID( String uid )
	{
		_uid = uid;
	}

	public String getUID()
	{
		return _uid;
	}

	public void setRAIDType( String raidType )
	{
		_raidType = raidType;
	}

	public String getRAIDType()
	{
		return _raidType;
	}

	public void setDiskType( String diskType )
	{
		_diskType = diskType;
	}

	public String getDiskType()
	{
		return _diskType;
	}

	public void setCurrentOwner( char currentOwner )
	{
		_currentOwner = currentOwner;
	}

	public char getCurrentOwner()
	{
		return _currentOwner;
	}

	public void setDefaultOwner( char defaultOwner )
	{
		_defaultOwner = defaultOwner;
	}

	public char getDefaultOwner()
	{
		return _defaultOwner;
	}

	public void setAllocationOwner( char allocationOwner )
	{
		_allocationOwner = allocationOwner;
	}

	public char getAllocationOwner()
	{
		return _allocationOwner;
	}

	public void setAutoAssign( boolean autoAssign )
	{
		_autoAssign = autoAssign;
	}

	public boolean getAutoAssign()
	{
		return _autoAssign;
	}

	public void setAutoTrespass( boolean autoTrespass )
	{
		_autoTrespass = autoTrespass;
	}

	public boolean getAutoTrespass()
	{
		return _autoTrespass;
	}

	/**
	 * The block count and the GB value below are independent setters; setting one leaves the other
	 * unchanged.
	 */
	public void setUserCapacityBlocks( long userCapacityBlocks )
	{
		_userCapacityBlocks = userCapacityBlocks;
	}

	public long getUserCapacityBlocks()
	{
		return _userCapacityBlocks;
	}

	public void setUserCapacityGB( float userCapacityGB )
	{
		_userCapacityGB = userCapacityGB;
	}

	public float getUserCapacityGB()
	{
		return _userCapacityGB;
	}

	public void setConsumedCapacityBlocks( long consumedCapacityBlocks )
	{
		_consumedCapacityBlocks = consumedCapacityBlocks;
	}

	public long getConsumedCapacityBlocks()
	{
		return _consumedCapacityBlocks;
	}

	public void setConsumedCapacityGB( float consumedCapacityGB )
	{
		_consumedCapacityGB = consumedCapacityGB;
	}

	public float getConsumedCapacityGB()
	{
		return _consumedCapacityGB;
	}

	public void setState( String state )
	{
		_state = state;
	}

	public String getState()
	{
		return _state;
	}

	public void setStatus( String status )
	{
		_status = status;
	}

	public String getStatus()
	{
		return _status;
	}

	public void setRecoveryState( String recoveryState )
	{
		_recoveryState = recoveryState;
	}

	public String getRecoveryState()
	{
		return _recoveryState;
	}

	public void setRecoveryDataState( String recoveryDataState )
	{
		_recoveryDataState = recoveryDataState;
	}

	public String getRecoveryDataState()
	{
		return _recoveryDataState;
	}

	public void setIsFaulted( boolean isFaulted )
	{
		_isFaulted = isFaulted;
	}

	public boolean getIsFaulted()
	{
		return _isFaulted;
	}

	public void setIsTransitioning( boolean isTransitioning )
	{
		_isTransitioning = isTransitioning;
	}

	public boolean getIsTransitioning()
	{
		return _isTransitioning;
	}

	public void setCurrentOperation( String currentOperation )
	{
		_currentOperation = currentOperation;
	}

	public String getCurrentOperation()
	{
		return _currentOperation;
	}

	public void setCurrentOperationStatus( String currentOperationStatus )
	{
		_currentOperationStatus = currentOperationStatus;
	}

	public String getCurrentOperationStatus()
	{
		return _currentOperationStatus;
	}

	public void setCurrentOperationPercentComplete( String currentOperationPercentComplete )
	{
		_currentOperationPercentComplete = currentOperationPercentComplete;
	}

	public String getCurrentOperationPercentComplete()
	{
		return _currentOperationPercentComplete;
	}

	/**
	 * The offset is an int filled from the Offset element, defaulting to -1.
	 */
	public void setOffset( int offset )
	{
		_offset = offset;
	}

	public int getOffset()
	{
		return _offset;
	}


	// XML handling methods
	public static XmlField getThinLUNsField()
	{
		// The container field for the whole ThinLUNs element; its only sub-field is the ThinLUN
		// field from getThinLUNField.
		XmlField thinLUNsField = new XmlField( XML_THINLUNS )
		{
			@SuppressWarnings( "unchecked" )
			public Object allocate( Object element )
			{
				// The parent must be a Cap; its own thin LUN Vector serves as the container, so
				// parsed LUNs land directly on that object.
				Vector list = ( ( Cap ) element ).getThinLuns();
				// Clearing first makes a second parse replace the list rather than extend it: with
				// three LUNs already present and two in the new document, the list ends with
				// exactly two.
				list.clear();
				return list;
			}


			// The container element has no text of its own, so store does nothing.
			@Override
			public void store( Object obj, String data )
			{
			}
		};
		thinLUNsField.addSubField( getThinLUNField() );
		return thinLUNsField;
	}


	public static XmlField getThinLUNField()
	{
		XmlField thinLunField = new XmlField( XML_THINLUN )
		{
			@SuppressWarnings( "unchecked" )
			public Object allocate( Object object )
			{
				// Unlike the switch classes, the new LUN is not put in the list here; it is
				// returned for the leaf fields to fill, and endElement adds it afterwards.
				return new CapThinLun();
			}


			@Override
			public void store( Object object, String value )
			{
			}


			// Expects the parent to be the Vector returned by the ThinLUNs allocate, so the list
			// only receives a LUN once all of that LUN's child elements have been stored.
			@Override
			public void endElement( Object parent, Object element )
			{
				( ( Vector ) parent ).add( ( CapThinLun ) element );
			}
		};

		// The number text is converted with StringParsers.parseInt before setNumber; the
		// character, boolean, long and float leaves below parse their text the same way, while the
		// string leaves store it unchanged.
		thinLunField.addSubField( new XmlField( XML_NUMBER )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setNumber( StringParsers.parseInt( data ) );
			}
		} );
		// Name, UID, RAIDType and DiskType are stored exactly as the element text.
		thinLunField.addSubField( new XmlField( XML_NAME )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setName( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_UID )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setUID( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_RAIDTYPE )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setRAIDType( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_DISKTYPE )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setDiskType( data );
			}
		} );
		// Current, default and allocation owner each keep only the single character
		// StringParsers.parseChar yields.
		thinLunField.addSubField( new XmlField( XML_CURRENTOWNER )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setCurrentOwner( StringParsers.parseChar( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_DEFAULTOWNER )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setDefaultOwner( StringParsers.parseChar( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_ALLOCATIONOWNER )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setAllocationOwner( StringParsers.parseChar( data ) );
			}
		} );
		// AutoAssign, AutoTrespass, Faulted and Transitioning all pass through
		// StringParsers.parseBoolean.
		thinLunField.addSubField( new XmlField( XML_AUTOASSIGN )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setAutoAssign( StringParsers.parseBoolean( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_AUTOTRESPASS )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setAutoTrespass( StringParsers.parseBoolean( data ) );
			}
		} );
		// Block counts parse as long and GB values as float, matching the field types they fill.
		thinLunField.addSubField( new XmlField( XML_USERCAPACITY_B )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setUserCapacityBlocks( StringParsers.parseLong( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_USERCAPACITY_GB )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setUserCapacityGB( StringParsers.parseFloat( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_CONSUMEDCAPACITY_B )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setConsumedCapacityBlocks( StringParsers.parseLong( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_CONSUMEDCAPACITY_GB )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setConsumedCapacityGB( StringParsers.parseFloat( data ) );
			}
		} );
		// State, Status and the two recovery states are kept as raw text, so the recovery-state
		// patterns above can be matched against them later.
		thinLunField.addSubField( new XmlField( XML_STATE )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setState( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_STATUS )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setStatus( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_RECOVERYSTATE )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setRecoveryState( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_RECOVERYDATASTATE )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setRecoveryDataState( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_ISFAULTED )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setIsFaulted( StringParsers.parseBoolean( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_ISTRANSITIONING )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setIsTransitioning( StringParsers.parseBoolean( data ) );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_CURRENTOPERATION )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setCurrentOperation( data );
			}
		} );
		thinLunField.addSubField( new XmlField( XML_CURRENTOPERATIONSTATUS )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setCurrentOperationStatus( data );
			}
		} );
		// Percent complete is stored unparsed, matching its String field.
		thinLunField.addSubField( new XmlField( XML_CURRENTOPERATIONPERCENTCOMPLETE )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setCurrentOperationPercentComplete( data );
			}
		} );
		// Offset parses as an int like Number.
		thinLunField.addSubField( new XmlField( XML_OFFSET )
		{
			public Object allocate( Object obj )
			{
				return null;
			}


			public void store( Object obj, String data )
			{
				( ( CapThinLun ) obj ).setOffset( StringParsers.parseInt( data ) );
			}
		} );
		return thinLunField;
	}


	/**
	 * Generate XML for the ThinLUNs container
	 * @param CapXMLGenerator - The generator to use.
	 * @param thinLuns - The Vector which contains the list of ThinLUN objects
	 * @throws IOException
	 */
	public static void generateXML( CapXmlGenerator CapXMLGenerator, Vector<CapThinLun> thinLuns ) throws IOException
	{
		// The wrapper start tag passes the tag name as both name arguments and null for the other
		// two, then calls nl before the children.
		CapXMLGenerator.startElement( null, XML_THINLUNS, XML_THINLUNS, null );
		CapXMLGenerator.nl();
		{
			{
				// Entries are written in Vector order; null entries are skipped, an empty Vector
				// yields an empty ThinLUNs element, and a null Vector throws NullPointerException
				// here.
				Iterator<CapThinLun> iterator = thinLuns.iterator();
				while( iterator.hasNext() )
				{
					CapThinLun thinLun = iterator.next();
					if( thinLun != null )
						thinLun.generateXML( CapXMLGenerator );
				}
			}
		}
		CapXMLGenerator.endElement( null, XML_THINLUNS, XML_THINLUNS );
	}


	/**
	 * Generate XML for the single ThinLUN object
	 * @param CapXMLGenerator - The generator to use
	 * @throws IOException
	 */
	public void generateXML( CapXmlGenerator CapXMLGenerator ) throws IOException
	{
		// Opens one ThinLUN element, writes every field as a child element, then closes it.
		CapXMLGenerator.startElement( null, XML_THINLUN, XML_THINLUN, null );
		CapXMLGenerator.nl();
		{
			// Children follow the order of the XML_ constants, and every getter's value is written
			// even when it still holds a default, so a LUN read without a Name element is written
			// back with Name "Unknown" and Number -1 if that was missing too.
			CapXMLGenerator.generateXml( XML_NUMBER, getNumber() );
			CapXMLGenerator.generateXml( XML_NAME, getName() );
			CapXMLGenerator.generateXml( XML_UID, getUID() );
			CapXMLGenerator.generateXml( XML_RAIDTYPE, getRAIDType() );
			CapXMLGenerator.generateXml( XML_DISKTYPE, getDiskType() );
			// Owner characters, flags, longs and floats are passed in their own types, so
			// whichever generateXml overload Java selects for each type decides how it is printed.
			CapXMLGenerator.generateXml( XML_CURRENTOWNER, getCurrentOwner() );
			CapXMLGenerator.generateXml( XML_DEFAULTOWNER, getDefaultOwner() );
			CapXMLGenerator.generateXml( XML_ALLOCATIONOWNER, getAllocationOwner() );
			CapXMLGenerator.generateXml( XML_AUTOASSIGN, getAutoAssign() );
			CapXMLGenerator.generateXml( XML_AUTOTRESPASS, getAutoTrespass() );
			CapXMLGenerator.generateXml( XML_USERCAPACITY_B, getUserCapacityBlocks() );
			CapXMLGenerator.generateXml( XML_USERCAPACITY_GB, getUserCapacityGB() );
			CapXMLGenerator.generateXml( XML_CONSUMEDCAPACITY_B, getConsumedCapacityBlocks() );
			CapXMLGenerator.generateXml( XML_CONSUMEDCAPACITY_GB, getConsumedCapacityGB() );
			CapXMLGenerator.generateXml( XML_STATE, getState() );
			CapXMLGenerator.generateXml( XML_STATUS, getStatus() );
			CapXMLGenerator.generateXml( XML_RECOVERYSTATE, getRecoveryState() );
			CapXMLGenerator.generateXml( XML_RECOVERYDATASTATE, getRecoveryDataState() );
			CapXMLGenerator.generateXml( XML_ISFAULTED, getIsFaulted() );
			CapXMLGenerator.generateXml( XML_ISTRANSITIONING, getIsTransitioning() );
			CapXMLGenerator.generateXml( XML_CURRENTOPERATION, getCurrentOperation() );
			CapXMLGenerator.generateXml( XML_CURRENTOPERATIONSTATUS, getCurrentOperationStatus() );
			CapXMLGenerator.generateXml( XML_CURRENTOPERATIONPERCENTCOMPLETE, getCurrentOperationPercentComplete() );
			CapXMLGenerator.generateXml( XML_OFFSET, getOffset() );
		}
		CapXMLGenerator.endElement( null, XML_THINLUN, XML_THINLUN );
	}

}
