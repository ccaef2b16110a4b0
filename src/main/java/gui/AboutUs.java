/*
 * Opens an About Us window centred on the screen, with the program's picture above a three-line
 * description. The constructor builds, sizes and shows the window, and throws IOException when the
 * picture cannot be read.
 */
package gui;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * About Us window: the program's picture and what the program does.
 */
@SuppressWarnings("serial")
public class AboutUs extends JFrame
{
	public AboutUs() throws IOException
	{
		super("About Us");
		JLabel picture = new JLabel(new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("speechgraphs2.png"))));
		// The html markup lets the label break its text at each br tag.
		JLabel text = new JLabel("<html>Graph analysis of texts: each word is a node and each pair of<br>"
				+ "consecutive words a directed edge. The program draws the graphs<br>"
				+ "and writes their measures.</html>");
		// Padding in pixels: 10 above the text and 20 on the other sides.
		text.setBorder(BorderFactory.createEmptyBorder(10, 20, 20, 20));
		add(picture, BorderLayout.CENTER);
		add(text, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
