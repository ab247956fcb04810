/*
 * Routes the physical-object part of the document: the CLAR:Disks wrapper returns this so its
 * children come back here, each CLAR:Disk element gets a new Disk handler, and everything else is
 * ignored.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

public class Physicals extends Handler
{
	public static final String NODE = "CLAR:Physicals";

	public Physicals() 
	{
	}
	
	public Handler nextHandler( String ns, String qName, String type )
	{
		if( Handler.TYPE_CONTAINER.equals( type ) )
		{
			if( "CLAR:Disks".equals( qName ) )
			{
				return this;		
			}	
		}
		else if( Handler.TYPE_CATEGORY.equals( type ) )
		{
			if( Disk.NODE.equals( qName ) )
			{
				return new Disk();
			}
		}
		return Handler.DefaultHandler.getInstance();
	}

	@Override
	public void handleElementEnd() 
	{
	}
	protected void handleEndOfDocument()
	{
	}
	
	@Override
	public void handleProperty(String namespace, String name, String value) 
	{
	}
	
}
