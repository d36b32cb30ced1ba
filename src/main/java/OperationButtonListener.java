import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OperationButtonListener implements ActionListener {
	private VicU target;
	private int type;
	
	public OperationButtonListener(VicU target, int type) {
		this.target = target;
		this.type = type;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Types 0 to 2 pass through unchanged; any other value opens frame 4.
		switch (type) {
			case 0: target.displayOperationFrame(0);
					break;
			case 1: target.displayOperationFrame(1);
					break;
			case 2: target.displayOperationFrame(2);
					break;
			default: target.displayOperationFrame(4);
	
		}
	}

}
