package com.emc.navisphere.service.svcframework.utility;

public class StringUtility {



    /**
     * Lines always end in CR LF, whatever the platform separator.
     */
    private static final String _NEW_LINE_=  "\r\n";


    /*******************************************************************************************************************
     * The pad method pads a string with a certain char to the required length
     * 
     * @param stringToPad
     *            String to Perform the pad on
     * @param padChar
     *            Character to pad with
     * @param maxAmount
     *            Length to pad the string to
     * @return String new padded string
     * @see java.lang.String
     */
    public static String pad(String stringToPad, char padChar, int maxAmount) {

        // Never shortens: a string already at or past maxAmount comes back unchanged. For example
        // pad("ab", '.', 5) gives "ab...".
        StringBuffer pad = new StringBuffer(stringToPad);
        int lengthOfPad = stringToPad.length();
        for (; lengthOfPad < maxAmount; lengthOfPad++) {
            pad.append(padChar);
        }
        return pad.toString();
    }

    /*******************************************************************************************************************
     * The preppad method pre-pads a string with a certain char to the required
     * length
     * 
     * @param stringToPadTop
     *            String to perform the pad on
     * @param padChar
     *            Character to pad with
     * @param maxAmount
     *            Length to pre-pad the string to
     * @return String new pre padded string
     * @see StringUtility#pad(String, char, int)
     */
    public static String prepad(String stringToPadTop, char padChar,
            int maxAmount) {

        // Same length rule as pad, but the padding goes in front: prepad("7", '0', 3) gives "007".
        StringBuffer pad = new StringBuffer(stringToPadTop);
        int lengthOfPad = stringToPadTop.length();
        for (; lengthOfPad < maxAmount; lengthOfPad++) {
            pad.insert(0, padChar);
        }
        return pad.toString();
    }

    /*******************************************************************************************************************
     * The pad method that pads with space by default
     * 
     * @param stringToPad
     *            String to perform a padding with
     * @param maxAmount
     *            Length to pad the string to
     * @return The new padded string
     * @see StringUtility#pad(String, char, int)
     */
    public static String pad(String stringToPad, int maxAmount) {

        return pad(stringToPad, ' ', maxAmount);
    }

    /*******************************************************************************************************************
     * The prepad method that pre pads with space by default
     * 
     * @param stringToPadTop
     *            String to perform the pad on
     * @param maxAmount
     *            Length to pre-pad the string to
     * @return Returns a prepadded string
     * @see StringUtility#prepad(String, char, int)
     */
    public static String prepad(String stringToPadTop, int maxAmount) {

        return prepad(stringToPadTop, ' ', maxAmount);
    }

    /*******************************************************************************************************************
     * This method adds the number of new lines that the user wants
     * 
     * @param numberNewLine
     *            number of new lines to add
     * @return String string with new lines
     */
    public static String addnewline(int numberNewLine) {

        // Zero or a negative count gives the empty string.
        String newString = "";
        for (int i = 0; i < numberNewLine; i++) {
            newString = newString + _NEW_LINE_;
        }
        return newString;
    }

    /*******************************************************************************************************************
     * This method puts a new line, indents the new line, and adds a string on
     * the indented space
     * 
     * @param tabLabel
     *            String label to add after the indent
     * @param tabnumber
     *            Space to pre-pad
     */
    public static String generatelinewithindent(String tabLabel, int tabnumber) {

        // Pre-padding to label length plus tabnumber puts exactly tabnumber spaces before the
        // label; zero or negative means no indent.
        return _NEW_LINE_
                + prepad(tabLabel, tabLabel.length() + tabnumber);
    }

    /*******************************************************************************************************************
     * This method generates a row filled with the separator string
     * 
     * @param numberofChars
     *            Number of columns in the row
     * @param sepString
     *            Separator placed in each column
     * @return The row as an array of separator strings
     */
    public static String[] generaterowseparator(int numberofChars, String sepString) {

        // A negative count throws NegativeArraySizeException.
        String[] sepRow = new String[numberofChars];
        for (int i = 0; i < numberofChars; i++) {
            sepRow[i] = sepString;
        }
        return sepRow;
    }

