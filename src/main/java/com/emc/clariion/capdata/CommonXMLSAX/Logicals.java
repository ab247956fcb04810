/*
 * Routes the logical-object part of the document: RAID group, disk pool and thin provisioning
 * wrappers return this, so their children are routed here again, while each thin provisioning
 * feature, disk pool and RAID group element gets a new handler of its own. Any other element, or
 * one of another type, is ignored through the shared no-op handler.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

public class Logicals extends Handler
{
	public static final String NODE = "CLAR:Logicals";
	
	public Logicals() { }
	
	public Handler nextHandler( String ns, String name, String type )
	{
		if( Handler.TYPE_CONTAINER.equals( type ) )
		{
			if( "CLAR:RAIDGroups".equals( name ) )
			{
				return this;		
			}	
			else if ( "CLAR:Diskpools".equals( name ) )
			{
				return this;		
			}	
		}
		else if( Handler.TYPE_CATEGORY.equals( type ) )
		{
			if( "CLAR:ThinProvisioning".equals( name ) )
			{
				return this;
			}
			else if( "CLAR:ThinProvisioningFeature".equals( name ) )
			{
				return new ThinProvisioningFeatureHandler();
			}
			else if( DiskpoolHandler.NODE.equals( name ) )
			{
				return new DiskpoolHandler();
			}
			else if( "CLAR:RAIDGroup".equals( name ) )
			{
				return new RAIDGroup();
			}
		}
		return Handler.DefaultHandler.getInstance();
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
