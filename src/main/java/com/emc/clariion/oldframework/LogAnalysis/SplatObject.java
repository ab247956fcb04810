/*
 * Base for log sources that parse files into an EntryListModel, plus a factory that picks the
 * source class from file names. getLog calls a subclass's loadLog lazily and caches the result
 * until clearLog. Text, tab-separated and XML subclasses are nested here, while loadTextLog and
 * readSimpleEntry hold the text parsing shared with collect sources. The model constant chooses
 * how text is held: parsed on the heap, backed by the file, or scanned from a memory-mapped
 * buffer.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObjectInterface;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.ObjectBroker.GenericObject;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.FileEntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.SequenceEntry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.SimpleEntry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.TabbedEntry;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility1.SplatObjectInterface;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Vector;

public abstract class SplatObject extends GenericObject implements
		SplatObjectInterface, CapObjectInterface {
	/**
	 * Model selectors for loadTextLog; any other value is reported and gives an empty model.
	 */
	public static final int HeapModel = 1;
	public static final int FileModel = 2;
	public static final int MemMappedModel = 3;

	// ----------- CapObject Interface methods
	public Cap getCap() {
		return (Cap) getConfig();
	}

	// ---------- SplatObject Interface methods
	private int type;

	public SplatObject(int type, File f) {
		// No name or file goes to the parent, and the log file is kept in this class instead.
		super(null, (File) null);
		this.type = type;
		logFile = f;
	}

	public int getType() {
		return type;
	}

	private File logFile;

	public void setLogFile(File f) {
		logFile = f;
	}

	public File getLogFile() {
		return logFile;
	}

	// ------------------------
	/*
	 * Subclasses need to implement loadLog (and provide a getName method)
	 */

	private EntryListModel log = null;

	public EntryListModel getLog() {
		// Nothing is cached when hasLog is false or loadLog returns null, so a later call tries
		// again.
		if (log == null) {
			if (hasLog()) {
				log = loadLog();
			}
		}
		return log;
	}

	public void clearLog() {
		log = null;
	}

	/**
	 * Close errors are swallowed so that cleanup in finally blocks cannot replace the original
	 * exception.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	public abstract EntryListModel loadLog();

	public abstract String getName();

	/*
	 * Subclass implementations for text processing models
	 */
	/*
	 * SplatLog processing using the TextSplatObject allows for selecting the
	 * use of the various models (heap, file, memMapped)
	 */
	public static class TextSplatObject extends SplatObject {
		public TextSplatObject(File f, int type) {
			super(type, f);
		}

		public boolean hasLog() {
			return true;
		}

		public String getName() {
			return getLogFile().getAbsolutePath();
		}

		public EntryListModel loadLog() {
			// The model type from the constructor is passed through, so all three text models can
			// be used.
			return loadTextLog(getLogFile(), getType());
		}
	}

	/*
	 * xml processing
	 */
	public static class XmlSplatObject extends SplatObject {
		public XmlSplatObject(File path, int type) {
			super(type, path);
		}

		public boolean hasLog() {
			return true;
		}

		public String getName() {
			return getLogFile().getAbsolutePath();
		}

		public EntryListModel loadLog() {
			EntryListModel log = null;
			int count = 0;
			try {
				SplatXmlProcess xmlProcess = new SplatXmlProcess();
				// The model is taken from the handler after parsing; on any exception it is
				// reported and null is returned.
				xmlProcess.parse(getLogFile());
				log = xmlProcess.getSplatModel();
			} catch (Exception uee) {
				uee.printStackTrace();
				Logger.report("Unable to load " + getLogFile().getPath());
				Logger.report("Line " + (count) + " is invalid");
				Logger.report("Invalid input: " + uee.getMessage());
				Logger.report(uee);
			}
			return log;
		}
	}

	public static class SifSplatObject extends SplatObject {
		public SifSplatObject(File path, int type) {
			super(type, path);
		}

		public boolean hasLog() {
			return true;
		}

		public String getName() {
			return getLogFile().getAbsolutePath();
		}

		public EntryListModel loadLog() {
			int count = 0;
			EntryListModel log = new EntryListModel(getLogFile());
			InputStream input = null;
			try {
				input = new FileInputStream(getLogFile());
				BufferedReader in = new BufferedReader(new InputStreamReader(
						input, "8859_1"));
				String line;
				while ((line = in.readLine()) != null) {
					// Blank lines and lines starting with "%SIF " or "#" are skipped, and every
					// other line becomes one tab-separated entry.
					if (line.length() > 0
							&& (!line.startsWith("%SIF ") && !line
									.startsWith("#"))) {
						log.addElement(TabbedEntry.create(line));
						count++;
					}
				}
				in.close();
				input.close();
			} catch (Exception uee) {
				uee.printStackTrace();
				Logger.report("Unable to load " + getLogFile().getPath());
				Logger.report("Line " + (count) + " is invalid");
				Logger.report("Invalid input: " + uee.getMessage());
				Logger.report(uee);
			} finally {
				closeQuietly(input);
			}

			return log;
		}
	}

	/**
	 * For a single file, ".sif" or ".tab" gives SifSplatObject and ".xml" gives XmlSplatObject,
	 * both always on the heap model; a collect archive gives SpCollectSplatObject, and any other
	 * file gives TextSplatObject with logModel. With two or more files, the first two must have
	 * collect names, or null is returned after a report. For example, {a.xml} with FileModel still
	 * yields a heap-model XmlSplatObject.
	 */
	static public SplatObject Factory(File files[], int logModel) {
		SplatObject obj = null;
		if (files == null) {
			return null;
		}
		switch (files.length) {
		case 0:
			return null;
		case 1:
			String logName = files[0].getName();
			if (logName.endsWith(".sif") || logName.endsWith(".tab")) {
				obj = new SifSplatObject(files[0],
						SplatObject.HeapModel);
			} else if (logName.endsWith(".xml")) {
				obj = new XmlSplatObject(files[0],
						SplatObject.HeapModel);
			} else {
				if (ZipProcess.isSpCollect(files[0].getName())) {
					obj = new SpCollectSplatObject(files,
							logModel);

				} else {
					obj = new TextSplatObject(files[0], logModel);
				}
			}
			break;
		default:
			if (ZipProcess.isSpCollect(files[0].getName())
					&& ZipProcess.isSpCollect(files[1].getName())) {
				obj = new SpCollectSplatObject(files,
						logModel);
			} else {
				Logger.report("Invalid selection");
				Logger.report("Select two spcollect files for processing");
			}
		}
		return obj;
	}

	static public SplatObject Factory(File files[]) {
		return SplatObject.Factory(files, SplatObject.HeapModel);
	}

	/**
	 * Each element must be a String path, or the cast throws ClassCastException.
	 */
	static public SplatObject Factory(Vector names) {
		File files[] = new File[names.size()];
		for (int i = 0; i < names.size(); i++) {
			files[i] = new File((String) names.get(i));
		}
		return SplatObject.Factory(files);
	}

	/**
	 * A missing file gives an empty model, not an error; otherwise lines are read as ISO-8859-1
	 * and grouped by readSimpleEntry until it returns null.
	 */
	public static EntryListModel heapModel(File logFile) {
		int count = 0;
		EntryListModel log = new EntryListModel(logFile);
		SimpleEntry entry;
		try {
			if (logFile.exists()) {
				InputStream input = new FileInputStream(logFile);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						input, "8859_1"));
				String fileName = logFile.getName();
				while ((entry = readSimpleEntry(in)) != null) {
					log.addElement(entry);
					count++;
				}
				input.close();
			}
		} catch (Exception e) {
			Logger.report("Unable to load " + logFile.getPath());
			Logger.report("Line " + count + " is invalid");
			Logger.report("Invalid input: " + e.getMessage());
			Logger.report(e);
		}
		return log;

	}

	public static EntryListModel loadTextLog(File logFile, int type) {
		int count = 0;
		EntryListModel log = null;

		switch (type) {
		case SplatObject.HeapModel:
			log = heapModel(logFile);
			break;
		// Files under 10 MiB (10,485,760 bytes) are parsed on the heap, and larger ones are
		// wrapped in FileEntryListModel; for example, a 4 MiB file gets a heap model.
		case SplatObject.FileModel:
			// take care of small files here....
			if (logFile.length() < 10 * 1024 * 1024) {
				log = heapModel(logFile);
				break;
			}
			log = new FileEntryListModel(logFile);
			break;
		case SplatObject.MemMappedModel:
			log = new EntryListModel(logFile);
			FileInputStream input = null;

			try {
				/*
				 * reads the file into a character sequence buffer and then
				 * parses out entries and demarcates them.
				 */
				String comment = null;
				if (logFile.exists()) {
					input = new FileInputStream(logFile);
					FileChannel channel = input.getChannel();
					int fileLength = (int) channel.size();
					MappedByteBuffer mappedBuffer = channel.map(
							FileChannel.MapMode.READ_ONLY, 0, fileLength);
					mappedBuffer.load();
					CharBuffer buffer = Charset.forName("ISO-8859-1")
							.newDecoder().decode(mappedBuffer);
					int start = 0;
					int end = buffer.length();
					// Each newline ends a line that runs from start to i-1. An annotation line is
					// kept as the comment for the next entry, and text after the last newline
					// forms no entry.
					for (int i = 0; i < end; i++) {
						char c = buffer.get(i);
						if (c == '\n') {
							CharSequence line = buffer.subSequence(start, i);
							if (Entry.isAnnotationLine(line.toString())) {
								comment = line.toString();
							} else {
								log.addElement(new SequenceEntry(buffer, start, i - 1,
										comment));
								comment = null;
							}
							count++;
							start = i + 1;
						}
					}
				}
			} catch (Exception e1) {
				Logger.report("Unable to load " + logFile.getPath());
				Logger.report("Line " + count + " is invalid");
				Logger.report("Invalid input: " + e1.getMessage());
				Logger.report(e1);
			} finally {
				closeQuietly(input);
			}
			break; // End of memmapped reading part.
		default:
			Logger.report("Invalid SplatObject log Model type: " + type);
			log = new EntryListModel(logFile);
			break;
		}

		// Runs for every model, including the default and failure cases, so each returned model is
		// passed to DefaultDateRange.setDateRange with null bounds.
		DefaultDateRange.setDateRange(log, null, null);
		return log;
	}

	/**
	 * Blank lines are skipped, and an annotation line is kept as the comment for the next
	 * non-annotation line; when several annotations come before an entry, only the last is kept.
	 * Returns null at end of input, dropping any trailing annotation.
	 */
	public static SimpleEntry readSimpleEntry(BufferedReader in)
			throws IOException {
		String comment = null;
		String line = null;
		while ((line = in.readLine()) != null) {
			if (line.length() > 0) {
				if (Entry.isAnnotationLine(line)) {
					comment = line;
				} else {
					return new SimpleEntry(line, comment);
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same grouping rules as the BufferedReader version, applied to a BufferedRAF.
	 */
	public static SimpleEntry readSimpleEntry(BufferedRAF in) throws IOException {
		String comment = null;
		String line = null;
		while ((line = in.readLine()) != null) {
			if (line.length() > 0) {
				if (Entry.isAnnotationLine(line)) {
					comment = line;
				} else {
					return new SimpleEntry(line, comment);
				}
			}
		}
		return null;
	}

}
