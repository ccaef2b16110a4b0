/*
 * Shows a window with a line chart that plots one integer value per category label, taken from two
 * parallel arrays, plus a File > Export menu that saves the chart to disk. The constructor passes
 * the arrays to createDataset, hands that dataset to createChart, and sets the resulting chart's
 * ChartPanel as the content pane. It then attaches two listeners that print that same panel into a
 * FreeHEP export graphics.
 */
package histogram;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.freehep.graphics2d.VectorGraphics;
import org.freehep.graphicsio.ImageGraphics2D;
import org.freehep.graphicsio.ps.PSGraphics2D;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

@SuppressWarnings("serial")
public class HistogramPlot extends JFrame {
	/**
	 * n and e are parallel: each n[i] labels the value e[i]. name is used as the chart title and
	 * as the prefix of exported file names.
	 */
	public HistogramPlot(String title,final String[] n, final int[] e,final String name) {
		
		super(title);
		
		JMenuBar menuBar = new JMenuBar();
		JMenu menu=new JMenu("File");
		JMenu export=new JMenu("Export");
		
        JMenuItem exportEPS=new JMenuItem("EPS");
        JMenuItem exportPNG=new JMenuItem("PNG");
        export.add(exportPNG);
        export.add(exportEPS);
        menu.add(export);
        		
        menuBar.add(menu);
        setJMenuBar(menuBar);
		// Cria um ChartPanel para o gráfico
    
		CategoryDataset dataset = createDataset(n,e);
		JFreeChart chart = createChart(dataset,name);
		final ChartPanel chartPanel = new ChartPanel(chart);
		setContentPane(chartPanel);

		pack();
		setSize(600, 480);
		setVisible(true);
		
		
		// Writes name + "_histogram.eps" at 400x300 with an A5 page size property. If the file
		// cannot be opened, the stack trace is printed and nothing is exported.
		exportEPS.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				Properties p = new Properties();
				p.setProperty("PageSize", "A5");
				VectorGraphics g=null;
				try {
					g = new PSGraphics2D(new File(name+"_histogram.eps"), new Dimension(400,300));
				} catch (FileNotFoundException e) {					
					e.printStackTrace();
					return;
				}
				g.setProperties(p);
				// startExport must come before print and endExport after it, so that the output is
				// written and closed.
				g.startExport();
				chartPanel.print(g);
				g.endExport();

			}			
			
		});
		
		
		// Same steps as the EPS export, but writes a PNG image named name + "_histogram.png".
		exportPNG.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				Properties p = new Properties();
				p.setProperty("PageSize", "A5");
				VectorGraphics g=null;
				try {
					g = new ImageGraphics2D(new File(name+"_histogram.png"), new Dimension(400,300),
							"png");
				} catch (FileNotFoundException e) {					
					e.printStackTrace();
					return;
				}
				g.setProperties(p);
				g.startExport();
				chartPanel.print(g);
				g.endExport();

			}			
			
		});
		

	}
	
	/**
	 * e must have at least n.length entries, or an index exception is thrown. Because every value
	 * sits in the single row "Nodes", a repeated label in n replaces the earlier value.
	 */
	private CategoryDataset createDataset(String[] n,int[] e) {
		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		
		for (int i=0;i<n.length;i++){
			
			dataset.addValue(e[i],"Nodes", n[i]);	
		}	
		return dataset;
	}
	
	
	private JFreeChart createChart(CategoryDataset dataset,String name) {

		// Vertical chart with no legend, tooltips or URLs. The renderer set below draws a shape at
		// each point as well as the connecting lines.
		JFreeChart chart = ChartFactory.createLineChart(name, "Nodes",
				"Value", dataset, PlotOrientation.VERTICAL, false, false, false);

		chart.setBackgroundPaint(Color.white);
		chart.setBorderVisible(true);
		CategoryPlot plot = chart.getCategoryPlot();
		
		LineAndShapeRenderer renderer = new LineAndShapeRenderer();	
		
		plot.setRenderer(renderer);
	
		return chart;

	}
}
