/*
 * Sends the shared VicU instance's update request when clicked, without moving to another entry.
 * SQL or driver-loading errors open an error window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class UpdateGUIButtonListener implements ActionListener {
	private VicU target;
	
	public UpdateGUIButtonListener(VicU target) {
		this.target = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		try {
			target.sendUpdateRequest();
			} catch (ClassNotFoundException | SQLException e1) {
			VicU.createErrorWindows(e1);
		}
		
	}


}
