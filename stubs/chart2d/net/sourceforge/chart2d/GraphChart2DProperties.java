// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * The two axes of a chart: their titles, the category labels and the greatest value shown. The
 * ticks alignment is only kept.
 */
public class GraphChart2DProperties {

	String labelsAxisTitleText = "";
	String numbersAxisTitleText = "";
	boolean customizeGreatestValue;
	float customGreatestValue;
	int labelsAxisTicksAlignment;
	String[] labelsAxisLabelsTexts = new String[0];

	public void setLabelsAxisTitleText(String text) {
		labelsAxisTitleText = text;
	}

	public void setNumbersAxisTitleText(String text) {
		numbersAxisTitleText = text;
	}

	public void setChartDatasetCustomizeGreatestValue(boolean customize) {
		customizeGreatestValue = customize;
	}

	public void setChartDatasetCustomGreatestValue(float value) {
		customGreatestValue = value;
	}

	public void setLabelsAxisTicksAlignment(int alignment) {
		labelsAxisTicksAlignment = alignment;
	}

	public void setLabelsAxisLabelsTexts(String[] texts) {
		labelsAxisLabelsTexts = texts;
	}
}
