/*
 * Lists METAR and SNOWTAM abbreviations grouped under headings, taken from the list the starting
 * activity passes in the extra "Inhalt". Each group is one String array. The adapter inflates a
 * row layout, sets element 0 as the heading in its first TextView, then adds one horizontal line
 * per further element. Each such element is split at '#' into a 100-wide code column and its
 * explanation.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

public class Snowtamd_Abbreviations_Metar extends Activity
{
	private ListView mTabelle = null;
	private ArrayList<String [] > mInhalt = new ArrayList<String []>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Theme.ShowTheme(this);
		setContentView(R.layout.snowtamdecoder_abbreviation_list);

		LinearLayout view = findViewById(R.id.Abbreviations_root);
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) ->
		{
			Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
			return windowInsets;
		});

		// The starting intent must carry this extra; without it mInhalt is null and the adapter's
		// getCount throws once the list is shown.
		mInhalt = (ArrayList<String[]>) this.getIntent().getSerializableExtra("Inhalt");
		mTabelle = findViewById(R.id.Abbreviations_Liste_Listview);
		Tabelle_updaten();
	}

	
	//Die aktuellen Daten in die Tabelle schreiben
	private void Tabelle_updaten()
	{
		// The adapter keeps a reference to mInhalt, so mInhalt has to be assigned before this
		// call.
		mTabelle.setAdapter(new myAdapter(this,	mInhalt));
	}

	
	private class myAdapter extends BaseAdapter
	{
		/**
		 * Shadows the activity field of the same name; getView reads this copy of the reference.
		 */
		private ArrayList<String[] > mInhalt;
		private Context mContext;

		public myAdapter(Context con, ArrayList<String [] > Inhalt)
		{
			mContext = con;
			mInhalt = Inhalt;
			
		}
		
		@Override
		public int getCount()
		{
			return mInhalt.size();

		}

		@Override
		public Object getItem(int position)
		{
			return mInhalt.get(position);
		}

		//Nicht verwendet
		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0.
			return 0;
		}

		
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call, so the lines added below never pile up on a
			// reused view.
			LinearLayout Text = (LinearLayout)inflater.inflate(R.layout.snowtamdecoder_abbreviation_listitem, null);

			String[] Rohdaten = mInhalt.get(position);

			//Erste Spalte ist die Ueberschrift der Gruppe an erster View im Layout
			TextView T = (TextView) Text.getChildAt(0);
			T.setText(Rohdaten[0]);

			
			// Die Daten stehen in Rohdaten und sind dort durch "#" getrennt
			// Sie werden in ein horizontales LinearLayout eingefuegt 
			for (int x=1; x<Rohdaten.length; x++)
			{
				// One full-width horizontal line per entry, so the code and its explanation sit
				// side by side.
				LinearLayout Zeile = new LinearLayout(mContext);
				Zeile.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				Zeile.setOrientation(LinearLayout.HORIZONTAL);

				// For example "AB#text" splits into "AB" and "text". Text after a second '#' is
				// dropped. An entry without '#', or with nothing after it, gives a one-element
				// array because split drops trailing empty parts, and Codes[1] then throws
				// ArrayIndexOutOfBoundsException.
				String[] Codes = Rohdaten[x].split("#");
				
				TextView Abk_Text=new TextView(mContext);
				Abk_Text.setText(Codes[0]);
				// A fixed width of 100 keeps the explanations aligned in one column across all
				// lines.
				Abk_Text.setWidth(100);
				Abk_Text.setPadding(0, 0, 5, 0);
				Zeile.addView(Abk_Text);
				
				TextView Exp_Text=new TextView(mContext);
				Exp_Text.setText(Codes[1]);
				Zeile.addView(Exp_Text);
				
				Text.addView(Zeile);

			}

			// Spaltenabstand nach unten zur naechsten Spalte
			Text.setPadding(0,0,0,9);
			return Text;
		}
	}

}
