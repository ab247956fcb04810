package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * In-memory representation of a repository.
 * This class is serialized and deserialized to xml and
 * held in the repository catalog file.
 * @see SMSLocalizedCatalog
 * @see SMSRepositoryItem
 * 
 */
public class MutableRepository
{
	
	
    /**
     * List of RepositoryItem.
     * @see SMSRepositoryItem
     */
    private ArrayList< INaviRepositoryItem >         _nodeList     = new ArrayList< INaviRepositoryItem >();
    
    /**
     * Recorded timestamp from the file modification
     * time.
     */
    private long        _timeOfLastUpdate = 0;
    
    /**
     * Recorded size of the file.
     */
    private long        _size             = 0; 
    
    /**
     * Recorded checksum for the file.
     */
    private long        _checkSum         = 0; 
    
    /**
     * Recorded id (userlabel) of the file.
     */
    private String      _id               = ""; 
    
    /**
     * Recorded catalog location for the file.
     */
    private File     _location         = null; 
 
    /**
     * RepositoryItem node in the xml string.
     */
    public static final String XML_NAVIREPOSITORY = "NaviRepository";
    
    /**
     * Navisphere node in the XML string
     */
    private static final String XML_NAVISPHERE_ROOT       = "Navisphere";

    /**
     * Language code for content in the catalog.
     */
    public static final String XML_NAVISPHERE_I18N_CODE  = "LanguageCode";
   
    /**
     * CheckSum node in the XML string.
     */
    private static final String XML_CHECKSUM              = "CheckSum";

    
  
    /**
     * RepositoryId node in the XML string.
     */
    private static final String XML_REPOSITORY_ID         = "RepositoryId";
    
    /**
     * TimeOfLastUpdate node in the XML string.
     */
    private static final String XML_TIME_OF_LAST_UPDATE   = "TimeOfLastUpdate";
    
    /**
     * Attribute "value" node in the XML string.
     */
    private static final String XML_ATTR_VALUE            = "value";
    
    /**
     * Attribute "date" node in the XML string.
     */
    private static final String XML_ATTR_DATE             = "date";
    
    private static final String REPOSITORY_PREFIX    = "sms_repository_";
    /**
     * Names the logger in the static loadRepository, where there is no instance.
     */
    private static final String THIS_CLASS = "com.emc.navisphere.service.svccommon.smsRepository.MutableRepository";
    
    /**
     * setLocation moves an existing file at the target path to the target name plus this suffix
     * before it replaces the file.
     */
    private static final String EXTENSION_DOT_BAK    = ".bak";
    
    private static final String XML_PROCINST_NAME      = "xml";
    /**
     * Written as the first processing instruction of every saved catalog.
     */
    private static final Attribute xml_attrs[]         = 
                                { new Attribute("version", "1.0"),
                                  new Attribute("encoding", "UTF-8")
                                };
        
    private static final String XSL_PROCINST_NAME      = "xml-stylesheet";
    /**
     * The href is relative, so the stylesheet resolves against the catalog's own directory.
     * saveRepository runs verifySupportFiles before each save.
     */
    private static final Attribute xsl_attrs[]         = 
                                { new Attribute("type", "text/xsl"),
                                  new Attribute("href", "SmsRepositoryCatalog.xsl")
                        };
    /**
     * The IFxCoreLogger.
     */
    private IFxCoreLogger _logger = null;
    
    /**
     * Default constructor.
     */
    public MutableRepository()
    {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }
    
    public MutableRepository(String pLocation)
    {
        this();
        // Records only the file's size and time. The item list stays empty; loadRepository is what
        // reads items from the file.
        this._location = new File(pLocation);
        refresh();
    }
    
    /**
     * Overloaded constructor copies data from pItem to self.
     * @param pItem The MutableRepository to copy.
     */
    public MutableRepository(MutableRepository pItem)
    {
        this();
        _timeOfLastUpdate = pItem._timeOfLastUpdate;
        _size             = pItem._size;
        _checkSum         = pItem._checkSum;
        _id               = pItem._id;
        _location         = pItem._location;
        // getItemList returns a copy, so later adds or removes on either repository do not affect
        // the other. The item objects themselves are shared.
        _nodeList         = pItem.getItemList();
    }
    
