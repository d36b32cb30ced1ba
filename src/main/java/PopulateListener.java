/*
 * Refreshes the VicU display when clicked, either clearing it or rerunning the current query, as
 * set by the flag fixed at construction. Any exception opens an error window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PopulateListener implements ActionListener {
	private VicU target;
	boolean clear;
	
	public PopulateListener(VicU target, boolean clear) {
		this.target = target;
		this.clear = clear;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		try {
			if (clear) {
				target.refreshClearDisplayWindow();
			} else {
				target.refreshQueryDisplayWindow();
			}
		} 
		catch (Exception e1) {
			VicU.createErrorWindows(e1);
		}
	}

}
