/*
 * Builds a titled table for the report XML that can sit inside a TextContainer as an ISubText. The
 * constructor fixes the column count from the number of headers. addTableRow then accepts only
 * rows with exactly that many cells, so every body row lines up with the header. Headers serialize
 * under HeaderList/Header and rows under Body/Row.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Table")
public class Table implements ISubText
{
    /**
     * no-arg constructor for serialization purposes only
     */
    @SuppressWarnings("unused") // unused by design
    private Table()
    {
    }

    public Table(String title, String... headerList)
    {
        _title = title;
        if (title == null) {
            throw new IllegalArgumentException("null title in Table constructor");
        }
        // For example, new Table("Disks", "Name", "Size") gives _columnSize 2, while new
        // Table("Disks") with no headers throws. Individual null headers are not checked.
        if (headerList.length == 0) {
            throw new IllegalArgumentException("empty headerList in Table constructor");
        }
        _columnSize = headerList.length;
        _rowList = new ArrayList<TableRow>();
        _headerList = new ArrayList<String>();
        _headerList.addAll(Arrays.asList(headerList));
    }
    
    public void addTableRow(TableRow tableRow)
    {
        if (tableRow == null) {
            throw new IllegalArgumentException("null TableRow in Table.addTableRow");
        }
        // For a 2-column table, a row built from three cells is rejected here before it reaches
        // the list.
        if (tableRow.getColumnSize() != _columnSize) {
            throw new IllegalArgumentException("TableRow column size doesn't match Table column size");
        }
        _rowList.add(tableRow);
    }
    
    public void removeTableRow(TableRow tableRow)
    {
        // TableRow does not override equals, so this removes the same row instance only. Removing
        // a row that was never added changes nothing.
        _rowList.remove(tableRow);
    }
    
    @XmlElement(name="Title")
    private String _title;
    
    @XmlElement(name="ColumnSize")
    private int _columnSize;
    
    @XmlElementWrapper(name="HeaderList") 
    @XmlElement(name="Header")
    private List<String> _headerList;
    
    @XmlElementWrapper(name="Body") 
    @XmlElement(name="Row")
    private List<TableRow> _rowList;
}
