package europe.de.ftdevelop.aviation.snowtamdecoder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: starts screens as the app does and works its menus and dialogs. */
final class Screens {

    private Screens() {}

    /** Creates, starts and resumes the activity that the intent names. */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts what the activity asked to start last. */
    static Activity next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Chooses the entry of the submenu with the given titles in the activity's options menu. */
    static void chooseMenu(Activity activity, String subMenu, String entry) {
        for (int i = 0; i < shadowOf(activity).getOptionsMenu().size(); i++) {
            MenuItem item = shadowOf(activity).getOptionsMenu().getItem(i);
            if (item.getTitle().toString().equals(subMenu)) {
                SubMenu sub = item.getSubMenu();
                for (int j = 0; j < sub.size(); j++) {
                    if (sub.getItem(j).getTitle().toString().equals(entry)) {
                        activity.onOptionsItemSelected(sub.getItem(j));
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu entry " + subMenu + " > " + entry);
    }

    /** The text of a TextView on the screen. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses an item of the dialog that is showing now. */
    static void chooseInDialog(int position) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(position);
    }
}
