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
			// Status is set before the upload so it shows while upload runs; a failure replaces it
			// and opens an error window.
			target.setStatus("Uploading Data...");
			target.upload();
		}
		catch (Exception e1)
		{
			target.setStatus("Upload failed: " + e1.getMessage());
			VicU.createErrorWindows(e1);
			e1.printStackTrace();
		}
	}

}
