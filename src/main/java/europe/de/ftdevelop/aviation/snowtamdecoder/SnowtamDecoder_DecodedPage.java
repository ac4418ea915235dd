/*
 * Shows the decoded form of a SNOWTAM code from the input page in six pairs of header and result
 * text views. onCreate reads the "Code" and "RussiaBA" extras. Felder_setzen then reloads the text
 * styles, runs SnowtamDecoder.decode and reads its results back from static fields of
 * SnowtamDecoder. Header styles and result styles are kept in two separate preference files. The
 * menu, built through MenuTools, changes colour, size or style, and each change is saved and then
 * redrawn through Felder_setzen.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import europe.de.ftdevelop.toolbox.DialogBox;
import europe.de.ftdevelop.toolbox.MenuTools;
import europe.de.ftdevelop.toolbox.TextColorPicker;
import europe.de.ftdevelop.toolbox.TextSizePicker;
import europe.de.ftdevelop.toolbox.TextStylePicker;
import europe.de.ftdevelop.toolbox.Tools;

public class SnowtamDecoder_DecodedPage extends Activity {

    /**
     * Public static action name; nothing in this class reads it.
     */
    public static String ACTION_SNOWTAM_DECODE = "europe.de.ftdevelop.aviation.snowtamdecoder.SnowtamDecoder_DecodedPage.ACTION_SNOWTAM_DECODE";
    /**
     * Preference file names for the header styles and the result styles; Textstyle_laden and
     * Textstyle_speichern must both use this same pair.
     */
    private String SharedPref_Header = "snowtamdecoder_decodedpage_header";
    private String SharedPref_Results = "snowtamdecoder_decodedpage_results";
    // Deklaration der Variablen
    private LinearLayout mMainlayout = null;
    TextView H_Header_Textview = null;
    TextView H_Runway_Textview = null;
    TextView H_TypeOfDeposit_Textview = null;
    TextView H_ExtentOfContamination_Textview = null;
    TextView H_DepthOfDeposit_Textview = null;
    TextView H_BrakingAction_Textview = null;
    TextView Header_Textview = null;
    TextView Runway_Textview = null;
    TextView TypeOfDeposit_Textview = null;
    TextView ExtentOfContamination_Textview = null;
    TextView DepthOfDeposit_Textview = null;
    TextView BrakingAction_Textview = null;
    /**
     * Index-aligned arrays: element i of Textview_Header labels element i of Textview_Results, and
     * MenuTools and the style load and save helpers receive them in this form.
     */
    TextView Textview_Header[] = null;
    TextView Textview_Results[] = null;
    MenuTools menutools = null;
    String Snowtam_Code = "";
    /**
     * Filled from the "RussiaBA" extra and passed as the second argument to SnowtamDecoder.decode.
     */
    private boolean mIsRussiaBA = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Theme.ShowTheme(this);
        setContentView(R.layout.snowtamdecoder_decodedcode_page);

        mMainlayout = findViewById(R.id.DecodePageMetar_Mainlayout_Layout);
        mMainlayout.setBackgroundColor(getResources().getColor(R.color.black));

        // Same inset handling as on the input page: content draws behind the system bars, and the
        // main layout is padded by their insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(mMainlayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Views laden

        H_Header_Textview = findViewById(R.id.DecodePageMetar_Header_Haeder_Textview);
        H_Runway_Textview = findViewById(R.id.DecodePageMetar_RWYDesignator_Header_TextvIew);
        H_TypeOfDeposit_Textview = findViewById(R.id.DecodePageMetar_TypeOfDeposit_Header_TextvIew);
        H_ExtentOfContamination_Textview = findViewById(R.id.DecodePageMetar_ExtentOfContamination_Header_TextvIew);
        H_DepthOfDeposit_Textview = findViewById(R.id.DecodePageMetar_DeepOfDeposit_Header_TextvIew);
        H_BrakingAction_Textview = findViewById(R.id.DecodePageMetar_BrakingAction_Header_TextvIew);

        Header_Textview = findViewById(R.id.DecodePageMetar_Header_Result_Textview);
        Runway_Textview = findViewById(R.id.DecodePageMetar_RWYDesignator_Result_TextvIew);
        TypeOfDeposit_Textview = findViewById(R.id.DecodePageMetar_TypeOfDeposit_Result_TextvIew);
        ExtentOfContamination_Textview = findViewById(R.id.DecodePageMetar_ExtentOfContamination_Result_TextvIew);
        DepthOfDeposit_Textview = findViewById(R.id.DecodePageMetar_DeepOfDeposit_Result_TextvIew);
        BrakingAction_Textview = findViewById(R.id.DecodePageMetar_BrakingAction_Result_TextvIew);

        Textview_Header = new TextView[]{H_Header_Textview, H_Runway_Textview, H_TypeOfDeposit_Textview, H_ExtentOfContamination_Textview, H_DepthOfDeposit_Textview, H_BrakingAction_Textview};
        Textview_Results = new TextView[]{Header_Textview, Runway_Textview, TypeOfDeposit_Textview, ExtentOfContamination_Textview, DepthOfDeposit_Textview, BrakingAction_Textview};

        // Styles are loaded only after both arrays exist, because Textstyle_laden applies them to
        // every view in the two arrays.
        menutools = new MenuTools(this, Textview_Header, Textview_Results, null);
        Textstyle_laden();

        try {
            // A missing "RussiaBA" extra reads as false; any exception while reading the intent
            // leaves the field defaults in place.
            mIsRussiaBA = getIntent().getBooleanExtra("RussiaBA", false);
            Snowtam_Code = getIntent().getStringExtra("Code");
        } catch (Exception e) {
        }

        // Fehlender Code wird wie leerer Code behandelt
        if (Snowtam_Code == null) {
            Snowtam_Code = "";
        }

        // finish only requests that the activity close; this method carries on into Felder_setzen.
        if (Snowtam_Code.length() == 0) {
            finish();
        }
        Felder_setzen();

    }

    private TextColorPicker.OnTextColorChanged myTextColorChanged = new TextColorPicker.OnTextColorChanged() {

        @Override
        public void onTextColorChanged(int color) {
            // Felder_setzen reloads the styles from storage, so the new colour is saved first, as
            // the size and style callbacks do.
            Textstyle_speichern();
            Felder_setzen();
        }
    };

    private TextSizePicker.OnTextSizeChanged myTextSizeChanged = new TextSizePicker.OnTextSizeChanged() {

        @Override
        public void onTextSizeChanged(float size) {
            Textstyle_speichern();
            Felder_setzen();
        }
    };

    private TextStylePicker.OnTextStyleChanged myTextStyleChanged = new TextStylePicker.OnTextStyleChanged() {

        @Override
        public void onTextStyleChanged(Typeface style) {
            Textstyle_speichern();
            Felder_setzen();
        }
    };

    private void Textstyle_laden() {

        SharedPreferences myPreference = getSharedPreferences(
                SharedPref_Header, Activity.MODE_PRIVATE);
        // Defaults when nothing is stored: headers are green, size 16 and bold; results are white,
        // size 16 and normal.
        Tools.Load_TextProperty(myPreference, Textview_Header, getResources()
                .getColor(R.color.green), 16, Typeface.BOLD);

        myPreference = getSharedPreferences(
                SharedPref_Results, Activity.MODE_PRIVATE);
        Tools.Load_TextProperty(myPreference, Textview_Results, getResources()
                .getColor(R.color.white), 16, Typeface.NORMAL);

    }

    private void Textstyle_speichern() {

        SharedPreferences myPreference = getSharedPreferences(
                SharedPref_Header, Activity.MODE_APPEND);
        Tools.Save_TextProperty(SnowtamDecoder_DecodedPage.this, myPreference, Textview_Header);
        myPreference = getSharedPreferences(
                SharedPref_Results, Activity.MODE_APPEND);
        Tools.Save_TextProperty(SnowtamDecoder_DecodedPage.this, myPreference, Textview_Results);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);

        SubMenu submenu = menu.addSubMenu("Change textstyle").setIcon(android.R.drawable.ic_menu_preferences);
        menutools.onCreateOptionsMenu_SingleTextview_SelectionPicker(submenu, "Header", "Decoded Text", "");

        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);
        // The super result is discarded, and menutools decides whether the item was handled. It is
        // given the three listeners above, each of which saves the styles and redraws.
        return menutools.onOptionsItemSelected_SelectionPicker(item.getItemId(), myTextColorChanged, myTextSizeChanged, myTextStyleChanged);
    }

    private void Felder_setzen() {

        Textstyle_laden();

        // decode returns false on a bad code and leaves its message in SnowtamDecoder.Error_Code.
        // The result fields are then left as they are, and the dialog's OK button closes this
        // page.
        if (!SnowtamDecoder.decode(Snowtam_Code, mIsRussiaBA)) {
            new DialogBox(this, DialogBox.ButtonTyp.OK, "Error", "Error in the snowtam code!\n" + SnowtamDecoder.Error_Code,
                    new DialogBox.OnOkButtonListener() {

                        @Override
                        public void OnOkButton_Listener() {
                            Dialog_beenden();
                        }
                    });
            return;

        }
        Header_Textview.setText(Snowtam_Code);
        Runway_Textview.setText(SnowtamDecoder.Rwy);
        // A non-empty Special result takes the place of the type of deposit in the same row, so
        // only one of the two is shown.
        if (SnowtamDecoder.Special.length() > 0)
            TypeOfDeposit_Textview.setText(SnowtamDecoder.Special);
        else
            TypeOfDeposit_Textview.setText(SnowtamDecoder.Type_of_Deposit);
        ExtentOfContamination_Textview.setText(SnowtamDecoder.Ext_of_Contam);
        DepthOfDeposit_Textview.setText(SnowtamDecoder.Depth_of_Deposit);
        BrakingAction_Textview.setText(SnowtamDecoder.Braking_Action);

    }

    /**
     * Called from the error dialog's OK handler, so the page closes together with the dialog.
     */
    private void Dialog_beenden() {
        finish();
    }

}
