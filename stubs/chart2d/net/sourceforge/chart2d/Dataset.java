// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

/**
 * The values of a chart: one per set, category and item.
 */
public class Dataset {

	float[][][] values;

	public Dataset(int sets, int categories, int items) {
		values = new float[sets][categories][items];
	}

	public void set(int set, int category, int item, float value) {
		values[set][category][item] = value;
	}
}
