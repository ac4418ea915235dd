package europe.de.ftdevelop.toolbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Helpers shared by the screens: version name, number output, activity restart and the stored
 * text style of groups of TextViews.
 */
public class Tools
{
	// Versionsname des Pakets aus dem PackageManager, leer wenn das Paket unbekannt ist
	public static String GetVersion(Context context, String packageName)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}

	// Zahl auf Nachkommastellen abschneiden, mit Punkt unabhaengig von der Sprache
	public static String Zahl_kuerzen(float Zahl, int Nachkommastellen)
	{
		// Float.toString gives the shortest decimal form, so 0.29f is cut as 0.29, not 0.2899.
		return new BigDecimal(Float.toString(Zahl)).setScale(Nachkommastellen, RoundingMode.DOWN).toPlainString();
	}

	// Activity beenden und die Klasse neu starten, damit z.B. ein neues Theme greift
	public static void restartMainactivity(Context context, Activity activity, Class<?> Klasse)
	{
		activity.finish();
		context.startActivity(new Intent(context, Klasse));
	}

	// Farbe, Groesse (in sp) und Stil jeder TextView unter eigenen Schluesseln speichern
	public static void Save_TextProperty(Context context, SharedPreferences Preference, TextView[] Textviews)
	{
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		SharedPreferences.Editor editor = Preference.edit();
		for (int i = 0; i < Textviews.length; i++)
		{
			TextView T = Textviews[i];
			editor.putInt("TextColor_" + i, T.getCurrentTextColor());
			editor.putFloat("TextSize_" + i, T.getTextSize() / scaledDensity);
			editor.putInt("TextStyle_" + i, T.getTypeface() == null ? Typeface.NORMAL : T.getTypeface().getStyle());
		}
		editor.commit();
	}

	// Gespeicherte Werte setzen, sonst die uebergebenen Vorgaben
	public static void Load_TextProperty(SharedPreferences Preference, TextView[] Textviews, int Farbe, int Groesse, int Stil)
	{
		for (int i = 0; i < Textviews.length; i++)
		{
			TextView T = Textviews[i];
			T.setTextColor(Preference.getInt("TextColor_" + i, Farbe));
			T.setTextSize(Preference.getFloat("TextSize_" + i, Groesse));
			T.setTypeface(Typeface.defaultFromStyle(Preference.getInt("TextStyle_" + i, Stil)));
		}
	}
}
