// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * The title of a chart.
 */
public class Object2DProperties {

	String titleText = "";

	public void setObjectTitleText(String text) {
		titleText = text;
	}
}
