// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * How many decimals the numbers of a chart show.
 */
public class Chart2DProperties {

	int dataLabelsPrecision = 0;

	public void setChartDataLabelsPrecision(int precision) {
		dataLabelsPrecision = precision;
	}
}
