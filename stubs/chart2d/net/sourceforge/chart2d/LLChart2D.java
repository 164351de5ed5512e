// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * A chart with its categories up the left and its numbers along the bottom.
 */
public class LLChart2D extends Chart2D {

	public LLChart2D() {
		labelsOnLeft = true;
	}
}
