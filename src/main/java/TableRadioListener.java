/*
 * Records its table index as VicU's selected table when chosen, then refreshes the display cleared
 * for that table.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class TableRadioListener implements ActionListener {
	private VicU target;
	private int type;
	
	public TableRadioListener(VicU target, int type) {
		this.target = target;
		this.type = type;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Assigned before the refresh so that the refresh runs with the new selection.
		target.selectedTable = type;
		try {
			target.refreshClearDisplayWindow();
		} catch (ClassNotFoundException | SQLException e1) {
			VicU.createErrorWindows(e1);
		}
	}

}
