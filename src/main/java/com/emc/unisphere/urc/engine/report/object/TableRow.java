/*
 * One table row whose cells are kept as TextWithLinkAsMember, so JAXB writes each as a Cell
 * element. One constructor takes plain strings and one takes prebuilt TextWithLink values. Both
 * reject an empty argument list or any null cell. Table compares getColumnSize with its header
 * count before accepting the row.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TableRow
{
    @SuppressWarnings("unused") // unused by design
    private TableRow()
    {
    }
    
    public TableRow (String... cells)
    {
        if (cells.length == 0) {
            throw new IllegalArgumentException("empty cells in TableRow constructor");
        }
        _cell = new ArrayList<TextWithLinkAsMember>();
        for (String cell : cells) {
            if (cell == null) {
                throw new IllegalArgumentException("null cell String in TableRow constructor");
            }
            // Each string goes through the TextWithLink compact-string parser, so link markup in a
            // cell becomes a link part and a malformed placeholder throws.
            _cell.add(new TextWithLinkAsMember(new TextWithLink(cell)));
        }
    }
    
    public TableRow (TextWithLink... cells)
    {
        if (cells.length == 0) {
            throw new IllegalArgumentException("empty cells in TableRow constructor");
        }
        _cell = new ArrayList<TextWithLinkAsMember>();
        for (TextWithLink cell : cells) {
            if (cell == null) {
                throw new IllegalArgumentException("null cell TextWithLink in TableRow constructor");
            }
            _cell.add(new TextWithLinkAsMember(cell));
        }
    }
    
    /**
     * The cell count never changes after construction, because only the constructors add to _cell.
     */
    int getColumnSize()
    {
        return _cell.size();
    }
    
    @XmlElement(name="Cell")
    private List<TextWithLinkAsMember> _cell;
}
