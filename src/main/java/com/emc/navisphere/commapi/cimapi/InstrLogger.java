package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is responsible for getting the data to collect in the instrumentation mode.
 * 
 *
 */
public class InstrLogger {

	/* variable declaration */
	
	private String instrClassName = "";

	private String instrMethodName = "";

	private StringBuffer instrstrBuffer = new StringBuffer();

	/**
	 * Held per InstrLogger; collectData resets it after writing each row.
	 */
	private long instrNoBytes = 0;

	private long instrNetworkTime = 0;

	private long instrParsingTime = 0;

	private int instrCountObjects = 0;

	private String instrUrlString = "";

	private String instrTimeStamp = "";

	private IFxCoreLogger _logger = null;


	/**
	 * Constructor
	 */
	public InstrLogger() {
		FxCoreLogManager.getInstance ();
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
	}

	/**
	 * Get the raw XML to instr the MethodName and the ClassName
	 * 
	 * @param methodName name of the requested CIM method
	 * @param rawRequest raw XML for the call
	 *   */
	
	public void instrLogRequest(String methodName, String rawRequest) {

		this.instrMethodName = methodName;

		// Heartbeat calls clear the class name and keep the method name.
		if (methodName.equalsIgnoreCase("heartbeat")) {

			instrClassName = "";
			return;
		}

		StringBuffer stringBuf = new StringBuffer();
		boolean instrisFirst = false;
		

		// split takes a regex. Each '>' together with any '<' run just before it ends a token, so
		// a token begins with the text after the previous tag, for example "\n<IMETHODCALL
		// NAME=\"...\"".
		String[] instrSplitArray = rawRequest.split("<*>");
 		for (String instrStringToken : instrSplitArray) {	
 				
			//Initiated using the method call
			if (instrStringToken.startsWith("\n<IMETHODCALL")
					|| instrStringToken.startsWith("\n<METHODCALL")) {

				// For a batch, each contained call adds its quoted name, for example
				// "BatchRequest-GetInstance-Associators".
				if (methodName.equalsIgnoreCase("BatchRequest")) {
					
					// Takes the text between the first and the last double quote of the token.
					String instrMethodToken = instrStringToken
							.substring(instrStringToken.indexOf("\"") + 1,
									instrStringToken.lastIndexOf("\""));

					StringBuffer methodBuf = new StringBuffer();

					methodBuf.append(instrMethodName);
					methodBuf.append("-");
					methodBuf.append(instrMethodToken);

					instrMethodName = methodBuf.toString();
					continue;

				}
			}
			
			//initiated using class name
			if (instrStringToken.startsWith("<CLASSNAME")
					|| instrStringToken.startsWith("<CLASSNAME NAME")
					|| instrStringToken.startsWith("<INSTANCENAME CLASSNAME")) {

				String instrClassNameToken = instrStringToken
						.substring(instrStringToken.indexOf("\"") + 1,
								instrStringToken.lastIndexOf("\""));
								
				instrClassName = instrClassNameToken;

				// The first class name is added plain and later ones are joined with "-->".
				if (!instrisFirst) {
					instrisFirst = true;
					stringBuf.append(instrClassName);
				}
				else {
					if(stringBuf.length()!= 0){
						
					stringBuf.append("-->");
					}
					
	
					stringBuf.append(instrClassName);
				}
				
				// The length is checked after appending, so the summary can run somewhat past 128
				// characters.
				if(stringBuf.length() > 128){
					break;
				}
				continue;
			}
			
			//initiated using WQL Query
			if(instrStringToken.startsWith("SELECT ")){
				
				// A WQL query is recorded as its text up to "</VALUE", and the scan stops after
				// the first query.
				instrClassName = instrStringToken.substring(0, instrStringToken.indexOf("</VALUE"));
				
				if(!instrisFirst){
					instrisFirst = true;
					
					stringBuf.append(instrClassName);
					break;
				}
				
				if(stringBuf.length()!=0){
					stringBuf.append("-->");
				}
				stringBuf.append(instrClassName);
				break;
			}

			// The end of a simple request stops the scan unless the method name contains "Poll".
			if (instrStringToken.startsWith("\n</SIMPLEREQ")){
				
				if(null == instrMethodName || !instrMethodName.contains("Poll")){
					break;
				}
				 
			}
			
			if(stringBuf.length() > 128){
				break;
			}


		}

		// If nothing was collected, instrClassName keeps whatever the last matching token or an
		// earlier call left.
		if(stringBuf.length()>0){
			instrClassName = stringBuf.toString();
		}
	}
	
	
	/**
	 * 
	 * This method parses the stack trace from CIM layer;
	 * frames of the CIMAPI class itself are skipped
	 * 
	 * @param instrStackTrace
	 *            result from Thread.currentThread().getStackTrace();
	 *            
	 */

