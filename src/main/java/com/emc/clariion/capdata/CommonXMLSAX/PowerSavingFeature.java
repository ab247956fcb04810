/*
 * Records the array-wide power-saving settings of a CLAR:PowerSavingFeature element as raw strings
 * and writes them to the Cap's power-saving feature when the element ends, creating that feature
 * first if the Cap has none. Settings absent from the element are written as empty strings.
 */
package com.emc.clariion.capdata.CommonXMLSAX;

import com.emc.clariion.capdata.CapPowerSavingFeature;

public class PowerSavingFeature extends Handler
{
	public static final String NODE = "CLAR:PowerSavingFeature";
	
	private String 	_isGlobalPowerSavingEnabled;
	private String	_isPowerSavingStatsLoggingEnabled;
	private String	_sysDefaultIdleTime;
	private String	_sysMinLatencyTolerance;
	
	public PowerSavingFeature()
	{
		_isGlobalPowerSavingEnabled = "";
		_isPowerSavingStatsLoggingEnabled = "";
		_sysDefaultIdleTime = "";
		_sysMinLatencyTolerance = "";
	}
	
	@Override
	public void handleProperty( String ns, String qName, String value ) 
	{
		if( "CLAR:IsGlobalPowerSavingEnabled".equals( qName ) )
		{
			_isGlobalPowerSavingEnabled = value;
		}
		else if( "CLAR:IsPowerSavingStatsLoggingEnabled".equals(qName) )
		{
			_isPowerSavingStatsLoggingEnabled = value;
		}
		else if( "CLAR:SysDefaultIdleTime".equals(qName) )
		{
			_sysDefaultIdleTime = value;
		}
		else if( "CLAR:SysMinLatencyTolerance".equals( qName ) )
		{
			_sysMinLatencyTolerance = value;
		}
	}

	@Override
	public void handleElementEnd()
	{
		CapPowerSavingFeature psf = getCap().getPowerSavingFeature();
		if( psf == null )
		{
			psf = new CapPowerSavingFeature();
			getCap().setPowerSavingFeature( psf );
		}
		// Every field is written, so a setting missing from this element replaces whatever the
		// feature held with an empty string.
		psf.setEnabled( _isGlobalPowerSavingEnabled );
		psf.setStatsLoggingEnabled( _isPowerSavingStatsLoggingEnabled );
		psf.setDefaultIdleTime( _sysDefaultIdleTime );
		psf.setMinimumLatencyTolerance( _sysMinLatencyTolerance );
	}
	
	@Override
	protected void handleEndOfDocument() 
	{
	}
}
