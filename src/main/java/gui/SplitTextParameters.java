/*
 * Window that picks one of three ways to split the selected texts and whether to add random
 * graphs. Generate fills the flag array with the parameters table (index 5) always on, the split
 * mode at indexes 8 to 10 and random graphs at 11. It then passes the array to
 * VisualizationParameters.generate with option 2.
 */
package gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Chooses how the loaded texts are split: by number of words, by line or by subject. The
 * parameters table is always written.
 */
@SuppressWarnings("serial")
public class SplitTextParameters extends JFrame
{
	public SplitTextParameters(final File[] selFiles)
	{
		super("Split Text");
		setLayout(new GridLayout(0, 1));
		String[] names = {"Number of Words", "Line", "Subject"};
		final JRadioButton[] modes = new JRadioButton[names.length];
		// The button group keeps exactly one mode selected, and the first mode starts selected.
		ButtonGroup group = new ButtonGroup();
		for(int i = 0; i < names.length; i++) {
			modes[i] = new JRadioButton(names[i], i == 0);
			group.add(modes[i]);
			add(modes[i]);
		}
		final JCheckBox random = new JCheckBox("Random Graphs");
		final JTextField count = new JTextField("0", 4);
		// Reuses the output window's panel, so the count field sits beside its box and is checked
		// by the same randomTimes.
		add(GenerateOutputParameters.randomPanel(random, count));
		JButton generate = new JButton("Generate");
		generate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				boolean[] states = new boolean[PsychoGraphsMW.NOCHOICES];
				states[5] = true;
				for(int i = 0; i < modes.length; i++)
					states[8 + i] = modes[i].isSelected();
				states[11] = random.isSelected();
				int randomTimes = GenerateOutputParameters.randomTimes(states[11], count);
				if(randomTimes >= 0)
					VisualizationParameters.generate(SplitTextParameters.this, states, selFiles, 2, randomTimes);
			}
		});
		add(generate);
		VisualizationParameters.showWindow(this);
	}
}
