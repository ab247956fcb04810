/*
 * Static scratch routines for a Celerra host: opening SSH connections and running shell commands
 * in them, building sample JAXB request and response objects, marshalling them to compact XML, and
 * sending requests to an XMLResponseSimulator over SSH. Data moves one way through the simulator
 * routines: request object, then XML string, then simulator reply, and for
 * marshallRequestAndGetResponseString an unmarshalled Response checked for an error id.
 * getXmlResponseForAction picks a canned reply by action name, building it itself or taking it
 * from getCelerraUpgradeTasks. The SSH routines each open, use and close their own connection,
 * except testSSHConnection and main, which hand a CutHost to SSHConnection.
 */
package com.emc.celerra.util;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.Session;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.commapi.sshapi.SSHExecStatus;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.ChangeAdminCredentialsOnClariionUtils;
import com.emc.celerra.jaxb.Check;
import com.emc.celerra.jaxb.GetHealthchecksRequest;
import com.emc.celerra.jaxb.GetHealthchecksResponse;
import com.emc.celerra.jaxb.GetRebootbladesResponse;
import com.emc.celerra.jaxb.GetStateRequest;
import com.emc.celerra.jaxb.GetStateResponse;
import com.emc.celerra.jaxb.GetStatusHealthcheckRequest;
import com.emc.celerra.jaxb.GetStatusHealthcheckResponse;
import com.emc.celerra.jaxb.GetStatusUpgradetaskRequest;
import com.emc.celerra.jaxb.GetStatusUpgradetaskResponse;
import com.emc.celerra.jaxb.GetUpgradetasksRequest;
import com.emc.celerra.jaxb.GetUpgradetasksResponse;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.jaxb.Milestones;
import com.emc.celerra.jaxb.NestedWorkType;
import com.emc.celerra.jaxb.PostsendFileResponse;
import com.emc.celerra.jaxb.PresendFileResponse;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.jaxb.Response;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.jaxb.Tasks;
import com.emc.celerra.simulator.XMLResponseSimulator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Declares no fields, so the methods share no state; getXmlResponseForAction is the only method
 * that calls another method of this class.
 */
public class CelerraTests
{



	/**
	 * Wires a CutHost with one primary login and a scope logger, connects through SSHConnection,
	 * then asks ChangeAdminCredentialsOnClariionUtils whether the host is captive and prints the
	 * answer.
	 */
	public static void main(String[] args)
	{


		String host = "10.6.50.110";
		CutHost cutHost = new CutHost();
		CelerraLogin login = new CelerraLogin();
		login.setHost(host);
		login.setUserName("nasadmin");
		login.setPassword("<password>");
		Logger	cutLogger = CutLogger.createScopeLogger(host);
		// Login and logger are both set on cutHost before connect, so connect receives a fully
		// populated host.
		cutHost.setPrimaryLogin(login);
		cutHost.setLogger(cutLogger);
		try {
			SSHConnection.connect(cutHost);
		} catch (CelerraException e) {

			// The failure is only printed; execution goes on and the utils below are built on the
			// same host whether or not connect succeeded.
			e.printStackTrace();
		}
		ChangeAdminCredentialsOnClariionUtils utils = new ChangeAdminCredentialsOnClariionUtils(cutHost);
		boolean b = utils.isCaptive();
		System.out.println("isCaptive "+b);



	}

	/**
	 * Splits a "version;mode" value at the semicolon, for example "5.6;upgrade" gives res[0] "5.6"
	 * and res[1] "upgrade"; a null value returns at once and a value without ";" takes only the
	 * version branch.
	 */
	public static void setVersionAndMode(String value, String version, String mode) {
		if(value == null)
			return;

		if(!value.contains(";")) {
			version = value;
			return;
		}

		String []res = value.split(";");

		mode = res[1];
		version = res[0];
	}

	/**
	 * Opens a plain connection on port 22, authenticates by password, runs one cat through
	 * SSHConnection.execCmdWithInputWaitConditions and prints its return code, output and error
	 * text.
	 */
	public static void testSSHConnectionExecCommand(String host, String user, String password) throws IOException, CelerraException {
		Connection connection = new Connection(host, 22);
		try {
		connection.connect();
		boolean isAuthenticated = connection.authenticateWithPassword(user, password);
		// The authentication result is only printed; the command is attempted either way.
		System.out.println("isAuthenticated="+isAuthenticated);
		String cmd = "cat /var/tmp/.CUT/test";
		SSHExecStatus
		execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
		System.out.println("execStatus="+execStatus.getReturnCode()+" "+execStatus.getResult()+" "+execStatus.getError());
		} finally {
			// Runs in finally, so the connection is closed even when connect, authentication or
			// the command throws.
			connection.close();
		}
	}

