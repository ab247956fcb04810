/*
 * Reads a definitions text made of "Section:", "Block:", "Header:" and "UniqueString:" lines into
 * a list of GetAllSection objects, each holding its GetAllBlock objects. The constructor opens the
 * reader, trying the bundled application resource under "converters/" first and the
 * install-directory file second. parse() must then be called; it consumes and closes that reader,
 * so it works once per instance. Each Block, Header or UniqueString line applies to the most
 * recent Section or Block seen.
 */
package com.emc.clariion.capdata.GetAllConverter;

import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.ResourceLocator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetAllDefsParser {

        private final static boolean DEBUG = false;
        private Vector<GetAllSection> sectionsVector = new Vector<GetAllSection>();
        private BufferedReader br = null;

        public void setSectionsVector(Vector<GetAllSection> sectionsVector) {
            this.sectionsVector = sectionsVector;
        }

        private void _setFileReader(String defsFilePath) {

                // If the file cannot be opened, br stays null and parse() returns false.
                File defsFile = DefaultPaths.find("CapInstall", defsFilePath);
            FileReader fr;
            try {
                fr = new FileReader(defsFile);
                br = new BufferedReader(fr);
            } catch (FileNotFoundException ex) {
                br = null;
            }

        }

        private void _setUrlReader(String defsFilePath) {
            // A leading backslash is dropped, so "\getall.defs" becomes resource path
            // "converters/getall.defs".
            if (defsFilePath.charAt(0) == '\\')
            {
                defsFilePath = defsFilePath.substring(1);
            }

            String defsPath = "converters/" + defsFilePath;
            // Any failure while locating or wrapping the resource, such as a null stream, leaves
            // br null so the constructor falls back to the file lookup.
            try
            {
                InputStream is = ResourceLocator.getApplicationResourceInputStream(GetAllDefsParser.class, defsPath);
                InputStreamReader ipstrm = new InputStreamReader(is);
            br = new BufferedReader(ipstrm);
            }
            catch (Exception ex)
            {
                br = null;
            }
        }
        public Vector<GetAllSection> getSectionsVector() {
            return sectionsVector;
        }

        public GetAllDefsParser() {
            //nothing to do
        }

        public GetAllDefsParser(String defsFilePath) {
            // bundled resource first, then the install directory
            _setUrlReader(defsFilePath);

            if (br == null)
                    _setFileReader(defsFilePath);

        }

        public boolean parse() {

            if (br == null)
                    return false;

            String line;

            // Each pattern accepts the keyword, optional spaces, a colon and captures the rest;
            // for example, "  Block : Disk Info" yields "Disk Info".
            Pattern sectionPattern = Pattern.compile("\\A\\s*Section\\s*\\:\\s*(.*)\\Z");
            Pattern blockPattern = Pattern.compile("\\A\\s*Block\\s*\\:\\s*(.*)\\Z");
            Pattern headerPattern = Pattern.compile("\\A\\s*Header\\s*\\:\\s*(.*)\\Z");
            Pattern uniqueStringPattern = Pattern.compile("\\A\\s*UniqueString\\s*\\:\\s*(.*)\\Z");

            // Placeholders that are never added to sectionsVector, so a Block before any Section,
            // or a Header before any Block, lands on an object that is discarded.
            GetAllSection currentSection = new GetAllSection();
            GetAllBlock currentBlock = new GetAllBlock();

            try {
                line = br.readLine();
                // Only the first line is trimmed. Later lines are not, but the patterns allow
                // leading whitespace and each captured value is trimmed.
                if (line != null) {
                    line = line.trim();
                }
                while (line != null) {

                    Matcher sectionMatcher = sectionPattern.matcher(line);
                    Matcher blockMatcher = blockPattern.matcher(line);
                    Matcher headerMatcher = headerPattern.matcher(line);
                    Matcher uniqueStringMatcher = uniqueStringPattern.matcher(line);

                    if (sectionMatcher.matches()) {

                        String value = sectionMatcher.group(1);
                        Vector<String> nameVector = new Vector<String>();

                        // Values are split on every comma, so one regex cannot contain a literal
                        // comma; "Section: SP A, SP B" gives two patterns, "SP A" and "SP B".
                        if (value.indexOf(",") > -1) {
                            String[] vals = value.split("\\,");
                            for (int i = 0; i < vals.length; i++) {
                                nameVector.add(vals[i].trim());
                            }
                        } else {
                            nameVector.add(value.trim());
                        }

                        currentSection = new GetAllSection(nameVector);
                        sectionsVector.add(currentSection);
                    }

                    // The four checks are independent, but each pattern requires a different
                    // leading keyword, so at most one applies to a line.
                    if (blockMatcher.matches()) {
                        String value = blockMatcher.group(1);
                                currentBlock = new GetAllBlock(value.trim());
                        currentSection.getBlocksVector().add(currentBlock);
                    }

                    if (headerMatcher.matches()) {
                        String value = headerMatcher.group(1);
                        Vector<String> headersVector = new Vector<String>();

                        if (value.indexOf(",") > -1) {
                            String[] vals = value.split("\\,");
                                    for (int i = 0; i < vals.length; i++) {
                                headersVector.add(vals[i].trim());
                                    }
                        } else {
                            headersVector.add(value.trim());
                        }

                        // Headers are appended to the current block, so several Header lines
                        // accumulate.
                        currentBlock.setHeadersVector(headersVector);

                    }

                    if (uniqueStringMatcher.matches()) {
                        String value = uniqueStringMatcher.group(1);
                        // A later UniqueString line replaces an earlier one for the same block.
                        currentBlock.setUniqueId(value.trim());
                    }

                    line = br.readLine();
                }

                // After close, a second parse() call makes readLine throw IOException and returns
                // false.
                br.close();
                return true;

            } catch (IOException ex1) {
                ex1.printStackTrace();
                return false;
            }


        }


}
