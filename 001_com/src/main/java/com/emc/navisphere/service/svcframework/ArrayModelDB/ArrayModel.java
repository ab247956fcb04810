/*
 * Holds one array model's configuration limits (name, bus count, enclosures per bus and a default
 * enclosure count) together with a list of per-enabler limits. The parser fills these through the
 * protected setters and addEnabler. Enabler data can be read by list index, which returns "" or 0
 * when out of range, or by case-insensitive name, which returns -1 when absent.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import java.util.ArrayList;

/**
 * This class defines maximum config bounds for an array
 * and its enablers
 *
 * @see ParseArrayModelXML
 */
public class ArrayModel
{
    /**
     * These defaults remain whenever the parser finds the matching attribute present but empty,
     * because it only calls a setter on a non-empty value.
     */
    private String              _name                       = "";
    private int                 _maxBEBuses                 = 0;
    private int                 _maxEnclosuresPerBEBus      = 0;
    private int                 _dfltMaxEnclosures          = 0;
    private ArrayList<Enabler>  _enablers                   = new ArrayList<Enabler>();


    public  String      getName()                   { return(_name);                            }
    protected void      setName(String name)        { _name = name;                             }

    public  int         getMaxBuses()               { return(_maxBEBuses);                          }
    protected void      setMaxBuses(int maxBuses)   { _maxBEBuses = maxBuses;                           }

    public  int         getMaxEnclosuresPerBus()                { return(_maxEnclosuresPerBEBus);                           }
    protected void      setMaxEnclosuresPerBus(int mepb)        { _maxEnclosuresPerBEBus = mepb;                            }

    public  int         getMaxEnclosure()                       { return(_dfltMaxEnclosures);                               }
    /**
     * Scans enablers in list order and returns the first case-insensitive name match, so later
     * duplicates are never reached; with enablers "A"(4) and "B"(8), "b" gives 8 and "C" gives -1,
     * as does a null name.
     */
    public  int         getMaxEnclosure (String enablerName)
    {
        for (int i=0; i<_enablers.size(); i++)
        {
            if (getEnablerName(i).equalsIgnoreCase(enablerName))
            {
                return getEnablerNumEncl(i);
            }

        }
        return -1;
    }


    protected void      setDfltMaxEnclosures(int dme)               { _dfltMaxEnclosures = dme;                                 }

    /**
     * Out-of-range indexes, negative or too large, yield "" or 0 instead of throwing.
     */
    public  String      getEnablerName(int index)                   { return(( (index>=0) && (index<_enablers.size()) ? _enablers.get(index).getName()                 : "") ); }
    public  int         getEnablerNumEncl(int index)                { return(( (index>=0) && (index<_enablers.size()) ? _enablers.get(index).getEnclosures()          : 0 ) ); }
    public  int         getEnablerMaxBuses(int index)               { return(( (index>=0) && (index<_enablers.size()) ? _enablers.get(index).getMaxBuses()             : 0 ) ); }
    public  int         getEnablerMaxEnclosuresPerBus(int index)    { return(( (index>=0) && (index<_enablers.size()) ? _enablers.get(index).getMaxEnclosuresPerBus() : 0 ) ); }

    /**
     * Hands back the live list held in the field, so callers that change it change this model.
     */
    public  ArrayList<Enabler>    getEnablers ()   { return _enablers; }
    public  void        addEnabler(Enabler enabler) { _enablers.add(enabler); }

}
