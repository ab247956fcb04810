/*
 * Holds a pair of bounds as hexadecimal digit strings without a "0x" prefix, together with
 * threshold, interval and waiting-time counts. The bounds are parsed back to long on demand, both
 * for the containment and equality checks and for the space-separated decimal form built by
 * getAllDataAsString.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

//defines a range of hex values with threshold, interval and waiting time
public class Range
{
  private String _min = null;
  private String _max = null;
  /**
   * Threshold, interval and waiting time default to 1, 1 and 0 unless a constructor or setter
   * replaces them; mode 1 sets the first two to zero.
   */
  private int _nThreshold = 1;
  private int _nInterval = 1;
  private int _nWaitingTime = 0;

  public Range()
  {
  }

  /**
   * Unlike the four- and five-argument long constructors, this one does not truncate: -1 stays as
   * sixteen f digits.
   */
  public Range(long min, long max)
  {
    _min = Long.toHexString(min);
    _max = Long.toHexString(max);
  }

  public Range(long min, long max, int theshold, int interval)
  {
    _min = Long.toHexString(min);
    _max = Long.toHexString(max);
    // Keeps only the last eight hex digits, the low 32 bits: -1 gives "ffffffffffffffff", which is
    // cut to "ffffffff" and parses back as 4294967295.
    if (_min.length() > 8)
    {
      _min = _min.substring(_min.length() - 8,
                            _min.length());
    }
    if (_max.length() > 8)
    {
      _max = _max.substring(_max.length() - 8,
                            _max.length());
    }

    _nThreshold = theshold;
    _nInterval = interval;
  }

  public Range(long min, long max, int theshold, int interval, int waitingTime)
  {
    _min = Long.toHexString(min);
    _max = Long.toHexString(max);
    if (_min.length() > 8)
    {
      _min = _min.substring(_min.length() - 8,
                            _min.length());
    }
    if (_max.length() > 8)
    {
      _max = _max.substring(_max.length() - 8,
                            _max.length());
    }

    _nThreshold = theshold;
    _nInterval = interval;
    _nWaitingTime = waitingTime;
  }

  public Range(String min, String max)
  {
    // Only a lowercase "0x" prefix is stripped; "0X1F" is stored unchanged and later fails to
    // parse.
    if (min.startsWith("0x"))
    {
      _min = min.substring(2, min.length());
    }
    else
    {
      _min = min;
    }
    if (max.startsWith("0x"))
    {
      _max = max.substring(2, max.length());
    }
    else
    {
      _max = max;
    }
  }

  //a mode of 1 clears threshold and interval
  public Range(String min, String max, int mode)
  {
    if (min.startsWith("0x"))
    {
      _min = min.substring(2, min.length());
    }
    else
    {
      _min = min;
    }
    if (max.startsWith("0x"))
    {
      _max = max.substring(2, max.length());
    }
    else
    {
      _max = max;
    }
    // Mode 1 zeroes threshold and interval; any other mode keeps the defaults of 1.
    if (mode == 1)
    {
      _nThreshold = 0;
      _nInterval = 0;
    }
  }

  public long getMinAsInt()
  {
    long retVal = 0;
    try
    {
      // When the digits don't parse, including sixteen hex digits above 7fffffffffffffff, the
      // stack trace is printed and 0 is returned, so such a bound compares as zero.
      retVal = Long.parseLong(_min, 16);
    }
    catch (NumberFormatException nfe)
    {
      nfe.printStackTrace();
    }
    return retVal;
  }

  public long getMaxAsInt()
  {
    long retVal = 0;
    try
    {
      retVal = Long.parseLong(_max, 16);
    }
    catch (NumberFormatException nfe)
    {
      nfe.printStackTrace();
    }
    return retVal;
  }

  public String getMinAsString()
  {
    return _min;
  }

  public String getMaxAsString()
  {
    return _max;
  }

  public int getThreshold()
  {
    return _nThreshold;
  }

  public int getInterval()
  {
    return _nInterval;
  }

  public int getWaitingTime()
  {
    return _nWaitingTime;
  }

  public boolean equals(Range aRange)
  {
    // Compares parsed values, so "00ff" and "ff" are equal; threshold, interval and waiting time
    // are not compared.
    if ( (aRange.getMinAsInt() == this.getMinAsInt())
                                                                     && (aRange.
        getMaxAsInt() == this.getMaxAsInt()))
    {
      return true;
    }
    return false;
  }

  public boolean withinRange(Range outerRange)
  {
    // Containment is inclusive: 0x10..0x20 lies within 0x0..0xff, and a range equal to the outer
    // one counts as within it.
    if ( (this.getMinAsInt() >= outerRange.getMinAsInt()) &&
        (this.getMaxAsInt() <= outerRange.getMaxAsInt()))
    {
      return true;
    }
    return false;
  }

  public void setThreshold(int threshold)
  {
    _nThreshold = threshold;
  }

  public void setInterval(int interval)
  {
    _nInterval = interval;
  }

  public void setWaitingTime(int waitingTime)
  {
    _nWaitingTime = waitingTime;
  }

  public String getAllDataAsString()
  {
    String thresholdString = Integer.toString(_nThreshold);
    String intervalString = Integer.toString(_nInterval);
    String waitingTimeString = Integer.toString(_nWaitingTime);
    // Parses without the catch the getters use, so an unparsable bound throws
    // NumberFormatException here. Example: Range("0x10", "0xff") gives "16 255 1 1 0".
    long minInt = Long.parseLong(_min, 16);
    long maxInt = Long.parseLong(_max, 16);
    String minIntString = Long.toString(minInt);
    String maxIntString = Long.toString(maxInt);
    StringBuffer buffer = new StringBuffer(minIntString);
    buffer.append(' ');
    buffer.append(maxIntString);
    buffer.append(' ');
    buffer.append(thresholdString);
    buffer.append(' ');
    buffer.append(intervalString);
    buffer.append(' ');
    buffer.append(waitingTimeString);
    return buffer.toString();
  }
}
