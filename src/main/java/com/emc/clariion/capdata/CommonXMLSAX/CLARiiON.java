/*
 * Routes children of the CLAR:CLARiiON element to handlers for power saving, logical objects and
 * physical objects, and passes any other child to the base routing, which ignores its subtree.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

public class CLARiiON extends Handler
{
	public static final String NODE = "CLAR:CLARiiON"; 
	public CLARiiON() { }
	
	public Handler nextHandler( String ns, String qName, String type )
	{
		if( TYPE_CATEGORY.equals( type ) )
		{
			if( PowerSavingFeature.NODE.equals( qName ) )
				return new PowerSavingFeature();
		}
		else if( TYPE_CONTAINER.equals( type ) )
		{
			if( Logicals.NODE.equals( qName ) )
				return new Logicals();
			else if( Physicals.NODE.equals( qName ) )
				return new Physicals();
			else if( "CLAR:PowerSavingFeatures".equals( qName ) )
				return this;
		}
		
		return super.nextHandler( ns, qName, type );
	}

	@Override
	public void handleProperty( String ns, String qName, String value ) {}

	@Override
	public void handleElementEnd() {}
	
	@Override
	protected void handleEndOfDocument()
	{
	}	

}
