/*
 * Every cell of this table model reports as not editable, so a JTable that uses it blocks editing
 * cells in place.
 */
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class NoEditTableModel extends DefaultTableModel{

	private static final long serialVersionUID = 1L;
	public NoEditTableModel(Vector <String> vecCC, int i) {
		super(vecCC, i);
	}
	
	@Override
	public boolean isCellEditable(int row, int column) {
	        return false;
	    }

}
