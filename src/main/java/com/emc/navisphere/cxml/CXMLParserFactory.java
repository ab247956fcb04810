/*
 * Turns a CXML path or source into a parser that unmarshals lazily. On the first unmarshall call,
 * a Parser parses the source into a DOM. It then maps the root element's namespace to a package
 * with packageForNamespace, loads the model class there with _rootClass, and has JAXB unmarshal
 * the root into that class. The model and the root element's name stay on the Parser for every
 * later call, and path lookups walk that model by calling getters found by reflection.
 */
package com.emc.navisphere.cxml;

import com.emc.navisphere.cxml.sources.SourceFactory;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Creates parsers for CXML documents. The schema version of a document is told by the namespace
 * of its root element: the namespace names the package of the generated model classes (by the
 * usual JAXB rule, e.g. http://emc.com/uem/schemas/Common_CLARiiON_schema gives
 * com.emc.uem.schemas.common_clariion_schema), and the root element "X" is bound to class XType
 * (or X) there.
 */
public class CXMLParserFactory
{
	/**
	 * @param path a CXML file, or an archive holding one
	 */
	public ICXMLParser getParser( String path ) throws CXMLParserException
	{
		// SourceFactory rejects a null or unreadable path before any parser exists; nothing is
		// read here, since parsing waits for the first unmarshall call.
		return getParser( SourceFactory.getSource( path ) );
	}

	public ICXMLParser getParser( ICXMLSource source ) throws CXMLParserException
	{
		if ( source == null )
		{
			throw new CXMLParserException( "No CXML source" );
		}
		return new Parser( source );
	}

	/**
	 * The JAXB package name for a namespace URI.
	 */
	static String packageForNamespace( String namespace )
	{
		String rest = namespace;
		int scheme = rest.indexOf( "://" );
		if ( scheme >= 0 )
		{
			rest = rest.substring( scheme + 3 );
		}
		int slash = rest.indexOf( '/' );
		String host = ( slash < 0 ) ? rest : rest.substring( 0, slash );
		String path = ( slash < 0 ) ? "" : rest.substring( slash + 1 );

		StringBuilder pkg = new StringBuilder();
		String[] hostParts = host.split( "\\." );
		int first = ( hostParts.length > 0 && hostParts[ 0 ].equalsIgnoreCase( "www" ) ) ? 1 : 0;
		for ( int i = hostParts.length - 1; i >= first; i-- )
		{
			_appendPart( pkg, hostParts[ i ] );
		}
		StringTokenizer tokens = new StringTokenizer( path, "/" );
		while ( tokens.hasMoreTokens() )
		{
			_appendPart( pkg, tokens.nextToken() );
		}
		return pkg.toString();
	}

	/**
	 * Lowercases the part and turns every character not allowed in a Java identifier into '_', so
	 * Common-Schema becomes common_schema; an empty part adds nothing, and a leading digit gets
	 * '_' in front.
	 */
	private static void _appendPart( StringBuilder pkg, String part )
	{
		StringBuilder id = new StringBuilder();
		for ( char c : part.toLowerCase().toCharArray() )
		{
			id.append( Character.isJavaIdentifierPart( c ) ? c : '_' );
		}
		if ( id.length() == 0 )
		{
			return;
		}
		if ( !Character.isJavaIdentifierStart( id.charAt( 0 ) ) )
		{
			id.insert( 0, '_' );
		}
		if ( pkg.length() > 0 )
		{
			pkg.append( '.' );
		}
		pkg.append( id );
	}

	/**
	 * Parses its source once, on the first request, and answers every later request from that
	 * model.
	 */
	private static class Parser implements ICXMLParser
	{
		private final ICXMLSource _source;
		/**
		 * Null until a parse succeeds; a failed parse leaves it null, so the next unmarshall call
		 * parses again.
		 */
		private Object _root = null;
		private String _rootName = null;

		Parser( ICXMLSource source )
		{
			_source = source;
		}

		public synchronized ICXMLObject unmarshall() throws CXMLParserException
		{
			if ( _root == null )
			{
				_root = _parse();
			}
			return new CXMLObject( _root );
		}

