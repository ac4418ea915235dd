package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;

//Statische Klasse fuer das Verwalten des Themes

public class Theme
{
	/**
	 * GetTheme maps these values to distinct styles; ShowTheme sets none for None.
	 */
	public enum ThemeTyp
	{
		None,						//Ohne Theme
		Holo,						//Holo Dark
		HoloLight,					//Holo Light
		HoloLightDarkActionBar,		//Holo Light with dark action bar
		HoloLightWithOutBar,		//Ohne Menueleiste
	}
	
	
	public static ThemeTyp mThemeTyp = ThemeTyp.HoloLight;		// Hier aendern falls das Theme gewechselt werden soll
	/**
	 * Holds the activity passed to ShowTheme while GetTheme applies its theme to it.
	 */
	private static Activity mActivity = null;


	
	
	//   In Activity.onCreate vor setContentView aufrufen
	//   Gibt true zurueck, wenn ein Theme gesetzt wurde
	public static boolean ShowTheme(Activity activity)
	{
		if (mThemeTyp != ThemeTyp.None)
		{
			mActivity = activity;
			// GetTheme applies the style that mThemeTyp maps to.
			GetTheme();
			mActivity = null;
			return true;
		}
		else
			return false;
	}

		
	
	
	//Setzt das zu mThemeTyp passende Theme auf der von ShowTheme gemerkten Activity und gibt die Style-ID zurueck
	public static int GetTheme()
	{
		// Plain Theme is the result for None.
		int Rueckgabewert = android.R.style.Theme;
		
		try
		{
			if (mThemeTyp == ThemeTyp.Holo)
				Rueckgabewert = android.R.style.Theme_Holo;
			if (mThemeTyp == ThemeTyp.HoloLight)
				Rueckgabewert = android.R.style.Theme_Holo_Light;
	
			if (mThemeTyp == ThemeTyp.HoloLightWithOutBar)
				Rueckgabewert = android.R.style.Theme_Holo_Light_NoActionBar;
	
			if (mThemeTyp == ThemeTyp.HoloLightDarkActionBar)
				Rueckgabewert = android.R.style.Theme_Holo_Light_DarkActionBar;

			// Outside ShowTheme no activity is set, so this call throws a NullPointerException,
			// which is swallowed; the style id is still returned.
			mActivity.setTheme(Rueckgabewert);
		}
		catch (Exception err)
		{}
		return Rueckgabewert;
	}
}
