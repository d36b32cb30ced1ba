import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UploadBtnListener implements ActionListener {
	private VicU target;
	
	public UploadBtnListener(VicU target) {
		this.target = target;
	}
	@Override
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// Status is set before the upload so it shows while upload runs; failures are only
			// printed, the status is not reset.
			target.setStatus("Uploading Data...");
			target.upload();
		}
		catch (Exception e1)
		{

			e1.printStackTrace();
		}
	}

}
