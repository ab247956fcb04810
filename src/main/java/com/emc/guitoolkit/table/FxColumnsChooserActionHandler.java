package com.emc.guitoolkit.table;

/**
 * Placeholder for the columns chooser action handling; it has no members.
 */
public class FxColumnsChooserActionHandler {
}
