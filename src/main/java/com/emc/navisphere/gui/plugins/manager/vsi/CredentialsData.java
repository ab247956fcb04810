/*
 * Carries one set of login credentials, either for a management host together with the servers it
 * manages, or for a single hypervisor server. The constructor used fixes which kind it is, and
 * toString picks its label from that kind.
 */
package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.logging.JNfxLog;

public class CredentialsData {
	private String _hostname = "";
	private String _username = "";
	private String _password = "";
	private String _description = "";
	private JEV_Server _esxserver;
	private JEV_Server[] _managedServers;
    private boolean _reachable = false;
    private boolean _isHypervisor = false;
    /**
     * Management-host form: isHypervisor is false, and the host name, description and managed
     * server list come from the arguments.
     */
    public CredentialsData(String hostname, String username, String password, String description, boolean reachable,JEV_Server[] servers) {
		_hostname = hostname;
		_username = username;
		_password = password;      
		_description = description;  
        _reachable = reachable;
        _isHypervisor = false;
		_managedServers = servers;
	}
    /**
     * Hypervisor form: host name and description stay empty, so the label comes from the server.
     */
    public CredentialsData(JEV_Server server, String username, String password, boolean reachable) {
        _esxserver = server;
        _username = username;
		_password = password;        
        _reachable = reachable;
        _isHypervisor = true;
	}
    /**
     * Server-only form: user name and password stay empty, and reachable stays false.
     */
    public CredentialsData(JEV_Server server) {
		_esxserver = server;	 
        _isHypervisor = true;    	
	}

	public String getHostName() { return _hostname; }		
	public String getUserName() { return _username; }
	public String getPassword() { return _password; }
    public String getDescription() { return _description; }
    public JEV_Server getESXServer() { return _esxserver; }
    public boolean isReachable() { return _reachable; }
    public boolean isHypervisor() { return _isHypervisor; }
    public JEV_Server[] getManagedServers() { return _managedServers; }
    public void setManagedServers(JEV_Server[] servers) { _managedServers = servers;} 

    public String toString(){
        String label = "";
    	try {
            if(_isHypervisor)
                label = new String(_esxserver.HostName());
            else
                label = new String(_hostname);
        } catch (Exception e){
           // If reading the server's host name throws, the error is logged and the empty label is
           // returned.
           JNfxLog.handleException(e, "CredentialsData.toString");
        }
            return label;
        }
}
