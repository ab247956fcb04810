package com.emc.clariion.utility1.printing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLDocument;

/**
 *
 * @(#)DocumentViewRenderer.java
 * 
 *                               This class prints an HTML document by laying out its view on pages
 *                               of the chosen page format, one page below the other.
 */
public class DocumentViewRenderer implements Printable {

    private JEditorPane displayPane = new JEditorPane();

    private boolean scaleWidthToFit = true;

    private PageFormat pageFormat = new PageFormat();

    /**
     * Creates a DocumentViewRenderer object.
     */
    public DocumentViewRenderer() {
        displayPane.setContentType("text/html");
    }

    /**
     * @param scaleWidthToFit
     *            true to shrink wide documents to the width of the page
     */
    public void setScaleWidthToFit(boolean scaleWidthToFit) {
        this.scaleWidthToFit = scaleWidthToFit;
    }

    public boolean getScaleWidthToFit() {
        return scaleWidthToFit;
    }

    /**
     * Shows the print dialog and prints the document if the user accepts.
     */
    public void print(HTMLDocument htmlDocument) {
        displayPane.setDocument(htmlDocument);
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        pageFormat = printerJob.defaultPage();
        printerJob.setPrintable(this, pageFormat);
        if (printerJob.printDialog()) {
            try {
                printerJob.print();
            } catch (PrinterException e) {
                System.err.println("Printing error: " + e);
            }
        }
    }

    /**
     * Lays the document out to the page width (or to its own preferred width when that is wider and
     * the width is not scaled) and returns the scale applied.
     */
    private double layout(PageFormat pf) {
        double pageWidth = pf.getImageableWidth();
        double width = Math.max(pageWidth, displayPane.getPreferredSize().getWidth());
        displayPane.setSize((int) width, Integer.MAX_VALUE / 2);
        displayPane.setSize((int) width, displayPane.getPreferredSize().height);
        displayPane.validate();
        return scaleWidthToFit ? Math.min(1.0, pageWidth / width) : 1.0;
    }

    /**
     * Prints one page of the document.
     */
    public int print(Graphics graphics, PageFormat pf, int pageIndex) {
        double scale = layout(pf);
        double pageHeight = pf.getImageableHeight() / scale;
        if (pageIndex * pageHeight >= displayPane.getHeight()) {
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) graphics;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.clipRect(0, 0, (int) pf.getImageableWidth(), (int) pf.getImageableHeight());
        g2.scale(scale, scale);
        g2.translate(0, -pageIndex * pageHeight);

        boolean buffered = displayPane.isDoubleBuffered();
        displayPane.setDoubleBuffered(false);
        displayPane.paint(g2);
        displayPane.setDoubleBuffered(buffered);
        return Printable.PAGE_EXISTS;
    }
}
