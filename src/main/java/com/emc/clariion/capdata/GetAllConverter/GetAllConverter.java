/*
 * Rewrites a report text file so each recognized block is preceded by an asterisk line, the block
 * name and a dash line. The section and block definitions come from GetAllDefsParser. convert()
 * reads the input one line at a time. matchSections updates currentSection, and lines made only of
 * dashes or only of asterisks are dropped. Each remaining line goes to matchBlocks, which polls
 * every block of the current section and reduces their answers through getBlocksMatchState to one
 * state plus currentBlock. Lines of a partly matched block are held in a buffer until the block is
 * confirmed or superseded.
 */
package com.emc.clariion.capdata.GetAllConverter;

import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;
import java.util.regex.Pattern;

public class GetAllConverter {

    private final static boolean DEBUG = false;
    private Vector sectionsVector = new Vector();
    private GetAllSection currentSection = null;
    private GetAllBlock currentBlock = null;
    private String inputFilePath = "";
    private String outputFilePath = null;
    private String defsFilePath = null;

    private void setInputFilePath(String inputFile) {
        inputFilePath = inputFile;
    }

    private void setDefsFilePath(String defsFilePath) {
        this.defsFilePath = defsFilePath;
    }

    /**
     * If parsing fails, sectionsVector stays empty, so no section ever matches and convert()
     * copies every line except separator lines.
     */
    public GetAllConverter(String inputFilePath, String defsFilePath, boolean useTemp) {

                setInputFilePath(inputFilePath);

                setDefsFilePath(defsFilePath);
                GetAllDefsParser defsParser = new GetAllDefsParser(defsFilePath);
                boolean parseSuccess = defsParser.parse();
                if (parseSuccess) {
                    sectionsVector = defsParser.getSectionsVector();
                }

    }

