/*
 * Holds one file entry from an array listing: index, size, last-modified date and name parsed from
 * a whitespace-separated line, plus the host it came from. getTimeStamp and validSpCollect both
 * read underscore-separated parts of the name using the same positions. In mode 0 the serial is
 * part 1 and the timestamp is parts 3 and 4. In mode 1 the serial is part 2 and the timestamp is
 * parts 4 and 5. equals compares only name, date, size and the directory flag, so index and host
 * are ignored.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class represents the file on the array.
 */

public class NavicliFile
{
    private String _ip;

    private String _name = "";

    private String _index = "";

    private String _size = "";

    private boolean _isDirectory = false;

    /**
     * Defaults to the construction time, which stays in place when a line is too short or its date
     * fails to parse.
     */
    private Date _lastModifiedDate = new Date();

    private boolean _selected = false;

    private int _retries = 0;

    public void setName(String name)
    {
        this._name = name;
    }

    public void setIndex(String index)
    {
        this._index = index;
    }

    public void setIsDirectory(boolean b)
    {
        this._isDirectory = b;
    }

    public void setSize(String size)
    {
        this._size = size;
    }

    public void setSelected(boolean b)
    {
        this._selected = b;
    }

    public int getRetries()
    {
        return this._retries;
    }

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        this._lastModifiedDate = lastModifiedDate;
    }

    public String getIp()
    {
        return this._ip;
    }

    public String getName()
    {
        return this._name;
    }

    public String getIndex()
    {
        return this._index;
    }

    public String getSize()
    {
        return this._size;
    }

    public boolean getSelected()
    {
        return this._selected;
    }

    public void incrementRetries()
    {
        ++this._retries;
    }

    public boolean isDirectory()
    {
        return _isDirectory;
    }

    public Date getLastModifiedDate()
    {
        return _lastModifiedDate;
    }

    public NavicliFile()
    {

    }
    
    public NavicliFile(String ip, String listLine)
    {
        _ip = ip;
        // Expects at least five tokens: index, size, date as MM/dd/yy, time as HH:mm:ss, then
        // name. A name containing spaces keeps only its first word, and leading whitespace adds an
        // empty first token that shifts every field.
        String[] values = listLine.split("\\s+");
        if (values.length < 5)
        {
            synchronized (System.out)
            {
               Logger.report("Error creating file from line :" + listLine);
            }
            // Returning early leaves name, index and size as empty strings.
            return;
        }
        setIndex(values[0]);
        setSize(values[1]);
        setName(values[4]);
        try
        {
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy_HH:mm:ss");
            Date d = df.parse(values[2] + "_" + values[3]);
            setLastModifiedDate(d);
        } catch (ParseException e)
        {
           Logger.report("Invalid date/time received on line: "
                   + listLine);
        }
    }

    /**
     * Joins index, size, date and name with four spaces each. The string is returned whether or
     * not it is printed.
     */
    public String displayValues(boolean output)
    {
        String outputString = "";
        outputString += _index;
        outputString += "    " + _size;
        outputString += "    " + _lastModifiedDate.toString();
        outputString += "    " + _name;
        if (output)
        {
            synchronized (System.out)
            {
                System.out.print(outputString);
                System.out.println();
            }
        }
        return outputString;
    }

    @Override
    public boolean equals(Object o)
    {
        // Accepts any object whose class name contains NavicliFile. A null argument throws
        // NullPointerException from getClass.
        if (o.getClass().getName().indexOf("NavicliFile") == -1)
            return false;
        NavicliFile navicliFile = (NavicliFile) o;
        if (_name.equals(navicliFile._name) == false)
            return false;
        if (_lastModifiedDate.compareTo(navicliFile._lastModifiedDate) != 0)
            return false;
        if (_size.equals(navicliFile._size) == false)
            return false;
        if (_isDirectory != navicliFile._isDirectory)
            return false;
        return true;
    }

    public Date getTimeStamp(int mode)
    {
        // For a name p0_p1_p2_p3_p4_p5.zip, mode 0 parses p3 and p4 as date and time, and mode 1
        // parses p4 and p5 with the text from the first dot onward cut off. Any other mode returns
        // the current time. Fewer than six parts, or a parse failure, returns null.
        String[] values = getName().split("\\_+");
        if (values.length >= 6)
        {
            SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy_HH-mm-ss");
            try
            {
                Date date = new Date();
                if (mode == 0)
                {
                    date = df.parse(values[3] + "_" + values[4]);
                }
                if (mode == 1)
                {
                    int end = values[5].indexOf(".");
                    if (end == -1)
                        end = values[5].length();
                    String time = values[5].substring(0, end);
                    date = df.parse(values[4] + "_" + time);
                }

                return date;
            } catch (ParseException e)
            {
                e.printStackTrace();
            }

        }
        return null;
    }

    private static boolean isHex(String input)
    {
        // Returns true as soon as any letter a to f appears, so a digit-only string such as 123
        // counts as not hex while 1a does.
        char chArray[] = input.toLowerCase().toCharArray();

        for (int ii = 0; ii < chArray.length; ++ii)
        {
            char ch = chArray[ii];

            if (ch >= 'a' && ch <= 'f')
            {
                return true;
            }
        }

        return false;
    }

    private static String convertToHex(String input)
    {
        if (isHex(input))
        {
            return input;
        }

        // Decimal input becomes lowercase hex, so 255 becomes ff. Non-numeric text throws
        // NumberFormatException.
        int v = Integer.parseInt(input);
        return Integer.toHexString(v);
    }

    public boolean validSpCollect(String id, String arraySerialNum, String sig,
                                  Date date, int mode /*
                                                       * 0 for new, 1 for old,
                                                       * 2 for both
                                                       */)
    {
        try
        {
            String fileName = getName();
            Pattern p = ZipProcess.spcPattern;
            Matcher m = p.matcher(fileName);
            if (!m.matches())
                return false;
            /* No 'Old' files allowed! */
            if (fileName.indexOf("old") > -1)
                return false;
            String[] values = fileName.split("\\_+");
            // A name with fewer than six parts fails before any mode is checked. A mode other than
            // 0 or 1 skips the field checks and returns true once these checks pass.
            if (values.length < 6)
                return false;

            if (mode == 0) /* New Files */
            {
                if (values[0].length() > 0)
                {

                    // id is compared with only the last character of part 0, so an id longer than
                    // one character never matches.
                    if (!(values[0].substring(values[0].length() - 1,
                                              values[0].length()).equals(id)))
                        return false;
                    if (!values[1].equals(arraySerialNum))
                        return false;
                    /* Add HEX checks */
                    try
                    {
                        // When part 2 contains a letter a to f, sig is converted from decimal
                        // first, so sig 255 matches part 2 ff or FF. Otherwise the raw strings are
                        // compared ignoring case. A non-numeric sig that reaches convertToHex
                        // fails the check.
                        if (isHex(values[2]))
                        {
                            if (!values[2].equalsIgnoreCase(convertToHex(sig)))
                                return false;

                        } else
                        {
                            if (!values[2].equalsIgnoreCase(sig))
                                return false;
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        return false;
                    }

                } else
                    return false;
            } else if (mode == 1) /* Old Files */
            {
                // An empty part 0 makes substring throw StringIndexOutOfBoundsException, which the
                // outer catch turns into false.
                if (!(values[0].substring(values[0].length() - 1,
                                          values[0].length()).equals(id)))
                    return false;
                if (!values[2].equals(arraySerialNum))
                    return false;
                if (!values[3].equals(sig))
                    return false;
                SimpleDateFormat dt = new SimpleDateFormat(
                                                           "MM-dd-yyyy_HH-mm-ss");
                try
                {
                    int end = values[5].indexOf(".");
                    if (end == -1)
                        end = values[5].length();
                    String time = values[5].substring(0, end);
                    Date d = dt.parse(values[4] + "_" + time);
                    // True only when the given date is at or before the timestamp in the name,
                    // that is, when the file is not older than date.
                    if (date.compareTo(d) <= 0)
                        return true;
                    else
                        return false;

                } catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (Exception e)
        {
            return false;
        }
        return true;
    }

    public boolean nameMatchesPattern(Pattern p)
    {
        // matches requires the whole name to match, not just a substring of it.
        Matcher m = p.matcher(getName());
        return m.matches();
    }

    public boolean nameMatchesPattern(String pattern)
    {
        // Compiles the pattern on every call. An invalid pattern throws PatternSyntaxException.
        Pattern p = Pattern.compile(pattern);
        return nameMatchesPattern(p);
    }

    public Date getTimeStamp(String deciderString)
    {
        String[] values = getName().split("\\_+");
        if (values.length >= 6)
        {
            // Picks the name layout by where deciderString appears: part 1 selects mode 0 and part
            // 2 selects mode 1, the same positions validSpCollect checks for the serial. Part 1
            // wins if both parts equal it.
            if (values[1].equals(deciderString))
            {
                return getTimeStamp(0);
            } else if (values[2].equals(deciderString))
            {
                return getTimeStamp(1);
            }
        }

        return null;
    }
}
