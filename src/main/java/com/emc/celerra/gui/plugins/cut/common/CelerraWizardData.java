/*
 * Holds the state of one wizard run against one host. The constructor loads the wizard XML
 * document through WizardBuilder and chooses either a single or a two-level resource manager. It
 * then builds the wizard name as "<name>_<host>" and opens a log appender for that name on the
 * host's logger. The log and debug methods all write through that logger, and they skip null
 * messages or a missing logger. close() removes the appender using the same composite name and
 * passes null to the host's setCelWizardData, so it must run with the name unchanged since
 * construction.
 */
package com.emc.celerra.gui.plugins.cut.common;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.Blades;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.jaxb.ControlStation;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutLogger;
import com.emc.navisphere.gui.common.utilities.HierarchicalResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.services.scopeservice.IFxScope;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class CelerraWizardData extends JNfxWizardData implements ICelerraWizardData

{
	/**
	 * Dialog attached through setJNfxWizard after construction; stays null until a wizard calls
	 * it.
	 */
	protected JNfxWizard _wizardDlg = null;

	private CutHost cutHost = null;
	private String wizardTitle = null;
	private String wizardName = null;
	private String logPath = null;

	
	public CelerraWizardData(String wizardName, CutHost cutHost, String wizardTitle, String pathToWizardXML,
			String parentRscFile, String childRscFile, IFxScope scope)
	{
     
		// The parsed document goes into the inherited _doc field, so pathToWizardXML must name a
		// wizard definition WizardBuilder can read.
		WizardBuilder wizardBuilder = WizardBuilder.getInstance();
		_doc = wizardBuilder.getWizardXmlDoc(pathToWizardXML);

		_scope = scope;
		// A null childRscFile means only the parent bundle is used; otherwise
		// HierarchicalResourceManager combines the parent and child files.
		if(childRscFile == null)
		setResources(new JNfxResourceManager(parentRscFile));
		else
		setResources(new HierarchicalResourceManager(parentRscFile, childRscFile));
		
		setWizardTitle(wizardTitle);
		// Stays null without a primary login, so the name then ends in "_null", e.g. wizardName
		// "upgrade" becomes "upgrade_null".
		String host = null;
		if(cutHost.getPrimaryLogin() != null)
			host = cutHost.getPrimaryLogin().getHost();

		setWizardName(wizardName + "_" + host);
		// Must follow setWizardName because the appender is keyed by the composite name, which
		// close() passes back to closeWizardLogger; the returned file path is kept for getLogPath.
		logPath = CutLogger.addWizardAppender(cutHost.getLogger(), getWizardName());
		
		// Has to happen before the first log call, because log reaches the logger through this
		// field and would throw on a null cutHost.
		setCutHost(cutHost);
		log( "Starting log of " + wizardName);
		
		// Both helpers read the primary login, and logConfiguration dereferences it without
		// checking, so they run only when a login exists.
		if(cutHost.getPrimaryLogin() != null)
		{
			logLoginAndCutVersion();
			logConfiguration();
		}
	}
	
	public CelerraWizardData(String wizardName, CutHost cutHost, String wizardTitle, String pathToWizardXML,
			String rscMgrName, IFxScope scope)
	{
		this(wizardName, cutHost, wizardTitle, pathToWizardXML, rscMgrName, null, scope);
	}

	public void setJNfxWizard(JNfxWizard wizardDlg)
	{
		_wizardDlg = wizardDlg;
	}

	public JNfxWizard getJNfxWizard()
	{
		return _wizardDlg;
	}

	public Logger getLogger()
	{
		return cutHost.getLogger();
	}

	public void log(String msg)
	{
		log(msg, null);
	}

	/**
	 * Returns silently on a null message or when the host has no logger; the throwable is attached
	 * only when non-null, and everything goes out at info level.
	 */
	public void log(String msg, Throwable t)
	{
		if(msg == null)
			return;
		Logger logger = getLogger();
		if(logger == null)
			return;
		if(t == null)
			logger.info(msg);
		else
			logger.info(msg, t);
	}

	public void debug(String msg)
	{
		debug(msg, null);
	}
	
	/**
	 * Same guards as log but at debug level, so whether anything is written depends on the
	 * logger's configured level.
	 */
	public void debug(String msg, Throwable t)
	{
		if(msg == null)
			return;
		Logger logger = getLogger();
		if(logger == null)
			return;
		if(t == null)
			logger.debug(msg);
		else
			logger.debug(msg, t);
	}


	public void logLoginAndCutVersion()
	{
		if(cutHost != null && cutHost.getPrimaryLogin() != null)
			log("login: " + cutHost.getPrimaryLogin().getType() + " " + cutHost.getPrimaryLogin().getHost() + " " + cutHost.getPrimaryLogin().getUserName() + " isconnected:" + cutHost.getPrimaryLogin().isConnected());
		else
		{
			log("Not logged in. " );
		}
		// Written whether or not a login exists, so every wizard log records the tool version.
		log("Celerra Upgrade Tool version: " + CelerraAPIHelper.getCutVersion());
		
	}
	/**
	 * Writes the CUS version as one entry, then a second multi-line entry with control stations as
	 * hostname(externalIp), serial number, model, version and blade names. Requires a primary
	 * login; a null response only logs a notice. Null fields print as "null", e.g. "Serial
	 * number:null".
	 */
	public void logConfiguration()
	{
		GetCelerraConfigurationResponse gccResponse = getCutHost().getPrimaryLogin().getCelConfigurationResponse();
		if(gccResponse == null)
		{
			log("No Celerra configuration data ");
			return;
		}
		
		log("CUS version: " + gccResponse.getCusVersion());
		StringBuffer buf = new StringBuffer();
		Configuration conf = gccResponse.getConfiguration();

		if(conf.getControlStations() != null)
		{
			buf.append("control stations: ");
			for(int i=0;i<conf.getControlStations().getControlStation().size();i++)
			{
				buf.append(conf.getControlStations().getControlStation().get(i).getHostname()) ;
				buf.append("(") ;
				buf.append(conf.getControlStations().getControlStation().get(i).getExternalIp()) ;
				buf.append(") ");
			}
			buf.append("\n");
		}
		String serialNumber = conf.getSerialNumber();
		String nasModel = conf.getModel();
		String nasVersion = conf.getNasVersion();
		buf.append("Serial number:" + serialNumber).append("\n");
		buf.append("Model:" + nasModel).append("\n");
		buf.append("From version:" + nasVersion).append("\n");
		
		Blades blades = conf.getBlades();
		if(blades != null && blades.getBlade() != null && !blades.getBlade().isEmpty())
		{
			buf.append("Blades: ");
			List<Blade> bladeList = conf.getBlades().getBlade();
			for (Iterator<Blade> i = bladeList.iterator(); i.hasNext();)
			{
				Blade b = i.next();
				if (b.getName() != null)
				{
					buf.append(b.getName());
				}
				// The comma goes after every blade except the last, even after a blade whose name
				// was null and therefore skipped; names "a" and "b" give "Blades: a,b".
				if(i.hasNext())
					buf.append(",");
			}
			buf.append("\n");
		}
		else
			buf.append("Blades are empty").append("\n");
		
		log(buf.toString());
		
	}
	
	public String getWizardTitle()
	{
		String s = wizardTitle;
		// With a primary login the host is appended, e.g. title "Upgrade" and host "cs0" give
		// "Upgrade - cs0"; otherwise the bare title is returned.
		if(getCutHost().getPrimaryLogin() == null)
			return wizardTitle;
		s += " - " + getCutHost().getPrimaryLogin().getHost();
		return s;
	}

	public void setWizardTitle(String wizardTitle)
	{
		this.wizardTitle = wizardTitle;
	}
	
	public String getWizardName()
	{
		return wizardName;
	}

	public void setWizardName(String wizardName)
	{
		this.wizardName = wizardName;
	}

	public void close()
	{
		// Logged before the appender is closed, so this line still lands in the wizard's own log
		// file.
		log("Closing wizard");
		CutLogger.closeWizardLogger(cutHost.getLogger(), getWizardName());
		cutHost.setCelWizardData(null);
	}
	
	public String getLogPath()
	{
		return logPath;
	}


	public CutHost getCutHost()
	{
		return cutHost;
	}

	public void setCutHost(CutHost cutHost)
	{
		this.cutHost = cutHost;
	}

}
