/*
 * Declares the source object that lists the exporters available for exporting its data.
 */
package com.emc.guitoolkit.export;

public interface IFxExporterDataSource
{
    public IFxExporter[] getExporters();
}
