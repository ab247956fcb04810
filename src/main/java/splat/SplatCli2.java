/*
 * Runs the log-filtering command line: the constructor registers eleven options whose callbacks
 * fill the fields below, then parses and checks the arguments. processOptions then executes those
 * callbacks, validates the -before and -after strings against the loaded log, narrows the log to
 * that range and hands the collected filter sets to applyFilters. Directory filter sets recurse
 * through applyDirectoryFilter down to applyFileFilter, which collects matching entries in
 * chronological or analyze mode. writeToFile writes each resulting list into outputPath. The mode
 * and SP flags are shared fields read during filtering, so they must be set before applyFilters
 * runs.
 */
package splat;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DateRangeInterface;
import com.emc.clariion.oldframework.LogAnalysis.DefaultDateRange;
import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.oldframework.LogAnalysis.filtering.LogFilterSet;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionExecute;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.DefaultListModel;

public class SplatCli2 {
	private Options    options           = new Options("-");
	/**
	 * Holds LogFilterSet objects in the order their options are executed; -filtersPath adds one
	 * directory set and -filter adds one set per named file.
	 */
	private Vector     filters           = new Vector();
	private SplatDisplayObject displayObject = new SplatDisplayObject();
	private File       outputPath        = null;
	/**
	 * Exactly one of chronological and analyze is true at any time: the defaults start that way
	 * and the two mode callbacks always set them to opposite values, so applyFileFilter always
	 * takes one of its two branches.
	 */
	private boolean    chronological     = true;
	private boolean    analyze           = false;
	/**
	 * Both SPs are kept unless -useSp narrows them; an entry is used only if Entry.modeSelected
	 * accepts this pair of flags.
	 */
	private boolean    displaySpA        = true;
	private boolean    displaySpB        = true;
	private boolean    showHelp          = false;
	private String     beforeDateString  = null;
	private String     afterDateString   = null;
	/**
	 * Prefix for output file names; it is used alone when no filters are given and in front of
	 * each .vflt filter name otherwise.
	 */
	private String     outputName        = "splatCli";



	public void setOutputPath(File path)
	{
		this.outputPath = path;
	}

	public File getOutputPath()
	{
		return this.outputPath;
	}

	// When use as Cli interface
	public SplatCli2 ()
	{
	}


	/**
	 * Registers all options, parses argv and checks it; processOptions runs only when the check
	 * passes, otherwise the usage text is printed and nothing is loaded.
	 */
	public SplatCli2(String argv[])
	{
		Option opt1 =
			new OptionExecute("input", 1, 1, 1, 2 ) {
				public void executeOption(Option option) throws Exception {
					// Each value is checked for existence before the array reaches
					// SplatObject.Factory, so a missing file ends the process before any log is
					// read.
					File [] files = new File[option.getValues().size()];
					for (int j=0; j<option.getValues().size(); j++) {
						String fileName = (String)option.getValues().get(j);
						files[j] = checkPath( "Input File", fileName );
					}
					displayObject.set(SplatObject.Factory(files));
				}
			};

		Option opt2 =
			new OptionExecute("filtersPath", 0, 1, 1, 1) {
				public void executeOption(Option option) throws Exception {
					String s = (String) option.getValues().get(0);
					LogFilterSet filterDirectory = LogFilterSet.factory( checkPath("filtersPath directory" , s) );
					filters.add(filterDirectory);
				}
			};

		Option opt3 =
			new OptionExecute("filter", 0, 1, 1, Integer.MAX_VALUE) {
				public void executeOption(Option option) throws Exception {
					for (int j=0; j<option.getValues().size(); j++) {
						String s = (String) option.getValues().get(j);
						LogFilterSet filterSet = LogFilterSet.factory( checkPath("filter file" , s) );
						filters.add(filterSet);
					}
				}
			};
		Option opt4 =
			new OptionExecute("outputPath", 0, 1, 1, 1) {
				public void executeOption(Option option) throws Exception {
					setOutputPath(checkPath("filter file" , (String) option.getValues().get(0) ));
				}
			};

		Option opt5 =
			new OptionExecute("chronological", 0, 1, 0, 0) {
				public void executeOption(Option option) throws Exception {
					chronological = true;
					analyze = false;
				}
			};

		Option opt6 =
			new OptionExecute("analyze", 0, 1, 0, 0) {
				public void executeOption(Option option) throws Exception {
					analyze = true;
					chronological = false;
				}
			};

		Option opt7 =
			new OptionExecute("useSp", 0, 1, 1, 1) {
				public void executeOption(Option option) throws Exception {
					String s = (String) option.getValues().get(0);

					// Values are compared without regard to case; anything other than a, b or both
					// leaves the current flags unchanged.
					if (s.equalsIgnoreCase("a"))
					{
						displaySpA = true;
						displaySpB = false;
					}
					if (s.equalsIgnoreCase("b"))
					{
						displaySpA = false;
						displaySpB = true;
					}
					if (s.equalsIgnoreCase("both"))
					{
						displaySpA = displaySpB = true;
					}

				}
			};

		Option opt8 =
			new OptionExecute("help", 0, 1, 0, 0) {
				public void executeOption(Option option) throws Exception {

					showHelp = true;
				}
			};

		Option opt9 =
			new OptionExecute("before", 0, 1, 1, 1) {
				public void executeOption(Option option) throws Exception {

					beforeDateString = (String)option.getValues().get(0);
				}
			};

		Option opt10 =
			new OptionExecute("after", 0, 1, 1, 1) {
				public void executeOption(Option option) throws Exception {

					afterDateString = (String)option.getValues().get(0);

				}
		 	};

		 Option opt11 =
			new OptionExecute("output", 0, 1, 1, 1) {
				public void executeOption(Option option) throws Exception {

					outputName = (String)option.getValues().get(0);

				}
		 	};



		OptionSet optSet1 = new OptionSet(1);
		optSet1.addOption(opt2);
		optSet1.addOption(opt3);
		optSet1.addOption(opt9);
		optSet1.addOption(opt10);

		OptionSet optSet2 = new OptionSet(2);
		optSet2.addOption(opt5);
		optSet2.addOption(opt6);


		options.addOption(opt1);
		options.addOption(opt2);
		options.addOption(opt3);
		options.addOption(opt4);
		options.addOption(opt5);
		options.addOption(opt6);
		options.addOption(opt7);
		options.addOption(opt8);
		options.addOption(opt9);
		options.addOption(opt10);
		options.addOption(opt11);
		options.addOptionSet(optSet1);
		options.addOptionSet(optSet2);




		// Parsing must come before check so that check has parsed values to inspect; the option
		// callbacks are invoked later, from processOptions.
		options.parse(argv);

		boolean correctArgs = options.check();

		if (correctArgs)
			processOptions();
		else
			System.out.println(showUsage());

	}



