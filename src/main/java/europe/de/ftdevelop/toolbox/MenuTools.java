package europe.de.ftdevelop.toolbox;

import android.app.Activity;
import android.view.SubMenu;
import android.widget.TextView;

/**
 * Builds a submenu entry for each named group of TextViews; an entry lets the user change the
 * text colour, size or style of that group.
 */
public class MenuTools
{
	// Menue-IDs der Gruppen: ERSTE_ID + Index der Gruppe
	private static final int ERSTE_ID = 1000;

	private final Activity mActivity;
	private final TextView[][] mGruppen;

	public MenuTools(Activity activity, TextView[] Gruppe1, TextView[] Gruppe2, TextView[] Gruppe3)
	{
		mActivity = activity;
		mGruppen = new TextView[][]{Gruppe1, Gruppe2, Gruppe3};
	}

	// Ein Eintrag je Gruppe mit Namen und Views
	public void onCreateOptionsMenu_SingleTextview_SelectionPicker(SubMenu submenu, String Name1, String Name2, String Name3)
	{
		String[] Namen = {Name1, Name2, Name3};
		for (int i = 0; i < mGruppen.length; i++)
		{
			if (mGruppen[i] != null && Namen[i] != null && Namen[i].length() > 0)
				submenu.add(0, ERSTE_ID + i, 0, Namen[i]);
		}
	}

	// Gibt true zurueck, wenn die ID zu einer Gruppe gehoert
	public boolean onOptionsItemSelected_SelectionPicker(int itemId, final TextColorPicker.OnTextColorChanged ColorListener,
			final TextSizePicker.OnTextSizeChanged SizeListener, final TextStylePicker.OnTextStyleChanged StyleListener)
	{
		int Index = itemId - ERSTE_ID;
		if (Index < 0 || Index >= mGruppen.length || mGruppen[Index] == null)
			return false;

		final TextView[] Gruppe = mGruppen[Index];
		String[] Auswahl = {"Text color", "Text size", "Text style"};
		new SelectionPicker(mActivity, SelectionPicker.ItemTyp.NormalItem, Auswahl, (name, position) -> {
			if (position == 0) new TextColorPicker(mActivity, Gruppe, ColorListener);
			if (position == 1) new TextSizePicker(mActivity, Gruppe, SizeListener);
			if (position == 2) new TextStylePicker(mActivity, Gruppe, StyleListener);
		});
		return true;
	}
}
