/*
 * Runs the spcollect command with -messner on one SP through ProcessedArrayComms.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

//****************************************************************************
public class StartSpCollect extends ProcessedArrayComms
//****************************************************************************
{
	/**
	 * @param	params the collect parameters
	 * @param	ip the SP address
	 */
	public StartSpCollect( SpCollectParams params, String ip )
	//----------------------------------
	{	
		super( params, ip );
		
		setName("StartSpCollect");
		
		setCmdArgs( new String[] {	"spcollect",
									"-messner" } );
	}	// ctor
	
	
	/**
	 * Nothing from the command output is parsed or kept.
	 */
	@Override
	protected void _processOutput( String output )
		throws Exception
	//----------------------------------
	{
	}	// _processOutput
}	// class StartSpCollect
