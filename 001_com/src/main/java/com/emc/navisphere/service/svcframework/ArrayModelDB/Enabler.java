/*
 * Immutable record of one enabler's name, bus limit, per-bus enclosure limit and enclosure count;
 * the package-private constructor means only code in this package can build one.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

/**
 * Enabler config class for an ArrayModel
 *
 * @see ArrayModel
 */
public class Enabler
{
    private String  _name                       = "";
    private int     _enablerMaxBuses            = 0;
    private int     _enablerMaxEnclosuresPerBus = 0;
    private int     _numEnclosures              = 0;

    Enabler(String name, int enablerMaxBuses, int enablerMaxEnclosuresPerBus, int numEnclosures)
    {
        // A null name keeps "", so getName never returns null and ArrayModel's equalsIgnoreCase
        // lookups on it cannot throw.
        if ( name != null )
        {
            _name = name;
        }
        _enablerMaxBuses            = enablerMaxBuses;
        _enablerMaxEnclosuresPerBus = enablerMaxEnclosuresPerBus;
        _numEnclosures              = numEnclosures;
    }

    public String   getName()                   { return(_name);                            }
    public int      getMaxBuses()               { return(_enablerMaxBuses);                 }
    public int      getMaxEnclosuresPerBus()    { return(_enablerMaxEnclosuresPerBus);      }
    public int      getEnclosures()             { return(_numEnclosures);                   }
}
