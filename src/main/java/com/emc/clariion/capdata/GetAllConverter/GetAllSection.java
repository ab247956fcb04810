/*
 * Holds one report section: the name regexes that start it and the ordered blocks that
 * GetAllConverter checks while this section is current. matches() reports whether any name pattern
 * occurs in a line. The used flag is only stored and returned here.
 */
package com.emc.clariion.capdata.GetAllConverter;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetAllSection {

        private Vector<Pattern> nameVector = new Vector<Pattern>();
        private Vector<GetAllBlock> blocksVector = new Vector<GetAllBlock>();
        private boolean used = false;

        public void setNameVector(Vector<Pattern> nameVector) {
                this.nameVector = nameVector;
                }

        public void setBlocksVector(Vector<GetAllBlock> blocksVector) {
                this.blocksVector = blocksVector;
        }

        public void setUsed(boolean used) {
                this.used = used;
        }

        public Vector<Pattern> getNameVector() {
                return nameVector;
        }

        public Vector<GetAllBlock> getBlocksVector() {
                return blocksVector;
        }

        public boolean isUsed() {
                return used;
        }

        public GetAllSection() {
            //nothing here
        }

        /**
         * Each name string is compiled as a regex, so metacharacters act as such; "Port." also
         * matches "Ports".
         */
        public GetAllSection(Vector<String> nameVector) {
                Pattern pattern;
                String tempString;

                int size = nameVector.size();
                for (int i = 0;i < size; i++) {
                        tempString = nameVector.get(i);
                        pattern = Pattern.compile(tempString);
                        this.nameVector.add(pattern);
                }

        }

        /**
         * Keeps the given vector itself, so blocks added later through getBlocksVector() also
         * appear in the caller's vector.
         */
        public GetAllSection(Vector<String> nameVector, Vector<GetAllBlock> getAllBlocksVector) {
                this(nameVector);
                this.blocksVector = getAllBlocksVector;
        }

        /**
         * Uses find(), so a name anywhere in the line counts; "Disk" matches both "Disk Summary"
         * and "Hot Spare Disk".
         */
        public boolean matches(String line) {
            Pattern p;
                int size = nameVector.size();
                for (int i = 0; i < size; i++) {
                        p = nameVector.get(i);
                        Matcher m = p.matcher(line);
                        if (m.find())
                                return true;
                }
                return false;
        }

        /**
         * Prints each name pattern, then delegates to each block's displayValues in order.
         */
        public void displayValues() {
                Pattern tempPattern;

                int size = nameVector.size();
                for (int i = 0;i < size; i++) {
                        tempPattern = nameVector.get(i);
                        System.out.println(tempPattern.pattern());
                }

                size = blocksVector.size();
                for (int i = 0;i < size; i++) {
                        getBlocksVector().get(i).displayValues();
                }
        }
}