    public File convert() {

        File inputFile = new File(inputFilePath);
        File outputFile = null;

        if (outputFilePath == null) {
            try {
                // With no output path, a temp file named like "cap…txt" is created in the default
                // temp directory and removed when the JVM exits.
                outputFile = File.createTempFile("cap", ".txt");
                outputFile.deleteOnExit();
            } catch (IOException ex3) {
                Logger.report(ex3);
            }
        } else {
            outputFile = new File(outputFilePath);
        }

        FileReader fr;
        BufferedReader br;

        StringBuffer stringBuffer = new StringBuffer();
        String lineSeparator = System.getProperty("line.separator");
        String line;
        boolean buffered = false;

        try {
            fr = new FileReader(inputFile);
            br = new BufferedReader(fr);

            PrintWriter pw = null;
            try {
                pw = new PrintWriter(new BufferedWriter(new FileWriter(outputFile)));
            } catch (IOException ex2) {
                ex2.printStackTrace();
            }

            try {
                for (line = br.readLine(); line != null; line = br.readLine()) {
                    boolean perform = true;
                    // Section detection runs before separator filtering, so a separator line can
                    // still switch the current section.
                    matchSections(line);
                    // Whole-line runs of '-' (and of '*' below) are dropped so that only the
                    // banners this method writes appear in the output.
                    if (Pattern.matches("\\A\\-+\\Z", line)) {
                        perform = false;
                    }
                    if (Pattern.matches("\\A\\*+\\Z", line)) {
                        perform = false;
                    }

                    if (perform) {
                        int blockFound = matchBlocks(line);

                        if (blockFound == GetAllBlock.NO_MATCH) {
                            pw.println(line);
                        } else if (blockFound == GetAllBlock.TOTAL_MATCH) {
                            pw.println("*****************************************************");
                            pw.println(currentBlock.getName());
                            pw.println("-----------------------------------------------------");
                            if (buffered) {
                                pw.println(stringBuffer.toString());
                                stringBuffer.delete(0, stringBuffer.length());
                            }
                            buffered = false;
                            pw.println(line);
                        } else if (blockFound == GetAllBlock.PARTIAL_MATCH) {
                            buffered = true;
                            stringBuffer.append(line);
                            stringBuffer.append(lineSeparator);
                        } else if (blockFound == GetAllBlock.NEW_PARTIAL_MATCH) {
                            buffered = true;
                            pw.println(stringBuffer.toString());
                            stringBuffer.delete(0, stringBuffer.length());
                            stringBuffer.append(line);
                            stringBuffer.append(lineSeparator);
                        } else {
                            System.err.println("Return value from findBlocks not understood");
                        }
                    } //if perform

                }
                // Lines still buffered at end of input are written without a banner.
                if (buffered) {
                    pw.println(stringBuffer.toString());
                }
                pw.close();
                br.close();
            } catch (IOException ex1) {
                ex1.printStackTrace();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
                return outputFile;

    }

    /**
     * The first section in definition order whose name pattern occurs in the line becomes current.
     * Otherwise currentSection is unchanged, so it stays in effect across later lines. Returns
     * whether a section matched.
     */
    public boolean matchSections(String line) {
        GetAllSection aSection;
        int size = sectionsVector.size();
        for (int i = 0; i < size; i++) {
            aSection = (GetAllSection) sectionsVector.get(i);
            if (aSection.matches(line)) {
                currentSection = aSection;
                return true;
            }

        }
        return false;
    }

    /**
     * Every block of the current section is asked, so each one's headerMatched, used and
     * matchState can change on this line even if another block wins.
     */
    public int matchBlocks(String line) {

    if (currentSection == null) {
            return GetAllBlock.NO_MATCH;
        }
        int size;
        int result;

        GetAllBlock aBlock;

        Vector<GetAllBlock> resultsVector = new Vector<GetAllBlock>();

        size = currentSection.getBlocksVector().size();

        int returnValue = 0; //this is the default


        for (int i = 0; i < size; i++) {
                    aBlock = currentSection.getBlocksVector().get(i);

            result = aBlock.matches(line);

            if ((result == GetAllBlock.TOTAL_MATCH) || (result == GetAllBlock.PARTIAL_MATCH)
                            || (result == GetAllBlock.NEW_PARTIAL_MATCH)) {
                resultsVector.add(aBlock);
            }

        }

        returnValue = getBlocksMatchState(resultsVector);
        return returnValue;

    } // method matchBlocks

    /**
     * Reduces the matched blocks in order. Any partial or new-partial state overrides, and the
     * last such block wins. A total state is taken only while nothing has matched yet. Later
     * total-state blocks that have a unique id replace currentBlock. For example, [A total without
     * id, B partial] gives PARTIAL_MATCH with currentBlock B. An empty list gives NO_MATCH and
     * leaves currentBlock unchanged.
     */
    public int getBlocksMatchState(Vector<GetAllBlock> matchedVectors) {

        int size = matchedVectors.size();

        int result = GetAllBlock.NO_MATCH;
        int tempResult = 0;

        GetAllBlock aBlock;


        for (int i = 0; i < size; i++) {
                    aBlock = matchedVectors.get(i);

            // Reads the stored matchState rather than the value matches() returned, which can
            // differ after a plain PARTIAL_MATCH fall-through.
            tempResult = aBlock.getMatchState();

            if ((tempResult == GetAllBlock.PARTIAL_MATCH) || (tempResult == GetAllBlock.NEW_PARTIAL_MATCH)) {
                currentBlock = aBlock;
                result = tempResult;
            }

            if ((tempResult == GetAllBlock.TOTAL_MATCH) && (result == GetAllBlock.NO_MATCH)) {
                currentBlock = aBlock;
                    result = tempResult;
            }

            if ((tempResult == GetAllBlock.TOTAL_MATCH) && (result == GetAllBlock.TOTAL_MATCH)
                    && (aBlock.getUniqueId() != null)) {
                currentBlock = aBlock;
            }

        }

        return result;

    }

}
