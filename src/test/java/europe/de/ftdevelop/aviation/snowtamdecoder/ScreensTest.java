/*
 * Robolectric tests of the main page and the screens it leads to: buttons and menu items are
 * clicked, the started activity is built with Screens, and its views are checked against string
 * resources. The two intent actions are resolved through the package manager first, so they reach
 * their pages as the manifest declares.
 */
package europe.de.ftdevelop.aviation.snowtamdecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * A new test instance per test gives each test a freshly started main page.
     */
    private final Activity main = Robolectric.buildActivity(SnowtamDecoder_MainPage.class).setup().get();

    @Test
    public void mainPageButtonsOpenTheInputPageAndBothLists() {
        main.findViewById(R.id.MainPage_MetarSnowtam_Button).performClick();
        Activity input = Screens.next(main);
        assertTrue(input instanceof SnowtamDecoder_CodeInputPage);
        assertEquals("Snowtam Decoder 1.0", input.getTitle().toString());

        main.findViewById(R.id.MainPage_SnowtamMetarAbbr_Button).performClick();
        // The abbreviation list must show one row per resource array, in this order.
        assertShowsEveryGroup(Screens.next(main), R.id.Abbreviations_Liste_Listview, R.array.RunwayDesignator,
                R.array.TypeOfDeposit, R.array.ExtentOfContamination, R.array.DepthOfDeposit,
                R.array.BrakingAction, R.array.Specials);

        main.findViewById(R.id.MainPage_LongSnowtamAbbr_Button).performClick();
        assertShowsEveryGroup(Screens.next(main), R.id.SnowtamGuide_Listview, R.array.ItemA, R.array.ItemB,
                R.array.ItemC, R.array.ItemD, R.array.ItemE, R.array.ItemF, R.array.ItemG, R.array.ItemH,
                R.array.ItemJ, R.array.ItemK, R.array.ItemL, R.array.ItemM, R.array.ItemN, R.array.ItemP,
                R.array.ItemR, R.array.ItemS, R.array.ItemT);
    }

    @Test
    public void introductionFromTheMenuShowsItsTextAndClosesOnOk() {
        shadowOf(main).clickMenuItem(100);
        Activity introduction = Screens.next(main);

        String text = Screens.text(introduction, R.id.Introduction_Text_Textview);
        assertTrue(text.startsWith(introduction.getString(R.string.Introduction_Mail)));
        assertTrue(text.endsWith(introduction.getString(R.string.Introduction_Thanks)));
        introduction.findViewById(R.id.Introduction_OK_Button).performClick();
        assertTrue(introduction.isFinishing());
    }

    @Test
    public void bothActionsStartTheirPages() {
        Activity input = Screens.start(resolve(new Intent(SnowtamDecoder_CodeInputPage.ACTION_SNOWTAMDECODER)));
        assertTrue(input instanceof SnowtamDecoder_CodeInputPage);

        Intent decode = resolve(new Intent(SnowtamDecoder_DecodedPage.ACTION_SNOWTAM_DECODE)
                .putExtra("Code", "R27/451237").putExtra("RussiaBA", false));
        Activity decoded = Screens.start(decode);
        assertEquals("Dry Snow", Screens.text(decoded, R.id.DecodePageMetar_TypeOfDeposit_Result_TextvIew));
    }

    /**
     * resolveActivity finds the activity the manifest registers for the action; setting its class
     * name makes the intent explicit, which Screens.start needs because it loads the class from
     * the intent's component.
     */
    private static Intent resolve(Intent intent) {
        android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(info.packageName, info.name);
    }

    /**
     * Each list row is a LinearLayout with one child per string of its array, the first child
     * showing the array's first string; the adapter must hold exactly one row per array.
     */
    private static void assertShowsEveryGroup(Activity list, int listId, int... groups) {
        ListView view = list.findViewById(listId);
        ListAdapter adapter = view.getAdapter();
        assertEquals(groups.length, adapter.getCount());
        for (int i = 0; i < groups.length; i++) {
            String[] group = list.getResources().getStringArray(groups[i]);
            // Passing null as the recycled view makes the adapter build a fresh row for each
            // position.
            LinearLayout row = (LinearLayout) adapter.getView(i, null, view);
            assertEquals(group[0], ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals(group.length, row.getChildCount());
        }
    }
}
