/*
 * Sorts a SortableGenericTableModel by permuting the model's shared index array in place, so row
 * data never moves. sort is a selection sort: for each position it finds the smallest remaining
 * row (the largest when descending) and swaps index slots. For example, values 3,1,2 with indexes
 * 0,1,2 ascending become 1,0,2 after the first pass and 1,2,0 after the second, so the view reads
 * 1,2,3. compare reads cells through the model's getValueAt, which already maps through the same
 * array, so positions stay consistent as swaps happen.
 */
package com.emc.navisphere.gui.plugins.utilities.tables;

import java.util.Date;

import javax.swing.JLabel;

public class GenericTableSorter {
    SortableGenericTableModel model;

    public GenericTableSorter( SortableGenericTableModel m) {
        model = m;
    }

    public void sort( int which, boolean ascending) {
        int rowCount = model.getRowCount();
        int indexes[] = model.getIndexes();
        for ( int i = 0; i < rowCount-1; i++) {
            int minOrMax = i;
            for ( int j = i+1; j < rowCount; j++) {
                if ( ascending) {
                  // Strict comparisons keep the first of equal rows as the pick, though swaps can
                  // still reorder equal rows.
                  if ( compare( which, j, minOrMax) < 0) {
                    minOrMax = j;
                  }
                } else {
                    if ( compare( which, j, minOrMax) > 0) {
                        minOrMax = j;
                    }
                }
            }
            int temp = indexes[i];
            indexes[i] = indexes[minOrMax];
            indexes[minOrMax] = temp;
        }
    }

    

    public int compare( int columnIndex, int i1, int i2) {
        Object value1 = model.getValueAt( i1, columnIndex);
        Object value2 = model.getValueAt( i2, columnIndex);

        // Null cells sort before any non-null value.
        if ( value1 == null && value2 == null)
            return 0;
        else if ( value1 == null)
            return -1;
        else if ( value2 == null)
            return 1;

        // Dispatch depends on the model's column class. With GenericTableModel's getColumnClass,
        // non-icon columns report Object and fall through to the toString comparison.
        Class type = model.getColumnClass( columnIndex);
        // Matches only classes whose direct superclass is Number, such as Integer or Double.
        if ( type.getSuperclass() == Number.class) {
            return compare( (Number)value1, (Number)value2);
        } else if ( type == String.class) {
            return ((String)value1).compareTo( (String)value2);
        } else if ( type == Date.class) {
            return compare( (Date)value1, (Date)value2);
        } else if ( type == Boolean.class) {
            return compare( (Boolean)value1, (Boolean)value2);
        } else if (type == JLabel.class) {
            // Icon cells compare by label text alone.
            return (((JLabel)value1).getText().compareTo(((JLabel)value2).getText()));
        } else {
          // If type is non-standard, just use String compare
            return value1.toString().compareTo( value2.toString());
        }
    }

    

    /**
     * Compared as doubles; a NaN compares equal to every value because both tests fail.
     */
    public int compare( Number n1, Number n2) {
        double d1 = n1.doubleValue();
        double d2 = n2.doubleValue();
        if ( d1 < d2) {
          return -1;
        } else if ( d1 > d2) {
          return 1;
        } else {
          return 0;
        }
    }

    public int compare( Date d1, Date d2) {
        long n1 = d1.getTime();
        long n2 = d2.getTime();
        if ( n1 < n2) {
          return -1;
        } else if ( n1 > n2) {
          return 1;
        } else {
          return 0;
        }
    }

    /**
     * false sorts before true.
     */
    public int compare( Boolean b1, Boolean b2) {
        if ( b1.booleanValue() == b2.booleanValue()) {
            return 0;
        } else if ( b1.booleanValue()) {
            return 1;
        } else {
             return -1;
        }
    }
}
