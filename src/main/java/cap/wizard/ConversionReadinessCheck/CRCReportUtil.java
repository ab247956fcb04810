package cap.wizard.ConversionReadinessCheck;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

public class CRCReportUtil implements IConversionReadinessCheck {

	final static public String          NOT_AVAILABLE           = "N/A";
	final static public String          NONE                    = "None";
	final static public String          NULL_PADDING_IN_TABLE   = " ";
	
	final static public  String         NO_CONTENT              = "---";
	final static public  int    INDENT_NUM                    = 2;
	final static public  int    MIN_SPACE_BETWEEN_TWO_COLUMNS = 2;
	final static public  int    MAX_COLUMN_WIDTH              = 64;
	final static public  String TRUNCATE_PADDING              = "...";
	final static public  String ROW_SEPAPATOR_SIGN            = "-";

    /////////////////////////////////////////////////////////////////////////////////////
    //
    // report formatting
    //
	
	/***************************************************************************************
	 * This method gets a string as attribute and write this string to file
	 * 
	 * Param:
	 * 		String report, report string
	 *		String filename, the path and filename
	 *                       
	 * Return Value:
	 * 		int, -254 on success, -255 on error
	 * 
	 **************************************************************************************/	
    static public int writeTxtReportToFile(String report, String filename){
        // Any exception, including failure to open the file, is logged and reported as -255 rather
        // than thrown, so callers must check the return code.
        try {
            File tempOutFile = new File(filename);
            // The false flag truncates an existing file, so each call replaces the whole report
            // rather than appending to it.
            BufferedWriter bw = new BufferedWriter(new FileWriter(
                    tempOutFile, false));
            try {
                bw.write(report);
            } finally {
                bw.close();
            }
            // Callers compare against these two codes: -254 means success and -255 means error,
            // not 0 and -1.
            return -254;
        } catch(Exception e){
            String _hcrcInternalErrorString = "Generate CRC report error" + e.toString();
            CRCLogUtil.CRCLog(_hcrcInternalErrorString);
            return -255;
        }
    }
    
    final static public String CRC_ACTION_REFERENCE = "Refer to the Analysis report section 'Conversion Readiness Check Report' for further detail.";
    final static public String CRC_STR = "Conversion Readiness Check";
    final static public String CRC_REPORT_TITLE = "Conversion Readiness Check Report";

    final static public String TITLE_SEPARATOR = "=========================================================================";
    final static public String TITLE_SUBSEPARATOR = "-------------------------------------------------------------------------";
    
	/***************************************************************************************
	 * This method gets a vector of string array as attribute, reformat it based on constants
	 * defined in the class and format it to a standard table. A maxColWidth of 0 uses
	 * MAX_COLUMN_WIDTH
	 * 
	 * Param:
	 * 		Vector tableContent
	 * 		int maxColWidth
	 *                       
	 * Return Value:
	 * 		String, the formatted table
	 *  	
	 **************************************************************************************/
    static public String getTableString(Vector tableContent, int maxColWidth){
        String table = "";
        // The content must hold at least one row. An empty Vector throws here, outside the try
        // block, so that exception reaches the caller. Every element must be a String[].
        String[] row_0 = (String[])tableContent.get(0);
        String[][] plTable = new String[tableContent.size()][row_0.length];
        for(int i = 0; i < tableContent.size(); i++){
            // Each row replaces the preallocated one by reference, so a row keeps its own length
            // rather than row 0's.
            plTable[i] =  (String[])tableContent.get(i);
        }
        try{     
            // A width of 0 selects MAX_COLUMN_WIDTH (64). Any other value is passed through
            // unchecked.
            if(0 == maxColWidth){
                table = table + com.emc.clariion.utility.StringUtility.gettable(plTable, INDENT_NUM, MAX_COLUMN_WIDTH, MIN_SPACE_BETWEEN_TWO_COLUMNS, 
                        TRUNCATE_PADDING, ROW_SEPAPATOR_SIGN);
            } else{
                table = table + com.emc.clariion.utility.StringUtility.gettable(plTable, INDENT_NUM, maxColWidth, MIN_SPACE_BETWEEN_TWO_COLUMNS, 
                        TRUNCATE_PADDING, ROW_SEPAPATOR_SIGN);
            }
            
        } catch(Exception e){
            // When formatting fails the error is only logged, and the caller gets an empty string.
            CRCLogUtil.CRCLog("_getTableString() got exception " + e.toString());
        }
        return table;
    }
    
	/***************************************************************************************
	 * This method gets a Vector as attribute and formats it to a standard table
	 * using the default column width
	 * 
	 * Param:
	 * 		Vector tableContent
	 *                       
	 * Return Value:
	 * 		String, the formatted table
	 *  	
	 **************************************************************************************/	
    static public String getTableString(Vector tableContent){
        // 0 is the marker for the default MAX_COLUMN_WIDTH of 64.
        return getTableString(tableContent, 0);
    }
}
