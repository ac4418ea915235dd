/*
 * Offers a keypad page where a SNOWTAM runway code is typed with on-screen buttons and then handed
 * to the decoded page. Digit keys, the spinner and the R/88/99 keys all go through Text_einfuegen,
 * which splices text in at the cursor, while Back_Button_Click removes the character before it.
 * The keyboard choice and the theme are kept in a private preference file. In onCreate,
 * Load_Preference must run before Theme.ShowTheme and setContentView; Save_Preference writes the
 * values on stop, on a menu toggle and after a theme pick. Decode sends the text and a Russia
 * braking-action flag to SnowtamDecoder_DecodedPage.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import europe.de.ftdevelop.toolbox.SelectionPicker;
import europe.de.ftdevelop.toolbox.Tools;

import java.util.ArrayList;

public class SnowtamDecoder_CodeInputPage extends Activity implements View.OnClickListener {

    /**
     * Public static action name; nothing on this page reads it.
     */
    public static String ACTION_SNOWTAMDECODER = "europe.de.ftdevelop.aviation.snowtamdecoder.ACTION_SNOWTAMDECODER";
    // Deklaration der Variablen
    Button Number_1 = null;
    Button Number_2 = null;
    Button Number_3 = null;
    Button Number_4 = null;
    Button Number_5 = null;
    Button Number_6 = null;
    Button Number_7 = null;
    Button Number_8 = null;
    Button Number_9 = null;
    Button Number_0 = null;
    Button Number_Slash = null;
    Button Number_Back = null;
    Button Decode_Button = null;
    Button R_Button = null;
    Button R88_Button = null;
    Button R99_Button = null;
    Spinner RWYDes_Spinner = null;
    EditText EingabeBox = null;
    /**
     * Looked up inside a try in Views_setzen; onClick sends false for the flag whenever this is
     * still null.
     */
    private CheckBox mRussiaBA_Checkbox = null;
    boolean isInialization = true;
    // Einstellung fuer die Speicherung als Preference
    private boolean mUseDefaultKeyboard = false;
    /**
     * Name of the private SharedPreferences file used by both Save_Preference and Load_Preference;
     * changing it means stored settings are no longer found.
     */
    private String mDateiname_Prefrence = "snowtam_codeinput_pref";

    // R-Button nur bei leerer Eingabe klickbar
    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                R_Button.setClickable(false);
            } else R_Button.setClickable(true);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: Theme.ShowTheme reads Theme.mThemeTyp, which Load_Preference sets,
        // and a theme has to be applied before setContentView inflates the layout.
        super.onCreate(savedInstanceState);
        // Preference laden
        Load_Preference();
        // Theme setzen
        Theme.ShowTheme(this);
        setContentView(R.layout.snowtamdecoder_codeinput_page);
        setTitle(getResources().getString(R.string.app_name) + " " +
                Tools.GetVersion(this, this.getPackageName()));

        final LinearLayout mainLayout = findViewById(R.id.codeinput_root);
        // With the decor no longer fitting system windows the layout draws behind the status and
        // navigation bars, so the listener below pads the root by the system-bar insets, e.g. an
        // inset of 24 px at the top gives 24 px of top padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Views setzen
        Views_setzen();
        // Views_setzen always sets TYPE_NULL (no soft keyboard), so the stored choice has to be
        // applied after it. TYPE_CLASS_TEXT is plain text and shows the normal keyboard.
        if (mUseDefaultKeyboard) EingabeBox.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Konfigurationsdaten speichern
        Save_Preference();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The keyboard item's check mark starts from the loaded mUseDefaultKeyboard;
        // onOptionsItemSelected flips it afterwards.
        boolean result = super.onCreateOptionsMenu(menu);
        // Hauptmenü
        menu.add(0, 100, 0, "Introduction");
        menu.add(0, 200, 0, "Snowtam Codes");
        menu.add(0, 300, 0, "Snowtam Abbreviation");
        // Einstellungen
        SubMenu settingsMenu = menu.addSubMenu("Setting");
        if (mUseDefaultKeyboard) settingsMenu.add(0, 400, 0, "Use default keyboard").setCheckable(true).setChecked(true);
        else settingsMenu.add(0, 400, 0, "Use default keyboard").setCheckable(true).setChecked(false);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = super.onOptionsItemSelected(item);

        // IDs 100 to 400 match the items added in onCreateOptionsMenu; 200 opens the abbreviation
        // list and 300 opens the item-by-item guide.
        switch (item.getItemId()) {

            // Hauptmenü
            case 100:
                startActivity(new Intent(SnowtamDecoder_CodeInputPage.this, SnowtamDecoder_Introduction.class));
                break;

            case 200:
                Start_Metar_Abbreviation();
                break;

            case 300:
                Start_Snowtam_Guide();
                break;

            // Einstellungen
            case 400:
                // Toggles the flag, mirrors it at once in the check mark and the input type, then
                // stores it so the next onCreate applies the same setting.
                mUseDefaultKeyboard = !mUseDefaultKeyboard;
                if (mUseDefaultKeyboard) {
                    item.setChecked(true);
                    EingabeBox.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    item.setChecked(false);
                    EingabeBox.setInputType(InputType.TYPE_NULL);
                }
                // Konfiguration speichern
                Save_Preference();
                // weiter zur Themeauswahl
            case 500:
                // Reached for ID 500 and, because case 400 has no break, also right after the
                // keyboard toggle.
                SetTheme();
                break;

        }

        return result;
    }

    // Konfigurationsdaten speichern
    private void Save_Preference() {
        // Stores the keyboard flag and the current theme name under the keys that Load_Preference
        // reads. commit writes synchronously, so the values are already stored when SetTheme
        // restarts the page.
        SharedPreferences myPreference = getSharedPreferences( mDateiname_Prefrence, Activity.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myPreference.edit();

        myEditor.putBoolean( "DefaultKeyboard", mUseDefaultKeyboard);
        myEditor.putString("Theme", Theme.mThemeTyp.toString());
        myEditor.commit();

    }

    // Konfigurationsdaten laden
    private void Load_Preference() {
        // If nothing is stored yet, the keyboard flag falls back to false and the theme falls back
        // to HoloLight.
        SharedPreferences myPreference = getSharedPreferences( mDateiname_Prefrence, Activity.MODE_PRIVATE);

        mUseDefaultKeyboard = myPreference.getBoolean( "DefaultKeyboard", false);

        // Theme
        try {
            // Enum.valueOf throws when the stored name matches no ThemeTyp constant; the empty
            // catch then leaves Theme.mThemeTyp as it was.
            Theme.mThemeTyp = Enum.valueOf(Theme.ThemeTyp.class, myPreference.getString("Theme", Theme.ThemeTyp.HoloLight.toString()));
        } catch (Exception e) {
        }

    }

    // Methode zum Starten der Metar Abbreviations
    private void Start_Metar_Abbreviation()
    {
        // The six string arrays travel as one serializable ArrayList under the "Inhalt" extra, in
        // the order they are added here.
        ArrayList<String[]> Inhalte = new ArrayList<String[]>();

        Inhalte.add(getResources().getStringArray(R.array.RunwayDesignator));
        Inhalte.add(getResources().getStringArray(R.array.TypeOfDeposit));
        Inhalte.add(getResources().getStringArray(R.array.ExtentOfContamination));
        Inhalte.add(getResources().getStringArray(R.array.DepthOfDeposit));
        Inhalte.add(getResources().getStringArray(R.array.BrakingAction));
        Inhalte.add(getResources().getStringArray(R.array.Specials));

        Intent Reference = new Intent(SnowtamDecoder_CodeInputPage.this, Snowtamd_Abbreviations_Metar.class);
        Reference.putExtra("Inhalt", Inhalte);
        startActivity(Reference);
    }

    // Methode zum Starten der Snowtam guide
    private void Start_Snowtam_Guide()
    {
        // Uses the same "Inhalt" extra as Start_Metar_Abbreviation, here with the arrays for items
        // A to H in that order.
        ArrayList<String[]> Inhalte = new ArrayList<String[]>();

        Inhalte.add(getResources().getStringArray(R.array.ItemA));
        Inhalte.add( getResources().getStringArray(R.array.ItemB));
        Inhalte.add( getResources().getStringArray(R.array.ItemC));
        Inhalte.add( getResources().getStringArray(R.array.ItemD));
        Inhalte.add( getResources().getStringArray(R.array.ItemE));
        Inhalte.add( getResources().getStringArray(R.array.ItemF));
        Inhalte.add( getResources().getStringArray(R.array.ItemG));
        Inhalte.add( getResources().getStringArray(R.array.ItemH));

        Intent Reference = new Intent(SnowtamDecoder_CodeInputPage.this, Snowtamd_Abbreviations_Guide.class);
        Reference.putExtra("Inhalt", Inhalte);
        startActivity(Reference);
    }

    // Methode zum setzen der Views
    private void Views_setzen() {

        // Each key registers this activity as its listener; onClick tells the keys apart by
        // comparing references.
        Number_0 = findViewById(R.id.MetarPage_NumberButton_0);
        Number_0.setOnClickListener(this);
        Number_1 = findViewById(R.id.MetarPage_NumberButton_1);
        Number_1.setOnClickListener(this);
        Number_2 = findViewById(R.id.MetarPage_NumberButton_2);
        Number_2.setOnClickListener(this);
        Number_3 = findViewById(R.id.MetarPage_NumberButton_3);
        Number_3.setOnClickListener(this);
        Number_4 = findViewById(R.id.MetarPage_NumberButton_4);
        Number_4.setOnClickListener(this);
        Number_5 = findViewById(R.id.MetarPage_NumberButton_5);
        Number_5.setOnClickListener(this);
        Number_6 = findViewById(R.id.MetarPage_NumberButton_6);
        Number_6.setOnClickListener(this);
        Number_7 = findViewById(R.id.MetarPage_NumberButton_7);
        Number_7.setOnClickListener(this);
        Number_8 = findViewById(R.id.MetarPage_NumberButton_8);
        Number_8.setOnClickListener(this);
        Number_9 = findViewById(R.id.MetarPage_NumberButton_9);
        Number_9.setOnClickListener(this);
        Number_Slash = findViewById(R.id.MetarPage_NumberButton_Slash);
        Number_Slash.setOnClickListener(this);
        Number_Back = findViewById(R.id.MetarPage_NumberButton_Back);
        // A long press clears the whole entry; returning false leaves the event unconsumed.
        Number_Back.setOnLongClickListener(new Button.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                EingabeBox.setText("");
                return false;
            }
        });
        Number_Back.setOnClickListener(this);
        Decode_Button = findViewById(R.id.metarPage_Decode_Button);
        Decode_Button.setOnClickListener(this);
        R88_Button = findViewById(R.id.MetarPage_88_Button);
        R88_Button.setOnClickListener(this);
        R99_Button = findViewById(R.id.MetarPage_99_Button);
        R99_Button.setOnClickListener(this);
        R_Button = findViewById(R.id.MetarPage_R_Button);
        R_Button.setOnClickListener(this);
        EingabeBox = findViewById(R.id.MetarPage_Edit_EditText);
        EingabeBox.addTextChangedListener(myTextWatcher);
        // TYPE_NULL hides the soft keyboard by default so that input goes through the keypad buttons.
        EingabeBox.setInputType(InputType.TYPE_NULL);
        // Setting the empty text also runs myTextWatcher, so the R key starts out clickable.
        EingabeBox.setText("");

        // Runway Spinner
        RWYDes_Spinner = findViewById(R.id.MetarPage_RWYDES_Spinner);
        // Index 0, "Spec", is a placeholder that inserts nothing; indices 1 to 6 match the
        // if-chain in onItemSelected below.
        String[] spinnerItems = {"Spec", "L", "R", "C","SNOCLO", "//////", "CLRD"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                SnowtamDecoder_CodeInputPage.this, android.R.layout.simple_spinner_item, spinnerItems
        );
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        RWYDes_Spinner.setAdapter(adapter);
        RWYDes_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String temp = "";
                if (position == 1) temp = "L";
                if (position == 2) temp = "R";
                if (position == 3) temp = "C";
                if (position == 4) temp = "SNOCLO";
                if (position == 5) temp = "//////";
                if (position == 6) temp = "CLRD";
                // After an insert the spinner is reset to index 0, so the same entry can be picked
                // again. That reset, like the initial selection Android reports when the adapter
                // is set, calls back here with position 0, which does nothing.
                if (position > 0) {
                    Text_einfuegen(temp);
                    RWYDes_Spinner.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                EingabeBox.setText(RWYDes_Spinner.getSelectedItem().toString());

            }
        });

        try {
            mRussiaBA_Checkbox = findViewById(R.id.CodeInputPage_RussiaBA_CheckBox);

        } catch (Exception e) {

        }

    }

    // OnClick-Listener für sämtliche Buttons
    @Override
    public void onClick(View v) {

        // Zahlen und Slash einfügen
        if ((v == Number_0) || (v == Number_1) || (v == Number_2)
                || (v == Number_3) || (v == Number_4) || (v == Number_5)
                || (v == Number_6) || (v == Number_7) || (v == Number_8)
                || (v == Number_9) || (v == Number_Slash)) {
            // Digit and slash keys insert their own caption, so the button labels in the layout
            // decide what text goes in.
            Number_Slash_Button((Button) v);
        }

        // Löschen Button
        if (v == Number_Back) {
            Back_Button_Click();
        }

        // R-Button-Click
        if (v == R_Button) {
            Text_einfuegen("R");
        }

        // 88-Button-Click
        if (v == R88_Button) {
            Text_einfuegen("88");
        }

        // 99-Button-Click
        if (v == R99_Button) {
            Text_einfuegen("99");
        }

        // Decode-Button-Click
        if (v == Decode_Button) {
            // An empty box does nothing. Otherwise the text and the flag are sent as the "Code"
            // and "RussiaBA" extras, which SnowtamDecoder_DecodedPage reads in its onCreate.
            if (EingabeBox.getText().toString().length() > 0) {
                Intent metarseite = new Intent(
                        SnowtamDecoder_CodeInputPage.this,
                        SnowtamDecoder_DecodedPage.class);

                if (mRussiaBA_Checkbox != null)
                    metarseite.putExtra("RussiaBA", mRussiaBA_Checkbox.isChecked());
                else metarseite.putExtra("RussiaBA", false);

                metarseite.putExtra("Code", EingabeBox.getText().toString());
                startActivity(metarseite);
            }
        }
    }

    // Methode zum Einfügen eines gegebenen Textes an die momentane Stelle im Cursor
    private void Text_einfuegen(String EingefuegterText) {
        // Inserts at the selection start and moves the cursor past the inserted text, e.g. "R0"
        // with the cursor at 2 plus "88" gives "R088" with the cursor at 4. A selected range is
        // kept, and the new text lands before it.
        int EditText_pos = EingabeBox.getSelectionStart();

        StringBuilder strbuilder = new StringBuilder(EingabeBox.getText())
                .insert(EditText_pos, EingefuegterText);

        EingabeBox.setText(strbuilder.toString());
        EingabeBox.setSelection(EditText_pos + EingefuegterText.length());

    }

    // Methode zur Textverabeitung bei Nummern Button-Click
    private void Number_Slash_Button(Button v) {

        Text_einfuegen(v.getText().toString());

    }

    // Methode zum Löschen bei Betätigung des Back-Buttons
    private void Back_Button_Click() {

        // Deletes the one character left of the cursor, e.g. "R088" with the cursor at 4 becomes
        // "R08" with the cursor at 3. At position 0 nothing lies to the left, and the early return
        // keeps the delete range from going negative.
        int EditText_pos = EingabeBox.getSelectionStart();
        if (EditText_pos == 0) {
            return;
        }

        StringBuilder strbuilder = new StringBuilder(EingabeBox.getText())
                .delete(EditText_pos - 1, EditText_pos);

        EingabeBox.setText(strbuilder.toString());
        EingabeBox.setSelection(EditText_pos - 1);

    }

    // Themeauswahl
    private void SetTheme() {
        // Indices 0 to 4 of this list map one-to-one onto the ThemeTyp constants set in the
        // callback below, so reordering one list means reordering the other.
        String []items = {"None", "Holo", "Holo Light","Holo Light w/o Bar","Holo Light dark bar"};
        new SelectionPicker(this, SelectionPicker.ItemTyp.NormalItem, items, new SelectionPicker.OnSelectionSelected() {

            @Override
            public void onSelectionSelected(String name, int position) {
                if (position==0) Theme.mThemeTyp= Theme.ThemeTyp.None;
                if (position==1) Theme.mThemeTyp= Theme.ThemeTyp.Holo;
                if (position==2) Theme.mThemeTyp= Theme.ThemeTyp.HoloLight;
                if (position==3) Theme.mThemeTyp= Theme.ThemeTyp.HoloLightWithOutBar;
                if (position==4) Theme.mThemeTyp= Theme.ThemeTyp.HoloLightDarkActionBar;
                // Saving before the restart matters because the restarted page reads the theme
                // back through Load_Preference in its onCreate.
                Save_Preference();
                Tools.restartMainactivity(SnowtamDecoder_CodeInputPage.this, SnowtamDecoder_CodeInputPage.this, SnowtamDecoder_CodeInputPage.class);
            }
        });
    }

}
