/*
 * Wraps a Vector of NavicliFile entries and offers lookup by name (exact, substring or full regex
 * match), selection of the most recently modified match, and bounds-checked access by index. The
 * Vector passed to the constructor or setter is stored as is, so changes made through it show up
 * here.
 */
package com.emc.clariion.arrayComms;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NavicliFileVector
{
    private Vector fileVector = new Vector();

    public void setFileVector(Vector fileVector)
    {
        this.fileVector = fileVector;
    }

    public Vector getFileVector()
    {
        return fileVector;
    }

    public NavicliFileVector(Vector navicliFileVector)
    {
        this.fileVector = navicliFileVector;
    }

    public NavicliFileVector()
    {

    }

    public int findFileByName(NavicliFile file)
    {
        NavicliFile tempFile;
        int size = fileVector.size();
        for (int i = 0; i < size; i++)
        {
            tempFile = (NavicliFile) fileVector.get(i);
            // Returns the index of the first entry with the same name, or -1 if there is none.
            // Fields other than the name are not compared.
            if (tempFile.getName().equals(file.getName()))
                return i;
        }
        return -1;
    }

    public Vector findFilesByName(String s, boolean exactMatch)
    {
        NavicliFile tempFile;
        Vector v = new Vector();
        int size = fileVector.size();
        for (int i = 0; i < size; i++)
        {
            tempFile = (NavicliFile) fileVector.get(i);
            if (exactMatch)
            {
                if (tempFile.getName().equals(s))
                    v.add(tempFile);
            } else
            {
                // Substring search via indexOf, so an empty s selects every file.
                if (tempFile.getName().indexOf(s) > -1)
                    v.add(tempFile);
            }
        }
        return v;
    }

    public Vector findFilesByName(Pattern p)
    {
        NavicliFile tempFile;
        Vector v = new Vector();
        int size = fileVector.size();
        for (int i = 0; i < size; i++)
        {
            tempFile = (NavicliFile) fileVector.get(i);
            Matcher m = p.matcher(tempFile.getName());
            // Requires a full-name match, so the pattern abc rejects abcd.
            if (m.matches())
                v.add(tempFile);
        }
        return v;
    }

    public NavicliFile getLatest(String s, boolean exactMatch)
    {
        // Example: getLatest("spc", false) returns the newest file whose name contains spc, or
        // null if none does.
        Vector v = findFilesByName(s, exactMatch);
        return getLatest(v);
    }

    public NavicliFile getLatest(Pattern p)
    {
        Vector v = findFilesByName(p);
        return getLatest(v);
    }

    /**
     * Returns null for an empty list. On equal dates the earlier entry is kept, because only a
     * strictly later date replaces the current pick.
     */
    public NavicliFile getLatest(Vector v)
    {
        int size = v.size();
        if (size == 0)
            return null;
        NavicliFile latestFile = (NavicliFile) v.get(0);
        NavicliFile tempNavicliFile;
        for (int i = 0; i < size; i++)
        {
            tempNavicliFile = (NavicliFile) v.get(i);
            if (latestFile.getLastModifiedDate().compareTo(
                                                           tempNavicliFile.getLastModifiedDate()) < 0)
                latestFile = tempNavicliFile;
        }
        return latestFile;
    }

    public void displayValues()
    {
        NavicliFile tempFile;
        int size = fileVector.size();
        for (int i = 0; i < size; i++)
        {
            tempFile = (NavicliFile) fileVector.get(i);
            tempFile.displayValues(false);
        }
    }

    public NavicliFile getFile(int index)
    {
        NavicliFile tempFile;
        // An out-of-range index, including a negative one, gives null instead of an exception.
        if (index < 0 || index >= fileVector.size())
            return null;

        tempFile = (NavicliFile) fileVector.get(index);
        return tempFile;
    }
}
