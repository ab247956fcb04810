package com.emc.navisphere.cxml.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

/**
 * <p>
 * Walks a bean tree (the JAXB model of a CXML document) depth first. For every bean met,
 * {@link #enter(Object)} is called before its properties are walked and {@link #exit(Object)}
 * after. These dispatch by reflection to the most specific public <code>enter(X)</code> /
 * <code>exit(X)</code> method of the visitor that accepts the bean's class; with no such method
 * {@link #defaultEnter(Object)} / {@link #defaultExit(Object)} is called, which stop the visit.
 * </p>
 * <p>
 * Properties are the bean's fields in declaration order (superclass fields first). Lists, arrays
 * and JAXBElement wrappers are walked through to their content. JDK values (strings, numbers,
 * dates, enums) are not visited. Once {@link #stop()} was called nothing more is visited.
 * </p>
 */
public abstract class ReflectiveBeanVisitor
{
	/** Set by {@link #stop()}; subclasses may clear it to visit again. */
	protected boolean stopped = false;

	private final Map<Class<?>, Method> _enterMethods = new java.util.HashMap<Class<?>, Method>();
	private final Map<Class<?>, Method> _exitMethods = new java.util.HashMap<Class<?>, Method>();

	/**
	 * Visits obj and everything below it.
	 */
	public static void reflectOnObject( ReflectiveBeanVisitor visitor, Object obj ) throws Exception
	{
		_visit( visitor, obj, new IdentityHashMap<Object, Boolean>() );
	}

	/**
	 * Ends the visit: no further objects are entered or exited.
	 */
	public void stop()
	{
		stopped = true;
	}

	public boolean isStopped()
	{
		return stopped;
	}

	/**
	 * Calls the most specific <code>enter(X)</code> for obj, or {@link #defaultEnter(Object)}.
	 */
	public void enter( Object obj ) throws Exception
	{
		Method m = _find( "enter", _enterMethods, obj.getClass() );
		if ( m == null )
		{
			defaultEnter( obj );
		}
		else
		{
			_invoke( m, obj );
		}
	}

	/**
	 * Calls the most specific <code>exit(X)</code> for obj, or {@link #defaultExit(Object)}.
	 */
	public void exit( Object obj ) throws Exception
	{
		Method m = _find( "exit", _exitMethods, obj.getClass() );
		if ( m == null )
		{
			defaultExit( obj );
		}
		else
		{
			_invoke( m, obj );
		}
	}

	/**
	 * Called for a bean the visitor has no enter method for: stops the visit.
	 */
	public void defaultEnter( Object obj )
	{
		stop();
	}

	/**
	 * Called for a bean the visitor has no exit method for: stops the visit.
	 */
	public void defaultExit( Object obj )
	{
		stop();
	}

	private static void _visit( ReflectiveBeanVisitor visitor, Object obj, Map<Object, Boolean> seen ) throws Exception
	{
		if ( obj == null || visitor.stopped )
		{
			return;
		}
		if ( obj instanceof JAXBElement )
		{
			_visit( visitor, ( (JAXBElement<?>) obj ).getValue(), seen );
			return;
		}
		if ( obj instanceof Collection )
		{
			for ( Object item : new ArrayList<Object>( (Collection<?>) obj ) )
			{
				_visit( visitor, item, seen );
			}
			return;
		}
		if ( obj.getClass().isArray() )
		{
			if ( !obj.getClass().getComponentType().isPrimitive() )
			{
				for ( int i = 0; i < Array.getLength( obj ); i++ )
				{
					_visit( visitor, Array.get( obj, i ), seen );
				}
			}
			return;
		}
		if ( !_isBean( obj.getClass() ) || seen.put( obj, Boolean.TRUE ) != null )
		{
			return;
		}

		visitor.enter( obj );
		for ( Field field : _fields( obj.getClass() ) )
		{
			if ( visitor.stopped )
			{
				return;
			}
			_visit( visitor, field.get( obj ), seen );
		}
		if ( !visitor.stopped )
		{
			visitor.exit( obj );
		}
	}

	private static boolean _isBean( Class<?> c )
	{
		String name = c.getName();
		return !( c.isPrimitive() || c.isEnum() || name.startsWith( "java." ) || name.startsWith( "javax." )
			|| name.startsWith( "jdk." ) || name.startsWith( "sun." ) || name.startsWith( "com.sun." ) );
	}

	private static List<Field> _fields( Class<?> c )
	{
		List<Field> fields = new ArrayList<Field>();
		if ( c.getSuperclass() != null && c.getSuperclass() != Object.class )
		{
			fields.addAll( _fields( c.getSuperclass() ) );
		}
		for ( Field f : c.getDeclaredFields() )
		{
			if ( !Modifier.isStatic( f.getModifiers() ) && !f.isSynthetic() )
			{
				f.setAccessible( true );
				fields.add( f );
			}
		}
		return fields;
	}

	/**
	 * The public one-argument method of that name whose parameter is the closest supertype of c
	 * (Object itself excluded, as that is the dispatching method).
	 */
	private synchronized Method _find( String name, Map<Class<?>, Method> cache, Class<?> c )
	{
		if ( cache.containsKey( c ) )
		{
			return cache.get( c );
		}
		Method best = null;
		for ( Method m : getClass().getMethods() )
		{
			Class<?>[] params = m.getParameterTypes();
			if ( m.getName().equals( name ) && params.length == 1 && params[ 0 ] != Object.class
				&& params[ 0 ].isAssignableFrom( c )
				&& ( best == null || best.getParameterTypes()[ 0 ].isAssignableFrom( params[ 0 ] ) ) )
			{
				best = m;
			}
		}
		if ( best != null )
		{
			best.setAccessible( true );
		}
		cache.put( c, best );
		return best;
	}

	private void _invoke( Method m, Object obj ) throws Exception
	{
		try
		{
			m.invoke( this, obj );
		}
		catch ( InvocationTargetException e )
		{
			Throwable cause = e.getCause();
			if ( cause instanceof Exception )
			{
				throw (Exception) cause;
			}
			throw e;
		}
	}
}
