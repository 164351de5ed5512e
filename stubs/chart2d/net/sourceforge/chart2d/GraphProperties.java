// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * Whether the sets are drawn as bars or as lines. The outline and alignment flags are only kept.
 */
public class GraphProperties {

	boolean barsExistence = true;
	boolean linesExistence = false;
	boolean outlineComponentsExistence;
	boolean allowComponentAlignment;

	public void setGraphBarsExistence(boolean existence) {
		barsExistence = existence;
	}

	public void setGraphLinesExistence(boolean existence) {
		linesExistence = existence;
	}

	public void setGraphOutlineComponentsExistence(boolean existence) {
		outlineComponentsExistence = existence;
	}

	public void setGraphAllowComponentAlignment(boolean allow) {
		allowComponentAlignment = allow;
	}
}
