/*
 * Robolectric tests that open the decoded page straight from an intent holding the code and
 * RussiaBA false, then read its result views or its error dialog. Errors are expected as an alert
 * whose OK finishes the page. The style tests go through the options menu and the picker dialogs,
 * then open a fresh page to see that the choice outlived the first one.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DecodedPageTest {

    private static Activity decode(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnowtamDecoder_DecodedPage.class)
                .putExtra("Code", code).putExtra("RussiaBA", false);
        return Robolectric.buildActivity(SnowtamDecoder_DecodedPage.class, intent).setup().get();
    }

    private static TextView view(Activity page, int id) {
        return page.findViewById(id);
    }

    /**
     * The button click reaches its listener through a message on the main looper, so the looper is
     * idled before checking that the page finishes.
     */
    private static void assertErrorDialogClosesPage(Activity page) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Error in the snowtam code!"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void showsEachPartOfTheGroup() {
        // R27/451229 splits into runway 27, deposit 4 (dry snow), extent 5 (26% to 50%), depth 12
        // (12 mm) and braking 29, shown as friction 0.29.
        Activity page = decode("R27/451229");
        assertEquals("27", Screens.text(page, R.id.DecodePageMetar_RWYDesignator_Result_TextvIew));
        assertEquals("Dry Snow", Screens.text(page, R.id.DecodePageMetar_TypeOfDeposit_Result_TextvIew));
        assertEquals("26% to 50% of RWY covered", Screens.text(page, R.id.DecodePageMetar_ExtentOfContamination_Result_TextvIew));
        assertEquals("12 mm", Screens.text(page, R.id.DecodePageMetar_DeepOfDeposit_Result_TextvIew));
        assertEquals("BA Medium - Poor (measured / calculated)\nFricition Coefficient is 0.29",
                Screens.text(page, R.id.DecodePageMetar_BrakingAction_Result_TextvIew));
        assertFalse(page.isFinishing());
    }

    @Test
    public void groupWithoutRunwayIsPaddedAndAShortOneIsAnError() {
        // Six digits alone decode with no runway, while seven digits without the prefix raise the
        // too-few-digits error.
        assertEquals("no runway entry", Screens.text(decode("451237"), R.id.DecodePageMetar_RWYDesignator_Result_TextvIew));
        Activity page = decode("4512371");
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                .endsWith("Snowtam Code has too few digits "));
        assertErrorDialogClosesPage(page);
    }

    @Test
    public void unknownDepositIsAnErrorWithOrWithoutTheRunwayPrefix() {
        assertErrorDialogClosesPage(decode("27X51237"));
        assertErrorDialogClosesPage(decode("R27/X51237"));
    }

    @Test
    public void runwayGroupWithoutSlashIsAnError() {
        assertErrorDialogClosesPage(decode("R27451237"));
    }

    @Test
    public void depthCodeNinetyEightIsFourHundredMillimetresOrMore() {
        assertEquals("400 mm or more", Screens.text(decode("R27/459837"), R.id.DecodePageMetar_DeepOfDeposit_Result_TextvIew));
    }

    @Test
    public void onlyFiftyOneToEightySevenAreRightRunways() {
        // Runway codes from 51 to 87 stand for the right runway of code minus 50, so 77 shows 27R;
        // 45 with the prefix and 50 without it are errors.
        assertEquals("27R", Screens.text(decode("R77/451237"), R.id.DecodePageMetar_RWYDesignator_Result_TextvIew));
        assertErrorDialogClosesPage(decode("R45/451237"));
        assertErrorDialogClosesPage(decode("50451237"));
    }

    @Test
    public void aSpecialDoesNotStayForTheNextGroup() {
        assertEquals("Airport closed due to snow", Screens.text(decode("R27/SNOCLO"), R.id.DecodePageMetar_TypeOfDeposit_Result_TextvIew));
        // Decoding a normal group on a page opened after SNOCLO must show its own deposit, so
        // nothing from the special carries over.
        assertEquals("Dry Snow", Screens.text(decode("R27/451237"), R.id.DecodePageMetar_TypeOfDeposit_Result_TextvIew));
    }

    @Test
    public void pickedHeaderColourShowsAndStaysWhenReopened() {
        Activity page = decode("R27/451237");
        Screens.chooseMenu(page, "Change textstyle", "Header");
        Screens.chooseInDialog(0); // Text color
        // Dialog item 0 of the first picker is Text color and item 2 of the colour list is Yellow.
        Screens.chooseInDialog(2); // Yellow
        assertEquals(Color.YELLOW, view(page, R.id.DecodePageMetar_RWYDesignator_Header_TextvIew).getCurrentTextColor());

        page = decode("R27/451237");
        // On the reopened page the header group keeps yellow while the result group, left alone,
        // stays white.
        assertEquals(Color.YELLOW, view(page, R.id.DecodePageMetar_Header_Haeder_Textview).getCurrentTextColor());
        assertEquals(Color.WHITE, view(page, R.id.DecodePageMetar_Header_Result_Textview).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void pickedSizeAndStyleStayWhenReopened() {
        Activity page = decode("R27/451237");
        Screens.chooseMenu(page, "Change textstyle", "Decoded Text");
        Screens.chooseInDialog(1); // Text size
        Screens.chooseInDialog(4); // 20
        Screens.chooseMenu(page, "Change textstyle", "Decoded Text");
        Screens.chooseInDialog(2); // Text style
        Screens.chooseInDialog(2); // Italic

        page = decode("R27/451237");
        TextView result = view(page, R.id.DecodePageMetar_BrakingAction_Result_TextvIew);
        assertEquals(20 * page.getResources().getDisplayMetrics().scaledDensity, result.getTextSize(), 0.01f);
        assertEquals(Typeface.ITALIC, result.getTypeface().getStyle());
        // The header next to the result keeps bold, so the italic choice touched only the Decoded
        // Text group.
        assertEquals(Typeface.BOLD, view(page, R.id.DecodePageMetar_BrakingAction_Header_TextvIew).getTypeface().getStyle());
    }
}
