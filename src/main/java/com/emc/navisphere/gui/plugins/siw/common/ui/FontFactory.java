/*
 * Fonts taken once at class load from a default JLabel, plus bold and italic fonts with the same
 * name and size.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Font;

import javax.swing.JLabel;

public class FontFactory {
    public static Font NORMAL_FONT = new JLabel().getFont();
    public static Font BOLD_FONT = new Font(NORMAL_FONT.getFontName(), Font.BOLD, NORMAL_FONT.getSize());
    public static Font ITALIC_FONT = new Font(NORMAL_FONT.getFontName(), Font.ITALIC, NORMAL_FONT.getSize());
}
