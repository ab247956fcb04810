package com.emc.celerra.simulator;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHExecStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class XMLResponseSimulator {
	public static final String ACTION_START_TAG = "<action>";
	public static final String ACTION_END_TAG = "</action>";
	public static final int ACTION_START_TAG_LENGTH = 8;
	/**
	 * This is static, so every instance shares the cache. Hashtable synchronizes single
	 * operations, but not the get-then-put sequence in processRequestBySSH.
	 */
	public static Hashtable<String, TransactionObj> transactionCache = new Hashtable<String, TransactionObj>();

	private static String CUT_SIMULATOR_FILE_LOCATION = "./cut_simulator";

	// We need Celerra connection info for connecting to Celerra
	private String ipAddress = "";
	private String userName = "";
	private String password = "";
	
	/**
	 * Constructor for XMLResponseSimulator 
	 * @param ip Celerra ip address
	 * @param user user name for Celerra 
	 * @param pwd password for Celerra connection
	 */
	public XMLResponseSimulator(String ip, String user, String pwd){
		this.ipAddress = ip;
		this.userName = user;
		this.password = pwd;
	}

	/**
	 * Method which goes through the transaction cache and finds out which task
	 * it is and process the request according to the iteration number and
	 * generates response on the fly
	 * 
	 * @param request
	 *            CelerraAPI request which need to be simulated
	 * @return
	 */
	public String processRequestBySSH(String request) {
		if (request.indexOf(ACTION_START_TAG) == -1) {
			return null;
		}
		// 8 is the length of `<action>`. A missing end tag makes substring throw, because
		// substring never returns null.
		String requestType = request.substring(request.indexOf(ACTION_START_TAG) + ACTION_START_TAG_LENGTH, request.indexOf(ACTION_END_TAG));
		if (requestType == null) {
			return null;
		}

		System.out.println("Request Type :: " + requestType);
		String taskId = "";
		/* if the request contains id then its a task with some id. take the text between the <id> tags as the id. */
		if (request.indexOf("<id>") > -1) {
			// +4 skips the `<id>` tag itself.
			taskId = request.substring(request.indexOf("<id>") + 4, request.indexOf("</id>"));
		}
                
                //getStatus blade has typical structure, where we get id as part of method stmt. 
                if (requestType.equalsIgnoreCase("getStatusRebootBlade")){
                    // For a request like `<method id="2">` this yields 2: the +4 skips `id="` and
                    // the -1 drops the closing quote before `>`.
                    String tempBladeId = request.substring(request.indexOf("id=") + 4,request.indexOf(">", request.indexOf("id="))-1);
                    taskId = tempBladeId; 
                    System.out.println("getStatusRebootBlade call with Blade id = "+tempBladeId);
                    // Appending the id tag makes later checks for `<id>` treat this request as an
                    // id-bearing task, so a missing iteration gives the error reply instead of the
                    // plain method body.
                    request = request+"<id>"+tempBladeId +"</id>"; 
                }

		System.out.println("taskId=" + taskId);
		TransactionObj transactionObj = new TransactionObj();

		/* check whether the request is already available in the cache. If so, take it from the cache and return the text in specific iteration number */
		TransactionObj transactionObjInCache = transactionCache.get(requestType + taskId);
		if (transactionObjInCache != null) {
			System.out.println("$$$$NOT NULL");
			int iterationsIndex = transactionObjInCache.getMessageIndex() + 1;
			transactionObj.setMessageIndex(iterationsIndex);
			transactionObj.setMethod(transactionObjInCache.getMethod());
			System.out.println("iterationsIndex = " + iterationsIndex);
			// Reuses the stored response without an SSH call only when the next index is in the
			// stored list. Otherwise it falls through and asks the simulator again.
			if (transactionObjInCache.getIterationsList() != null
					&& !transactionObjInCache.getIterationsList().isEmpty()
					&& transactionObjInCache.getIterationsList().contains(iterationsIndex)) {
				System.out.println("$$$$NOT NULL != null &&  ");
				transactionObj.setIterationsList(transactionObjInCache.getIterationsList());
				transactionObj.setResponse(transactionObjInCache.getResponse());
				transactionCache.put(requestType + taskId, transactionObj);
				return transactionObjInCache.getResponse();
			}
		} else {
			/* we are starting the iteration for new requests which are not in the cache yet .. */
			System.out.println("transactionObj=null");
			transactionObj.setMethod(requestType);
			transactionObj.setMessageIndex(1);
		}
		
		int msgIndex = 1;
		/* if we have the request in cache, populate the response from that so that we can continue the message number sequence */
		msgIndex = transactionObj.getMessageIndex();
		String reqType = transactionObj.getMethod();
		
		/* Get the simulator output by passing the request over an SSH connection */
		String contents = getResponse(request);
		
		System.out.println("msgIndex=" + msgIndex);
		int x = contents.indexOf("iteration=\"" + msgIndex);
		System.out.println("iteration=" + msgIndex + " x=" + x);
		if (x == -1) {
			if (request.indexOf("<id>") == -1) {
				int x1 = contents.indexOf("<method=\"" + requestType + "\">");
				System.out.println(requestType + " x1=" + x1);
				if (x1 == -1) {
					return "<error><action>" + reqType + "</action></error>";
				}
				int y1 = contents.indexOf("</method>", x1);
				// Skips `<method="` (9), the request type and `">` (2), giving the whole method
				// body.
				return contents.substring(x1 + 11 + requestType.length(), y1);
			} else {

				String errString = "<error><action>" + reqType + "</action></error>";
				// The advanced index is still cached, so the next call asks for the following
				// iteration.
				transactionCache.put(requestType + taskId, transactionObj);
				return errString;
			}
		}

		String response;
		/* for multiple messages contents for some iterations. */
		System.out.println(contents.substring(x + 12, x + 13) + "x =>" + contents.substring(x + 12, x + 14));
		// A comma at x+12 follows a one-digit index; a comma at x+13 follows a two-digit index.
		if (contents.substring(x + 12, x + 13).equalsIgnoreCase(",")
				|| contents.substring(x + 13, x + 14).equalsIgnoreCase(",")) {
			System.out.println("more iterations with the same response ..!!");
			// The text starts after the first number's comma, so the list holds only the values
			// after it. For `iteration="3,1,2">` it is "1,2".
			String tempIterations = contents.substring(x + 13);
			tempIterations = tempIterations.substring(0, tempIterations.indexOf('"'));
			System.out.println("TEMP=" + tempIterations + ">>>>");

			/* get all the iterations value of the the particular output which is of the form <method iteration="3,1,2,4,5......"> */
			StringTokenizer stringTokenizer = new StringTokenizer(tempIterations, ",");
			ArrayList<Integer> iterationsList = new ArrayList<Integer>();
			while (stringTokenizer.hasMoreElements()) {
				try {
					iterationsList.add(Integer.parseInt(stringTokenizer.nextToken()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			transactionObj.setIterationsList(iterationsList);
			System.out.println("x" + x);
			int y = contents.indexOf("</method>", x);
			System.out.println("y.." + y);
			int iretationsTextLength = 0;
			for (int i = 0; i < iterationsList.size(); i++) {
				String iterationText = iterationsList.get(i) + "";
				int length = iterationText.length();
				iretationsTextLength += length;
			}
			if(contents.substring(x + 12, x + 13).equalsIgnoreCase(",")){
				// Skips `iteration="`, the first number, its comma, the listed numbers with their
				// commas, and `">`. For "3,1,2": x+14+2+2 = x+18, the first response character.
				response = contents.substring(x + 14 + iterationsList.size() + iretationsTextLength, y);
			}else{
			/* ignore unnecessary characters upto the response text and get all the contents in between the tag <method></method> */
				response = contents.substring(x + 15 + iterationsList.size() + iretationsTextLength, y);
			}
		} else {
			/* single iteration number for this response */
			transactionObj.setIterationsList(null);
			System.out.println("x" + x);
			int y = contents.indexOf("</method>", x);
			System.out.println("y--" + y);
			// `iteration="N">` is 14 characters for a one-digit N and 15 for two digits. Indexes
			// of 100 or more are not handled.
			if (msgIndex >= 10) {
				response = contents.substring(x + 15, y);
			} else {
				response = contents.substring(x + 14, y);
			}
		}

		transactionObj.setResponse(response);
		transactionCache.put(requestType + taskId, transactionObj);
		return response;
	}

    /**
     * Sets up connection to board and passes the request String stream and returns back the perl script response
     * 
     * @param request the String stream to be passed to perl script
     * @return String that was gotten back from perl script stream
     */
    private String getResponse (String request) {
        // If the SSH call fails, this text is returned; it holds no iteration tag, so the lookup
        // below finds nothing.
        String response = "Not able to connect to Celerra";
        String cmd = "perl simulator/b.pl\n";
        try {
            SSHExecStatus sshStatus = SSHConnection.execCmdWithInput (ipAddress, userName, password, cmd, request);
            response = sshStatus.getResult ();     
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return response;
    }

    /**
     * Clears the cache
     *
     */
    public static void clearCache()
	{
		// The map is replaced rather than cleared, so code still holding the old map sees the old
		// entries.
		transactionCache = new Hashtable<String, TransactionObj>();
	}
    
    /**
     * checks the host name with the hosts listed in cut simulator file
     *
     */
	public static boolean checkHostForSimulatorMode(String host) {
		// The file is read relative to the working directory, one host per line, trimmed and
		// compared case-insensitively. A missing file or a read error gives false.
		BufferedReader input = null;
		try {
			File simFile = new File(CUT_SIMULATOR_FILE_LOCATION);
			if (!simFile.exists()) {
				return false;
			}
			input = new BufferedReader(new FileReader(simFile));
			String line = null;
			while ((line = input.readLine()) != null) {
				if (line
						.trim()
						.equalsIgnoreCase(
								host))
					return true;
			}
			return false;

		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static void main(String[] args) {
		String req = "<action>runUpgradeTasks</action>";
	}

}
