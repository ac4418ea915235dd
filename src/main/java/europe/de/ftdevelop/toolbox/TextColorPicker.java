package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Offers a few text colours that read well on a dark page and applies the choice to the views.
 */
public class TextColorPicker
{
	public interface OnTextColorChanged
	{
		void onTextColorChanged(int color);
	}

	private static final String[] Namen = {"White", "Green", "Yellow", "Cyan", "Orange", "Light gray"};
	private static final int[] Farben = {Color.WHITE, Color.GREEN, Color.YELLOW, Color.CYAN, 0xFFFFA500, Color.LTGRAY};

	public TextColorPicker(Context context, final TextView[] Textviews, final OnTextColorChanged Listener)
	{
		new SelectionPicker(context, SelectionPicker.ItemTyp.NormalItem, Namen, (name, position) -> {
			for (TextView T : Textviews)
				T.setTextColor(Farben[position]);
			Listener.onTextColorChanged(Farben[position]);
		});
	}
}
