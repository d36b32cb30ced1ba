/*
 * Runs a search on the selected VicU table when clicked. It reads the form that matches the query
 * kind given at construction and passes that kind along.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

public class QueryButtonsListener implements ActionListener {
	/**
	 * Any value other than the three query constants makes a click do nothing.
	 */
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
			if (type == VicU.QUERY_CONTAINS) {
				target.sendQueryRequest(target.selectedTable, target.getTextFieldValues(VicU.QUERY_CONTAINS), type);
			}
			// equals query
			else if (type == VicU.QUERY_EXACT) {
				target.sendQueryRequest(target.selectedTable, target.getTextFieldValues(VicU.QUERY_EXACT), type);
			}
			// not contains query
			else if (type == VicU.QUERY_NOT_CONTAINS) {
				target.sendQueryRequest(target.selectedTable, target.getTextFieldValues(VicU.QUERY_NOT_CONTAINS), type);
			}
				
		} catch (SQLException | ClassNotFoundException e1) {
			// A search that fails on SQL or on loading the driver opens an error window instead of
			// throwing.
			VicU.createErrorWindows(e1);
		}
	}

}
