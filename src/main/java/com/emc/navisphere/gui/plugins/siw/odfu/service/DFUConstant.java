/*
 * Maps numeric status codes onto typed enum constants and back, for an overall run state, an
 * overall completion result, a per-disk state and a per-disk completion result. Each of these four
 * enums stores an int code, and three of them also store a string. The four static lookups compare
 * the incoming code against each constant's getCode() in turn. When nothing matches they return a
 * MAX_ constant, so a caller never gets null. Two further enums carry only names.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import java.text.MessageFormat;

public class DFUConstant
{
	/**
	 * Shared sentinel code of 1024 (0x400). STOPPING and the MAX_ fallbacks for overall completion
	 * and disk status take this code, which keeps them well above the small sequential codes.
	 */
	private static final int MAX_STATUS_CODE                                           = 0x400;
	/**
	 * Pattern used by every toString below: argument 0 is the code and argument 1 is the
	 * constant's name, so RUNNING prints as (1)RUNNING. Because {0} gets locale number formatting,
	 * 1024 can print with a grouping separator, such as (1,024)STOPPING in an English locale.
	 */
	private static final String ENUM_MESSAGE_PATTERN                                      = "({0}){1}";

	
	
	/**
	 * Takes a long, and each int code is widened for the comparison. Since all codes are distinct,
	 * the order of the checks does not change the result. For example, 1025 returns REBUILDING,
	 * while 5 lies in the gap between SUCCESS (4) and STOPPING (1024) and returns
	 * MAX_OVERALL_STATUS.
	 */
	public static DFUOverallStatusType getOverallStatusTypeByCode( long code )
	{
	    DFUOverallStatusType status_type;

	    if( code == DFUOverallStatusType.IDLE.getCode() ) {
	        status_type = DFUOverallStatusType.IDLE;
	    }
	    else if( code == DFUOverallStatusType.RUNNING.getCode() ) {
	        status_type = DFUOverallStatusType.RUNNING;
	    }
	    else if( code == DFUOverallStatusType.STOPPING.getCode() ) {
	        status_type = DFUOverallStatusType.STOPPING;
	    }
	    else if( code == DFUOverallStatusType.REBUILDING.getCode() ) {
	    	status_type = DFUOverallStatusType.REBUILDING;
		}
	    else if( code == DFUOverallStatusType.FAILED.getCode() ) {
	        status_type = DFUOverallStatusType.FAILED;
	    }
	    else if( code == DFUOverallStatusType.ABORTED.getCode() ) {
	        status_type = DFUOverallStatusType.ABORTED;
	    }
	    else if( code == DFUOverallStatusType.SUCCESS.getCode() ) {
	        status_type = DFUOverallStatusType.SUCCESS;
	    }
	    else {
	        // Any unmatched code, negative or too large, lands here. The fallback's own code 1026
	        // also ends here, because it is never tested above.
	        status_type = DFUOverallStatusType.MAX_OVERALL_STATUS;
	    }
	    
	    return status_type;

	}
	
	
	/**
	 * Same if-chain lookup over the literal codes 0 through 10. For example, 8 gives
	 * OFD_FAIL_DRIVE and 11 gives the fallback.
	 */
	public static DFUOverallCompletionStatusType getOverallCompletionStatusByCode( long code )
	{
	    DFUOverallCompletionStatusType status_type;

	    if( code == DFUOverallCompletionStatusType.OFD_NO_FAILURE.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_NO_FAILURE;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_NONQUALIFIED.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_NONQUALIFIED;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_PROBATION.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_PROBATION;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_NO_DRIVES_TO_UPGRADE.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_NO_DRIVES_TO_UPGRADE;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_FW_REV_MISMATCH.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_FW_REV_MISMATCH;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_WRITE_BUFFER.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_WRITE_BUFFER;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_CREATE_LOG.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_CREATE_LOG;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_BRICK_DRIVE.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_BRICK_DRIVE;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_DRIVE.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_DRIVE;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_ABORTED.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_ABORTED;
	    }
	    else if( code == DFUOverallCompletionStatusType.OFD_FAIL_MISSING_TLA.getCode() ) {
	        status_type = DFUOverallCompletionStatusType.OFD_FAIL_MISSING_TLA;
	    }
	    else {
	        // The fallback's code is 1024, so calling getCode() on the result does not give back
	        // the input that led here.
	        status_type = DFUOverallCompletionStatusType.MAX_OVERALL_COMPLETION_STATUS;
	    }
	    
	    return status_type;

	}

	/**
	 * Tested codes run from 0 (IDLE) to 7 (WAITING_FOR_NTMIRROR). Anything else, such as 8,
	 * returns MAX_DISK_STATUS, whose code is 1024.
	 */
	public static DiskStatusType getDiskStatusEnumType( int code )
	{
	    DiskStatusType status_type;

	    if( code == DiskStatusType.IDLE.getCode() ) {
	        status_type = DiskStatusType.IDLE;
	    }
	    else if( code == DiskStatusType.WAITING.getCode() ) {
	        status_type = DiskStatusType.WAITING;
	    }
	    else if( code == DiskStatusType.INIT.getCode() ) {
	        status_type = DiskStatusType.INIT;
	    }
	    else if( code == DiskStatusType.ACTIVE.getCode() ) {
	        status_type = DiskStatusType.ACTIVE;
	    }
	    else if( code == DiskStatusType.POWERUP.getCode() ) {
	        status_type = DiskStatusType.POWERUP;
	    }
	    else if( code == DiskStatusType.COMPLETE.getCode() ) {
	        status_type = DiskStatusType.COMPLETE;
	    }
	    else if( code == DiskStatusType.FAIL.getCode() ) {
	        status_type = DiskStatusType.FAIL;
	    }
	    else if( code == DiskStatusType.WAITING_FOR_NTMIRROR.getCode() ) {
	        status_type = DiskStatusType.WAITING_FOR_NTMIRROR;
	    }
	    else {
	        status_type = DiskStatusType.MAX_DISK_STATUS;
	    }
	    
	    return status_type;
	}


	/**
	 * Tested codes run from 0 (DISK_PASS) to 8. Unlike the other fallbacks, MAX_COMPLETION_STATUS
	 * has code 9, so an input of 9 reaches it only through the else branch.
	 */
	public static DiskCompletionStatusType getDiskCompletionStatusEnumType( int code )
	{
	    DiskCompletionStatusType status_type;

	    if( code == DiskCompletionStatusType.DISK_PASS.getCode() ) {
	        status_type = DiskCompletionStatusType.DISK_PASS;
	    }
	    else if( code == DiskCompletionStatusType.DISK_RUNNING.getCode() ) {
	        status_type = DiskCompletionStatusType.DISK_RUNNING;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_NON_REDUNDANT.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_NON_REDUNDANT;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_NO_PROBATION.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_NO_PROBATION;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_WRITE_BUFFER.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_WRITE_BUFFER;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_POWER_UP.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_POWER_UP;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_RETRY_EXCEED.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_RETRY_EXCEED;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_WRONG_REV.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_WRONG_REV;
	    }
	    else if( code == DiskCompletionStatusType.FAIL_DISK_FAIL_CREATE_LOG.getCode() ) {
	        status_type = DiskCompletionStatusType.FAIL_DISK_FAIL_CREATE_LOG;
	    }
	    else { 
	        status_type = DiskCompletionStatusType.MAX_COMPLETION_STATUS; 
	    }
	    
	    return status_type;
	}

	/**
	 * Only the names and declaration order distinguish these constants, and nothing in this class
	 * converts them to or from numbers.
	 */
	public enum ODFUStatusDiskStatusType
	{
		UPGRADING,
		RENAMING,
		COMPLETED,
		NON_QUALIFIED,
		FAILED
	}

	public enum DFUTimeOutType                                                                  
	{
	    UPGRADE_TIMEOUT,
	    STOP_TIMEOUT,
	    WAITING_TIMEOUT
	}

	/**
	 * Codes come in two runs: 0 to 4 for IDLE through SUCCESS, and 1024 to 1026 for STOPPING,
	 * REBUILDING and the fallback. Declaration order is not code order, since FAILED is declared
	 * before ABORTED and SUCCESS.
	 */
	public enum DFUOverallStatusType                                           
	{
	    IDLE( 0x0, "DFU_STATUS_IDLE" ),
	    /**
	     * Each code builds on the previous constant's code, which works only because that constant
	     * is declared earlier. Inserting a constant into a run shifts every later code in that
	     * run.
	     */
	    RUNNING( ( IDLE.getCode() + 1 ), "DFU_STATUS_IN_PROGRESS" ),
	    FAILED( ( RUNNING.getCode() + 1 ), "DFU_STATUS_FAILED" ),
	    ABORTED( ( FAILED.getCode() + 1 ), "DFU_STATUS_STOPPED" ),
	    SUCCESS( ( ABORTED.getCode() + 1 ), "DFU_STATUS_COMPLETE" ),
	    /**
	     * Starts the second run from the shared sentinel instead of continuing after SUCCESS.
	     */
	    STOPPING( MAX_STATUS_CODE, "DFU_STATUS_STOPPING" ),
	    REBUILDING( ( STOPPING.getCode() + 1 ), "DFU_STATUS_REBUILDING" ),
	    MAX_OVERALL_STATUS( ( REBUILDING.getCode() + 1 ), "DFU_STATUS_UNKNOWN" );
	    
	    private int _code;
	    private String _rscKey;
	    
	    DFUOverallStatusType( int code, String rsc_key ) 
	    {
	        _code = code;
	        _rscKey = rsc_key;
	    }
	    
	    public int getCode() 
	    {
	        return _code;
	    }
	    
	    public String getRscKey() 
	    {
	        return _rscKey;
	    }
	    
	    /**
	     * Returns the (code)name form rather than the bare name, so passing this result to valueOf
	     * would throw IllegalArgumentException; name() gives the bare name.
	     */
	    public String toString() 
	    {
	        return MessageFormat.format( ENUM_MESSAGE_PATTERN, _code, super.toString() );
	    }

	}

	/**
	 * Codes are literals rather than chained, so each can change alone. The fallback uses the 1024
	 * sentinel.
	 */
	public enum DFUOverallCompletionStatusType
	{
	    OFD_NO_FAILURE(0, "OFD_NO_FAILURE"),
	    OFD_FAIL_NONQUALIFIED(1, "OFD_FAIL_NONQUALIFIED"),
	    OFD_FAIL_PROBATION(2, "OFD_FAIL_PROBATION"),
	    OFD_FAIL_NO_DRIVES_TO_UPGRADE(3, "OFD_FAIL_NO_DRIVES_TO_UPGRADE"),
	    OFD_FAIL_FW_REV_MISMATCH(4, "OFD_FAIL_FW_REV_MISMATCH"),
	    OFD_FAIL_WRITE_BUFFER(5, "OFD_FAIL_WRITE_BUFFER"),
	    OFD_FAIL_CREATE_LOG(6, "OFD_FAIL_CREATE_LOG"),
	    OFD_FAIL_BRICK_DRIVE(7, "OFD_FAIL_BRICK_DRIVE"),
	    OFD_FAIL_DRIVE(8, "OFD_FAIL_DRIVE"),
	    OFD_FAIL_ABORTED(9, "OFD_FAIL_ABORTED"),
	    OFD_FAIL_MISSING_TLA(10, "OFD_FAIL_MISSING_TLA"),
	    MAX_OVERALL_COMPLETION_STATUS(MAX_STATUS_CODE, "MAX_OVERALL_COMPLETION_STATUS");
	    
	    private int _code;
	    private String _rscKey;
	    
	    DFUOverallCompletionStatusType( int code, String rsc_key ) 
	    {
	        _code = code;
	        _rscKey = rsc_key;
	    }
	    
	    public int getCode() 
	    {
	        return _code;
	    }
	    
	    public String getRscKey() 
	    {
	        return _rscKey;
	    }
	    
	    public String toString() 
	    {
	        return MessageFormat.format( ENUM_MESSAGE_PATTERN, _code, super.toString() );
	    }

	}

	
	/**
	 * Carries only a code, with no string. The chained codes run from 0 to 7.
	 */
	public enum DiskStatusType
	{
	    IDLE(0x0),
	    WAITING(IDLE.getCode() + 1),
	    INIT(WAITING.getCode() + 1),
	    ACTIVE(INIT.getCode() + 1),
	    POWERUP(ACTIVE.getCode() + 1),
	    COMPLETE(POWERUP.getCode() + 1),
	    FAIL(COMPLETE.getCode() + 1),
	    WAITING_FOR_NTMIRROR(FAIL.getCode() + 1),
	    MAX_DISK_STATUS(MAX_STATUS_CODE);
	    
	    private int _code;
	    
	    DiskStatusType( int code ) 
	    {
	        _code = code;
	    }
	    
	    public int getCode() 
	    {
	        return _code;
	    }
	    
	    public String toString() 
	    {
	        return MessageFormat.format( ENUM_MESSAGE_PATTERN, _code, super.toString() );
	    }

	}

	public enum DiskCompletionStatusType
	{
	    DISK_PASS(0x0, "DFU_DISK_PASS"),
	    DISK_RUNNING(DISK_PASS.getCode() + 1, "DFU_DISK_RUNNING"),
	    FAIL_DISK_NON_REDUNDANT(DISK_RUNNING.getCode() + 1, "DFU_FAIL_DISK_NON_REDUNDANT"),
	    FAIL_DISK_NO_PROBATION(FAIL_DISK_NON_REDUNDANT.getCode() + 1, "DFU_FAIL_DISK_NO_PROBATION"),
	    FAIL_DISK_WRITE_BUFFER(FAIL_DISK_NO_PROBATION.getCode() + 1, "DFU_FAIL_DISK_WRITE_BUFFER"),
	    FAIL_DISK_POWER_UP(FAIL_DISK_WRITE_BUFFER.getCode() + 1, "DFU_FAIL_DISK_POWER_UP"),
	    FAIL_DISK_RETRY_EXCEED(FAIL_DISK_POWER_UP.getCode() + 1, "DFU_FAIL_DISK_RETRY_EXCEED"),
	    FAIL_DISK_WRONG_REV(FAIL_DISK_RETRY_EXCEED.getCode() + 1, "DFU_FAIL_DISK_WRONG_REV"),
	    FAIL_DISK_FAIL_CREATE_LOG(FAIL_DISK_WRONG_REV.getCode() + 1, "DFU_FAIL_DISK_CREATE_LOG"),
	    /**
	     * The fallback continues the chain rather than using MAX_STATUS_CODE, so adding a constant
	     * before it changes its code too.
	     */
	    MAX_COMPLETION_STATUS(FAIL_DISK_FAIL_CREATE_LOG.getCode() + 1, "DFU_NOT_SUPPORTED");
	    
	    private int _code;
	    private String _rscString;
	    
	    DiskCompletionStatusType( int code, String rsc_string )  
	    {
	        _code = code;
	        _rscString = rsc_string;
	    }
	    
	    public int getCode() 
	    {
	        return _code;
	    }
	    
	    public String getRscString() 
	    {
	        return _rscString;
	    }
	    
	    public String toString() 
	    {
	        return MessageFormat.format( ENUM_MESSAGE_PATTERN, _code, super.toString() );
	    }

	}
	
}
