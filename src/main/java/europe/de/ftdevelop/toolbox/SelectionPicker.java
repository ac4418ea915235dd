package europe.de.ftdevelop.toolbox;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Lists items in a dialog; choosing one calls the listener with its name and position.
 */
public class SelectionPicker
{
	public enum ItemTyp
	{
		NormalItem,
	}

	public interface OnSelectionSelected
	{
		void onSelectionSelected(String name, int position);
	}

	public SelectionPicker(Context context, ItemTyp Typ, final String[] Items, final OnSelectionSelected Listener)
	{
		new AlertDialog.Builder(context)
				.setItems(Items, (dialog, which) -> Listener.onSelectionSelected(Items[which], which))
				.show();
	}
}
