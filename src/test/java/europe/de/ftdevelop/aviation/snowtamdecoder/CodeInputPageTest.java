/*
 * Robolectric tests that work the code input page through its keypad, spinner, check box and
 * options menu, reading the edit field through Screens and starting any activity the page asked
 * for with Screens.next. Each test gets a page built through the full lifecycle, and the theme
 * field, which is static and so shared by all tests, is reset after each one.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CodeInputPageTest {

    /**
     * JUnit makes a new test instance for each test, so every test starts on its own freshly set
     * up page.
     */
    private Activity page = Robolectric.buildActivity(SnowtamDecoder_CodeInputPage.class).setup().get();

    @After
    public void resetTheme() {
        Theme.mThemeTyp = Theme.ThemeTyp.HoloLight;
    }

    private void press(int... buttons) {
        for (int button : buttons) page.findViewById(button).performClick();
    }

    private String input() {
        return Screens.text(page, R.id.MetarPage_Edit_EditText);
    }

    @Test
    public void keypadTypesAGroupAndDecodeShowsItWithTheOlderTable() {
        // Back removes the 9 just typed and 5 takes its place, so the field reads R27/451235.
        press(R.id.MetarPage_R_Button, R.id.MetarPage_NumberButton_2, R.id.MetarPage_NumberButton_7,
                R.id.MetarPage_NumberButton_Slash, R.id.MetarPage_NumberButton_4, R.id.MetarPage_NumberButton_5,
                R.id.MetarPage_NumberButton_1, R.id.MetarPage_NumberButton_2, R.id.MetarPage_NumberButton_3,
                R.id.MetarPage_NumberButton_9, R.id.MetarPage_NumberButton_Back, R.id.MetarPage_NumberButton_5);
        assertEquals("R27/451235", input());
        ((CheckBox) page.findViewById(R.id.CodeInputPage_RussiaBA_CheckBox)).setChecked(true);
        press(R.id.metarPage_Decode_Button);

        Activity decoded = Screens.next(page);
        assertEquals("R27/451235", Screens.text(decoded, R.id.DecodePageMetar_Header_Result_Textview));
        // With the check box set, the braking digits 35 come out as friction coefficient 0.35.
        assertEquals("BA Medium - Poor (measured / calculated)\nFricition Coefficient is 0.35",
                Screens.text(decoded, R.id.DecodePageMetar_BrakingAction_Result_TextvIew));
    }

    @Test
    public void keypadEditsAtTheCursorAndTheSpinnerInsertsSpecials() {
        press(R.id.MetarPage_NumberButton_8, R.id.MetarPage_NumberButton_Slash);
        ((EditText) page.findViewById(R.id.MetarPage_Edit_EditText)).setSelection(1);
        // With the cursor after the first 8, 88 and 99 are inserted there, giving 88899/, and Back
        // deletes the 9 before the cursor: 8889/.
        press(R.id.MetarPage_88_Button, R.id.MetarPage_99_Button, R.id.MetarPage_NumberButton_Back);
        assertEquals("8889/", input());
        assertFalse(page.findViewById(R.id.MetarPage_R_Button).isClickable());

        ((Spinner) page.findViewById(R.id.MetarPage_RWYDES_Spinner)).setSelection(4);
        // The spinner reports its selection through the main looper, so the queue is run before
        // the inserted SNOCLO can be read.
        ShadowLooper.idleMainLooper();
        assertEquals("8889SNOCLO/", input());

        page.findViewById(R.id.MetarPage_NumberButton_Back).performLongClick();
        assertTrue(page.findViewById(R.id.MetarPage_R_Button).isClickable());
        press(R.id.metarPage_Decode_Button);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void menuOpensIntroductionCodesAndGuide() {
        shadowOf(page).clickMenuItem(100);
        assertTrue(Screens.next(page) instanceof SnowtamDecoder_Introduction);
        shadowOf(page).clickMenuItem(200);
        assertTrue(Screens.next(page) instanceof Snowtamd_Abbreviations_Metar);
        shadowOf(page).clickMenuItem(300);
        assertTrue(Screens.next(page) instanceof Snowtamd_Abbreviations_Guide);
    }

    @Test
    public void keyboardSettingLeadsToTheThemePickerAndBothStayAfterTheRestart() {
        // Item 400 switches the field to a plain text keyboard and opens the theme picker;
        // choosing a theme finishes the page for a restart.
        shadowOf(page).clickMenuItem(400);
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) page.findViewById(R.id.MetarPage_Edit_EditText)).getInputType());
        Screens.chooseInDialog(3); // Holo Light w/o Bar
        assertTrue(page.isFinishing());

        Intent restart = shadowOf(page).getNextStartedActivity();
        Theme.mThemeTyp = Theme.ThemeTyp.None; // the restarted page loads the saved theme
        page = Screens.start(restart);
        // No action bar and the same input type on the new page show that both choices survived
        // the restart.
        assertNull(page.getActionBar());
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) page.findViewById(R.id.MetarPage_Edit_EditText)).getInputType());
    }
}
