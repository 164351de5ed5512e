// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

import java.awt.Color;

/**
 * The colours of the sets, in turn.
 */
public class MultiColorsProperties {

	Color[] colors = {Color.BLUE, Color.RED, new Color(0, 150, 0), Color.ORANGE, Color.MAGENTA};
}