	public static void main(String[] args) {


		new SplatCli2(args);
	}


	public void processOptions()
	{
		try
		{
			// Runs the registered callbacks, which fill displayObject, filters, the date strings
			// and the flags that the rest of this method reads.
			options.executeOptions();
			if(showHelp == false)
			{
				// The dates are validated against the loaded log before its range is set; an
				// invalid -before or -after string only reports usage and nothing is filtered or
				// written.
				if (validateSuppliedDates( displayObject.getLog() ))
				{
					displayObject.getLog().setDateRange(afterDateString, beforeDateString);
					applyFilters(filters, displayObject);
				}
				else
					Logger.report(showUsage());
			}
			else
			{
				Logger.report(showUsage());
			}
		}
		catch (Exception e)
		{
			Logger.report(e);
		}
	}

	private long findLogDurationInDays( DateRangeInterface target )
	{

		// Converts the log's first and last dates to milliseconds and rounds the span to whole
		// days; for example, a 36-hour log gives 129,600,000 / 86,400,000 = 1.5, which Math.round
		// turns into 2.
		long from = DefaultDateRange.getDate(target.getFirstDate()).getTime();
		long to   = DefaultDateRange.getDate(target.getlastDate()).getTime();
		double difference = to - from;

		long days = Math.round(difference/(24*60*60*1000));

		return days;
	}

	private boolean validateSuppliedDates( EntryListModel target )
	{
		Date beforeDate = DefaultDateRange.makeBeforeData(target, beforeDateString);
		Date afterDate  = DefaultDateRange.makeAfterData(target, afterDateString);

		long logDurationInDays = findLogDurationInDays ( target );

		// A parsable -after that falls before the log's first entry is only reported and still
		// accepted, while an unparsable -after or -before rejects the run. With neither string
		// given, the method returns true.
		if ( afterDateString != null )
		{

			if (afterDate == null)
			{
				Logger.report("Invalid user input for \"-after\" switch");
				Logger.report("Data filtered up to the range "+logDurationInDays);
				return false;
			}
			//validate relative time
			if (afterDate.before( DefaultDateRange.getDate(target.getFirstDate()) ))
			{
				Logger.report("Data filtered up to the range "+logDurationInDays);
			}

		}
		if (( beforeDateString != null ) && (beforeDate == null))
		{
			Logger.report("Invalid user input for \"-before\" switch");
			return false;

		}

		return true;
	}



	private File checkPath( String id, String pathName)
	{
	  File path = new File(pathName);

	  // A missing path ends the whole JVM with status -1 instead of throwing, so callers only
	  // receive a path that existed when it was checked; files and directories are both accepted.
	  if (!path.exists()) {
		  Logger.report(id + ": " + pathName + " does not exist.");
		  Logger.report("Can not continue.");
		  System.exit(-1);
	  }

	  return path;
	}


	public void applyFilters(Vector filters, SplatDisplayObject displayObject)
	{
		int size = filters.size();
		// Each filter set is reset against the display object before use. With no filters at all,
		// the whole log is written under outputName, which gives splatcli_mergedlogs.txt for the
		// default name.
		if (size > 0) {
			for (int i=0; i<size; i++) {
				LogFilterSet filter = (LogFilterSet) filters.get(i);
				filter.reset(displayObject);

				if (filter.getPath().isDirectory())
					applyDirectoryFilter(filter, displayObject);
				else
					applyFileFilter(filter, displayObject);
			}
		} else {
			EntryListModel log = displayObject.getLog();
			System.out.println("--" + log.size() + " Entries");
			writeToFile(log, outputName);
		}
	}


