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
		// INSERT, DELETE and UPDATE pass through unchanged; any other type opens the QUERY_CONTAINS
		// frame.
		switch (type) {
			case VicU.INSERT: target.displayOperationFrame(VicU.INSERT);
					break;
			case VicU.DELETE: target.displayOperationFrame(VicU.DELETE);
					break;
			case VicU.UPDATE: target.displayOperationFrame(VicU.UPDATE);
					break;
			default: target.displayOperationFrame(VicU.QUERY_CONTAINS);
	
		}
	}

}
