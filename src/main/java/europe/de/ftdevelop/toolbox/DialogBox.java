/*
 * Builds and shows the dialog while the constructor runs; the positive button carries the
 * platform's OK label and forwards its click to the listener.
 */
package europe.de.ftdevelop.toolbox;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in an alert dialog; OK calls the listener.
 */
public class DialogBox
{
	public enum ButtonTyp
	{
		OK,
	}

	public interface OnOkButtonListener
	{
		void OnOkButton_Listener();
	}

	/**
	 * A null Listener throws once OK is pressed.
	 */
	public DialogBox(Context context, ButtonTyp Typ, String Titel, String Text, final OnOkButtonListener Listener)
	{
		new AlertDialog.Builder(context)
				.setTitle(Titel)
				.setMessage(Text)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> Listener.OnOkButton_Listener())
				.show();
	}
}
