package com.emc.navisphere.gui.core.viewbuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is the registration point for user specifiec 
 * ICoreDisplayBuilder implemtations.
 */
public class XMLDisplayBuilderFactory
	implements ICoreDisplayBuilderFactory, FxExternalXMLLoader
{
	
	/**
	 * Container class for holding Builder information.
	 */
	protected class BuilderInformation
	{
		/**
		 * Despite the name, this holds the loaded Class.
		 */
		protected Class _strBuilderClass = null;
		/**
		 * This is the whole DisplayBuilder element, later handed to IXMLDisplayBuilder.configure.
		 */
		protected Node _attributes = null;
	}

	/**
	 * Maps each object key (a class name or an ExtendedUserObject key) to its BuilderInformation.
	 * Several keys may share one entry.
	 */
	protected HashMap _map = new HashMap();
	
	protected static final String NODE_NAME = "DisplayBuilder";
	protected static final String OBJECT_KEY = "OBJECT_KEY";
	protected static final String BUILDER_CLASS_NAME = "BUILDER_NAME";
	
	/**
	 * This method loads the XML document stored at the passed in
	 * filename.
	 */
	public XMLDisplayBuilderFactory( String filename ) throws Exception
	{
		FxXMLLoader.readFile( filename, this );
	}
	
	/**
	 * This constructor allows the user to load an XML file without
	 * providing the actual filename.
	 */
	public XMLDisplayBuilderFactory( InputStream inputStream ) throws Exception
	{
		FxXMLLoader.readXML( inputStream, this );
	}
	
	/**
	 * This constructor allows the user to load additional streams
	 */
	public XMLDisplayBuilderFactory(InputStream[] streams) throws Exception
	{
		FxXMLLoader.readXML(streams, this);
	}


	/**************************************************************/
	// ICoreDisplayBuilderFactory implementation
	/**************************************************************/
	
	/**
	 * This method returns a View Builder for the data passed in.  
	 * 
	 * @param object the data to render a view for.
	 * 
	 * @return the DisplayBuilder that handles the passed in object.
	 * 
	 * @throws Exception
	 */
	public ICoreDisplayBuilder getBuilder( Object object ) 
		throws Exception
	{
		ICoreDisplayBuilder builder = null;
		if( object != null )
		{
			BuilderInformation info = null;
			
			// An ExtendedUserObject is looked up by its own key rather than its class name, so one
			// Java class can map to several builders.
			if( object instanceof ExtendedUserObject )
			{
				ExtendedUserObject eu = (ExtendedUserObject)object;
				info = (BuilderInformation)_map.get( eu.getKey() );
			}
			else if( object instanceof String )
			{
				// Strings always get the default builder, with no map lookup.
				builder = new DefaultCoreDisplayBuilder();
				builder.configure( object );
				return builder;
			}
			else
			{
				// Lookup uses the exact runtime class name, so subclasses do not share a
				// registration.
				info = (BuilderInformation)_map.get( object.getClass().getName() );
			}
			
			if( info == null )
			{
			    builder = new DefaultCoreDisplayBuilder();
			    builder.configure( object );
			}
			else
			{
				// Build the builder
				builder = (ICoreDisplayBuilder)info._strBuilderClass.newInstance();
				// The builder is created with its no-argument constructor, and failures there
				// reach the caller. Builders implementing IXMLDisplayBuilder also receive their
				// configuration element.
				if( builder instanceof IXMLDisplayBuilder )
				{
					((IXMLDisplayBuilder)builder).configure( object, info._attributes );
				}
				else
				{
				    builder.configure(object);
				}
			}
		}
		
        return builder;		
	}
	
	/**************************************************************/
	// FxExternalXMLLoader implementation
	/**************************************************************/

	/**
	 * This method reads the node information in the passed in DOM object, regardless
	 * of the tag names that contain the information.  The passed in section of the 
	 * DOM is going to contain all the information needed, and it is up to the implementation
	 * to do the parsing from that point.
	 * 
	 * @param section a DOM object which contains the XML for this specific implementation.
	 */
	public void loadXML( Element section )
	{
		// getElementsByTagName searches all descendants, not only direct children.
		NodeList list = section.getElementsByTagName( NODE_NAME );

		for( int i = 0; i < list.getLength(); i++ )
		{
			Node node = list.item( i );
			
			// OBJECT_KEY holds a comma-separated key list, and BUILDER_NAME holds a fully
			// qualified class name.
			String objectKey = FxXMLLoader.getAttributeValue( node, OBJECT_KEY );
			String builderClassKey = FxXMLLoader.getAttributeValue( node, BUILDER_CLASS_NAME );

			BuilderInformation info = new BuilderInformation();
			
			// Class.forName runs first, so an unknown or missing class name is logged and only
			// that entry is skipped.
			try
			{
				// This will force the String to Class reference
				info._strBuilderClass =  Class.forName( builderClassKey );
				info._attributes = node;
				
				if( objectKey != null && builderClassKey != null )
				{
					// For example, "a.B, c.D" registers the keys "a.B" and "c.D". A later entry
					// with the same key replaces the earlier one.
					String keys [] = objectKey.split( "," );
					for( int j = 0; j < keys.length; j++ )
					{
						_map.put( keys[j].trim(), info );
					}
				}
			}
			catch( Exception e )
			{
            	FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
		                        .log(FxCoreLevel.ERROR, "Parse Error", e );				
			}
		}
	}
	
}
