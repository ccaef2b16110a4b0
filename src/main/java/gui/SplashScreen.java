package gui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Window without decorations that shows the program's picture in the middle of the screen for a
 * given time before the main window opens.
 */
@SuppressWarnings("serial")
public class SplashScreen extends JWindow
{
	private int duration;

	public SplashScreen(int duration)
	{
		this.duration = duration;
	}

	// Shows the picture, waits duration milliseconds, then closes the window and returns.
	public void showSplash()
	{
		getContentPane().add(new JLabel(new ImageIcon(getClass().getClassLoader().getResource("speechgraphs2.png"))));
		pack();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centered by hand, after pack has given the window its size.
		setLocation((dim.width-getWidth())/2, (dim.height-getHeight())/2);
		setVisible(true);
		try {
			// Holds the calling thread for the whole duration. An interrupt ends the wait early,
			// and the window still closes.
			Thread.sleep(duration);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		dispose();
	}
}