    /*******************************************************************************************************************
     * Returns a table using the default column width. Action messages are also
     * included.
     */
    public static String gettable(String[][] arrayTable, int leftspace,
            int colwidth, int rightspace, String action, String actionToTake) {

        // The widest row sets the column count, and every column gets the same width.
        int totalcols = 0;
        for (int i = 0; i < arrayTable.length; i++) {
            if (arrayTable[i].length > totalcols) {
                totalcols = arrayTable[i].length;
            }
        }

        int[] colwidtharray = new int[totalcols];

        for (int i = 0; i < totalcols; i++) {
            colwidtharray[i] = colwidth;
        }
        return gettable(arrayTable, leftspace, colwidtharray, rightspace,
                action, actionToTake);
    }

    /*******************************************************************************************************************
     * Method generates the table from the string array. Each row is indented
     * by rightspace, each field gets leftspace extra width, and fields too wide
     * for their column are cut and end with the action string
     */
    public static String gettable(String[][] genericarray, int leftspace,
            int[] colwidth, int rightspace, String action, String actionToTake) {

        // The table starts with a line break and each row ends with one. Cells of genericarray are
        // rewritten in place, every row must have as many cells as the widest row, and colwidth
        // needs an entry for each column.
        String table = addnewline(1);
        int rows = genericarray.length;
        int cols = 0;
        for (int i = 0; i < genericarray.length; i++) {
            if (genericarray[i].length > cols) {
                cols = genericarray[i].length;
            }
        }

        int[] colwidtharray = new int[cols];

        for (int i = 0; i < cols; i++) {
            // A column is as wide as its longest cell plus leftspace, capped at colwidth[i].
            colwidtharray[i] = leftspace;

            // Check for the individual column width

            for (int j = 0; j < rows; j++) {
                int actualColWidth = genericarray[j][i].length() + leftspace;
                // Cells past the cap are cut so that text plus action fills
                // colwidth[i] minus leftspace, followed by leftspace spaces. With colwidth 10,
                // leftspace 2 and action "..", "abcdefghij" becomes "abcdef.." plus two spaces, 10
                // wide.
                if (actualColWidth > colwidth[i]) {

                    // logic to put in the short text for field too big

                    genericarray[j][i] = StringUtility.pad(genericarray[j][i],
                            genericarray[j][i].length() + leftspace);

                    genericarray[j][i] = genericarray[j][i].substring(0,
                            colwidth[i] - action.length() - leftspace)
                            + action;

                    genericarray[j][i] = StringUtility.pad(genericarray[j][i],
                            genericarray[j][i].length() + leftspace);
                    colwidtharray[i] = colwidth[i];
                } else if (colwidtharray[i] < actualColWidth) {
                    colwidtharray[i] = actualColWidth;
                }
            }

        }

        for (int m = 0; m < rows; m++) { // for each row in the array do this

            String logicalrow = "";
            // Each row starts with rightspace spaces.
            logicalrow = prepad(logicalrow, logicalrow.length() + rightspace);

            for (int l = 0; l < cols; l++) { // for each column in the array do
                // this
                // logic to put in the action messages

                if (genericarray[m][l].equalsIgnoreCase(actionToTake)) {

                    genericarray[m][l] = pad(
                            genericarray[m][l],
                            actionToTake.charAt(0),
                            genericarray[m][l].length() + colwidtharray[l]
                                    - leftspace - 1);
                }

                // Generate the string for line l in the row
                int fill = colwidtharray[l] - genericarray[m][l].length();
                String rowpadded = StringUtility.pad(genericarray[m][l],
                        genericarray[m][l].length() + fill);
                logicalrow = logicalrow + rowpadded;
            }
            table = table + logicalrow;
            table = table + addnewline(1);
        }

        return table;
    }
}
