/*
 * Reads the current clock of each storage processor with the "getsptime" command and stores the
 * parsed times as the SP A and SP B dates in the job data. The command goes to SP A first, and its
 * output can hold lines for both SPs. SP B is queried only if its address is set and at least one
 * date is still missing. _processOutput splits the output into lines, tests each line against the
 * two patterns, and parses the captured text.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.navisphere.service.Healthcheck.jobFactory.FactoryJobAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Title: SPTime
 * <p>Description: This job determines the time on each SP of the array.
 */
public class SPTime extends FactoryJobAdapter
{
    private final static String JOB_DESCRIPTION="ArrayTime";
    private static String[] CMD_SPTIME={"getsptime"};
    /**
     * Anchored at the line start. After "SP A" it allows any single character, such as a colon,
     * then whitespace, and captures the rest of the line as the time text; the SP B pattern
     * differs only in the letter.
     */
    private static final Pattern TimeOnSPAPattern   =Pattern.compile(("\\ATime\\s*on\\s*SP\\s*A\\s*.\\s+(.+)"));
    private static final Pattern TimeOnSPBPattern   =Pattern.compile(("\\ATime\\s*on\\s*SP\\s*B\\s*.\\s+(.+)"));

  @Override
  public String getDescription()
  {
    return JOB_DESCRIPTION;
  }

  @Override
  public long getExpectedDuration()
  {
    return 5000;
  }

//----------------------------------------------------------------------------
  @Override
  public boolean isProcessComplete() throws Exception
  //----------------------------------------------------------------------------
  {
    String ipa = _data.getSpAIp();
    String ipb = _data.getSpBIp();

    _data.println("\n********************************************************************************\n");
    _data.println("** Retrieving the current SPA and SPB timings of Storage System **\n");
    _data.println("********************************************************************************\n");

    if(ipa != null)
      {
        FactoryCliCmd cmd =new FactoryCliCmd(_data.getUI(),_data.getProfile(),this);

        if (cmd.exec(ipa,CMD_SPTIME))
        {
                _processOutput(cmd.getOutput());
        }
      }
    // Skipped when both dates are already set, for example when SP A's output listed both SPs.
    if(ipb != null && (_data.getSPADate() == null || _data.getSPBDate() == null))
      {
        FactoryCliCmd cmd =new FactoryCliCmd(_data.getUI(),_data.getProfile(),this);

        if (cmd.exec(ipb,CMD_SPTIME))
        {
                _processOutput(cmd.getOutput());
        }
      }
    return true;
  }


  /*Parameter: generic output from the getsptime command on the array
    Return Type: None
    Information/Description: This method parses the output of the CLI commands
    and sets the date objects to be stored.
  */
  protected void _processOutput(String output) throws Exception
  //-----------------------------------------------------------
  {
    String[] values= splitOutput(output);
    if(values.length == 0)
      return;

    for (int i = 0; i < values.length; i++)
    {
      Matcher spaMatcher = TimeOnSPAPattern.matcher(values[i]);
      Matcher spbMatcher = TimeOnSPBPattern.matcher(values[i]);

      try
      {
        // A new SimpleDateFormat is made for each line. It expects two-digit month, day and year
        // with a 24-hour time, and text that does not fit throws ParseException, which is caught
        // below.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy HH:mm:ss");

        // On SP A line
        Date date = null;
        // Each line is tested against the SP A pattern first, so a line matching both patterns is
        // stored only as SP A's date. A later matching line overwrites an earlier one.
        if( spaMatcher.find() )
        {
          date = df.parse(spaMatcher.group(1).trim());
          _data.setSPADate(date);
        }
        else if(spbMatcher.find())
        {
          date = df.parse(spbMatcher.group(1).trim());
          _data.setSPBDate(date);
        }
      }
      catch (ParseException e)
      {
        // Nothing to do; an unparsable time leaves the date unset.
      }
    }
  }

    /**
     * Same line splitting as in ManageFileJob: CRLF, CR or LF, with trailing empty lines dropped.
     */
    public static String[] splitOutput(String output)
    {
        String patternStr = "(?:(\r\n|\r|\n))";
        String[] lines=Pattern.compile(patternStr).split(output);
        return lines;
    }
}
