/*
 * Extends MessageFormat so that each number subformat parsed from the pattern is replaced with a
 * CoreDecimalFormat built from the same pattern text and symbols, so that capacity conversion
 * markers in a number pattern take effect. Both constructors run updateFormats right after
 * parsing.
 */
package com.emc.navisphere.gui.core.utilities.Format;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;

public class CoreMessageFormat extends MessageFormat {
  public CoreMessageFormat(String pattern) {
    super(pattern);
    updateFormats();
  }

  public static String format(String pattern, Object... param) {
    // Builds a fresh formatter for each call, using the default locale.
    CoreMessageFormat msgFormat = new CoreMessageFormat(pattern);

    return msgFormat.format(param);
  }

  public CoreMessageFormat(String pattern, Locale locale) {
    super(pattern, locale);
    updateFormats();
  }

  protected void updateFormats() {
    Format[] formats = this.getFormats();

    for (int i = 0; i < formats.length; i++) {
      Format formatter = formats[i];
      if (formatter != null && formatter instanceof DecimalFormat) {
        DecimalFormat oldFormat = (DecimalFormat) formatter;
        CoreDecimalFormat coreFormat = new CoreDecimalFormat(oldFormat
            .toPattern(), oldFormat.getDecimalFormatSymbols());
        // getFormats and setFormat both index the format elements in pattern order, so i addresses
        // the same element.
        this.setFormat(i, coreFormat);
      }
    }
  }
}
