package com.emc.celerra.commapi.sshapi;

import ch.ethz.ssh2.Connection;

import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.uniman.login.LoginUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * This class acts as the Manager to encapsulate all the logic to access system information
 * from remote Celerra host.
 */

public class SSHManager 
    {
    /*
     * Command to get the system information on the celerra
     * controlstation console.
     */
    public static final String SYSTEM_INFO_CMD = "cat /var/tmp/.CUT/celerraInfo";
    
    
    /**
     * Returns system, serial and version in that order, or null when the command yields no output.
     */
    public static ArrayList getCelerraInfo(CutHost cutHost)
    {
    	String response = execCommand(cutHost, SYSTEM_INFO_CMD);
    	return populateSystemInfo(response);
    }

    private static ArrayList populateSystemInfo(String input)
    {
        // Null covers both a failed command and an empty file.
        if (input == null || input.length() == 0)
        {
            return null;
        }
        
        ArrayList<String> props = new ArrayList<String>();      

        //read the system value from the cmd o/p.
        int pos = input.indexOf("system:"); 
        pos += "system:string=\"".length();
        String systemVal = input.substring(pos,input.indexOf("\"",pos));
        
        System.out.println("system value:"+systemVal);
        props.add(systemVal);
        
        pos = input.indexOf("serial:"); 
        // Skips the 15 characters of serial:string=" so the value starts at its first character,
        // e.g. serial:string="SAMPLESERIAL0" gives SAMPLESERIAL0.
        pos += "serial:string=\"".length();
        String serialVal = input.substring(pos,input.indexOf("\"",pos));
        
        System.out.println("serial value:"+serialVal);
        props.add(serialVal);
        
        // Takes the first "version:"; in the documented format version precedes major_version, so
        // major_version is not matched.
        pos = input.indexOf("version:"); 
        pos += "version:string=\"".length();
        String versionVal = input.substring(pos,input.indexOf("\"",pos));

        System.out.println("version value:"+versionVal);
        props.add(versionVal);
        
        
        return props;
    }
    
    /**
     * Retrieve the user roles for the logged in user. This method handles all types of users 
     * ( local, nis and ldap)
     * @param cutHost
     * @param user
     
     * @return a String with all the user roles for the given user in the place
     */
    public static String getUserRoles(CutHost cutHost, String user)
    {
    	// A null user yields null without running any command.
    	if (null == user) return null;
    	// quote the user name so the shell treats it as a single argument
    	String command = "groups '" + user.replace("'", "'\\''") + "'";
    	 // Embedded quotes become '\'' so o'neil is sent as 'o'\''neil'.
    	 String groupsResponse = execCommand(cutHost, command);
    	 // The groups reply is expected as "user : g1 g2"; a reply without a colon is treated as
    	 // invalid.
    	 if (groupsResponse!= null && groupsResponse.indexOf(":") != -1)
    	 {
    		 ArrayList<String> groupList = formatGroupsResponse(groupsResponse);
    		 ArrayList rolesList = convertGroupsToRoles(groupList);                                                                           
    		 return LoginUtil.buildRolesString(rolesList);
    	 }
    	 else
    	 {
    		 FxCoreLogManager.getCoreLogger("SSHManager").log(FxCoreLevel.ERROR,"Invalid group information from groups SSH call");
    		 return null;
    	 }
    }
    
    
    /**
     * Retrieve the user roles for the logged in user. This method handles all types of users 
     * ( local, nis and ldap)
     
     * @return a String with all the user roles for the given user in the place
     */
    
    public static String  getCurrentUserRoles( CutHost cutHost)
    { 
    	 String command = "id" ;
    	 
    	 String idResponse = execCommand(cutHost, command);
    	 
    	 // The id output must contain "groups" for a group list to be parsed.
    	 if (idResponse != null && idResponse.indexOf("groups") >=0) {
    		 ArrayList<String> groupList = formatIdResponse(idResponse);
    		 ArrayList<String> rolesList = convertGroupsToRoles(groupList);                                                                           
    		 return LoginUtil.buildRolesString(rolesList);
    	 }
    	 FxCoreLogManager.getCoreLogger("SSHManager").log(FxCoreLevel.ERROR,"Invalid group information from id SSH call");
    	 return null;
    }    
  
    /**
     * Takes the text after the first colon and splits it on spaces, dropping empty tokens, e.g.
     * "bob : nasadmin storage" gives nasadmin, storage.
     */
    private static ArrayList formatGroupsResponse(String groups){
    	ArrayList<String> theGrps = new ArrayList<String>();
    	String[] groupsList = groups.split(":");
    	
    	String[] grpNames = groupsList[1].split(" ");
    	for(int i = 0; i< grpNames.length; i++){
    		if (grpNames[i].trim().length() != 0) {                                                           
    			theGrps.add(grpNames[i]);                                                                                         
    		}
    	}
    	return theGrps;
    }
    
    private static ArrayList<String> formatIdResponse(String response){
    	ArrayList<String> grps = new ArrayList<String>();
    	// Only the space-separated token beginning with groups is parsed; uid and gid are ignored.
    	String[] idList = response.split(" ");
    	for (String id: idList){
    		if(id.startsWith("groups")){
    			String[] groupList = id.split(",");
    			for(String group: groupList){
    				// Keeps the name inside the parentheses, e.g. groups=201(nasadmin),0(root)
    				// yields nasadmin and root.
    				String gname= group.substring(group.indexOf("(")+1, group.lastIndexOf(")"));
    				grps.add(gname);
    			}
    		}
    	}
    	return grps;
    }
    
    /**
     * Groups map to roles by name, e.g. nasadmin to operator and fullnas to nasadmin; unmapped
     * groups are dropped and order follows the input.
     */
    private static ArrayList convertGroupsToRoles(ArrayList<String> groupList){
        HashMap groupsToRolesMap = new HashMap();
       
    	groupsToRolesMap.put("nasadmin","operator");
        groupsToRolesMap.put("fullnas", "nasadmin");
        groupsToRolesMap.put("root", "root");
        groupsToRolesMap.put("administrator", "administrator");
        groupsToRolesMap.put("storage", "storageadmin");
        
        ArrayList rolesList = new ArrayList();

        for(int i = 0; i< groupList.size();i++){
        	if (groupsToRolesMap.containsKey(groupList.get(i).trim())){
        		rolesList.add(groupsToRolesMap.get(groupList.get(i).trim()));
        	}
        }
        return rolesList;
    }
    
    /**
     * Common function to execute the given command.
     * 
     * @param cutHost
     * @param command
     */
    private static String execCommand(CutHost cutHost, String command)
    {
        // Returns only standard output; the exit code and standard error are ignored, and any
        // failure yields null after a debug log entry.
        try
        {
            SSHConnection.connect(cutHost);
            Connection connection = cutHost.getPrimaryLogin().getConnection();
            // Without a connection on the primary login, no command is run.
            if (connection == null)
                return null;
            SSHExecStatus sshStatus = SSHConnection.execCmdWithInputWaitConditions(connection,
                    command,
                    "");
            String response = sshStatus.getResult();
            return response;
        }
        catch (IOException ie)
        {
            //log it but dont fail
            cutHost.getLogger().debug("SSHManager:execCommand Problem executing system details command.", ie);
        } catch (CelerraException e) {
            //log it but dont fail
        	cutHost.getLogger().debug("SSHManager:execCommand Problem executing system details command.", e);
        	
		}
        
        return null;
    }
    
    /**
     * This API will return only the host name of the celerra system.
     * 
     * @param cutHost
     * @return the Host Name of the system, in case of any problems with the result output this will return the cutHost
     * connected hostname that was used to connect to the celerra.
     */
    public static String getHostName(CutHost cutHost){
    	
    	// Falls back to the connect host when the command fails or has no hostname entry.
    	String hostname = cutHost.getPrimaryLogin().getHost();
    	//get the details of the system from SYSTEM_INFO_CMD output
    	String response = execCommand(cutHost,SYSTEM_INFO_CMD);
    	/*format of the SYSTEM_INFO_CMD
    	 * controlstation:string="cs0"
   		  	control_max:long=0
    		state:string="active"
    		system:string="name:sample_system"
    		serial:string="SAMPLESERIAL0"
    	 *  hostname:string="sample_system"
    	 *  version:string="CNS_5.2.4.6-0"
    	 *  major_version:string="CNS_V5.2.4"
    	 *   
    	 */
    	if (response!= null && response.length() >0) {
	    	//fetch the hostname
	    	int pos = response.indexOf("\nhostname:");
	        
	        if(pos>0){
	        	// Skips the key, e.g. hostname:string="sample_system" gives sample_system. The
	        	// match needs a line break before hostname:, and pos>0 also rejects a match at the very
	        	// start.
	        	pos += "\nhostname:string=\"".length();
	        	hostname = response.substring(pos,response.indexOf("\"",pos));   	
	        }
    	}
    	cutHost.getLogger().debug("SSHManager:getHostName " + hostname);
        return hostname;
    }
}
