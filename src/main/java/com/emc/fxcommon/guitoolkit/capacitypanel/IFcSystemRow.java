/*
 * Gives table rows the unique name that saved selections are matched against.
 */
package com.emc.fxcommon.guitoolkit.capacitypanel;

public interface IFcSystemRow
{
	String getUniqueName();
}
