/*
 * Main menu with three buttons. They share this activity as click listener, and onClick compares
 * the clicked view with the stored button fields to open the airport code input page, the METAR
 * abbreviation list or the SNOWTAM guide. For the two reference screens it first loads groups of
 * string arrays from resources into a list and passes it as the serializable extra "Inhalt". An
 * options menu entry with id 100 opens the introduction.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

public class SnowtamDecoder_MainPage extends Activity implements View.OnClickListener 
{
	//Mit dieser Activity kann man zur Eingabeseite fuer den Flughafencode und zum Snowtampraeparat und Snowtamreference wechseln
	
	Button MetarSnowtam_Button = null;
	/**
	 * Kept as fields because onClick identifies the clicked button by reference comparison with
	 * them.
	 */
	Button MetarSnowtamAbbr_Button = null;
	Button LongSnowtamAbbr_Button = null;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Theme.ShowTheme(this);
		setContentView(R.layout.snowtamdecoder_mainpage);

		LinearLayout view = findViewById(R.id.MainPage_root);
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		// Pads the root by the system bar insets because the window no longer fits system windows;
		// returning the insets leaves them available to child views.
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) ->
		{
			Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
			return windowInsets;
		});

		MetarSnowtam_Button = findViewById(R.id.MainPage_MetarSnowtam_Button);
		MetarSnowtam_Button.setOnClickListener(this);
				
		MetarSnowtamAbbr_Button = findViewById(R.id.MainPage_SnowtamMetarAbbr_Button);
		MetarSnowtamAbbr_Button.setOnClickListener(this);

		LongSnowtamAbbr_Button = findViewById(R.id.MainPage_LongSnowtamAbbr_Button);
		LongSnowtamAbbr_Button.setOnClickListener(this);

	}


	public void onClick(View ClickedView) 
	{
		 // Plain ifs rather than else-if; at most one can match, since each field holds a distinct
		 // view.
		 if(ClickedView == MetarSnowtam_Button) 
			 startActivity(new Intent(this, SnowtamDecoder_CodeInputPage.class));

		 if(ClickedView == MetarSnowtamAbbr_Button) 
			 Start_Metar_Abbreviation();

		 if(ClickedView == LongSnowtamAbbr_Button) 
			 Start_Snowtam_Guide();
	}

	
	// Wird nur einmal ausgeführt
	public boolean onCreateOptionsMenu(Menu menu)
	{
		boolean supRetVal = super.onCreateOptionsMenu(menu);
		// The id 100 must match the check in onOptionsItemSelected, or the entry opens nothing.
		menu.add(0, 100, 0, "Introduction").setIcon(getResources().getDrawable(R.drawable.ic_menu_info_details));
				
		return supRetVal;
	}

	
	// Bei Auswahl eines Eintrags im Options Menue
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean supRetVal = super.onOptionsItemSelected(item);
		// The result from super is returned unchanged, even when the introduction was started
		// here.
		if (item.getItemId() == 100) 
			startActivity(new Intent(this, SnowtamDecoder_Introduction.class));
		
		return supRetVal;
	}

	

	private void Start_Metar_Abbreviation()
	{
		// Each array is one group: the receiving list shows element 0 as the group heading and
		// each later element as a code and explanation pair separated by '#'.
		ArrayList<String[]> Inhalte = new ArrayList<String[]>();
		
		Inhalte.add(getResources().getStringArray(R.array.RunwayDesignator));
		Inhalte.add(getResources().getStringArray(R.array.TypeOfDeposit));
		Inhalte.add(getResources().getStringArray(R.array.ExtentOfContamination));
		Inhalte.add(getResources().getStringArray(R.array.DepthOfDeposit));
		Inhalte.add(getResources().getStringArray(R.array.BrakingAction));
		Inhalte.add(getResources().getStringArray(R.array.Specials));

		Intent Reference = new Intent(this, Snowtamd_Abbreviations_Metar.class);
		// ArrayList is Serializable, so the whole list, String arrays included, travels in the
		// Intent as one extra and is read back under the same key.
		Reference.putExtra("Inhalt", Inhalte);

		this.startActivity(Reference);
	}

	private void Start_Snowtam_Guide()
	{
		// Same packing as the METAR list, but with the SNOWTAM item arrays A to H, sent to the
		// guide screen.
		ArrayList<String[]> Inhalte = new ArrayList<String[]>();

		Inhalte.add(getResources().getStringArray(R.array.ItemA));
		Inhalte.add(getResources().getStringArray(R.array.ItemB));
		Inhalte.add(getResources().getStringArray(R.array.ItemC));
		Inhalte.add(getResources().getStringArray(R.array.ItemD));
		Inhalte.add(getResources().getStringArray(R.array.ItemE));
		Inhalte.add(getResources().getStringArray(R.array.ItemF));
		Inhalte.add(getResources().getStringArray(R.array.ItemG));
		Inhalte.add(getResources().getStringArray(R.array.ItemH));

		Intent Reference = new Intent(this, Snowtamd_Abbreviations_Guide.class);
		Reference.putExtra("Inhalt", Inhalte);

		this.startActivity(Reference);
	}

	
}