	/**
	 * Repeats, 12 times on one connection, a create, open-permissions and remove cycle on the same
	 * directory through the SSHConnection helper.
	 */
	public static void testSSHConnection5(String host, String user, String password, String sourcePath) throws IOException, CelerraException {
		Connection connection = new Connection(host, 22);
		try {
		connection.connect();
		boolean isAuthenticated = connection.authenticateWithPassword(user, password);
		System.out.println("isAuthenticated="+isAuthenticated);

		for(int i=0; i < 12; ++i) {

			// Since each round ends with rm -rf, every round starts without the directory and
			// mkdir -p creates it again; -p also keeps mkdir from failing if it already exists.
			String cmd = "mkdir -p /var/tmp/.CUT/";
			SSHExecStatus
			execStatus = null;
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			int exitStatus = execStatus.getReturnCode();
			// A non-zero exit status is printed and the round continues with the next command.
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
			}

			cmd = "chmod 777 /var/tmp/.CUT/";
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			exitStatus = execStatus.getReturnCode();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra chmod exitStatus:"+exitStatus);
			}

			cmd = "rm -rf /var/tmp/.CUT/";
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			exitStatus = execStatus.getReturnCode();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra rm -rf exitStatus:"+exitStatus);
			}
			System.out.println("i="+i);
		}
		} finally {
			connection.close();
		}
	}


	/**
	 * Same 12-round cycle as testSSHConnection5, with a cat added at the end of each round.
	 */
	public static void testSSHConnection3(String host, String user, String password, String sourcePath) throws IOException, CelerraException {
		Connection connection = new Connection(host, 22);
		try {
		connection.connect();
		boolean isAuthenticated = connection.authenticateWithPassword(user, password);
		System.out.println("isAuthenticated="+isAuthenticated);

		for(int i=0; i < 12; ++i) {

			String cmd = "mkdir -p /var/tmp/.CUT/";
			SSHExecStatus
			execStatus = null;
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			int exitStatus = execStatus.getReturnCode();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
			}

			cmd = "chmod 777 /var/tmp/.CUT/";
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			exitStatus = execStatus.getReturnCode();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra chmod exitStatus:"+exitStatus);
			}

			cmd = "rm -rf /var/tmp/.CUT/";
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			exitStatus = execStatus.getReturnCode();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra rm -rf exitStatus:"+exitStatus);
			}

			// The cat runs after the rm -rf of the same round, on a path inside the directory that
			// was just removed.
			cmd = "cat /var/tmp/.CUT/test";
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd, null);
			exitStatus = execStatus.getReturnCode();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra cat exitStatus:"+exitStatus);
			}
			System.out.println("i="+i);
		}
		} finally {
			connection.close();
		}
	}

	/**
	 * Sends mkdir and chmod as one command string, once per round, 12 rounds on one connection.
	 */
	public static void testSSHConnection4(String host, String user, String password, String sourcePath) throws IOException, CelerraException {
		Connection connection = new Connection(host, 22);
		try {
		connection.connect();
		boolean isAuthenticated = connection.authenticateWithPassword(user, password);
		System.out.println("isAuthenticated="+isAuthenticated);

		for(int i=0; i < 12; ++i) {

			String cmd = "mkdir -p /var/tmp/.CUT/";
			// Gives "mkdir -p /var/tmp/.CUT/&& chmod 777 /var/tmp/.CUT/"; the shell needs no space
			// before &&, and chmod runs only if mkdir exits with 0.
			String cmd2 = cmd + "&& chmod 777 "+"/var/tmp/.CUT/";

			SSHExecStatus
			execStatus = null;
			// The returned status is kept but not read; only the round counter is printed.
			execStatus = SSHConnection.execCmdWithInputWaitConditions(connection, cmd2, null);
			System.out.println("i="+i);
		}
		} finally {
			connection.close();
		}
	}

	/**
	 * Drives the raw ganymed Session API instead of the SSHConnection helper, opening one session
	 * per command because a session runs a single execCommand.
	 */
	public static void testSSHConnection2(String host, String user, String password, String sourcePath) throws IOException, CelerraException {
		Connection connection = new Connection(host, 22);
		try {
		connection.connect();
		// Unlike the other connection tests, a failed password login stops the test with an
		// IOException before any command is sent.
		if(!connection.authenticateWithPassword(user, password)) {
			throw new IOException("Authentication failed for user "+user);
		}

		for(int i=0; i < 12; ++i) {

			Session session = connection.openSession();
			String cmd = "mkdir -p /var/tmp/.CUT/";
			session.execCommand(cmd);
			// A timeout of 0 waits without limit until the exit status arrives; reading
			// getExitStatus before that could yield null, and unboxing null into int throws
			// NullPointerException.
			session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
			int exitStatus = session.getExitStatus();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
			}
			// The session is closed before the next one is opened, so one channel at a time is
			// open on the connection.
			session.close();
			session = null;

			session = connection.openSession();
			cmd = "chmod 777 /var/tmp/.CUT/";
			session.execCommand(cmd);
			session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
			exitStatus = session.getExitStatus();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
			}
			session.close();
			session = null;

			session = connection.openSession();
			// rmdir removes only an empty directory, so this exits non-zero if anything is left
			// inside it.
			cmd = "rmdir /var/tmp/.CUT/";
			session.execCommand(cmd);
			session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
			exitStatus = session.getExitStatus();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
			}
			session.close();
			session = null;

			session = connection.openSession();
			cmd = "cat /var/tmp/.CUT/test";
			session.execCommand(cmd);
			session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
			exitStatus = session.getExitStatus();
			if(exitStatus != 0) {
				System.out.println("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
			}
			session.close();
			session = null;
			System.out.println("i="+i);
		}
		} finally {
			connection.close();
		}
	}

	/**
	 * Runs a full bootstrap against one host: connect through SSHConnection, prepare the work
	 * directory, set up the CUS environment under a unique name, start it, then issue a getState
	 * action through CelerraAPI and print the operation.
	 */
	public static void testSSHConnection(String host, String user, String password, String sourcePath) throws IOException, CelerraException {
		CelerraLogin login = new CelerraLogin(host, user, password, "primary");
		CutHost cutHost = new CutHost();
		cutHost.setPrimaryLogin(login);
		Logger	cutLogger = CutLogger.createScopeLogger(host);
		cutHost.setLogger(cutLogger);

		SSHConnection.connect(cutHost);

		// Uses the connection that SSHConnection.connect left on the primary login, so connect has
		// to come first.
		Session session = cutHost.getPrimaryLogin().getConnection().openSession();
		String cmd = "mkdir -p /var/tmp/.CUT/";
		session.execCommand(cmd);
		session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
		int exitStatus = session.getExitStatus();
		if(exitStatus != 0) {
			cutHost.getLogger().debug("SSHCOnnection:transferFileToCelerra mkdir exitStatus:"+exitStatus);
		}
		session.close();
		session = null;

		session = cutHost.getPrimaryLogin().getConnection().openSession();
		cmd = "chmod 777 /var/tmp/.CUT/";
		session.execCommand(cmd);
		session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
		exitStatus = session.getExitStatus();
		if(exitStatus != 0) {
			cutHost.getLogger().debug("SSHCOnnection:transferFileToCelerra chmod exitStatus:"+exitStatus);
		}
		session.close();
		session = null;


		String nameOfCusOnCelerra = SSHConnection.getUniqueName();

		SSHConnection.setupCUSEnvOnCelerra(cutHost, sourcePath, nameOfCusOnCelerra, "/var/tmp/.CUT/");

		String response = SSHConnection.getCusInitResponse(cutHost, nameOfCusOnCelerra);
		// The init response is expected to hold the path on its first line and the exit command on
		// its second; for "/x/cus\nexit" pathToCus is "/x/cus" and exitCmd is "exit", and a
		// one-line response makes split[1] throw ArrayIndexOutOfBoundsException.
		String[] split = response.split("\n");
		String pathToCus = split[0];
		String exitCmd = split[1];

		cutHost.getPrimaryLogin().setPathToCUS(pathToCus);
		cutHost.getPrimaryLogin().setExitCommand(exitCmd);
		cutHost.getPrimaryLogin().setBootStrapped(true);

		pathToCus = cutHost.getPrimaryLogin().getPathToCUS();
		// This session is not closed here: it stays open running the CUS path and is stored on the
		// login before executeAction receives cutHost.
		session = cutHost.getPrimaryLogin().getConnection().openSession();
		session.execCommand(pathToCus);

		cutHost.getPrimaryLogin().setSession(session);

		CelerraAction action = new CelerraAction();
		action.setAction("getState");
		GetStateRequest gsReq = new GetStateRequest();
		gsReq.setAction("getState");
		action.setRequest(gsReq);
		Response resp = null;
		resp = CelerraAPI.executeAction(cutHost, action);
		// The cast requires CelerraAPI to return a GetStateResponse for this action; any other
		// Response subtype throws ClassCastException.
		GetStateResponse gsRes = (GetStateResponse) resp;
		System.out.println(gsRes.getOperation());
	}


	/**
	 * Marshals one getStatusUpgradeTask request with a fixed id to XML and prints it.
	 */
	public static void testAsynchsimulator() throws CelerraException {

		GetStatusUpgradetaskRequest gsutRequest = new GetStatusUpgradetaskRequest();
		gsutRequest.setAction("getStatusUpgradeTask");
		gsutRequest.setId("sampleId");
		Writer sw = new StringWriter();

		try {
			// The context is built from the package name, so every JAXB class of that package can
			// be marshalled with it.
			JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");
			Marshaller marshaller = context.createMarshaller();
			// False keeps the XML on one line with no indentation or line breaks.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
			marshaller.marshal(gsutRequest, sw);

		} catch (JAXBException e) {
			e.printStackTrace();
		}

		String s = sw.toString();
		System.out.println("request="+s);
		for(int i=0; i < 5; ++i) {
		}

	}

	/**
	 * Returns canned XML for three action names: a fixed getState string, the milestone XML from
	 * getCelerraUpgradeTasks, or a freshly marshalled running task for getStatusUpgradeTask; any
	 * other name returns null.
	 */
	public static String getXmlResponseForAction(CelerraAction action) throws CelerraException {



		String xmlGetState = "<get_state_response><action>getState</action><errorCode>0</errorCode>"+
		"<errorMessage></errorMessage><state>1</state>"+
	      "<log>[Celerra log information]</log></get_state_response>";

		// Trimming lets " getState " match; the comparisons stay case-sensitive, and a null action
		// name throws NullPointerException here.
		String type = action.getAction().trim();

		if(type.equals("getState")) {

				return xmlGetState;


		} else if(type.equals("getUpgradeTasks")) {

				//create elements for GUT response
				return getCelerraUpgradeTasks();


		} else if(type.equals("getStatusUpgradeTask")) {


                GetStatusUpgradetaskResponse gsur = new GetStatusUpgradetaskResponse();
                gsur.setAction("getStatusUpgradeTask");
                gsur.setLog("Some log message for gsur");

                com.emc.celerra.jaxb.Error errType = new com.emc.celerra.jaxb.Error();
                // An error with id "0" counts as no error in marshallRequestAndGetResponseString,
                // which only throws for other ids.
                errType.setId("0");

                gsur.setError(errType);

                Task task = new Task();
                task.setId("task-4");
                ProgressType progress = new ProgressType();
                // The task reports 100 of an estimated 140 time units elapsed.
                progress.setTimeEstimated(new BigInteger(String.valueOf(140)));
                progress.setTimeElapsed(new BigInteger(String.valueOf(100)));
                task.setProgress(progress);
                task.setStatus("running");
                gsur.setTask(task);

				Writer sw = new StringWriter();

				try {
			        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");

			        Marshaller marshaller = context.createMarshaller();
			        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

			        marshaller.marshal(gsur, sw);

			    } catch (JAXBException e) {
			        // On a JAXBException the trace is printed and whatever the writer holds,
			        // possibly an empty string, is still returned.
			        e.printStackTrace();
			    }

				return sw.toString();




		}
		return null;
	}



	/**
	 * Builds an upgrade-tasks response with two milestones, mid1 holding tid1 and tid2 and mid2
	 * holding tid3, prints it, and returns it as compact XML; no action is set on this response.
	 */
	public static String getCelerraUpgradeTasks() {


		GetUpgradetasksResponse  ghcResponse = new GetUpgradetasksResponse();

		Milestones milestones = new Milestones();

		Milestone milestone1 = new Milestone();
		milestone1.setId("mid1");	milestone1.setName("mname1");

		Tasks tasks1 = new Tasks();

		Task task1 = new Task();
		task1.setId("tid1");
		task1.setName("tname1");
		// task1 and task2 share one ProgressType with an estimate of 1; task3 gets its own
		// ProgressType with an estimate of 30.
		ProgressType progress = new ProgressType();
		progress.setTimeEstimated(new BigInteger(String.valueOf(1)));
		progress.setTimeElapsed(new BigInteger(String.valueOf(0)));
		task1.setProgress(progress);

		Task task2 = new Task();
		task2.setId("tid2");
		task2.setName("tname2");
		task2.setProgress(progress);

		Task task3 = new Task();
		task3.setId("tid3");
		task3.setName("tname3");
		progress = new ProgressType();
		progress.setTimeEstimated(new BigInteger(String.valueOf(30)));
		progress.setTimeElapsed(new BigInteger(String.valueOf(0)));
		task3.setProgress(progress);

		tasks1.getTask().add(task1);
		tasks1.getTask().add(task2);

		milestone1.setTasks(tasks1);

		Milestone milestone2 = new Milestone();
		milestone2.setId("mid2");	milestone2.setName("mname2");

		Tasks tasks2 = new Tasks();
		tasks2.getTask().add(task3);

		milestone2.setTasks(tasks2);

		milestones.getMilestone().add(milestone1);
		milestones.getMilestone().add(milestone2);

		ghcResponse.setMilestones(milestones);

		// Walks the raw lists with casts, printing one line per milestone and one per task; every
		// milestone here has its Tasks set, so getTasks() is non-null in this loop.
		List lMilestones = ghcResponse.getMilestones().getMilestone();
		Iterator iter = lMilestones.iterator();
		while(iter.hasNext()){
			Milestone mstone = (Milestone)iter.next();
			System.out.println(mstone.getId() + " "+ mstone.getName());
			List lTasks = mstone.getTasks().getTask();
			Iterator iter2 = lTasks.iterator();
			while(iter2.hasNext()){
				Task tsk = (Task)iter2.next();
				// getDetail is never set on these tasks, so a line reads like "tid1 tname1 null
				// 1".
				System.out.println(tsk.getId() + " "+ tsk.getName() + " "+ tsk.getDetail() + " "+ tsk.getProgress().getTimeEstimated());
			}
		}

		Writer sw = new StringWriter();


		try {
	        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");
	        // marshall code
	        Marshaller marshaller = context.createMarshaller();
	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

	        marshaller.marshal(ghcResponse, sw);

	    } catch (JAXBException e) {
	        e.printStackTrace();
	    }

		return sw.toString();

	}

	/**
	 * Marshals a GetRebootbladesResponse on which no setter is called, using the same compact
	 * settings as the other builders.
	 */
	public static String getRebootBladesResponse() {

		GetRebootbladesResponse grbResponse = new GetRebootbladesResponse();

		ProgressType progress = new ProgressType();
		progress.setTimeEstimated(new BigInteger(String.valueOf(1)));
		progress.setTimeElapsed(new BigInteger(String.valueOf(0)));

		Writer sw = new StringWriter();


		try {
	        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");
	        Marshaller marshaller = context.createMarshaller();

	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

	        marshaller.marshal(grbResponse, sw);
	    } catch (JAXBException e) {
	        e.printStackTrace();
	    }

		return sw.toString();

	}

	/**
	 * Returns the object itself rather than XML, with action preSendFile and a null error.
	 */
	public static PresendFileResponse getPresendFileResponse() {

		PresendFileResponse presfResponse = new PresendFileResponse();
		presfResponse.setAction("preSendFile");
		presfResponse.setError(null);
		presfResponse.setLog("this is the log for post send file");

		ProgressType progress = new ProgressType();
		progress.setTimeEstimated(BigInteger.valueOf(20));

		return presfResponse;

	}

	/**
	 * Builds a sample postSendFile response without an error.
	 * @return the sample response
	 */
	public static PostsendFileResponse getPostsendFileResponse() {

		// A null error passes the error check in marshallRequestAndGetResponseString, which tests
		// getError() for null before reading its id.
		PostsendFileResponse psfResponse = new PostsendFileResponse();
		psfResponse.setAction("postSendFile");
		psfResponse.setError(null);
		psfResponse.setLog("this is the log for post send file");
		return psfResponse;

	}

	/**
	 * Builds a running task reply carrying nested work: blade type standby, timeout 10 and 24 of
	 * an estimated 100 time units elapsed, with error id "0", then marshals it to compact XML.
	 */
	public static String getStatusUpgradetaskResponseXML() throws CelerraException {


        GetStatusUpgradetaskResponse gsutResponse = new GetStatusUpgradetaskResponse();
        NestedWorkType nested = new NestedWorkType();
        nested.setId("rebootDMs");
        nested.setBladeType("standby");
        nested.setTimeout(new BigInteger("10"));
        gsutResponse.setNestedWork(nested);
        gsutResponse.setAction("getStatusUpgradeTask");
        com.emc.celerra.jaxb.Error errType = new com.emc.celerra.jaxb.Error();
        errType.setId("0");

        gsutResponse.setError(errType);
        gsutResponse.setLog("some logging information here");

        Task task = new Task();
        task.setId("sampleId");

        task.setStatus("running");

        ProgressType progress = new ProgressType();
        progress.setTimeEstimated(BigInteger.valueOf(100));
        progress.setTimeElapsed(BigInteger.valueOf(24));

        task.setProgress(progress);

        gsutResponse.setTask(task);

		Writer sw = new StringWriter();

		try {
	        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");
	        Marshaller marshaller = context.createMarshaller();
	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

	        marshaller.marshal(gsutResponse, sw);

	    } catch (JAXBException e) {
	        e.printStackTrace();
	    }

		return sw.toString();

	}

	/**
	 * Returns the response object with five milestones and eleven tasks: two in mid1, six in mid2
	 * and one each in mid3, mid4 and mid5.
	 */
	public static GetUpgradetasksResponse getUpgradetasksResponse() {


		GetUpgradetasksResponse  ghcResponse = new GetUpgradetasksResponse();
		ghcResponse.setAction("getUpgradeTasks");

		// This one ProgressType, estimated 10 and elapsed 0, is attached to every task below, so
		// changing it through any task changes it for all of them.
		ProgressType progress = new ProgressType();


		Milestones milestones = new Milestones();

		Milestone milestone1 = new Milestone();
		milestone1.setId("mid1");	milestone1.setName("mname1");

		Tasks tasks1 = new Tasks();

		Task task1 = new Task();
		task1.setId("tid1");
		task1.setName("tname1");

		progress.setTimeEstimated(new BigInteger(String.valueOf(10)));
		progress.setTimeElapsed(new BigInteger(String.valueOf(0)));
		task1.setProgress(progress);

		Task task2 = new Task();
		task2.setId("tid2");
		task2.setName("tname2");
		task2.setProgress(progress);

		Milestone milestone2 = new Milestone();
		milestone2.setId("mid2");
		milestone2.setName("mname2");

		Tasks tasks2 = new Tasks();

		Task task3 = new Task();
		task3.setId("tid3");
		task3.setName("tname3");
		task3.setDetail("task 3 detail");

		task3.setProgress(progress);

		/** creation of rebootStandbyblades task */
		Task task4 = new Task();
		task4.setId("RebootStandbyBlades");
		task4.setName("RebootStandbyBlades");
		task4.setDetail("RebootStandbyBlades detail");
		task4.setStatus("not_run");
		task4.setProgress(progress);

		/** creation of rebootprimaryblades task */
		Task taskrpb = new Task();
		taskrpb.setId("RebootPrimaryBlades");
		taskrpb.setName("RebootPrimaryBlades");
		taskrpb.setDetail("RebootPrimaryBlades detail");
		taskrpb.setStatus("not_run");
		taskrpb.setProgress(progress);

		/** creation of rebootCS task */
		Task task5 = new Task();
		task5.setId("RebootCS");
		task5.setName("RebootCS");
		task5.setDetail("RebootCS detail");
		task5.setStatus("not_run");
		task5.setProgress(progress);


		/** creation of GetFile task */
		Task task6 = new Task();
		task6.setId("GetFile");
		task6.setName("GetFile");
		task6.setDetail("GetFile detail");
		task6.setStatus("not_run");
		task6.setProgress(progress);

		/** creation of PutFile task */
		Task task7 = new Task();
		task7.setId("PutFile");
		task7.setName("PutFile");
		task7.setDetail("PutFile detail");
		task7.setStatus("not_run");
		task7.setProgress(progress);




		tasks1.getTask().add(task1);
		tasks1.getTask().add(task2);

		milestone1.setTasks(tasks1);

		// The list order is the order of these add calls, not the order of creation: PutFile,
		// GetFile, RebootCS, RebootStandbyBlades, RebootPrimaryBlades, then tid3.
		tasks2.getTask().add(task7);
		tasks2.getTask().add(task6);
		tasks2.getTask().add(task5);
		tasks2.getTask().add(task4);
		tasks2.getTask().add(taskrpb);
		tasks2.getTask().add(task3);

		milestone2.setTasks(tasks2);

		Milestone milestone3 = new Milestone();
		milestone3.setId("mid3");	milestone3.setName("mname3");

		Tasks tasks3 = new Tasks();
		Task task8 = new Task();
		task8.setId("tid8");
		task8.setName("tname8");
		task8.setProgress(progress);

		tasks3.getTask().add(task8);

		milestone3.setTasks(tasks3);

		Milestone milestone4 = new Milestone();
		milestone4.setId("mid4");	milestone4.setName("mname4");

		Tasks tasks4 = new Tasks();
		Task task9 = new Task();
		task9.setId("tid9");
		task9.setName("tname9");
		task9.setProgress(progress);
		tasks4.getTask().add(task9);

		milestone4.setTasks(tasks4);

		Milestone milestone5 = new Milestone();
		milestone5.setId("mid5");	milestone5.setName("mname5");

		Tasks tasks5 = new Tasks();
		Task task10 = new Task();
		task10.setId("tid10");
		task10.setName("tname10");
		task10.setProgress(progress);
		tasks5.getTask().add(task10);

		milestone5.setTasks(tasks5);


		milestones.getMilestone().add(milestone1);
		milestones.getMilestone().add(milestone2);
		milestones.getMilestone().add(milestone3);
		milestones.getMilestone().add(milestone4);
		milestones.getMilestone().add(milestone5);

		ghcResponse.setMilestones(milestones);

		return ghcResponse;
	}





	/**
	 * Sends a marshalled getUpgradeTasks request to the simulator over SSH and returns its reply
	 * unparsed.
	 */
	public static String getCelerraUpgradeTasks2() {

		GetUpgradetasksRequest gusRequest = new GetUpgradetasksRequest();
		gusRequest.setAction("getUpgradeTasks");

		Writer sw = new StringWriter();
		try {
	        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");

	        Marshaller marshaller = context.createMarshaller();

	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

	        marshaller.marshal(gusRequest, sw);

	    } catch (JAXBException e) {
	        e.printStackTrace();
	    }

		XMLResponseSimulator simulatorObj = new XMLResponseSimulator("203.0.113.10","root","<password>");

		String response = simulatorObj.processRequestBySSH(sw.toString());

		return response;

	}

	/**
	 * Same round trip as getCelerraUpgradeTasks2 for a status request on task id tid1, an id that
	 * getUpgradetasksResponse also uses.
	 */
	public static String getStatusCelerraUpgradeTasks2() {

		GetStatusUpgradetaskRequest gsutRequest = new GetStatusUpgradetaskRequest();
		gsutRequest.setAction("getStatusUpgradeTask");
		gsutRequest.setId("tid1");

		Writer sw = new StringWriter();
		try {
	        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");

	        Marshaller marshaller = context.createMarshaller();

	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

	        marshaller.marshal(gsutRequest, sw);

	    } catch (JAXBException e) {
	        e.printStackTrace();
	    }

		XMLResponseSimulator simulatorObj = new XMLResponseSimulator("203.0.113.10","root","<password>");

		String response = simulatorObj.processRequestBySSH(sw.toString());

		return response;

	}

	/**
	 * Asks the simulator for the status of the RebootStandbyBlades task, the id built as task4 in
	 * getUpgradetasksResponse.
	 */
	public static String getStatusRebootStandbyBlades() {

		GetStatusUpgradetaskRequest gsutRequest = new GetStatusUpgradetaskRequest();
		gsutRequest.setAction("getStatusUpgradeTask");
		gsutRequest.setId("RebootStandbyBlades");

		Writer sw = new StringWriter();
		try {
	        JAXBContext context = JAXBContext.newInstance("com.emc.celerra.jaxb");

	        Marshaller marshaller = context.createMarshaller();

	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

	        marshaller.marshal(gsutRequest, sw);

	    } catch (JAXBException e) {
	        e.printStackTrace();
	    }

		XMLResponseSimulator simulatorObj = new XMLResponseSimulator("203.0.113.10","root","<password>");

		String response = simulatorObj.processRequestBySSH(sw.toString());

		return response;

	}

	/**
     * Requests the pre-upgrade health checks and polls the status of each one
     * until it reports OK (a failed status request counts as OK).
	 * @throws CelerraException
	 */
    public static void getHealthChecks() throws CelerraException {

		GetHealthchecksRequest ghcRequest = new GetHealthchecksRequest();
        ghcRequest.setAction("getHealthChecks");
        ghcRequest.setMode("pre");
        GetHealthchecksResponse ghcResponse = null;

		/** perform the get health checks for the pre mode
		 */
		ghcResponse = 	(GetHealthchecksResponse)
		CelerraJaxbUtils.marshallRequestAndGetIResponse(ghcRequest, ghcRequest.getClass().getName());


		// Each check is polled in turn; the next check starts only after the current one leaves
		// its loop.
		List checks = ghcResponse.getChecks().getCheck();
		Iterator iter = checks.iterator();
		while(iter.hasNext()) {
			Check check = (Check)iter.next();
			String id = check.getId();
			GetStatusHealthcheckRequest gshcRequest = new GetStatusHealthcheckRequest();
			gshcRequest.setAction("getStatusHealthCheck");
			gshcRequest.setId(id);
			GetStatusHealthcheckResponse gshcResponse = null;
			String status = null;
			// No delay or retry limit is applied, so the loop ends only on status OK or a
			// CelerraException; a response without a check would throw NullPointerException, which
			// is not caught.
			while(status == null || !status.equals("OK")) {
				try {
					gshcResponse = 	(GetStatusHealthcheckResponse)
					CelerraJaxbUtils.marshallRequestAndGetIResponse(gshcRequest, gshcRequest.getClass().getName());
					status = gshcResponse.getCheck().getStatus();
				} catch (CelerraException e) {
					status = "OK";
				}
			}

		}



	}

   /**
    * Marshals a request, sends it to the simulator over SSH, rejects replies starting with
    * "<error>", unmarshals the reply with a second context derived from objClassName and throws if
    * its error id is not "0".
    */
   public static Response marshallRequestAndGetResponseString(Object reqObj, String objClassName) throws CelerraException {

    	// Takes the package part of the class name as the JAXB context path, so
    	// "com.emc.celerra.jaxb.GetStateRequest" gives "com.emc.celerra.jaxb".
    	String apiName = objClassName.substring(0,objClassName.lastIndexOf("."));
		try {
			JAXBContext context = null;
			Writer sw = new StringWriter();
			try {
		        context = JAXBContext.newInstance(apiName);
		        Marshaller marshaller = context.createMarshaller();

		        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);

		        marshaller.marshal(reqObj, sw);

		    } catch (JAXBException e) {
		        // A marshalling failure is only printed; the writer contents are still sent to the
		        // simulator.
		        e.printStackTrace();
		    }

			/** send this over the simulator and get the response
    		 */
			System.out.println("marshallRequestAndGetResponseString request="+sw.toString());

			XMLResponseSimulator simulatorObj = new XMLResponseSimulator("203.0.113.10","root","<password>");
			String xmlResponse = simulatorObj.processRequestBySSH(sw.toString());


			System.out.println("marshallRequestAndGetResponseString response="+xmlResponse);

			// The "<error>" prefix check happens before any parsing, so such replies never reach
			// the unmarshaller.
			if(xmlResponse.startsWith("<error>"))
				throw new CelerraException("Error: from simulator"+xmlResponse);

			/** unmarshal the response of the workflow operation
			 */
	    	apiName = objClassName.substring(0,objClassName.lastIndexOf("_request"));
	    	apiName = apiName+"_response";

			context = null;

	        context = JAXBContext.newInstance(apiName);

	        Unmarshaller unmarshaller = context.createUnmarshaller();

	        // parse without DTDs or external entities
	        XMLInputFactory xif = XMLInputFactory.newInstance();
	        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
	        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
	        Object resObj;
	        try {
	        	// getBytes uses the platform default charset, so the reply is decoded with that
	        	// same charset.
	        	XMLStreamReader reader = xif.createXMLStreamReader(new ByteArrayInputStream(xmlResponse.getBytes()));
	        	resObj = unmarshaller.unmarshal(reader);
	        } catch (XMLStreamException e) {
	        	throw new CelerraException("Error parsing simulator response: "+e.getMessage());
	        }
	        // The root element must unmarshal to a Response subtype; anything else throws
	        // ClassCastException.
	        Response ir = (Response)resObj;
	        // A null error or an id of "0" after trimming, such as " 0 ", counts as success; any
	        // other id, for example "12", is wrapped in a DisplayMessage and thrown.
	        if(ir.getError() != null && !ir.getError().getId().trim().equals("0")) {
	        	DisplayMessage message = new DisplayMessage(ir.getError());
	        	throw new CelerraException(message);
	        }
	        return ir;

		} catch (JAXBException e) {
			// Only JAXBExceptions from building the response context or unmarshalling reach here;
			// the marshalling one was already caught above.
			throw new CelerraException(e, "CelerraTest.marshallRequestAndGetResponseString");

		}
    }





    /**
     * Renders nested work as one line of label=value pairs in a fixed order, each followed by a
     * space; a field whose getter returns null appears as "null", and a null nestedWork throws
     * NullPointerException.
     */
    public static String nestedWorkToString(NestedWorkType nestedWork) {
    	StringBuffer buf = new StringBuffer("nestedWork ");
    	buf.append("id=").append(nestedWork.getId()).append(" ");
    	buf.append("bladeType=").append(nestedWork.getBladeType()).append(" ");
    	buf.append("checksum=").append(nestedWork.getChecksum()).append(" ");
    	buf.append("fileType=").append(nestedWork.getFileType()).append(" ");
    	buf.append("path=").append(nestedWork.getPath()).append(" ");
    	buf.append("rebootRequired=").append(nestedWork.getRebootRequired()).append(" ");
    	buf.append("size=").append(nestedWork.getSize()).append(" ");
    	buf.append("timeout=").append(nestedWork.getTimeout()).append(" ");
    	buf.append("timewait=").append(nestedWork.getTimewait()).append(" ");
    	return buf.toString();

    }

	public static void testThrowable() {
		Throwable t = new Throwable();
		// Element 0 of a fresh Throwable's stack trace is the frame that created it, so this
		// prints the fully qualified name of this class.
		String s = t.getStackTrace()[0].getClassName();
		System.out.println(s);
	}

}
