/*
 * Window where the user ticks which output files to write for the selected texts. Pressing
 * Generate turns the ticks into a flag array indexed by choice number and passes it, with the
 * number of random graphs, to VisualizationParameters.generate with option 1. The random-graphs
 * box sits in a panel beside its count field. randomTimes, which SplitTextParameters also uses,
 * checks that count before anything runs.
 */
package gui;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Chooses the files to write for the loaded texts.
 */
@SuppressWarnings("serial")
public class GenerateOutputParameters extends JFrame
{
	public GenerateOutputParameters(final File[] selFiles)
	{
		super("Output Files");
		setLayout(new GridLayout(0, 1));
		String[] names = {"Nodes and Edges", "Adjacency Matrix", "Parameters Table", "Nodes and Degrees", "Random Graphs", "LSC and LCC", "Differentiation Index"};
		// Flag index for each box, in the order of names. Random Graphs sets index 11, which is
		// why that box alone is placed in the count panel.
		final int[] indexes = {3, 4, 5, 6, 11, 12, 13};
		final JCheckBox[] boxes = new JCheckBox[names.length];
		final JTextField count = new JTextField("0", 4);
		for(int i = 0; i < names.length; i++) {
			// Only the first four boxes start ticked.
			boxes[i] = new JCheckBox(names[i], i < 4);
			add(indexes[i] == 11 ? randomPanel(boxes[i], count) : boxes[i]);
		}
		JButton generate = new JButton("Generate");
		generate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				boolean[] states = new boolean[PsychoGraphsMW.NOCHOICES];
				for(int i = 0; i < boxes.length; i++)
					states[indexes[i]] = boxes[i].isSelected();
				// Generation runs only for a count of zero or more. A count that is not a whole
				// number gives -1 after the message, and the click then does nothing more.
				int randomTimes = randomTimes(states[11], count);
				if(randomTimes >= 0)
					VisualizationParameters.generate(GenerateOutputParameters.this, states, selFiles, 1, randomTimes);
			}
		});
		add(generate);
		VisualizationParameters.showWindow(this);
	}

	static JPanel randomPanel(JCheckBox random, JTextField count)
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(random);
		panel.add(new JLabel("how many:"));
		panel.add(count);
		return panel;
	}

	// The number of random graphs: 0 when they are not chosen, -1 after telling the user that the
	// count is not a whole number.
	static int randomTimes(boolean random, JTextField count)
	{
		if(!random)
			return 0;
		try {
			return Integer.parseInt(count.getText().trim());
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "The number of random graphs must be a whole number!");
			return -1;
		}
	}
}
