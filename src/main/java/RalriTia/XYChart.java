package RalriTia;

public class XYChart extends BaseChart {
    //
    // The plot area of the chart.
    //
    private PlotArea plotArea;

    //
    // The first index on the X-axis.
    //
    private int firstIndex = 0;

    //
    // The maximum number of data points on the X-axis.
    //
    private int maxPoints = Integer.MAX_VALUE;

    //
    // Constructor
    //
    public XYChart(int width, int height, int bgColor, int edgeColor, int raisedEffect) {
        plotArea = new PlotArea(this, drawArea, elementList);
        setSize(width, height);
        setBackground(bgColor, edgeColor, raisedEffect);
    }

    //
    // Constructor
    //
    public XYChart(int width, int height, int bgColor) {
        this(width, height, bgColor, 0xff000000, 0);
    }

    //
    // Get the coordinate of an edge
    //
    double getCoordinate(int location) {
        return (location & ~0xff) == 0x200 ? plotArea.getEdgePosition(location) : super.getCoordinate(location);
    }

    //
    // Get the primary y-axis,
    //
    public Axis yAxis() {
        return plotArea.getXAxis();
    }

    //
    // Get the secondary y-axis
    //
    public Axis yAxis2() {
        return plotArea.getX2Axis();
    }

    //
    // Synchronize the secondary y-axis with the primary y-axis
    //
    public void syncYAxis(double primaryAxisScaling, double origin) {
        yAxis2().syncAxis(yAxis(), primaryAxisScaling, origin);
    }

    public void syncYAxis() {
        syncYAxis(1, 0);
    }

    //
    // Get the primary x-axis,
    //
    public Axis xAxis() {
        return plotArea.getYAxis();
    }

    //
    // Get the secondary x-axis
    //
    public Axis xAxis2() {
        return plotArea.getY2Axis();
    }

    //
    // Swap x and y coordinates
    //
    public void swapXY(boolean swap) {
        plotArea.setHorizontal(swap);
    }

    public void swapXY() {
        swapXY(true);
    }

    //
    // Set the plot area
    //
    public PlotArea setPlotArea(int x, int y, int width, int height, int bgColor, int altBgColor, int bgPic, int hGridColor, int vGridColor) {
        plotArea.setBounds(x, y, width, height);
        plotArea.setBackground(bgColor, altBgColor, bgPic);
        plotArea.setGridColor(hGridColor, vGridColor);
        return plotArea;
    }

    //
    // Set the plot area
    //
    public PlotArea setPlotArea(int x, int y, int width, int height) {
        return setPlotArea(x, y, width, height, 0xff000000, 0xffffffff, -1, 0xc0c0c0, 0xff000000);
    }

    public void packPlotArea(int x, int y, int width, int height, int x1, int y1) {
        plotArea.layoutAxes(x, y, width, height, x1, y1);
    }

    //
    // Filter the data points to the range starting at firstIndex with at most maxPoints
    // points. Returns null if no data point is left.
    //
    protected double[] filterData(double[] data) {
        if (data == null)
            return null;

        int dataSize = Math.min(data.length - firstIndex, maxPoints);

        if (dataSize <= 0)
            return null;
        else if (dataSize == data.length)
            return data;
        else {
            double[] ret = new double[dataSize];
            System.arraycopy(data, firstIndex, ret, 0, dataSize);
            return ret;
        }
    }

    //
    // Filter the data points to the range starting at firstIndex with at most maxPoints
    // points. Returns null if no data point is left.
    //
    protected String[] filterData(String[] data) {
        if (data == null)
            return null;

        int dataSize = Math.min(data.length - firstIndex, maxPoints);

        if (dataSize <= 0)
            return null;
        else if (dataSize == data.length)
            return data;
        else {
            String[] ret = new String[dataSize];
            System.arraycopy(data, firstIndex, ret, 0, dataSize);
            return ret;
        }
    }

    //
    // Add a layer to the chart.
    //
    Layer addLayer(Layer layer) {
        return plotArea.addLayer(layer);
    }

    //
    // Adds a bar layer to the chart, with one data set per data point.
    //
    public BarLayer addBarLayer(double[] data, int[] dataColor, String names[], int depths) {
        BarLayer layer = addBarLayer(0, depths);
        if (data != null) {
            double[] firstDataSet = new double[data.length];

            for (int i = 0; i < firstDataSet.length; i++)
                firstDataSet[i] = 1.7E308;

            for (int i = 0; i < data.length; i++) {
                firstDataSet[i] = data[i];
                layer.addDataSet(firstDataSet, (dataColor != null) && (i < dataColor.length) ? dataColor[i] : -1,
                        (names != null) && (i < names.length) ? names[i] : null);
                firstDataSet[i] = 1.7E308;
            }
        }
        return layer;
    }

    //
    // Adds a bar layer to the chart.
    //
    public BarLayer addBarLayer(double[] data, int[] dataColor) {
        return addBarLayer(data, dataColor, null, 0);
    }

