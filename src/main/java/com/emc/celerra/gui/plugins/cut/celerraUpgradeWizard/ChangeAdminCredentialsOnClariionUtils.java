package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard;

import ch.ethz.ssh2.Connection;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHExecStatus;
import com.emc.celerra.util.CutHost;
import com.emc.uniman.login.LoginUtil;

import java.util.List;

/**
 * This class provides utilities to change the SP Admin username/Password on a
 * Clariion/IPS.
 *
 *
 */
public class ChangeAdminCredentialsOnClariionUtils {

	private CutHost cutHost;

	private Connection connection;
	// the following commands are executed on the clariion
	private final String exportNasdb = "export NAS_DB=/nas&&";
	/**
	 * Commands joined to exportNasdb run with NAS_DB set, and the && runs the query only if the
	 * export succeeded.
	 */
	private final String isCaptive = "/nas/bin/nas_storage -query:* -format:'%s\n' -fields:IsCaptive";
	private final String isFC = "/nas/sbin/model -option -list -san";
	private final String verifyUserInCache = "/nas/bin/nas_storage -query:id==1 -fields:isauthorized,user -format:'%s  %s\n' ";
	private final String isNasadminUser = "/nas/sbin/navicli -h spa security  -list -user nasadmin -scope global";
	/**
	 * Only REPLACE_PWD is substituted, by addNasadminToDomain, with the shell-quoted password.
	 */
	private final String addNasadminGlobalUser = "/nas/sbin/naviseccli -h spa -user USER -password PASSWORD -scope 0 "
			+ "security -adduser -user nasadmin -password REPLACE_PWD -scope global -role administrator -o";
	/**
	 * The trailing space lets the quoted new password be appended as the last argument.
	 */
	private final String changePassword = "/nas/bin/nas_storage -modify id=1 -security -username nasadmin -newpassword ";
	private final String TRUE = "true";

	/**
	 * The connection is read once here, and every remote method returns false while it is null.
	 */
	public ChangeAdminCredentialsOnClariionUtils(CutHost cutHost) {
		this.cutHost = cutHost;
		connection = cutHost.getPrimaryLogin().getConnection();
	}

