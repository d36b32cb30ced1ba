import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class QueryButtonsListener implements ActionListener {
	int type;
	private VicU target;
	
	public QueryButtonsListener(VicU target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// contains query
			if (type == 4) {
				target.sendQueryRequest(target.selectedTable, target.getTextFieldValues(4), type);
			}
			// equals query
			else if (type == 3) {
				target.sendQueryRequest(target.selectedTable, target.getTextFieldValues(3), type);
			}
			// not contains query
			else if (type == 5) {
				target.sendQueryRequest(target.selectedTable, target.getTextFieldValues(5), type);
			}
				
		} catch (SQLException | ClassNotFoundException e1) {
			VicU.createErrorWindows(e1);
		}
	}

}
