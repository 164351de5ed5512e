// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * A chart with its categories along the bottom and its numbers up the left.
 */
public class LBChart2D extends Chart2D {
}
