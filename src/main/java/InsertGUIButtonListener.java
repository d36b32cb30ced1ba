/*
 * Passes the values typed into the VicU Insert form to sendInsertRequest when clicked. If the SQL
 * fails or the driver cannot be loaded, an error window opens.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class InsertGUIButtonListener implements ActionListener {
	private VicU target;
	
	public InsertGUIButtonListener(VicU target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// Reads the Insert form of the currently chosen table.
			target.sendInsertRequest(target.getTextFieldValues(VicU.INSERT));
		} catch (SQLException | ClassNotFoundException e1) {
			VicU.createErrorWindows(e1);
		}
	}

}