	public void instrStacktrace(StackTraceElement[] instrStackTrace) {

		StringBuffer callingMethodBuffer = new StringBuffer();

		try {

			int len = -1;

			// Only frames 4 through 13 are examined. With 20 frames that is 10 at most; with 4 or
			// fewer, nothing.
			if (instrStackTrace.length > 14) {

				len = 14;
			} else {
				len = instrStackTrace.length;
			}

			for (int x = 4; x < len; x++) {

				// Prefix match, so classes such as CIMAPIService in this package are skipped too.
				if (instrStackTrace[x].toString().startsWith(
						"com.emc.navisphere.commapi.cimapi.CIMAPI")) {
					continue;
				}

				callingMethodBuffer.append(instrStackTrace[x].toString());
				callingMethodBuffer.append("->");

			}

		} catch (Exception e) {
			_logger.exception(e);
		}

		// Replaces the trace of the previous call, even when the loop failed partway.
		instrstrBuffer = callingMethodBuffer;

	}

	
/**
 * 
 * @param instrCharString Response String for the CIM call
 */
	public void instrResponsesize(String instrCharString) {

		// Counts characters, not encoded bytes.
		char[] instrCharacterArray = instrCharString.toCharArray();

		instrNoBytes = instrCharacterArray.length;

	}
	

/**
 * 
 * @param instrNetworkTime1 start time
 * @param instrNetworkTime2 end time
 */
	public void instrNetworktime(long instrNetworkTime1, long instrNetworkTime2) {

		// The difference is in the units of the caller's timestamps.
		instrNetworkTime = (instrNetworkTime2 - instrNetworkTime1);

		return;
	}


	/**
	 * 
	 * @param InstrParsingTime1 start time
	 * @param instrParsingTime2 end time
	 * 
	 **/
	public void instrParsingTime(long InstrParsingTime1,
			long instrParsingTime2) {

		instrParsingTime = (instrParsingTime2 - InstrParsingTime1);
	}

	/**
	 * 
	 * @param objectCount
	 */
	public void instrCountINaviobjects(int objectCount) {

		instrCountObjects = objectCount;

	}


	/**
	 * 
	 * @param urlString
	 */
	public void instrGetUrlString(String urlString) {

		instrUrlString = urlString;

	}


	/**
	 * Records the current time stamp
	 *
	 */
	public void instrGetTimestamp() {

		instrTimeStamp = getDateTime();
	}

	// method to get the date and time
	private String getDateTime() {
		SimpleDateFormat instrDateTime = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		return instrDateTime.format(date);

	}
	

	/**
	 * 
	 * this method calls JNfxInstrumentation method 
	 * set appropriate data for the object 
	 * 
	 */
public void collectData(){
	
	JNfxInstrumentation instrument = (JNfxInstrumentation) FxServiceFactory.getInstance().getService("NaviInstrumentationService");
	
	instrument.putInCsv(instrstrBuffer, instrMethodName, instrClassName, instrUrlString, instrTimeStamp, instrNetworkTime, instrParsingTime, instrNoBytes, instrCountObjects);
	// Only the byte count is reset; the other fields keep their values until overwritten.
	instrNoBytes = 0;
	
	
}
	
}
