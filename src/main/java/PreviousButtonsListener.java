/*
 * When clicked, asks the shared VicU instance to step back to its previous entry; the event is not
 * inspected.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PreviousButtonsListener implements ActionListener {
	private VicU target;
	
	public PreviousButtonsListener(VicU target) {
		this.target = target;
	}
	@Override
	public void actionPerformed(ActionEvent e)
	{
		target.prevEntry();
	}

}
