package com.emc.nas.ccmd.common;

import java.util.Date;

/**
 * Java based proxy to the native nasccmd library that formats CCMD messages.
 *
 */
public class CCMDFormatMessage {
    public native long createNewMessage(long component);
    public native long freeMessage(long hdl);
    public native long addInt16 (long msgHdl,String name, short value, int type);
    public native long addInt32 (long msgHdl,String name, int value, int type);
    public native long addInt64 (long msgHdl,String name, long value, int type);
    /**
     * Java has no unsigned types, so each unsigned value travels in a wider signed type. UInt16 up
     * to 65535 fits an int, and UInt32 up to 4294967295 fits a long.
     */
    public native long addUInt16 (long msgHdl,String name, int value, int type);
    public native long addUInt32 (long msgHdl,String name, long value, int type);
    /**
     * There is no wider type for UInt64, so values above Long.MAX_VALUE arrive as negative longs.
     */
    public native long addUInt64 (long msgHdl,String name, long value, int type);
    public native long addString (long msgHdl,String name, String value, int type);
    public native long addDate   (long msgHdl,String name, long timeInMillis, int type);
    public long addDate   (long msgHdl,String name, Date dDate, int type)
    {
         // Converted to milliseconds since the epoch. A null Date throws NullPointerException.
         return this.addDate(msgHdl, name, dDate.getTime(), type);
    };
    public native long addID     (long msgHdl,String name, long value, int type);
    public native String CCMD_format(long id, String name, int type, int status);
    public native long addTime   (long msgHdl,String name, long value, int type);
    public long addTime   (long msgHdl,String name, Date dtime, int type)
    {
         return this.addTime(msgHdl, name, dtime.getTime(), type);
    };
    
    /**
     * -1 matches none of the STATUS_CCMD_* codes, which run from 0 to 9.
     */
    protected long msgStatusReturned = -1;

    /** The native library; it sits at exactly this absolute path, on a control station only. */
    static final String LIBRARY = "/nas/tomcat/webapps/ROOT/WEB-INF/classes/libnasccmd.so";

    static {
		try {
			System.load(LIBRARY);

		}
		catch (Throwable e) {
			// A failed load is only reported. The class still initializes, and the first native
			// call then throws UnsatisfiedLinkError.
			e.printStackTrace(System.err);
			System.err.println("Could not load nasccmd native Linux library");
		}
	}

        public static final int BRIEF_DESCRIPTION 	= 0;
        public static final int FULL_DESCRIPTION 	= 1;
        public static final int RECOMMENDED_ACTIONS= 2;

        // 0 - STATUS_CCMD_OK specifies that the library function executed normally
        // 1 - STATUS_CCMD_BAD_FORMAT indicates a formatting error in a catalog file
        // 2 - STATUS_CCMD_ADD_ARG_FAILED indicates that CCMD_add_msg_arg() failed
        // 3 - STATUS_CCMD_NO_MESSAGE indicates that there was no message available for the specified error
        // 4 - STATUS_CCMD_CAT_FAILED_OPEN indicates that catalog open failed
        // 5 - STATUS_CCMD_CAT_INVALID_COMP indicates that the specified component does not exist
        // 6 - STATUS_CCMD_CAT_INVALID_LEVEL indicates that the specified language does not exist
        // 7 - STATUS_CCMD_CAT_COMP_MISMATCH indicates that the requested component that lives in another language was not found
        // 8 - STATUS_CCMD_CAT_LEVEL_MISMATCH indicates that the requested language was found, but it did not contain the message catalog for the requested component.
        // 9 - STATUS_CCMD_CAT_NOT_FOUND indicates that a matching message catalog was not found
        public static final long STATUS_CCMD_OK = 0;
        /**
         * STATUS_CCMD_OK, STATUS_CCMD_NO_ERR and STATUS_CCMD_NO_STATUS are all 0 and cannot be
         * told apart.
         */
        public static final long STATUS_CCMD_NO_ERR = 0;
        public static final long STATUS_CCMD_BAD_FORMAT = 1;
        public static final long STATUS_CCMD_ADD_ARG_FAILED = 2;
        public static final long STATUS_CCMD_NO_MESSAGE = 3;
        public static final long STATUS_CCMD_CAT_FAILED_OPEN = 4;
        public static final long STATUS_CCMD_CAT_INVALID_COMP = 5;
        public static final long STATUS_CCMD_CAT_INVALID_LEVEL = 6;
        public static final long STATUS_CCMD_CAT_COMP_MISMATCH = 7;
        public static final long STATUS_CCMD_CAT_LEVEL_MISMATCH = 8;
        public static final long STATUS_CCMD_CAT_NOT_FOUND = 9;
        public static final long STATUS_CCMD_NO_STATUS = 0;
  
        // Allows to reset the status fetched with the CCMD
        public void setStatus_CCMD_format(long status)
        {
            msgStatusReturned = status;
        }
        
        // Returns the format status of the message fetching
        public long getStatus_CCMD_format()
        {
            return msgStatusReturned;
        }
        
}
