package com.emc.guitoolkit.comparator;

import com.jidesoft.comparator.DateComparator;

/**
 * The FxDateComparator class provides date comparator
 * 
 */
public class FxDateComparator extends DateComparator {
}
