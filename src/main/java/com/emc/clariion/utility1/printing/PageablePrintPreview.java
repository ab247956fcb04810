/*
 * Shows the pages of a Pageable one at a time, each rendered into an image inside a scrolling
 * frame. The Previous and Next buttons both go through showPage, which checks the index, stores it
 * in currentPage, updates the button states and the label, and draws the page. Print gives the
 * same Pageable to a printer job, so the printed pages match the preview. The constructor builds
 * the frame, shows page 0 and makes the frame visible, so creating the object opens the window.
 */
package com.emc.clariion.utility1.printing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *
 * @(#)PageablePrintPreview.java
 * 
 *                               This class shows the pages of a pageable object one at a time in
 *                               a frame, with buttons to page through them and to print them.
 */
public class PageablePrintPreview extends JFrame {

    private Pageable pageable;

    /**
     * Only showPage changes this, and only after the index passes its range check, so currentPage
     * always names a page that was shown.
     */
    private int currentPage = 0;

    private JLabel pageLabel = new JLabel();

    private JLabel pageImage = new JLabel();

    private JButton previousButton = new JButton("Previous");

    private JButton nextButton = new JButton("Next");

    /**
     * Creates the preview and shows it.
     * 
     * @param pageable
     *            the pages to show
     * @param title
     *            the frame title
     */
    public PageablePrintPreview(Pageable pageable, String title) {
        super(title);
        this.pageable = pageable;

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttons.add(previousButton);
        buttons.add(nextButton);
        buttons.add(pageLabel);
        JButton printButton = new JButton("Print");
        buttons.add(printButton);
        JButton closeButton = new JButton("Close");
        buttons.add(closeButton);

        previousButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // An index of -1 is rejected by showPage's range check, so a stray click on the
                // first page changes nothing.
                showPage(currentPage - 1);
            }
        });
        nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPage(currentPage + 1);
            }
        });
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        pageImage.setHorizontalAlignment(JLabel.CENTER);
        getContentPane().add(buttons, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(pageImage), BorderLayout.CENTER);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // The first page is drawn and the buttons are set before the frame becomes visible, so the
        // window never appears empty.
        showPage(0);
        setSize(700, 800);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Renders the page with the given index into an image and shows it.
     */
    private void showPage(int index) {
        int pages = pageable.getNumberOfPages();
        // An unknown count is treated as unbounded: Next stays enabled and the label leaves out
        // the total. With 5 known pages and index 2, the label reads " Page 3 of 5" and both
        // buttons are enabled, since 2 > 0 and 3 < 5.
        if (pages == Pageable.UNKNOWN_NUMBER_OF_PAGES) {
            pages = Integer.MAX_VALUE;
        }
        if (index < 0 || index >= pages) {
            return;
        }
        currentPage = index;
        previousButton.setEnabled(index > 0);
        nextButton.setEnabled(index + 1 < pages);
        pageLabel.setText(" Page " + (index + 1) + (pages == Integer.MAX_VALUE ? "" : " of " + pages));

        if (pages == 0) {
            pageImage.setIcon(null);
            return;
        }
        PageFormat pf = pageable.getPageFormat(index);
        // The image has one pixel per point of the full paper size, margins included, so a 612 x
        // 792 point page gives a 612 x 792 pixel image.
        BufferedImage image = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // A new TYPE_INT_RGB image starts black, so without this fill the margins and any
        // unpainted area would show black.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // A null Printable leaves the page blank white instead of failing.
        Printable printable = pageable.getPrintable(index);
        try {
            if (printable != null) {
                printable.print(g, pf, index);
            }
        } catch (PrinterException e) {
            System.err.println("Preview error: " + e);
        }
        g.dispose();
        pageImage.setIcon(new ImageIcon(image));
    }

    /**
     * Prints all pages after the print dialog is accepted.
     */
    private void print() {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        // With the whole Pageable set, the job takes its page count and page formats from the
        // pageable rather than from a single Printable.
        printerJob.setPageable(pageable);
        if (printerJob.printDialog()) {
            try {
                printerJob.print();
            } catch (PrinterException e) {
                System.err.println("Printing error: " + e);
            }
        }
    }
}
