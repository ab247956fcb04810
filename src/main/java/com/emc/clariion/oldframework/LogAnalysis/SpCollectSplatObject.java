/*
 * Treats one or two collect archives as one log source. loadLog extracts each archive with
 * ZipProcess, merges the results into a single text file, records that file as the log file and
 * parses it with the chosen model. The same file array feeds CapObject.generateCap, and getObject
 * and getXml share the cached Cap, so whichever runs first builds it.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapXmlGenerator;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.Vector;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public class SpCollectSplatObject extends SplatObject {

	public SpCollectSplatObject(File[] files, int type) {
		super(type, null);
		this.files = files;
		// Only the first two names are shown: for archives a.zip and b.zip the name is
		// "mergedlogs.txt: a.zip,b.zip".
		name = "mergedlogs.txt: " + files[0].getName();
		if (files.length > 1) {
			name += "," + files[1].getName();
		}
	}

	public SpCollectSplatObject(File[] files) {
		this(files, SplatObject.HeapModel);
	}

	File[] files;
	String name;
	Cap capObject = null;
	File xmlFile = null;

	public boolean hasLog() {
		return true;
	}

	public boolean hasConfig() {
		return true;
	}

	public String getName() {
		return name;
	}

	public void clearLog() {
		log = null;
	}

	private EntryListModel log = null;

	public EntryListModel loadLog() {
		Vector logs = new Vector();
		EntryListModel log = null;
		File logFile = ZipProcess.processCollect(files[0].getParentFile(),
				files[0]);
		if (logFile != null) {
			if (logFile != null) {
				logs.add(logFile);
			}
		}
		if (files.length == 2) {
			logFile = ZipProcess.processCollect(files[0].getParentFile(),
					files[1]);
			if (logFile != null) {
				logs.add(logFile);
			}
		}
		// When no archive produced a file there is no merge and null is returned, so getLog tries
		// again on its next call.
		if (logs.size() > 0) {
			File dest = files[0].getParentFile();
			// A bare file name has no parent, so the merge falls back to the working directory.
			if (dest == null) {
				dest = new File(".");
			}
			File mergelogs = ZipProcess.mergelogs(dest, logs);
			setLogFile(mergelogs);
			if (mergelogs != null && mergelogs.exists()) {
				log = SplatObject.loadTextLog(mergelogs, getType());
			}
		}
		return log;

	}

	public EntryListModel getLog() {
		if (log == null) {
			log = loadLog();
		}
		return log;
	}

	public Object getObject() {
		if (capObject == null) {
			try {
				// A failure is reported and leaves capObject null, so the next call retries.
				capObject = CapObject.generateCap(null, files);
			} catch (Exception e) {
				Logger.report(e);
			}
		}
		return capObject;
	}

	public Cap getCap() {
		return (Cap) getConfig();
	}

	public boolean hasXml() {
		return true;
	}

	public Source getSource() {
		return new StreamSource(getXml());
	}

	public File getXml() {
		if (capObject == null) {
			try {
				capObject = CapObject.generateCap(null, files);

			} catch (Exception e) {
				Logger.report(e);
			}
		}
		// The XML file is rewritten next to the first archive on every call, and a write failure
		// returns null.
		if (capObject != null) {
			String fileName = CapXmlGenerator.genericName(capObject);
			File parent = files[0].getParentFile();
			try {
				xmlFile = new File(parent, fileName);
				CapXmlGenerator.writeXml(capObject, xmlFile);
			} catch (Exception e) {
				Logger.report("Could not open file for output");
				Logger.report(e);
				System.out.println("Error while writing file");
				xmlFile = null;
			}
		}
		return xmlFile;
	}
}
