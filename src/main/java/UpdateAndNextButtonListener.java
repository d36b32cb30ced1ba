/*
 * Saves the current entry through sendUpdateRequest, then moves on to the next one.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UpdateAndNextButtonListener implements ActionListener {
private VicU target;
	
	public UpdateAndNextButtonListener(VicU target) {
		this.target = target;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			target.sendUpdateRequest();
			// Skipped when the update throws, so a failed save leaves the view on the same entry.
			target.nextEntry();
		}
		catch (Exception e1)
		{
			VicU.createErrorWindows(e1);
		}
		
	}

}
