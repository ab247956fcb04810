/*
 * Root handler: it hands a CLAR:CLARiiON element of type Category to a new CLARiiON handler and
 * keeps itself for any other element, so wrappers above it pass through and their properties are
 * dropped.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

public class HandlerFactory extends Handler
{
	protected static final Debuggable DEBUG = new Debuggable( HandlerFactory.class, false );

	public HandlerFactory()
	{
	}

	public Handler nextHandler( String ns, String qName, String type )
	{
		Handler h = this;

		if( Handler.TYPE_CATEGORY.equals( type ) )
		{
			if( CLARiiON.NODE.equals( qName ) )
			{
				h = new CLARiiON();
			}
		}
		return h;
	}

	@Override
	public void handleProperty(String namespace, String name, String value) 
	{
	}
	
	@Override
	protected void handleEndOfDocument()
	{
	}

	@Override
	public void handleElementEnd() 
	{
	}
}