    /**
     * Create a MutableRepository object from the Node itself.
     * Only one repository (XML_NAVIREPOSITORY) can exist on the xml node.
     * @param pNode The Node to construct the MutableRepository from.
     */
    public MutableRepository(Node pNode)
    {
        this();
        //
        // Get the "navi:rappositroy" element...
        //
        NodeList repositories = ((Element) pNode).getElementsByTagName( XML_NAVIREPOSITORY );
        // pNode must be an Element. More than one repository element is rejected. With zero,
        // item(0) is null and the next check rejects it. Either way the object keeps its empty
        // defaults.
        if (repositories == null || repositories.getLength() > 1)
        {
            _logger.log(FxCoreLevel.ERROR, "SmsRepository Catalog is not formatted correctly");
            return; 
        }

        Node repositoryNode = repositories.item(0);  // should be only one repository node
        if (repositoryNode == null ||
            !(repositoryNode.getNodeName().equals(XML_NAVIREPOSITORY)) ||
             repositoryNode.getNodeType() != Node.ELEMENT_NODE)
        {
            _logger.log(FxCoreLevel.ERROR, "SmsRepository Catalog is not formatted correctly");
            return; 
        }
        
        
        //
        // Iterate and create the Items. Repository contains only the MutableRepository attributes and 
        // a list of RepositoryItem.
        //
        NodeList nlRepositories = ((Element) repositoryNode).getChildNodes();
        ArrayList< INaviRepositoryItem > children = new ArrayList< INaviRepositoryItem >();
        // Element names are matched ignoring case. Unknown names and non-element nodes are
        // skipped.
        for( int i = 0; i < nlRepositories.getLength(); i++)
        {
            Node childNode = nlRepositories.item( i );

            String childNodeName = childNode.getNodeName();

            // A failure on one child is logged and the others still load. E.g. a non-numeric
            // TimeOfLastUpdate leaves that field at 0.
            try
            {
                if (childNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    if (childNodeName.equalsIgnoreCase(XML_TIME_OF_LAST_UPDATE))
                    {
                        _timeOfLastUpdate = Long.parseLong( FxXMLLoader.getAttributeValue(childNode, XML_ATTR_VALUE));
                    }
                    else if (childNodeName.equalsIgnoreCase(XML_REPOSITORY_ID))
                    {
                        _id = FxXMLLoader.getAttributeValue(childNode, XML_ATTR_VALUE);
                    }
                    else if (childNodeName.equalsIgnoreCase(XML_CHECKSUM))
                    {
                    	String sCheckSum = FxXMLLoader.getAttributeValue(childNode, XML_ATTR_VALUE);
                        // A missing or empty checksum reads as 0.
                        _checkSum = (sCheckSum != null && sCheckSum.length() != 0) ? Long.parseLong(sCheckSum) : 0;
                    }
                    else if (childNodeName.equalsIgnoreCase("NaviRepositoryItem"))
                    {
                        try
                        {
                            // Items are built as SMSRepositoryFileItem. Any item that is not an
                            // SMSRepositoryItem, or fails isValid, is left out, and so disappears
                            // from the file at the next save.
                            INaviRepositoryItem item = FxXMLLoader.createObject(childNode,
                                                                                                      INaviRepositoryItem.class,
                                                                                                      SMSRepositoryFileItem.class);
                            if ( item != null && 
                                 item instanceof SMSRepositoryItem )
                            {
                                if( ((SMSRepositoryItem)item).isValid() )
                                {
                                    children.add(item);
                                }
                                else
                                {
                                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, 
                                                                             "Item in SmsRepositoryCatalog.xml is invalid: " + 
                                                                             item.getName()  + 
                                                                             "  The item has been removed from the catalog.");
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // items that cannot be created are skipped
                        }
                    }
                }
            }
            catch (Exception e)
            {
                 _logger.log(FxCoreLevel.ERROR, "Error obtaining node: " + childNodeName + " :" + e.getMessage());
            }
        }
        // The item list is replaced only after every child has been read.
        _nodeList = children;
    }
    
    /**
     * Add a list of RepositoryItem(s) to the MutableRepository initializing as appropriate.
     * Results come back as 1:1 map to the parameter list, 'null' items could not be registered
     * (e.g. where pItems[n] is already registered).
     * @param pItems The RepositoryItem(s) to add.
     * @return A mapped listed of results.
     */
    public INaviRepositoryItem[] add(INaviRepositoryItem pItems[])
    {
        boolean bChange = false;
        INaviRepositoryItem ret[] = null;
        
        // A null array returns null. Otherwise the result has one entry per input, and null
        // entries and duplicates leave null in their slot. Items added earlier in the same call
        // are already in the list, so a later entry naming the same file also gets null.
        if (pItems != null)
        {
            ret = new INaviRepositoryItem[ pItems.length ];
            
            for(int pni = 0; pni < pItems.length; pni++)
            {
                INaviRepositoryItem pSMSItem = pItems[ pni ];
                if ( pSMSItem != null && _isNotInList( pSMSItem ) )
                {
                    _nodeList.add( pSMSItem );
                    ret[ pni ] = pSMSItem;
                    bChange = true;
                }
            }
        }

        if ( bChange )
        {
           // The timestamp is set only when something was added. Nothing is written to disk here.
           _setUpdateTime();
        }
        return ret;
    }
    
    /**
     * Returns the checksum value for validation of attributes of RepositoryAttributes object.
     * @return The checksum value.
     */
    public final long getCheckSum()
    {
        return _checkSum;
    }
    
    /**
     * Returns the memory list of RepositoryItem in this repository.
     * @return The memory list of RepositoryItem.
     * @see SMSRepositoryItem
     */
    public final ArrayList< INaviRepositoryItem > getItemList()
    {
        ArrayList <INaviRepositoryItem> ret = new ArrayList <INaviRepositoryItem>();
        ret.addAll(_nodeList);
        return ret;
    }
    
    /**
     * Returns the validated id of this MutableRepository.
     * @return The validated id.
     */
    public final String getId()
    {
        // A blank id is filled once and then kept, so later saves write the generated id.
        if ( _id == null || _id.trim().length() == 0 )
        {
            _id = SMSRepositoryLocation.getRepositoryID();
        }
        
        return _id;
    }
    
    /**
     * Returns the location of this MutableRepository.
     * @return The location.
     */
    public final String getLocation()
    {
        String loc = null;
        if ( _location != null )
        {
            loc = _location.getAbsolutePath();
        }
        return loc;
    }
    
    /**
     * Generates the XML representation of this MutableRepository
     * to the XmlGenerator.
     * @param pGenerator The XmlGenerator to generate the XML to.
     */
    public void generateXml(XmlGenerator pGenerator)
            throws IOException
    {

        pGenerator.generateProcessingInstruction(XML_PROCINST_NAME, xml_attrs);
        pGenerator.generateProcessingInstruction(XSL_PROCINST_NAME, xsl_attrs);
        pGenerator.startElement(null, XML_NAVISPHERE_ROOT, XML_NAVISPHERE_ROOT, null);
        pGenerator.nl();
        
        String langCode = FxServiceFactory.getInstance().getLocale().getBaseLocale().toString();
        // The LanguageCode element is left out when the locale string is empty.
        if (langCode != null && langCode.length() > 0)
        	{
                pGenerator.generateXml(XML_NAVISPHERE_I18N_CODE,langCode);
        	}
        pGenerator.startElement(null, XML_NAVIREPOSITORY, XML_NAVIREPOSITORY, null);
        pGenerator.nl();
        
        // Writes _id as it is stored. Only getId fills in a blank id.
        pGenerator.generateXml(XML_REPOSITORY_ID, new Attribute[]{
                new Attribute(XML_ATTR_VALUE, _id)});
        pGenerator.generateXml(XML_CHECKSUM, new Attribute[]{
                new Attribute(XML_ATTR_VALUE, Long.toString(_checkSum))});
        // The value attribute holds milliseconds; the date attribute is the same instant as text.
        pGenerator.generateXml(XML_TIME_OF_LAST_UPDATE, new Attribute[]{
                new Attribute(XML_ATTR_VALUE, Long.toString(_timeOfLastUpdate)), 
                new Attribute(XML_ATTR_DATE, SMSRepositoryUtility.getTimeAsString(_timeOfLastUpdate))});
        
        for(INaviRepositoryItem child : _nodeList )
        {
            // Only SMSRepositoryItem children are written. Items of other types are dropped from
            // the saved file.
            if ( child instanceof SMSRepositoryItem )
                ((SMSRepositoryItem) child).generateXml(pGenerator);
        }
        
        pGenerator.endElement(null, XML_NAVIREPOSITORY, XML_NAVIREPOSITORY);
        pGenerator.endElement(null, XML_NAVISPHERE_ROOT, XML_NAVISPHERE_ROOT);
    }
    
    /**
     * Returns the last modified timestamp.
     * @return The last modified timestamp.
     */
    public final long getTimeOfLastUpdate()
    {
        // Reads the file on disk, not _timeOfLastUpdate. Returns -1 without a location, and
        // File.lastModified gives 0 for a missing file.
        long t = -1;
        if ( _location != null )
        {
            t = _location.lastModified();
        }
        return t;
    }
    
    /**
     * Returns true if file has been modified or its location is unknown.
     * @return True if file has been modified or its location is unknown.
     */
    public boolean hasChanged()
    {
        // Compares against the size and time recorded by refresh or loadRepository. add and remove
        // overwrite _timeOfLastUpdate with the current time, so after an in-memory change this
        // reports true until refresh runs.
        if ( _location != null )
        {
        	/*
        	 * if we couldnt find the file, cant have changed
        	 */
        	if( !this._location.exists() )
        		return false;
            long size = _location.length();
            long time = _location.lastModified();
            if ( _timeOfLastUpdate != time || 
                 _size             != size )
            {
                return true;
            }
            
            return false;
        }
        /*
         * We assume that if the file is being checked for change presence
         * and we do not know the location, we should assume it did change.
         */
        return true;
    }
    
    /**
     * Returns true if the total count of RepositoryItem is zero.
     * @return True if the total count of RepositoryItem is zero.
     */
    public final boolean isEmpty()
    {
        return _nodeList.size() == 0;
    }
    
    /**
     * Load the catalog at the given file and return the in memory
     * representation.  When no file is found or an error occurs during deserialize,
     * create a new catalog in that memory.
     * @param sFilename The file of the repository to load.
     * @return The in memory representation of the repository, created if necessary.
     */
    public static MutableRepository loadRepository(String sFilename)
    {
        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(THIS_CLASS);
        LockedFileStream fileIn = null;
        InputStream ois = null;
        
        // Only null is rejected here. An empty name fails the exists check below and ends with a
        // new catalog.
        if( sFilename != null && 
        	sFilename.length() >= 0 )
        {
            try
            {
                fileIn = new LockedFileStream( sFilename, LockedFileStream.Mode.isReadable );
                
                if( !fileIn.exists() )
                {
                	throw( new SMSException("catalog does not exist") );
                }
                else
                {
                    // Up to five attempts, 300 ms apart.
                    fileIn.open(5); 
                    ois = fileIn.getIStream();
                	if (ois != null)
                    {
                        try
                    	{
                        
	                        MutableRepository ml = FxXMLLoader.createObject(FxXMLLoader.readXML(ois),
	                                                                                          MutableRepository.class,
	                                                                                          MutableRepository.class);
	            
	                        // FxXMLLoader only saves the MutableRepository fields.
	                        // Reset these to ensure proper location and validation.
	                        ml._location = new File(sFilename);
	                        // Recording the file's size and time right after load makes hasChanged
	                        // false until the file changes.
	                        ml._size = ml._location.length();
	                        ml._timeOfLastUpdate = ml._location.lastModified();
	                        return ml;
	
                    	}
                    	catch (Exception e)
                    	{
                            logger.log(FxCoreLevel.ERROR, "Error while parsing customer data from repository : " + e.toString());
                    	}
                    }
                
                }
                
            }
            catch (Exception e)
            {
                // Any failure falls through to a new, empty catalog below. The file on disk is
                // left as it is.
                logger.log(FxCoreLevel.ERROR, "Unable to open or locate repository catalog. Creating new catalog: " + e.getMessage());
            }
            finally
            {
                try
                {
                    // The input stream is closed before the LockedFileStream, as getIStream
                    // requires.
                    if (ois != null)
                    {
                        ois.close();
                    }
                }
                catch (IOException e)
                {
                    logger.log(FxCoreLevel.ERROR, "Error closing repository file. Reason: " + e.getMessage());
                }
                if( fileIn != null )
                {
                    fileIn.close();                    
                }
            }
        }     
        // NOTE: Do not join this log message to the former one,
        // They catch independent error conditions.        
        else
        {
            logger.log(FxCoreLevel.ERROR, "Repository catalog cannot be NULL.");
        }
        
        // The new catalog has no items. Its location points at sFilename, and a missing file gives
        // size 0 and time 0.
        MutableRepository ml = new MutableRepository(sFilename);
        ml.refresh();
        return ml;   
    }
    
    /**
     * Refresh the meta data for the MutableRepository.
     */
    public void refresh()
    {
        if (_location != null)
        {
            _id               = getId();
            _timeOfLastUpdate = _location.lastModified();
            _size             = _location.length();
        }
    }
    
    /**
     * Remove the input RepositoryItem(s) from the MutableRepository.
     * If pItems does not have matches, these are set to null in the 1:1
     * map array.
     * @param pItems The input RepositoryItem(s) to remove.
     * @return A list of removed RepositoryItem(s).
     */
    public INaviRepositoryItem[] remove(INaviRepositoryItem pItems[])
    {
        boolean bChange = false;
        
        if (pItems != null)
        {
            for(int pni = 0; pni < pItems.length; pni++)
            {
                // Matching here uses the items' equals, unlike add, which uses isSameFile.
                if ( _nodeList.contains(pItems[ pni ]) )
                {
                    _nodeList.remove( pItems[ pni ] );
                    bChange = true;
                }
                else
                {
                    // The caller's array is changed in place and returned, with unmatched entries
                    // set to null. A null array returns null.
                    pItems[ pni ] = null;
                }
            }
        }
        
        if ( bChange )
        {
           _setUpdateTime();
        }

        return pItems;
    }
    
    /**
     * Saves the MutableRepository to the given File.
     * @param pTo The File to save repository to.
     * @exception SMSException Thrown for any IO failures.
     */
    public void saveRepository(File pTo) throws SMSException
    {
		// _location must already be set, because verifySupportFiles reads its parent before pTo is
		// checked.
		if ( pTo == null )
		{
			_logger.error("Cannot save to an unspecified file.");
			throw new SMSException("Cannot save to an unspecified file.");
		}
		//
		// Verify the supporting catalog files.
		//
		verifySupportFiles(); 
		/*
		 * Make sure we can write to this directory.
		 */
		File toParent = pTo.getParentFile();
		if ( ( toParent == null ) ||
			 (! ( toParent.exists() ||
				  toParent.mkdirs() ) ) ) 
		{
			String reason = toParent == null ? "Unknown" : toParent.getAbsolutePath();
			String msg = "Unable to write to output directory: " + reason;
			_logger.error( msg );
			throw new SMSException(msg);
		}
		
		LockedFileStream fileOut = null;
		try
		{
			fileOut = new LockedFileStream( pTo, LockedFileStream.Mode.isWritable );
			fileOut.open(5);
			// A shorter catalog than the one it replaces must not leave the old file's end behind.
			fileOut.getOStream().getChannel().truncate(0);
			FileDescriptor fd = fileOut.getFD();
			FileWriter fileWriter = new FileWriter( fd );
	        BufferedWriter writer = new BufferedWriter( fileWriter );
	        XmlGenerator gen = new XmlGenerator( writer )
	        {
	            @Override
	            public void parse(Object pTarget) throws Exception
	            {
	                ( (MutableRepository) pTarget ).generateXml( this );
	            }
	        };
			gen.parse( this );
			 
		    // The location moves to pTo, and the size and time are recorded, only after generation
		    // succeeded.
		    _location = pTo;
			refresh();
		}
		catch ( Exception fnfe )
		{
			/*
			 * Clear the file before throwing this exception.
			 */
			try 
			{ 
				// A failed save deletes the partly written file. If the stream was never created,
				// fileOut is null and the error is ignored.
				fileOut.delete();
			} 
			catch ( Exception e ) 
			{
			}

			String msg = "Unable to open output file: " + pTo + "  - " + fnfe.getMessage(); 
			_logger.error( msg );
			throw  new SMSException( msg );
		}
		finally
		{
			if ( fileOut != null )
			{
				// After delete, close finds all handles already cleared and does nothing.
				fileOut.close();				  
			}
		}
	}
    
    /**
     * Set the new catalog location for this MutableRepository.
     * @param pTo The new catalog location.
     * @return True if location is set.
     */
    public boolean setLocation(String pTo)
    {
        // Runs only when the current catalog file exists and is non-empty. Otherwise nothing
        // changes and false is returned.
        if (_location != null &&
        	_location.length() != 0 &&
        	_location.exists())
        {
            // Order: remove the old backup, move any file at pTo to the backup, then move the
            // current catalog to pTo.
            File bakRepository = SMSRepositoryUtility.getWorkingFile(pTo + EXTENSION_DOT_BAK);
            if (bakRepository.exists())
            {
                bakRepository.delete();
            }
            
            File repository = new File(pTo);
            if (repository.exists())
            {
                repository.renameTo(bakRepository);
            }
            
            if (_location.renameTo(repository))
            {
                _location = repository;
                return true;
            }
            
            _logger.error("Error renaming repository");
            // On failure the backup is moved back to pTo, and _location is left pointing at the
            // backup path.
            bakRepository.renameTo(new File(pTo));
            _location = bakRepository;
        }
        
        return false;
    }
    
    /**
     * Set the time of last update for this MutableRepository.
     * @param pTimeOfLastUpdate The time of last update for this MutableRepository.
     */
    public void setUpdateTime(long pTimeOfLastUpdate)
    {
        // Stores the value as given. It feeds hasChanged and the TimeOfLastUpdate written by
        // generateXml.
        _timeOfLastUpdate = pTimeOfLastUpdate;
    }
    
    /**
     * Verify the xml and xsl support files for the repository.
     */
    public void verifySupportFiles()
    {
        SMSLocalizedCatalog catalog = new SMSLocalizedCatalog();
        // A null _location throws here, before any check.
        File parent = _location.getParentFile();
        if (parent != null)
        {
            catalog.verify(null,            // no plugin supporting files
            				parent.getAbsolutePath());
        }
        else
        {
        	_logger.error("Unable to verify repository XSL files - null directory specified.");
        }
    }
    
    /**
     * Returns true if pItem is not in the MutableRepository, false otherwise.
     * @param pItem The RepositoryItem to check.
     * @return True if pItem is not in the MutableRepository, false otherwise.
     */
    private boolean _isNotInList(INaviRepositoryItem pItem)
    {
        for(INaviRepositoryItem sri : _nodeList )
        {
            // Only SMSRepositoryFileItem entries are compared, so items of other types never count
            // as duplicates.
            if ( (sri instanceof SMSRepositoryFileItem) &&
                 ( ( (SMSRepositoryFileItem) sri ).isSameFile(pItem) ) )
            {
                return false;
            }
        }
        return true;
    }

    
    /**
     * Private method calling setUpdateTime with a GregorianCalendar
     * time representation.
     * @see setUpdateTime
     */
    private void _setUpdateTime()
    {
       // Wall-clock milliseconds, the same unit as File.lastModified, which hasChanged compares
       // against.
       _timeOfLastUpdate = new GregorianCalendar().getTimeInMillis();
    }

}
