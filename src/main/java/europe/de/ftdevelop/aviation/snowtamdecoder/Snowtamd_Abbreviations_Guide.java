/*
 * Shows a reference list of SNOWTAM items. onCreate loads seventeen item arrays from resources
 * into Inhalt, then sets a list adapter over them. For each row the adapter inflates the list item
 * layout, puts element 0 of the item's array into the layout's first TextView and appends every
 * further element as its own narrow TextView.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Snowtamd_Abbreviations_Guide extends Activity
{
	/**
	 * The order of the adds in onCreate is the order of rows in the list; each array's first
	 * element becomes the row heading.
	 */
	private ArrayList<String [] > Inhalt = new ArrayList<String [] >();
	private ListView mTabelle = null;
	

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Theme.ShowTheme(this);
		setContentView(R.layout.snowtamdecoder_guide);

		Inhalt.add(getResources().getStringArray(R.array.ItemA));
		Inhalt.add(getResources().getStringArray(R.array.ItemB));
		Inhalt.add(getResources().getStringArray(R.array.ItemC));
		Inhalt.add(getResources().getStringArray(R.array.ItemD));
		Inhalt.add(getResources().getStringArray(R.array.ItemE));
		Inhalt.add(getResources().getStringArray(R.array.ItemF));
		Inhalt.add(getResources().getStringArray(R.array.ItemG));
		Inhalt.add(getResources().getStringArray(R.array.ItemH));
		Inhalt.add(getResources().getStringArray(R.array.ItemJ));
		Inhalt.add(getResources().getStringArray(R.array.ItemK));
		Inhalt.add(getResources().getStringArray(R.array.ItemL));
		Inhalt.add(getResources().getStringArray(R.array.ItemM));
		Inhalt.add(getResources().getStringArray(R.array.ItemN));
		Inhalt.add(getResources().getStringArray(R.array.ItemP));
		Inhalt.add(getResources().getStringArray(R.array.ItemR));
		Inhalt.add(getResources().getStringArray(R.array.ItemS));
		Inhalt.add(getResources().getStringArray(R.array.ItemT));

		mTabelle = findViewById(R.id.SnowtamGuide_Listview);
		
		Tabelle_updaten();

	}

	private void Tabelle_updaten()
	{
		// A new adapter is built on each call; it stores the list by reference, so it must be
		// filled before the list is drawn.
		mTabelle.setAdapter(new MyAdapter(this,	Inhalt));
	}
	
	
	
	public class MyAdapter extends BaseAdapter
	{
	//--------------------------------------------------------------------------------------------
		ArrayList<String[] > mInhalt = new ArrayList<String []>();
		private Context mContext;
		
		//Konstruktor
		public MyAdapter(Context c, ArrayList<String[] > Inhalte) 
		{
			mContext = c;
			mInhalt = Inhalte;
		}

		//Anzahl der Eintraege in der Tabelle zaehlen
		public int getCount() 
		{
			return mInhalt.size();
		}

		public Object getItem(int Position) 
		{
			return mInhalt.get(Position);
		}

		public long getItemId(int position)
		{
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}
		

		// create a new LinearLayout for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// convertView is not reused and a full row is inflated on each call; reusing it would
			// need the appended TextViews removed first, since the loop below only adds views.
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout params of the layout's root element are not
			// applied.
			LinearLayout Text = (LinearLayout)inflater.inflate(R.layout.snowtamdecoder_abbreviation_listitem, null);
			
			
			String[] Rohdaten = Inhalt.get(position);

			TextView T = (TextView) Text.getChildAt(0);
			T.setText(Rohdaten[0]);

			
			// Starts at 1 because element 0 is the heading; an array with a single element yields
			// a row with only the heading.
			for (int x=1; x<Rohdaten.length; x++)
			{
				TextView Abk_Text=new TextView(mContext);
				Abk_Text.setText(Rohdaten[x]);
				Abk_Text.setWidth(50);
				Abk_Text.setTextSize(17);
				Abk_Text.setPadding(0, 0, 5, 0);
				Text.addView(Abk_Text);
			}
			// Spaltenabstand nach unten zur naechsten Spalte
			Text.setPadding(0,0,0,9);
			return Text;

		
		}
	}

	
}
