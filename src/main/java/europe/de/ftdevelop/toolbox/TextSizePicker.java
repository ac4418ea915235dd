package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.widget.TextView;

/**
 * Offers a few text sizes in sp and applies the choice to the views.
 */
public class TextSizePicker
{
	public interface OnTextSizeChanged
	{
		void onTextSizeChanged(float size);
	}

	private static final String[] Namen = {"12", "14", "16", "18", "20", "24"};

	public TextSizePicker(Context context, final TextView[] Textviews, final OnTextSizeChanged Listener)
	{
		new SelectionPicker(context, SelectionPicker.ItemTyp.NormalItem, Namen, (name, position) -> {
			float Groesse = Float.parseFloat(name);
			for (TextView T : Textviews)
				T.setTextSize(Groesse);
			Listener.onTextSizeChanged(Groesse);
		});
	}
}
