// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * The legend texts, one per set.
 */
public class LegendProperties {

	String[] labelsTexts = new String[0];

	public void setLegendLabelsTexts(String[] texts) {
		labelsTexts = texts;
	}
}
