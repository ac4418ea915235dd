/*
 * Reuses SelectionPicker for the list; the chosen position indexes the style table, the matching
 * default typeface is set on every view and then handed to the listener.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Offers normal, bold and italic text and applies the choice to the views.
 */
public class TextStylePicker
{
	public interface OnTextStyleChanged
	{
		void onTextStyleChanged(Typeface style);
	}

	private static final String[] Namen = {"Normal", "Bold", "Italic"};
	/**
	 * Must keep the order and length of Namen, because one position indexes both arrays.
	 */
	private static final int[] Stile = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC};

	public TextStylePicker(Context context, final TextView[] Textviews, final OnTextStyleChanged Listener)
	{
		new SelectionPicker(context, SelectionPicker.ItemTyp.NormalItem, Namen, (name, position) -> {
			Typeface Stil = Typeface.defaultFromStyle(Stile[position]);
			for (TextView T : Textviews)
				T.setTypeface(Stil);
			Listener.onTextStyleChanged(Stil);
		});
	}
}
