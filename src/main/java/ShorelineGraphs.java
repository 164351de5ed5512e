/*
 * Builds two Chart2D charts, an LBChart2D and an LLChart2D, over one dataset. Both charts are
 * handed the same property objects, and the edit methods change only those objects, so each edit
 * applies to both charts at once. The constructor sets blank titles and zero-decimal data labels;
 * callers then style and label the charts through the edit methods and fetch one to display.
 */
import java.awt.Dimension;

import net.sourceforge.chart2d.Chart2DProperties;
import net.sourceforge.chart2d.Dataset;
import net.sourceforge.chart2d.GraphChart2DProperties;
import net.sourceforge.chart2d.GraphProperties;
import net.sourceforge.chart2d.LBChart2D;
import net.sourceforge.chart2d.LLChart2D;
import net.sourceforge.chart2d.LegendProperties;
import net.sourceforge.chart2d.MultiColorsProperties;
import net.sourceforge.chart2d.Object2DProperties;

public class ShorelineGraphs {
	Dataset dataset1 = new Dataset (2, 35, 1);
	Object2DProperties object2DProps = new Object2DProperties();
	Chart2DProperties chart2DProps = new Chart2DProperties();
	LegendProperties legendProps = new LegendProperties();
	GraphProperties graphProps = new GraphProperties();
	MultiColorsProperties multiColorsProps = new MultiColorsProperties();
	GraphChart2DProperties graph2DProps = new GraphChart2DProperties();
	LBChart2D chart;
	LLChart2D leftChart;
	
	public ShorelineGraphs(Dataset set){ 
		object2DProps.setObjectTitleText("");	
		chart2DProps.setChartDataLabelsPrecision(0);	
		graph2DProps.setLabelsAxisTitleText("");
		graph2DProps.setNumbersAxisTitleText("");
		
		
		
		
		chart = new LBChart2D();
		// Both charts request a 1000 by 500 pixel preferred size.
		chart.setPreferredSize (new Dimension (1000,500));
		chart.setObject2DProperties(object2DProps);
		chart.setChart2DProperties(chart2DProps);
		chart.setLegendProperties(legendProps);
		chart.setGraphChart2DProperties(graph2DProps);
		chart.addGraphProperties(graphProps);
		chart.addMultiColorsProperties(multiColorsProps);	
			
		leftChart = new LLChart2D();
		leftChart.setPreferredSize (new Dimension (1000,500));
		leftChart.setObject2DProperties(object2DProps);
		leftChart.setChart2DProperties(chart2DProps);
		leftChart.setLegendProperties(legendProps);
		leftChart.setGraphChart2DProperties(graph2DProps);
		leftChart.addGraphProperties(graphProps);
		leftChart.addMultiColorsProperties(multiColorsProps);	
		
		// The same Dataset instance is added to both charts, so they plot identical data.
		chart.addDataset(set);
		leftChart.addDataset(set);
		
	}
	

	public void setAsLineChart(String[] labels){

	
		// Turns bars off and lines on in the shared graph properties, so both charts switch to
		// lines.
		graphProps.setGraphBarsExistence(false);
		graphProps.setGraphLinesExistence(true);
		graphProps.setGraphOutlineComponentsExistence(true);
		graphProps.setGraphAllowComponentAlignment(true);
		
		
		// Fixes the numbers axis's greatest value at 1000 rather than deriving it from the data.
		graph2DProps.setChartDatasetCustomizeGreatestValue(true);
		graph2DProps.setChartDatasetCustomGreatestValue(1000F);
		graph2DProps.setLabelsAxisTicksAlignment(0);
		graph2DProps.setLabelsAxisLabelsTexts(labels);
		
	}
	
	
	public void editTitles(String title, String labelAxis, String numberAxis) {
		
		object2DProps.setObjectTitleText(title);	
		// Precision is set back to 0 each time the titles change, so data labels stay whole
		// numbers.
		chart2DProps.setChartDataLabelsPrecision(0);	
		graph2DProps.setLabelsAxisTitleText(labelAxis);
		graph2DProps.setNumbersAxisTitleText(numberAxis);
	}
	
	/**
	 * This overload also sets the legend texts; the single-argument overload changes only the
	 * labels-axis texts.
	 */
	public void editAxis(String[] legendLabels, String[] labelsAxisLabels) {
		
		legendProps.setLegendLabelsTexts(legendLabels);
		graph2DProps.setLabelsAxisLabelsTexts(labelsAxisLabels);
		
	}
	
	
	
	public void editAxis(String[] labelsAxisLabels) {
		
		graph2DProps.setLabelsAxisLabelsTexts(labelsAxisLabels);
		
	}
	
	public LLChart2D getLeftChart() {
		return leftChart;
	}
	
	public LBChart2D getChart() {
		return chart;
	}
	
}
