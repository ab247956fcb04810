package com.emc.guitoolkit.chartapi;

import static org.junit.Assert.assertEquals;

import java.awt.Image;

import org.junit.Test;

import RalriTia.ChartViewer;

/** A pie chart image has the width and height given in its settings. */
public class FxRalriTiaAdapterTest {
    @Test
    public void pieChartImageHasTheConfiguredWidthAndHeight() {
        FxChartSettings settings = new FxChartSettings();
        settings.setWidth(400);
        settings.setHeight(300);
        IFxChartPanel panel = new FxRalriTiaAdapter().buildPieChart(settings);
        Image image = ((ChartViewer) panel.getChartViewer()).getImage();
        assertEquals(400, image.getWidth(null));
        assertEquals(300, image.getHeight(null));
    }
}
