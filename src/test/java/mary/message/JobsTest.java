/*
 * Robolectric tests that drive main through Host. Host resets static process state, starts or
 * re-creates the activity, runs the services the app asks for and serves messages from a local
 * HTTP server. Each test starts with no server address, so a download only reaches a server after
 * Host.serve. firstStart waits until the file is stored and _messagecount is 3. Views are read
 * through main's wrapper fields, dialogs and toasts through Robolectric shadows, and app time
 * moves on through Host.idle in 16 ms steps.
 */
package mary.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

/** One test a job of the app, then the rules they rest on; each runs main as the app itself joins it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {
    /**
     * One more message in the served format, ending in ####:::. Appended to the served file, it
     * gives the server one message more than the stored copy.
     */
    private static final String FIFTH = "25 May 2024 Dear children! Pray for peace in the world.####:::";

    /** No message server unless a test serves one, so that no download outlives its test. */
    @Before
    public void noServer() {
        // Run before each test: without a base address, a download cannot reach a server left
        // running by an earlier test and fails instead.
        System.clearProperty("httputils2.base");
    }

    private static File stored() {
        // The app's copy of the downloaded messages in its internal files folder; the tests take
        // its existence as the sign that a download finished.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "messaggi.txten");
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no dialog was shown or the latest one was dismissed, so a test can
        // assert that no new-message dialog is up.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Walks the tree depth-first, with a parent's text before its children's, and returns into so
     * that callers can search the result at once.
     */
    private static ArrayList<String> texts(View view, ArrayList<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static void click(ViewWrapper<?> view) throws Exception {
        view.getObject().performClick();
        // Lets 1200 ms of app time pass, running any started services, so that the timed work a
        // click starts has finished before the test looks.
        Host.idle(1200);
    }

    /** A first start with the server up: the messages are downloaded and stored. */
    private static main firstStart() throws Exception {
        Host.serve(Host.messages());
        main activity = Host.start();
        assertTrue(Host.await(() -> stored().exists() && main._messagecount == 3));
        return activity;
    }

    private static void back(main activity) throws Exception {
        // The key event goes straight to the activity's onKeyDown, as the system does for a back
        // press.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle(50);
    }

    @Test
    public void startShowsTheSplashInTheDeviceLanguageWithListsAndArchiveMenu() throws Exception {
        main activity = Host.start();
        assertTrue(activity._panel4.getVisible());
        assertEquals("Mary Message -Medjugorje-", activity._label8.getText());
        assertTrue(activity._label12.getText().endsWith("REGINA PACIS ORA PRO NOBIS"));
        assertEquals(6, main._apparitions1800to_todaylist.getSize());
        assertTrue(texts(activity._panel8.getObject(), new ArrayList<>()).contains("messaggi Medjugorje"));
    }

    @Test
    public void firstStartDownloadsStoresHexAndShowsTheNewestMessage() throws Exception {
        main activity = firstStart();
        String served = Host.messages();
        StringBuilder hex = new StringBuilder();
        // The stored file is the served text as uppercase hex, two digits for each UTF-8 byte: "D"
        // (0x44) is stored as 44, so the file is twice as long as the served bytes.
        for (byte b : served.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        assertEquals(hex.toString(), Files.readString(stored().toPath()));
        assertEquals("New message!!!", dialogMessage());
        // Four rows and "message 4  4" while _messagecount is 3 mean that the counter is not the
        // number of rows shown.
        assertEquals(4, activity._listview1.getObject().getCount());
        assertEquals("message 4  4", activity._label1.getText());
        assertTrue(activity._label11.getText().startsWith("25 April 2024 Dear children! I am with you"));
    }

    @Test
    public void failedDownloadToastsAndIsTriedAgainAfterTenSeconds() throws Exception {
        Host.serve(Host.messages());
        // The server runs but the app has no address for it, so the first download fails and gives
        // the toast.
        System.clearProperty("httputils2.base");
        Host.start();
        assertTrue(Host.await(() -> "Message not found, restart later".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(stored().exists());
        // The app is pointed at the server again. Nothing is stored after 9 s, but it is within
        // another 1.1 s, so the retry comes about 10 s after the failure.
        Host.serve(Host.messages());
        Host.idle(9000);
        assertFalse(stored().exists());
        Host.idle(1100);
        assertTrue(Host.await(() -> stored().exists()));
    }

    @Test
    public void laterStartShowsANewMessageOnlyWhenTheServerHasOne() throws Exception {
        firstStart();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Host.start();
        // await with a condition that never holds runs all 500 rounds, at least 5 s of real time
        // and 8 s of app time, so that any download would have ended before the test checks that
        // no new dialog appeared.
        Host.idle(7100);
        Host.await(() -> false);
        assertNull(dialogMessage());
        assertEquals(3, main._messagecount);
        // With one message more on the server, the next start's delayed check finds it, raising
        // the count to 4 and the list to 5 rows.
        Host.serve(Host.messages() + FIFTH);
        main activity = Host.start();
        Host.idle(7100);
        assertTrue(Host.await(() -> dialogMessage() != null));
        assertEquals(4, main._messagecount);
        assertTrue(activity._label11.getText().startsWith("25 May 2024"));
        assertEquals(5, activity._listview1.getObject().getCount());
    }

    @Test
    public void tapOnTheSplashOpensTheOptions() throws Exception {
        main activity = Host.start();
        click(activity._label12);
        assertFalse(activity._panel4.getVisible());
        assertTrue(activity._panel3.getVisible());
        assertTrue(activity._panel3.getLeft() >= 0);
    }

    @Test
    public void displayMessagesOpensThemAndCheckatFindsANewOne() throws Exception {
        main activity = firstStart();
        click(activity._label12);
        Host.serve(Host.messages() + FIFTH);
        // requests counts hits on the server; exactly one more after opening the messages shows
        // that checkat downloaded once.
        int before = Host.requests;
        click(activity._label10);
        assertTrue(activity._panel5.getVisible());
        assertEquals(1, main._shareenabled);
        assertTrue(Host.await(() -> "New message!!!".equals(dialogMessage()) && main._messagecount == 4));
        assertEquals(before + 1, Host.requests);
        assertTrue(activity._label11.getText().startsWith("25 May 2024"));
    }

    @Test
    public void browsingWrapsAroundAndFollowsSwipes() throws Exception {
        firstStart();
        // After a first start, the re-created activity opens on the messages panel at index 3, the
        // newest of indices 0 to 3.
        main activity = Host.rotate();
        assertTrue(activity._panel5.getVisible());
        assertEquals(3, main._currentmessageindex);
        // Browsing wraps around: button4 goes from 3 to 0 and button3 from 0 back to 3.
        click(activity._button4);
        assertEquals(0, main._currentmessageindex);
        assertEquals("message 1  4", activity._label1.getText());
        click(activity._button3);
        assertEquals(3, main._currentmessageindex);
        click(activity._button3);
        assertTrue(activity._label11.getText().startsWith("25 March 2024"));
        // button1 can land on any index, so only the range 0 to 3 is checked.
        click(activity._button1);
        assertTrue(main._currentmessageindex >= 0 && main._currentmessageindex <= 3);
        click(activity._button2);
        assertEquals(3, main._currentmessageindex);
        View panel7 = activity._panel7.getObject();
        // A leftward drag of 200 px (x from 300 to 100) moves to the next message, wrapping from 3
        // to 0.
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(0, main._currentmessageindex);
        // A rightward drag of only 50 px (x from 100 to 150) leaves the index at 0.
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 100, 0));
        assertEquals(0, main._currentmessageindex);
    }

    @Test
    public void aVerticalDragScrollsAMessageTallerThanThePanel() throws Exception {
        // 300 repeats make the fifth message far taller than the panel, so it can be scrolled.
        Host.serve(Host.messages() + "25 June 2024 Dear children!" + " Pray with me.".repeat(300) + "####:::");
        Host.start();
        assertTrue(Host.await(() -> stored().exists()));
        main activity = Host.rotate();
        View panel7 = activity._panel7.getObject();
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 300, 0));
        // A 200 px upward drag (y from 300 to 100) moves the label's top from 20 to -180,
        // following the finger.
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        assertEquals(20 - 200, activity._label11.getTop());
        panel7.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 100, 0));
        // Lifting the finger after a vertical drag keeps the message: index 4 is the fifth, newest
        // one.
        assertEquals(4, main._currentmessageindex);
    }

    @Test
    public void listTogglesAndAnItemShowsItsMessage() throws Exception {
        firstStart();
        main activity = Host.rotate();
        click(activity._button6);
        assertTrue(activity._listview1.getVisible());
        assertFalse(activity._label11.getVisible());
        // Clicking row position 1 hides the list and shows the 25 February message.
        activity._listview1.getObject().performItemClick(null, 1, 1);
        Host.idle(50);
        assertTrue(activity._label11.getVisible());
        assertFalse(activity._listview1.getVisible());
        assertTrue(activity._label11.getText().startsWith("25 February 2024"));
    }

    @Test
    public void searchFiltersTheListAndFallsBackToAllWithoutMatch() throws Exception {
        firstStart();
        main activity = Host.rotate();
        click(activity._button8);
        assertTrue(activity._edittext2.getVisible());
        // "peace" matches two messages, and the button then shows the search text; "25 March"
        // matches one.
        activity._edittext2.setText("peace");
        activity._edittext2.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(50);
        assertEquals(2, activity._listview1.getObject().getCount());
        assertEquals("peace", activity._button8.getText());
        activity._edittext2.setText("25 March");
        activity._edittext2.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(50);
        assertEquals(1, activity._listview1.getObject().getCount());
        // A text that no message contains gives a toast and restores all four rows.
        activity._edittext2.setText("zzz");
        activity._edittext2.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(50);
        assertEquals("required text not found in any message", ShadowToast.getTextOfLatestToast());
        assertEquals(4, activity._listview1.getObject().getCount());
    }

    @Test
    public void shareSendsTheTextAndAScreenshotThroughTheProvider() throws Exception {
        main activity = firstStart();
        // The permission is granted beforehand, so the share goes ahead without asking the user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(activity._button11);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the message shown, at index 3.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(main._messages[3]));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        // Reading the content URI goes through fileprovider.openFile; a PNG as wide as panel1 ties
        // the screenshot to that panel.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap png = BitmapFactory.decodeStream(in);
            assertEquals(activity._panel1.getWidth(), png.getWidth());
        }
    }

    @Test
    public void shareRefusedByTheUserSendsNothing() throws Exception {
        main activity = firstStart();
        activity._label6.getObject().performClick();
        Host.idle(50);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity).clearNextStartedActivities();
        // Request code 1 with the result -1 (PackageManager.PERMISSION_DENIED) acts as the user
        // refusing, so nothing is sent and the options stay closed.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        Host.idle(50);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity._panel3.getVisible());
    }

    @Test
    public void archiveOpensWithItsMenuEntries() throws Exception {
        main activity = Host.start();
        click(activity._label12);
        click(activity._label20);
        assertTrue(activity._panel8.getVisible());
        assertTrue(texts(activity._panel8.getObject(), new ArrayList<>()).contains("Esci"));
    }

    @Test
    public void shrinesOpenTheStorePage() throws Exception {
        main activity = Host.start();
        click(activity._label21);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.app", view.getDataString());
    }

    @Test
    public void periodPagesOpenInTheWebViewAndClose() throws Exception {
        main activity = Host.start();
        click(activity._label16);
        assertTrue(activity._webview1.getVisible());
        assertEquals("http://www.mariadinazareth.it/apparizioni%20dal%201600%20al%201800.htm",
                shadowOf(activity._webview1.getObject()).getLastLoadedUrl());
        click(activity._imageview7);
        assertFalse(activity._webview1.getVisible());
        // _webviewmp is made visible by hand; back then hides it instead of opening the options,
        // and the options are still closed 1200 ms later.
        activity._webviewmp.setVisible(true);
        back(activity);
        assertFalse(activity._webviewmp.getVisible());
        Host.idle(1200);
        assertFalse(activity._panel3.getVisible());
    }

    @Test
    public void backOpensTheOptionsThenExits() throws Exception {
        main activity = Host.start();
        // The first back opens the options and leaves the process alive; the second back kills the
        // process and finishes the activity.
        back(activity);
        Host.idle(1200);
        assertTrue(activity._panel3.getVisible());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        back(activity);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitLabelEndsTheApp() throws Exception {
        main activity = Host.start();
        click(activity._label7);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void resetDeletesTheMessagesAndAsksForThemAnew() throws Exception {
        main activity = firstStart();
        // There is no idle here, because the file is deleted and the process is killed within the
        // click itself; the next start downloads again.
        activity._button5.getObject().performClick();
        assertFalse(stored().exists());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Host.start();
        assertTrue(Host.await(() -> stored().exists()));
    }

    @Test
    public void optionsReopenFromTheMessagesAndHideOnPanel6() throws Exception {
        firstStart();
        main activity = Host.rotate();
        click(activity._button9);
        assertTrue(activity._panel3.getVisible());
        click(activity._panel6);
        assertFalse(activity._panel3.getVisible());
        click(activity._button7);
        assertTrue(activity._panel3.getVisible());
    }

    @Test
    public void readFlagsAreSavedEncryptedAndRefusedUnderAnotherPassword() throws Exception {
        Host.start();
        // A flag that is set and saved is read back after a new process start.
        main._readflags[2][7] = 1;
        main._savesettings();
        Host.start();
        assertEquals(1, main._readflags[2][7]);
        // impoM1.cfg is rewritten under another password, so _loadsettings throws instead of
        // reading it.
        RandomAccessFile other = new RandomAccessFile();
        other.Initialize(RuntimeEnvironment.getApplication().getFilesDir().toString(), "impoM1.cfg", false);
        other.WriteEncryptedObject(new int[10][300], "another password", 0);
        other.Close();
        assertThrows(Exception.class, main::_loadsettings);
    }

    @Test
    public void aListPageShowsEachPlaceWithTheYearOfItsDate() throws Exception {
        main activity = Host.start();
        // Menu 1 is built directly; each entry shows only the year of its date, so Zaragoza shows
        // 0040.
        main._createmenu(1, activity._panel8);
        ArrayList<String> entries = texts(activity._menuscrollviews[1].getObject(), new ArrayList<>());
        assertTrue(entries.contains("Zaragoza (Our Lady of the Pillar) 0040"));
        // Six text views in all: four places and two other labels.
        assertEquals(4 + 2, entries.size());
    }
}
