package com.emc.navisphere.service.svcframework.utility;

/**
 * Sends messages to the logger matching the calling thread group.
 */

public class SuperLogger
{

  /**
   * Static and shared: the constructor and setLoggers replace it for every caller.
   */
  private static Logger[] _loggers = new Logger[2];

  public SuperLogger(Logger[] loggers)
  {

    setLoggers(loggers);

  }

/*
 * Sets the loggers used for the thread groups.
 */
  public void setLoggers(Logger[] loggers)
  {
    _loggers = loggers;
  }

  /**
   * @return returns logger.
   */
  public Logger[] getLoggers()
  {

    return _loggers;
  }

  /**
   * The report method
   *
   * @param threadGroup
   *            ThreadGroup of the calling thread
   * @param functionName
   *            message to log
   * @see Logger
   */
  public static void report(ThreadGroup threadGroup, String functionName)
  {

    report(threadGroup, functionName, false);
  }

  /**
   * @param threadGroup
   * @param functionName
   * @param forceLog
   */
  public static void report(ThreadGroup threadGroup, String functionName,
                            boolean forceLog)
  {

    String grpName = threadGroup.getName();
    if (_loggers != null)
    {
      // Routing is by digits in the group name: a "1" goes to the first logger, a "2" to the
      // second, and a name with both goes to both. The array needs at least two entries.
      if (grpName.indexOf("1") >= 0 && _loggers[0] != null)
      {
        _loggers[0].log(functionName);
      }
      if (grpName.indexOf("2") >= 0 && _loggers[1] != null)
      {
        _loggers[1].log(functionName);
      }

    }
    // forceLog writes to the general log as well, prefixed with the group name.
    if (forceLog)
    {
      Logger.report(grpName + " Collect:" + functionName);
    }
  }

}