		public ICXMLObject unmarshall( String path ) throws CXMLParserException
		{
			Object current = unmarshall().getObject();
			if ( path == null )
			{
				return new CXMLObject( current );
			}
			// Segments split on '/' and '.'; with root element R, the path
			// R/Physical/StorageProcessors skips R, then calls getPhysical() and
			// getStorageProcessors() in turn, and a null on the way ends the walk.
			StringTokenizer tokens = new StringTokenizer( path, "/." );
			boolean first = true;
			while ( tokens.hasMoreTokens() && current != null )
			{
				String name = tokens.nextToken().trim();
				if ( first && name.equals( _rootName ) )
				{
					first = false;
					continue;
				}
				first = false;
				// A capture holds one system: a list on the way steps into its first element.
				if ( current instanceof java.util.List )
				{
					// An empty list yields null, which ends the walk with a null result.
					current = ( (java.util.List<?>) current ).isEmpty() ? null : ( (java.util.List<?>) current ).get( 0 );
				}
				if ( current != null )
				{
					current = _getProperty( current, name, path );
				}
			}
			return new CXMLObject( current );
		}

		private Object _parse() throws CXMLParserException
		{
			InputStream in = _source.getInputStream();
			try
			{
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// Namespace awareness is needed for getNamespaceURI below; the three features stop
				// the parser from loading external entities or an external DTD.
				dbf.setNamespaceAware( true );
				dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
				dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
				dbf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
				Element root = dbf.newDocumentBuilder().parse( in ).getDocumentElement();
				_rootName = root.getLocalName();
				String namespace = root.getNamespaceURI();
				// Without a namespace, no package and so no model class can be derived.
				if ( namespace == null )
				{
					throw new CXMLParserException( "The root element " + _rootName + " has no schema namespace" );
				}
				Class<?> rootClass = _rootClass( packageForNamespace( namespace ), _rootName );
				// Unmarshalling against an explicit class binds the root element to it even if
				// that class declares no root element; getValue unwraps the JAXBElement.
				Object value = JAXBContext.newInstance( rootClass ).createUnmarshaller()
					.unmarshal( root, rootClass ).getValue();
				return value;
			}
			catch ( CXMLParserException e )
			{
				throw e;
			}
			catch ( Exception e )
			{
				throw new CXMLParserException( "Failed to unmarshall the CXML source: " + e.getMessage(), e );
			}
			finally
			{
				// The stream is closed on every path, and an error from close is swallowed so it
				// can not replace the parse result or the parse error.
				try
				{
					in.close();
				}
				catch ( Exception e )
				{
					// nothing more to do
				}
			}
		}

		private static Class<?> _rootClass( String pkg, String element ) throws CXMLParserException
		{
			ClassLoader loader = CXMLParserFactory.class.getClassLoader();
			// The element name plus Type is tried before the bare element name, with the same
			// class loader that loaded this factory.
			for ( String name : new String[] { pkg + "." + element + "Type", pkg + "." + element } )
			{
				try
				{
					return Class.forName( name, true, loader );
				}
				catch ( ClassNotFoundException e )
				{
					// try the next naming
				}
			}
			throw new CXMLParserException( "No model class for element " + element + " in package " + pkg );
		}

		private static Object _getProperty( Object bean, String name, String path ) throws CXMLParserException
		{
			// Capitalizes only the first letter, then tries getX and then isX; an exception thrown
			// by the getter is wrapped together with the path.
			String suffix = Character.toUpperCase( name.charAt( 0 ) ) + name.substring( 1 );
			for ( String prefix : new String[] { "get", "is" } )
			{
				try
				{
					Method m = bean.getClass().getMethod( prefix + suffix );
					return m.invoke( bean );
				}
				catch ( NoSuchMethodException e )
				{
					// try the next prefix
				}
				catch ( Exception e )
				{
					throw new CXMLParserException( "Failed to read " + name + " of path " + path, e );
				}
			}
			throw new CXMLParserException( "No property " + name + " in " + bean.getClass().getName() + " (path " + path + ")" );
		}
	}

	private static class CXMLObject implements ICXMLObject
	{
		private final Object _object;

		CXMLObject( Object object )
		{
			_object = object;
		}

		public Object getObject()
		{
			return _object;
		}
	}
}