	public void applyDirectoryFilter(LogFilterSet filter, SplatDisplayObject displayObject)
	{
		ArrayList fileFilters = filter.getFilters();
		// Each child is enabled only while it is being applied and disabled afterwards; nested
		// directories recurse, so the tree is walked depth first in list order.
		for (int i=0; i < fileFilters.size(); i++) {
			LogFilterSet fileFilter = (LogFilterSet) fileFilters.get(i);
			fileFilter.setEnable(true);
			if ( fileFilter.getPath().isDirectory())
				applyDirectoryFilter(fileFilter, displayObject);
			else
				applyFileFilter(fileFilter, displayObject);
			fileFilter.setEnable(false);
		}
	}

	// Helper function for DirectoryFilter
	public DefaultListModel applyFileFilter(LogFilterSet filter, SplatDisplayObject displayObject)
	{
		EntryListModel displayList = new EntryListModel();

		boolean useDateFiltering = true;
		filter.setEnable(true);
		System.out.print("Checking for " + filter.getName());
		EntryListModel logs = displayObject.getLog();
		int size = logs.size();

		if (chronological)
		{
			// In both modes the loops cover the log's index window from getStartIndex up to, but
			// excluding, getEndIndex.
			for (int i = logs.getStartIndex(); i < logs.getEndIndex(); i++)
			{
				Entry entry = (Entry) displayObject.getLog().get(i);
				if (entry.modeSelected(displaySpA, displaySpB))
				{
					// For Chronological mode, display All entries matching the filter
					if (filter.match(entry))
						entry.displayList(displayList);
				}
			}


		}
		else
			if (analyze)
			{
				// Here match is called only for its effect on the filter's selection; the entries
				// are gathered afterwards by selectedToList instead of being added one by one as
				// in chronological mode.
				for (int i = logs.getStartIndex(); i < logs.getEndIndex(); i++)
				{
					Entry entry = (Entry) displayObject.getLog().get(i);

					if (entry.modeSelected(displaySpA, displaySpB))
					{
						// For Analyze mode: select all entry matching the Filter
						filter.match(entry);

					}

				}
			// then: build the display list
			filter.selectedToList("", displayList);
			}


		System.out.println("--" + displayList.size() + " Entries");


		// The date range is set only on a non-empty list; an empty list is still passed to
		// writeToFile.
		if (displayList.size() > 0)
			displayList.setDateRange(null, null);

		writeToFile(displayList, filter.getName());

		return displayList;

	}

	public void writeToFile(EntryListModel logs, String fileName)
	{
		// Names ending in .vflt, in any case, lose the extension and gain outputName as a prefix,
		// so Errors.VFLT becomes splatClierrors.txt; other names become name_mergedlogs.txt. The
		// base name is lowercased but outputName is not.
		String name = fileName.toLowerCase();
		if (name.toLowerCase().endsWith(".vflt"))
		{
			int index = name.lastIndexOf(".");
			name = name.substring(0, index);
			name = outputName + name + ".txt";
		}
		else
			name = name + "_mergedlogs.txt";
		// A null outputPath makes the File resolve against the working directory.
		Frame1.writeToFile(logs, new File(getOutputPath(), name), false );
	}


	public String showUsage()
	{
		// The text is returned, not printed; callers print it or pass it to Logger.report.
		String output = "Usage:";
		String lineSeparator = System.getProperty("line.separator");
		output = output + "-input <file1> [<file2>] " + lineSeparator;
		output = output + "-filtersPath <filters directory> || -filter <filter1.vflt> ...<filterN.vflt> " + lineSeparator;
		output = output + "[-outputPath <output directory>]" + lineSeparator;
		output = output + "[-chronological]" + lineSeparator;
		output = output + "[-analyze]" + lineSeparator;
		output = output + "[-useSp a|b|both]" + lineSeparator;
		output = output + "[-before <AbsoluteDate || RelativeDate>]" + lineSeparator;
		output = output + "[-after <AbsoluteDate || RelativeDate>]" + lineSeparator;
		output = output + "Where AbsoluteDate = MM/dd/yy[_HH:mm:ss]" + lineSeparator;
		output = output + "      RelativeDate = [xxY][xxM][xxD][xxH]" + lineSeparator;
		output = output + "      e.g 2M, 1Y, 1Y2M, 30D, 12H, 2D6H"   + lineSeparator;
		output = output + "If only number is specified without specifying YMDH, then D option is assumed" + lineSeparator;
		output = output + "The input files can be a mergedlogs.txt or 2 SpCollect (A and B) zip files" + lineSeparator;
		output = output + "Chronological mode with both SPs is the default" + lineSeparator;
		return output;
	}

}