    public BarLayer addBarLayer3(double[] data, int[] dataColor) {
        return addBarLayer(data, dataColor);
    }

    //
    // Adds a bar layer to the chart.
    //
    public BarLayer addBarLayer(int dataCombineMethod, int depths) {
        BarLayer layer = new BarLayer();
        configureLayer(layer, dataCombineMethod, depths);
        if (xAxis().getIndentMode() == -1)
            xAxis().setIndent(true);
        return layer;
    }

    //
    // Adds a bar layer to the chart.
    //
    public BarLayer addBarLayer(int dataCombineMethod) {
        return addBarLayer(dataCombineMethod, 0);
    }

    //
    // Adds a bar layer to the chart.
    //
    public BarLayer addBarLayer() {
        return addBarLayer(3, 0);
    }

    public BarLayer addBarLayer2(int dataCombineMethod, int depths) {
        return addBarLayer(dataCombineMethod, depths);
    }

    public BarLayer addBarLayer2(int dataCombineMethod) {
        return addBarLayer(dataCombineMethod);
    }

    public BarLayer addBarLayer2() {
        return addBarLayer();
    }

    //
    // Adds a line layer to the chart.
    //
    public LineLayer addLineLayer(int dataCombineMethod, int depths) {
        LineLayer layer = new LineLayer();
        configureLayer(layer, dataCombineMethod, depths);
        return layer;
    }

    //
    // Configure a layer
    //
    void configureLayer(Layer layer, int dataCombineMethod, int depths) {
        addLayer(layer);
        layer.setDataCombineMethod(dataCombineMethod);
        layer.set3D(depths);
    }

    //
    // Adds a line layer to the chart.
    //
    public LineLayer addLineLayer() {
        return addLineLayer(0, 0);
    }

    public LineLayer addLineLayer2() {
        return addLineLayer();
    }

    //
    // Initialize a box layer
    //
    private void setupBoxLayer(BaseBoxLayer layer) {
        configureLayer(layer, 0, 0);
        if (xAxis().getIndentMode() == -1)
            xAxis().setIndent(true);
    }

    //
    // Configure a box layer
    //
    private void addBoxDataSets(BaseBoxLayer boxLayer, double[] q3d, double[] q1d, double[] d, double[] uq, int boxcolor) {
        setupBoxLayer(boxLayer);
        boxLayer.addDataSet(q3d, boxcolor);
        boxLayer.addDataSet(q1d, boxcolor);
        boxLayer.addDataSet(d, boxcolor);
        boxLayer.addDataSet(uq, boxcolor);
    }

    //
    // Adds a box whisker layer to the chart.
    //
    public BoxWhiskerLayer addBoxWhiskerLayer(double[] q3d, double[] q1d, double[] upperData, double[] top,
            double[] d, int boxColor, int wiskerColor, int medianColor) {
        BoxWhiskerLayer layer = new BoxWhiskerLayer();

        addBoxDataSets(layer, q3d, q1d, upperData, top, 0xffffffff);

        layer.addDataSet(d);

        layer.setDataGap(0.2);

        layer.getDataSet(0).setDataColor(boxColor, medianColor);
        layer.getDataSet(1).setDataColor(wiskerColor);

        return layer;
    }

    //
    // Adds a box whisker layer to the chart.
    //
    public BoxWhiskerLayer addBoxWhiskerLayer(double[] q3d, double[] q1d, double[] upperData, double[] top,
            double[] d, int boxColor, int wiskerColor) {
        return addBoxWhiskerLayer(q3d, q1d, upperData, top, d, boxColor, wiskerColor, 0xffffffff);
    }

    //
    // Get the image map of the plot area
    //
    String getImageMap(String filename, String imageMapName, String queryFormat, int offsetX, int offsetY) {
        return plotArea.getImageMap(filename, imageMapName, queryFormat, offsetX, offsetY);
    }

    //
    // Layout the axes and layers
    //
    void layoutPlot() {
        plotArea.refreshLayers();
    }

    void finishLayout() {
        plotArea.updateAll();
    }

    //
    // Render the axes and layers to the drawArea
    //
    void drawLayers() {
        //
        // Draw the background
        //
        plotArea.drawBackground();

        //
        // Draw the custom elements (Text, marks, polygons, etc). Under gridlines and
        // axes.
        //
        drawElements(0x1fff);

        //
        // Draw the layers. Background plus layers without fill.
        //
        plotArea.drawLayers(false);

        //
        // Draw the walls
        //
        plotArea.drawWalls();

        //
        // Draw the custom elements (Text, marks, polygons, etc). Over gridlines and
        // axes.
        //
        drawElements(0xfffe);

        //
        // Draw the layers. Layers with fill.
        //
        plotArea.drawLayers(true);

        //
        // Draw the frame
        //
        plotArea.drawFrame();
    }
}
