package com.emc.ecuelaf.painters;

/*
 * Abstract class used for Table Painting.
 */
public abstract class TablePainter
    extends ComponentPainter
{
}
