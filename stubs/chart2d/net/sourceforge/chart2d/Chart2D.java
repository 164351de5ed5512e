// Stand-in for the Chart2D charting library, which no registry serves; written from this project's calls.
package net.sourceforge.chart2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;

/**
 * A chart of one dataset, painted from the dataset and the properties as they are when it is shown
 * or printed: the title, one bar per set in each category (or lines through the categories when
 * bars are off and lines on), the category labels, the axis titles, a numbers axis that covers every
 * value and the custom greatest value, and the legend.
 */
public class Chart2D extends JComponent {

	Object2DProperties object2DProps = new Object2DProperties();
	Chart2DProperties chart2DProps = new Chart2DProperties();
	LegendProperties legendProps = new LegendProperties();
	GraphChart2DProperties graphChart2DProps = new GraphChart2DProperties();
	GraphProperties graphProps = new GraphProperties();
	MultiColorsProperties colorsProps = new MultiColorsProperties();
	Dataset dataset;
	boolean labelsOnLeft;

	public void setObject2DProperties(Object2DProperties props) {
		object2DProps = props;
	}

	public void setChart2DProperties(Chart2DProperties props) {
		chart2DProps = props;
	}

	public void setLegendProperties(LegendProperties props) {
		legendProps = props;
	}

	public void setGraphChart2DProperties(GraphChart2DProperties props) {
		graphChart2DProps = props;
	}

	public void addGraphProperties(GraphProperties props) {
		graphProps = props;
	}

	public void addMultiColorsProperties(MultiColorsProperties props) {
		colorsProps = props;
	}

	public void addDataset(Dataset set) {
		dataset = set;
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (dataset == null)
			return;

		// Each category is drawn from its first item.
		float min = 0;
		float max = 0;
		if (graphChart2DProps.customizeGreatestValue)
			max = graphChart2DProps.customGreatestValue;
		for (float[][] set : dataset.values) {
			for (float[] category : set) {
				min = Math.min(min, category[0]);
				max = Math.max(max, category[0]);
			}
		}
		if (max <= min)
			max = min + 1;

		String[] legend = legendProps.labelsTexts;
		int legendWidth = 0;
		for (String text : legend)
			legendWidth = Math.max(legendWidth, g.getFontMetrics().stringWidth(text) + 40);
		Rectangle plot = new Rectangle(90, 40, getWidth() - 110 - legendWidth, getHeight() - 100);

		String format = "%." + chart2DProps.dataLabelsPrecision + "f";
		for (int tick = 0; tick <= 5; tick++) {
			Point from = at(plot, 0, tick / 5.0);
			Point to = at(plot, 1, tick / 5.0);
			g.setColor(Color.LIGHT_GRAY);
			g.drawLine(from.x, from.y, to.x, to.y);
			g.setColor(Color.BLACK);
			label(g, String.format(format, min + (max - min) * tick / 5), from, !labelsOnLeft);
		}
		double zero = -min / (max - min);
		Point zeroFrom = at(plot, 0, zero);
		Point zeroTo = at(plot, 1, zero);
		g.drawLine(zeroFrom.x, zeroFrom.y, zeroTo.x, zeroTo.y);
		g.drawRect(plot.x, plot.y, plot.width, plot.height);

		int sets = dataset.values.length;
		int categories = dataset.values[0].length;
		for (int set = 0; set < sets; set++) {
			g.setColor(colorsProps.colors[set % colorsProps.colors.length]);
			Point previous = null;
			for (int category = 0; category < categories; category++) {
				double up = (dataset.values[set][category][0] - min) / (max - min);
				if (graphProps.barsExistence) {
					Point a = at(plot, (category + 0.1 + 0.8 * set / sets) / categories, zero);
					Point b = at(plot, (category + 0.1 + 0.8 * (set + 1) / sets) / categories, up);
					g.fillRect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(1, Math.abs(b.x - a.x)),
							Math.max(1, Math.abs(b.y - a.y)));
				} else if (graphProps.linesExistence) {
					Point point = at(plot, (category + 0.5) / categories, up);
					if (previous != null)
						g.drawLine(previous.x, previous.y, point.x, point.y);
					previous = point;
				}
			}
		}

		g.setColor(Color.BLACK);
		String[] labels = graphChart2DProps.labelsAxisLabelsTexts;
		for (int category = 0; category < Math.min(categories, labels.length); category++)
			label(g, labels[category], at(plot, (category + 0.5) / categories, 0), labelsOnLeft);

		centered(g, object2DProps.titleText, getWidth() / 2, 20);
		String labelsTitle = graphChart2DProps.labelsAxisTitleText;
		String numbersTitle = graphChart2DProps.numbersAxisTitleText;
		centered(g, labelsOnLeft ? numbersTitle : labelsTitle, plot.x + plot.width / 2, plot.y + plot.height + 45);
		AffineTransform unrotated = g.getTransform();
		g.rotate(-Math.PI / 2);
		centered(g, labelsOnLeft ? labelsTitle : numbersTitle, -(plot.y + plot.height / 2), 20);
		g.setTransform(unrotated);

		for (int set = 0; set < legend.length; set++) {
			int y = plot.y + 20 * set;
			g.setColor(colorsProps.colors[set % colorsProps.colors.length]);
			g.fillRect(plot.x + plot.width + 20, y, 10, 10);
			g.setColor(Color.BLACK);
			g.drawString(legend[set], plot.x + plot.width + 35, y + 10);
		}
	}

	// The point a share along the labels axis and a share up the numbers axis of the plot.
	private Point at(Rectangle plot, double along, double up) {
		if (labelsOnLeft)
			return new Point(plot.x + (int) (up * plot.width), plot.y + plot.height - (int) (along * plot.height));
		return new Point(plot.x + (int) (along * plot.width), plot.y + plot.height - (int) (up * plot.height));
	}

	// Text at a point of an axis: to its left on the left axis, else under it.
	private void label(Graphics2D g, String text, Point point, boolean left) {
		if (left)
			g.drawString(text, point.x - g.getFontMetrics().stringWidth(text) - 5, point.y + 5);
		else
			centered(g, text, point.x, point.y + 15);
	}

	private void centered(Graphics2D g, String text, int x, int y) {
		g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y);
	}
}
