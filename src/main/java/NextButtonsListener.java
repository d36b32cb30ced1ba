/*
 * When clicked, asks the shared VicU instance to move to its next entry; the event itself is
 * ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextButtonsListener implements ActionListener {
	private VicU target;
	
	public NextButtonsListener(VicU target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		target.nextEntry();
	}

}