	/*
	 * Wraps a value in single quotes so the remote shell treats it as one literal word.
	 */
	private static String quoteForShell(String value) {
		if (value == null) {
			return null;
		}
		// Each embedded single quote becomes '\'' (close quote, escaped quote, reopen), so it's
		// becomes 'it'\''s'. A null value stays null.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	/*
	 * isCaptive - check if the connected clariion is IPS or not.
	 */
	public boolean isCaptive() {
        if (connection == null) {
            return false;
        }
		SSHExecStatus sshExecStatus;
		try {
			sshExecStatus = SSHConnection.execCmdWithInputWaitConditions(
					connection, exportNasdb + isCaptive, null);
		} catch (Exception e) {
			cutHost.getLogger().debug(
					"ChangeAdminCredentialsOnClariionUtils:isCaptive Error ", e);
			return false;
		}
		// Any non-blank error output counts as failure, even when a result was also printed.
		if (sshExecStatus.getError().trim().length() > 0) {
			return false;
		}
		// A case-insensitive match anywhere in the output counts, so one matching line among
		// several is enough.
		boolean b = sshExecStatus.getResult().toLowerCase().trim().contains(TRUE);
    	cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils:isCaptive true Integrated system "+b);
		return b;
	}

	/*
	 * Identify if this is ApexFC
	 */
	public boolean isFC() {
        if (connection == null) {
            return false;
        }
		SSHExecStatus sshExecStatus;
		try {
			sshExecStatus = SSHConnection.execCmdWithInputWaitConditions(
					connection, isFC, null);
		} catch (Exception e) {
			cutHost.getLogger().debug(
					"ChangeAdminCredentialsOnClariionUtils:isFC Error ", e);
			return false;
		}
		if (sshExecStatus.getError().trim().length() > 0) {
			return false;
		}
		// Unlike isCaptive, this match is case-sensitive.
		boolean b = sshExecStatus.getResult().trim().contains("SAN");
    	cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils:isCaptive isFC "+b);
		return b;
	}

	/*
	 * Verify that the clariion has a cache entry for user nasadmin. It executes a
	 * query on the clariion and checks if the result is authorized and names a user.
	 */
	public boolean isCachedUser() {
        if (connection == null) return false;
        
		SSHExecStatus sshExecStatus;
		try {
			sshExecStatus = SSHConnection.execCmdWithInputWaitConditions(
					connection, exportNasdb + verifyUserInCache, null);
		} catch (Exception e) {
			cutHost.getLogger().debug(
					"ChangeAdminCredentialsOnClariionUtils:isCachedUser Error ", e);
			return false;
		}
		// Here the error text is not trimmed, so whitespace-only error output also counts as
		// failure.
		if (sshExecStatus.getError().length() == 0) {
			String s = sshExecStatus.getResult().toLowerCase().trim();
			int ok = s.indexOf(TRUE);
			// "true" must appear and the output must be longer than 5 characters, so a user name
			// has to follow. For example, "true  nasadmin" (14 characters) passes, and a bare
			// "true" fails.
			if (ok != -1 && s.length() > (TRUE.length() + 1) ) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Check if there is a global user nasadmin on this device
	 */
	public boolean isNasadminUser() {
        if (connection == null) {
            return false;
        }
		SSHExecStatus sshExecStatus;
		try {
			sshExecStatus = SSHConnection.execCmdWithInputWaitConditions(
					connection, isNasadminUser, null);
		} catch (Exception e) {
			cutHost.getLogger().debug(
					"ChangeAdminCredentialsOnClariionUtils:isNasadminUser Error ", e);
			return false;
		}
		if (sshExecStatus.getError().length() == 0) {
			// The result is not trimmed, so any leading whitespace makes this false.
			return sshExecStatus.getResult().startsWith("Username: nasadmin");
		}
		return false;
	}

	/***
	 * Add nasadmin user to the primary domain
	 *
	 * @param passwordValue
	 */
	public boolean addNasadminToDomain(String passwordValue) {
        if (connection == null) {
            return false;
        }
		SSHExecStatus sshExecStatus;
		try {
			String s = addNasadminGlobalUser.replace("REPLACE_PWD",
					quoteForShell(passwordValue));
			sshExecStatus = SSHConnection.execCmdWithInputWaitConditions(
					connection, s, null);
		} catch (Exception e) {
			cutHost.getLogger().debug(
					"ChangeAdminCredentialsOnClariionUtils:addNasadminToDomain Error ", e);
			return false;
		}
		if (sshExecStatus.getError().length() == 0) {
			String s = sshExecStatus.getResult().trim();
			cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils:addNasadminToDomain result "+s);
			// Success means the command printed nothing on either stream.
			return s.length() == 0;
		}
		return false;
	}

	public boolean changeNasadminPassword(String newPassword) {
        if (connection == null) {
            return false;
        }

		SSHExecStatus sshExecStatus;
		try {
			cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils:changeNasadminPassword "+cutHost.getPrimaryLogin().getHost()+" "+cutHost.getPrimaryLogin().getUserName() );
			// This opens its own login with the primary login's host, user and password instead of
			// the stored connection. The null check above still gates it.
			sshExecStatus = SSHConnection.execCmdWithInput(cutHost
					.getPrimaryLogin().getHost(), cutHost.getPrimaryLogin()
					.getUserName(), cutHost.getPrimaryLogin().getPassword(),
					exportNasdb + changePassword + quoteForShell(newPassword), null);
		} catch (Exception e) {
			cutHost.getLogger().debug(
					"ChangeAdminCredentialsOnClariionUtils:changeNasadminPassword Error ", e);
			return false;
		}
		if (sshExecStatus.getError().length() == 0) {
			return sshExecStatus.getResult().trim()
					.startsWith("Changing password");
		}
		return false;
	}

	/**
	 * To check whether the IPS array is in a domain with other arrays.
	 *
	 * @return true in domain member, else false
	 */
	public boolean inDomain() {
        LoginUtil loginUtil = new LoginUtil();

		// A null or empty member list means the array is not in a domain.
		List<String> hostlist = loginUtil.getDomainMembers("https://"
				+ cutHost.getPrimaryLogin().getHost());
		if (hostlist != null && !hostlist.isEmpty()) {
	    	cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils hostlist has entries:"+hostlist.size());
			return true;
		} 
    	cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils hostlist isEmpty ");
		return false;
	}

	/**
	 * inDomain is checked first, so the remote isCaptive command runs only for domain members.
	 * Both must hold to show the credentials step.
	 */
	public boolean getShowChangeAdminCredentials() {
		/*
		 * If the clariion is not in domain, then we do not need to help user
		 * change the SP Admin credentials
		 */
		if (!inDomain()) {
			return false;
		}
		/*
		 * If the clariion is not Integrated (CNS/Block) then nasadmin alone 
		 * does not need to be added to the domain.
		 */

		boolean b = isCaptive();
    	cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils isCaptive:"+b);
		if (!b) {
			return false;
		}
	   	cutHost.getLogger().debug("ChangeAdminCredentialsOnClariionUtils:showChangeAdminCredentials true");
		return true;
	}
}
