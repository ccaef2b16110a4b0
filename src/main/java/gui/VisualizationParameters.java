/*
 * Window with six boxes for graph drawings, degree histograms and degree distributions, each
 * directed and undirected. Generate copies the ticks into indexes 0 to 5 of the flag array and
 * runs option 0 with no random graphs. Its static showWindow and generate are also used by the
 * output and split windows, so each of them is sized, centred and closed the same way.
 */
package gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * Chooses the graphs, histograms and degree distributions to show for the loaded texts.
 */
@SuppressWarnings("serial")
public class VisualizationParameters extends JFrame
{
	public VisualizationParameters(final File[] selFiles)
	{
		super("Visualization");
		setLayout(new GridLayout(0, 1));
		String[] names = {"Directed Graph", "Directed Histogram", "Directed Degree Distribution", "Undirected Graph", "Undirected Histogram", "Undirected Degree Distribution"};
		final JCheckBox[] boxes = new JCheckBox[names.length];
		for(int i = 0; i < names.length; i++) {
			boxes[i] = new JCheckBox(names[i], i < 3);
			add(boxes[i]);
		}
		JButton generate = new JButton("Generate");
		generate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				boolean[] states = new boolean[PsychoGraphsMW.NOCHOICES];
				for(int i = 0; i < boxes.length; i++)
					states[i] = boxes[i].isSelected();
				generate(VisualizationParameters.this, states, selFiles, 0, 0);
			}
		});
		add(generate);
		showWindow(this);
	}

	/**
	 * Packs before centring, because setLocationRelativeTo centres the window by its current size.
	 */
	static void showWindow(JFrame window)
	{
		window.pack();
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}

	// Closes the parameter window and runs the chosen option on the texts.
	static void generate(JFrame window, boolean[] states, File[] selFiles, int option, int randomTimes)
	{
		// The window is disposed before the work starts, so it is gone even if generation fails.
		// An IOException is only printed.
		window.dispose();
		try {
			PsychoGraphsMW.generateOptions(states, selFiles, option, randomTimes, "", true, 0, 0, 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
